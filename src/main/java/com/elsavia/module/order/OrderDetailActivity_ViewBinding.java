/*
 * Looks up the views of an order-detail layout by resource id, stores them in the fields of an
 * OrderDetailActivity, and sends clicks on eight of them to the activity's single isClick(View)
 * handler. The constructor does every lookup and wires every listener in one pass. unbind reverses
 * that work by nulling the activity's view fields and detaching every listener, and it may be
 * called only once. The private View fields exist so that unbind can reach the clickable views
 * again, including cl_1 and cl_2, which have no activity field.
 */
package com.elsavia.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The same holds for the other
   * private View fields below.
   */
  private View tvBottomBtn1View;

  private View tvBottomBtn2View;

  private View tvBottomBtn3View;

  private View ivS2View;

  private View ivS1View;

  private View rootView;

  private View cl1View;

  private View cl2View;

  /**
   * Binds against the window's decor view, so every id is searched in the whole window. The
   * content view must therefore already be set, or the required lookups fail.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. An absent id, or a view of the wrong class, makes the library throw
   * an exception quoting the field description string, so the layout and the activity fields must
   * stay in step.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_state_desc = Utils.findRequiredViewAsType(source, R.id.tv_state_desc, "field 'tv_state_desc'", TextView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_all_count = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tv_all_count'", TextView.class);
    target.tv_ak_all_count = Utils.findRequiredViewAsType(source, R.id.tv_ak_all_count, "field 'tv_ak_all_count'", TextView.class);
    target.tv_express = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tv_express'", TextView.class);
    target.tv_shape_count = Utils.findRequiredViewAsType(source, R.id.tv_shape_count, "field 'tv_shape_count'", TextView.class);
    target.tv_ak_shape_count = Utils.findRequiredViewAsType(source, R.id.tv_ak_shape_count, "field 'tv_ak_shape_count'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_comm_name = Utils.findRequiredViewAsType(source, R.id.tv_comm_name, "field 'tv_comm_name'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_person_name = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tv_person_name'", TextView.class);
    target.tv_person_phone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tv_person_phone'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    // One local is reused for each clickable view. Each view is looked up once, cast into its
    // typed activity field, remembered in a private field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bottom_btn1, "field 'tv_bottom_btn1' and method 'isClick'");
    target.tv_bottom_btn1 = Utils.castView(view, R.id.tv_bottom_btn1, "field 'tv_bottom_btn1'", TextView.class);
    tvBottomBtn1View = view;
    // The debouncing listener collapses taps that arrive in quick succession, so a double tap
    // reaches isClick once. All eight listeners call the same isClick and pass it the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_btn2, "field 'tv_bottom_btn2' and method 'isClick'");
    target.tv_bottom_btn2 = Utils.castView(view, R.id.tv_bottom_btn2, "field 'tv_bottom_btn2'", TextView.class);
    tvBottomBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_btn3, "field 'tv_bottom_btn3' and method 'isClick'");
    target.tv_bottom_btn3 = Utils.castView(view, R.id.tv_bottom_btn3, "field 'tv_bottom_btn3'", TextView.class);
    tvBottomBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.ll_akbi = Utils.findRequiredViewAsType(source, R.id.ll_akbi, "field 'll_akbi'", LinearLayout.class);
    target.tv_akbi = Utils.findRequiredViewAsType(source, R.id.tv_akbi, "field 'tv_akbi'", TextView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    // These two are cast to RadioButton, so the layout must declare that widget type at these ids.
    view = Utils.findRequiredView(source, R.id.iv_s2, "field 'iv_s2' and method 'isClick'");
    target.iv_s2 = Utils.castView(view, R.id.iv_s2, "field 'iv_s2'", RadioButton.class);
    ivS2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_s1, "field 'iv_s1' and method 'isClick'");
    target.iv_s1 = Utils.castView(view, R.id.iv_s1, "field 'iv_s1'", RadioButton.class);
    ivS1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    // The root layout is clickable too, so taps on it that no child consumes also reach isClick.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'isClick'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", RelativeLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_supMoney = Utils.findRequiredViewAsType(source, R.id.tv_supMoney, "field 'tv_supMoney'", TextView.class);
    // cl_1 and cl_2 are looked up only for their click listener. The activity has no field for
    // them, so unbind has nothing to null on the target for these two.
    view = Utils.findRequiredView(source, R.id.cl_1, "method 'isClick'");
    cl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_2, "method 'isClick'");
    cl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
  }

  /**
   * May run at most once per binding, and overrides must call through, as the annotation marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the guard above trips on any later call.
    this.target = null;

    // Dropping the activity's view references lets the view tree be collected even if the activity
    // object lives on.
    target.tv_title = null;
    target.tv_state = null;
    target.tv_state_desc = null;
    target.tv_order_code = null;
    target.tv_create_time = null;
    target.tv_all_count = null;
    target.tv_ak_all_count = null;
    target.tv_express = null;
    target.tv_shape_count = null;
    target.tv_ak_shape_count = null;
    target.tv_num = null;
    target.tv_comm_name = null;
    target.iv = null;
    target.tv_name = null;
    target.tv_money = null;
    target.tv_person_name = null;
    target.tv_person_phone = null;
    target.tv_addr = null;
    target.tv_bottom_btn1 = null;
    target.tv_bottom_btn2 = null;
    target.tv_bottom_btn3 = null;
    target.ll_akbi = null;
    target.tv_akbi = null;
    target.tv_model = null;
    target.iv_s2 = null;
    target.iv_s1 = null;
    target.ll_pay = null;
    target.root = null;
    target.tv_supMoney = null;

    // Each anonymous listener holds the activity through the captured target, so every listener is
    // detached before its reference is dropped.
    tvBottomBtn1View.setOnClickListener(null);
    tvBottomBtn1View = null;
    tvBottomBtn2View.setOnClickListener(null);
    tvBottomBtn2View = null;
    tvBottomBtn3View.setOnClickListener(null);
    tvBottomBtn3View = null;
    ivS2View.setOnClickListener(null);
    ivS2View = null;
    ivS1View.setOnClickListener(null);
    ivS1View = null;
    rootView.setOnClickListener(null);
    rootView = null;
    cl1View.setOnClickListener(null);
    cl1View = null;
    cl2View.setOnClickListener(null);
    cl2View = null;
  }
}
