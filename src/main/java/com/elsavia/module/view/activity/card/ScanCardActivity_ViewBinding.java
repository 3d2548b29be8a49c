/*
 * Connects the activity's four view fields to the views with matching ids, found by default under
 * the window's decor view, and sets them back to null on unbind. unbind may run only once, because
 * the first call clears the target reference and a second call throws.
 */
package com.elsavia.module.view.activity.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsavia.R;

public class ScanCardActivity_ViewBinding implements Unbinder {
  private ScanCardActivity target;

  @UiThread
  public ScanCardActivity_ViewBinding(ScanCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCardActivity_ViewBinding(ScanCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or the view has another type, so the
    // activity layout must contain all four ids with these widget types.
    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_sliding_tabs = null;
    target.tv_title = null;
    target.my_viewpager = null;
    target.tv_right = null;
  }
}
