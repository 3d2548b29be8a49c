/*
 * Lists customer labels with their member counts, fetched with getlablenumber and loaded in
 * loadData. With the "select" extra, tapping a label returns its id and name to the caller.
 * Otherwise tapping opens AddLableActivity in edit mode for that label. The add row opens
 * AddLableActivity for a new label. When either child returns RESULT_OK, the labels are fetched
 * again.
 */
package com.elsavia.module.customer.label;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.LableEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class LableActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Cleared and refilled on every load, and shared with the adapter, so tap positions index into
     * it.
     */
    private List<LableEntity.DataBean> list = new ArrayList<>();
    private LableAdapter adapter;
    private StateView mStateView;
    private boolean select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lable_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("标签");
        mStateView = StateView.inject(this);
        adapter = new LableAdapter(R.layout.lable_adapter_layout, list);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        // The first fetch starts here; select is read afterwards but is only used on a tap.
        mPresenter.getlablenumber();
        select = getIntent().getBooleanExtra("select", false);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Fires for the row's root view, which LableAdapter registers as a child click target.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Select mode returns the tapped label and closes; the caller gets the "lableId"
                // and "lableName" extras.
                if (select) {
                    Intent intent = new Intent();
                    intent.putExtra("lableId", list.get(position).getLableId());
                    intent.putExtra("lableName", list.get(position).getLableName());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(LableActivity.this, AddLableActivity.class);
                    intent.putExtra("edit", true);
                    intent.putExtra("lableId", list.get(position).getLableId());
                    intent.putExtra("lableName", list.get(position).getLableName());
                    startActivityForResult(intent, 100);
                }
            }
        });
    }

    @OnClick(R.id.ll_add)
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add:
                // No extras, so AddLableActivity opens in create mode.
                Intent intent = new Intent(this, AddLableActivity.class);
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public void loadData(Object data) {
        // Every value is assumed to be a LableEntity; any other type throws ClassCastException.
        LableEntity entity = (LableEntity) data;
        // Clearing first makes a reload replace the list instead of appending a second copy.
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

    public void back(View v) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads counts after a label was created, renamed or had its members changed.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            mPresenter.getlablenumber();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
