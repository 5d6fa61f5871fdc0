/*
 * Lists the stored Bookmark rows, broadcasts the URL of the one tapped and closes, and can wipe
 * all bookmarks. init loads the rows with an ActiveAndroid Select and gives that list to
 * BookmarkAdapter. The item listener reads from the same captured list by position. The clear
 * button deletes from the table first and then empties the adapter.
 */
package com.elrezo.brower_huanyuliulanqi2.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.elrezo.brower_huanyuliulanqi2.R;
import com.elrezo.brower_huanyuliulanqi2.adapter.BookmarkAdapter;
import com.elrezo.brower_huanyuliulanqi2.entity.Bookmark;
import com.elrezo.brower_huanyuliulanqi2.utils.BroadcastHelper;

import java.util.List;

public class BookmarkActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.layout_titlebar)
    RelativeLayout mLayoutTitlebar;
    @Bind(R.id.layout_bottom)
    RelativeLayout mLayoutBottom;
    @Bind(R.id.listview)
    ListView mListview;
    @Bind(R.id.btn_clear)
    Button mBtnClear;

    private BookmarkAdapter mAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The query runs when init is called, on whatever thread calls it, and the result feeds
        // both the adapter and the click listener below.
        final List<Bookmark> bookmarks = new Select().from(Bookmark.class).execute();
        mAdapter = new BookmarkAdapter(this, bookmarks);
        mListview.setAdapter(mAdapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position maps straight into the list loaded in init, e.g. tapping the third row
                // sends the URL of bookmarks.get(2).
                Bookmark bookmark = bookmarks.get(position);
                BroadcastHelper.sendBookmark(BookmarkActivity.this, bookmark.getUrl());
                // Finishing after the broadcast returns the user to the previous screen rather
                // than leaving this list open.
                finish();
            }
        });
    }


    @OnClick({R.id.back, R.id.btn_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_clear:
                // Rows are removed from storage before the adapter is cleared, so both the table
                // and the list view end up empty.
                new Delete().from(Bookmark.class).execute();
                mAdapter.clear();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bookmark;
    }
}
