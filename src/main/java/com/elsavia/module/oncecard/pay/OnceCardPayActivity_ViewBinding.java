/*
 * Butter Knife binding for OnceCardPayActivity. The constructor looks up the five TextView fields
 * by id and attaches debouncing click listeners that forward tv_select, rl_1, rl_2 and tv_pay to
 * isClick. unbind reverses this by nulling the fields and removing the listeners, and it can
 * succeed only once per binding.
 */
package com.elsavia.module.oncecard.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class OnceCardPayActivity_ViewBinding implements Unbinder {
  private OnceCardPayActivity target;

  private View viewTvSelect;

  private View viewRl1;

  private View viewRl2;

  private View viewTvPay;

  /**
   * Binds against the activity's decor view, so the content layout holding these ids must be set
   * before this runs.
   */
  @UiThread
  public OnceCardPayActivity_ViewBinding(OnceCardPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnceCardPayActivity_ViewBinding(final OnceCardPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The
    // description string names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    target.tv_check_1 = Utils.findRequiredViewAsType(source, R.id.tv_check_1, "field 'tv_check_1'", TextView.class);
    // tv_select is both a field and a click target, so one lookup serves both uses and castView
    // checks its type.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'isClick'");
    target.tv_select = Utils.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
    // Each clickable view is kept so that unbind can detach its listener later.
    viewTvSelect = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap on tv_pay does not call isClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'isClick'");
    viewRl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'isClick'");
    viewRl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'isClick'");
    viewTvPay = view;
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
    OnceCardPayActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_price = null;
    target.tv_check = null;
    target.tv_check_1 = null;
    target.tv_select = null;

    // Removing the listeners stops the views from holding the activity through the isClick
    // callbacks.
    viewTvSelect.setOnClickListener(null);
    viewTvSelect = null;
    viewRl1.setOnClickListener(null);
    viewRl1 = null;
    viewRl2.setOnClickListener(null);
    viewRl2 = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}
