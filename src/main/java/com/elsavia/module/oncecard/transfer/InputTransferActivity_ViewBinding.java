/*
 * Connects InputTransferActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's bound fields, and routes clicks on tv_select_card and tv_sure to
 * isClick. unbind undoes all of this: it clears the fields, detaches both click listeners and
 * drops its own references, and it may run only once.
 */
package com.elsavia.module.oncecard.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class InputTransferActivity_ViewBinding implements Unbinder {
  private InputTransferActivity target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131298324;

  private View view2131298393;

  @UiThread
  public InputTransferActivity_ViewBinding(InputTransferActivity target) {
    // With a single argument, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputTransferActivity_ViewBinding(final InputTransferActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted string names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", MaterialEditText.class);
    target.ed_photo = Utils.findRequiredViewAsType(source, R.id.ed_photo, "field 'ed_photo'", MaterialEditText.class);
    target.ed_times = Utils.findRequiredViewAsType(source, R.id.ed_times, "field 'ed_times'", MaterialEditText.class);
    target.ed_device = Utils.findRequiredViewAsType(source, R.id.ed_device, "field 'ed_device'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_card, "method 'isClick'");
    view2131298324 = view;
    // Both buttons share isClick, which tells them apart by view id. The debouncing listener drops
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'isClick'");
    view2131298393 = view;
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
    InputTransferActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ed_name = null;
    target.ed_photo = null;
    target.ed_times = null;
    target.ed_device = null;

    // Each listener is removed before its view reference is dropped, so the view no longer calls
    // back into the activity.
    view2131298324.setOnClickListener(null);
    view2131298324 = null;
    view2131298393.setOnClickListener(null);
    view2131298393 = null;
  }
}
