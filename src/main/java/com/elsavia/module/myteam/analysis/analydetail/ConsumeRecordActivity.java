/*
 * Lists a shop's consumption records for one month and opens a detail screen for a chosen record.
 * initView reads the commercial code from the intent, requests the current month and creates a
 * date picker that re-requests for the picked month. The presenter fills the list through loadData
 * or clears it through loadNoData. The click listener reads the same list field, so that field
 * must always hold the list the adapter shows.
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
import com.elsavia.module.bean.ShopAllConsumeBean;
import com.elsavia.module.bean.responsebean.GetDeviceUseDetail;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.module.myteam.Instrumentdetails.InstrumentSingleActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.CustomDatePicker;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConsumeRecordActivity extends BaseFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View {
    @BindView(R.id.tv_date_name)
    TextView mTvDateName;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rl_date)
    RelativeLayout mRlDate;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private StateView mStateView;
    private CommonListView commonListView;
    private View emptyView;
    private int mType;
    private String mCommercialCode;
    private String mMonth;
    private CustomDatePicker mCustomDatePicker1;
    private AnalysisDetailUserAdapter userAdapter;
    /**
     * Shared by the adapter and the click listener. loadData and loadNoData replace it together
     * with the adapter data so that positions index the visible rows.
     */
    List<ShopAllConsumeBean.DataBean> shopAllConsumeBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_record);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("消耗记录");
        mStateView = StateView.inject(this);
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        mType = getIntent().getIntExtra("to_analysis_detail_activity_type", 0);
        mCommercialCode = getIntent().getStringExtra("commercial_code");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        // Request key in yyyy-MM form and label in yyyy年MM月 form, both for the current month. The
        // picker handler and onViewClicked keep them in step.
        mMonth = sdf.format(new Date());
        mTvDateName.setText(sdf1.format(new Date()));
        userAdapter = new AnalysisDetailUserAdapter(R.layout.consume_record_list_adapter_layout, shopAllConsumeBeans);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, true, userAdapter);
        // The first load uses the current month. Later loads come only from the picker handler.
        mPresenter.getShopAllConsume(mCommercialCode, mMonth);

        // The picked yyyy-MM-dd HH:mm:ss string becomes the label and the month key, then the same
        // request is repeated for the new month.
        mCustomDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                mTvDateName.setText(TimeUtils.stringToDate("yyyy-MM-dd HH:mm:ss", "yyyy年MM月", time));
                mMonth = TimeUtils.stringToDate("yyyy-MM-dd HH:mm:ss", "yyyy-MM", time);
                mPresenter.getShopAllConsume(mCommercialCode, mMonth);
            }
        }, "1900-01-01 00:00:00", "2100-01-01 00:00:00");
        mCustomDatePicker1.showSpecificTime(0);
        mCustomDatePicker1.setIsLoop(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        if (userAdapter != null) {
            userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the detail page for the clicked record
                    ShopAllConsumeBean.DataBean dataBean = shopAllConsumeBeans.get(position);
                    // Copies the row's fields into a GetDeviceUseDetail.DataBean, the type
                    // InstrumentSingleActivity.star takes, so the detail screen gets the record
                    // without another request.
                    long useDate = dataBean.getUseDate();
                    String howMuch = dataBean.getHowMuch();
                    String useuserName = dataBean.getUseuserName();
                    String usedeviceCode = dataBean.getUsedeviceCode();
                    String infoRemark = dataBean.getInfoRemark();
                    String useCnt = dataBean.getUseCnt();
                    GetDeviceUseDetail.DataBean getdeviceusedetail = new GetDeviceUseDetail.DataBean();
                    getdeviceusedetail.setUseDate(useDate);
                    getdeviceusedetail.setHowMuch(howMuch);
                    getdeviceusedetail.setUseuserName(useuserName);
                    getdeviceusedetail.setUsedeviceCode(usedeviceCode);
                    getdeviceusedetail.setInfoRemark(infoRemark);
                    getdeviceusedetail.setUseCnt(useCnt);
                    // The use id is copied as well. The copied fields together describe the
                    // selected record on the detail screen.
                    getdeviceusedetail.setUseId(dataBean.getUseId());
                    InstrumentSingleActivity.star(ConsumeRecordActivity.this, getdeviceusedetail);
                }
            });
        }
    }

    @Override
    public void loadData(Object data, int type) {
        ShopAllConsumeBean shopAllConsumeBean = (ShopAllConsumeBean) data;
        // Reassigning the field keeps the click listener's get(position) pointed at the rows the
        // adapter now shows.
        shopAllConsumeBeans = shopAllConsumeBean.getData();
        userAdapter.setNewData(shopAllConsumeBeans);
    }

    /**
     * The new empty list is also stored in the field, so the field and the adapter still share one
     * list.
     */
    @Override
    public void loadNoData() {
        // The adapter's list is cleared so the empty view is shown for this month.
        shopAllConsumeBeans = new ArrayList<>();
        userAdapter.setNewData(shopAllConsumeBeans);
        userAdapter.setEmptyView(emptyView);
    }

    @Override
    public void onRequestStart(String msg) {

        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    @OnClick(R.id.rl_date)
    public void onViewClicked() {
        // Turns the yyyy年MM月 label into yyyy-MM-dd so the picker opens on the month currently
        // shown.
        mCustomDatePicker1.show(TimeUtils.stringToDate("yyyy年MM月", "yyyy-MM-dd", mTvDateName.getText().toString()));
    }

    public void back(View v) {
        finish();
    }
}
