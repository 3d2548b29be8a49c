/*
 * Shows the use records of one card. It reads the commercialCode, userId and cardCode extras that
 * the purchase-record screen puts in the intent, and shows the "name" extra as a header. initView
 * starts a single presenter request. loadData then replaces the list's contents and refreshes the
 * adapter, which is built over that same list. onRequestStart and onRequestEnd switch between the
 * loading and content states.
 */
package com.elsavia.module.managementcard.record;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetcrdeorderEntity;
import com.elsavia.module.oncecard.OnceCardContract;
import com.elsavia.module.oncecard.OnceCardModel;
import com.elsavia.module.oncecard.OnceCardPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class CardUseRecordActivity extends BaseFrameActivity<OnceCardPresenter, OnceCardModel> implements OnceCardContract.View {
    private StateView mStateView;
    /**
     * Backing list shared with the adapter, so filling it and then notifying updates the rows.
     */
    private List<GetcrdeorderEntity.DataBean> list =new ArrayList<>();
    private CardUseRecordAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_top_name)
    TextView tv_top_name;
    private String topString;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myoncecard_recordactivity_layout);
    }
    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(this);
        // Header text such as "A(100元10次)" built by the purchase-record screen.
        topString =getIntent().getStringExtra("name");
        tv_top_name.setText(topString);
        tv_title.setText("使用记录");
        adapter = new CardUseRecordAdapter(R.layout.myoncecardrecord_adapter_layout,list);
        RecyclerViewHelper.initRecyclerViewV(CardUseRecordActivity.this, rv, adapter);
        // Arguments go in this order: commercial code, user id, card code.
        mPresenter.getcrdeorder1(getIntent().getStringExtra("commercialCode"),getIntent().getStringExtra("userId"),
                getIntent().getStringExtra("cardCode"));

    }
    public void back(View v) {
        finish();
    }


    @Override
    public void loadData(Object data) {
        // Clears first, so each response replaces the earlier rows rather than adding to them.
        list.clear();
        GetcrdeorderEntity entity = (GetcrdeorderEntity) data;
        this.list.addAll(entity.getData());
        adapter.notifyDataSetChanged();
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
