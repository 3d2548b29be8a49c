/*
 * Connects the add-product activity to its layout. The constructor looks up each required view,
 * stores it in the activity's fields and routes clicks on five views to isClick; unbind later
 * clears those fields and listeners. Lookups go through ButterKnife's Utils, which fails with the
 * given description when a required view is missing or of the wrong type. The click views are kept
 * in fields so that unbind can detach their listeners. Bind once before use, and unbind at most
 * once afterwards.
 */
package com.elsavia.module.tutor.projectmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class ProjectManageAddProActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already released.
   */
  private ProjectManageAddProActivity target;

  /**
   * Kept for unbind to detach: tv_right_text here, then tv_preview and the three template buttons
   * in the fields below.
   */
  private View view2131298308;

  private View view2131298264;

  private View view2131298062;

  private View view2131298063;

  private View view2131298064;

  @UiThread
  public ProjectManageAddProActivity_ViewBinding(ProjectManageAddProActivity target) {
    // Binds against the window's decor view, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectManageAddProActivity_ViewBinding(final ProjectManageAddProActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // This view both fills a field and takes a click handler. It is found once and then cast, and
    // the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    view2131298308 = view;
    // The debouncing listener filters rapid repeat clicks before they reach isClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.ed_pro_name = Utils.findRequiredViewAsType(source, R.id.ed_pro_name, "field 'ed_pro_name'", EditText.class);
    target.ed_member_price = Utils.findRequiredViewAsType(source, R.id.ed_member_price, "field 'ed_member_price'", EditText.class);
    target.ed_retail_price = Utils.findRequiredViewAsType(source, R.id.ed_retail_price, "field 'ed_retail_price'", EditText.class);
    target.ed_repertory = Utils.findRequiredViewAsType(source, R.id.ed_repertory, "field 'ed_repertory'", EditText.class);
    target.default_check = Utils.findRequiredViewAsType(source, R.id.default_check, "field 'default_check'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    // tv_preview has no field, only a click route, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.tv_preview, "method 'isClick'");
    view2131298264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_formwork1, "method 'isClick'");
    view2131298062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_formwork2, "method 'isClick'");
    view2131298063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_formwork3, "method 'isClick'");
    view2131298064 = view;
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
    ProjectManageAddProActivity target = this.target;
    // A second unbind throws instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right_text = null;
    target.ed_pro_name = null;
    target.ed_member_price = null;
    target.ed_retail_price = null;
    target.ed_repertory = null;
    target.default_check = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds a reference
    // to the activity.
    view2131298308.setOnClickListener(null);
    view2131298308 = null;
    view2131298264.setOnClickListener(null);
    view2131298264 = null;
    view2131298062.setOnClickListener(null);
    view2131298062 = null;
    view2131298063.setOnClickListener(null);
    view2131298063 = null;
    view2131298064.setOnClickListener(null);
    view2131298064 = null;
  }
}
