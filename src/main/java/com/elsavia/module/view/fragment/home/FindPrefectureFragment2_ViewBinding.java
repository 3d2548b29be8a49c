/*
 * Binds the views of the FindPrefectureFragment2 layout into the fragment's fields and wires one
 * click handler, then undoes both on unbind. The constructor looks up each required view by id
 * under the source view and casts it to the field's type. It also keeps the clickable view so
 * unbind can detach that view's listener. The binding is single-use: unbind clears the target
 * first, so a second call throws.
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

public class FindPrefectureFragment2_ViewBinding implements Unbinder {
  private FindPrefectureFragment2 target;

  /**
   * Holds the clickable view so unbind can remove its listener after the fragment fields are
   * nulled.
   */
  private View view2131297791;

  @UiThread
  public FindPrefectureFragment2_ViewBinding(final FindPrefectureFragment2 target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvTools = Utils.findRequiredViewAsType(source, R.id.rv_tools, "field 'mRvTools'", RecyclerView.class);
    target.mTvTop1 = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'mTvTop1'", TextView.class);
    target.mTvDicript1 = Utils.findRequiredViewAsType(source, R.id.tv_dicript1, "field 'mTvDicript1'", TextView.class);
    target.mRv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'mRv1'", RecyclerView.class);
    target.mNsview = Utils.findRequiredViewAsType(source, R.id.nsview, "field 'mNsview'", NestedScrollView.class);
    // Looked up once and then cast, because the same view fills the tv_action field and also
    // receives the click handler.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onViewClicked'");
    target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    view2131297791 = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the first one is
    // handled, so onViewClicked does not run twice for a double tap.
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
    FindPrefectureFragment2 target = this.target;
    // Clearing this.target before nulling the fields is what makes a repeated unbind fail fast
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mRvTools = null;
    target.mTvTop1 = null;
    target.mTvDicript1 = null;
    target.mRv1 = null;
    target.mNsview = null;
    target.tv_action = null;

    // Removing the listener releases the anonymous class's hold on the fragment, which it captured
    // through the final target parameter.
    view2131297791.setOnClickListener(null);
    view2131297791 = null;
  }
}
