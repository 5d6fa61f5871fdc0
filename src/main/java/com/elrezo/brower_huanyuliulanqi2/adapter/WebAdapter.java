/*
 * Keeps the list of open windows and the ViewFlipper that shows them in step, with each window at
 * the same index in both, so the flipper's displayed child picks the current window. Every
 * IController call is forwarded to that current window, so toolbar actions always reach the window
 * on screen. add switches to the new window before broadcasting action_new, so listeners already
 * see it as current.
 */
package com.elrezo.brower_huanyuliulanqi2.adapter;

import android.graphics.Bitmap;
import android.widget.ViewFlipper;

import com.elrezo.brower_huanyuliulanqi2.utils.BroadcastHelper;
import com.elrezo.brower_huanyuliulanqi2.web.IController;
import com.elrezo.brower_huanyuliulanqi2.web.WebView;

import java.util.List;

/**
 * 管理所有窗口，ViewFlipper 显示当前窗口；按钮的操作交给当前窗口
 */
public class WebAdapter implements IController {

    private ViewFlipper mViewFlipper;
    /**
     * Held as given, not copied, so the caller's list and this one are the same object and changes
     * show in both.
     */
    private List<WebView> mWebViews;

    public WebAdapter(ViewFlipper viewFlipper, List<WebView> webViews) {
        mViewFlipper = viewFlipper;
        mWebViews = webViews;
    }

    /**
     * 新建窗口并显示
     */
    public WebView add() {
        WebView webView = new WebView(mViewFlipper.getContext());
        mWebViews.add(webView);
        mViewFlipper.addView(webView);
        // The new window is last in both the list and the flipper, so size - 1 is its index; with
        // one window already open it becomes child 1.
        setCurItem(mWebViews.size() - 1);
        BroadcastHelper.sendNew(mViewFlipper.getContext());
        return webView;
    }

    public List<WebView> getWebViews() {
        return mWebViews;
    }

    public WebView getCurItem() {
        // Needs at least one window: with an empty list get throws IndexOutOfBoundsException
        // whatever index the flipper reports.
        return mWebViews.get(mViewFlipper.getDisplayedChild());
    }

    public void setCurItem(int item) {
        // ViewAnimator wraps indexes that are out of range: one past the end shows child 0 and -1
        // shows the last child.
        mViewFlipper.setDisplayedChild(item);
    }

    /**
     * 关闭窗口，ViewFlipper 改为显示剩下的窗口
     */
    public void removeItem(int item) {
        // Removing the same view from the flipper keeps both lists aligned; ViewAnimator then
        // moves its display to a remaining child, and destroy is called only after the view is
        // detached.
        WebView webView = mWebViews.remove(item);
        mViewFlipper.removeView(webView);
        webView.destroy();
    }

    @Override
    public boolean back() {
        return getCurItem().back();
    }

    @Override
    public boolean forward() {
        return getCurItem().forward();
    }

    @Override
    public void home() {
        getCurItem().home();
    }

    @Override
    public void refresh() {
        getCurItem().refresh();
    }

    @Override
    public void enter(String url) {
        getCurItem().enter(url);
    }

    @Override
    public void pause() {
        getCurItem().pause();
    }

    @Override
    public void resume() {
        getCurItem().resume();
    }

    @Override
    public void stopload() {
        getCurItem().stopload();
    }

    @Override
    public String getTitle() {
        return getCurItem().getTitle();
    }

    @Override
    public String getUrl() {
        return getCurItem().getUrl();
    }

    @Override
    public Bitmap getFavicon() {
        return getCurItem().getFavicon();
    }
}
