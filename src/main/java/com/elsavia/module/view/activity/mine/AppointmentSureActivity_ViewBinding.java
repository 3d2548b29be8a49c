/*
 * Wires an AppointmentSureActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields. It also attaches a debounced click listener
 * to the confirm view, and that listener forwards to the activity's isClick. unbind reverses this
 * by clearing the fields and the listener, and it works only once per binding because a second
 * call finds target already null and throws.
 */
package com.elsavia.module.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class AppointmentSureActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind, and a null value marks the binding as
   * cleared.
   */
  private AppointmentSureActivity target;

  /**
   * Kept only so unbind can detach the click listener, since this view is not stored in any field
   * on the activity.
   */
  private View tvSureView;

  @UiThread
  public AppointmentSureActivity_ViewBinding(AppointmentSureActivity target) {
    // Uses the window's decor view as the root for every lookup, so this must run after
    // setContentView or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentSureActivity_ViewBinding(final AppointmentSureActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted text only names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_order_addr = Utils.findRequiredViewAsType(source, R.id.tv_order_addr, "field 'tv_order_addr'", TextView.class);
    target.tv_order_phone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tv_order_phone'", TextView.class);
    target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
    target.tv_comm_name = Utils.findRequiredViewAsType(source, R.id.tv_comm_name, "field 'tv_comm_name'", TextView.class);
    target.tv_beautician = Utils.findRequiredViewAsType(source, R.id.tv_beautician, "field 'tv_beautician'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.ll_addr = Utils.findRequiredViewAsType(source, R.id.ll_addr, "field 'll_addr'", LinearLayout.class);
    View view;
    // Looked up as a plain View because only its click is bound and no field receives it.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'isClick'");
    tvSureView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls isClick once.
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
    AppointmentSureActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_service_type = null;
    target.tv_order_time = null;
    target.tv_order_name = null;
    target.tv_order_addr = null;
    target.tv_order_phone = null;
    target.tv_project_name = null;
    target.tv_comm_name = null;
    target.tv_beautician = null;
    target.tv_room = null;
    target.tv_order_money = null;
    target.tv_order_type = null;
    target.ll_addr = null;

    // Removing the listener drops the anonymous class, which still references the activity through
    // the captured target.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
