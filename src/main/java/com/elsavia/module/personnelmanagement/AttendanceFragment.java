/*
 * Runs the check-in panel. While a radar animation plays, it requests one Tencent location fix,
 * compares the fix's distance from the configured place with the radius, and shows one of two
 * clock-in labels. The place and radius are arguments set by AttendanceActivity and read in
 * onResume. initView, run from onCreateView, starts the request, and onLocationChanged stops the
 * radar and unregisters on its first callback. onViewClicked handles taps on the date and on the
 * reset-location views.
 */
package com.elsavia.module.personnelmanagement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elsavia.R;
import com.elsavia.module.location.LocationClockActivity;
import com.elsavia.shared.mvpframe.base.BaseLazyFrameFragment;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.RadarView;
import com.elsavia.shared.widget.imageviewall.CircleImageView;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentLocationUtils;

/**
 *      考勤界面
 */

public class AttendanceFragment extends BaseLazyFrameFragment<ApplyPresenter, ApplyModel> implements ApplyContract.View, TencentLocationListener {

    /**
     * These constants pick which radar runs and which is stopped; attendanceType starts at
     * ATTENDANCE_TYPE_START_TIME.
     */
    private static final int ATTENDANCE_TYPE_START_TIME = 0;
    private static final int ATTENDANCE_TYPE_END_TIME = 1;
    private TencentLocationManager locationManager;
    private int attendanceType = ATTENDANCE_TYPE_START_TIME;
    /**
     * These stay at 0.0 until onResume copies them from the arguments, so a fix arriving earlier
     * is measured against 0.0, 0.0 with a radius of 0.
     */
    private double lat;
    private double lng;
    private double radius;
    private String commName;
    private String commercialCode;

