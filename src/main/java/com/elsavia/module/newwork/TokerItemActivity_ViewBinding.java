/*
 * Binds TokerItemActivity's title, right-text and right-container views, attaches a debounced
 * listener on the container that calls isClick, and clears everything in unbind. The container is
 * also kept in llRightImgView, so its listener can be removed after the target fields are nulled.
 */
package com.elsavia.module.newwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class TokerItemActivity_ViewBinding implements Unbinder {
  private TokerItemActivity target;

  private View llRightImgView;

  @UiThread
  public TokerItemActivity_ViewBinding(TokerItemActivity target) {
    // Uses the window decor view as the search root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TokerItemActivity_ViewBinding(final TokerItemActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right'", TextView.class);
    // This view is both stored on the target and clickable, which is why the description names a
    // field and a method.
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
    TokerItemActivity target = this.target;
    // The first call clears target, so any repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.ll_right_img = null;

    llRightImgView.setOnClickListener(null);
    llRightImgView = null;
  }
}
