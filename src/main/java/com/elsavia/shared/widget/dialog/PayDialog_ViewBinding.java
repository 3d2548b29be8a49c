/*
 * Connects a PayDialog to its views. It registers a click listener on each of the twelve clickable
 * ids (six rows, six radio buttons) that forwards to isClick, and it fills imageViews with the six
 * radio buttons. ButterKnife.bind on the dialog builds it with the window's decor view as the root
 * to search. unbind reverses this work once, detaching every listener and dropping the dialog
 * reference.
 */
package com.elsavia.shared.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  /**
   * Each View field keeps a clickable view so unbind can remove its listener later; all are null
   * after unbind.
   */
  private View cl1View;

  private View cl2View;

  private View cl3View;

  private View cl4View;

  private View cl5View;

  private View cl6View;

  private View ivS1View;

  private View ivS2View;

  private View ivS3View;

  private View ivS4View;

  private View ivS5View;

  private View ivS6View;

  @UiThread
  public PayDialog_ViewBinding(PayDialog target) {
    // Without an explicit root, lookups start from the dialog window's decor view, so
    // setContentView must already have run or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is absent
    // from the layout, so every one of these ids must exist.
    view = Utils.findRequiredView(source, R.id.cl_1, "method 'isClick'");
    cl1View = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending on the main thread, so a fast double tap reaches isClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_2, "method 'isClick'");
    cl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_3, "method 'isClick'");
    cl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_4, "method 'isClick'");
    cl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_5, "method 'isClick'");
    cl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_6, "method 'isClick'");
    cl6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // The radio buttons are wired here as plain Views and looked up again below as RadioButtons,
    // so the same view both forwards clicks and sits in imageViews.
    view = Utils.findRequiredView(source, R.id.iv_s1, "method 'isClick'");
    ivS1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_s2, "method 'isClick'");
    ivS2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_s3, "method 'isClick'");
    ivS3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_s4, "method 'isClick'");
    ivS4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_s5, "method 'isClick'");
    ivS5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_s6, "method 'isClick'");
    ivS6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // The array is built in iv_s1 to iv_s6 order, which gives the index-to-id mapping that
    // initViews and isClick use. The typed lookup throws if any of these views is not a
    // RadioButton.
    target.imageViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.iv_s1, "field 'imageViews'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.iv_s2, "field 'imageViews'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.iv_s3, "field 'imageViews'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.iv_s4, "field 'imageViews'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.iv_s5, "field 'imageViews'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.iv_s6, "field 'imageViews'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDialog target = this.target;
    // A second unbind fails fast with IllegalStateException instead of touching views that were
    // already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imageViews = null;

    // Removing each listener drops the anonymous listener's hold on the dialog, so these views no
    // longer keep it reachable.
    cl1View.setOnClickListener(null);
    cl1View = null;
    cl2View.setOnClickListener(null);
    cl2View = null;
    cl3View.setOnClickListener(null);
    cl3View = null;
    cl4View.setOnClickListener(null);
    cl4View = null;
    cl5View.setOnClickListener(null);
    cl5View = null;
    cl6View.setOnClickListener(null);
    cl6View = null;
    ivS1View.setOnClickListener(null);
    ivS1View = null;
    ivS2View.setOnClickListener(null);
    ivS2View = null;
    ivS3View.setOnClickListener(null);
    ivS3View = null;
    ivS4View.setOnClickListener(null);
    ivS4View = null;
    ivS5View.setOnClickListener(null);
    ivS5View = null;
    ivS6View.setOnClickListener(null);
    ivS6View = null;
  }
}
