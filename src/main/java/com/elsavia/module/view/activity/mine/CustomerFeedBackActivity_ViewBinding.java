/*
 * Binds CustomerFeedBackActivity's fields to views in its layout. It routes taps on the add button
 * and the date selector to the activity's single isClick, which tells them apart by view id.
 * unbind clears the fields and detaches both listeners, and it throws if the binding was already
 * cleared.
 */
package com.elsavia.module.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class CustomerFeedBackActivity_ViewBinding implements Unbinder {
  private CustomerFeedBackActivity target;

  /**
   * Held so unbind can remove this view's click listener.
   */
  private View llRightImgView;

  /**
   * Held only for unbind, because no activity field receives this view.
   */
  private View selectDateView;

  @UiThread
  public CustomerFeedBackActivity_ViewBinding(CustomerFeedBackActivity target) {
    // Searches the whole decor view, so the activity must already have called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerFeedBackActivity_ViewBinding(final CustomerFeedBackActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_date_name = Utils.findRequiredViewAsType(source, R.id.tv_date_name, "field 'tv_date_name'", TextView.class);
    View view;
    // ll_right_img is both a field and a click target, so it is found once as a View and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
    // castView throws if the found view is not a LinearLayout.
    target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    llRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_right_img = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right_img'", TextView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", FrameLayout.class);
    // selectDate has no field, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.selectDate, "method 'isClick'");
    selectDateView = view;
    // Both listeners call the same method, which switches on the clicked view's id.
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
    CustomerFeedBackActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv = null;
    target.tv_date_name = null;
    target.ll_right_img = null;
    target.tv_right_img = null;
    target.empty_view = null;

    // The anonymous listeners reference the activity through the captured target, so removing them
    // releases it.
    llRightImgView.setOnClickListener(null);
    llRightImgView = null;
    selectDateView.setOnClickListener(null);
    selectDateView = null;
  }
}
