/*
 * Lists brands in a two-column grid under the fixed title 品牌 and opens FindBrandsActivity for the
 * tapped brand. initView asks the presenter for the list with the argument ALL. loadData copies
 * the reply into the list the adapter already holds and then refreshes the adapter.
 */
package com.elsavia.module.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.FindInstrumentSecondEntity;
import com.elsavia.module.contract.home.PrefetureContract;
import com.elsavia.module.model.home.PrefetureModel;
import com.elsavia.module.presenter.home.PrefeturePresenter;
import com.elsavia.module.view.adapter.PrefectureMoreAdapter;
import com.elsavia.module.view.widget.SpaceItemDecoration;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class PrefectureMoreActivity extends BaseOptimizeFrameActivity<PrefeturePresenter, PrefetureModel> implements PrefetureContract.View {

    private Context mContext;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private String typeId;

    private PrefectureMoreAdapter adapter;

    /**
     * The adapter uses this same list object for its whole life: loadData clears and refills it
     * instead of replacing it.
     */
    private ArrayList<FindInstrumentSecondEntity.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prefecture_more_activity_layout);
        mContext = this;
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("品牌");
        // typeId is only stored here; a brand tap sends each item's own type id instead.
        typeId = getIntent().getStringExtra("typeId");

        stateView = StateView.inject(this);
        adapter = new PrefectureMoreAdapter(R.layout.prefecture_more_layout, list);//默认布局
        RecyclerViewHelper.initRecyclerViewG(this, rv, adapter, 2);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(CommonUtils.dip2px(this, 5));
        rv.addItemDecoration(spaceItemDecoration);
        mPresenter.getSecond(this, "ALL");

    }

    @Override
    public void initListener() {
        super.initListener();
        LogUtil.i("BrandProjectActivity", "BrandProjectActivity initListener");
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the data from the adapter rather than from list, and the size check keeps
                // an empty list from being indexed.
                List<FindInstrumentSecondEntity.DataBean> data = adapter.getData();
                if(data!=null&&data.size()>0){
                    Intent intent = new Intent(mContext, FindBrandsActivity.class);
                    // The three extras come from the tapped item, so FindBrandsActivity opens
                    // scoped to that brand and its type.
                    intent.putExtra("typeId", data.get(position).getTypeId());
                    intent.putExtra("brandsId", data.get(position).getBrandsId());
                    intent.putExtra("brandsName", data.get(position).getBrandsName());
                    startActivity(intent);
                }

            }
        });
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void loadData(Object entity) {
        if (entity instanceof FindInstrumentSecondEntity) {
            // Clearing first makes a repeated reply replace the grid's contents instead of adding
            // to them.
            list.clear();
            ArrayList<FindInstrumentSecondEntity.DataBean> dataBeans = ((FindInstrumentSecondEntity) entity).getData();
            // getData must return a non-null list. A null makes addAll throw NullPointerException.
            list.addAll(dataBeans);
            adapter.setNewData(list);
        }


    }

    /**
     * Left empty, so a no-data reply leaves whatever the grid showed before.
     */
    @Override
    public void loadNoData(Object entity) {

    }
}
