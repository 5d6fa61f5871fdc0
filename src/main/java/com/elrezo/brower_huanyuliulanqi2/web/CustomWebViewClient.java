/*
 * Keeps navigation in the same WebView and broadcasts each page start with its URL.
 */
package com.elrezo.brower_huanyuliulanqi2.web;

import android.graphics.Bitmap;
import android.webkit.WebViewClient;

import com.elrezo.brower_huanyuliulanqi2.utils.BroadcastHelper;

public class CustomWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        // Loading here and returning true handles every link in this view instead of passing it
        // on.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
        //网页加载
        BroadcastHelper.sendload(view.getContext(), url);
        super.onPageStarted(view, url, favicon);
    }

}
