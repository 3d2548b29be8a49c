/*
 * Binds HomeOrgActivity's view fields to views found in its layout, and sends clicks on the
 * message icon and on the action text to the activity's onViewClicked. The two-argument
 * constructor does every lookup, and each lookup throws if the id is missing or the view has the
 * wrong type. The binding keeps the target and the two clickable views so that unbind can null the
 * fields and remove the listeners. unbind may run only once.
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

public class HomeOrgActivity_ViewBinding implements Unbinder {
  private HomeOrgActivity target;

  /**
   * Kept so unbind can remove the message icon's click listener.
   */
  private View view2131296917;

  /**
   * Kept so unbind can remove the action text's click listener.
   */
  private View view2131297791;

  @UiThread
  public HomeOrgActivity_ViewBinding(HomeOrgActivity target) {
    // Uses the window's decor view as the search root, so content must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeOrgActivity_ViewBinding(final HomeOrgActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing-view error shows
    // what needed the view.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    view2131296917 = view;
    // Both clickable views call the same onViewClicked, so the activity must tell them apart by
    // the view it receives.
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
    view2131297791 = view;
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
    HomeOrgActivity target = this.target;
    // Because target is nulled just below, a second unbind throws instead of quietly doing
    // nothing.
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

    // Removing the listeners releases the anonymous classes, which hold a reference to the
    // activity.
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131297791.setOnClickListener(null);
    view2131297791 = null;
  }
}
