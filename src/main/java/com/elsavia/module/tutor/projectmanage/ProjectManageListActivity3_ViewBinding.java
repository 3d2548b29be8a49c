/*
 * Binds the project list screen's seven views by id into the activity's fields. It also attaches
 * debounced click listeners to the add button, the done text and the drop-down arrow, each
 * forwarding to the activity's isClick. The layout must already be set, because a missing or
 * wrongly typed view makes the Utils lookups throw. unbind clears the fields and listeners and may
 * be called only once.
 */
package com.elsavia.module.tutor.projectmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class ProjectManageListActivity3_ViewBinding implements Unbinder {
  private ProjectManageListActivity3 target;
  private View llRightImgView;
  private View tvRightTextView;
  private View ivDownView;

  @UiThread
  public ProjectManageListActivity3_ViewBinding(ProjectManageListActivity3 target) {
    // Uses the window's decor view as the search root, so every bound id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectManageListActivity3_ViewBinding(ProjectManageListActivity3 target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view is kept in a field as well as cast into the activity, so unbind can remove its
    // listener later.
    View view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
    target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    llRightImgView = view;
    // The listener is debounced, so a rapid second tap does not fire isClick twice.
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
    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'isClick'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    ivDownView = view;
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
    ProjectManageListActivity3 target = this.target;
    // A second unbind fails fast, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_right_img = null;
    target.tv_right_img = null;
    target.tv_right = null;
    target.my_sliding_tabs = null;
    target.my_viewpager = null;
    target.ivDown = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    llRightImgView.setOnClickListener(null);
    llRightImgView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
  }
}
