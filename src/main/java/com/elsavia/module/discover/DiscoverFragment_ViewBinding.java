/*
 * Connects a DiscoverFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields, and wires six clickable views to the fragment's
 * isClick(View). unbind is called once afterwards and clears both the fragment's fields and the
 * click views held here, so the old layout is no longer referenced. Every lookup is required, so a
 * layout that lacks a listed id fails at bind time instead of leaving a null field for later.
 */
package com.elsavia.module.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.elsavia.shared.bannerLayout.BannerLayout;

public class DiscoverFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null also marks the bindings as
   * cleared.
   */
  private DiscoverFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners; iv_zk, iv_th and
   * btn_topten have no fragment field.
   */
  private View tvLikeView;
  private View tvShareView;
  private View cvTipsView;
  private View ivZkView;
  private View ivThView;
  private View btnToptenView;

  @UiThread
  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the exception message if the id is missing or the view has
    // another type.
    target.recyclerBanner = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerBanner'", BannerLayout.class);
    target.rv_top_select = Utils.findRequiredViewAsType(source, R.id.rv_top_select, "field 'rv_top_select'", RecyclerView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.common_class = Utils.findRequiredViewAsType(source, R.id.common_class, "field 'common_class'", LinearLayout.class);
    // Found as a plain View first, so the same reference can be cast into the field and also given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tv_like' and method 'isClick'");
    target.tv_like = Utils.castView(view, R.id.tv_like, "field 'tv_like'", TextView.class);
    tvLikeView = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // fast double tap reaches isClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same isClick, which has to tell the source apart from the
        // view it is passed, for example by its id.
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'isClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.ll_class = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'll_class'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cv_tips, "field 'cv_tips' and method 'isClick'");
    target.cv_tips = Utils.castView(view, R.id.cv_tips, "field 'cv_tips'", CardView.class);
    cvTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.rv_tips = Utils.findRequiredViewAsType(source, R.id.rv_tips, "field 'rv_tips'", RecyclerView.class);
    target.tv_mou = Utils.findRequiredViewAsType(source, R.id.tv_mou, "field 'tv_mou'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    // Only a listener is attached here; the description names just the method because the fragment
    // keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_zk, "method 'isClick'");
    ivZkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_th, "method 'isClick'");
    ivThView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topten, "method 'isClick'");
    btnToptenView = view;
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
    DiscoverFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without keeping that view alive.
    target.recyclerBanner = null;
    target.rv_top_select = null;
    target.ll_title = null;
    target.tv_title = null;
    target.title_back = null;
    target.tv_name = null;
    target.iv = null;
    target.tv_time = null;
    target.common_class = null;
    target.tv_like = null;
    target.tv_share = null;
    target.ll_class = null;
    target.cv_tips = null;
    target.rv_tips = null;
    target.tv_mou = null;
    target.tv_day = null;

    // The listeners are removed too, because each anonymous listener captures the fragment and
    // would otherwise keep it reachable from the view.
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    cvTipsView.setOnClickListener(null);
    cvTipsView = null;
    ivZkView.setOnClickListener(null);
    ivZkView = null;
    ivThView.setOnClickListener(null);
    ivThView = null;
    btnToptenView.setOnClickListener(null);
    btnToptenView = null;
  }
}
