/*
 * Attaches the search screen's cancel label, input field and container to a SearchActivity and
 * sends cancel-label clicks to its cancel method; unbind clears the three fields.
 */
package com.elrezo.brower_huanyuliulanqi2.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.elrezo.brower_huanyuliulanqi2.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // tvCancel is the only view given a listener, and that listener calls cancel directly.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'cancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
    // The layout's et_search view must be an EditText, or castView fails.
    target.etSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    target.layoutSearch = finder.castView(finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'"), R.id.layout_search, "field 'layoutSearch'");
  }

  @Override public void unbind(T target) {
    target.tvCancel = null;
    target.etSearch = null;
    target.layoutSearch = null;
  }
}
