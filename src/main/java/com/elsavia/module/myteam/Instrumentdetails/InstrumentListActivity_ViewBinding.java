/*
 * Connects InstrumentListActivity's four annotated view fields to views found by id in a source
 * view, and throws with the field's name if one is missing or has the wrong type. unbind clears
 * the fields and rejects a second call. No listeners are set here, because the filter row's click
 * is wired in the activity's initListener.
 */
package com.elsavia.module.myteam.Instrumentdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsavia.R;

public class InstrumentListActivity_ViewBinding implements Unbinder {
  private InstrumentListActivity target;

  @UiThread
  public InstrumentListActivity_ViewBinding(InstrumentListActivity target) {
    // Searches the whole window's view tree, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstrumentListActivity_ViewBinding(InstrumentListActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'mTvAllCount'", TextView.class);
    target.mRlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'mRlFilter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstrumentListActivity target = this.target;
    // A second call throws instead of clearing an already detached binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mTvAllCount = null;
    target.mRlFilter = null;
  }
}
