/*
 * Fills each bookmark row with the bookmark's title, its address and an icon that ImageHelper
 * loads from the path stored in the bookmark.
 */
package com.elrezo.brower_huanyuliulanqi2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrezo.brower_huanyuliulanqi2.R;
import com.elrezo.brower_huanyuliulanqi2.entity.Bookmark;
import com.elrezo.brower_huanyuliulanqi2.utils.ImageHelper;

import java.util.List;

/**
 * 书签列表：图标、标题和网址
 */
public class BookmarkAdapter extends ArrayAdapter<Bookmark> {

    public BookmarkAdapter(Context context, List<Bookmark> bookmarks) {
        super(context, R.layout.item_bookmark, bookmarks);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A layout is inflated only when the list has no recycled row to hand over; otherwise the
        // old row is refilled.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_bookmark, parent, false);
        }
        Bookmark bookmark = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bookmark.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_url)).setText(bookmark.getUrl());
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageBitmap(ImageHelper.getBitmap(bookmark.getIcon()));
        return convertView;
    }
}
