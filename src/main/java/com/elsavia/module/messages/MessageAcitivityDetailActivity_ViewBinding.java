/*
 * Connects MessageAcitivityDetailActivity's annotated fields to views found in a source view,
 * which defaults to the window's decor view. Clicks on the root, share and back views go to the
 * activity's isClick method through debouncing listeners. Each clickable view is kept in a field
 * so unbind can remove its listener and drop every reference; after that, a second unbind throws.
 */
package com.elsavia.module.messages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class MessageAcitivityDetailActivity_ViewBinding implements Unbinder {
  private MessageAcitivityDetailActivity target;

  private View view2131297505;
  private View view2131298087;
  private View view2131296856;

  @UiThread
  public MessageAcitivityDetailActivity_ViewBinding(MessageAcitivityDetailActivity target) {
    // This constructor looks views up from the whole window, so it must run after the activity's
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageAcitivityDetailActivity_ViewBinding(final MessageAcitivityDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails, quoting the given description, if the id is absent from the source,
    // so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'isClick'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", LinearLayout.class);
    view2131297505 = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding to isClick, which
    // then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_msg_title = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tv_msg_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_head_time = Utils.findRequiredViewAsType(source, R.id.tv_head_time, "field 'tv_head_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_share, "field 'tv_head_share' and method 'isClick'");
    target.tv_head_share = Utils.castView(view, R.id.tv_head_share, "field 'tv_head_share'", TextView.class);
    view2131298087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // The back view has no field in the activity. It is kept only here, so unbind can clear its
    // listener.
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
    MessageAcitivityDetailActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails fast on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.iv = null;
    target.tv_msg_title = null;
    target.tv_content = null;
    target.tv_head_time = null;
    target.tv_head_share = null;

    view2131297505.setOnClickListener(null);
    view2131297505 = null;
    view2131298087.setOnClickListener(null);
    view2131298087 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
  }
}
