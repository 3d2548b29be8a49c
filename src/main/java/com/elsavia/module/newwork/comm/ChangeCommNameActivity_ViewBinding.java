/*
 * Binds the activity's fields to views in its layout and attaches click listeners that all forward
 * to isClick. The constructor looks up each required view by id and stores the three clickable
 * views. unbind clears the fields and listeners so the views no longer point back at the activity.
 * Binding must happen after the layout is set, and unbind may run only once.
 */
package com.elsavia.module.newwork.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class ChangeCommNameActivity_ViewBinding implements Unbinder {
  private ChangeCommNameActivity target;

  private View tvRightTextView;
  private View etGetLoacationView;
  private View tvGetLoacationView;

  @UiThread
  public ChangeCommNameActivity_ViewBinding(ChangeCommNameActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeCommNameActivity_ViewBinding(final ChangeCommNameActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // tv_right_text is both a field and a click source, so the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    tvRightTextView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the first one is handled, so
    // a fast double tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.et_comm_name = Utils.findRequiredViewAsType(source, R.id.et_comm_name, "field 'et_comm_name'", EditText.class);
    target.et_p_name = Utils.findRequiredViewAsType(source, R.id.et_p_name, "field 'et_p_name'", TextView.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_introduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'et_introduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_getLoacation, "field 'et_getLoacation' and method 'isClick'");
    target.et_getLoacation = Utils.castView(view, R.id.et_getLoacation, "field 'et_getLoacation'", TextView.class);
    etGetLoacationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.et_getLoacation_detail = Utils.findRequiredViewAsType(source, R.id.et_getLoacation_detail, "field 'et_getLoacation_detail'", EditText.class);
    target.ed_storeSurare = Utils.findRequiredViewAsType(source, R.id.ed_storeSurare, "field 'ed_storeSurare'", EditText.class);
    target.ed_staffCount = Utils.findRequiredViewAsType(source, R.id.ed_staffCount, "field 'ed_staffCount'", EditText.class);
    target.ed_roomCount = Utils.findRequiredViewAsType(source, R.id.ed_roomCount, "field 'ed_roomCount'", EditText.class);
    // tv_getLoacation has no field in the activity; only its listener is bound, and the view is
    // kept so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.tv_getLoacation, "method 'isClick'");
    tvGetLoacationView = view;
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
    ChangeCommNameActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right_text = null;
    target.et_comm_name = null;
    target.et_p_name = null;
    target.et_email = null;
    target.et_introduce = null;
    target.et_getLoacation = null;
    target.et_getLoacation_detail = null;
    target.ed_storeSurare = null;
    target.ed_staffCount = null;
    target.ed_roomCount = null;

    // Removing the listeners ends the anonymous classes' references to the activity.
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    etGetLoacationView.setOnClickListener(null);
    etGetLoacationView = null;
    tvGetLoacationView.setOnClickListener(null);
    tvGetLoacationView = null;
  }
}
