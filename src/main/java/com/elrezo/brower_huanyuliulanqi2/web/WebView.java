/*
 * Wraps a CustomWebView and its ProgressBar in a FrameLayout inflated from layout_webview and
 * drives them through IController. Navigation methods act on the inner view and update the
 * canBack, canForward and canRefresh flags. back, forward and enter then announce changes with
 * BroadcastHelper.sendNotify. Getters substitute defaults for an empty title or URL, and
 * isCanBack/isCanForward query the inner view's history rather than the flags.
 */
package com.elrezo.brower_huanyuliulanqi2.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.elrezo.brower_huanyuliulanqi2.R;
import com.elrezo.brower_huanyuliulanqi2.utils.BroadcastHelper;
import com.elrezo.brower_huanyuliulanqi2.utils.Logger;
import com.elrezo.brower_huanyuliulanqi2.utils.UrlUtils;

public class WebView extends FrameLayout implements IController {

    public static final int REQUEST_CODE_WEB = 200;

    /**
     * 网页视图
     */
    private CustomWebView mWebView;
    /**
     * 进度条
     */
    private ProgressBar mProgressBar;
    //是否可以返回
    private boolean canBack;
    //是否可以向前
    private boolean canForward;
    //是否可以刷新
    private boolean canRefresh;

    public WebView(Context context) {
        super(context);
        
        initialize();
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        // Passing this as root attaches the inflated layout to this frame; the bar is then handed
        // to the inner view's initialize.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_webview, this);
        mWebView = view.findViewById(R.id.webview);
        mProgressBar = view.findViewById(R.id.progress);

        mWebView.initialize(mProgressBar);

        Logger.logE(getClass().getSimpleName(), "initialize");
    }
    
    public CustomWebView getWebView(){
        return mWebView;
    }

    @Override
    public boolean back() {
        // Returns true only when a step back was taken; canForward is set either way and canBack
        // cleared once history is exhausted.
        boolean canGoBack = false;
        if(mWebView.canGoBack()){
            mWebView.goBack();
            canGoBack = true;
        }
        if(!mWebView.canGoBack()) canBack = false;
        canForward = true;
        BroadcastHelper.sendNotify(mWebView.getContext());

        return canGoBack;
    }

    @Override
    public boolean forward() {
        // goForward is called directly; afterwards canForward clears if no further entries remain
        // and canBack is set.
        mWebView.goForward();
        if(!mWebView.canGoForward()) canForward = false;
        canBack = true;
        BroadcastHelper.sendNotify(mWebView.getContext());

        return false;
    }

    @Override
    public void home() {
        // Broadcasts a fixed home address as an enter-URL request instead of loading it here.
        BroadcastHelper.sendEnterUrl(mWebView.getContext(), "http://www.bai202.com");
    }

    @Override
    public void refresh() {
        mWebView.reload();
        // canRefresh is set by stopload and cleared here; isCanRefresh reports it.
        canRefresh = false;
    }

    @Override
    public void enter(String url) {
        // Null input is ignored; text UrlUtils.isUrl rejects is turned into a search URL, then
        // loading clears canForward and sets canBack.
        if(url == null) return;

        if (UrlUtils.isUrl(url)) {
            url = UrlUtils.checkUrl(url);
        } else{
            url = UrlUtils.getSearchUrl(url);
        }

        mWebView.loadUrl(url);
        canForward = false;
        canBack = true;
        BroadcastHelper.sendNotify(mWebView.getContext());
    }

    @Override
    public void pause() {
        mWebView.onPause();
    }

    @Override
    public void resume() {
        mWebView.onResume();
    }

    @Override
    public void stopload() {
        mWebView.stopLoading();
        canRefresh = true;
    }

    public void destroy(){
        mWebView.destroy();
    }

    @Override
    public String getTitle() {
        // Null or empty titles fall back to the web_blank string resource, and empty URLs to
        // about:blank below.
        if (TextUtils.isEmpty(mWebView.getTitle())) {
            return mWebView.getContext().getString(R.string.web_blank);
        }

        return mWebView.getTitle();
    }

    @Override
    public String getUrl() {
        if (TextUtils.isEmpty(mWebView.getUrl())) {
            return "about:blank";
        }

        return mWebView.getUrl();
    }

    @Override
    public Bitmap getFavicon() {
        if (mWebView.getFavicon() == null) {
            return null;
        }

        return mWebView.getFavicon();
    }

    public void setCanBackAndForward(boolean canBack, boolean canForward){
        this.canBack = canBack;
        this.canForward = canForward;
    }

    public boolean isCanBack() {
        return mWebView.canGoBack();
    }

    public boolean isCanForward() {
        return mWebView.canGoForward();
    }

    public boolean isCanRefresh() {
        return canRefresh;
    }

}
