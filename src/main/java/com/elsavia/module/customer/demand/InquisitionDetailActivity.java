/*
 * Shows a single report passed in as the Serializable extra "item": its creation time, its result
 * text and its project list with each comma turned into a line break. It makes no requests itself,
 * which is why the presenter callbacks are left empty.
 */
package com.elsavia.module.customer.demand;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetReportEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.TimeUtils;

public class InquisitionDetailActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_reportProject)
    TextView tv_reportProject;
    @BindView(R.id.tv_reportResult)
    TextView tv_reportResult;
    public GetReportEntity.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inquisition_detail_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("历史问诊详情");

        // Expects the "item" extra that InquisitionFragment puts on its intent; every following
        // line reads from this bean.
        bean = (GetReportEntity.DataBean) getIntent().getSerializableExtra("item");
        tv_time.setText(TimeUtils.millis2String(bean.getCreateDate()));
        // Falls back to an empty string when CommonUtils.isEmpty reports the result as empty.
        tv_reportResult.setText(CommonUtils.isEmpty(bean.getReportResult()) ? "" : bean.getReportResult());
        // Each comma becomes a newline, so a project string "A,B,C" displays as three lines.
        String content = bean.getReportProject().replace(',', '\n');
        tv_reportProject.setText(content);
    }

    /**
     * Close handler for the back control; it only finishes this screen.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void onRequestStart(String msg) {
    }

    @Override
    public void onRequestEnd() {
    }

    @Override
    public void loadData(Object data) {
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

}
