/*
 * Takes a typed address or query and, when the keyboard's search or enter action fires, broadcasts
 * it with BroadcastHelper.sendEnterUrl and closes. Text that checkInputInvalid rejects gets a
 * toast instead. Cancel just closes the screen.
 */
package com.elrezo.brower_huanyuliulanqi2.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elrezo.brower_huanyuliulanqi2.R;
import com.elrezo.brower_huanyuliulanqi2.utils.BroadcastHelper;

public class SearchActivity extends BaseActivity {
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.layout_search)
    RelativeLayout layoutSearch;

    @Override
    protected void init(Bundle savedInstanceState) {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search runs only when a KeyEvent comes with the action, so an action
                // delivered with a null event does nothing here; returning false leaves the
                // editor's default handling in place.
                if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) && event != null) {
                    onSearch();
                }
                return false;
            }
        });
        // setOnClickListener replaces the listener the binder put on tvCancel; both routes call
        // cancel.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    private void onSearch() {
        String s = etSearch.getText().toString();
        // On rejected text nothing is sent and the field keeps what was typed.
        if (checkInputInvalid(s)) {
            showToast(R.string.search_empty);
            return;
        }
        // The field is cleared, then the text is broadcast, then onBackPressed closes the screen.
        etSearch.setText("");
        BroadcastHelper.sendEnterUrl(this, s);
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        onBackPressed();
    }

}
