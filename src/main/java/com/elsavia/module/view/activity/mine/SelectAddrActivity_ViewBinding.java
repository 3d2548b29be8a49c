/*
 * Binds SelectAddrActivity's annotated fields to views in its layout. It also routes clicks on the
 * header, cancel and confirm views to isClick. unbind undoes both.
 */
package com.elsavia.module.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class SelectAddrActivity_ViewBinding implements Unbinder {
  private SelectAddrActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View view2131296817;

  private View view2131297881;

  private View view2131298393;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run.
   */
  @UiThread
  public SelectAddrActivity_ViewBinding(SelectAddrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddrActivity_ViewBinding(final SelectAddrActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the layout lacks that id.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.iv_mall = Utils.findRequiredViewAsType(source, R.id.iv_mall, "field 'iv_mall'", ImageView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // include_head is both a field and a click target, so it is found once, cast for the field,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.include_head, "field 'clHead' and method 'isClick'");
    target.clHead = Utils.castView(view, R.id.include_head, "field 'clHead'", ConstraintLayout.class);
    view2131296817 = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap calls isClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.ivAddr = Utils.findRequiredViewAsType(source, R.id.iv_addr, "field 'ivAddr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'isClick'");
    view2131297881 = view;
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
    SelectAddrActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_addr = null;
    target.iv_mall = null;
    target.tv_tips = null;
    target.clHead = null;
    target.ivAddr = null;

    // Clearing listeners stops the views from keeping the activity reachable through these
    // anonymous listeners.
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131297881.setOnClickListener(null);
    view2131297881 = null;
    view2131298393.setOnClickListener(null);
    view2131298393 = null;
  }
}
