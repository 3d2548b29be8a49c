/*
 * Lists the items of one brand section and opens a chosen item's detail page. start puts keyName,
 * companyId and title into the intent, and initView reads them back, binds a BandHomeOtherAdapter
 * to the list field and asks the presenter for data with keyName and companyId. loadData appends
 * the result to that list and refreshes the adapter. onRequestEnd then shows the content and
 * attaches the empty view. Tapping a row's root opens BandpageDetailActivity for that item, and
 * pictures hands every cover icon to ReportListActivity.
 */
package com.elsavia.module.mall.bandhomepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GkEntity;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.widget.CommonListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class BandHomeOtherActivity extends BaseOptimizeFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View {
    private View emptyView;
    private CommonListView commonListView;
    private BandHomeOtherAdapter adapter;
    /**
     * Backing list shared with the adapter: loadData fills it, and both click handlers read it, so
     * an adapter position indexes it directly.
     */
    private List<GkEntity.DataBean> list = new ArrayList<>();
    @BindView(R.id.rv)
    RecyclerView rv;

    private String keyName;
    private String companyId;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * The extra keys here must match the getStringExtra reads in initView; a key missing there
     * reads back as null.
     */
    public static void start(Activity activity, String keyName, String companyId, String title) {
        Intent intent = new Intent(activity, BandHomeOtherActivity.class);
        intent.putExtra("keyName", keyName);
        intent.putExtra("companyId", companyId);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_list_layout);
    }

    @Override
    public void initView() {
        super.initView();
        commonListView = new CommonListView(this);
        // The empty view is built here but attached only in onRequestEnd.
        emptyView = commonListView.getCommonListView();
        keyName = getIntent().getStringExtra("keyName");
        companyId = getIntent().getStringExtra("companyId");
        // The label set here is read back by pictures as the title for ReportListActivity.
        tv_title.setText(getIntent().getStringExtra("title"));
        adapter = new BandHomeOtherAdapter(R.layout.band_home_other_adapter_layout, list);
        RecyclerViewHelper.initRecyclerViewG(this, rv, adapter, 2);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This fires for taps on R.id.root, which BandHomeOtherAdapter.convert registers
                // on every row; the position indexes the same list the adapter holds.
                BandpageDetailActivity.start(BandHomeOtherActivity.this,list.get(position).getCourseId(),list.get(position).getCourseDescription(),list.get(position).getCoverIcon());
            }
        });
        // The request is sent last, once the adapter exists, so loadData always has an adapter to
        // notify.
        mPresenter.commgk(keyName, companyId);
    }
    public void back(View view) {
        finish();
    }

    /** The pictures of the listed items, e.g. a brand's test reports. */
    public void pictures(View view) {
        // Paths keep list order; if nothing has loaded yet, an empty list is passed on.
        ArrayList<String> paths = new ArrayList<>();
        for (GkEntity.DataBean item : list) {
            paths.add(item.getCoverIcon());
        }
        ReportListActivity.start(this, tv_title.getText().toString(), paths);
    }

    @Override
    public void loadData(Object data, int type) {
        GkEntity entity = (GkEntity) data;
        // Items are appended without clearing, so two results of 3 items each give 6 rows.
        list.addAll(entity.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestEnd() {
        // Attaching the empty view only once the request has ended keeps BaseQuickAdapter from
        // showing it while the list is still empty during loading.
        stateView.showContent();
        // 替换当前 emptyView
        adapter.setEmptyView(emptyView);
    }
}
