/*
 * Builds a popup listing the given web views, where tapping a row broadcasts that row's position,
 * tapping a separate view closes the popup, and the new-window button runs the caller's listener.
 */
package com.elrezo.brower_huanyuliulanqi2.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elrezo.brower_huanyuliulanqi2.R;
import com.elrezo.brower_huanyuliulanqi2.adapter.PopupAdapter;
import com.elrezo.brower_huanyuliulanqi2.utils.BroadcastHelper;
import com.elrezo.brower_huanyuliulanqi2.web.WebView;

import java.util.List;

public class WindowPopup extends PopupWindow {

	public WindowPopup(Context context, List<WebView> webViews, View.OnClickListener clickListener) {
		super(context);

		View popupWindow = LayoutInflater.from(context).inflate(R.layout.popup_window, null);
		ListView listView = popupWindow.findViewById(R.id.listview);
		Button button_new = popupWindow.findViewById(R.id.btn_new);
		View view = popupWindow.findViewById(R.id.view);
		listView.setAdapter(new PopupAdapter(context, webViews));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only the row position is sent, so the receiver must read it against the same
				// list order that PopupAdapter was given.
				BroadcastHelper.sendTurnTo(context, position);
			}
		});
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// The popup does not dismiss itself here, so the caller's listener decides whether to
		// close it.
		button_new.setOnClickListener(clickListener);

		setContentView(popupWindow);
		setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		// A background is set so that outside touches can dismiss the popup on older platform
		// versions.
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);
	}

}
