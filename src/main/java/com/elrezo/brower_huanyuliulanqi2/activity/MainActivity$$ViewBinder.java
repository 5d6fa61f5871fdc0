/*
 * Attaches the browser screen's views to a MainActivity: eight views get both a field and a click
 * listener, and three (bottom bar, page flipper, window-count label) get only a field. Every
 * listener forwards to the one onClick on the target, which tells the views apart by id. unbind
 * clears all eleven fields.
 */
package com.elrezo.brower_huanyuliulanqi2.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.elrezo.brower_huanyuliulanqi2.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  /**
   * Each clickable view goes through the same three steps: required lookup, cast into its field,
   * then a debouncing listener that calls target.onClick.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The title text is clickable as well; in MainActivity a tap on it opens the search screen.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onClick'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // addbookmark and refresh are CheckBoxes; a CheckBox toggles its checked state before its
    // click listener runs, so onClick sees the new state.
    view = finder.findRequiredView(source, R.id.addbookmark, "field 'mAddbookmark' and method 'onClick'");
    target.mAddbookmark = finder.castView(view, R.id.addbookmark, "field 'mAddbookmark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh box uses the same path, and MainActivity reads its checked state to choose
    // between reloading and stopping.
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefresh' and method 'onClick'");
    target.mRefresh = finder.castView(view, R.id.refresh, "field 'mRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and forward are ImageButtons whose enabled state MainActivity updates from the current
    // window's history.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = finder.castView(view, R.id.btn_back, "field 'mBtnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forward, "field 'mBtnForward' and method 'onClick'");
    target.mBtnForward = finder.castView(view, R.id.btn_forward, "field 'mBtnForward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bookmark, "field 'mBtnBookmark' and method 'onClick'");
    target.mBtnBookmark = finder.castView(view, R.id.btn_bookmark, "field 'mBtnBookmark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_home, "field 'mBtnHome' and method 'onClick'");
    target.mBtnHome = finder.castView(view, R.id.btn_home, "field 'mBtnHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mBtnWindows is a RelativeLayout rather than a button, yet it is bound and clicked the same
    // way, since findRequiredView returns a plain View.
    view = finder.findRequiredView(source, R.id.btn_windows, "field 'mBtnWindows' and method 'onClick'");
    target.mBtnWindows = finder.castView(view, R.id.btn_windows, "field 'mBtnWindows'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get no listener, so only the lookup and cast run; castView fails if the
    // layout's view is not of the field's type.
    target.mButtomBar = finder.castView(finder.findRequiredView(source, R.id.buttom_bar, "field 'mButtomBar'"), R.id.buttom_bar, "field 'mButtomBar'");
    target.mViewFlipper = finder.castView(finder.findRequiredView(source, R.id.viewflipper, "field 'mViewFlipper'"), R.id.viewflipper, "field 'mViewFlipper'");
    target.mTvWindowNum = finder.castView(finder.findRequiredView(source, R.id.tv_window_num, "field 'mTvWindowNum'"), R.id.tv_window_num, "field 'mTvWindowNum'");
  }

  /**
   * Only the field references are cleared here; the listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mAddbookmark = null;
    target.mRefresh = null;
    target.mBtnBack = null;
    target.mBtnForward = null;
    target.mBtnBookmark = null;
    target.mBtnHome = null;
    target.mBtnWindows = null;
    target.mButtomBar = null;
    target.mViewFlipper = null;
    target.mTvWindowNum = null;
  }
}
