/*
 * Connects PersonSetActivity's tv_title and tv_right_text to views found in a source view, and
 * sends clicks on the right text to isClick through ButterKnife's DebouncingOnClickListener.
 * unbind clears those fields and the listener.
 */
package com.elsavia.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class PersonSetActivity_ViewBinding implements Unbinder {
  private PersonSetActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131298308;

  @UiThread
  public PersonSetActivity_ViewBinding(PersonSetActivity target) {
    // The window's decor view is the root searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonSetActivity_ViewBinding(final PersonSetActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view2131298308 = view;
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
    PersonSetActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right_text = null;

    view2131298308.setOnClickListener(null);
    view2131298308 = null;
  }
}
