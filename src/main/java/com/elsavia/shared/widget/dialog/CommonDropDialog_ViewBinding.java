/*
 * Connects CommonDropDialog's annotated fields and its isClick handler to views in the dialog's
 * layout, and unbind undoes those links. The constructor looks up each id under the source view
 * and throws when a required view is missing. It wires every option row and the cancel view to a
 * debouncing listener that forwards to isClick. ButterKnife.bind(this) in the dialog's onCreate
 * reaches this class.
 */
package com.elsavia.shared.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class CommonDropDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the binding as already released.
   */
  private CommonDropDialog target;

  /**
   * The click-wired views are kept so that unbind can detach their listeners. tv_cancle has no
   * field on the dialog, so viewTvCancle is its only reference.
   */
  private View viewDialogInfo1;

  private View viewDialogInfo2;

  private View viewDialogInfo3;

  private View viewDialogInfo4;

  private View viewTvCancle;

  @UiThread
  public CommonDropDialog_ViewBinding(CommonDropDialog target) {
    // Searches from the window's decor view, so setContentView must already have run, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonDropDialog_ViewBinding(final CommonDropDialog target, View source) {
    this.target = target;

    View view;
    target.tv_dialog_title = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tv_dialog_title'", TextView.class);
    // The description names both the field and the method, and it appears in the exception message
    // if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_dialog_info1, "field 'tv_dialog_info1' and method 'isClick'");
    target.tv_dialog_info1 = Utils.castView(view, R.id.tv_dialog_info1, "field 'tv_dialog_info1'", TextView.class);
    viewDialogInfo1 = view;
    // The debouncing listener drops clicks that arrive before the re-enable it posts to the main
    // thread has run, so a quick double tap reaches isClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_dialog_info1_text = Utils.findRequiredViewAsType(source, R.id.tv_dialog_info1_text, "field 'tv_dialog_info1_text'", TextView.class);
    target.tv_dialog_info2_text = Utils.findRequiredViewAsType(source, R.id.tv_dialog_info2_text, "field 'tv_dialog_info2_text'", TextView.class);
    target.tv_dialog_info3_text = Utils.findRequiredViewAsType(source, R.id.tv_dialog_info3_text, "field 'tv_dialog_info3_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_info2, "field 'tv_dialog_info2' and method 'isClick'");
    target.tv_dialog_info2 = Utils.castView(view, R.id.tv_dialog_info2, "field 'tv_dialog_info2'", TextView.class);
    viewDialogInfo2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_info3, "field 'tv_dialog_info3' and method 'isClick'");
    target.tv_dialog_info3 = Utils.castView(view, R.id.tv_dialog_info3, "field 'tv_dialog_info3'", TextView.class);
    viewDialogInfo3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_info4, "field 'tv_dialog_info4' and method 'isClick'");
    target.tv_dialog_info4 = Utils.castView(view, R.id.tv_dialog_info4, "field 'tv_dialog_info4'", TextView.class);
    viewDialogInfo4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'isClick'");
    viewTvCancle = view;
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
    CommonDropDialog target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the dialog's bound fields are null, so initViews and isClick must not run after
    // unbind.
    target.tv_dialog_title = null;
    target.tv_dialog_info1 = null;
    target.tv_dialog_info1_text = null;
    target.tv_dialog_info2_text = null;
    target.tv_dialog_info3_text = null;
    target.tv_dialog_info2 = null;
    target.tv_dialog_info3 = null;
    target.tv_dialog_info4 = null;

    // Listeners are detached before the references are dropped, so the views stop calling back
    // into the dialog.
    viewDialogInfo1.setOnClickListener(null);
    viewDialogInfo1 = null;
    viewDialogInfo2.setOnClickListener(null);
    viewDialogInfo2 = null;
    viewDialogInfo3.setOnClickListener(null);
    viewDialogInfo3 = null;
    viewDialogInfo4.setOnClickListener(null);
    viewDialogInfo4 = null;
    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
  }
}
