/*
 * Connects AtOnceAppointmentActivity's fields to views in its layout and routes clicks on nine
 * views to the activity's isClick method. The constructor looks up each view by id, casts it to
 * the field's declared type and assigns it. For clickable views it also keeps a reference here and
 * installs a debouncing listener. unbind reverses all of this: it clears every field on the
 * activity and detaches each listener, and it may be called only once.
 */
package com.elsavia.module.view.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class AtOnceAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private AtOnceAppointmentActivity target;

  /**
   * Views that carry click listeners are held here, apart from the activity's fields, so unbind
   * can detach their listeners. ll_3 is also stored on the activity; the others are stored only
   * here.
   */
  private View ll3View;

  private View tvNextView;

  private View ll2View;

  private View ll5View;

  private View ll7View;

  private View ll8View;

  private View ll11View;

  private View ll13View;

  private View ll14View;

  @UiThread
  public AtOnceAppointmentActivity_ViewBinding(AtOnceAppointmentActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required-view lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtOnceAppointmentActivity_ViewBinding(AtOnceAppointmentActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. Each view is copied into its own field right after
    // lookup because the next lookup overwrites this variable.
    View view;
    // Each required lookup throws if the id is missing from the hierarchy or the view has another
    // type, and the quoted field name appears in the error. The class given here, such as EditText
    // for tv_addr, must therefore match the layout.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_district = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tv_district'", TextView.class);
    target.rb_come = Utils.findRequiredViewAsType(source, R.id.rb_come, "field 'rb_come'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // ll_3 is both a field and a click target, so it is fetched once as a plain View and cast
    // separately. The same instance then receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll_3' and method 'isClick'");
    target.ll_3 = Utils.castView(view, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    ll3View = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so rapid
    // repeat taps do not all reach isClick. The anonymous class captures target, which keeps the
    // activity reachable from this view until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.ll_4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll_4'", LinearLayout.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_customer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tv_customer'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", EditText.class);
    target.et_room = Utils.findRequiredViewAsType(source, R.id.et_room, "field 'et_room'", EditText.class);
    target.tv_OrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_OrderMoney, "field 'tv_OrderMoney'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_discount_money = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tv_discount_money'", TextView.class);
    target.tv_payable = Utils.findRequiredViewAsType(source, R.id.tv_payable, "field 'tv_payable'", TextView.class);
    target.tv_times = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
    target.tv_tec_name = Utils.findRequiredViewAsType(source, R.id.tv_tec_name, "field 'tv_tec_name'", TextView.class);
    target.tv_tec_time = Utils.findRequiredViewAsType(source, R.id.tv_tec_time, "field 'tv_tec_time'", TextView.class);
    target.ll_c_tec = Utils.findRequiredViewAsType(source, R.id.ll_c_tec, "field 'll_c_tec'", LinearLayout.class);
    target.ll_tec_time = Utils.findRequiredViewAsType(source, R.id.ll_tec_time, "field 'll_tec_time'", LinearLayout.class);
    target.ll_c_name = Utils.findRequiredViewAsType(source, R.id.ll_c_name, "field 'll_c_name'", LinearLayout.class);
    target.ll_c_phone = Utils.findRequiredViewAsType(source, R.id.ll_c_phone, "field 'll_c_phone'", LinearLayout.class);
    // tv_next and the ll_ views below have no field on the activity; they are only click sources.
    // All of them share isClick, which must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'isClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'isClick'");
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_5, "method 'isClick'");
    ll5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_7, "method 'isClick'");
    ll7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_8, "method 'isClick'");
    ll8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_11, "method 'isClick'");
    ll11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_13, "method 'isClick'");
    ll13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_14, "method 'isClick'");
    ll14View = view;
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
    // The target is read and nulled before any clearing. A second call therefore hits the check
    // and throws IllegalStateException instead of touching the views again.
    AtOnceAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views, so they can be collected
    // even if the activity object outlives its layout.
    target.tv_title = null;
    target.tv_district = null;
    target.rb_come = null;
    target.rg = null;
    target.ll_3 = null;
    target.ll_4 = null;
    target.tv_pay_type = null;
    target.rv = null;
    target.tv_customer = null;
    target.tv_phone = null;
    target.ll_name = null;
    target.iv_sex = null;
    target.tv_addr = null;
    target.et_room = null;
    target.tv_OrderMoney = null;
    target.tv_discount = null;
    target.tv_discount_money = null;
    target.tv_payable = null;
    target.tv_times = null;
    target.tv_tec_name = null;
    target.tv_tec_time = null;
    target.ll_c_tec = null;
    target.ll_tec_time = null;
    target.ll_c_name = null;
    target.ll_c_phone = null;

    // Listeners are removed before the references are dropped. Each listener holds target and
    // would otherwise keep the activity alive through its view.
    ll3View.setOnClickListener(null);
    ll3View = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll5View.setOnClickListener(null);
    ll5View = null;
    ll7View.setOnClickListener(null);
    ll7View = null;
    ll8View.setOnClickListener(null);
    ll8View = null;
    ll11View.setOnClickListener(null);
    ll11View = null;
    ll13View.setOnClickListener(null);
    ll13View = null;
    ll14View.setOnClickListener(null);
    ll14View = null;
  }
}
