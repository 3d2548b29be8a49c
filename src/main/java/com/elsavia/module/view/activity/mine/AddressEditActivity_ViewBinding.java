/*
 * Connects AddressEditActivity's tv_loacation field and its location button to views under a root
 * view, which defaults to the window's decor view. Both are required, so a missing view throws
 * during binding. Taps on tv_getLoacation go to isClick through a debouncing listener. unbind
 * clears the field and the listener and throws if called a second time.
 */
package com.elsavia.module.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  private View tvGetLoacationView;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.tv_loacation = Utils.findRequiredViewAsType(source, R.id.tv_loacation, "field 'tv_loacation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_getLoacation, "method 'isClick'");
    // Kept only so unbind can detach the click listener, since the activity has no field for this
    // view.
    tvGetLoacationView = view;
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
    AddressEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_loacation = null;

    tvGetLoacationView.setOnClickListener(null);
    tvGetLoacationView = null;
  }
}
