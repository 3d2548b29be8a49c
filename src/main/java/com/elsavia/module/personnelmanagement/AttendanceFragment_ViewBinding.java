/*
 * Attaches the views of an attendance screen to an AttendanceFragment and routes taps on seven of
 * them to the fragment. The constructor looks up each view by id in the given root view, casts it
 * to the field's type and stores it in the fragment. For the tappable views it also keeps the view
 * in a field of its own and sets a debouncing click listener that calls target.onViewClicked.
 * unbind() reverses this: it clears every fragment field, then detaches the listeners through the
 * kept views, and it may run only once per binding.
 */
package com.elsavia.module.personnelmanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.elsavia.shared.widget.RadarView;

public class AttendanceFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value means the bindings were already
   * cleared, which unbind() checks first.
   */
  private AttendanceFragment target;

  /**
   * The seven tappable views are held here as well as in the fragment, so unbind() can still reach
   * them to remove their listeners after the fragment's fields are nulled.
   */
  private View tvDateView;
  private View tvStartWorkResetLocationView;
  private View tvStartWorkApplyPatchCardView;
  private View tvEndWorkResetLocationView;
  private View tvEndWorkApplyPatchCardView;
  private View rvStartWorkScanView;
  private View rvEndWorkScanView;

  /**
   * Must run on the UI thread. Each lookup fails with an exception if the id is missing from
   * source or the view has the wrong type; the quoted description string names the field, and the
   * handler where there is one, for that error message.
   */
  @UiThread
  public AttendanceFragment_ViewBinding(final AttendanceFragment target, View source) {
    this.target = target;

    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvAttendanceGroup = Utils.findRequiredViewAsType(source, R.id.tv_attendance_group, "field 'mTvAttendanceGroup'", TextView.class);
    // One local is reused for every tappable view, because each one needs its field, its kept
    // reference and its listener set from the same lookup.
    View view;
    // Found as a plain View first and cast afterwards, so the same instance serves as the fragment
    // field, the kept reference and the listener's host.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    tvDateView = view;
    // The debouncing listener drops a tap that comes in while an earlier debounced tap is still
    // being handled. It passes the tapped view on, so the one onViewClicked method serves all
    // seven views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWorkStartTime = Utils.findRequiredViewAsType(source, R.id.tv_work_start_time, "field 'mTvWorkStartTime'", TextView.class);
    target.mTvWorkEndTime = Utils.findRequiredViewAsType(source, R.id.tv_work_end_time, "field 'mTvWorkEndTime'", TextView.class);
    target.mTvStartWorkRuning = Utils.findRequiredViewAsType(source, R.id.tv_start_work_runing, "field 'mTvStartWorkRuning'", TextView.class);
    target.mTvStartWorkRuningTime = Utils.findRequiredViewAsType(source, R.id.tv_start_work_runing_time, "field 'mTvStartWorkRuningTime'", TextView.class);
    target.mClStartWorkContentPreview = Utils.findRequiredViewAsType(source, R.id.cl_start_work_content_preview, "field 'mClStartWorkContentPreview'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_work_reset_location, "field 'mTvStartWorkResetLocation' and method 'onViewClicked'");
    target.mTvStartWorkResetLocation = Utils.castView(view, R.id.tv_start_work_reset_location, "field 'mTvStartWorkResetLocation'", TextView.class);
    tvStartWorkResetLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStartWorkAttendanceTime = Utils.findRequiredViewAsType(source, R.id.tv_start_work_attendance_time, "field 'mTvStartWorkAttendanceTime'", TextView.class);
    target.mTvStartWorkStatesLabel = Utils.findRequiredViewAsType(source, R.id.tv_start_work_states_label, "field 'mTvStartWorkStatesLabel'", TextView.class);
    target.mTvStartWorkQuikly = Utils.findRequiredViewAsType(source, R.id.tv_start_work_quikly, "field 'mTvStartWorkQuikly'", TextView.class);
    target.mTvStartWorkLocation = Utils.findRequiredViewAsType(source, R.id.tv_start_work_location, "field 'mTvStartWorkLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_work_apply_patch_card, "field 'mTvStartWorkApplyPatchCard' and method 'onViewClicked'");
    target.mTvStartWorkApplyPatchCard = Utils.castView(view, R.id.tv_start_work_apply_patch_card, "field 'mTvStartWorkApplyPatchCard'", TextView.class);
    tvStartWorkApplyPatchCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClStartWorkContentResult = Utils.findRequiredViewAsType(source, R.id.cl_start_work_content_result, "field 'mClStartWorkContentResult'", ConstraintLayout.class);
    target.mClStartWorkContent = Utils.findRequiredViewAsType(source, R.id.cl_start_work_content, "field 'mClStartWorkContent'", ConstraintLayout.class);
    target.mTvEndWorkRuning = Utils.findRequiredViewAsType(source, R.id.tv_end_work_runing, "field 'mTvEndWorkRuning'", TextView.class);
    target.mTvEndWorkRuningTime = Utils.findRequiredViewAsType(source, R.id.tv_end_work_runing_time, "field 'mTvEndWorkRuningTime'", TextView.class);
    target.mClEndWorkContentPreview = Utils.findRequiredViewAsType(source, R.id.cl_end_work_content_preview, "field 'mClEndWorkContentPreview'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_end_work_reset_location, "field 'mTvEndWorkResetLocation' and method 'onViewClicked'");
    target.mTvEndWorkResetLocation = Utils.castView(view, R.id.tv_end_work_reset_location, "field 'mTvEndWorkResetLocation'", TextView.class);
    tvEndWorkResetLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvEndWorkAttendanceTime = Utils.findRequiredViewAsType(source, R.id.tv_end_work_attendance_time, "field 'mTvEndWorkAttendanceTime'", TextView.class);
    target.mTvEndWorkStatesLabel = Utils.findRequiredViewAsType(source, R.id.tv_end_work_states_label, "field 'mTvEndWorkStatesLabel'", TextView.class);
    target.mTvEndWorkQuikly = Utils.findRequiredViewAsType(source, R.id.tv_end_work_quikly, "field 'mTvEndWorkQuikly'", TextView.class);
    target.mTvEndWorkLocation = Utils.findRequiredViewAsType(source, R.id.tv_end_work_location, "field 'mTvEndWorkLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_work_apply_patch_card, "field 'mTvEndWorkApplyPatchCard' and method 'onViewClicked'");
    target.mTvEndWorkApplyPatchCard = Utils.castView(view, R.id.tv_end_work_apply_patch_card, "field 'mTvEndWorkApplyPatchCard'", TextView.class);
    tvEndWorkApplyPatchCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClEndWorkContentResult = Utils.findRequiredViewAsType(source, R.id.cl_end_work_content_result, "field 'mClEndWorkContentResult'", ConstraintLayout.class);
    // The two scan views are RadarView widgets. Like the text views above, each is kept and given
    // a listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.rv_start_work_scan, "field 'mRvStartWorkScan' and method 'onViewClicked'");
    target.mRvStartWorkScan = Utils.castView(view, R.id.rv_start_work_scan, "field 'mRvStartWorkScan'", RadarView.class);
    rvStartWorkScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_end_work_scan, "field 'mRvEndWorkScan' and method 'onViewClicked'");
    target.mRvEndWorkScan = Utils.castView(view, R.id.rv_end_work_scan, "field 'mRvEndWorkScan'", RadarView.class);
    rvEndWorkScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClEndWorkContent = Utils.findRequiredViewAsType(source, R.id.cl_end_work_content, "field 'mClEndWorkContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceFragment target = this.target;
    // A second call finds target already null and throws, so the binding cannot be released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled before the fragment fields are cleared, so even this call marks the
    // binding as used up.
    this.target = null;

    // Nulling each field drops the fragment's references to views that belong to the root view
    // that was bound.
    target.mTvUserName = null;
    target.mTvAttendanceGroup = null;
    target.mTvDate = null;
    target.mTvWorkStartTime = null;
    target.mTvWorkEndTime = null;
    target.mTvStartWorkRuning = null;
    target.mTvStartWorkRuningTime = null;
    target.mClStartWorkContentPreview = null;
    target.mTvStartWorkResetLocation = null;
    target.mTvStartWorkAttendanceTime = null;
    target.mTvStartWorkStatesLabel = null;
    target.mTvStartWorkQuikly = null;
    target.mTvStartWorkLocation = null;
    target.mTvStartWorkApplyPatchCard = null;
    target.mClStartWorkContentResult = null;
    target.mClStartWorkContent = null;
    target.mTvEndWorkRuning = null;
    target.mTvEndWorkRuningTime = null;
    target.mClEndWorkContentPreview = null;
    target.mTvEndWorkResetLocation = null;
    target.mTvEndWorkAttendanceTime = null;
    target.mTvEndWorkStatesLabel = null;
    target.mTvEndWorkQuikly = null;
    target.mTvEndWorkLocation = null;
    target.mTvEndWorkApplyPatchCard = null;
    target.mClEndWorkContentResult = null;
    target.mRvStartWorkScan = null;
    target.mRvEndWorkScan = null;
    target.mClEndWorkContent = null;

    // Listeners are removed through the kept views because the matching fragment fields were
    // nulled just above.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvStartWorkResetLocationView.setOnClickListener(null);
    tvStartWorkResetLocationView = null;
    tvStartWorkApplyPatchCardView.setOnClickListener(null);
    tvStartWorkApplyPatchCardView = null;
    tvEndWorkResetLocationView.setOnClickListener(null);
    tvEndWorkResetLocationView = null;
    tvEndWorkApplyPatchCardView.setOnClickListener(null);
    tvEndWorkApplyPatchCardView = null;
    rvStartWorkScanView.setOnClickListener(null);
    rvStartWorkScanView = null;
    rvEndWorkScanView.setOnClickListener(null);
    rvEndWorkScanView = null;
  }
}
