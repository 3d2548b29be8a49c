/*
 * Shows one usage record passed in the intent and, below it, a list the presenter returns for that
 * record's use id. initView reads the record, fills the header views and sets up the adapter.
 * initData sends the use id to the presenter's getRelativeMan, and loadData appends the reply to
 * the adapter's list. loadMoreData and loadNoData have empty bodies.
 */
package com.elsavia.module.myteam.Instrumentdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.InstrumentSingleEntity;
import com.elsavia.module.bean.responsebean.GetDeviceUseDetail;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;

public class InstrumentSingleActivity extends BaseOptimizeFrameActivity<InstrumentSinglePresenter, InstrumentSingleModel> implements InstrumentSingleContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private InstrumentSingleAdapter mSingleAdapter;
    /**
     * Backing list for the adapter. loadData appends to it and then passes this same list back to
     * setNewData.
     */
    private ArrayList<InstrumentSingleEntity.DataBean> list = new ArrayList<>();
    private GetDeviceUseDetail.DataBean dataBean;
    /**
     * Starts as an empty string and holds the record's use id once initView has read it. initData
     * sends it, so initView must run first for the request to carry the id.
     */
    private String useId = "";

    /**
     * The record travels under the key "dataBean", which initView reads back with
     * getSerializableExtra.
     */
    public static void star(Activity activity, GetDeviceUseDetail.DataBean dataBean) {
        Intent intent = new Intent(activity, InstrumentSingleActivity.class);
        intent.putExtra("dataBean", dataBean);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instrument_single_activity_layout);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getRelativeMan(useId);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("开机记录明细");
        dataBean = (GetDeviceUseDetail.DataBean) getIntent().getSerializableExtra("dataBean");
        if (dataBean != null) {
            useId = dataBean.getUseId();
        }
        tv_code.setText(CommonUtils.setEmptyStr(dataBean.getUsedeviceCode()));
        tv_date.setText(TimeUtils.millis2String(dataBean.getUseDate()));
        // The empty-string prefix turns the amount into text before it is shown.
        tv_money.setText("" + dataBean.getHowMuch());
        tv_name.setText(CommonUtils.setEmptyStr(dataBean.getUseuserName()));
        tv_phone.setText(CommonUtils.setEmptyStr(dataBean.getUserPhone()));
        tv_remark.setText(CommonUtils.setEmptyStr(dataBean.getInfoRemark()));

        mSingleAdapter = new InstrumentSingleAdapter(R.layout.item_instrument_single, list);

        RecyclerViewHelper.initRecyclerViewV(this, mRv, true, mSingleAdapter);
    }


    public void back(View v) {
        finish();
    }

    @Override
    public void loadData(Object data) {
        InstrumentSingleEntity entity = (InstrumentSingleEntity) data;
        // Replies add to rows already in the list rather than replacing them.
        list.addAll(entity.getData());
        mSingleAdapter.setNewData(list);
        mSingleAdapter.loadMoreComplete();
        // Switches load-more on after each reply, although loadMoreData has no body.
        mSingleAdapter.setEnableLoadMore(true);

    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }
}
