/*
 * Connects UseDetailActivity's annotated fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, the two-argument one any given root;
 * each field is looked up by id and cast to its declared type. unbind nulls every field and the
 * stored target, and may run only once.
 */
package com.elsavia.module.scan.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsavia.R;

public class UseDetailActivity_ViewBinding implements Unbinder {
  private UseDetailActivity target;

  @UiThread
  public UseDetailActivity_ViewBinding(UseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseDetailActivity_ViewBinding(UseDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_count_1 = Utils.findRequiredViewAsType(source, R.id.tv_count_1, "field 'tv_count_1'", TextView.class);
    target.tv_count_2 = Utils.findRequiredViewAsType(source, R.id.tv_count_2, "field 'tv_count_2'", TextView.class);
    target.tv_count_3 = Utils.findRequiredViewAsType(source, R.id.tv_count_3, "field 'tv_count_3'", TextView.class);
    target.tv_count_4 = Utils.findRequiredViewAsType(source, R.id.tv_count_4, "field 'tv_count_4'", TextView.class);
    target.tv_count_5 = Utils.findRequiredViewAsType(source, R.id.tv_count_5, "field 'tv_count_5'", TextView.class);
    target.tv_count_6 = Utils.findRequiredViewAsType(source, R.id.tv_count_6, "field 'tv_count_6'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_deviceName = Utils.findRequiredViewAsType(source, R.id.tv_deviceName, "field 'tv_deviceName'", TextView.class);
    target.tv_useMoney = Utils.findRequiredViewAsType(source, R.id.tv_useMoney, "field 'tv_useMoney'", TextView.class);
    target.tv_useTime = Utils.findRequiredViewAsType(source, R.id.tv_useTime, "field 'tv_useTime'", TextView.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.rl_success = Utils.findRequiredViewAsType(source, R.id.rl_success, "field 'rl_success'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseDetailActivity target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference before the fields lets the activity be released by this binder
    // even if a later step were to fail.
    this.target = null;

    target.tv_title = null;
    target.tv_count_1 = null;
    target.tv_count_2 = null;
    target.tv_count_3 = null;
    target.tv_count_4 = null;
    target.tv_count_5 = null;
    target.tv_count_6 = null;
    target.tv_time = null;
    target.tv_deviceName = null;
    target.tv_useMoney = null;
    target.tv_useTime = null;
    target.ll_code = null;
    target.rl_success = null;
  }
}
