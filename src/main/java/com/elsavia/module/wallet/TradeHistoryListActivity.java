/*
 * Shows a paged list of trade records for one month, optionally narrowed by a trade type chosen in
 * a filter dialog. The month lives in the tradeDateTv label as yyyy年MM月 text, and requests convert
 * that text back to yyyy-MM before passing it, the type text and the page to the presenter.
 * Picking a month, picking a type or scrolling to the end each start a request. The presenter
 * answers through loadData, loadNoData or the error callbacks, which use page and isLoadMore to
 * decide whether to replace, append or roll back. initListener uses the adapter built in initView,
 * so initView has to run first.
 */
package com.elsavia.module.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.TradeHistoryListEntity;
import com.elsavia.module.contract.mine.TradeHistoryListContract;
import com.elsavia.module.model.mine.TradeHistoryListModel;
import com.elsavia.module.presenter.mine.TradeHistoryListPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.CustomDatePicker;
import com.elsavia.shared.widget.OnTradeFilterDialogChangeLister;
import com.elsavia.shared.widget.TradeFilterDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Description: 交易明细
 */
public class TradeHistoryListActivity extends BaseFrameActivity<TradeHistoryListPresenter, TradeHistoryListModel> implements View.OnClickListener, TradeHistoryListContract.View {
    public static final int TO_SELECT_DATE = 4;
    private CustomDatePicker customDatePicker1;
    private RecyclerView tradeListView;
    private View emptyView;
    private TextView tradeDateTv;
    private CommonListView commonListView;
    /**
     * Row list handed to the adapter; loadData swaps in the response list on a fresh query, so
     * later pages are appended to whichever list was last passed to setNewData.
     */
    private List<TradeHistoryListEntity.DataBean> data = new ArrayList<>();
    private TradeRecyListAdapter adapter;
    private RelativeLayout selectDateLayout;
    /**
     * Zero-based page sent with each request: load-more raises it, a month or type change resets
     * it to 0, and a failed load-more lowers it again.
     */
    private int page = 0;
    private Context context;
    private String TypeText;
    /**
     * Type filter sent with each request; the filter dialog sets it and choosing a new month
     * resets it to the empty string.
     */
    private String mTypeText = "";
    /**
     * True only while the latest request came from scrolling; loadData then appends instead of
     * replacing, and the failure and no-data callbacks check it to decide what to undo.
     */
    private boolean isLoadMore = false;


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_trade_history_list);
    }

    @Override
    public void initView() {
        tv_title.setText("交易明细");
        tv_right_text.setText("筛选");
        tv_right_text.setVisibility(View.VISIBLE);

        selectDateLayout = findViewById(R.id.selectDate);
        tradeListView = (RecyclerView) findViewById(R.id.tradeListView);
        selectDateLayout.setOnClickListener(this);
        tradeDateTv = findViewById(R.id.tradeDate);

        // 空数据占位图
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();

        adapter = new TradeRecyListAdapter(R.layout.item_trade_history, data);
        // Load-more stays off until the first page arrives; loadData turns it on and loadNoData
        // turns it off.
        adapter.setEnableLoadMore(false);
        adapter.setEmptyView(emptyView);

        RecyclerViewHelper.initRecyclerViewV(this, tradeListView, adapter);

        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        tradeDateTv.setText(format.format(date));

        // Also builds the picker, which has to exist before selectDateLayout can be clicked.
        initDatePicker();
        mPresenter.getTradeListData(this, TimeUtils.getNowTimeString("yyyy-MM"), mTypeText, page);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                page++;
                // The month is read back from the label text, so the next page always belongs to
                // the month currently shown.
                mPresenter.getTradeListData(TradeHistoryListActivity.this, TimeUtils.stringToDate("yyyy年MM月", "yyyy-MM", tradeDateTv.getText().toString()), mTypeText, page);
            }
        }, tradeListView);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == selectDateLayout.getId()) {
            customDatePicker1.show(TimeUtils.stringToDate("yyyy年MM月", "yyyy-MM-dd", tradeDateTv.getText().toString()));
        }
    }

    private void initDatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        sdf.format(new Date());
        tradeDateTv.setText(sdf1.format(new Date()));
        LogUtil.i("getFightGroup", "getFightGroup:" + TimeUtils.getNowMillis());
        // The picker reports its choice as yyyy-MM-dd HH:mm:ss; the handler derives both the
        // request month and the label text from it, and clears the type filter and paging so the
        // new month starts at page 0.
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                isLoadMore = false;
                page = 0;
                mTypeText = "";
                String month = TimeUtils.stringToDate("yyyy-MM-dd HH:mm:ss", "yyyy-MM", time);
                tradeDateTv.setText(TimeUtils.stringToDate("yyyy-MM-dd HH:mm:ss", "yyyy年MM月", time));
                mPresenter.getTradeListData(TradeHistoryListActivity.this, month, mTypeText, page);
                LogUtil.i("getFightGroup", "getFightGroup: time:" + time + "--" + month);

            }
        }, "2010-01-01 00:00:00", "2100-01-01 00:00:00");
        customDatePicker1.showSpecificTime(0);
        customDatePicker1.setIsLoop(false); // 禁止循环滚动
    }


    /**
     * Opens the type filter; a choice keeps the shown month, clears paging and the current rows,
     * and requests page 0 with the chosen type text.
     */
    @OnClick(R.id.tv_right_text)
    public void isClick(View v) {
        // 选择交易类型弹出框
        new TradeFilterDialog(context, new OnTradeFilterDialogChangeLister() {
            @Override
            public void getTypeID(int typeID, String typeText) {
                isLoadMore = false;
                page = 0;
                data.clear();
                mTypeText = typeText;
                mPresenter.getTradeListData(TradeHistoryListActivity.this, TimeUtils.stringToDate("yyyy年MM月", "yyyy-MM", tradeDateTv.getText().toString()), mTypeText, page);
            }
        }).show();

    }


    public void back(View v) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    /**
     * Only a TradeHistoryListEntity result is handled; anything else is ignored. Load-more is
     * switched on after each page and stays on until loadNoData reports an empty one.
     */
    @Override
    public void loadData(Object object, int type) {
        if (object instanceof TradeHistoryListEntity) {
            if (page == 0) {
                data.clear();
            }
            TradeHistoryListEntity tradeHistoryListEntity = (TradeHistoryListEntity) object;
            if (!isLoadMore) {
                data.clear();
                data = tradeHistoryListEntity.getData();
            } else {
                data.addAll(tradeHistoryListEntity.getData());
            }
            adapter.setEnableLoadMore(true);
            adapter.setNewData(data);
        }
    }

    @Override
    public void onRequestStart(String msg) {

    }

    @Override
    public void onRequestError(String msg) {
        // With page at 2 after two load-mores, a third request raises it to 3; if that fails, page
        // falls back to 2 and the next scroll asks for 3 again. A failed first-page request leaves
        // page and rows unchanged.
        loadMoreFailed();
    }

    @Override
    public void onRequestEnd() {
    }

    @Override
    public void onInternetError() {
        loadMoreFailed();
    }

    private void loadMoreFailed() {
        // A failed load-more gives back its page so a retry asks for the same page again.
        if (isLoadMore) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * An empty result on a fresh query clears the rows so the empty view shows; on load-more the
     * existing rows stay. Either way load-more is switched off, which ends paging for this month
     * and type.
     */
    @Override
    public void loadNoData() {
        if (!isLoadMore) {
            data.clear();
            adapter.setNewData(data);
        }
        adapter.setEnableLoadMore(false);
    }
}
