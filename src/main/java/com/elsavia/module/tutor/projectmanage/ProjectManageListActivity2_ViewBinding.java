/*
 * Finds the activity's annotated views by id under a root view, assigns them to its fields, and
 * routes clicks on the right-hand menu area, the done text and the dropdown arrow to its isClick
 * method. Every lookup is required, so construction must happen after the content view exists.
 * unbind clears the fields and listeners and may be called only once.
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

public class ProjectManageListActivity2_ViewBinding implements Unbinder {
  private ProjectManageListActivity2 target;

  private View llRightImgView;
  private View tvRightTextView;
  private View ivDownView;

  @UiThread
  public ProjectManageListActivity2_ViewBinding(ProjectManageListActivity2 target) {
    // Searches from the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectManageListActivity2_ViewBinding(final ProjectManageListActivity2 target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing, and names the field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
    target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    // Kept so that unbind can detach the listener later.
    llRightImgView = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished,
    // so a fast double tap opens one menu or finishes only once.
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
    ProjectManageListActivity2 target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_right_img = null;
    target.tv_right_img = null;
    target.tv_right = null;
    target.my_sliding_tabs = null;
    target.my_viewpager = null;
    target.ivDown = null;

    // Removing the listeners drops their references to the activity.
    llRightImgView.setOnClickListener(null);
    llRightImgView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
  }
}
