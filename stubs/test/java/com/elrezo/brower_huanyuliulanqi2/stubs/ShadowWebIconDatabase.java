/*
 * Stand-in for the host's web engine: under Robolectric the platform has no WebView provider, so
 * WebIconDatabase.getInstance() would throw. This shadow hands out an icon database that accepts
 * open(path) and keeps nothing (favicons reach the app through WebView.getFavicon()).
 * Registered for every run in robolectric.properties.
 */
package com.elrezo.brower_huanyuliulanqi2.stubs;

import android.content.ContentResolver;
import android.webkit.WebIconDatabase;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WebIconDatabase.class)
public class ShadowWebIconDatabase {

    @Implementation
    protected static WebIconDatabase getInstance() {
        return new WebIconDatabase() {
            public void open(String path) {}
            public void close() {}
            public void removeAllIcons() {}
            public void requestIconForPageUrl(String url, IconListener listener) {}
            public void bulkRequestIconForPageUrl(ContentResolver cr, String where, IconListener listener) {}
            public void retainIconForPageUrl(String url) {}
            public void releaseIconForPageUrl(String url) {}
        };
    }
}
