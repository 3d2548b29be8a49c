/*
 * Attaches MyInstrumentListActivity's view fields and click handlers to views found under a root
 * view, and detaches them in unbind. Every click handler calls isClick with the clicked view, and
 * each clickable view is kept in a field so unbind can remove its listener.
 */
package com.elsavia.module.instrument;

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

public class MyInstrumentListActivity_ViewBinding implements Unbinder {
  private MyInstrumentListActivity target;

  private View view2131297908;

  private View view2131297128;

  private View view2131296704;

  private View view2131297583;

  private View view2131296947;

  @UiThread
  public MyInstrumentListActivity_ViewBinding(MyInstrumentListActivity target) {
    // With no root given, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInstrumentListActivity_ViewBinding(final MyInstrumentListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    // tv_clean gets both a field and a click handler, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tv_clean' and method 'isClick'");
    target.tv_clean = Utils.castView(view, R.id.tv_clean, "field 'tv_clean'", TextView.class);
    view2131297908 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap runs isClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
    target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    view2131297128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_right_img = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right_img'", TextView.class);
    // fab, searchTv and iv_scan have no field in the activity; the view is stored here only so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.fab, "method 'isClick'");
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchTv, "method 'isClick'");
    view2131297583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'isClick'");
    view2131296947 = view;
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
    MyInstrumentListActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity release its views; the listeners are removed next so
    // none can call isClick on a finished activity.
    target.tv_title = null;
    target.rv = null;
    target.searchEt = null;
    target.tv_clean = null;
    target.ll_right_img = null;
    target.tv_right_img = null;

    view2131297908.setOnClickListener(null);
    view2131297908 = null;
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131297583.setOnClickListener(null);
    view2131297583 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
  }
}
