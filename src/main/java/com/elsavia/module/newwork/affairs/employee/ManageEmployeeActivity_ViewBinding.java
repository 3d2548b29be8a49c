/*
 * Binds the views of ManageEmployeeActivity's layout to that activity's fields and routes clicks
 * on nine of them to its isClick(View) method. Both constructors do all lookups at once, and each
 * lookup fails at once, with the quoted description, if its id is missing from the layout. The
 * nine clickable views are also kept in this object so that unbind() can detach their listeners
 * while it clears the activity's fields. unbind() may run only once per binding.
 */
package com.elsavia.module.newwork.affairs.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class ManageEmployeeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind() sets it to null, and that null marks the
   * binding as cleared.
   */
  private ManageEmployeeActivity target;

  /**
   * Each of these nine fields keeps one clicked view so that unbind() can remove its listener; the
   * fields are otherwise unused.
   */
  private View tvRightTextClick;

  private View personHeadClick;

  private View etBirthdayClick;

  private View tvEntryTimeClick;

  private View llMoreClick;

  private View rlZhichengClick;

  private View rlEducationClick;

  private View rlJobClick;

  private View improtContactClick;

  @UiThread
  public ManageEmployeeActivity_ViewBinding(ManageEmployeeActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageEmployeeActivity_ViewBinding(final ManageEmployeeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, kept for
    // unbinding and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'isClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    tvRightTextClick = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before the main
    // thread's next pass, so a quick double tap reaches isClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same isClick, so the activity must tell the source apart by the
        // view it receives, for example by its id.
        target.isClick(p0);
      }
    });
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.person_head, "field 'person_head' and method 'isClick'");
    target.person_head = Utils.castView(view, R.id.person_head, "field 'person_head'", ImageView.class);
    personHeadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", RadioButton.class);
    target.womanCheck = Utils.findRequiredViewAsType(source, R.id.womanCheck, "field 'womanCheck'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.et_zhicheng = Utils.findRequiredViewAsType(source, R.id.et_zhicheng, "field 'et_zhicheng'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_birthday, "field 'et_birthday' and method 'isClick'");
    target.et_birthday = Utils.castView(view, R.id.et_birthday, "field 'et_birthday'", TextView.class);
    etBirthdayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entry_time, "field 'tv_entry_time' and method 'isClick'");
    target.tv_entry_time = Utils.castView(view, R.id.tv_entry_time, "field 'tv_entry_time'", TextView.class);
    tvEntryTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.nickname_edit = Utils.findRequiredViewAsType(source, R.id.nickname_edit, "field 'nickname_edit'", EditText.class);
    target.ed_dept = Utils.findRequiredViewAsType(source, R.id.ed_dept, "field 'ed_dept'", EditText.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    target.et_addr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'et_addr'", EditText.class);
    target.rb_unmarried = Utils.findRequiredViewAsType(source, R.id.rb_unmarried, "field 'rb_unmarried'", RadioButton.class);
    target.rb_married = Utils.findRequiredViewAsType(source, R.id.rb_married, "field 'rb_married'", RadioButton.class);
    target.et_clientCntbaby = Utils.findRequiredViewAsType(source, R.id.et_clientCntbaby, "field 'et_clientCntbaby'", TextView.class);
    // ll_more, rl_zhicheng, rl_education, rl_job and improt_contact only take clicks; the activity
    // gets no field for them, yet each must still be in the layout.
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'isClick'");
    llMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhicheng, "method 'isClick'");
    rlZhichengClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_education, "method 'isClick'");
    rlEducationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job, "method 'isClick'");
    rlJobClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.improt_contact, "method 'isClick'");
    improtContactClick = view;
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
    ManageEmployeeActivity target = this.target;
    // A second unbind() call fails here instead of running into null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding counts as released even if a later
    // step throws.
    this.target = null;

    // Nulling the activity's view fields drops its references to the released layout.
    target.tv_title = null;
    target.tv_right_text = null;
    target.iv_more = null;
    target.ll_detail = null;
    target.scroll = null;
    target.person_head = null;
    target.man = null;
    target.womanCheck = null;
    target.rg = null;
    target.et_zhicheng = null;
    target.tv_education = null;
    target.tv_job = null;
    target.et_birthday = null;
    target.tv_entry_time = null;
    target.et_phone = null;
    target.nickname_edit = null;
    target.ed_dept = null;
    target.et_remarks = null;
    target.et_addr = null;
    target.rb_unmarried = null;
    target.rb_married = null;
    target.et_clientCntbaby = null;

    // Each listener holds the activity, so removing it stops the views from keeping the activity
    // alive; the kept view is then dropped as well.
    tvRightTextClick.setOnClickListener(null);
    tvRightTextClick = null;
    personHeadClick.setOnClickListener(null);
    personHeadClick = null;
    etBirthdayClick.setOnClickListener(null);
    etBirthdayClick = null;
    tvEntryTimeClick.setOnClickListener(null);
    tvEntryTimeClick = null;
    llMoreClick.setOnClickListener(null);
    llMoreClick = null;
    rlZhichengClick.setOnClickListener(null);
    rlZhichengClick = null;
    rlEducationClick.setOnClickListener(null);
    rlEducationClick = null;
    rlJobClick.setOnClickListener(null);
    rlJobClick = null;
    improtContactClick.setOnClickListener(null);
    improtContactClick = null;
  }
}
