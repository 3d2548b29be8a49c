/*
 * Binds OrderTimeDialog's tab bar, pager and list fields to their layout views and sends taps on
 * the cancel and select views to isClick; unbind undoes both.
 */
package com.elsavia.shared.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class OrderTimeDialog_ViewBinding implements Unbinder {
  private OrderTimeDialog target;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View view2131297881;

  private View view2131298323;

  @UiThread
  public OrderTimeDialog_ViewBinding(OrderTimeDialog target) {
    // A dialog has no root view of its own, so lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTimeDialog_ViewBinding(final OrderTimeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'isClick'");
    view2131297881 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // post, so a double tap calls isClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'isClick'");
    view2131298323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTimeDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_sliding_tabs = null;
    target.my_viewpager = null;
    target.recyclerView = null;

    // Listeners are removed before the view references are dropped.
    view2131297881.setOnClickListener(null);
    view2131297881 = null;
    view2131298323.setOnClickListener(null);
    view2131298323 = null;
  }
}
