/*
 * Reads the customer from the "item" extra and fetches that customer's plan records through the
 * presenter using code PLAN. The calendar keeps plantDate as the chosen day in yyyy-MM-dd, and the
 * add button passes it to AddFeedBackActivity. When that screen returns RESULT_OK the same fetch
 * runs again. Results arrive in loadData or loadNoData, both updating list, which the adapter
 * shares.
 */
package com.elsavia.module.customer.demand.calenderview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CalendarView;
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
import com.elsavia.module.view.activity.mine.AddFeedBackActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A customer's plans (follow-ups of project 1005) under a calendar. The day picked on the calendar
 * is the date of the plan that "添加计划" adds. The customer comes from the "item" extra.
 */
public class CalenderViewActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {
    /**
     * Same project code for the first fetch and every refresh, so both load the same kind of
     * records.
     */
    private static final String PLAN = "1005";
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.rv)
    RecyclerView rv;
    private StateView mStateView;
    private CustomerFileListEntity.DataBean dataBean;
    private DetailCustomerAdapter adapter;
    private List<GetCommallEntity.DataBean> list = new ArrayList<>();
    /**
     * Day the next plan is added for, always in yyyy-MM-dd form.
     */
    private String plantDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calender_view_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(this);
        // The extra must be a CustomerFileListEntity.DataBean; if it is missing, dataBean is null
        // and the next line throws.
        dataBean = (CustomerFileListEntity.DataBean) getIntent().getSerializableExtra("item");
        tv_title.setText(dataBean.getClientName() + "的计划");
        // Seeds the date from the calendar's current millis, so the add button works before any
        // day is tapped.
        plantDate = TimeUtils.millis2String(calendarView.getDate(), "yyyy-MM-dd");
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView months start at 0, hence +1; month 11, day 3 gives "-12-03" after
                // the four-digit year.
                plantDate = String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth);
            }
        });
        // The adapter gets the same list instance that loadData and loadNoData change in place.
        adapter = new DetailCustomerAdapter(R.layout.detailcustomeradapter_layout, list);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        // First fetch; the presenter then calls onRequestStart, onRequestEnd and loadData or
        // loadNoData.
        mPresenter.getCommall(dataBean.getClientId(), PLAN);
    }

    @OnClick(R.id.tv_add)
    public void isClick(View v) {
        // Request code 100 is the one onActivityResult checks before reloading.
        AddFeedBackActivity.startTargetActivity(this, 1, plantDate, dataBean, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for this screen's own request and a saved result; a cancel leaves the list
        // unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            mPresenter.getCommall(dataBean.getClientId(), PLAN);
        }
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void loadData(Object data) {
        list.clear();
        // The cast assumes the presenter hands a GetCommallEntity; a null getData would make
        // addAll throw.
        list.addAll(((GetCommallEntity) data).getData());
        adapter.setNewData(list);
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {
        // Clearing means plans from an earlier fetch never stay on screen after an empty result.
        list.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestStart(String msg) {
        // Loading and content states share the StateView injected in initView, which must run
        // first.
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }
}
