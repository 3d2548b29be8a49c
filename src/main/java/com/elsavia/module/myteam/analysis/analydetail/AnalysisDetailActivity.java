/*
 * Shows one month of a shop's records, as recharge, return or device entries, chosen by the
 * integer type passed in the launching intent together with the commercial code. initView picks
 * the title, adapter and first request for that type and sets the month to the current one.
 * Picking a date re-requests the same type for the new month. The presenter then calls loadData,
 * loadNoData and the request start and end callbacks, which swap the adapter's list or show the
 * shared empty view inside the StateView.
 */
package com.elsavia.module.myteam.analysis.analydetail;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.ShopCrashRecordBean;
import com.elsavia.module.bean.ShopInstrumentRecordBean;
import com.elsavia.module.bean.ShopRechargeRecordBean;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.CustomDatePicker;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AnalysisDetailActivity extends BaseFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.selectDate)
    RelativeLayout mSelectDate;
    @BindView(R.id.tv_date_name)
    TextView mTvDateName;
    /**
     * Intent type: 1 recharge, 3 return, 4 device. The default 0 matches no branch, so no adapter
     * is created and no request is sent.
     */
    private int mType;
    private AnalysisDetailOrderAdapter orderAdapter;
    private AnalysisDetailDeviceAdapter deviceAdapter;
    private AnalysisDetailReturnAdapter returnAdapter;
    private StateView mStateView;
    /**
     * Sent with every request as the shop identifier, together with mMonth.
     */
    private String mCommercialCode;
    /**
     * Month key in yyyy-MM form. It is sent with each request and kept in step with the yyyy年MM月
     * label in mTvDateName.
     */
    private String mMonth;
    private CustomDatePicker mCustomDatePicker1;
    private CommonListView commonListView;
    private View emptyView;


    /**
     * Initial empty lists handed to the adapters. loadData replaces each field with the list it
     * passes to setNewData.
     */
    List<ShopRechargeRecordBean.DataBean> shopRechargeRecordBeans = new ArrayList<>();
    List<ShopInstrumentRecordBean.DataBean> shopInstrumentRecordBeans = new ArrayList<>();
    List<ShopCrashRecordBean.DataBean> shopCrashRecordBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.analysisdetail_activity_layout);
        // initView reads the bound views, so binding must have run before it is called.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(this);
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        mType = getIntent().getIntExtra("to_analysis_detail_activity_type", 0);
        mCommercialCode = getIntent().getStringExtra("commercial_code");

        // Two patterns over the current time: sdf builds the request key and sdf1 builds the
        // visible label for the same month.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        mMonth = sdf.format(new Date());
        mTvDateName.setText(sdf1.format(new Date()));

        // Only the adapter for the current type is created. The others stay null, so loadData and
        // loadNoData must only be reached for this type.
        if (mType == 1) {
            tv_title.setText("充值记录");
            orderAdapter = new AnalysisDetailOrderAdapter(R.layout.item_recharge_history, shopRechargeRecordBeans);
            RecyclerViewHelper.initRecyclerViewV(this, rv, true, orderAdapter);
            mPresenter.getShopRechargeRecord(mCommercialCode, mMonth);
        } else if (mType == 3) {
            tv_title.setText("返现记录");
            returnAdapter = new AnalysisDetailReturnAdapter(R.layout.item_recharge_history, shopCrashRecordBeans);
            RecyclerViewHelper.initRecyclerViewV(this, rv, true, returnAdapter);
            mPresenter.getShopCrashRecord(mCommercialCode, mMonth);
        } else if (mType == 4) {
            tv_title.setText("仪器明细");
            // The device list hides the month selector, so its picker cannot be opened and the
            // first request uses the current month.
            mSelectDate.setVisibility(View.GONE);
            deviceAdapter = new AnalysisDetailDeviceAdapter(R.layout.item_device_history, shopInstrumentRecordBeans);
            RecyclerViewHelper.initRecyclerViewV(this, rv, true, deviceAdapter);
            mPresenter.getShopInstrumentRecord(mCommercialCode, mMonth);
        }

        // The picker returns a yyyy-MM-dd HH:mm:ss string. It is reformatted into the label and
        // the month key, then the request for the current type is repeated.
        mCustomDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvDateName.setText(TimeUtils.stringToDate("yyyy-MM-dd HH:mm:ss", "yyyy年MM月", time));
                mMonth = TimeUtils.stringToDate("yyyy-MM-dd HH:mm:ss", "yyyy-MM", time);

                if (mType == 1) {
                    mPresenter.getShopRechargeRecord(mCommercialCode, mMonth);
                } else if (mType == 2) {
                    mPresenter.getShopAllConsume(mCommercialCode, mMonth);
                } else if (mType == 3) {
                    mPresenter.getShopCrashRecord(mCommercialCode, mMonth);
                } else if (mType == 4) {
                    mPresenter.getShopInstrumentRecord(mCommercialCode, mMonth);
                }
            }
        }, "1900-01-01 00:00:00", "2100-01-01 00:00:00");
        mCustomDatePicker1.showSpecificTime(0);
        mCustomDatePicker1.setIsLoop(false);
    }

    public void back(View v) {
        finish();
    }


    @OnClick(R.id.selectDate)
    public void onViewClicked() {
        // Turns the label back into yyyy-MM-dd to preselect the picker. This relies on the label
        // always being in yyyy年MM月 form, which initView and the picker handler both keep.
        mCustomDatePicker1.show(TimeUtils.stringToDate("yyyy年MM月", "yyyy-MM-dd", mTvDateName.getText().toString()));

    }

    /**
     * Dispatches on the runtime class of the response and ignores type. Each branch calls the
     * adapter that exists only for the matching mType.
     */
    @Override
    public void loadData(Object data, int type) {

        if (data instanceof ShopRechargeRecordBean) {

            ShopRechargeRecordBean shopRechargeRecordBean = (ShopRechargeRecordBean) data;
            shopRechargeRecordBeans = shopRechargeRecordBean.getData();
            orderAdapter.setNewData(shopRechargeRecordBeans);

        } else if (data instanceof ShopCrashRecordBean) {

            ShopCrashRecordBean shopCrashRecordBean = (ShopCrashRecordBean) data;
            shopCrashRecordBeans = shopCrashRecordBean.getData();
            returnAdapter.setNewData(shopCrashRecordBeans);

        } else if (data instanceof ShopInstrumentRecordBean) {

            ShopInstrumentRecordBean shopInstrumentRecordBean = (ShopInstrumentRecordBean) data;
            shopInstrumentRecordBeans = shopInstrumentRecordBean.getData();
            deviceAdapter.setNewData(shopInstrumentRecordBeans);

        }
    }

    /**
     * Clears the current type's adapter and attaches the shared empty view built in initView.
     */
    @Override
    public void loadNoData() {
        if (mType == 1) {
            orderAdapter.setNewData(new ArrayList<ShopRechargeRecordBean.DataBean>());
            orderAdapter.setEmptyView(emptyView);
        } else if (mType == 3) {
            returnAdapter.setNewData(new ArrayList<ShopCrashRecordBean.DataBean>());
            returnAdapter.setEmptyView(emptyView);
        } else if (mType == 4) {
            deviceAdapter.setNewData(new ArrayList<ShopInstrumentRecordBean.DataBean>());
            deviceAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * Covers the screen with the StateView loading state until onRequestEnd shows the content
     * again.
     */
    @Override
    public void onRequestStart(String msg) {
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }
}
