/*
 * Connects PlanFragment's five view fields to views looked up by id in the given root view, and
 * clears them again on unbind. The constructor uses ButterKnife's findRequiredViewAsType, so a
 * missing view or one of the wrong type throws instead of leaving a field null. Unbinding is
 * allowed once per binding.
 */
package com.elsavia.module.customer.demand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsavia.R;

public class PlanFragment_ViewBinding implements Unbinder {
  private PlanFragment target;

  @UiThread
  public PlanFragment_ViewBinding(PlanFragment target, View source) {
    // Kept so that unbind can reach the fragment's fields; null means the bindings were already
    // cleared.
    this.target = target;

    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'viewpager'", ViewPager.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.app_bars = Utils.findRequiredViewAsType(source, R.id.app_bars, "field 'app_bars'", AppBarLayout.class);
    target.rv_radio = Utils.findRequiredViewAsType(source, R.id.rv_radio, "field 'rv_radio'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanFragment target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call is rejected.
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.my_sliding_tabs = null;
    target.viewpager = null;
    target.collapsingToolbarLayout = null;
    target.app_bars = null;
    target.rv_radio = null;
  }
}
