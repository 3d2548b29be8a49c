/*
 * Wires ViewPagerPhotoViewActivity2's views with butterknife. The constructor looks up tv_title
 * and tv_save in the source view, which defaults to the window's decor view, stores them in the
 * activity's fields, and sends clicks on tv_save and iv_back to isClick through debouncing
 * listeners. unbind can run once: it clears the target's fields and both click listeners.
 */
package com.elsavia.shared.widget.photoview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class ViewPagerPhotoViewActivity2_ViewBinding implements Unbinder {
  private ViewPagerPhotoViewActivity2 target;

  private View tvSaveView;
  private View ivBackView;

  @UiThread
  public ViewPagerPhotoViewActivity2_ViewBinding(ViewPagerPhotoViewActivity2 target) {
    // Binding against the decor view searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewPagerPhotoViewActivity2_ViewBinding(final ViewPagerPhotoViewActivity2 target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_save is both a bound field and a click source, so its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'isClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'isClick'");
    ivBackView = view;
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
    ViewPagerPhotoViewActivity2 target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_save = null;

    // Removing the listeners drops their references to the activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
