/*
 * Lists a company's devices ranked by use, page by page, and opens a device's usage records when a
 * row is tapped. start passes the two header totals and the company id in the intent. initView
 * shows the totals, initData requests page 0, and the load-more listener requests the next page.
 * The presenter replies through loadData, loadNoData, onRequestStart and onRequestEnd, which
 * append to the list shared with the adapter and update its load-more state. Tapping the filter
 * row opens FilterRecordActivty with no extras and no result handling.
 */
package com.elsavia.module.myteam.Instrumentdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetDeviceUseRanking;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.module.myteam.FilterRecordActivty;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.widget.CommonListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class InstrumentListActivity extends BaseOptimizeFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View {

    private InstrumentListAdapter adapter;
    private CommonListView commonListView;
    private View emptyView;
    /**
     * Backing list passed to the adapter. loadData clears and appends to this same instance, so it
     * must stay the one the adapter holds.
     */
    private List<GetDeviceUseRanking.DataBean> list = new ArrayList<>();

    /**
     * Count of pages received so far. loadData increments it and each request sends it, so the
     * first request sends 0.
     */
    private int page = 0;
    /**
     * Read once in initView and sent unchanged with every ranking request.
     */
    private String companyId;

    /**
     * The extras keys "tv_all", "tv_all_money" and "companyId" must match the keys initView reads.
     */
    public static void start(Activity activity, String tv_all, String tv_all_money, String companyId) {
        Intent intent = new Intent(activity, InstrumentListActivity.class);
        intent.putExtra("tv_all", tv_all);
        intent.putExtra("tv_all_money", tv_all_money);
        intent.putExtra("companyId", companyId);
        activity.startActivity(intent);
    }


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_all_count)
    TextView mTvAllCount;
    @BindView(R.id.rl_filter)
    RelativeLayout mRlFilter;

    public static final int INIT_DATA = 0;//重新加载数据
    public static final int LOAD_MORE = 1;//加载更多
    /**
     * Static, so it is shared by every instance. It is INIT_DATA for the first request and
     * LOAD_MORE for paging, and onRequestStart reads it.
     */
    public static int LOAD_DATA_MODE = INIT_DATA;//记录当前数据显示模式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instrument_list_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("仪器明细");
        // Example: extras "8" and "1200" show as "(仪器投放总数8,仪器总收益1200)". The extras are
        // concatenated as read, so a missing one appears as the text null.
        mTvAllCount.setText("(仪器投放总数" + getIntent().getStringExtra("tv_all") + ",仪器总收益" + getIntent().getStringExtra("tv_all_money") + ")");
        companyId = CommonUtils.setEmptyStr(getIntent().getStringExtra("companyId"));

        commonListView = new CommonListView(this);
        // Built once here and attached to the adapter only in onRequestEnd.
        emptyView = commonListView.getCommonListView();

        adapter = new InstrumentListAdapter(R.layout.instrument_list_adapter_layout, list);
        adapter.setEnableLoadMore(true);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, true, adapter);

    }

    @Override
    public void initData() {
        super.initData();
        LOAD_DATA_MODE = INIT_DATA;
        mPresenter.getdeviceuseranking(companyId, page);

    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Set before the call so that onRequestStart skips the base class's handling for
                // this paging request.
                LOAD_DATA_MODE = LOAD_MORE;
                mPresenter.getdeviceuseranking(companyId, page);
            }
        }, mRv);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped ranking entry is passed whole to the detail screen, which reads its
                // equipment code and use count.
                InstrumentDetailActivity.star(InstrumentListActivity.this, list.get(position));
            }
        });

        mRlFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InstrumentListActivity.this, FilterRecordActivty.class);
                startActivity(intent);
            }
        });
    }


    public void back(View v) {
        finish();
    }

    @Override
    public void loadData(Object data, int type) {
        // Only the response to page 0 replaces the rows. Every later response is appended.
        if (page == 0) {
            list.clear();
        }
        // Example: after the first response page is 1, so the next load-more asks for page 1.
        page++;
        GetDeviceUseRanking getdeviceuseranking = (GetDeviceUseRanking) data;
        list.addAll(getdeviceuseranking.getData());
        adapter.notifyDataSetChanged();
    }


    @Override
    public void loadNoData() {
        // With no more data, the footer shows its end state and load-more is disabled, so
        // onLoadMoreRequested no longer fires.
        adapter.loadMoreEnd();
        adapter.setEnableLoadMore(false);

    }

    @Override
    public void onRequestEnd() {
        super.onRequestEnd();
        // Runs after each request. It puts the footer back to idle and attaches the empty view
        // shown when the list has no rows.
        adapter.loadMoreComplete();
        adapter.setEmptyView(emptyView);

    }

    @Override
    public void onRequestStart(String msg) {
        // Only the initial load gets the base class's start handling. Paging relies on the adapter
        // footer.
        if (LOAD_DATA_MODE == INIT_DATA) {
            super.onRequestStart(msg);
        }
    }
}
