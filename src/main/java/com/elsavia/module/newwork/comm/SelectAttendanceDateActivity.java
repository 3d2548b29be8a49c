/*
 * Screen shell for choosing an attendance date. It sets its layout and title, and leaves every
 * request and data callback of the view contract empty, so nothing is loaded into the RecyclerView
 * yet.
 */
package com.elsavia.module.newwork.comm;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;

public class SelectAttendanceDateActivity extends BaseFrameActivity<SelectAttendanceDatePresenter, SelectAttendanceDateModel> implements SelectAttendanceDateContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_attendance_date);

    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("考勤日期");

    }

    @Override
    public void onRequestStart(String msg) {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void loadData(Object data, int loadType) {

    }

    @Override
    public void loadNoData() {

    }
}
