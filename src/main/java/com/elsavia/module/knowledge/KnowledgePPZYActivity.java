/*
 * Shows the brand-education list in an activity. The brand list is requested through the
 * DiscoverPresenter in initData(), and the response comes back through loadData(), which refills
 * mData. Tapping a bound child view of a card opens KnowledgeContentActivity with that entry's id
 * under the extra "typeId". The adapter and the activity share the same mData list, so loadData()
 * and the click handler read and write one list.
 */
package com.elsavia.module.knowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetBarndEntity;
import com.elsavia.module.discover.DiscoverContract;
import com.elsavia.module.discover.DiscoverModel;
import com.elsavia.module.discover.DiscoverPresenter;
import com.elsavia.module.knowledge.content.KnowledgeContentActivity;
import com.elsavia.module.knowledge.home.KnowledgeHomeListAdapter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌教育
 */

public class KnowledgePPZYActivity extends BaseFrameActivity<DiscoverPresenter,DiscoverModel> implements DiscoverContract.View{
    @BindView(R.id.tv_title)
    TextView tv_title;
    private Context mContext;
    private RecyclerView knowledgeListView;

    /**
     * This list is passed to the adapter in initView, so item positions in click callbacks index
     * directly into it.
     */
    private List<GetBarndEntity.DataBean> mData = new ArrayList<>();
    private KnowledgeHomeListAdapter adapter;
    private View emptyView;
    private StateView stateView;
    private CommonListView commonListView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the base class binds views and calls initView, because
        // tv_title and knowledgeListView are looked up in it.
        setContentView(R.layout.activity_knowledge_ppzy_list);
        mContext = this;
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("品牌教育");
        stateView =StateView.inject(this);
        knowledgeListView = (RecyclerView) findViewById(R.id.knowledgeListView);
        adapter = new KnowledgeHomeListAdapter(R.layout.item_knowledge_home,mData);
        knowledgeListView.setAdapter(adapter);
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        // CommonListView's view is shown by the adapter whenever mData is empty, including before
        // the first response arrives.
        adapter.setEmptyView(emptyView);
        // Attaches the adapter to the RecyclerView with a column argument of 2 (the content
        // fragment passes 3).
        RecyclerViewHelper.initRecyclerViewG(this, knowledgeListView, adapter,2);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent it = new Intent(mContext, KnowledgeContentActivity.class);
                // KnowledgeContentActivity reads this value back with getStringExtra("typeId") and
                // passes it on to its fragment.
                it.putExtra("typeId",mData.get(position).getBarndMargessId());
                startActivity(it);
            }
        });
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void onRequestStart(String msg) {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void loadData(Object data) {
        // Clearing first replaces the list instead of appending, so a repeated response does not
        // duplicate cards.
        mData.clear();
        // The cast assumes the presenter delivers a GetBarndEntity; any other type throws
        // ClassCastException.
        GetBarndEntity entity = (GetBarndEntity) data;
        mData.addAll(entity.getData());
        // setNewData receives the same list object the adapter already holds, so this mainly
        // triggers the refresh.
        adapter.setNewData(mData);
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void initData() {
        super.initData();
        // Starts the brand request. The result is expected back in loadData.
        mPresenter.getbarnd("");
    }
}
