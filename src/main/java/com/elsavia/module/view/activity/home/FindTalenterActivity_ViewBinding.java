/*
 * Binds FindTalenterActivity's search, message and down icons, its tab strip and its view pager to
 * the activity's fields, and routes clicks on the three icons to the activity's onViewClicked. The
 * constructor looks up each id under the source view and fails if the layout lacks one. unbind
 * reverses that work, so it must run once, after binding.
 */
package com.elsavia.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class FindTalenterActivity_ViewBinding implements Unbinder {
  private FindTalenterActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View viewIvSearch;

  private View viewIvMessage;

  private View viewIvDown;

  @UiThread
  public FindTalenterActivity_ViewBinding(FindTalenterActivity target) {
    // Binding against the window's decor view makes every id in the activity's content reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindTalenterActivity_ViewBinding(final FindTalenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    viewIvSearch = view;
    // The debouncing listener drops further clicks that arrive before it re-enables itself on the
    // main thread. All three icons share one handler, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onViewClicked'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    viewIvDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindTalenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call fails the check above and
    // throws.
    this.target = null;

    target.mIvSearch = null;
    target.mIvMessage = null;
    target.my_sliding_tabs = null;
    target.my_viewpager = null;
    target.ivDown = null;

    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewIvDown.setOnClickListener(null);
    viewIvDown = null;
  }
}
