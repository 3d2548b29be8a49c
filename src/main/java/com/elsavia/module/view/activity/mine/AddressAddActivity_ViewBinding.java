/*
 * Connects AddressAddActivity's annotated fields and click handler to views found under a root
 * view, which defaults to the window's decor view. The findRequired helpers throw if a view is
 * missing or has the wrong type. Clicks on et_region, tv_del, tv_getLoacation and operation all go
 * to isClick through DebouncingOnClickListener, which drops rapid repeat clicks. unbind nulls the
 * bound fields and detaches every listener, and it can succeed only once.
 */
package com.elsavia.module.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class AddressAddActivity_ViewBinding implements Unbinder {
  private AddressAddActivity target;

  private View etRegionView;

  private View tvDelView;

  private View tvGetLoacationView;

  private View operationView;

  @UiThread
  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // et_region is both a bound field and a click source, so one lookup serves both and the view
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.et_region, "field 'et_region' and method 'isClick'");
    target.et_region = Utils.castView(view, R.id.et_region, "field 'et_region'", TextView.class);
    etRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.rl_state = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rl_state'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'isClick'");
    target.tv_del = Utils.castView(view, R.id.tv_del, "field 'tv_del'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // tv_getLoacation and operation have no field in the activity. Their views are kept here only
    // so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_getLoacation, "method 'isClick'");
    tvGetLoacationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.operation, "method 'isClick'");
    operationView = view;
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
    AddressAddActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_region = null;
    target.rl_state = null;
    target.tv_del = null;

    etRegionView.setOnClickListener(null);
    etRegionView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvGetLoacationView.setOnClickListener(null);
    tvGetLoacationView = null;
    operationView.setOnClickListener(null);
    operationView = null;
  }
}
