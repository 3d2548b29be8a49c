/*
 * Lists SMS template types and passes on the text the user finally picks. initView sets a fixed
 * title and asks the presenter for the types, which come back through loadData. Tapping a type
 * opens SmsDetailActivity with that type's id and name under request code 100. When the detail
 * screen returns RESULT_OK, its intent, which carries the chosen text, is forwarded unchanged as
 * this screen's result and this screen closes too, so one pick ends both screens.
 */
package com.elsavia.module.customer.smstype;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.SmsModelEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class SmsTypeActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {

    private SmsTypeAdapter adapter;
    /**
     * Shared with the adapter and indexed by click position, so it must hold exactly the rows on
     * screen.
     */
    private List<SmsModelEntity.DataBean> list = new ArrayList<>();
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private StateView mStateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smstype_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("精选模板");
        mStateView = StateView.inject(this);
        adapter = new SmsTypeAdapter(R.layout.smstype_item_layout, list);
        RecyclerViewHelper.initRecyclerViewG(this, rv, adapter, 3);
        mPresenter.getsmscnt();

    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SmsTypeActivity.this, SmsDetailActivity.class);
                intent.putExtra("id", list.get(position).getTypeId());
                intent.putExtra("name", list.get(position).getTypeName());
                // Code 100 is what onActivityResult checks, so changing one without the other
                // drops the chosen text.
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the detail screen without a pick gives a result other than RESULT_OK, so this
        // screen stays open and sets no result.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void loadData(Object data) {
        SmsModelEntity entity = (SmsModelEntity) data;
        // Replaces rather than appends, keeping click positions aligned with the list.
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
