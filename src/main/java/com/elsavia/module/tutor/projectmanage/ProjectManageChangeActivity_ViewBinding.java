/*
 * Binds the views of the project-change activity's layout to the activity's fields and sends
 * clicks on the interactive views to the activity's single isClick method. The one-argument
 * constructor delegates to the two-argument one, which looks up each id in the source view, casts
 * it to the field's type and, for clickable ids, also keeps the raw view in a private field.
 * unbind later uses those private references to detach the click listeners, after clearing the
 * activity's fields. A binding is meant to be unbound exactly once, because a second unbind call
 * throws.
 */
package com.elsavia.module.tutor.projectmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.elsavia.shared.widget.ClearEditText;

public class ProjectManageChangeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and null marks the bindings as
   * already released.
   */
  private ProjectManageChangeActivity target;

  /**
   * Raw references to each view given a click listener, kept only so that unbind can detach the
   * listeners.
   */
  private View tvRightTextView;

  private View tvSelectNumView;

  private View tvSelectTimeView;

  private View ivDetailView;

  private View ivDetail2View;

  private View ivMainView;

  private View ivMain2View;

  private View tvProjectTypeView;

  private View tvSelectPhotoView;

  private View tvSelectPhoto2View;

  private View ivRemoveView;

  private View ivRemove2View;

  private View tvSelectCategoryView;

  private View rlGxView;

  private View rlBwView;

  @UiThread
  public ProjectManageChangeActivity_ViewBinding(ProjectManageChangeActivity target) {
    // Binding against the window's decor view only finds the ids once the activity's content view
    // has been set; a missing required id makes the lookups below throw instead of leaving a field
    // null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectManageChangeActivity_ViewBinding(final ProjectManageChangeActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for every clickable view: it is found, cast into the target field,
    // remembered in a private field, and then given its listener.
    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The description string is only used in the exception message when the id is absent; castView
    // then checks that the found view really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    tvRightTextView = view;
    // Every listener forwards to the same isClick method, so isClick has to tell the views apart
    // by the View it receives. The debouncing base class drops rapid repeated clicks before they
    // reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_num, "field 'tv_select_num' and method 'isClick'");
    target.tv_select_num = Utils.castView(view, R.id.tv_select_num, "field 'tv_select_num'", TextView.class);
    tvSelectNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tv_select_time' and method 'isClick'");
    target.tv_select_time = Utils.castView(view, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
    tvSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail, "field 'iv_detail' and method 'isClick'");
    target.iv_detail = Utils.castView(view, R.id.iv_detail, "field 'iv_detail'", ImageView.class);
    ivDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_2, "field 'iv_detail_2' and method 'isClick'");
    target.iv_detail_2 = Utils.castView(view, R.id.iv_detail_2, "field 'iv_detail_2'", ImageView.class);
    ivDetail2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main, "field 'iv_main' and method 'isClick'");
    target.iv_main = Utils.castView(view, R.id.iv_main, "field 'iv_main'", ImageView.class);
    ivMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_2, "field 'iv_main_2' and method 'isClick'");
    target.iv_main_2 = Utils.castView(view, R.id.iv_main_2, "field 'iv_main_2'", ImageView.class);
    ivMain2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // Input fields and labels are bound without listeners, so no raw reference is kept for them
    // and unbind only nulls the activity field.
    target.ed_1 = Utils.findRequiredViewAsType(source, R.id.ed_1, "field 'ed_1'", ClearEditText.class);
    target.ed_2 = Utils.findRequiredViewAsType(source, R.id.ed_2, "field 'ed_2'", ClearEditText.class);
    target.ed_3 = Utils.findRequiredViewAsType(source, R.id.ed_3, "field 'ed_3'", ClearEditText.class);
    target.ed_4 = Utils.findRequiredViewAsType(source, R.id.ed_4, "field 'ed_4'", ClearEditText.class);
    target.ed_5 = Utils.findRequiredViewAsType(source, R.id.ed_5, "field 'ed_5'", ClearEditText.class);
    target.tv_gx = Utils.findRequiredViewAsType(source, R.id.tv_gx, "field 'tv_gx'", TextView.class);
    target.tv_bw = Utils.findRequiredViewAsType(source, R.id.tv_bw, "field 'tv_bw'", TextView.class);
    target.ed_7 = Utils.findRequiredViewAsType(source, R.id.ed_7, "field 'ed_7'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_projectType, "field 'tv_projectType' and method 'isClick'");
    target.tv_projectType = Utils.castView(view, R.id.tv_projectType, "field 'tv_projectType'", TextView.class);
    tvProjectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.ed_useProduct = Utils.findRequiredViewAsType(source, R.id.ed_useProduct, "field 'ed_useProduct'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_photo, "field 'tv_select_photo' and method 'isClick'");
    target.tv_select_photo = Utils.castView(view, R.id.tv_select_photo, "field 'tv_select_photo'", TextView.class);
    tvSelectPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_photo2, "field 'tv_select_photo2' and method 'isClick'");
    target.tv_select_photo2 = Utils.castView(view, R.id.tv_select_photo2, "field 'tv_select_photo2'", TextView.class);
    tvSelectPhoto2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remove, "field 'iv_remove' and method 'isClick'");
    target.iv_remove = Utils.castView(view, R.id.iv_remove, "field 'iv_remove'", ImageView.class);
    ivRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remove2, "field 'iv_remove2' and method 'isClick'");
    target.iv_remove2 = Utils.castView(view, R.id.iv_remove2, "field 'iv_remove2'", ImageView.class);
    ivRemove2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // The checkbox is bound as a plain field; its checked state is read or set by the activity,
    // not through this binding.
    target.default_check = Utils.findRequiredViewAsType(source, R.id.default_check, "field 'default_check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_select_category, "field 'tv_select_category' and method 'isClick'");
    target.tv_select_category = Utils.castView(view, R.id.tv_select_category, "field 'tv_select_category'", TextView.class);
    tvSelectCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // rl_gx and rl_bw receive clicks but have no field on the activity, so the private field here
    // is their only reference.
    view = Utils.findRequiredView(source, R.id.rl_gx, "method 'isClick'");
    rlGxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bw, "method 'isClick'");
    rlBwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation, which the CallSuper annotation
   * marks as required.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProjectManageChangeActivity target = this.target;
    // Guards against a second unbind: the target was nulled by the first call, so a repeat fails
    // loudly rather than dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so that any later unbind call hits the guard above.
    this.target = null;

    // Dropping the activity's view references lets the views be collected independently of this
    // binding.
    target.tv_title = null;
    target.tv_right_text = null;
    target.tv_select_num = null;
    target.tv_select_time = null;
    target.iv_detail = null;
    target.iv_detail_2 = null;
    target.iv_main = null;
    target.iv_main_2 = null;
    target.ed_1 = null;
    target.ed_2 = null;
    target.ed_3 = null;
    target.ed_4 = null;
    target.ed_5 = null;
    target.tv_gx = null;
    target.tv_bw = null;
    target.ed_7 = null;
    target.tv_projectType = null;
    target.ed_useProduct = null;
    target.tv_select_photo = null;
    target.tv_select_photo2 = null;
    target.iv_remove = null;
    target.iv_remove2 = null;
    target.default_check = null;
    target.tv_select_category = null;

    // Each anonymous listener captures the final target, so a view that kept its listener would
    // keep the activity reachable. Every private view reference is detached and then nulled in
    // pairs.
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    tvSelectNumView.setOnClickListener(null);
    tvSelectNumView = null;
    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;
    ivDetailView.setOnClickListener(null);
    ivDetailView = null;
    ivDetail2View.setOnClickListener(null);
    ivDetail2View = null;
    ivMainView.setOnClickListener(null);
    ivMainView = null;
    ivMain2View.setOnClickListener(null);
    ivMain2View = null;
    tvProjectTypeView.setOnClickListener(null);
    tvProjectTypeView = null;
    tvSelectPhotoView.setOnClickListener(null);
    tvSelectPhotoView = null;
    tvSelectPhoto2View.setOnClickListener(null);
    tvSelectPhoto2View = null;
    ivRemoveView.setOnClickListener(null);
    ivRemoveView = null;
    ivRemove2View.setOnClickListener(null);
    ivRemove2View = null;
    tvSelectCategoryView.setOnClickListener(null);
    tvSelectCategoryView = null;
    rlGxView.setOnClickListener(null);
    rlGxView = null;
    rlBwView.setOnClickListener(null);
    rlBwView = null;
  }
}
