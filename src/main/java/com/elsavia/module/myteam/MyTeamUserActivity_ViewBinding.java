/*
 * Connects MyTeamUserActivity's bound view fields to the views in its layout and clears them
 * again. The constructor looks up each id under a source view, by default the window's decor view,
 * and stores the typed view in the matching activity field; a missing view or one of the wrong
 * type makes the lookup fail at bind time. unbind nulls the same fields and may be called only
 * once per binding.
 */
package com.elsavia.module.myteam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsavia.R;

public class MyTeamUserActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MyTeamUserActivity target;

  @UiThread
  public MyTeamUserActivity_ViewBinding(MyTeamUserActivity target) {
    // The decor view is the window's root, so every view in the activity's content can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamUserActivity_ViewBinding(MyTeamUserActivity target, View source) {
    this.target = target;

    target.mRbBeautyShop = Utils.findRequiredViewAsType(source, R.id.rb_beauty_shop, "field 'mRbBeautyShop'", RadioButton.class);
    target.mRbInstrument = Utils.findRequiredViewAsType(source, R.id.rb_instrument, "field 'mRbInstrument'", RadioButton.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'mTvAllCount'", TextView.class);
    target.mRlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'mRlFilter'", RelativeLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mFrameLayout'", RelativeLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamUserActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mRbBeautyShop = null;
    target.mRbInstrument = null;
    target.mRg = null;
    target.mRv = null;
    target.mTvTitle = null;
    target.mTvAllCount = null;
    target.mRlFilter = null;
    target.mFrameLayout = null;
    target.ll_content = null;
  }
}
