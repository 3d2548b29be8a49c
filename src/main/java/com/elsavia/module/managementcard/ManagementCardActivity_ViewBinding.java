/*
 * Wires ManagementCardActivity's view fields to the views in its layout and sends debounced clicks
 * on cv_btn to the activity's isClick method. The one-argument constructor searches from the
 * window's decor view, so the activity's content view must already be set when it runs. Each
 * lookup fails with an exception if the view is missing or of the wrong type. unbind releases the
 * fields and the click listener, and a second call throws.
 */
package com.elsavia.module.managementcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class ManagementCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check in unbind relies on this to reject a repeated call.
   */
  private ManagementCardActivity target;

  /**
   * cv_btn has no field on the activity, so its view is kept here only so unbind can detach the
   * listener.
   */
  private View cvBtnView;

  @UiThread
  public ManagementCardActivity_ViewBinding(ManagementCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagementCardActivity_ViewBinding(final ManagementCardActivity target, View source) {
    this.target = target;

    target.tv_projectCnt = Utils.findRequiredViewAsType(source, R.id.tv_projectCnt, "field 'tv_projectCnt'", TextView.class);
    target.tv_orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tv_orderNumber'", TextView.class);
    target.tv_orderMoney = Utils.findRequiredViewAsType(source, R.id.tv_orderMoney, "field 'tv_orderMoney'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_select = Utils.findRequiredViewAsType(source, R.id.et_select, "field 'et_select'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.person_head = Utils.findRequiredViewAsType(source, R.id.person_head, "field 'person_head'", ImageView.class);
    View view;
    // The description string goes into the exception message when the view is not found.
    view = Utils.findRequiredView(source, R.id.cv_btn, "method 'isClick'");
    cvBtnView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been
    // dispatched, so a quick double tap calls isClick once.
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
    // The target is read into a local and cleared before anything else, so a repeated call fails
    // fast instead of clearing the fields twice.
    ManagementCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_projectCnt = null;
    target.tv_orderNumber = null;
    target.tv_orderMoney = null;
    target.tv_title = null;
    target.et_select = null;
    target.rv = null;
    target.person_head = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    cvBtnView.setOnClickListener(null);
    cvBtnView = null;
  }
}
