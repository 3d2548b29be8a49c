/*
 * Wires OrderPayDialog to its layout the way ButterKnife expects. The constructor finds each
 * required view under the source view. It fills tv_supMoney and the two-button imageViews array,
 * and routes clicks on five views to isClick through debouncing listeners. unbind reverses this by
 * nulling the dialog's fields and removing every listener. It may be called only once.
 */
package com.elsavia.shared.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class OrderPayDialog_ViewBinding implements Unbinder {
  private OrderPayDialog target;

  private View clOneView;
  private View clTwoView;
  private View ivS1View;
  private View ivS2View;
  private View tvPayView;

  @UiThread
  public OrderPayDialog_ViewBinding(OrderPayDialog target) {
    // Falls back to the window's decor view. It works only after setContentView, which is why
    // onCreate binds after inflating.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayDialog_ViewBinding(final OrderPayDialog target, View source) {
    this.target = target;

    View view;
    target.tv_supMoney = Utils.findRequiredViewAsType(source, R.id.tv_supMoney, "field 'tv_supMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_1, "method 'isClick'");
    clOneView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on pay reaches isClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_2, "method 'isClick'");
    clTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_s1, "method 'isClick'");
    ivS1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_s2, "method 'isClick'");
    ivS2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'isClick'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // iv_s1 and iv_s2 are looked up again, this time as RadioButtons. Their order here sets
    // indexes 0 and 1 used by isClick and onCreate.
    target.imageViews = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.iv_s1, "field 'imageViews'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.iv_s2, "field 'imageViews'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayDialog target = this.target;
    // A second unbind throws instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_supMoney = null;
    target.imageViews = null;

    // Removing the listeners drops the references the views hold back to the dialog.
    clOneView.setOnClickListener(null);
    clOneView = null;
    clTwoView.setOnClickListener(null);
    clTwoView = null;
    ivS1View.setOnClickListener(null);
    ivS1View = null;
    ivS2View.setOnClickListener(null);
    ivS2View = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
