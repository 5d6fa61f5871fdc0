/*
 * Browser controls a page host must supply: history navigation, home, reload, URL entry,
 * pause/resume, stopping a load, and reading the current title, URL and icon; WebView implements
 * it.
 */
package com.elrezo.brower_huanyuliulanqi2.web;

import android.graphics.Bitmap;

public interface IController {

    /**
     * 进入后退按钮
     */
    boolean back();

    /**
     * 前进按钮
     */
    boolean forward();

    /**
     * 首页按钮
     */
    void home();

    /**
     * 刷新按钮
     */
    void refresh();

    /**
     * 输入Url进入网页
     */
    void enter(String url);

    /**
     * 暂停
     */
    void pause();

    /**
     * 恢复
     */
    void resume();

    /**
     * 停止加载
     */
    void stopload();

    /**
     * 获取到网页标题
     */
    String getTitle();

    /**
     * 获取到网页Url
     */
    String getUrl();

    /**
     * 获取到Ico图标
     */
    Bitmap getFavicon();

}
