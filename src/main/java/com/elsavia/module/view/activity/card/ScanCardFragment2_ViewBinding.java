/*
 * Binds rv1 and sends clicks on the tv_pay view to isClick. The clicked view is kept so that
 * unbind can remove that listener. The constructor must get the fragment's root view. unbind may
 * run only once, because the first call clears the target and a second call throws.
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

public class ScanCardFragment2_ViewBinding implements Unbinder {
  private ScanCardFragment2 target;

  private View payView;

  @UiThread
  public ScanCardFragment2_ViewBinding(final ScanCardFragment2 target, View source) {
    this.target = target;

    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'isClick'");
    payView = view;
    // DebouncingOnClickListener ignores a second tap that comes before the first is handled, so a
    // quick double tap does not call isClick twice.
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
    ScanCardFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv1 = null;

    payView.setOnClickListener(null);
    payView = null;
  }
}
