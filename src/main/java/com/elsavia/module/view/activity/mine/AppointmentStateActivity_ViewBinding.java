/*
 * Connects AppointmentStateActivity to its layout. The constructor finds each declared view by id
 * under a root view, stores it in the activity's field, and routes clicks on the commit and cancel
 * views to the activity's isClick. unbind reverses this by clearing the fields and detaching the
 * listeners, and may run only once per binding.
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

public class AppointmentStateActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; set to null by unbind, which marks the binding
   * as spent.
   */
  private AppointmentStateActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view2131297932;

  private View view2131297880;

  /**
   * Searches under the window's decor view, so it must run after the activity's layout is set, or
   * the required lookups fail.
   */
  @UiThread
  public AppointmentStateActivity_ViewBinding(AppointmentStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentStateActivity_ViewBinding(final AppointmentStateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is absent or has
    // another view type, rather than leaving the field null.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
    target.tv_type_icon = Utils.findRequiredViewAsType(source, R.id.tv_type_icon, "field 'tv_type_icon'", TextView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_comm_name = Utils.findRequiredViewAsType(source, R.id.tv_comm_name, "field 'tv_comm_name'", TextView.class);
    target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_order_addr = Utils.findRequiredViewAsType(source, R.id.tv_order_addr, "field 'tv_order_addr'", TextView.class);
    target.tv_order_phone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tv_order_phone'", TextView.class);
    target.tv_gw = Utils.findRequiredViewAsType(source, R.id.tv_gw, "field 'tv_gw'", TextView.class);
    target.tv_beautician = Utils.findRequiredViewAsType(source, R.id.tv_beautician, "field 'tv_beautician'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_done_time = Utils.findRequiredViewAsType(source, R.id.tv_done_time, "field 'tv_done_time'", TextView.class);
    target.tv_done_person = Utils.findRequiredViewAsType(source, R.id.tv_done_person, "field 'tv_done_person'", TextView.class);
    // The commit view is fetched once and used for both the field and the listener;
    // DebouncingOnClickListener drops a rapid repeat click, so a quick double tap reaches isClick
    // once.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'isClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view2131297932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.ll_done_time = Utils.findRequiredViewAsType(source, R.id.ll_done_time, "field 'll_done_time'", LinearLayout.class);
    target.ll_done_person = Utils.findRequiredViewAsType(source, R.id.ll_done_person, "field 'll_done_person'", LinearLayout.class);
    target.ll_addr = Utils.findRequiredViewAsType(source, R.id.ll_addr, "field 'll_addr'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // Cancel is wired the same way; both listeners call the same isClick, which branches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'isClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131297880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
  }

  /**
   * A second call throws because target is nulled on the first. Fields are cleared so the activity
   * no longer holds its views, then listeners are removed so the views no longer hold the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    AppointmentStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_service_type = null;
    target.tv_type_icon = null;
    target.tv_order_code = null;
    target.tv_order_time = null;
    target.tv_comm_name = null;
    target.tv_project_name = null;
    target.tv_order_money = null;
    target.tv_order_type = null;
    target.tv_order_name = null;
    target.tv_order_addr = null;
    target.tv_order_phone = null;
    target.tv_gw = null;
    target.tv_beautician = null;
    target.tv_room = null;
    target.tv_done_time = null;
    target.tv_done_person = null;
    target.tv_commit = null;
    target.ll_done_time = null;
    target.ll_done_person = null;
    target.ll_addr = null;
    target.ll_bottom = null;
    target.tv_cancel = null;

    view2131297932.setOnClickListener(null);
    view2131297932 = null;
    view2131297880.setOnClickListener(null);
    view2131297880 = null;
  }
}
