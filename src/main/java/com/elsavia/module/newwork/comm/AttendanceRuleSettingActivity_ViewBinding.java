/*
 * Binds the views of the attendance-rule layout into AttendanceRuleSettingActivity's fields and
 * sends clicks on five of them to its onViewClicked(View), then undoes that binding in unbind. The
 * one-argument constructor looks views up under the window's decor view, so the activity's content
 * must already be set. Each required lookup fails with a message naming the field when the id is
 * absent or the view has another type. unbind may run only once: it nulls target first, so a
 * second call throws IllegalStateException.
 */
package com.elsavia.module.newwork.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class AttendanceRuleSettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private AttendanceRuleSettingActivity target;

  /**
   * The clickable views are kept apart from target's fields so unbind can still reach them to
   * detach listeners after those fields are nulled.
   */
  private View tvTips2View;
  private View rlAttendanceTimeView;
  private View rlAttendanceDateView;
  private View rlLocationView;
  private View btnConfirmView;

  @UiThread
  public AttendanceRuleSettingActivity_ViewBinding(AttendanceRuleSettingActivity target) {
    // Uses the decor view as the search root, so every view in the window's content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceRuleSettingActivity_ViewBinding(final AttendanceRuleSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRgSelectMode = Utils.findRequiredViewAsType(source, R.id.rg_select_mode, "field 'mRgSelectMode'", RadioGroup.class);
    // Fetched as a plain View first so the same reference can be cast into the field and also
    // given a listener; the message names both the field and the method for error reports.
    view = Utils.findRequiredView(source, R.id.tv_tips2, "field 'mTvTips2' and method 'onViewClicked'");
    target.mTvTips2 = Utils.castView(view, R.id.tv_tips2, "field 'mTvTips2'", TextView.class);
    tvTips2View = view;
    // A debouncing listener drops further taps that arrive before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked, so it must tell the sources apart by the
        // view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.mProfileInstruReturn = Utils.findRequiredViewAsType(source, R.id.profile_instru_return, "field 'mProfileInstruReturn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_attendance_time, "field 'mRlAttendanceTime' and method 'onViewClicked'");
    target.mRlAttendanceTime = Utils.castView(view, R.id.rl_attendance_time, "field 'mRlAttendanceTime'", RelativeLayout.class);
    rlAttendanceTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvClassDate = Utils.findRequiredViewAsType(source, R.id.tv_class_date, "field 'mTvClassDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_attendance_date, "field 'mRlAttendanceDate' and method 'onViewClicked'");
    target.mRlAttendanceDate = Utils.castView(view, R.id.rl_attendance_date, "field 'mRlAttendanceDate'", RelativeLayout.class);
    rlAttendanceDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvProvice = Utils.findRequiredViewAsType(source, R.id.tv_provice, "field 'mTvProvice'", TextView.class);
    target.mTvDetailLoaction = Utils.findRequiredViewAsType(source, R.id.tv_detail_loaction, "field 'mTvDetailLoaction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'mRlLocation' and method 'onViewClicked'");
    target.mRlLocation = Utils.castView(view, R.id.rl_location, "field 'mRlLocation'", RelativeLayout.class);
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The spinner and the other non-clickable views get no listener and are only nulled in unbind.
    target.mSpAttendanceArea = Utils.findRequiredViewAsType(source, R.id.sp_attendance_area, "field 'mSpAttendanceArea'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceRuleSettingActivity target = this.target;
    // Guards against a second call, since the views and listeners have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above trips on any later call.
    this.target = null;

    target.mTvTitle = null;
    target.mRgSelectMode = null;
    target.mTvTips2 = null;
    target.mProfileInstruReturn = null;
    target.mRlAttendanceTime = null;
    target.mTvClassDate = null;
    target.mRlAttendanceDate = null;
    target.mTvProvice = null;
    target.mTvDetailLoaction = null;
    target.mRlLocation = null;
    target.mBtnConfirm = null;
    target.mSpAttendanceArea = null;

    // Each listener is an anonymous class that references target, so detaching it stops the views
    // from holding the activity.
    tvTips2View.setOnClickListener(null);
    tvTips2View = null;
    rlAttendanceTimeView.setOnClickListener(null);
    rlAttendanceTimeView = null;
    rlAttendanceDateView.setOnClickListener(null);
    rlAttendanceDateView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
