/*
 * ActiveAndroid model for one row of the Bookmarks table: title, address, icon path and date, each
 * stored in the column named by its @Column. date has a setter but no getter here; BookmarkTest
 * reads it back through a query on the date column.
 */
package com.elrezo.brower_huanyuliulanqi2.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 书签
 */
@Table(name = "Bookmarks")
public class Bookmark extends Model {
    @Column(name = "title")
    private String title;
    @Column(name = "url")
    private String url;
    @Column(name = "icon")
    private String icon;
    /**
     * Kept as text; BookmarkTest expects the yyyy-MM-dd form that DateTimeUtils.formatDateToYear
     * produces.
     */
    @Column(name = "date")
    private String date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
