/*
 * Binds the view fields of a MyTeamActivity1 instance to views found by resource id, and later
 * clears those fields. The one-argument constructor passes the activity window's decor view as the
 * search root to the two-argument constructor, which does all the lookups. Butter Knife's
 * Utils.findRequiredViewAsType throws if an id is missing from the root or the view is not of the
 * requested class, so binding fails as soon as the layout does not match. After binding, unbind
 * may be called exactly once.
 */
package com.elsavia.module.myteam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsavia.R;

public class MyTeamActivity1_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as cleared.
   */
  private MyTeamActivity1 target;

  @UiThread
  public MyTeamActivity1_ViewBinding(MyTeamActivity1 target) {
    // Searching from the decor view covers the whole window, so it finds any view that
    // setContentView has inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity1_ViewBinding(MyTeamActivity1 target, View source) {
    this.target = target;

    // The description string is used only in the exception message when the view is absent or has
    // the wrong type.
    target.mLlAgentNum = Utils.findRequiredViewAsType(source, R.id.ll_agent_num, "field 'mLlAgentNum'", LinearLayout.class);
    target.mLlBeautyShopNum = Utils.findRequiredViewAsType(source, R.id.ll_beauty_shop_num, "field 'mLlBeautyShopNum'", LinearLayout.class);
    target.mLlMember = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'mLlMember'", LinearLayout.class);
    target.mLlInstrumentIncome = Utils.findRequiredViewAsType(source, R.id.ll_instrument_income, "field 'mLlInstrumentIncome'", LinearLayout.class);
    target.mLlInstrumentUse = Utils.findRequiredViewAsType(source, R.id.ll_instrument_use, "field 'mLlInstrumentUse'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The field mFrameLayout receives the view with id rl_empty, cast to RelativeLayout, so that
    // view in the layout must be a RelativeLayout or a subclass of it.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mFrameLayout'", RelativeLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    // The id here is manager_info, without the tv_ prefix that the other text views use.
    target.mTvManagerInfo = Utils.findRequiredViewAsType(source, R.id.manager_info, "field 'mTvManagerInfo'", TextView.class);
    target.mTvBeautyShopNum = Utils.findRequiredViewAsType(source, R.id.tv_beauty_shop_num, "field 'mTvBeautyShopNum'", TextView.class);
    target.mTvAgentNum = Utils.findRequiredViewAsType(source, R.id.tv_agent_num, "field 'mTvAgentNum'", TextView.class);
    target.mTvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'mTvMember'", TextView.class);
    target.mTvInstrumentIncome = Utils.findRequiredViewAsType(source, R.id.tv_instrument_income, "field 'mTvInstrumentIncome'", TextView.class);
    target.mTvInstrumentUse = Utils.findRequiredViewAsType(source, R.id.tv_instrument_use, "field 'mTvInstrumentUse'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamActivity1 target = this.target;
    // A second unbind, or an unbind after a failed clear, lands here because target was set to
    // null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer keeps the
    // activity reachable.
    this.target = null;

    // Nulling every view field releases the view hierarchy; any code that reads these fields after
    // unbind gets null.
    target.mLlAgentNum = null;
    target.mLlBeautyShopNum = null;
    target.mLlMember = null;
    target.mLlInstrumentIncome = null;
    target.mLlInstrumentUse = null;
    target.mRv = null;
    target.mTvTitle = null;
    target.mFrameLayout = null;
    target.ll_content = null;
    target.ll_head = null;
    target.mTvCompanyName = null;
    target.mTvManagerInfo = null;
    target.mTvBeautyShopNum = null;
    target.mTvAgentNum = null;
    target.mTvMember = null;
    target.mTvInstrumentIncome = null;
    target.mTvInstrumentUse = null;
    target.tvAddress = null;
    target.mIvBack = null;
  }
}
