/*
 * Wires CardTemplaDetailActivity's fourteen bound view fields to the views in its layout.
 * Debounced clicks on tv_finish and ll_right_img both go to isClick, which tells them apart by
 * view id. The one-argument constructor searches from the window's decor view, so setContentView
 * must already have run. Each lookup throws if the view is missing or is not the expected type.
 * unbind nulls every field, detaches both listeners and throws if called a second time.
 */
package com.elsavia.module.managementcard.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class CardTemplaDetailActivity_ViewBinding implements Unbinder {
  private CardTemplaDetailActivity target;

  /**
   * The two clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields are cleared.
   */
  private View tvFinishView;

  private View llRightImgView;

  @UiThread
  public CardTemplaDetailActivity_ViewBinding(CardTemplaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardTemplaDetailActivity_ViewBinding(final CardTemplaDetailActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_joinnunber = Utils.findRequiredViewAsType(source, R.id.tv_joinnunber, "field 'tv_joinnunber'", TextView.class);
    target.tv_2_1 = Utils.findRequiredViewAsType(source, R.id.tv_2_1, "field 'tv_2_1'", TextView.class);
    target.tv_3_1 = Utils.findRequiredViewAsType(source, R.id.tv_3_1, "field 'tv_3_1'", TextView.class);
    View view;
    // A single lookup serves both the field and the click binding. The description names both uses
    // so a missing view is reported for each.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'isClick'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    tvFinishView = view;
    // The listener drops a tap that arrives before the previous one has been dispatched, so a
    // double tap cannot send two update or insert requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_5_1 = Utils.findRequiredViewAsType(source, R.id.tv_5_1, "field 'tv_5_1'", TextView.class);
    target.tv_4_1 = Utils.findRequiredViewAsType(source, R.id.tv_4_1, "field 'tv_4_1'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // Same pattern as tv_finish: one lookup, a cast for the field, and a debounced listener
    // calling isClick.
    view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
    target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    llRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.ll_4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll_4'", LinearLayout.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_shu_1 = Utils.findRequiredViewAsType(source, R.id.tv_shu_1, "field 'tv_shu_1'", TextView.class);
    target.tv_come_1 = Utils.findRequiredViewAsType(source, R.id.tv_come_1, "field 'tv_come_1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and cleared first, so a repeated unbind fails fast on the
    // null check.
    CardTemplaDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_joinnunber = null;
    target.tv_2_1 = null;
    target.tv_3_1 = null;
    target.tv_finish = null;
    target.tv_5_1 = null;
    target.tv_4_1 = null;
    target.tv_name = null;
    target.tv_type = null;
    target.ll_right_img = null;
    target.ll_4 = null;
    target.tv_5 = null;
    target.tv_shu_1 = null;
    target.tv_come_1 = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which is
    // only reachable through them once target is null.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    llRightImgView.setOnClickListener(null);
    llRightImgView = null;
  }
}