    @BindView(R.id.tv_attendance_group)
    TextView mTvAttendanceGroup;
    private View mRootView;
    Unbinder unbinder;
    CircleImageView mCivUserHead;
    @BindView(R.id.cl_start_work_content_preview)
    ConstraintLayout mClStartWorkContentPreview;
    @BindView(R.id.tv_start_work_runing_time)
    TextView mTvStartWorkRuningTime;
    @BindView(R.id.tv_start_work_runing)
    TextView mTvStartWorkRuning;
    @BindView(R.id.tv_start_work_attendance_time)
    TextView mTvStartWorkAttendanceTime;
    @BindView(R.id.tv_start_work_location)
    TextView mTvStartWorkLocation;
    @BindView(R.id.tv_start_work_apply_patch_card)
    TextView mTvStartWorkApplyPatchCard;
    @BindView(R.id.tv_start_work_quikly)
    TextView mTvStartWorkQuikly;
    @BindView(R.id.tv_start_work_states_label)
    TextView mTvStartWorkStatesLabel;
    @BindView(R.id.tv_start_work_reset_location)
    TextView mTvStartWorkResetLocation;
    @BindView(R.id.cl_start_work_content)
    ConstraintLayout mClStartWorkContent;
    @BindView(R.id.cl_end_work_content_preview)
    ConstraintLayout mClEndWorkContentPreview;
    @BindView(R.id.tv_end_work_runing_time)
    TextView mTvEndWorkRuningTime;
    @BindView(R.id.tv_end_work_runing)
    TextView mTvEndWorkRuning;
    @BindView(R.id.tv_end_work_attendance_time)
    TextView mTvEndWorkAttendanceTime;
    @BindView(R.id.tv_end_work_location)
    TextView mTvEndWorkLocation;
    @BindView(R.id.tv_end_work_apply_patch_card)
    TextView mTvEndWorkApplyPatchCard;
    @BindView(R.id.tv_end_work_quikly)
    TextView mTvEndWorkQuikly;
    @BindView(R.id.tv_end_work_states_label)
    TextView mTvEndWorkStatesLabel;
    @BindView(R.id.tv_end_work_reset_location)
    TextView mTvEndWorkResetLocation;
    @BindView(R.id.cl_end_work_content)
    ConstraintLayout mClEndWorkContent;
    @BindView(R.id.tv_work_end_time)
    TextView mTvWorkEndTime;
    @BindView(R.id.tv_work_start_time)
    TextView mTvWorkStartTime;
    @BindView(R.id.cl_start_work_content_result)
    ConstraintLayout mClStartWorkContentResult;
    @BindView(R.id.cl_end_work_content_result)
    ConstraintLayout mClEndWorkContentResult;
    @BindView(R.id.rv_start_work_scan)
    RadarView mRvStartWorkScan;
    @BindView(R.id.rv_end_work_scan)
    RadarView mRvEndWorkScan;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_date)
    TextView mTvDate;


    private static final String TAG = "AttendanceFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and detached from any old parent before it is returned again,
        // since a view with a parent cannot be re-added.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_attendance, null);
        }
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        bindView(mRootView);
        // Runs on every onCreateView, so each view creation starts a new location request and
        // radar animation.
        initView();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        // arguments are only set once the attendance tab has been selected
        if (bundle == null) {
            return;
        }
        // Read on each resume, so values from a later attendance tab tap are picked up; the keys
        // match those AttendanceActivity.onViewClicked puts.
        commName = bundle.getString("commpany_name");
        commercialCode = bundle.getString("commercial_code");
        lat = bundle.getDouble("latitude");
        lng = bundle.getDouble("longitude");
        radius = bundle.getDouble("radius");
    }

    @Override
    public void initView() {
        super.initView();
        initLocation();
        // In the start branch the start radar runs, the end radar stops and the start time label
        // is hidden until onLocationChanged shows it. The other branch swaps which radar runs and
        // leaves that label as it is.
        if (attendanceType == ATTENDANCE_TYPE_START_TIME) {
            mRvStartWorkScan.setDirection(-1);
            mRvStartWorkScan.start();
            mRvEndWorkScan.setDirection(-1);
            mRvEndWorkScan.stop();
            mTvStartWorkRuningTime.setVisibility(View.GONE);
        } else {
            mRvStartWorkScan.setDirection(-1);
            mRvStartWorkScan.stop();
            mRvEndWorkScan.setDirection(-1);
            mRvEndWorkScan.start();
        }
    }

    /**
     * Caching is allowed. Because onLocationChanged unregisters on its first call, each
     * initLocation yields one callback.
     */
    public void initLocation() {
        TencentLocationRequest mTencentLocationRequest = TencentLocationRequest.create();
        mTencentLocationRequest.setAllowCache(true);
        mTencentLocationRequest.setRequestLevel(4);
        mTencentLocationRequest.setInterval(5000);
        locationManager = TencentLocationManager.getInstance(getContext());
        locationManager.requestLocationUpdates(mTencentLocationRequest, this);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void loadData(Object data, int type) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int errorCode, String errorDescript) {

        // The label and the radar stop are applied before the error check, so they change on a
        // failed fix too.
        mTvStartWorkRuningTime.setVisibility(View.VISIBLE);

        if (attendanceType == ATTENDANCE_TYPE_START_TIME) {
            mRvStartWorkScan.stop();
        } else {
            mRvEndWorkScan.stop();
        }

        if (0 == errorCode) {

            // A distance of at most radius gets the first label; for example, with a radius of
            // 200, a distance of 150 gets the first label and 250 gets the second.
            double distance = TencentLocationUtils.distanceBetween(tencentLocation.getLatitude(), tencentLocation.getLongitude(), lat, lng);

            if (distance <= radius) {
                mTvStartWorkRuningTime.setText("上班打卡");
            } else {
                mTvStartWorkRuningTime.setText("外勤打卡");
            }

            LogUtil.i(TAG, "TencentLocationUtils 距离考勤地点:" + distance + "米，是否在考勤范围内：" + ((distance <= radius) ? true : false));
        } else {

            // Codes 1 and 2 also show a toast, 4 and 404 only log, and any other nonzero code just
            // sets this text.
            mTvStartWorkRuning.setText("定位失败");

            if (1 == errorCode) {
                Log.d(TAG, "网络问题引起的定位失败");
                ToastUtil.error("请检查网络");
            } else if (2 == errorCode) {
                Log.d(TAG, "GPS, Wi-Fi 或基站错误引起的定位失败");
                ToastUtil.error("请检查GPS或WIFI是否已经打开");
            } else if (4 == errorCode) {
                Log.d(TAG, "无法将WGS84坐标转换成GCJ-02坐标时的定位失败");
            } else if (404 == errorCode) {
                Log.d(TAG, "未知原因引起的定位失败");
            }
        }
        // Unregistering here makes the request one-shot, so another fix needs initView to run
        // again.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @OnClick({R.id.tv_date,
            R.id.tv_start_work_apply_patch_card,
            R.id.tv_start_work_quikly,
            R.id.tv_end_work_apply_patch_card,
            R.id.tv_end_work_quikly,
            R.id.tv_start_work_reset_location,
            R.id.tv_end_work_reset_location})
    public void onViewClicked(View view) {

        // Only the date and the two reset-location ids have cases; taps on the patch-card and
        // quick ids reach the switch and do nothing.
        switch (view.getId()) {
            case R.id.tv_date:
                Toast.makeText(getContext(), "弹出日期供选择", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_start_work_reset_location:
            case R.id.tv_end_work_reset_location:
                // Coordinates are passed as text built by string concatenation, so 31.2 becomes
                // "31.2". They are the values read in onResume, or 0.0 if no arguments were set.
                LocationClockActivity.start(getActivity(), lat + "", lng + "");
                break;

        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super so that no further location callbacks reach views that are
        // being torn down.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroyView();
    }
}
