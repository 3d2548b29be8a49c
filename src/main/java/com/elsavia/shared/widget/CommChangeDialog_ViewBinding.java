/*
 * Connects the three menu views of CommChangeDialog to its isClick handler, and later detaches
 * them. The one-argument constructor searches the dialog window's decor view, so the dialog's
 * content must already be set when it runs. unbind may run once; a second call throws.
 */
package com.elsavia.shared.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class CommChangeDialog_ViewBinding implements Unbinder {
  /**
   * A null target marks bindings that have already been cleared; unbind checks this.
   */
  private CommChangeDialog target;

  private View changeNameView;
  private View changePhotoView;
  private View cancelView;

  @UiThread
  public CommChangeDialog_ViewBinding(CommChangeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommChangeDialog_ViewBinding(CommChangeDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source. The quoted text names the handler in that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_change_name, "method 'isClick'");
    changeNameView = view;
    // The debouncing listener collapses rapid repeated taps into a single isClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_photo, "method 'isClick'");
    changePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'isClick'");
    cancelView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners releases the anonymous classes, which capture the dialog.
    changeNameView.setOnClickListener(null);
    changeNameView = null;
    changePhotoView.setOnClickListener(null);
    changePhotoView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
