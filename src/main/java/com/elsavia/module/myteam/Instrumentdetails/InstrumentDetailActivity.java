/*
 * Shows the paged usage records of one device picked from the ranking list, and opens a record's
 * detail screen when a child view of a row is tapped. initView reads the ranking entry from the
 * intent, initData asks the shared presenter for page 0, and the load-more listener asks for the
 * next page. The presenter answers through loadData, loadNoData, onRequestStart and onRequestEnd.
 * The list field is the adapter's backing data, so rows appear by appending to it and notifying
 * the adapter. LOAD_DATA_MODE decides whether the base class's start-of-request handling runs.
 */
package com.elsavia.module.myteam.Instrumentdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetDeviceUseDetail;
import com.elsavia.module.bean.responsebean.GetDeviceUseRanking;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.widget.CommonListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class InstrumentDetailActivity extends BaseOptimizeFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View {

    private InstrumentDetailAdapter adapter;
    private CommonListView commonListView;
    private View emptyView;
    /**
     * Handed to the adapter in initView. loadData changes this same instance in place instead of
     * giving the adapter a new list, so the field must not be reassigned.
     */
    private List<GetDeviceUseDetail.DataBean> list = new ArrayList<>();
    /**
     * Count of pages received so far. It is sent as the page argument of every request and
     * incremented in loadData, so after two responses the next request asks for page 2.
     */
    private int page = 0;
    private GetDeviceUseRanking.DataBean dataBean;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_select)
    EditText mEtSelect;
    @BindView(R.id.tv_title_clean)
    TextView mTvTitleClean;
    @BindView(R.id.tv_right_img)
    TextView mTvRightImg;
    @BindView(R.id.ll_right_img)
    LinearLayout mLlRightImg;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.tv_all_count)
    TextView mTvAllCount;
    @BindView(R.id.rl_filter)
    RelativeLayout mRlFilter;
    @BindView(R.id.rv)
    RecyclerView mRv;


    /**
     * The entry travels under the key "bean", which initView reads back with getSerializableExtra,
     * so both places must use the same key.
     */
    public static void star(Activity activity, GetDeviceUseRanking.DataBean bean) {
        Intent intent = new Intent(activity, InstrumentDetailActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    public static final int INIT_DATA = 0;//重新加载数据
    public static final int LOAD_MORE = 1;//加载更多
    /**
     * Static, so it is shared by every instance of this activity. It is set to INIT_DATA before
     * the first request and to LOAD_MORE before each paging request, and onRequestStart reads it.
     */
    public static int LOAD_DATA_MODE = INIT_DATA;//记录当前数据显示模式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instrument_detail_activity_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // This ranking entry supplies the header texts and the equipment code sent with every
        // request below.
        dataBean = (GetDeviceUseRanking.DataBean) getIntent().getSerializableExtra("bean");
        mTvTitle.setText(CommonUtils.setEmptyStr(dataBean.getEquipmentCode()));
        // Example: an entry whose use count is 12 shows as "（消费次数：12）".
        mTvAllCount.setText("（消费次数：" + CommonUtils.setEmptyStr(dataBean.getUseCount()) + "）");

        commonListView = new CommonListView(this);
        // Built once here but attached to the adapter only in onRequestEnd, so it does not show
        // before the first response arrives.
        emptyView = commonListView.getCommonListView();

        adapter = new InstrumentDetailAdapter(R.layout.instrument_detail_adapter_layout, list);
        adapter.setEnableLoadMore(true);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, true, adapter);

    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's record is looked up in list by its adapter position and passed
                // to the single-record screen.
                InstrumentSingleActivity.star(InstrumentDetailActivity.this , list.get(position));
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Set before the request so that onRequestStart sees LOAD_MORE and skips the base
                // class's start handling for paging.
                LOAD_DATA_MODE = LOAD_MORE;
                mPresenter.getdeviceusedetail(dataBean.getEquipmentCode(), page);
            }
        }, mRv);
    }

    @Override
    public void initData() {
        super.initData();
        // Resets the mode so that the initial request goes through the base class's
        // onRequestStart.
        LOAD_DATA_MODE = INIT_DATA;
        mPresenter.getdeviceusedetail(dataBean.getEquipmentCode(), page);

    }


    public void back(View v) {
        finish();
    }

    @Override
    public void loadData(Object data, int type) {
        // Only the response to page 0 replaces the list contents. Every later response is appended
        // after the rows already shown.
        if (page == 0) {
            list.clear();
        }
        // Example: the first response moves page from 0 to 1, so the next load-more request asks
        // for page 1.
        page++;
        GetDeviceUseDetail getdeviceuseranking = (GetDeviceUseDetail) data;
        list.addAll(getdeviceuseranking.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadNoData() {
        // With no more data, the footer shows its end state and load-more is switched off, so the
        // listener stops asking for pages.
        adapter.loadMoreEnd();
        adapter.setEnableLoadMore(false);
    }

    @Override
    public void onRequestEnd() {
        super.onRequestEnd();
        // Runs after every request, initial or paging. loadMoreComplete puts the footer back to
        // its idle state so a later scroll can request another page.
        adapter.setEmptyView(emptyView);
        adapter.loadMoreComplete();
    }

    @Override
    public void onRequestStart(String msg) {
        // Only the initial load reaches the base class. Paging requests rely on the adapter's
        // load-more footer instead.
        if (LOAD_DATA_MODE == INIT_DATA) {
            super.onRequestStart(msg);
        }
    }


    /**
     * Bound to the filter row, but the body is empty, so taps there have no effect.
     */
    @OnClick(R.id.rl_filter)
    public void onViewClicked() {
    }
}
