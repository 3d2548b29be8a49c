/*
 * Lists feedback records for one customer, who is passed in as the serialized "item" extra.
 * initView sets up the header, a month picker and the list adapter, then asks the presenter for
 * records using the client id and the fixed code 1001. loadData replaces the list contents, and
 * onRequestEnd shows the empty view when the list is still empty. The add button opens
 * AddFeedBackActivity with request code 100, and a RESULT_OK return reruns the same query. The
 * chosen month only changes the date label and is not passed to the request.
 */
package com.elsavia.module.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.bean.responsebean.GetCommallEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.customer.detail.DetailCustomerAdapter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.widget.CustomDatePicker;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 客户反馈
 */
public class CustomerFeedBackActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {

    /**
     * Set in initView rather than onCreate, and the request callbacks dereference it.
     */
    private StateView mStateView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Replaced in initView by the "item" extra, and if that extra is absent it becomes null and
     * the getClientId call that follows throws.
     */
    private CustomerFileListEntity.DataBean dataBean = new CustomerFileListEntity.DataBean();

    @BindView(R.id.tv_date_name)
    TextView tv_date_name;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.tv_right_img)
    TextView tv_right_img;
    @BindView(R.id.empty_view)
    FrameLayout empty_view;
    private DetailCustomerAdapter adapter;
    /**
     * The adapter's backing list, which loadData clears and refills in place.
     */
    private List<GetCommallEntity.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_feedback_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("客户反馈");
        ll_right_img.setVisibility(View.VISIBLE);
        tv_right_img.setBackgroundResource(R.mipmap.title_add);
        // Injected before the first request below, so onRequestStart can use it.
        mStateView = StateView.inject(this);
        // Must run before anything reads tv_date_name, because it writes the current month into
        // that label.
        initDatePicker();
        dataBean = (CustomerFileListEntity.DataBean) getIntent().getSerializableExtra("item");

        adapter = new DetailCustomerAdapter(R.layout.detailcustomeradapter_layout, list);
        TextView textView = new TextView(this);
        // An empty TextView is added as a header, so it sits above the first record.
        adapter.addHeaderView(textView);
        RecyclerViewHelper.initRecyclerViewV(CustomerFeedBackActivity.this, rv, adapter);
        // Relies on dataBean having been set from the intent just above.
        mPresenter.getCommall(dataBean.getClientId(), "1001");
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void loadData(Object result) {
        // Hidden on every load, and onRequestEnd shows it again if the refill leaves the list
        // empty.
        empty_view.setVisibility(View.GONE);
        list.clear();
        // The cast throws if the presenter hands over anything other than a GetCommallEntity.
        GetCommallEntity getClientDetailEntity = (GetCommallEntity) result;
        // addAll throws if getData() returns null.
        list.addAll(getClientDetailEntity.getData());
        adapter.setNewData(list);
    }

    @Override
    public void loadMoreData(Object result) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String msg) {
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        // Checks the list once the request ends, so empty_view appears whenever no records are
        // held at that point.
        if (list.size() == 0) {
            empty_view.setVisibility(View.VISIBLE);
        }
        mStateView.showContent();
    }

    private CustomDatePicker customDatePicker1;

    private void initDatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        sdf.format(new Date());
        // The label starts at the current month in year-and-month form, and isClick parses this
        // text back when opening the picker.
        tv_date_name.setText(sdf1.format(new Date()));
        LogUtil.i("getFightGroup", "getFightGroup:" + TimeUtils.getNowMillis());

        // The callback receives a full date-time string and keeps only its year and month for the
        // label, with choices limited to 2010-01-01 through 2100-01-01.
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                tv_date_name.setText(TimeUtils.stringToDate("yyyy-MM-dd HH:mm:ss", "yyyy年MM月", time));
                LogUtil.i("getFightGroup", "getFightGroup: time:" + time);
            }
        }, "2010-01-01 00:00:00", "2100-01-01 00:00:00");
        customDatePicker1.showSpecificTime(0);
        customDatePicker1.setIsLoop(false); // 不允许循环滚动

    }

    @OnClick({R.id.ll_right_img, R.id.selectDate})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.ll_right_img:
                // Request code 100 is matched in onActivityResult to reload the list after a
                // feedback is added.
                AddFeedBackActivity.startTargetActivity(CustomerFeedBackActivity.this, 0, dataBean, 100);
                break;
            case R.id.selectDate:
                // Converts the label's year-and-month text back to yyyy-MM-dd, so the picker opens
                // on the month currently shown.
                customDatePicker1.show(TimeUtils.stringToDate("yyyy年MM月", "yyyy-MM-dd", tv_date_name.getText().toString()));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with RESULT_OK reloads, so a cancelled add or any other code leaves the
        // list unchanged.
        switch (requestCode) {
            case 100:
                if (RESULT_OK == resultCode) {
                    mPresenter.getCommall(dataBean.getClientId(), "1001");
                }
                break;
            default:
                break;
        }
    }
}
