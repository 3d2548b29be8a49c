/*
 * Connects FamousteacherListFragment's tv_view field to its layout view and disconnects it again.
 * The constructor looks up the view inside source and assigns it to the target field. unbind nulls
 * both the field and the stored target.
 */
package com.elsavia.module.knowledge.home.famous;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsavia.R;

public class FamousteacherListFragment_ViewBinding implements Unbinder {
  private FamousteacherListFragment target;

  @UiThread
  public FamousteacherListFragment_ViewBinding(FamousteacherListFragment target, View source) {
    this.target = target;

    // Throws if source has no tv_view or that view is not a TextView, and the error message names
    // the field.
    target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousteacherListFragment target = this.target;
    // target is nulled on the first unbind, so a second unbind always throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_view = null;
  }
}
