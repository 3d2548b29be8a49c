/*
 * Connects SettledCodeActivity's two view fields and its isClick handler to views in the layout,
 * and later removes that connection. The constructor looks up the title and invite views by id and
 * assigns them to the activity. It then attaches a debouncing listener to each of the three
 * clickable views, and each listener routes to isClick. Each clickable view is kept in a field so
 * unbind can detach it. unbind clears all these references and may succeed only once.
 */
package com.elsavia.module.user.settled;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class SettledCodeActivity_ViewBinding implements Unbinder {
  private SettledCodeActivity target;

  private View view7f0a0181;

  private View view7f0a0432;

  private View view7f0a0434;

  @UiThread
  public SettledCodeActivity_ViewBinding(SettledCodeActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettledCodeActivity_ViewBinding(final SettledCodeActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is absent or has the wrong type, naming the field or
    // method in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ed_invite = Utils.findRequiredViewAsType(source, R.id.ed_invite, "field 'ed_invite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fl_scan, "method 'isClick'");
    view7f0a0181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'isClick'");
    view7f0a0432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nocode, "method 'isClick'");
    view7f0a0434 = view;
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
    SettledCodeActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ed_invite = null;

    // Detaching the listeners drops their captured reference to the activity held by these views.
    view7f0a0181.setOnClickListener(null);
    view7f0a0181 = null;
    view7f0a0432.setOnClickListener(null);
    view7f0a0432 = null;
    view7f0a0434.setOnClickListener(null);
    view7f0a0434 = null;
  }
}
