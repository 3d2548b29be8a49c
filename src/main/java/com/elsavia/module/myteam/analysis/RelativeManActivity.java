/*
 * Lists the people linked to one commercial id. initData reads "commercialId" from the intent and
 * asks the presenter for the list. Results come back through loadData or loadNoData.
 * onRequestStart and onRequestEnd switch an injected StateView between loading and content. One
 * shared ArrayList backs the adapter throughout.
 */
package com.elsavia.module.myteam.analysis;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elsavia.R;
import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.RelativeManEntity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;

public class RelativeManActivity extends BaseFrameActivity<RelativeManPresenter, RelativeManModel> implements RelativeManContract.View {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * The same list object is given to the adapter and appended to by loadData, so a second
     * successful load adds rows after the first instead of replacing them.
     */
    private ArrayList<RelativeManEntity.DataBean> list = new ArrayList<>();
    private RelativeManAdapter relativeManAdapter;
    private StateView mStateView;
    private CommonListView commonListView;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relative_man);
        // Binds the @BindView fields only after setContentView, because the lookup needs the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(this);
        mTvTitle.setText("关联人员");
        commonListView = new CommonListView(this);

        // Built once and reused as the adapter's empty view each time loadNoData runs.
        emptyView = commonListView.getCommonListView();

        relativeManAdapter = new RelativeManAdapter(R.layout.item_relative_man, list);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, true, relativeManAdapter);

    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra gives null, which is passed to the presenter unchanged.
        String commercialId = getIntent().getStringExtra("commercialId");
        MyLog.d("RelativeManActivity", "commercialId=" + commercialId);
        mPresenter.getRelativeMan(commercialId);
    }

    @Override
    public void loadData(Object object) {
        // The cast assumes the presenter passes a RelativeManEntity. getData must not return null,
        // since addAll throws NullPointerException on null.
        RelativeManEntity entity = (RelativeManEntity) object;
        list.addAll(entity.getData());
        relativeManAdapter.setNewData(list);

    }

    @Override
    public void loadMoreData(Object object) {

    }

    @Override
    public void loadNoData() {

     // Only sets the empty view; any rows already in the list stay.
     relativeManAdapter.setEmptyView(emptyView);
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
}
