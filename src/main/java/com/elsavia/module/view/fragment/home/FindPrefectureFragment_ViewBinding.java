/*
 * Binds the views of the FindPrefectureFragment layout into the fragment's fields and attaches one
 * click handler, and reverses this on unbind. The layout has three parallel blocks, each a title
 * text, a description text and a RecyclerView. These are looked up by id under the source view
 * together with a banner and a NestedScrollView. Only tv_more_right is clickable, and that view is
 * kept so unbind can detach its listener. A missing id or a view of the wrong type fails in the
 * constructor, because every lookup is a required one.
 */
package com.elsavia.module.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.youth.banner.Banner;

public class FindPrefectureFragment_ViewBinding implements Unbinder {
  private FindPrefectureFragment target;

  /**
   * Keeps tv_more_right after binding so unbind can clear its click listener once the target
   * fields are gone.
   */
  private View view2131298182;

  @UiThread
  public FindPrefectureFragment_ViewBinding(final FindPrefectureFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the layout has no view with that id or the view
    // is not of the given class, and the quoted text names the field in that error.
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
    target.mNsview = Utils.findRequiredViewAsType(source, R.id.nsview, "field 'mNsview'", NestedScrollView.class);
    // The view is found first and cast in a second step because it backs both a field and the
    // onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_more_right, "field 'tv_more_right' and method 'onViewClicked'");
    target.tv_more_right = Utils.castView(view, R.id.tv_more_right, "field 'tv_more_right'", TextView.class);
    view2131298182 = view;
    // The debouncing listener ignores a second click posted before the first is handled.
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
    FindPrefectureFragment target = this.target;
    // The target is nulled first, so a second unbind call reaches this check and throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mNsview = null;
    target.tv_more_right = null;

    // Detaching the listener drops the anonymous class's reference to the captured fragment.
    view2131298182.setOnClickListener(null);
    view2131298182 = null;
  }
}
