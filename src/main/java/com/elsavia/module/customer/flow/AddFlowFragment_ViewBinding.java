/*
 * Connects AddFlowFragment's three view fields and its two click targets to views found by id in
 * the given root, and undoes all of it in unbind.
 */
package com.elsavia.module.customer.flow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class AddFlowFragment_ViewBinding implements Unbinder {
  private AddFlowFragment target;

  private View tvSaveView;
  private View tvAddView;

  @UiThread
  public AddFlowFragment_ViewBinding(final AddFlowFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and quotes
    // the field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_flow_content = Utils.findRequiredViewAsType(source, R.id.tv_flow_content, "field 'tv_flow_content'", EditText.class);
    target.ed_add = Utils.findRequiredViewAsType(source, R.id.ed_add, "field 'ed_add'", EditText.class);
    // Both tv_save and tv_add route to isClick, which tells them apart by view id; the debouncing
    // listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'isClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'isClick'");
    tvAddView = view;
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
    AddFlowFragment target = this.target;
    // unbind may run only once, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_flow_content = null;
    target.ed_add = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
