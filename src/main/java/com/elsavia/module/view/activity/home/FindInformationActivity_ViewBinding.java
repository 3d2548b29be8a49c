/*
 * Binds FindInformationActivity's search, message and dropdown icons, plus its tab strip and
 * pager, from the layout. Clicks on the three icons go to onViewClicked, and unbind reverses all
 * of this. The two-argument constructor resolves each id in order and fails on the first one the
 * layout lacks; the one-argument form searches the window's decor view. unbind clears the target
 * first, so a repeated call throws, then nulls every bound field and detaches the three listeners.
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

public class FindInformationActivity_ViewBinding implements Unbinder {
  private FindInformationActivity target;

  /**
   * The three clickable views are also held here so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View ivSearchView;

  private View ivMessageView;

  private View ivDownView;

  @UiThread
  public FindInformationActivity_ViewBinding(FindInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindInformationActivity_ViewBinding(final FindInformationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description if the id is
    // missing, naming the field and the click method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tabs and the pager have no click handler, so each is found and cast in a single step.
    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onViewClicked'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    ivDownView = view;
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
    FindInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSearch = null;
    target.mIvMessage = null;
    target.my_sliding_tabs = null;
    target.my_viewpager = null;
    target.ivDown = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
  }
}
