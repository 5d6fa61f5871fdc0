/*
 * Runs the browser's main screen: a WebAdapter holds the open WebView windows inside a
 * ViewFlipper, the title bar and bottom bar drive it, and a broadcast receiver applies page and
 * window events to the UI. init registers that receiver for ten actions, opens the favicon store
 * and creates the first window; onDestroy unregisters it. Clicks and broadcasts end in adapter
 * calls, followed by notifyWindows or notifyBackAndForward, which re-read the window count and the
 * current window's history flags. The adapter sits in a static field, which createWindow reads
 * without an activity instance.
 */
package com.elrezo.brower_huanyuliulanqi2.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebIconDatabase;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.OnClick;

import com.elrezo.brower_huanyuliulanqi2.R;
import com.elrezo.brower_huanyuliulanqi2.adapter.WebAdapter;
import com.elrezo.brower_huanyuliulanqi2.entity.Bookmark;
import com.elrezo.brower_huanyuliulanqi2.utils.BroadcastHelper;
import com.elrezo.brower_huanyuliulanqi2.utils.DatabaseHelper;
import com.elrezo.brower_huanyuliulanqi2.utils.DateTimeUtils;
import com.elrezo.brower_huanyuliulanqi2.utils.ImageHelper;
import com.elrezo.brower_huanyuliulanqi2.utils.MD5Utils;
import com.elrezo.brower_huanyuliulanqi2.web.WebView;
import com.elrezo.brower_huanyuliulanqi2.widget.WindowPopup;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.addbookmark)
    CheckBox mAddbookmark;
    @Bind(R.id.refresh)
    CheckBox mRefresh;
    @Bind(R.id.btn_back)
    ImageButton mBtnBack;
    @Bind(R.id.btn_forward)
    ImageButton mBtnForward;
    @Bind(R.id.btn_bookmark)
    ImageButton mBtnBookmark;
    @Bind(R.id.btn_home)
    ImageButton mBtnHome;
    @Bind(R.id.btn_windows)
    RelativeLayout mBtnWindows;
    @Bind(R.id.buttom_bar)
    LinearLayout mButtomBar;
    @Bind(R.id.viewflipper)
    ViewFlipper mViewFlipper;
    @Bind(R.id.tv_window_num)
    TextView mTvWindowNum;

    /**
     * Static, so it outlives a single MainActivity instance; each run of init replaces it with a
     * fresh adapter.
     */
    private static WebAdapter mAdapter;

    /**
     * Created on the first tap of the windows button and kept for later taps.
     */
    private WindowPopup mWindowPopup;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The filter lists the actions onReceive handles; an action left off here never reaches
        // the receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_enter");
        filter.addAction("action_close");
        filter.addAction("action_turnto");
        filter.addAction("action_bookmark");
        filter.addAction("action_new");
        filter.addAction("action_notify");
        filter.addAction("action_title");
        filter.addAction("action_load");
        filter.addAction("action_loading");
        filter.addAction("action_loaded");
        // Only senders holding BroadcastHelper.PERMISSION are delivered here, and the null handler
        // makes onReceive run on the main thread.
        registerReceiver(mWebBroadcastReceiver, filter, BroadcastHelper.PERMISSION, null);
        // The icon database is opened in the app's private icons directory, which gives WebViews a
        // place to keep the favicons that addbookmark later reads through getFavicon.
        WebIconDatabase.getInstance().open(getDir("icons", MODE_PRIVATE).getPath());
        // Dropping any children the layout put in the flipper lets the adapter's window list and
        // the flipper's children start out matching.
        mViewFlipper.removeAllViews();
        mAdapter = new WebAdapter(mViewFlipper, new ArrayList<WebView>());
        // The first window is added before notifyBackAndForward, which calls methods on getCurItem
        // and so needs a current window.
        mAdapter.add();
        notifyBackAndForward();
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in init; without it the receiver would stay registered after
        // the activity is gone.
        unregisterReceiver(mWebBroadcastReceiver);
        super.onDestroy();
    }

    @OnClick({R.id.addbookmark, R.id.btn_back, R.id.btn_bookmark, R.id.btn_forward, R.id.btn_home, R.id.btn_windows, R.id.refresh, R.id.tv_title})
    public void onClick(View v) {
        // Every id in the OnClick annotation has a case here, and each case hands off to one
        // adapter call or helper.
        switch (v.getId()) {
            case R.id.btn_back:
                mAdapter.back();
                break;
            case R.id.btn_forward:
                mAdapter.forward();
                break;
            case R.id.btn_home:
                mAdapter.home();
                break;
            case R.id.btn_windows:
                showPopup();
                break;
            case R.id.btn_bookmark:
                intentActivity(BookmarkActivity.class);
                break;
            case R.id.addbookmark:
                addbookmark();
                break;
            case R.id.tv_title:
                intentActivity(SearchActivity.class);
                break;
            case R.id.refresh:
                refresh();
                break;
        }
    }

    private void refresh() {
        // The CheckBox has already toggled when onClick runs, so checked means the user just asked
        // for a reload and unchecked means stop loading.
        boolean checked = mRefresh.isChecked();
        if (checked) {
            mAdapter.refresh();
            mRefresh.setChecked(true);
        } else {
            mAdapter.stopload();
            mRefresh.setChecked(false);
        }
    }

    private void addbookmark() {
        // Checked means the tap just turned bookmarking on, so the current page is saved;
        // unchecked means it was turned off, so a saved row for this URL is removed.
        if (mAddbookmark.isChecked()) {
            String title = mAdapter.getTitle();
            String url = mAdapter.getUrl();
            String icon = "";
            Bitmap favicon = mAdapter.getFavicon();
            // The favicon file name is the MD5 of the URL, so the same page always maps to the
            // same file; without a favicon the icon field is left empty.
            if (favicon != null) icon = ImageHelper.saveBitmap(MD5Utils.MD5(url), favicon);
            String date = DateTimeUtils.formatDateToYear(System.currentTimeMillis());
            // A blank page is refused with a toast before any row is saved.
            if ("about:blank".equals(url)) {
                showToast(R.string.web_blank);
                return;
            }
            //存储
            Bookmark bookmark = new Bookmark();
            bookmark.setTitle(title);
            bookmark.setUrl(url);
            bookmark.setIcon(icon);
            bookmark.setDate(date);
            // No lookup by URL precedes this save, so saving the same URL twice stores two rows.
            bookmark.save();
            showToast(R.string.addbookmark_ok);
        } else {
            String url = mAdapter.getUrl();
            Bookmark bookmark = DatabaseHelper.getBookmark(url);
            // The delete runs only when a row exists for this URL; otherwise unticking just
            // changes the box.
            if (bookmark != null) {
                DatabaseHelper.deleteBookmark(url);
            }
        }
    }

    private void enter(String url) {
        mAdapter.enter(url);
        // Loading a URL marks the refresh box checked at once, the same state action_loading sets
        // later.
        mRefresh.setChecked(true);
    }

    /**
     * Called on action_load so the bookmark box shows whether the newly loaded URL is saved, e.g.
     * opening a bookmarked page shows it checked.
     */
    private void checkBookmark(String url) {
        Bookmark bookmark = DatabaseHelper.getBookmark(url);
        if (bookmark == null){
            mAddbookmark.setChecked(false);
        }else {
            mAddbookmark.setChecked(true);
        }
    }

    /**
     * A tap shows the popup at the bottom over the flipper, and a second tap while it shows
     * dismisses it; the popup's extra listener adds a window and closes the popup.
     */
    private void showPopup() {
        if (mWindowPopup == null) {
            mWindowPopup = new WindowPopup(this, mAdapter.getWebViews(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.add();
                    mWindowPopup.dismiss();
                }
            });
            mWindowPopup.setOutsideTouchable(true);
        }
        if (mWindowPopup.isShowing()) {
            mWindowPopup.dismiss();
            return;
        }
        mWindowPopup.showAtLocation(mViewFlipper, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open window popup, then steps back in the current window's history,
        // and only when neither applies falls to the default, which finishes the activity.
        if (mWindowPopup != null && mWindowPopup.isShowing()){
            mWindowPopup.dismiss();
            return;
        }
        // back reports whether the current WebView could go back; true means the key press has
        // been used up.
        boolean canBack = mAdapter.back();
        if (canBack) {
            return;
        }
        super.onBackPressed();
    }

    private BroadcastReceiver mWebBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("action_close".equals(action)) {
                // Closing the last remaining window finishes the activity instead of removing it,
                // so removeItem is never asked to empty the adapter.
                if (mAdapter.getWebViews().size() == 1){
                    finish();
                    return;
                }
                mWindowPopup.dismiss();
                // web_item selects the window passed to removeItem; a missing extra reads as 0.
                int webItem = intent.getIntExtra("web_item", 0);
                mAdapter.removeItem(webItem);
                //通知数量变化
                notifyWindows();
                //通知状态变化
                notifyBackAndForward();
            } else if ("action_enter".equals(action)) {
                String url = intent.getStringExtra("web_url");
                enter(url);
            } else if ("action_turnto".equals(action)) {
                mWindowPopup.dismiss();
                int webItem = intent.getIntExtra("web_item", 0);
                // Switching windows changes the current item, so the count label and back/forward
                // buttons are refreshed from the newly current WebView.
                mAdapter.setCurItem(webItem);
                notifyWindows();
                notifyBackAndForward();
            } else if ("action_bookmark".equals(action)) {
                // A URL picked on the bookmark screen arrives here and loads in the current window
                // just like a typed address.
                String bookmark = intent.getStringExtra("web_bookmark");
                enter(bookmark);
            } else if ("action_new".equals(action)) {
                notifyWindows();
            } else if ("action_notify".equals(action)) {
                notifyBackAndForward();
            } else if ("action_title".equals(action)) {
                String title = intent.getStringExtra("web_title");
                // The title bar shows the title carried by the broadcast.
                mTvTitle.setText(title);
            } else if ("action_load".equals(action)) {
                String url = intent.getStringExtra("web_url");
                checkBookmark(url);
            }else if ("action_loading".equals(action)) {
                // action_loading and action_loaded keep the refresh box in step with the page:
                // checked while loading, unchecked when done, so a tap then means stop or reload.
                mRefresh.setChecked(true);
                notifyBackAndForward();
            }else if ("action_loaded".equals(action)) {
                mRefresh.setChecked(false);
            }
        }
    };

    /**
     * 创建窗口
     *
     * @return 新建的窗口实例，未能新建时为当前窗口
     */
    public static WebView createWindow() {
        // Reads the static adapter, so it needs some MainActivity to have run init first.
        WebView webView = mAdapter.add();
        if (webView == null) {
            webView = mAdapter.getCurItem();
        }
        return webView;
    }

    /**
     * 显示窗口数量变化
     */
    private void notifyWindows() {
        // Shows the count as plain digits, e.g. three open windows display 3.
        mTvWindowNum.setText(String.valueOf(mAdapter.getWebViews().size()));
    }

    /**
     * 前进后退变化
     */
    private void notifyBackAndForward() {
        // Both buttons follow the current WebView's flags, so they are disabled when that window
        // has no history in that direction.
        mBtnBack.setEnabled(mAdapter.getCurItem().isCanBack());
        mBtnForward.setEnabled(mAdapter.getCurItem().isCanForward());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
