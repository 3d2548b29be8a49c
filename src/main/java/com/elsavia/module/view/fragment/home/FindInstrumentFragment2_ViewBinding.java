/*
 * Connects the views of a FindInstrumentFragment2 layout to that fragment's fields and lets them
 * go again. The constructor looks up each view in source by id and stores it in the matching
 * field: a banner, eight sets of title text, description text and RecyclerView numbered 1 to 8,
 * and the NestedScrollView. unbind sets the same 26 fields to null. It is meant to be built once
 * for a view and unbound once; a second unbind throws.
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

public class FindInstrumentFragment2_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks bindings as already cleared.
   */
  private FindInstrumentFragment2 target;

  @UiThread
  public FindInstrumentFragment2_ViewBinding(FindInstrumentFragment2 target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from source or the view is of another type, and the
    // field name string goes into that error message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvTop1 = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'mTvTop1'", TextView.class);
    target.mTvDicript1 = Utils.findRequiredViewAsType(source, R.id.tv_dicript1, "field 'mTvDicript1'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mTvTop2 = Utils.findRequiredViewAsType(source, R.id.tv_top2, "field 'mTvTop2'", TextView.class);
    target.mTvDicript2 = Utils.findRequiredViewAsType(source, R.id.tv_dicript2, "field 'mTvDicript2'", TextView.class);
    target.mRv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'mRv2'", RecyclerView.class);
    target.mTvTop3 = Utils.findRequiredViewAsType(source, R.id.tv_top3, "field 'mTvTop3'", TextView.class);
    target.mTvDicript3 = Utils.findRequiredViewAsType(source, R.id.tv_dicript3, "field 'mTvDicript3'", TextView.class);
    target.mRv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'mRv3'", RecyclerView.class);
    target.mTvTop4 = Utils.findRequiredViewAsType(source, R.id.tv_top4, "field 'mTvTop4'", TextView.class);
    target.mTvDicript4 = Utils.findRequiredViewAsType(source, R.id.tv_dicript4, "field 'mTvDicript4'", TextView.class);
    target.mRv4 = Utils.findRequiredViewAsType(source, R.id.rv4, "field 'mRv4'", RecyclerView.class);
    target.mTvTop5 = Utils.findRequiredViewAsType(source, R.id.tv_top5, "field 'mTvTop5'", TextView.class);
    target.mTvDicript5 = Utils.findRequiredViewAsType(source, R.id.tv_dicript5, "field 'mTvDicript5'", TextView.class);
    target.mRv5 = Utils.findRequiredViewAsType(source, R.id.rv5, "field 'mRv5'", RecyclerView.class);
    target.mTvTop6 = Utils.findRequiredViewAsType(source, R.id.tv_top6, "field 'mTvTop6'", TextView.class);
    target.mTvDicript6 = Utils.findRequiredViewAsType(source, R.id.tv_dicript6, "field 'mTvDicript6'", TextView.class);
    target.mRv6 = Utils.findRequiredViewAsType(source, R.id.rv6, "field 'mRv6'", RecyclerView.class);
    target.mTvTop7 = Utils.findRequiredViewAsType(source, R.id.tv_top7, "field 'mTvTop7'", TextView.class);
    target.mTvDicript7 = Utils.findRequiredViewAsType(source, R.id.tv_dicript7, "field 'mTvDicript7'", TextView.class);
    target.mRv7 = Utils.findRequiredViewAsType(source, R.id.rv7, "field 'mRv7'", RecyclerView.class);
    target.mTvTop8 = Utils.findRequiredViewAsType(source, R.id.tv_top8, "field 'mTvTop8'", TextView.class);
    target.mTvDicript8 = Utils.findRequiredViewAsType(source, R.id.tv_dicript8, "field 'mTvDicript8'", TextView.class);
    target.mRv8 = Utils.findRequiredViewAsType(source, R.id.rv8, "field 'mRv8'", RecyclerView.class);
    target.mNsview = Utils.findRequiredViewAsType(source, R.id.nsview, "field 'mNsview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindInstrumentFragment2 target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    // Nulling each field lets the fragment drop its references to the old view tree once unbound.
    target.mBanner = null;
    target.mTvTop1 = null;
    target.mTvDicript1 = null;
    target.mRv1 = null;
    target.mTvTop2 = null;
    target.mTvDicript2 = null;
    target.mRv2 = null;
    target.mTvTop3 = null;
    target.mTvDicript3 = null;
    target.mRv3 = null;
    target.mTvTop4 = null;
    target.mTvDicript4 = null;
    target.mRv4 = null;
    target.mTvTop5 = null;
    target.mTvDicript5 = null;
    target.mRv5 = null;
    target.mTvTop6 = null;
    target.mTvDicript6 = null;
    target.mRv6 = null;
    target.mTvTop7 = null;
    target.mTvDicript7 = null;
    target.mRv7 = null;
    target.mTvTop8 = null;
    target.mTvDicript8 = null;
    target.mRv8 = null;
    target.mNsview = null;
  }
}
