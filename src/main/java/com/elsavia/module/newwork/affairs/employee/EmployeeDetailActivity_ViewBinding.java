/*
 * Wires the activity's annotated view fields and its four click targets to views found under a
 * root view. Every lookup is required, so a missing view or one of the wrong type throws, and the
 * message names the field or method involved. Clicks on the edit menu entry, the assign-service
 * row, the call button and the customer-list row all go to isClick through debouncing listeners,
 * which drop a quick repeated tap. unbind undoes all of this: it nulls each field and removes each
 * listener, and calling it a second time throws.
 */
package com.elsavia.module.newwork.affairs.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class EmployeeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind call detects that null.
   */
  private EmployeeDetailActivity target;

  /**
   * The four clickable views are kept here only so unbind can detach their listeners.
   */
  private View llRightImgView;

  private View rlAddServiceView;

  private View tvCallView;

  private View llLookCustomerView;

  @UiThread
  public EmployeeDetailActivity_ViewBinding(EmployeeDetailActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeDetailActivity_ViewBinding(final EmployeeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_dept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tv_dept'", TextView.class);
    target.tv_zhicheng = Utils.findRequiredViewAsType(source, R.id.tv_zhicheng, "field 'tv_zhicheng'", TextView.class);
    target.person_head = Utils.findRequiredViewAsType(source, R.id.person_head, "field 'person_head'", ImageView.class);
    target.tv_right_img = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right_img'", TextView.class);
    // This description names both the field and the click method, so an error message shows which
    // binding needs the view.
    view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
    target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    llRightImgView = view;
    // Each click is forwarded to isClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_remarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tv_remarks'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_married = Utils.findRequiredViewAsType(source, R.id.tv_married, "field 'tv_married'", TextView.class);
    target.tv_educationLevel = Utils.findRequiredViewAsType(source, R.id.tv_educationLevel, "field 'tv_educationLevel'", TextView.class);
    target.tv_educationSchool = Utils.findRequiredViewAsType(source, R.id.tv_educationSchool, "field 'tv_educationSchool'", TextView.class);
    target.tv_netryDate = Utils.findRequiredViewAsType(source, R.id.tv_netryDate, "field 'tv_netryDate'", TextView.class);
    target.tv_clerkState = Utils.findRequiredViewAsType(source, R.id.tv_clerkState, "field 'tv_clerkState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_service, "field 'rl_add_service' and method 'isClick'");
    target.rl_add_service = Utils.castView(view, R.id.rl_add_service, "field 'rl_add_service'", RelativeLayout.class);
    rlAddServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_add_service_line = Utils.findRequiredViewAsType(source, R.id.tv_add_service_line, "field 'tv_add_service_line'", TextView.class);
    // tv_call has no field in the activity and is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'isClick'");
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_customer, "method 'isClick'");
    llLookCustomerView = view;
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
    EmployeeDetailActivity target = this.target;
    // A second unbind lands here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a repeated call fails fast instead of touching a stale
    // activity.
    this.target = null;

    target.tv_title = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_birth = null;
    target.tv_tel = null;
    target.tv_dept = null;
    target.tv_zhicheng = null;
    target.person_head = null;
    target.tv_right_img = null;
    target.ll_right_img = null;
    target.tv_remarks = null;
    target.tv_addr = null;
    target.tv_married = null;
    target.tv_educationLevel = null;
    target.tv_educationSchool = null;
    target.tv_netryDate = null;
    target.tv_clerkState = null;
    target.rl_add_service = null;
    target.tv_add_service_line = null;

    // Detaching each listener drops its reference to the activity along with the stored view.
    llRightImgView.setOnClickListener(null);
    llRightImgView = null;
    rlAddServiceView.setOnClickListener(null);
    rlAddServiceView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    llLookCustomerView.setOnClickListener(null);
    llLookCustomerView = null;
  }
}
