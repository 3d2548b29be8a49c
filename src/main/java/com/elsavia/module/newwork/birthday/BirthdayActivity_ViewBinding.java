/*
 * Connects BirthdayActivity's annotated fields to views in its layout. Clicks on the right header
 * area, the clear button and the search button are sent to isClick. Every lookup is required and
 * fails when its view is absent, so the layout must already be set when the binding is built.
 * unbind undoes all of this and may run only once.
 */
package com.elsavia.module.newwork.birthday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class BirthdayActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private BirthdayActivity target;

  /**
   * Views carrying a click listener, kept only so unbind can detach those listeners.
   */
  private View view2131297583;

  private View view2131297128;

  private View view2131297908;

  @UiThread
  public BirthdayActivity_ViewBinding(BirthdayActivity target) {
    // Uses the window's decor view as the search root, since it contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BirthdayActivity_ViewBinding(final BirthdayActivity target, View source) {
    this.target = target;

    View view;
    target.tv_right_img = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right_img'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
    target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    view2131297128 = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before calling
    // isClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tv_clean' and method 'isClick'");
    target.tv_clean = Utils.castView(view, R.id.tv_clean, "field 'tv_clean'", TextView.class);
    view2131297908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // searchTv is bound only for its click handler and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.searchTv, "method 'isClick'");
    view2131297583 = view;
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
    BirthdayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so any later unbind call fails the check above.
    this.target = null;

    target.tv_right_img = null;
    target.tv_title = null;
    target.ll_right_img = null;
    target.rv = null;
    target.searchEt = null;
    target.tv_clean = null;

    // Detaching the listeners drops the references they hold to the activity.
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131297908.setOnClickListener(null);
    view2131297908 = null;
    view2131297583.setOnClickListener(null);
    view2131297583 = null;
  }
}
