/*
 * Finds and deletes Bookmark rows by exact address, with the address bound as a ? parameter.
 */
package com.elrezo.brower_huanyuliulanqi2.utils;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.elrezo.brower_huanyuliulanqi2.entity.Bookmark;

public class DatabaseHelper {

    /**
     * 网址对应的书签，没有时为 null
     */
    public static Bookmark getBookmark(String url) {
        return new Select().from(Bookmark.class).where("url = ?", url).executeSingle();
    }

    public static void deleteBookmark(String url) {
        // Removes every row with that address, duplicates included.
        new Delete().from(Bookmark.class).where("url = ?", url).execute();
    }
}
