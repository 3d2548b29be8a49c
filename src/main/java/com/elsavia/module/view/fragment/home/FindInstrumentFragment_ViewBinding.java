/*
 * Connects FindInstrumentFragment's banner, two title and description text views, two
 * RecyclerViews and NestedScrollView to its fields by id, and nulls those eight fields on unbind.
 * A second unbind throws IllegalStateException.
 */
package com.elsavia.module.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.youth.banner.Banner;

public class FindInstrumentFragment_ViewBinding implements Unbinder {
  private FindInstrumentFragment target;

  @UiThread
  public FindInstrumentFragment_ViewBinding(FindInstrumentFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from source or the view has another type.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvTop1 = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'mTvTop1'", TextView.class);
    target.mTvDicript1 = Utils.findRequiredViewAsType(source, R.id.tv_dicript1, "field 'mTvDicript1'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mTvTop2 = Utils.findRequiredViewAsType(source, R.id.tv_top2, "field 'mTvTop2'", TextView.class);
    target.mTvDicript2 = Utils.findRequiredViewAsType(source, R.id.tv_dicript2, "field 'mTvDicript2'", TextView.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.mNsview = Utils.findRequiredViewAsType(source, R.id.nsview, "field 'mNsview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindInstrumentFragment target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mTvTop1 = null;
    target.mTvDicript1 = null;
    target.mRv1 = null;
    target.mTvTop2 = null;
    target.mTvDicript2 = null;
    target.mRv2 = null;
    target.mNsview = null;
  }
}
