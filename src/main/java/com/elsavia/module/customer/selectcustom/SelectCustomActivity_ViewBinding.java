/*
 * Binds SelectCustomActivity's views to its fields and routes clicks on searchTv, tv_right_text,
 * tv_commit and ll_select to isClick. Every lookup is required, so a layout missing one of these
 * ids fails at bind time, with the field or method name in the message. The four clicked views are
 * kept in fields so that unbind can remove their listeners, and unbind clears every field that was
 * set.
 */
package com.elsavia.module.customer.selectcustom;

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

public class SelectCustomActivity_ViewBinding implements Unbinder {
  private SelectCustomActivity target;

  private View view2131297583;

  private View view2131297932;

  private View view2131297135;

  private View view2131298308;

  @UiThread
  public SelectCustomActivity_ViewBinding(SelectCustomActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCustomActivity_ViewBinding(final SelectCustomActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    // tv_right_text is both a bound field and a click target, so it is looked up once, cast to
    // TextView, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view2131298308 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled on the
    // main thread, so a quick double tap does not run isClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_select_count = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tv_select_count'", TextView.class);
    target.tv_all_select = Utils.findRequiredViewAsType(source, R.id.tv_all_select, "field 'tv_all_select'", TextView.class);
    target.tv_bottom_line = Utils.findRequiredViewAsType(source, R.id.tv_bottom_line, "field 'tv_bottom_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.searchTv, "method 'isClick'");
    view2131297583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "method 'isClick'");
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'isClick'");
    view2131297932 = view;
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
    SelectCustomActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv = null;
    target.searchEt = null;
    target.tv_right_text = null;
    target.ll_bottom = null;
    target.tv_select_count = null;
    target.tv_all_select = null;
    target.tv_bottom_line = null;

    // Removing each listener drops its reference to the activity, so the views no longer call
    // isClick after unbinding.
    view2131297583.setOnClickListener(null);
    view2131297583 = null;
    view2131297932.setOnClickListener(null);
    view2131297932 = null;
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
    view2131298308.setOnClickListener(null);
    view2131298308 = null;
  }
}
