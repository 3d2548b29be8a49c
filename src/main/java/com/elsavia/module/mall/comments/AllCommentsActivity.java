/*
 * Shows all reviews for one shop as a paged vertical list, optionally topped by a header row of
 * label chips built from the summary entity passed to start. The presenter's selectevauate call
 * drives loading, and results come back through loadData, loadNoData and the
 * onRequestStart/onRequestEnd callbacks. The page field links them: each loaded batch advances it,
 * and page 0 means the next result replaces the list. Tapping a chip in the header adapter calls
 * back into setFlesh, which resets paging and reloads the list under that label.
 */
package com.elsavia.module.mall.comments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.SelectevauateEntity;
import com.elsavia.module.bean.selectshopevauate;
import com.elsavia.module.contract.mine.AddressContract;
import com.elsavia.module.model.mine.AddressModel;
import com.elsavia.module.presenter.mine.AddressPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class AllCommentsActivity extends BaseFrameActivity<AddressPresenter, AddressModel> implements AddressContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private RecyclerView rv_head;

    private List<selectshopevauate.DataBean> headList = new ArrayList<>();

    private AllCommentsHeadAdapter  headAdapter ;

    private String shopId;

    private selectshopevauate entity;

    /**
     * Index of the next page to request; 0 means the next loadData call clears the list before
     * appending.
     */
    private int page = 0;
    private List<SelectevauateEntity.DataBean> list = new ArrayList<>();


    private AllCommentsAdapter adapter;
    private View emptyView;
    private CommonListView commonListView;
    private StateView stateView;

    /**
     * Label used by label refreshes and load-more requests; it stays null until a chip is tapped,
     * while the first request passes "" instead.
     */
    private String lable;

    /**
     * Called by the header adapter when the selected chip changes; resetting page to 0 makes the
     * next loadData replace the list rather than append to it.
     */
    public void  setFlesh(String lable){
        this.lable =lable;
        page = 0;
        mPresenter.selectevauate(this,shopId,lable,page);
    }

    /**
     * The entity is read back with getSerializableExtra, and its data becomes the header chips;
     * shopId is the key for every review request.
     */
    public static void start(Activity activity,String shopId,String commercialCode,String commercialName,
            selectshopevauate  entity){
        Intent intent =new Intent(activity,AllCommentsActivity.class);
        intent.putExtra("shopId",shopId);
        intent.putExtra("commercialCode",commercialCode);
        intent.putExtra("commercialName",commercialName);
        intent.putExtra("entity",entity);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_comments_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();

        stateView = StateView.inject(this);
        // With no entity extra, headList stays empty and the header view is never attached.
        if (getIntent().getSerializableExtra("entity") != null) {
            entity = (selectshopevauate) getIntent().getSerializableExtra("entity");
            headList.clear();
            headList.addAll(entity.getData());
        }
        shopId = getIntent().getStringExtra("shopId");
        tv_title.setText("全部评价");

        commonListView = new CommonListView(this);

        emptyView = commonListView.getCommonListView();

        // Inflated with no parent, since the adapter attaches it as a header view below.
        View view = getLayoutInflater().inflate(R.layout.all_comments_adapter_head_layout,null);
        rv_head = view.findViewById(R.id.rv_head);

        headAdapter =new AllCommentsHeadAdapter(R.layout.all_comments_adapter_head_adapter,headList);
        headAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                headAdapter.setmPosition(position);
            }
        });
        // Lays the label chips out three per row.
        RecyclerViewHelper.initRecyclerViewSV(this,rv_head,headAdapter,3);


        adapter = new AllCommentsAdapter(R.layout.all_comments_adapter_layout,list);
        // Same condition as above, so the header appears only when chip data exists.
        if (getIntent().getSerializableExtra("entity") != null)
           adapter.addHeaderView(view);
        RecyclerViewHelper.initRecyclerViewV(this,rv,adapter);

        // First request: page 0 with an empty label, which loads unfiltered reviews.
        mPresenter.selectevauate(this,shopId,"",page);
    }


    public void back(View v){

        finish();
    }

    @Override
    public void del(int position) {

    }

    @Override
    public void up() {

    }

    @Override
    public void loadData(Object data) {

        // A fresh result (first load or label change) clears the old rows and registers the
        // load-more listener, which then requests whatever page currently holds.
        if (page == 0) {
            list.clear();
            loadMore();
        }

        SelectevauateEntity entity = (SelectevauateEntity) data;

        // After page 0 loads, page becomes 1, so the next scroll-triggered request asks for page
        // 1.
        page++;
        list.addAll(entity.getData());

        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {
        // Tells the adapter no further pages exist, which stops load-more from firing again.
        adapter.loadMoreEnd();
    }

    @Override
    public void onRequestStart(String msg) {
        stateView.showLoading();
    }

    /**
     * Each request end sets the empty view, so an empty result shows the shared empty-list view,
     * and it also clears the adapter's loading-more state.
     */
    @Override
    public void onRequestEnd() {
        stateView.showContent();
        adapter.setEmptyView(emptyView);
        adapter.loadMoreComplete();
    }


    /**
     * Uses the current lable and page at the moment of each scroll trigger, not the values at
     * registration.
     */
    private void loadMore() {
        adapter.setOnLoadMoreListener(() -> {
            mPresenter.selectevauate(this, shopId,lable,page);
        }, rv);
    }
}
