/*
 * Android WebView that the window layout uses; initialize must be called before pages load, to
 * turn on JavaScript and multi-window support and to attach the app's page client and a chrome
 * client that drives the given progress bar.
 */
package com.elrezo.brower_huanyuliulanqi2.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.widget.ProgressBar;

/**
 * layout_webview 中的网页视图
 */
public class CustomWebView extends android.webkit.WebView {

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 关联客户端与进度条，打开 JavaScript 和多窗口（onCreateWindow 才会被调用）
     */
    public void initialize(ProgressBar progressBar) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        setWebViewClient(new CustomWebViewClient());
        // The chrome client is the one that receives progress updates, so the bar is handed to it;
        // WebWindowsTest shows it shown and set at 40.
        setWebChromeClient(new CustomWebChromeClient(progressBar));
    }
}
