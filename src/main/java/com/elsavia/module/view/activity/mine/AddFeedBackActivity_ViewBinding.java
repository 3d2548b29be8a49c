/*
 * Connects AddFeedBackActivity's widgets to its layout and disconnects them later. The constructor
 * finds each required view by id under the given root, assigns the five widget fields, and
 * attaches debouncing click listeners to tv_save and tv_add that both call isClick. unbind clears
 * the fields and listeners and may run only once; a second call throws.
 */
package com.elsavia.module.view.activity.mine;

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

public class AddFeedBackActivity_ViewBinding implements Unbinder {
  private AddFeedBackActivity target;

  private View tvSaveView;
  private View tvAddView;

  @UiThread
  public AddFeedBackActivity_ViewBinding(AddFeedBackActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFeedBackActivity_ViewBinding(final AddFeedBackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when a view is missing or has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_flow_content = Utils.findRequiredViewAsType(source, R.id.tv_flow_content, "field 'tv_flow_content'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ed_add = Utils.findRequiredViewAsType(source, R.id.ed_add, "field 'ed_add'", EditText.class);
    target.tv_plant_date = Utils.findRequiredViewAsType(source, R.id.tv_plant_date, "field 'tv_plant_date'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'isClick'");
    // The click views are kept so that unbind can detach their listeners.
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
    AddFeedBackActivity target = this.target;
    // target doubles as the bound flag, and null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_flow_content = null;
    target.tv_title = null;
    target.ed_add = null;
    target.tv_plant_date = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
