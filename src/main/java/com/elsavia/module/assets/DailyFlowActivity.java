/*
 * Shows one day's income records for either a company (team) or a single user, picked by the
 * isTeam intent extra, with a total and a date picker to switch days. initView sets the label to
 * today, then replaces it with the day extra and, once the matching id is present, sends the first
 * page request and builds the picker. The presenter answers through loadData, which appends rows,
 * advances page and re-sums the total. Later pages come from the adapter's load-more callback,
 * which reuses the same page counter and reads the query date back from the tradeDate label.
 */
package com.elsavia.module.assets;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetDayTeamIncomeEntity;
import com.elsavia.module.bean.responsebean.GetDayUserIncomeEntity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.CustomDatePicker;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DailyFlowActivity extends BaseFrameActivity<AssetsPresenter, AssetsModel> implements AssetsContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tradeDate)
    TextView tradeDate;
    @BindView(R.id.tradeListView)
    RecyclerView tradeListView;
    @BindView(R.id.tv_count)
    TextView tv_count;
    private DailyFlowAdapter adapter;
    private CustomDatePicker customDatePicker1;
    /**
     * Holds the team rows; only one of the two lists is handed to the adapter, so only that one is
     * ever drawn, though both are cleared on a date change.
     */
    private List<GetDayTeamIncomeEntity.DataBean> teamList = new ArrayList<>();
    /**
     * Index of the next page to request; it starts at 0, rises by one on each successful loadData
     * and goes back to 0 when a new date is picked.
     */
    private int page = 0;
    private String companyId;
    private StateView mStateView;
    private boolean isTeam; // 区别是用户日流水(false)  代理日流水(true)
    private CommonListView commonListView;
    private View emptyView;
    private List<GetDayUserIncomeEntity.DataBean> userList = new ArrayList<>();
    private String userId;
    /**
     * The day extra rewritten into the label pattern, e.g. "2020-05-03" becomes "2020年05月03日".
     */
    String newDay = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_flow_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("日流水");
        tv_count.setText("¥ 0.00");
        mStateView = StateView.inject(this);
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        // The list is chosen from the intent here because isTeam is only assigned further down;
        // both use the same extra and default, so they agree.
        adapter = new DailyFlowAdapter(R.layout.item_trade_history, getIntent().getBooleanExtra("isTeam", true) ? teamList : userList);
        adapter.setEmptyView(emptyView);
        RecyclerViewHelper.initRecyclerViewV(this, tradeListView, adapter);
        // Reads isTeam, page and the label at call time, so it follows whatever date is currently
        // shown.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (isTeam){
                    mPresenter.getTeamDayIncome(companyId, page, TimeUtils.stringToDate("yyyy年MM月dd日", "yyyy-MM-dd", tradeDate.getText().toString()));

                }else{
                    mPresenter.getUserDayIncome(userId, page, TimeUtils.stringToDate("yyyy年MM月dd日", "yyyy-MM-dd", tradeDate.getText().toString()));
                }
            }
        });
        adapter.setEnableLoadMore(false); //初始化完成时禁用
        // 日期
        Date date=new Date();
        // Today's date is the fallback label, kept whenever the day extra cannot be used.
        SimpleDateFormat dff = new SimpleDateFormat("yyyy年MM月dd日");
        tradeDate.setText(dff.format(date));
        isTeam = getIntent().getBooleanExtra("isTeam", true);
        // A missing day extra, or one with fewer than three dash-separated parts, throws here; the
        // catch only prints it, so no request is sent, no picker is built and the label stays on
        // today.
        try {
            String day = getIntent().getStringExtra("day");
            String[] ds = day.split("-");
            newDay = ds[0] + "年" + ds[1] + "月" + ds[2] + "日";
            // The first request and the picker both wait for the id that matches the mode; without
            // it the screen stays empty and tapping the date does nothing.
            if (isTeam){
                companyId = getIntent().getStringExtra("companyId");
                if (companyId != null){
                    initDatePicker();
                }
            }else{
                userId = getIntent().getStringExtra("userId");
                if (userId != null){
                    initDatePicker();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Shows the requested day, sends the request for page 0, then builds the picker whose handler
     * restarts paging for any newly chosen day within the given range.
     */
    private void initDatePicker(){
        tradeDate.setText(newDay);
        if (isTeam){
            mPresenter.getTeamDayIncome(companyId, page, TimeUtils.stringToDate("yyyy年MM月dd日", "yyyy-MM-dd", tradeDate.getText().toString()));
        }else{
            mPresenter.getUserDayIncome(userId, page, TimeUtils.stringToDate("yyyy年MM月dd日", "yyyy-MM-dd", tradeDate.getText().toString()));
        }
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Paging and both lists are reset before the new request, so rows from the old day
                // are not mixed with the new one.
                page = 0;
                teamList.clear();
                userList.clear();
                adapter.notifyDataSetChanged();
                // The picker returns a full date-time string; it is reduced to the label pattern
                // for display and to a plain date for the query.
                tradeDate.setText(TimeUtils.stringToDate( "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日", time));
                if (isTeam){
                    mPresenter.getTeamDayIncome(companyId, page, TimeUtils.stringToDate( "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", time));
                }else{
                    mPresenter.getUserDayIncome(userId, page, TimeUtils.stringToDate( "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", time));
                }
            }
        }, "2010-01-01 00:00:00", "2100-01-01 00:00:00");
        customDatePicker1.showSpecificTime(1);
        // 不允许循环滚动
        customDatePicker1.setIsLoop(false);
    }

    @OnClick(R.id.tradeDate)
    public void isClick(View v){
        // The picker exists only after initDatePicker ran, i.e. when a valid day extra and id were
        // given.
        if (customDatePicker1 == null) {
            return;
        }
        customDatePicker1.show(TimeUtils.stringToDate("yyyy年MM月dd日", "yyyy-MM-dd", tradeDate.getText().toString()));

    }
    public void back(View view){
        finish();
    }
    @Override
    public void loadData(Object data) {
        if (data instanceof GetDayUserIncomeEntity){
            // Both branches count a page as used before appending, so the next load-more asks for
            // the following page.
            page++;
            GetDayUserIncomeEntity entity = (GetDayUserIncomeEntity)data;
            userList.addAll(entity.getData());
            adapter.notifyDataSetChanged();
            // Load more stays off until the first page has arrived, so the empty list cannot
            // trigger a request before the initial one returns.
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
            double count = 0;
            for (GetDayUserIncomeEntity.DataBean bean :
                    userList) {
                count += bean.getRatioIncome();
            }
            // The total is summed over every loaded row, not just this page, and rounded to two
            // decimals: 3.14159 becomes Math.round(314.159) = 314, then 3.14. A total of 3.1
            // prints as "¥ 3.1".
            count = (double) (Math.round(count * 100)) / 100;
            tv_count.setText("¥ " + count);
        }else if (data instanceof GetDayTeamIncomeEntity){
            page++;
            GetDayTeamIncomeEntity entity = (GetDayTeamIncomeEntity)data;
            teamList.addAll(entity.getData());
            adapter.notifyDataSetChanged();
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
            double count = 0;
            for (GetDayTeamIncomeEntity.DataBean bean :
                    teamList) {
                count += bean.getRatioIncome();
            }
            count = (double) (Math.round(count * 100)) / 100;
            tv_count.setText("¥ " + count);
        }

    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {
        // Marks the list as finished so the adapter stops asking for further pages.
        adapter.setEnableLoadMore(true);
        adapter.loadMoreEnd();
    }

    @Override
    public void onRequestStart(String msg) {
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }
}
