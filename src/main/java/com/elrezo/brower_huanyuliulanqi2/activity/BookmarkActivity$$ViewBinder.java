/*
 * Binds the bookmark screen's views into a BookmarkActivity and routes its two clickable views to
 * that activity's onClick. bind looks up each view by resource id in the given source, casts it to
 * the field's type and stores it on the target. unbind nulls the same six fields, so the activity
 * stops holding them once unbound. Every lookup is required, so a missing id makes
 * findRequiredView throw instead of leaving a null field.
 */
package com.elrezo.brower_huanyuliulanqi2.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.elrezo.brower_huanyuliulanqi2.R;

public class BookmarkActivity$$ViewBinder<T extends BookmarkActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed this view.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // DebouncingOnClickListener drops further clicks until the next frame, so a quick double tap
    // on back or clear reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mLayoutTitlebar = finder.castView(finder.findRequiredView(source, R.id.layout_titlebar, "field 'mLayoutTitlebar'"), R.id.layout_titlebar, "field 'mLayoutTitlebar'");
    target.mLayoutBottom = finder.castView(finder.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'"), R.id.layout_bottom, "field 'mLayoutBottom'");
    target.mListview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'mListview'"), R.id.listview, "field 'mListview'");
    // The view variable is reused: found once, cast into the field, then given its listener, so
    // each id is looked up a single time.
    view = finder.findRequiredView(source, R.id.btn_clear, "field 'mBtnClear' and method 'onClick'");
    target.mBtnClear = finder.castView(view, R.id.btn_clear, "field 'mBtnClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mBack = null;
    target.mTvTitle = null;
    target.mLayoutTitlebar = null;
    target.mLayoutBottom = null;
    target.mListview = null;
    target.mBtnClear = null;
  }
}
