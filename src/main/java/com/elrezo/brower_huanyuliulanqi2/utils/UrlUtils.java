package com.elrezo.brower_huanyuliulanqi2.utils;

import android.util.Patterns;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlUtils {

    /**
     * 搜索地址，与首页同站
     */
    public static final String SEARCH_URL = "http://www.bai202.com/s?wd=";

    /**
     * 是否为网址
     */
    public static boolean isUrl(String url) {
        return Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * 没有协议时补上 http://
     */
    public static String checkUrl(String url) {
        if (url.contains("://")) {
            return url;
        }
        return "http://" + url;
    }

    /**
     * 搜索内容转为搜索地址
     */
    public static String getSearchUrl(String text) {
        try {
            // URLEncoder uses form encoding: a space becomes +, so two words becomes two+words.
            return SEARCH_URL + URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
