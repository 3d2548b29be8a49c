/*
 * Looks up the views of EmployeeOfCustomerActivity under a root view and stores them in its
 * fields. Clicks on tv_right_text, tv_clean and searchTv are sent to the activity's isClick.
 * unbind reverses all of this and may be called only once.
 */
package com.elsavia.module.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class EmployeeOfCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and null means the bindings are cleared.
   */
  private EmployeeOfCustomerActivity target;

  private View tvRightTextView;

  private View tvCleanView;

  private View searchTvView;

  @UiThread
  public EmployeeOfCustomerActivity_ViewBinding(EmployeeOfCustomerActivity target) {
    // The decor view is the root of the activity's window, so it contains every id in the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeOfCustomerActivity_ViewBinding(final EmployeeOfCustomerActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view with id tv_right_text fills the field named tv_right. The same instance also gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right' and method 'isClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right_text, "field 'tv_right'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tv_clean' and method 'isClick'");
    target.tv_clean = Utils.castView(view, R.id.tv_clean, "field 'tv_clean'", TextView.class);
    tvCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // searchTv has no activity field. It is stored here only so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.searchTv, "method 'isClick'");
    searchTvView = view;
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
    EmployeeOfCustomerActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tv_title = null;
    target.tv_right = null;
    target.searchEt = null;
    target.tv_clean = null;

    // Each listener holds the activity until it is removed here.
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
