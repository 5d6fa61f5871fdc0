/*
 * Fills each row of the windows popup with one window's title and a close button whose click
 * broadcasts that row's position, so the closing is done by whoever receives action_close, not by
 * the adapter.
 */
package com.elrezo.brower_huanyuliulanqi2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elrezo.brower_huanyuliulanqi2.R;
import com.elrezo.brower_huanyuliulanqi2.utils.BroadcastHelper;
import com.elrezo.brower_huanyuliulanqi2.web.WebView;

import java.util.List;

/**
 * 窗口列表：标题和关闭按钮
 */
public class PopupAdapter extends ArrayAdapter<WebView> {

    public PopupAdapter(Context context, List<WebView> webViews) {
        super(context, R.layout.item_popup, webViews);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_popup, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(getItem(position).getTitle());
        // The listener is set again on every bind, so a recycled row closes the window at its
        // current position rather than the one it was first built for.
        convertView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the window's index in this adapter's list, the same order as the
                // windows shown by the flipper.
                BroadcastHelper.sendClose(getContext(), position);
            }
        });
        return convertView;
    }
}
