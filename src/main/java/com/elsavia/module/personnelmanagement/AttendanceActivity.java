/*
 * Hosts the attendance, apply and statistics tabs in one container and switches between them by
 * showing one fragment and hiding the other two. start() packs a place code, name, coordinates and
 * radius into the intent, and initView unpacks them. Selecting the attendance tab then forwards
 * these values to AttendanceFragment as arguments. The class is also a Tencent location listener
 * that logs each fix's distance from the stored place; it is registered only when initLocation is
 * called and is removed in onDestroy.
 */
package com.elsavia.module.personnelmanagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.shared.mvpframe.base.BaseLazyFrameFragment;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.LogUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentLocationUtils;

import java.util.ArrayList;

/**
 *  考勤界面二级主界面
 */

public class AttendanceActivity extends
        BaseOptimizeFrameActivity<CommomPresenter, CommomModel> implements
        CommomContract.View, TencentLocationListener {

    private static final String TAG = AttendanceActivity.class.getCanonicalName();
    private double lat;
    private double lng;
    private double radius;
    private String commName;
    private String commercialCode;

    /**
     * Index 0 is the attendance tab, 1 is apply and 2 is statistics, and onCreate and
     * onViewClicked both rely on this order.
     */
    private ArrayList<BaseLazyFrameFragment> mFragmentList = new ArrayList<>();

    /**
     * lat and lng travel as strings and are parsed in initView, so they must be numeric text such
     * as "31.2". radius travels as a double.
     */
    public static void start(Activity activity, String commercialCode, String commName, String lat, String lng, double radius) {
        Intent intent = new Intent(activity, AttendanceActivity.class);
        intent.putExtra("commercialCode", commercialCode);
        intent.putExtra("commName", commName);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("radius", radius);
        activity.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_attendance)
    TextView mTvAttendance;
    @BindView(R.id.tv_apply)
    TextView mTvApply;
    @BindView(R.id.tv_statistics)
    TextView mTvStatistics;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_activity_layout);
        mFragmentList.add(new AttendanceFragment());
        mFragmentList.add(new ApplyFragment());
        mFragmentList.add(new StatisticsFragment());

        // Adds all three fragments to the same container in one transaction, with two of them
        // hidden. Tab switches then only toggle visibility, and each fragment keeps its views and
        // state instead of being recreated.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, mFragmentList.get(0))
                .add(R.id.fl_content, mFragmentList.get(1)).hide(mFragmentList.get(1))
                .add(R.id.fl_content, mFragmentList.get(2)).hide(mFragmentList.get(2))
                .commit();
    }

    @Override
    public void initView() {
        super.initView();
        commName = getIntent().getStringExtra("commName");
        commercialCode = getIntent().getStringExtra("commercialCode");
        // parseDouble throws NullPointerException if the extra is missing and
        // NumberFormatException if it is not a number.
        lat = Double.parseDouble(getIntent().getStringExtra("lat"));
        lng = Double.parseDouble(getIntent().getStringExtra("lng"));
        // A missing radius reads as 0, so only a fix at distance 0 would count as inside.
        radius = getIntent().getDoubleExtra("radius", 0);
        mTvAttendance.setSelected(true);
        mTvApply.setSelected(false);
        mTvStatistics.setSelected(false);
        // the attendance tab starts selected, with the place it compares the fix against
        onViewClicked(mTvAttendance);
    }

    /**
     * Registers this activity for Tencent updates with caching allowed and keeps the manager so
     * onDestroy can unregister it. This listener never removes itself, so updates keep arriving at
     * the set interval of 5000 until onDestroy.
     */
    public void initLocation() {
        TencentLocationRequest mTencentLocationRequest = TencentLocationRequest.create();
        mTencentLocationRequest.setAllowCache(true);
        mTencentLocationRequest.setRequestLevel(4);
        mTencentLocationRequest.setInterval(5000);
        locationManager = TencentLocationManager.getInstance(this);
        locationManager.requestLocationUpdates(mTencentLocationRequest, this);
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void loadData(Object data, int type) {

    }

    @Override
    public void loadNoData() {

    }

    /**
     * Stays null until initLocation runs, and onDestroy checks for that.
     */
    private TencentLocationManager locationManager;

    /**
     * Only logs. The fix counts as inside when its distance from the stored place is no greater
     * than radius; for example, 80 against a radius of 100 logs true. The error code is not
     * checked here.
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        double distance = TencentLocationUtils.distanceBetween(tencentLocation.getLatitude(), tencentLocation.getLongitude(), lat, lng);
        LogUtil.i(TAG, "TencentLocationUtils 距离考勤地点:" + distance + "米，是否在考勤范围内：" + ((distance <= radius)));
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips unregistering when initLocation never ran.
        if (locationManager != null)
            locationManager.removeUpdates(this);
    }

    /**
     * Each branch shows one fragment, hides the other two and marks only its own tab as selected,
     * so after any tap exactly one tab is both visible and highlighted.
     */
    @OnClick({R.id.tv_attendance, R.id.tv_apply, R.id.tv_statistics})
    public void onViewClicked(View view) {
        Bundle bundle = null;
        AttendanceFragment attendanceFragment;
        switch (view.getId()) {
            case R.id.tv_attendance:
                // Builds a fresh Bundle on every attendance tap so the fragment receives the
                // current values. Its keys, including the spelling commpany_name, must match what
                // AttendanceFragment.onResume reads.
                bundle = new Bundle();
                bundle.putString("commercial_code", commercialCode);
                bundle.putString("commpany_name", commName);
                bundle.putDouble("latitude", lat);
                bundle.putDouble("longitude", lng);
                bundle.putDouble("radius", radius);
                attendanceFragment = (AttendanceFragment) mFragmentList.get(0);
                attendanceFragment.setArguments(bundle);

                getSupportFragmentManager().beginTransaction()
                        .show(attendanceFragment)
                        .hide(mFragmentList.get(1))
                        .hide(mFragmentList.get(2))
                        .commit();
                mTvAttendance.setSelected(true);
                mTvApply.setSelected(false);
                mTvStatistics.setSelected(false);
                break;
            case R.id.tv_apply:
                getSupportFragmentManager().beginTransaction()
                        .show(mFragmentList.get(1))
                        .hide(mFragmentList.get(0))
                        .hide(mFragmentList.get(2))
                        .commit();
                mTvAttendance.setSelected(false);
                mTvApply.setSelected(true);
                mTvStatistics.setSelected(false);
                break;
            case R.id.tv_statistics:

                getSupportFragmentManager().beginTransaction()
                        .show(mFragmentList.get(2))
                        .hide(mFragmentList.get(0))
                        .hide(mFragmentList.get(1))
                        .commit();
                mTvAttendance.setSelected(false);
                mTvApply.setSelected(false);
                mTvStatistics.setSelected(true);
                break;
        }
    }
}
