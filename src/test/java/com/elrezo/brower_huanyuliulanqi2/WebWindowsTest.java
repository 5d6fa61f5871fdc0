/*
 * Robolectric tests of MainActivity's windows and toolbar: the search screen, the history buttons,
 * home and refresh, progress and title, the windows popup, windows opened by a page, link handling
 * and the UrlUtils rules. Each action is followed by idle, which runs everything queued on the
 * main looper, so the app's broadcasts have reached MainActivity before any check. The helpers
 * reach the current window through the ViewFlipper's shown child. Loads and reloads are read from
 * the Android WebView's Robolectric shadow, which records them instead of fetching pages.
 */
package com.elrezo.brower_huanyuliulanqi2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.elrezo.brower_huanyuliulanqi2.activity.MainActivity;
import com.elrezo.brower_huanyuliulanqi2.activity.SearchActivity;
import com.elrezo.brower_huanyuliulanqi2.utils.BroadcastHelper;
import com.elrezo.brower_huanyuliulanqi2.utils.UrlUtils;
import com.elrezo.brower_huanyuliulanqi2.web.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebWindowsTest {

    private MainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /**
     * Static so BookmarkTest can share it; without it, broadcasts and posted work would still be
     * waiting when the assertions run.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every click is followed by idle, so the broadcast it sends is handled before the caller
     * checks anything.
     */
    private void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private WebView current() {
        return (WebView) ((ViewFlipper) main.findViewById(R.id.viewflipper)).getCurrentView();
    }

    private ShadowWebView web() {
        return shadowOf(current().getWebView());
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Taps the title bar, types the text and presses Enter; returns the search screen. */
    private SearchActivity search(String text) {
        return search(text, false);
    }

    /** As search(text), or with the soft keyboard's action key. */
    private SearchActivity search(String text, boolean softKey) {
        click(R.id.tv_title);
        // The title tap starts SearchActivity; the test builds it from that intent and gives it
        // window focus as a shown screen would have.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().windowFocusChanged(true).get();
        EditText input = (EditText) search.findViewById(R.id.et_search);
        input.setText(text);
        if (softKey) {
            // As a soft keyboard does: take the action the focused box offers, then perform it.
            EditorInfo info = new EditorInfo();
            input.requestFocus();
            input.onCreateInputConnection(info);
            // Masking imeOptions with IME_MASK_ACTION keeps only the action id, so the box's own
            // configured action is what gets performed.
            input.onEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        } else {
            // Only the key-down event is sent, so the search box must act on key-down alone.
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        }
        idle();
        return search;
    }

    @Test
    public void titleBarLoadsAddressOrSearch() {
        assertTrue(search("example.org").isFinishing());
        assertEquals("http://example.org", web().getLastLoadedUrl());
        // two words is not an address, so it becomes a search, with the space encoded as +.
        assertTrue(search("two words", true).isFinishing());
        assertEquals("http://www.bai202.com/s?wd=two+words", web().getLastLoadedUrl());

        // An empty query shows the search_empty toast, keeps the screen open and leaves the last
        // loaded address unchanged.
        SearchActivity empty = search("");
        assertEquals(main.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());
        assertEquals("http://www.bai202.com/s?wd=two+words", web().getLastLoadedUrl());
        empty.findViewById(R.id.tv_cancel).performClick();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void backAndForwardFollowHistory() {
        web().pushEntryToHistory("http://a.example/");
        web().pushEntryToHistory("http://b.example/");
        // The second entry is now current; calling onProgressChanged is how the test makes the app
        // recheck the history buttons.
        current().getWebView().getWebChromeClient().onProgressChanged(current().getWebView(), 50);
        idle();
        assertTrue(main.findViewById(R.id.btn_back).isEnabled());
        assertFalse(main.findViewById(R.id.btn_forward).isEnabled());

        // Back moves to a.example, the first entry, so back turns off and forward turns on.
        click(R.id.btn_back);
        assertEquals("http://a.example/", current().getWebView().getOriginalUrl());
        assertFalse(main.findViewById(R.id.btn_back).isEnabled());
        assertTrue(main.findViewById(R.id.btn_forward).isEnabled());

        click(R.id.btn_forward);
        assertEquals("http://b.example/", current().getWebView().getOriginalUrl());
        assertTrue(main.findViewById(R.id.btn_back).isEnabled());
        assertFalse(main.findViewById(R.id.btn_forward).isEnabled());

        // The first press goes back in the window's history and keeps the activity; at the first
        // entry, the second press finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void windowFromLayoutLoadsPages() {
        // Built with an empty attribute set, as layout inflation would be, to check that this
        // constructor also prepares the window for loading.
        WebView view = new WebView(main, Robolectric.buildAttributeSet().build());
        view.enter("example.org");
        assertEquals("http://example.org", shadowOf(view.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void homeLoadsHomePage() {
        click(R.id.btn_home);
        // The home button loads the site's root address.
        assertEquals("http://www.bai202.com", web().getLastLoadedUrl());
    }

    @Test
    public void refreshBoxReloadsAndStops() {
        // The refresh box toggles: the first click reloads once and marks the window as not
        // refreshable, and the second click neither reloads again nor keeps that mark.
        click(R.id.refresh);
        assertEquals(1, web().getReloadInvocations());
        assertFalse(current().isCanRefresh());
        click(R.id.refresh);
        assertEquals(1, web().getReloadInvocations());
        assertTrue(current().isCanRefresh());
    }

    @Test
    public void titleAndProgressFollowThePage() {
        android.webkit.WebView view = current().getWebView();
        ProgressBar progress = (ProgressBar) current().findViewById(R.id.progress);
        // Progress 40 shows the bar at 40 and checks the refresh box while the page loads.
        view.getWebChromeClient().onProgressChanged(view, 40);
        idle();
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        assertTrue(((CheckBox) main.findViewById(R.id.refresh)).isChecked());

        // Runs the shadow's page-load callbacks on the window's clients; after the broadcast that
        // follows, the title bar shows the page title, the bar is hidden and the box is cleared.
        web().performSuccessfulPageLoadClientCallbacks();
        BroadcastHelper.sendEnterUrl(main, "example.org");
        idle();
        assertEquals(view.getTitle(), text(R.id.tv_title));
        // Only senders that hold the app's signature permission reach the receiver.
        assertEquals(BroadcastHelper.PERMISSION, shadowOf(main.getApplication()).getRegisteredReceivers().get(0).broadcastPermission);
        assertEquals(View.GONE, progress.getVisibility());
        assertFalse(((CheckBox) main.findViewById(R.id.refresh)).isChecked());
    }

    @Test
    public void windowsPopupAddsSwitchesAndClosesWindows() {
        ViewFlipper flipper = (ViewFlipper) main.findViewById(R.id.viewflipper);
        // btn_windows opens the popup, which the test fetches from the application shadow.
        click(R.id.btn_windows);
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // btn_new adds a window, dismisses the popup and shows the new window as child 1, and the
        // counter reads 2.
        content.findViewById(R.id.btn_new).performClick();
        idle();
        assertFalse(popup.isShowing());
        assertEquals("2", text(R.id.tv_window_num));
        assertEquals(1, flipper.getDisplayedChild());

        click(R.id.btn_windows);
        // The test keeps using the first popup's content view across later openings, so the app
        // must reuse one popup.
        ListView list = (ListView) content.findViewById(R.id.listview);
        list.performItemClick(null, 0, 0);
        idle();
        assertEquals(0, flipper.getDisplayedChild());

        click(R.id.btn_windows);
        // Row 1 is the second window, which has loaded nothing, so its title is the web_blank
        // text.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(main.getString(R.string.web_blank), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        WebView first = current();
        // Closing row 1 leaves one window, and the first window stays at child 0.
        row.findViewById(R.id.btn_close).performClick();
        idle();
        assertEquals("1", text(R.id.tv_window_num));
        assertSame(first, flipper.getChildAt(0));

        click(R.id.btn_windows);
        // A click on the view with id view closes the popup.
        content.findViewById(R.id.view).performClick();
        assertFalse(popup.isShowing());

        click(R.id.btn_windows);
        // Closing the only window left finishes MainActivity.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_close).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pageOpenedWindowIsCounted() {
        android.webkit.WebView view = current().getWebView();
        // The transport is what WebView passes when a page opens a window; onCreateWindow must put
        // the new window's WebView into it and send the message.
        android.webkit.WebView.WebViewTransport transport = view.new WebViewTransport();
        Message message = Message.obtain(new Handler(Looper.getMainLooper()), 1, transport);
        // Returning true tells WebView the window was created; it becomes current and the counter
        // reads 2.
        assertTrue(view.getWebChromeClient().onCreateWindow(view, false, true, message));
        idle();
        assertNotSame(view, current().getWebView());
        assertSame(current().getWebView(), transport.getWebView());
        assertEquals("2", text(R.id.tv_window_num));
    }

    @Test
    public void linksStayInTheApp() {
        android.webkit.WebView view = current().getWebView();
        // Returning true means the app loads the link itself in the same window, as the shadow's
        // last loaded URL shows.
        assertTrue(web().getWebViewClient().shouldOverrideUrlLoading(view, "http://x.example/a"));
        assertEquals("http://x.example/a", web().getLastLoadedUrl());
    }

    @Test
    public void urlRules() {
        // A host with a dot counts as an address even without a scheme; a single word or text with
        // a space does not.
        assertTrue(UrlUtils.isUrl("www.example.com"));
        assertTrue(UrlUtils.isUrl("example.org/a"));
        assertTrue(UrlUtils.isUrl("http://x.example/"));
        assertFalse(UrlUtils.isUrl("two words"));
        assertFalse(UrlUtils.isUrl("hello"));
        assertEquals("http://www.example.com", UrlUtils.checkUrl("www.example.com"));
        assertEquals("https://x.example/", UrlUtils.checkUrl("https://x.example/"));
        // The & is escaped as %26 so it cannot end the query value, and 你 becomes its three UTF-8
        // bytes.
        assertEquals("http://www.bai202.com/s?wd=a+b%26c%E4%BD%A0", UrlUtils.getSearchUrl("a b&c你"));
    }
}
