/*
 * Finds the four annotated views of AddTutorServiceActivity by id and assigns them to its fields.
 * It also routes include_add clicks to isClick through a debouncing listener, and unbind undoes
 * all of this. Every lookup is required, so a missing id or a wrong view type fails while the
 * binding is being built.
 */
package com.elsavia.module.tutor.addtutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AddTutorServiceActivity_ViewBinding implements Unbinder {
  private AddTutorServiceActivity target;

  private View includeAddView;

  @UiThread
  public AddTutorServiceActivity_ViewBinding(AddTutorServiceActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTutorServiceActivity_ViewBinding(final AddTutorServiceActivity target, View source) {
    this.target = target;

    View view;
    target.tv_top_name = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tv_top_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.include_add, "method 'isClick'");
    includeAddView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a fast double
    // tap calls isClick only once.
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
    AddTutorServiceActivity target = this.target;
    // Nulling target first makes a second unbind throw. The fields and the click listener are then
    // released so they no longer hold the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_name = null;
    target.tv_title = null;
    target.tv_right_text = null;
    target.rv = null;

    includeAddView.setOnClickListener(null);
    includeAddView = null;
  }
}
