/*
 * Attaches CardHomeActivity's back button and list view from its layout, and routes back-button
 * taps through a debouncing click listener to isClick. unbind releases those references and the
 * listener.
 */
package com.elsavia.module.view.activity.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class CardHomeActivity_ViewBinding implements Unbinder {
  private CardHomeActivity target;

  private View ivBackView;

  @UiThread
  public CardHomeActivity_ViewBinding(CardHomeActivity target) {
    // The window's decor view serves as the root under which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardHomeActivity_ViewBinding(final CardHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'isClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardHomeActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.rv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
