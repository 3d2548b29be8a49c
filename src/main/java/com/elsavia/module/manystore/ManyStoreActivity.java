/*
 * Shows a paged list of store counts for one region level per activity instance: type 0 lists
 * provinces, 1 lists the cities of a province and 2 lists the areas of a city. Tapping a row opens
 * a new instance one level deeper. At the last level, or for a province with no usable name, it
 * opens ManyStoreListActivity instead. Every launch uses request code 101. The breadcrumb row
 * (rv_top) lets the user jump back: the tapped level index is returned as the "type" result, and
 * each deeper instance finishes and passes that index upward in onActivityResult. Paging is driven
 * by the page field, which getData sends and loadData increments.
 */
package com.elsavia.module.manystore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetManyStoreGcnEntity;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.widget.CommonListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ManyStoreActivity extends BaseOptimizeFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_top)
    RecyclerView rv_top;
    private ManyStoreGcnAdapter adapter;
    /**
     * Backs the adapter, so click positions index straight into this list.
     */
    private List<GetManyStoreGcnEntity.DataBean> list = new ArrayList<>();
    private CommonListView commonListView;
    private View emptyView;
    /**
     * Zero-based page number sent with each request; only a page 0 response clears the list.
     */
    private int page = 0;
    /**
     * Depth of this level: 0 for provinces, 1 for cities, 2 for areas. It also equals the number
     * of breadcrumb entries before the current one.
     */
    private int type = 0;
    private String provinceName;
    private String city;
    private List<String> topList = new ArrayList<>();
    private ManyStoreTopAdapter manyStoreTopAdapter;

    /**
     * Uses startActivityForResult with code 101 so the caller's onActivityResult can pass
     * breadcrumb jumps back up the chain.
     */
    public static void start(int type, String provinceName, String city, Activity context) {
        Intent intent = new Intent(context, ManyStoreActivity.class);
        intent.putExtra("provinceName", provinceName);
        intent.putExtra("city", city);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, 101);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manystore_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("店多多");
        type = getIntent().getIntExtra("type", 0);
        provinceName = getIntent().getStringExtra("provinceName");
        city = getIntent().getStringExtra("city");
        // At type 1 the breadcrumb holds "全国" and the province; type 2 adds the city. The last
        // entry is the current level and gets no click listener in ManyStoreTopAdapter.
        if (type > 0) {
            topList.add("全国");
            topList.add(provinceName);
            if (type > 1)
                topList.add(city);
            manyStoreTopAdapter = new ManyStoreTopAdapter(R.layout.manystore_top_adapter_layout, topList);
            RecyclerViewHelper.initRecyclerViewH(ManyStoreActivity.this, rv_top, manyStoreTopAdapter);
            manyStoreTopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Positions at or past type are this level or deeper, so they are ignored. For
                    // example, at type 2 tapping position 0 returns type 0 and finishes.
                    if (position >= type)
                        return;
                    Intent intent = new Intent();
                    intent.putExtra("type", position);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }
        adapter = new ManyStoreGcnAdapter(R.layout.manystore_adapter_gcn_layout, list, type);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GetManyStoreGcnEntity.DataBean mEntity = list.get(position);
                // On the province level, row 0 is the "全国" summary row inserted by loadData, so
                // tapping it opens nothing.
                if (!(type == 0 && position == 0)) {
                    if (type == 2) {//最后一级
                        ManyStoreListActivity.start(type + 1, list.get(position), ManyStoreActivity.this);
                    } else {
                        // A province named "未知" or with an empty name skips the city level and
                        // goes straight to the store list, which then starts at type 1.
                        if (type == 0 && ("未知".equals(list.get(position).getProvinceName()) || CommonUtils.isEmpty(list.get(position).getProvinceName()))) {
                            ManyStoreListActivity.start(type + 1, list.get(position), ManyStoreActivity.this);
                        } else {
                            ManyStoreActivity.start(type + 1, CommonUtils.setEmptyStr(mEntity.getProvinceName()), CommonUtils.setEmptyStr(mEntity.getCityName()), ManyStoreActivity.this);
                        }
                    }
                }
            }
        });

        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        adapter.setEmptyView(emptyView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        });
        // Load-more stays off until loadData has added a page.
        adapter.setEnableLoadMore(false);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        // First request, with page still 0.
        getData();
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void loadData(Object data, int type) {
        if (data instanceof GetManyStoreGcnEntity) {
            // A page 0 response replaces the contents. On the province level, a synthetic "全国" row
            // is put first, and its count is read from the NRB_ADNUMBER preference.
            if (page == 0) {
                list.clear();
                if (this.type == 0) {
                    GetManyStoreGcnEntity.DataBean dataBean = new GetManyStoreGcnEntity.DataBean();
                    dataBean.setProvinceName("全国");
                    dataBean.setCityCnt(RxSPTool.getContent(this, "NRB_ADNUMBER"));
                    list.add(dataBean);
                }
            }
            GetManyStoreGcnEntity entity = (GetManyStoreGcnEntity) data;
            list.addAll(entity.getData());
            // The comparator moves rows whose province name contains "未知" behind all other rows
            // and treats every other pair as equal. Because Collections.sort is stable, server
            // order and the leading "全国" row are kept. The whole list is sorted again after each
            // page, so unknown rows stay last.
            if (this.type == 0)
                Collections.sort(list, new Comparator<GetManyStoreGcnEntity.DataBean>() {
                    @Override
                    public int compare(GetManyStoreGcnEntity.DataBean o1, GetManyStoreGcnEntity.DataBean o2) {
                        int i = 0;
                        if (!CommonUtils.isEmpty(o1.getProvinceName()) && o1.getProvinceName().contains("未知"))
                            return (!CommonUtils.isEmpty(o2.getProvinceName()) && o2.getProvinceName().contains("未知")) ? i : 1;
                        if (!CommonUtils.isEmpty(o2.getProvinceName()) && o2.getProvinceName().contains("未知"))
                            return -1;
                        return i;
                    }
                });
            // The page advances only when a GetManyStoreGcnEntity response arrives, so a failed
            // request is retried with the same page.
            page++;
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadNoData() {
        adapter.loadMoreComplete();
        adapter.loadMoreEnd();

    }

    /**
     * After an error, loadMoreEnd shows the end state and stops further paging.
     */
    @Override
    public void onRequestError(String msg) {
        super.onRequestError(msg);
        adapter.setEnableLoadMore(true);
        adapter.loadMoreEnd();
    }

    private void getData() {
        // Filters by the province and city this instance was started with, sending an empty third
        // argument and the page as a string.
        mPresenter.getManyStoreGcn(provinceName, city, "", page + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                // The default of 99 is never below any level, so a result without the extra keeps
                // this instance open. For example, at type 1 a returned 0 passes 1 > 0, so this
                // instance forwards 0 and finishes. A returned 1 is this level, so it stays open.
                int mType = data.getIntExtra("type", 99);
                if (type > mType) {
                    Intent intent = new Intent();
                    intent.putExtra("type", mType);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        }
    }
}
