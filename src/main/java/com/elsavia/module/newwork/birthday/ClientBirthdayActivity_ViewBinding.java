/*
 * Fills ClientBirthdayActivity's four annotated view fields from its layout. Clicks on the
 * welfare, message and invitation images are forwarded to isClick. Every lookup is required, so
 * each view must exist in the layout when the binding is built. unbind clears the fields and
 * listeners once and throws on a repeat call.
 */
package com.elsavia.module.newwork.birthday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class ClientBirthdayActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind to mark the bindings as cleared.
   */
  private ClientBirthdayActivity target;

  /**
   * The three clickable images, kept only so unbind can remove their listeners.
   */
  private View view2131296864;

  private View view2131296863;

  private View view2131296862;

  @UiThread
  public ClientBirthdayActivity_ViewBinding(ClientBirthdayActivity target) {
    // Binds against the decor view, the root that holds the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientBirthdayActivity_ViewBinding(final ClientBirthdayActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_lable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tv_lable'", TextView.class);
    target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
    // Click-only views get no field. Their clicks pass through a debouncing listener to isClick.
    view = Utils.findRequiredView(source, R.id.iv_birth_welfare, "method 'isClick'");
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_birth_message, "method 'isClick'");
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_birth_invitation, "method 'isClick'");
    view2131296862 = view;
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
    ClientBirthdayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw instead of touching views that are
    // already released.
    this.target = null;

    target.tv_title = null;
    target.iv_img = null;
    target.tv_lable = null;
    target.tv_birth = null;

    // Removing the listeners releases the activity they reference.
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
  }
}
