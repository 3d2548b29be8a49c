/*
 * Binds the activity's title and filter text views from its layout and routes clicks on the filter
 * text to isClick; unbind releases those references and the click listener, and may run only once.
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

public class TradeHistoryListActivity_ViewBinding implements Unbinder {
  private TradeHistoryListActivity target;

  private View tvRightTextView;

  @UiThread
  public TradeHistoryListActivity_ViewBinding(TradeHistoryListActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeHistoryListActivity_ViewBinding(final TradeHistoryListActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    tvRightTextView = view;
    // The debouncing listener ignores a click that arrives right after another one, so a rapid
    // double tap calls isClick once.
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
    TradeHistoryListActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right_text = null;

    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
  }
}
