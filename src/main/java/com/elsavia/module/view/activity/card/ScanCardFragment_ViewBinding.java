/*
 * Binds a ScanCardFragment's two RecyclerView fields and sends tv_pay clicks to its isClick method
 * through ButterKnife's debouncing listener. unbind undoes this by clearing both fields and
 * detaching the click listener. A second unbind throws, because target is already null.
 */
package com.elsavia.module.view.activity.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class ScanCardFragment_ViewBinding implements Unbinder {
  private ScanCardFragment target;

  /**
   * The tv_pay view is kept here so that unbind can remove its listener after the target is
   * released.
   */
  private View tvPayView;

  @UiThread
  public ScanCardFragment_ViewBinding(final ScanCardFragment target, View source) {
    this.target = target;

    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'isClick'");
    tvPayView = view;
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
    ScanCardFragment target = this.target;
    // Fails fast on a repeated unbind instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv1 = null;
    target.rv2 = null;

    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
