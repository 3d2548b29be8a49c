/*
 * Binds the detail screen's header image, back icon, share row and seven text views to
 * FindTalenterDetailActivity, and gives only the back icon a click handler, which calls
 * onViewClicked. Each id must exist in the layout or binding fails at construction. unbind nulls
 * every field and detaches the one listener, and it may run only once.
 */
package com.elsavia.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class FindTalenterDetailActivity_ViewBinding implements Unbinder {
  private FindTalenterDetailActivity target;

  /**
   * Holds the back icon so unbind can remove the listener it set.
   */
  private View viewIvBack;

  @UiThread
  public FindTalenterDetailActivity_ViewBinding(FindTalenterDetailActivity target) {
    // Uses the window's decor view as the root that the ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindTalenterDetailActivity_ViewBinding(final FindTalenterDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // Debounced: further clicks that arrive before the listener re-enables itself on the main
    // thread are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_right_share is bound but gets no listener, so tapping it does nothing through this
    // binding.
    target.ll_right_share = Utils.findRequiredViewAsType(source, R.id.ll_right_share, "field 'll_right_share'", LinearLayout.class);
    target.tv_teacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacherName, "field 'tv_teacherName'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_teacherLevel = Utils.findRequiredViewAsType(source, R.id.tv_teacherLevel, "field 'tv_teacherLevel'", TextView.class);
    target.tv_obtainTime = Utils.findRequiredViewAsType(source, R.id.tv_obtainTime, "field 'tv_obtainTime'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_teacherDesc = Utils.findRequiredViewAsType(source, R.id.tv_teacherDesc, "field 'tv_teacherDesc'", TextView.class);
    target.tv_want = Utils.findRequiredViewAsType(source, R.id.tv_want, "field 'tv_want'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindTalenterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.iv_top = null;
    target.iv_back = null;
    target.ll_right_share = null;
    target.tv_teacherName = null;
    target.tv_address = null;
    target.tv_teacherLevel = null;
    target.tv_obtainTime = null;
    target.tv_create_time = null;
    target.tv_teacherDesc = null;
    target.tv_want = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
