/*
 * Binds seven views of AppointmentListActivity into its fields and sends clicks on tv_sure and
 * ll_right_img to its isClick(View), the same ids as its @OnClick annotation. The one-argument
 * constructor searches the window's decor view. unbind nulls the fields, removes both listeners
 * and throws if it is called again.
 */
package com.elsavia.module.view.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class AppointmentListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the binding as cleared.
   */
  private AppointmentListActivity target;

  /**
   * Held only so unbind can remove the click listener after the activity's field is nulled.
   */
  private View tvSureView;

  private View llRightImgView;

  @UiThread
  public AppointmentListActivity_ViewBinding(AppointmentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentListActivity_ViewBinding(final AppointmentListActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
    View view;
    // Looked up once as a View, because the same view serves as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'isClick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.et_select = Utils.findRequiredViewAsType(source, R.id.et_select, "field 'et_select'", EditText.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right'", TextView.class);
    // Absence of this id makes the binding throw, with the quoted description in the error.
    view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
    target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    llRightImgView = view;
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
    AppointmentListActivity target = this.target;
    // A second unbind fails here instead of dereferencing listener views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.my_viewpager = null;
    target.my_sliding_tabs = null;
    target.tv_sure = null;
    target.et_select = null;
    target.tv_right = null;
    target.ll_right_img = null;

    // The listeners capture the activity, so removing them stops late clicks reaching it and
    // releases the reference.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    llRightImgView.setOnClickListener(null);
    llRightImgView = null;
  }
}
