/*
 * Shows the SMS texts of one template type and returns the one the user taps. The type id and
 * title arrive as the "id" and "name" extras. initView asks the presenter for that type's texts,
 * and the presenter hands them back through loadData. A tap on an item's name puts its text into
 * the result intent under "sms", sets RESULT_OK and finishes. The list field is shared with the
 * adapter, so click positions index straight into it.
 */
package com.elsavia.module.customer.smstype;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.SmstypeEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class SmsDetailActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {

    private SmsDetailAdapter adapter;
    /**
     * Handed to the adapter at construction and refilled in place by loadData, so a click position
     * maps to the same element the row shows.
     */
    private List<SmstypeEntity.DataBean> list = new ArrayList<>();
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private StateView mStateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smsdetail_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText(getIntent().getStringExtra("name"));
        mStateView = StateView.inject(this);
        adapter = new SmsDetailAdapter(R.layout.smsdetail_adapter_layout, list);
        RecyclerViewHelper.initRecyclerViewV(this, rv, true, adapter);
        mPresenter.getsmstype(getIntent().getStringExtra("id"));

    }

    public void back(View v) {
        finish();

    }

    @Override
    public void initListener() {
        super.initListener();
        // Uses the adapter created in initView, so this must run after initView or the call hits a
        // null adapter.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("sms", list.get(position).getSmsDesc());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void loadData(Object data) {
        SmstypeEntity entity = (SmstypeEntity) data;
        // Clearing before adding replaces the old rows rather than appending, so a repeated
        // response does not duplicate entries.
        list.clear();
        list.addAll(entity.getData());
        adapter.setNewData(list);
    }

    @Override
    public void loadMoreData(Object data) {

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
        mStateView.showContent();
    }
}
