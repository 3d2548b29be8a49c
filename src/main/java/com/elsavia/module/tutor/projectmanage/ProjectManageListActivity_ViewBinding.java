/*
 * Binds ProjectManageListActivity's title, two RecyclerViews (rv and rv_left), add button and done
 * text by id. Debounced clicks on the add button and the done text are forwarded to its isClick
 * method. The Utils lookups throw if a view is missing or has the wrong type. unbind nulls every
 * bound field and removes both click listeners, and calling it again throws IllegalStateException.
 */
package com.elsavia.module.tutor.projectmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class ProjectManageListActivity_ViewBinding implements Unbinder {
  private ProjectManageListActivity target;

  private View llRightImgView;

  private View tvRightTextView;

  @UiThread
  public ProjectManageListActivity_ViewBinding(ProjectManageListActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectManageListActivity_ViewBinding(ProjectManageListActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
    target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    // Kept so unbind can detach this listener.
    llRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_right_img = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right_img'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right' and method 'isClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right_text, "field 'tv_right'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rv_left'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectManageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeated unbind fail.
    this.target = null;

    target.tv_title = null;
    target.rv = null;
    target.ll_right_img = null;
    target.tv_right_img = null;
    target.tv_right = null;
    target.rv_left = null;

    // Detaching the listeners drops the views' references to the activity.
    llRightImgView.setOnClickListener(null);
    llRightImgView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
  }
}
