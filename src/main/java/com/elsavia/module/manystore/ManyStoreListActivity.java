/*
 * Final level of the drill-down: lists, page by page, the stores in the region carried by the
 * entity that ManyStoreActivity passes in. Tapping a store opens ShopPreviewActivity with its
 * commercial code as "id". Its breadcrumb follows the same jump-back rule: an earlier crumb
 * returns its index as "type" with RESULT_OK, and the ManyStoreActivity instances above pass it
 * along until the chosen level is on top. The first load and each load-more call getAreaStoreCount
 * with the region names, PublicData.getGrade() and the current page.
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
import com.elsavia.module.bean.responsebean.GetAreaStoreCountEntity;
import com.elsavia.module.bean.responsebean.GetManyStoreGcnEntity;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.module.newwork.shoppreview.ShopPreviewActivity;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.CommonListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class ManyStoreListActivity extends BaseOptimizeFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_top)
    RecyclerView rv_top;
    private ManyStoreListAdapter adapter;
    private List<GetAreaStoreCountEntity.DataBean> list = new ArrayList<>();
    private CommonListView commonListView;
    private View emptyView;
    /**
     * Zero-based page number; it advances only when a GetAreaStoreCountEntity response arrives.
     */
    private int page = 0;
    /**
     * One more than the level of the ManyStoreActivity that opened this screen. It is 1 when
     * coming from an unknown province and 3 when coming from the area level.
     */
    private int type = 0;
    /**
     * Region filter read from the "entity" extra. initView and load-more dereference it without a
     * null check.
     */
    private GetManyStoreGcnEntity.DataBean bean;
    private List<String> topList = new ArrayList<>();
    private ManyStoreTopAdapter manyStoreTopAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manystore_activity_area_list_layout);
        bean = (GetManyStoreGcnEntity.DataBean) getIntent().getSerializableExtra("entity");
    }

    /**
     * Uses request code 101 so ManyStoreActivity's onActivityResult handles the breadcrumb result.
     */
    public static void start(int type, GetManyStoreGcnEntity.DataBean entity, Activity context) {
        Intent intent = new Intent(context, ManyStoreListActivity.class);
        intent.putExtra("entity", entity);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, 101);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("店多多");

        type = getIntent().getIntExtra("type", 0);
        topList.add("全国");
        // At type 1 the crumbs are "全国" and "未知", so only position 0 is clickable. Otherwise there
        // are four crumbs (全国, province, city, area), and positions 0 to 2 match ManyStoreActivity
        // levels 0 to 2.
        if (type == 1) {
            topList.add("未知");
        } else {
            topList.add(CommonUtils.setEmptyStr(bean.getProvinceName()));
            topList.add(CommonUtils.setEmptyStr(bean.getCityName()));
            topList.add(CommonUtils.setEmptyStr(bean.getAreaName()));
        }
        manyStoreTopAdapter = new ManyStoreTopAdapter(R.layout.manystore_top_adapter_layout, topList);
        RecyclerViewHelper.initRecyclerViewH(ManyStoreListActivity.this, rv_top, manyStoreTopAdapter);
        manyStoreTopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.i("manyStoreTopAdapter", "manyStoreTopAdapter position:" + position);
                // For example, at type 3 tapping the city crumb returns 2. The area-level
                // ManyStoreActivity (type 2) then stays open, because 2 > 2 is false, while the
                // province and city levels above it had already been left open.
                if (position >= type)
                    return;
                Intent intent = new Intent();
                intent.putExtra("type", position);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });


        adapter = new ManyStoreListAdapter(R.layout.manystore_adapter_layout, list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the preview as a normal activity, so it returns no result to this screen.
                startActivity(new Intent(ManyStoreListActivity.this, ShopPreviewActivity.class).putExtra("id",list.get(position).getCommercialCode()));
            }
        });

        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        adapter.setEmptyView(emptyView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getAreaStoreCount(CommonUtils.setEmptyStr(bean.getProvinceName()), CommonUtils.setEmptyStr(bean.getCityName()), CommonUtils.setEmptyStr(bean.getAreaName()), PublicData.getGrade() , page + "");
            }
        });
        // Load-more stays off until the first page has been added.
        adapter.setEnableLoadMore(false);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        mPresenter.getAreaStoreCount(CommonUtils.setEmptyStr(bean.getProvinceName()), CommonUtils.setEmptyStr(bean.getCityName()), CommonUtils.setEmptyStr(bean.getAreaName()), PublicData.getGrade() , page + "");
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void loadData(Object data, int type) {
        if (data instanceof GetAreaStoreCountEntity) {
            // A page 0 response replaces the list; later pages are appended.
            if (page == 0) {
                list.clear();
            }
            GetAreaStoreCountEntity entity = (GetAreaStoreCountEntity) data;
            list.addAll(entity.getData());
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
}
