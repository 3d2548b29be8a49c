/*
 * Connects MyTeamAnalysisActivity's annotated fields and click handler to views under a given
 * root, and undoes the wiring on unbind. The constructor looks up each id under the root and fails
 * at once if one is missing or of the wrong type, then stores the view in the activity. For the
 * six tappable rows it also keeps a private reference and attaches a debouncing listener that
 * forwards to onViewClicked. unbind may run only once; it nulls the activity's fields and detaches
 * those listeners.
 */
package com.elsavia.module.myteam.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.elsavia.shared.widget.imageviewall.CircleImageView;

public class MyTeamAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private MyTeamAnalysisActivity target;

  /**
   * Kept so unbind can still remove the listeners after the activity's own fields have been set to
   * null.
   */
  private View rlCardView;
  private View rlRelativeManView;
  private View rlInstrumentView;
  private View rlRechargeView;
  private View rlCrashView;
  private View rlConsumeView;

  @UiThread
  public MyTeamAnalysisActivity_ViewBinding(MyTeamAnalysisActivity target) {
    // Uses the window's decor view as the root, so every id must be present in the activity's
    // current content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamAnalysisActivity_ViewBinding(final MyTeamAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the field text given here in its
    // message, if the id is absent; it also fails if the view is not the stated class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mCiv = Utils.findRequiredViewAsType(source, R.id.civ, "field 'mCiv'", CircleImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvShoper = Utils.findRequiredViewAsType(source, R.id.tv_shoper, "field 'mTvShoper'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvCardCount = Utils.findRequiredViewAsType(source, R.id.tv_card_count, "field 'mTvCardCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_card, "field 'mRlCard' and method 'onViewClicked'");
    target.mRlCard = Utils.castView(view, R.id.rl_card, "field 'mRlCard'", RelativeLayout.class);
    rlCardView = view;
    // DebouncingOnClickListener drops clicks on any debounced view until a posted re-enable runs,
    // so a fast double tap on these rows fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_relative_man, "field 'mRelativeMan' and method 'onViewClicked'");
    target.mRelativeMan = Utils.castView(view, R.id.rl_relative_man, "field 'mRelativeMan'", RelativeLayout.class);
    rlRelativeManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvInstrumentCount = Utils.findRequiredViewAsType(source, R.id.tv_instrument_count, "field 'mTvInstrumentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_instrument, "field 'mRlInstrument' and method 'onViewClicked'");
    target.mRlInstrument = Utils.castView(view, R.id.rl_instrument, "field 'mRlInstrument'", RelativeLayout.class);
    rlInstrumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRechargeCount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_count, "field 'mTvRechargeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_recharge, "field 'mRlRecharge' and method 'onViewClicked'");
    target.mRlRecharge = Utils.castView(view, R.id.rl_recharge, "field 'mRlRecharge'", RelativeLayout.class);
    rlRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCrash = Utils.findRequiredViewAsType(source, R.id.tv_crash, "field 'mTvCrash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_crash, "field 'mRlCrash' and method 'onViewClicked'");
    target.mRlCrash = Utils.castView(view, R.id.rl_crash, "field 'mRlCrash'", RelativeLayout.class);
    rlCrashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names two methods because this id is bound twice in the activity.
    view = Utils.findRequiredView(source, R.id.rl_consume, "field 'mRlConsume', method 'onViewClicked', and method 'onViewClicked'");
    target.mRlConsume = Utils.castView(view, R.id.rl_consume, "field 'mRlConsume'", RelativeLayout.class);
    rlConsumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Order matters here: the View overload does the navigation, and then the empty
        // no-argument overload runs.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamAnalysisActivity target = this.target;
    // A second unbind throws instead of touching references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference here is what makes the guard above trip on any later call.
    this.target = null;

    target.mTvTitle = null;
    target.mCiv = null;
    target.mTvShopName = null;
    target.mTvShoper = null;
    target.mTvPhone = null;
    target.mTvLocation = null;
    target.mTvCardCount = null;
    target.mRlCard = null;
    target.mRelativeMan = null;
    target.mTvInstrumentCount = null;
    target.mRlInstrument = null;
    target.mTvRechargeCount = null;
    target.mRlRecharge = null;
    target.mTvCrash = null;
    target.mRlCrash = null;
    target.mRlConsume = null;

    // Listeners are removed through the private references because the activity's fields were just
    // nulled. After this, the views no longer hold listeners that point back to the activity.
    rlCardView.setOnClickListener(null);
    rlCardView = null;
    rlRelativeManView.setOnClickListener(null);
    rlRelativeManView = null;
    rlInstrumentView.setOnClickListener(null);
    rlInstrumentView = null;
    rlRechargeView.setOnClickListener(null);
    rlRechargeView = null;
    rlCrashView.setOnClickListener(null);
    rlCrashView = null;
    rlConsumeView.setOnClickListener(null);
    rlConsumeView = null;
  }
}
