/*
 * Connects InstrumentDetailActivity's annotated view fields to views in its layout, and routes
 * clicks on the filter row to onViewClicked. The one-argument constructor searches the window's
 * decor view. The two-argument constructor looks up each id inside the given source view, and a
 * missing id or a wrong type throws with the field's name in the message. unbind clears every
 * field and the click listener, and it may be called only once.
 */
package com.elsavia.module.myteam.Instrumentdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class InstrumentDetailActivity_ViewBinding implements Unbinder {
  private InstrumentDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View rlFilterView;

  @UiThread
  public InstrumentDetailActivity_ViewBinding(InstrumentDetailActivity target) {
    // Searches the whole window's view tree, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstrumentDetailActivity_ViewBinding(final InstrumentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtSelect = Utils.findRequiredViewAsType(source, R.id.et_select, "field 'mEtSelect'", EditText.class);
    target.mTvTitleClean = Utils.findRequiredViewAsType(source, R.id.tv_title_clean, "field 'mTvTitleClean'", TextView.class);
    target.mTvRightImg = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'mTvRightImg'", TextView.class);
    target.mLlRightImg = Utils.findRequiredViewAsType(source, R.id.ll_right_img, "field 'mLlRightImg'", LinearLayout.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    target.mTvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'mTvAllCount'", TextView.class);
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.rl_filter, "field 'mRlFilter' and method 'onViewClicked'");
    target.mRlFilter = Utils.castView(view, R.id.rl_filter, "field 'mRlFilter'", RelativeLayout.class);
    rlFilterView = view;
    // Clicks pass through the debouncing listener before doClick forwards them to the activity,
    // which filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstrumentDetailActivity target = this.target;
    // A second call throws instead of clearing fields on a binding that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding no longer refers to the activity.
    this.target = null;

    target.mTvTitle = null;
    target.mEtSelect = null;
    target.mTvTitleClean = null;
    target.mTvRightImg = null;
    target.mLlRightImg = null;
    target.mTvRightText = null;
    target.mRlTitle = null;
    target.mTvFilter = null;
    target.mTvAllCount = null;
    target.mRlFilter = null;
    target.mRv = null;

    // The listener is removed as well, so the view no longer calls back into the activity.
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
  }
}
