/*
 * Binds a StoresPayDialog. It fills tv_money and tv_text and forwards clicks on the pay and close
 * views to isClick through debounced listeners. unbind may run once; it clears the view fields and
 * both listeners.
 */
package com.elsavia.shared.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class StoresPayDialog_ViewBinding implements Unbinder {
  private StoresPayDialog target;

  private View tvPayView;

  private View storesShutDownView;

  @UiThread
  public StoresPayDialog_ViewBinding(StoresPayDialog target) {
    // The decor view is searched, so the content layout must be set first, as onCreate does before
    // calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoresPayDialog_ViewBinding(final StoresPayDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or, for the typed lookups, if
    // the view is not a TextView.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'isClick'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stores_shut_down, "method 'isClick'");
    storesShutDownView = view;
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
    StoresPayDialog target = this.target;
    // A second unbind throws rather than clearing fields that are already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_money = null;
    target.tv_text = null;

    tvPayView.setOnClickListener(null);
    tvPayView = null;
    storesShutDownView.setOnClickListener(null);
    storesShutDownView = null;
  }
}
