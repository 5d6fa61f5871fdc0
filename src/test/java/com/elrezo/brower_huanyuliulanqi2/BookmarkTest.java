/*
 * Robolectric tests of bookmarking: starring the current page stores it with title, date and a
 * saved favicon, and unstarring deletes it; a blank page is refused; the star follows whether a
 * started page is bookmarked; and the bookmark list opens or clears entries. Each test builds
 * MainActivity fresh and drains the main looper with WebWindowsTest.idle after each action,
 * because the app's state changes travel as broadcasts delivered on that looper. NATIVE graphics
 * mode gives real bitmap pixels, so a saved icon can be read back and its colour checked.
 */
package com.elrezo.brower_huanyuliulanqi2;

import static com.elrezo.brower_huanyuliulanqi2.WebWindowsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.activeandroid.query.Select;
import com.elrezo.brower_huanyuliulanqi2.activity.BookmarkActivity;
import com.elrezo.brower_huanyuliulanqi2.activity.MainActivity;
import com.elrezo.brower_huanyuliulanqi2.entity.Bookmark;
import com.elrezo.brower_huanyuliulanqi2.utils.BroadcastHelper;
import com.elrezo.brower_huanyuliulanqi2.utils.DatabaseHelper;
import com.elrezo.brower_huanyuliulanqi2.utils.ImageHelper;
import com.elrezo.brower_huanyuliulanqi2.utils.MD5Utils;
import com.elrezo.brower_huanyuliulanqi2.web.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookmarkTest {

    private MainActivity main;

    @Before
    public void setUp() {
        // setup drives the activity through create, start and resume, so the first window exists
        // before idle runs its queued work.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private android.webkit.WebView page() {
        // The flipper's shown child is the app's window class; the test goes down to the Android
        // WebView inside it to use that view's Robolectric shadow.
        return ((WebView) ((ViewFlipper) main.findViewById(R.id.viewflipper)).getCurrentView()).getWebView();
    }

    private CheckBox star() {
        return (CheckBox) main.findViewById(R.id.addbookmark);
    }

    /**
     * Writes a row directly, without the star button, so a test can start from known bookmarks.
     */
    private static void save(String title, String url) {
        Bookmark bookmark = new Bookmark();
        bookmark.setTitle(title);
        bookmark.setUrl(url);
        bookmark.setIcon("");
        bookmark.save();
    }

    @Test
    public void starSavesPageAndUnstarDeletesIt() {
        Bitmap favicon = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        favicon.eraseColor(Color.RED);
        // Gives the page a red favicon, so the star has an icon to save and the test can check the
        // colour it reads back.
        shadowOf(page()).setFavicon(favicon);
        BroadcastHelper.sendEnterUrl(main, "example.org");
        idle();

        star().performClick();
        idle();
        assertEquals(main.getString(R.string.addbookmark_ok), ShadowToast.getTextOfLatestToast());
        Bookmark bookmark = DatabaseHelper.getBookmark("http://example.org");
        assertEquals(page().getTitle(), bookmark.getTitle());
        // Built with the same pattern as DateTimeUtils.formatDateToYear, which the stored date is
        // expected to match.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertNotNull(new Select().from(Bookmark.class).where("url = ? AND date = ?", "http://example.org", today).executeSingle());
        // saveBitmap returns the path the bookmark stored, which shows the icon file is named from
        // the MD5 of the address.
        assertEquals(ImageHelper.saveBitmap(MD5Utils.MD5("http://example.org"), favicon), bookmark.getIcon());
        assertEquals(Color.RED, ImageHelper.getBitmap(bookmark.getIcon()).getPixel(0, 0));

        // A second click on the checked star removes the row again.
        star().performClick();
        idle();
        assertNull(DatabaseHelper.getBookmark("http://example.org"));
    }

    @Test
    public void blankPageIsNotSaved() {
        // The fresh window has loaded nothing, so the star shows the web_blank toast and the table
        // stays empty.
        star().performClick();
        idle();
        assertEquals(main.getString(R.string.web_blank), ShadowToast.getTextOfLatestToast());
        assertTrue(new Select().from(Bookmark.class).execute().isEmpty());
    }

    @Test
    public void pageStartShowsWhetherItIsBookmarked() {
        save("A", "http://a.example/");
        // Calls the page client's onPageStarted as a load would; the star is checked only while
        // the started address has a stored bookmark.
        page().getWebViewClient().onPageStarted(page(), "http://a.example/", null);
        idle();
        assertTrue(star().isChecked());
        page().getWebViewClient().onPageStarted(page(), "http://b.example/", null);
        idle();
        assertFalse(star().isChecked());
    }

    @Test
    public void listOpensAndClearsBookmarks() {
        save("A", "http://a.example/");
        save("B", "http://b.example/");
        main.findViewById(R.id.btn_bookmark).performClick();
        idle();
        // Robolectric does not launch the next screen, so the test builds BookmarkActivity from
        // the intent MainActivity started.
        BookmarkActivity list = Robolectric.buildActivity(BookmarkActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.listview);
        assertEquals(2, listView.getAdapter().getCount());
        // Expects the rows in the order they were saved, so row 1 holds b.example.
        assertEquals("http://b.example/", ((TextView) listView.getAdapter().getView(1, null, listView).findViewById(R.id.tv_url)).getText().toString());
        // Tapping a row finishes the list; the address reaches MainActivity's current page through
        // a broadcast, which idle delivers.
        listView.performItemClick(null, 1, 1);
        idle();
        assertTrue(list.isFinishing());
        assertEquals("http://b.example/", shadowOf(page()).getLastLoadedUrl());

        // A second list screen, built without an intent; its clear button must empty both the
        // adapter and the table.
        list = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        listView = (ListView) list.findViewById(R.id.listview);
        list.findViewById(R.id.btn_clear).performClick();
        idle();
        assertEquals(0, listView.getAdapter().getCount());
        assertTrue(new Select().from(Bookmark.class).execute().isEmpty());
        list.findViewById(R.id.back).performClick();
        idle();
        assertTrue(list.isFinishing());
    }

    @Test
    public void helpersFindDeleteAndSaveByUrl() {
        save("A", "http://a.example/");
        save("B", "http://b.example/");
        assertEquals("A", DatabaseHelper.getBookmark("http://a.example/").getTitle());
        assertNull(DatabaseHelper.getBookmark("http://c.example/"));
        DatabaseHelper.deleteBookmark("http://a.example/");
        assertNull(DatabaseHelper.getBookmark("http://a.example/"));
        assertNotNull(DatabaseHelper.getBookmark("http://b.example/"));

        // MD5 gives the lowercase hex digest; this is the well-known digest of abc.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.MD5("abc"));
        // The slash in a/b does not make a subfolder: the file ends up as ab.png in the icon
        // folder.
        assertTrue(ImageHelper.saveBitmap("a/b", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)).endsWith("/ab.png"));
        // A file that does not exist gives null rather than an exception.
        assertNull(ImageHelper.getBitmap("/no/such/icon.png"));
    }
}
