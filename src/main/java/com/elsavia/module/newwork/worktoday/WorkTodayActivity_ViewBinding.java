/*
 * Wires WorkTodayActivity to its layout. The constructor looks up the two TextView fields and five
 * click targets in the source view, and hands every click on those five to target.isClick through
 * a DebouncingOnClickListener. Each click view is kept in its own field so that unbind can detach
 * its listener. unbind also clears the activity's fields and works only once per binding.
 */
package com.elsavia.module.newwork.worktoday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class WorkTodayActivity_ViewBinding implements Unbinder {
  private WorkTodayActivity target;

  private View view2131296734;

  private View view2131297112;

  private View view2131296735;

  private View view2131296848;

  private View view2131296732;

  @UiThread
  public WorkTodayActivity_ViewBinding(WorkTodayActivity target) {
    // With no explicit source view, the activity window's decor view is the root searched for
    // every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkTodayActivity_ViewBinding(final WorkTodayActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is absent or the view has another type; the quoted
    // string names the field or method in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_select_dept = Utils.findRequiredViewAsType(source, R.id.tv_select_dept, "field 'tv_select_dept'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_select, "method 'isClick'");
    view2131296734 = view;
    // Debouncing drops a second click that arrives before the first one has been dispatched, so a
    // double tap does not run isClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_date, "method 'isClick'");
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_set_goal, "method 'isClick'");
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'isClick'");
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_more, "method 'isClick'");
    view2131296732 = view;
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
    WorkTodayActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_select_dept = null;

    // Removing each listener breaks the reference from the view to the anonymous listener that
    // holds target, so the views no longer keep the activity reachable.
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
  }
}
