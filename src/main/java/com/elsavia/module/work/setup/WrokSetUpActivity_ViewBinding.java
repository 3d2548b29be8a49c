/*
 * Binds WrokSetUpActivity's annotated fields to views looked up by id under a root view. It also
 * sends clicks from five views to the activity's isClick. The constructor resolves every view at
 * once and fails at the first one that is missing or has the wrong type. It keeps the clickable
 * views so that unbind can later detach their listeners and clear all the activity's fields, which
 * may happen only once.
 */
package com.elsavia.module.work.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class WrokSetUpActivity_ViewBinding implements Unbinder {
  private WrokSetUpActivity target;

  /**
   * These references exist only so unbind can remove the listeners set on these views.
   */
  private View tvRightTextView;
  private View cvAddProjectView;
  private View llDate1View;
  private View llDate2View;
  private View cvMbView;

  @UiThread
  public WrokSetUpActivity_ViewBinding(WrokSetUpActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrokSetUpActivity_ViewBinding(final WrokSetUpActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup stops with an error naming the field when the id is absent or the view is not of
    // the given class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_ac_title = Utils.findRequiredViewAsType(source, R.id.et_ac_title, "field 'et_ac_title'", EditText.class);
    target.et_originalprice = Utils.findRequiredViewAsType(source, R.id.et_originalprice, "field 'et_originalprice'", EditText.class);
    target.et_minimumprice = Utils.findRequiredViewAsType(source, R.id.et_minimumprice, "field 'et_minimumprice'", EditText.class);
    target.et_joinnumber = Utils.findRequiredViewAsType(source, R.id.et_joinnumber, "field 'et_joinnumber'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_markNeed = Utils.findRequiredViewAsType(source, R.id.et_markNeed, "field 'et_markNeed'", EditText.class);
    target.et_openDate = Utils.findRequiredViewAsType(source, R.id.et_openDate, "field 'et_openDate'", EditText.class);
    target.et_overDate = Utils.findRequiredViewAsType(source, R.id.et_overDate, "field 'et_overDate'", EditText.class);
    target.tv_mb = Utils.findRequiredViewAsType(source, R.id.tv_mb, "field 'tv_mb'", TextView.class);
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    // tv_right_text is both the tv_right field and a click target, so it is found once, cast for
    // the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right' and method 'isClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right_text, "field 'tv_right'", TextView.class);
    tvRightTextView = view;
    // The debouncing listener drops a second click that arrives in quick succession, so save and
    // picker launches are not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_pt_t = Utils.findRequiredViewAsType(source, R.id.tv_pt_t, "field 'tv_pt_t'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sl_root = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'sl_root'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.cv_add_project, "method 'isClick'");
    cvAddProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date1, "method 'isClick'");
    llDate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date2, "method 'isClick'");
    llDate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_mb, "method 'isClick'");
    cvMbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // The order of ids fixes the tvList indices that initView relabels by position.
    target.tvList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tvList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    WrokSetUpActivity target = this.target;
    // Clearing target right after this test makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_ac_title = null;
    target.et_originalprice = null;
    target.et_minimumprice = null;
    target.et_joinnumber = null;
    target.et_content = null;
    target.et_markNeed = null;
    target.et_openDate = null;
    target.et_overDate = null;
    target.tv_mb = null;
    target.ll_3 = null;
    target.tv_right = null;
    target.tv_pt_t = null;
    target.rv = null;
    target.sl_root = null;
    target.tvList = null;

    // Removing each listener drops the last hold those views have on the activity through the
    // anonymous listeners.
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    cvAddProjectView.setOnClickListener(null);
    cvAddProjectView = null;
    llDate1View.setOnClickListener(null);
    llDate1View = null;
    llDate2View.setOnClickListener(null);
    llDate2View = null;
    cvMbView.setOnClickListener(null);
    cvMbView = null;
  }
}
