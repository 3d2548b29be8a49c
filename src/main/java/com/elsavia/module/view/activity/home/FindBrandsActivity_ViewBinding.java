/*
 * Connects FindBrandsActivity's fields to the views in its layout, sends clicks on the message
 * icon and the action text to the activity's onViewClicked, and undoes all of it in unbind. The
 * one-argument constructor uses the window's decor view as the search root and hands off to the
 * two-argument one, which looks up each id in turn and stores the view in the target. It also
 * keeps the two clickable views so their listeners can be removed later. unbind may run only once.
 */
package com.elsavia.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.youth.banner.Banner;

public class FindBrandsActivity_ViewBinding implements Unbinder {
  private FindBrandsActivity target;

  /**
   * Kept beside the target's own field so unbind can still detach the listener after it has nulled
   * the target's fields.
   */
  private View ivMessageView;

  private View tvActionView;

  @UiThread
  public FindBrandsActivity_ViewBinding(FindBrandsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindBrandsActivity_ViewBinding(final FindBrandsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent
    // from source, so a layout without iv_message fails here, naming both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    ivMessageView = view;
    // Both clickable views call the same onViewClicked, which must tell them apart by the view
    // passed in; the debouncing wrapper drops a click that follows another before the reset it
    // posts to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvTools = Utils.findRequiredViewAsType(source, R.id.rv_tools, "field 'mRvTools'", RecyclerView.class);
    target.mTvTop1 = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'mTvTop1'", TextView.class);
    target.mTvDicript1 = Utils.findRequiredViewAsType(source, R.id.tv_dicript1, "field 'mTvDicript1'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mNsview = Utils.findRequiredViewAsType(source, R.id.nsview, "field 'mNsview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onViewClicked'");
    target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    tvActionView = view;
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
    FindBrandsActivity target = this.target;
    // Reading target and then nulling it makes a second unbind throw rather than touch views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMessage = null;
    target.mTvTitle = null;
    target.mBanner = null;
    target.mRvTools = null;
    target.mTvTop1 = null;
    target.mTvDicript1 = null;
    target.mRv1 = null;
    target.mNsview = null;
    target.tv_action = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
  }
}
