/*
 * Connects a WrokFragment's pager and tab fields to views in a root view, and clears them again on
 * unbind.
 */
package com.elsavia.module.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsavia.R;

public class WrokFragment_ViewBinding implements Unbinder {
  private WrokFragment target;

  @UiThread
  public WrokFragment_ViewBinding(WrokFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the source view or has another type, so a layout mismatch
    // shows up at bind time.
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrokFragment target = this.target;
    // A second unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_viewpager = null;
    target.my_sliding_tabs = null;
  }
}
