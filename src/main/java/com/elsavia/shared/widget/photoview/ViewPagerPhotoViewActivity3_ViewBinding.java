/*
 * Connects ViewPagerPhotoViewActivity3's title and save views found under a root view, and routes
 * clicks on the save and back views to its isClick method. The one-argument constructor uses the
 * window's decor view as that root. unbind clears the fields and listeners and may run only once
 * per binding.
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

public class ViewPagerPhotoViewActivity3_ViewBinding implements Unbinder {
  private ViewPagerPhotoViewActivity3 target;

  private View view2131298316;

  private View view2131296856;

  @UiThread
  public ViewPagerPhotoViewActivity3_ViewBinding(ViewPagerPhotoViewActivity3 target) {
    // Delegates to the two-argument constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewPagerPhotoViewActivity3_ViewBinding(final ViewPagerPhotoViewActivity3 target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The save view gets both a field and a listener, and it is also kept in view2131298316 so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'isClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    view2131298316 = view;
    // DebouncingOnClickListener passes only the first of rapid repeated clicks on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // The back view gets only a listener; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'isClick'");
    view2131296856 = view;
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
    ViewPagerPhotoViewActivity3 target = this.target;
    // A second call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_save = null;

    view2131298316.setOnClickListener(null);
    view2131298316 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
  }
}
