/*
 * Connects the activity's annotated view fields and its isClick method to views under a root view,
 * following ButterKnife's Unbinder contract. The constructor looks up each required view and
 * assigns the seven fields. It attaches a debouncing listener that forwards clicks to isClick on
 * five views and keeps those views so unbind can detach them. unbind clears the activity's fields
 * and these listeners, and it can run only once.
 */
package com.elsavia.module.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.github.mikephil.charting.charts.PieChart;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the bindings were already released.
   */
  private WalletActivity target;

  /**
   * Click-target views kept only so that unbind can remove their listeners.
   */
  private View tvRightTextView;
  private View tvCashView;
  private View llBottom1View;
  private View llTipsView;
  private View llTips1View;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found once the content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    // The findRequired helpers throw when an id is missing or has the wrong type; the quoted text
    // names the field or method in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // The right-hand text view is both a field and a click target, so it is found once, then cast
    // for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    tvRightTextView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a rapid
    // double tap calls isClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChart.class);
    target.tv_date_name = Utils.findRequiredViewAsType(source, R.id.tv_date_name, "field 'tv_date_name'", TextView.class);
    target.tv_monthly_count = Utils.findRequiredViewAsType(source, R.id.tv_monthly_count, "field 'tv_monthly_count'", TextView.class);
    target.tv_bangbi = Utils.findRequiredViewAsType(source, R.id.tv_bangbi, "field 'tv_bangbi'", TextView.class);
    target.tv_AKbi = Utils.findRequiredViewAsType(source, R.id.tv_AKbi, "field 'tv_AKbi'", TextView.class);
    // tv_cash has no field here, only the click binding.
    view = Utils.findRequiredView(source, R.id.tv_cash, "method 'isClick'");
    tvCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_1, "method 'isClick'");
    llBottom1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tips, "method 'isClick'");
    llTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tips1, "method 'isClick'");
    llTips1View = view;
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
    WalletActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right_text = null;
    target.mPieChart = null;
    target.tv_date_name = null;
    target.tv_monthly_count = null;
    target.tv_bangbi = null;
    target.tv_AKbi = null;

    // Removing the listeners drops the anonymous objects that reference the activity, so these
    // views no longer hold it.
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    tvCashView.setOnClickListener(null);
    tvCashView = null;
    llBottom1View.setOnClickListener(null);
    llBottom1View = null;
    llTipsView.setOnClickListener(null);
    llTipsView = null;
    llTips1View.setOnClickListener(null);
    llTips1View = null;
  }
}
