/*
 * Wires BandpageDetailActivity's @BindView fields and its iv_back click to views under a root, and
 * undoes that in unbind. The one-argument constructor uses the window's decor view, so the content
 * view must be set first. A missing or mistyped view makes Utils.findRequired… throw, naming the
 * field or method. iv_back is not a field of the activity, so its view is kept here only so that
 * unbind can clear its listener.
 */
package com.elsavia.module.mall.bandhomepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.elsavia.shared.widget.MyJiaoZiVideoPlayer;

public class BandpageDetailActivity_ViewBinding implements Unbinder {
  private BandpageDetailActivity target;

  private View view2131296856;

  @UiThread
  public BandpageDetailActivity_ViewBinding(BandpageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandpageDetailActivity_ViewBinding(final BandpageDetailActivity target, View source) {
    this.target = target;

    target.jzVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'jzVideoPlayerStandard'", MyJiaoZiVideoPlayer.class);
    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This lookup serves only the onClick handler, so the message names the method and no field.
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296856 = view;
    // Rapid repeat taps are filtered before onClick receives the view, which then finishes the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BandpageDetailActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideoPlayerStandard = null;
    target.my_sliding_tabs = null;
    target.my_viewpager = null;
    target.iv_top = null;
    target.tvTitle = null;

    // Clearing the listener drops the handler's reference to the activity.
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
  }
}
