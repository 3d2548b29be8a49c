/*
 * Connects MyteamUserFilterActivity to its layout. The constructor looks up each bound view by id,
 * stores it in the matching field, and routes clicks on the back and confirm views to
 * onViewClicked. The two clickable views are also kept here so unbind can detach their listeners.
 * unbind then nulls every bound field and may run only once.
 */
package com.elsavia.module.myteam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class MyteamUserFilterActivity_ViewBinding implements Unbinder {
  private MyteamUserFilterActivity target;

  private View ivBackView;

  private View tvConfirmView;

  @UiThread
  public MyteamUserFilterActivity_ViewBinding(MyteamUserFilterActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding, as
    // onCreate does with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyteamUserFilterActivity_ViewBinding(final MyteamUserFilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so a
    // renamed id shows up at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, which
    // keeps a quick double tap from running finish or setResult twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'mRvProvince'", RecyclerView.class);
    target.mClProvince = Utils.findRequiredViewAsType(source, R.id.cl_province, "field 'mClProvince'", ConstraintLayout.class);
    target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
    target.mClCity = Utils.findRequiredViewAsType(source, R.id.cl_city, "field 'mClCity'", ConstraintLayout.class);
    target.mRvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'mRvArea'", RecyclerView.class);
    target.mClArea = Utils.findRequiredViewAsType(source, R.id.cl_area, "field 'mClArea'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyteamUserFilterActivity target = this.target;
    // A second unbind throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mRvProvince = null;
    target.mClProvince = null;
    target.mRvCity = null;
    target.mClCity = null;
    target.mRvArea = null;
    target.mClArea = null;
    target.mTvConfirm = null;

    // Detaching the listeners drops their references to target, so the views no longer keep the
    // activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
