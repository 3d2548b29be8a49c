/*
 * Looks up CouponIndexActivity's views by id under a root view, stores them in the activity's
 * fields, and routes clicks on searchTv and ll_right_img to isClick; unbind undoes both. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set.
 */
package com.elsavia.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class CouponIndexActivity_ViewBinding implements Unbinder {
  private CouponIndexActivity target;

  private View searchTvView;

  private View llRightImgView;

  @UiThread
  public CouponIndexActivity_ViewBinding(CouponIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponIndexActivity_ViewBinding(final CouponIndexActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field when the id is absent from
    // the layout or the view has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'isClick'");
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", TextView.class);
    // Kept here so unbind can still detach the listener after the activity's field has been
    // cleared.
    searchTvView = view;
    // The debouncing listener drops further taps until the first has been dispatched, so a quick
    // double tap does not run isClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_img, "field 'll_right_img' and method 'isClick'");
    target.ll_right_img = Utils.castView(view, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
    llRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_right_img = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right_img'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponIndexActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv = null;
    target.editText = null;
    target.searchTv = null;
    target.ll_right_img = null;
    target.tv_right_img = null;

    searchTvView.setOnClickListener(null);
    searchTvView = null;
    llRightImgView.setOnClickListener(null);
    llRightImgView = null;
  }
}
