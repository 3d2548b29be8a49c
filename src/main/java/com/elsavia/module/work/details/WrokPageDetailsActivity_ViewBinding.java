/*
 * Connects the activity's annotated fields to the views found by id in a root view, and routes
 * clicks on ll_right_img and tv_finish to the activity's isClick through debouncing listeners. The
 * one-argument constructor uses the window's decor view as the root. unbind clears every field and
 * both listeners, and it may run only once.
 */
package com.elsavia.module.work.details;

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

public class WrokPageDetailsActivity_ViewBinding implements Unbinder {
  private WrokPageDetailsActivity target;

  private View llRightImgView;

  private View tvFinishView;

  @UiThread
  public WrokPageDetailsActivity_ViewBinding(WrokPageDetailsActivity target) {
    // The decor view only holds the bound views once setContentView has run, so binding must come
    // after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrokPageDetailsActivity_ViewBinding(final WrokPageDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is missing from the root or has the wrong type;
    // the description string names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
    target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    // Kept so unbind can remove the listener after the activity field has been set to null.
    llRightImgView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap cannot send two early-end
    // requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_joinnunber = Utils.findRequiredViewAsType(source, R.id.tv_joinnunber, "field 'tv_joinnunber'", TextView.class);
    target.tv_2_1 = Utils.findRequiredViewAsType(source, R.id.tv_2_1, "field 'tv_2_1'", TextView.class);
    target.tv_3_1 = Utils.findRequiredViewAsType(source, R.id.tv_3_1, "field 'tv_3_1'", TextView.class);
    target.tv_4_1 = Utils.findRequiredViewAsType(source, R.id.tv_4_1, "field 'tv_4_1'", TextView.class);
    target.tv_5_1 = Utils.findRequiredViewAsType(source, R.id.tv_5_1, "field 'tv_5_1'", TextView.class);
    target.tv_ac_title = Utils.findRequiredViewAsType(source, R.id.tv_ac_title, "field 'tv_ac_title'", TextView.class);
    target.tv_originalPrice = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice, "field 'tv_originalPrice'", TextView.class);
    target.tv_minimumPrice = Utils.findRequiredViewAsType(source, R.id.tv_minimumPrice, "field 'tv_minimumPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'isClick'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll_5'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrokPageDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.ll_right_img = null;
    target.tv_joinnunber = null;
    target.tv_2_1 = null;
    target.tv_3_1 = null;
    target.tv_4_1 = null;
    target.tv_5_1 = null;
    target.tv_ac_title = null;
    target.tv_originalPrice = null;
    target.tv_minimumPrice = null;
    target.tv_finish = null;
    target.rv = null;
    target.ll_5 = null;

    // The listeners are removed through the saved views, since the matching activity fields were
    // already set to null above.
    llRightImgView.setOnClickListener(null);
    llRightImgView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
