/*
 * ButterKnife view binding for ApplyCashDetailItemActivity. The constructor looks up each id under
 * the source view and writes it into the matching field, and findRequiredViewAsType fails if a
 * view is missing or has the wrong type. unbind nulls every field and forgets the target, so a
 * second unbind throws.
 */
package com.elsavia.module.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsavia.R;

public class ApplyCashDetailItemActivity_ViewBinding implements Unbinder {
  private ApplyCashDetailItemActivity target;

  @UiThread
  public ApplyCashDetailItemActivity_ViewBinding(ApplyCashDetailItemActivity target) {
    // With no source given, the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCashDetailItemActivity_ViewBinding(ApplyCashDetailItemActivity target, View source) {
    // The target is kept so that unbind can null the same fields later.
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_o_money = Utils.findRequiredViewAsType(source, R.id.tv_o_money, "field 'tv_o_money'", TextView.class);
    target.tv_s_time = Utils.findRequiredViewAsType(source, R.id.tv_s_time, "field 'tv_s_time'", TextView.class);
    target.tv_t_time = Utils.findRequiredViewAsType(source, R.id.tv_t_time, "field 'tv_t_time'", TextView.class);
    target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
    target.ll_7 = Utils.findRequiredViewAsType(source, R.id.ll_7, "field 'll_7'", LinearLayout.class);
    target.tv_Charge = Utils.findRequiredViewAsType(source, R.id.tv_Charge, "field 'tv_Charge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCashDetailItemActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is forgotten before its fields are nulled, and it is the guard above that reads
    // this value.
    this.target = null;

    target.tv_title = null;
    target.tv_money = null;
    target.tv_state = null;
    target.tv_o_money = null;
    target.tv_s_time = null;
    target.tv_t_time = null;
    target.tv_bankName = null;
    target.ll_7 = null;
    target.tv_Charge = null;
  }
}
