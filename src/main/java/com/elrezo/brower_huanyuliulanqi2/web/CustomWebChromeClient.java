/*
 * Relays a WebView's page events to the rest of the app. Load progress drives a ProgressBar and
 * loading/loaded broadcasts, and titles are broadcast. New-window requests are answered with the
 * web view from MainActivity.createWindow(). The ProgressBar passed to the constructor supplies
 * the Context for the progress broadcasts.
 */
package com.elrezo.brower_huanyuliulanqi2.web;

import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ProgressBar;

import com.elrezo.brower_huanyuliulanqi2.activity.MainActivity;
import com.elrezo.brower_huanyuliulanqi2.utils.BroadcastHelper;
import com.elrezo.brower_huanyuliulanqi2.utils.Logger;

public class CustomWebChromeClient extends WebChromeClient {

    public static final String TAG = "Web Client";
    private ProgressBar mProgressBar;

    public CustomWebChromeClient(ProgressBar progressBar) {
        super();
        mProgressBar = progressBar;
    }

    /**
     * 加载进度
     */
    @Override
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {
        // At 100 the bar is hidden and a loaded broadcast is sent for that callback; any lower
        // value re-shows the bar if hidden, sets it, and sends a loading broadcast on every
        // update.
        if (newProgress == 100) {
            //隐藏进度条
            mProgressBar.setVisibility(View.GONE);
            //网页加载完成
            BroadcastHelper.sendloaded(mProgressBar.getContext());
        } else {
            if (mProgressBar.getVisibility() == View.GONE)
                mProgressBar.setVisibility(View.VISIBLE);

            mProgressBar.setProgress(newProgress);

            //网页正在加载
            BroadcastHelper.sendloading(mProgressBar.getContext());
        }

        super.onProgressChanged(view, newProgress);
    }

    /**
     * 网页创建
     */
    @Override
    public boolean onCreateWindow(android.webkit.WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        Logger.logE(TAG, "onCreateWindow");
        // The transport carried in resultMsg.obj receives the new web view, and sendToTarget
        // delivers it back; returning true reports that a window was supplied.
        android.webkit.WebView.WebViewTransport transport = (android.webkit.WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(MainActivity.createWindow().getWebView());
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public void onRequestFocus(android.webkit.WebView view) {
        super.onRequestFocus(view);
        Logger.logE(TAG, "onRequestFocus");
    }

    @Override
    public void onCloseWindow(android.webkit.WebView window) {
        super.onCloseWindow(window);
        Logger.logE(TAG, "onCloseWindow");
    }

    /**
     * 网页标题
     */
    @Override
    public void onReceivedTitle(android.webkit.WebView view, String title) {
        //网页标题
        BroadcastHelper.sendTitle(view.getContext(), title);
        // The title is also logged at error level, after being broadcast with the view's Context.
        Logger.logE(TAG, title);
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedTouchIconUrl(android.webkit.WebView view, String url, boolean precomposed) {
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }

}
