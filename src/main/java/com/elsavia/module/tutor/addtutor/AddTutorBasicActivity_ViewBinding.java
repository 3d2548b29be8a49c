/*
 * Wires AddTutorBasicActivity's annotated fields and its isClick handler to views found under a
 * root, and undoes this in unbind. tv_right_text and person_head both forward clicks to isClick
 * through a debouncing listener. Each of them is also kept in a field here so unbind can detach
 * its listener. The one-argument constructor uses the window's decor view as the root, so the
 * content view must already be set or the required lookups fail.
 */
package com.elsavia.module.tutor.addtutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class AddTutorBasicActivity_ViewBinding implements Unbinder {
  private AddTutorBasicActivity target;

  private View view2131298308;

  private View view2131297281;

  @UiThread
  public AddTutorBasicActivity_ViewBinding(AddTutorBasicActivity target) {
    // Uses the activity's decor view as the root so every view set by setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTutorBasicActivity_ViewBinding(final AddTutorBasicActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // findRequiredView throws when the id is absent; the description string only shapes that error
    // message and names both the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view2131298308 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on "next" does not open
    // two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_head, "field 'person_head' and method 'isClick'");
    target.person_head = Utils.castView(view, R.id.person_head, "field 'person_head'", ImageView.class);
    view2131297281 = view;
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
    AddTutorBasicActivity target = this.target;
    // Clearing target first makes a second unbind call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right_text = null;
    target.person_head = null;

    // Listeners are removed before the references are dropped, so the views stop holding callbacks
    // into the activity.
    view2131298308.setOnClickListener(null);
    view2131298308 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
  }
}
