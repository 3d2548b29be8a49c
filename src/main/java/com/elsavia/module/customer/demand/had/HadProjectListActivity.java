/*
 * Lists the projects a customer has already done. initView reads the customer record passed in the
 * "item" extra, wires the adapter to the RecyclerView and asks the presenter for archive data by
 * that record's client id. The presenter answers through loadData, which replaces the shared list,
 * and onRequestEnd, which attaches the empty view. Tapping a row opens
 * HadProjectListDetailActivity without extras.
 */
package com.elsavia.module.customer.demand.had;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.bean.responsebean.GetPigenholeEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.widget.CommonListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class HadProjectListActivity extends BaseOptimizeFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {
    private HadProjectListAdapter adapter;
    private List<GetPigenholeEntity.DataBean> list = new ArrayList<>();
    private CommonListView commonListView;
    private View emptyView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private CustomerFileListEntity.DataBean dataBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.had_project_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("已做项目");
        // The intent must carry a serializable "item" of this type, because a null dataBean makes
        // the getClientId call at the end of initView throw.
        dataBean = (CustomerFileListEntity.DataBean) getIntent().getSerializableExtra("item");
        // The adapter is given the same list instance as the field, so loadData changes it in
        // place and then only has to notify.
        adapter = new HadProjectListAdapter(R.layout.done_project_adapter_layout, list);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(HadProjectListDetailActivity.class, null);
            }
        });
        // The empty view is built here but attached only in onRequestEnd, so the placeholder
        // cannot appear before the first request has finished.
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        mPresenter.getPigeonhole(dataBean.getClientId());
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void loadData(Object data) {
        // Clearing first makes each response replace the rows: a second response of 2 items leaves
        // 2 rows, not the earlier rows plus 2.
        list.clear();
        GetPigenholeEntity entity = (GetPigenholeEntity) data;
        list.addAll(entity.getData());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestEnd() {
        // Setting the empty view after the base handling means an empty list shows the placeholder
        // once loading ends.
        super.onRequestEnd();
        adapter.setEmptyView(emptyView);
    }

}
