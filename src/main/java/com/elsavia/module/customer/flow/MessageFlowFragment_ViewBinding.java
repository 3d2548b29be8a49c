/*
 * Connects MessageFlowFragment's name label and message field, plus its three buttons, to views
 * looked up by id in the given root, and releases them in unbind.
 */
package com.elsavia.module.customer.flow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class MessageFlowFragment_ViewBinding implements Unbinder {
  private MessageFlowFragment target;

  private View tvSaveView;
  private View tvSaveTemplateView;
  private View tvSelectTemplateView;

  @UiThread
  public MessageFlowFragment_ViewBinding(final MessageFlowFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, naming the field in its
    // message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    // tv_save calls isClisk, which confirms and sends the SMS. Both template buttons call isClick,
    // which tells them apart by id. Each listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'isClisk'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClisk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_template, "method 'isClick'");
    tvSaveTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_template, "method 'isClick'");
    tvSelectTemplateView = view;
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
    MessageFlowFragment target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.et_message = null;

    // Each listener is cleared before its view reference is dropped, so the buttons no longer
    // reach the fragment.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvSaveTemplateView.setOnClickListener(null);
    tvSaveTemplateView = null;
    tvSelectTemplateView.setOnClickListener(null);
    tvSelectTemplateView = null;
  }
}
