/*
 * Binds ReviseActivity's title and password-icon views and sends clicks on the ll_check view to
 * its isClick method through a debouncing listener, which drops rapid repeated taps. The
 * one-argument constructor binds against the activity's decor view. unbind clears the fields and
 * the listener and may run only once.
 */
package com.elsavia.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class ReviseActivity_ViewBinding implements Unbinder {
  private ReviseActivity target;

  private View llCheck;

  @UiThread
  public ReviseActivity_ViewBinding(ReviseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviseActivity_ViewBinding(final ReviseActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_icon_psw = Utils.findRequiredViewAsType(source, R.id.tv_icon_psw, "field 'tv_icon_psw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'isClick'");
    llCheck = view;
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
    ReviseActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_icon_psw = null;

    llCheck.setOnClickListener(null);
    llCheck = null;
  }
}
