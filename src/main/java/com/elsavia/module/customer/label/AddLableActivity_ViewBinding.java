/*
 * Connects AddLableActivity's annotated fields to views found by id under a root view, and sends
 * clicks on the right title text and on the add icon to isClick. The required lookups throw if a
 * view is missing or of the wrong type. Clicks go through DebouncingOnClickListener, so rapid
 * repeats are dropped. unbind clears the fields and listeners.
 */
package com.elsavia.module.customer.label;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AddLableActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private AddLableActivity target;

  /**
   * Kept so unbind can detach the right-text click listener.
   */
  private View view2131298308;

  private View view2131296848;

  @UiThread
  public AddLableActivity_ViewBinding(AddLableActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLableActivity_ViewBinding(final AddLableActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_lable_name = Utils.findRequiredViewAsType(source, R.id.et_lable_name, "field 'et_lable_name'", EditText.class);
    // This view is both stored in a field and given a click handler.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view2131298308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeMenuRecyclerView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // The add icon has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'isClick'");
    view2131296848 = view;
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
    AddLableActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_lable_name = null;
    target.tv_right_text = null;
    target.rv = null;
    target.tv_count = null;

    view2131298308.setOnClickListener(null);
    view2131298308 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
  }
}
