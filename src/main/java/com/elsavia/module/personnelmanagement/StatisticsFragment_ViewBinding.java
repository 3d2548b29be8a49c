/*
 * Attaches the date selector, the month label and the list of a StatisticsFragment. Taps on the
 * selector go to isClick through a debouncing listener. unbind() clears those fields and the
 * listener, and it may run only once.
 */
package com.elsavia.module.personnelmanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  private View selectDateView;

  @UiThread
  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;

    View view;
    // The selector view is kept in selectDateView as well as in the fragment field, so unbind()
    // can remove its listener after that field is nulled.
    view = Utils.findRequiredView(source, R.id.selectDate, "field 'selectDate' and method 'isClick'");
    target.selectDate = Utils.castView(view, R.id.selectDate, "field 'selectDate'", RelativeLayout.class);
    selectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tradeDate = Utils.findRequiredViewAsType(source, R.id.tradeDate, "field 'tradeDate'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFragment target = this.target;
    // A second unbind() call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectDate = null;
    target.tradeDate = null;
    target.rv = null;

    // The listener is detached through the kept reference, since target.selectDate was nulled just
    // above.
    selectDateView.setOnClickListener(null);
    selectDateView = null;
  }
}
