/*
 * Shows the attendance-settings screen: a title, a vertical list of attendance groups and a
 * control that opens group creation. initView fills the list with twenty empty AttendanceGroupBean
 * objects instead of data from the presenter. The CommomContract.View callbacks are all empty, so
 * no request result changes the screen.
 */
package com.elsavia.module.newwork.comm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.AttendanceGroupBean;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;

/**
 * 考勤设置页面
 */
public class AttendanceSettingActivity extends BaseFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;


    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_create_attendance_group)
    TextView mTvCreateAttendanceGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout here, because the bound fields such as mRv and mTvTitle need it before
        // initView uses them.
        setContentView(R.layout.activity_attendance_settting);
    }

    /**
     * Takes a View so it can serve as a click handler; it just closes the screen.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("考勤设置");

        // The capacity matches the twenty items added, so the list never has to grow.
        ArrayList<AttendanceGroupBean> attendanceGroupBeans = new ArrayList<>(20);
        for (int i = 0; i < 20; i++) {
            attendanceGroupBeans.add(new AttendanceGroupBean());
        }
        AttendanceGroupListAdapter attendanceGroupListAdapter = new AttendanceGroupListAdapter(R.layout.item_attendance_group, attendanceGroupBeans);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, false, attendanceGroupListAdapter);
    }

    @Override
    public void loadData(Object data, int type) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String msg) {

    }

    @Override
    public void onRequestEnd() {

    }

    /**
     * Only one id is bound, so no id check is needed; the creation screen opens with no extras.
     */
    @OnClick({R.id.tv_create_attendance_group})
    public void onViewClicked() {
        Intent intent = new Intent(this, CreateAttendanceGroupActivity.class);
        startActivity(intent);
    }
}
