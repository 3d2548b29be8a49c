/*
 * Wires DemandTestContentActivity's annotated view fields and its isClick handler to views found
 * under a given root, and detaches them again in unbind. The one-argument constructor uses the
 * window's decor view as that root. ButterKnife's findRequired helpers throw if a view is missing
 * or of the wrong type. Clicks on tv_cash go through DebouncingOnClickListener, which ignores
 * rapid repeat taps.
 */
package com.elsavia.module.customer.demand.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class DemandTestContentActivity_ViewBinding implements Unbinder {
  private DemandTestContentActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View view2131297891;

  @UiThread
  public DemandTestContentActivity_ViewBinding(DemandTestContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandTestContentActivity_ViewBinding(final DemandTestContentActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_top = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rv_top'", RecyclerView.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash, "method 'isClick'");
    view2131297891 = view;
    // Forwards the debounced click to the activity's isClick.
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
    DemandTestContentActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_top = null;
    target.rv_content = null;

    view2131297891.setOnClickListener(null);
    view2131297891 = null;
  }
}
