/*
 * Connects Password_LoginActivity to its layout. It looks up iv_icon_psw and attaches debouncing
 * click listeners to the settled, agreement and help text views, each calling buttonClick with the
 * clicked view cast to TextView. unbind reverses this by clearing the image field and removing
 * each listener, and it may run only once.
 */
package com.elsavia.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class Password_LoginActivity_ViewBinding implements Unbinder {
  private Password_LoginActivity target;

  /**
   * Each bound view is kept in its own field so that unbind can detach its listener.
   */
  private View view2131298340;

  private View view2131298494;

  private View view2131298473;

  @UiThread
  public Password_LoginActivity_ViewBinding(Password_LoginActivity target) {
    // Uses the window's decor view as the search root, so every id must be found in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Password_LoginActivity_ViewBinding(final Password_LoginActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with the quoted description if the id is missing from the layout.
    target.iv_icon_psw = Utils.findRequiredViewAsType(source, R.id.iv_icon_psw, "field 'iv_icon_psw'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_settled, "method 'buttonClick'");
    view2131298340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(Utils.castParam(p0, "doClick", 0, "buttonClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'buttonClick'");
    view2131298494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(Utils.castParam(p0, "doClick", 0, "buttonClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_usehelp, "method 'buttonClick'");
    view2131298473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(Utils.castParam(p0, "doClick", 0, "buttonClick", 0, TextView.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Password_LoginActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon_psw = null;

    view2131298340.setOnClickListener(null);
    view2131298340 = null;
    view2131298494.setOnClickListener(null);
    view2131298494 = null;
    view2131298473.setOnClickListener(null);
    view2131298473 = null;
  }
}
