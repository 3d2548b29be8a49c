/*
 * Shows the profit of a user or of an organisation: four totals at the top, and a list holding
 * either the monthly amounts of a chosen year or time range, or the daily amounts of one month.
 * initData reads the side (user or team) from the intent and asks the presenter for the totals and
 * the year list. Every response comes back through loadData, whose type code picks the list to
 * rebuild and hand to the one shared adapter. The tab listener, the item click listener and
 * onActivityResult share mActionType, mSelectedMonth, isSelectedMonth, isDefault and mTimeType to
 * choose the next request, often by selecting a tab after a 100 ms delay so that onTabSelected
 * sends it.
 */
package com.elsavia.module.view.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.assets.DailyFlowActivity;
import com.elsavia.module.assets.ProfileAssetsActivity;
import com.elsavia.module.bean.normalbean.TeamAllMonthProfit;
import com.elsavia.module.bean.normalbean.TeamAllYearProfit;
import com.elsavia.module.bean.normalbean.UserAllMonthProfit;
import com.elsavia.module.bean.normalbean.UserAllYearProfit;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.MyTeamAllProfitEntity;
import com.elsavia.module.bean.responsebean.MyUserAllProfitEntity;
import com.elsavia.module.bean.responsebean.ProfitPageItemBean;
import com.elsavia.module.contract.mine.ProfitContract1;
import com.elsavia.module.model.mine.ProfitModel1;
import com.elsavia.module.presenter.mine.ProfitPresenter1;
import com.elsavia.module.view.adapter.ProfitPageAdapter;
import com.elsavia.module.view.adapter.ProfitPageItemAdapter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.CommonListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the view half of the profit contract: the presenter is asked for data, and the results
 * arrive in loadData keyed by an int type from 0 to 7.
 */
public class ProfitActivity1 extends BaseFrameActivity<ProfitPresenter1, ProfitModel1> implements ProfitContract1.View {

    private static final String TAG = ProfitActivity1.class.getSimpleName();

    @BindView(R.id.tv_all_profit_num)
    TextView mTvAllProfit;
    @BindView(R.id.tv_year_grand_profit_num)
    TextView mTvYearGrandProfit;
    @BindView(R.id.tv_month_grand_profit_num)
    TextView mTvMonthGrandProfit;
    @BindView(R.id.tv_day_grand_profit_num)
    TextView mTvDayGrandProfit;
    @BindView(R.id.tv_filter_year)
    TextView mTvFilterYear;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_during_time)
    TextView mTvDuringTime;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tb)
    TabLayout mTb;
    @BindView(R.id.vp)
    ViewPager mVp;

    /**
     * Read from the intent extras in initData; getStringExtra gives null when the extra is absent,
     * so these empty defaults hold only until then.
     */
    private String mUserId = "";
    private String mCompanyId = "";
    /**
     * Year sent with the year-list requests; set from the calendar in initData and replaced by the
     * filter screen's result in onActivityResult.
     */
    private String mCurrentYear = "";
    /**
     * 筛选弹窗传递回来的信息
     */
    private String mStartTime = "";
    private String mStopTime = "";
    /**
     * Stays true until the first filter result arrives; while true, the month tab always asks for
     * the plain year list, whatever mTimeType holds.
     */
    private boolean isDefault = true;

    private final static int ACTION_TYPE_MONTH_PROFIT = 0;
    private final static int ACTION_TYPE_DAY_PROFIT = 1;

    /**
     * Decides what the list shows and what an item click does: months of a year (0) lead to a
     * month's days (1), and a day opens the daily flow screen.
     */
    private int mActionType = ACTION_TYPE_MONTH_PROFIT;

    private ArrayList<ProfitPageItemBean> mProfitPageItemBeans = new ArrayList<>();
    private ArrayList<UserAllYearProfit> mUserAllYearProfits = new ArrayList<>();
    private ArrayList<UserAllMonthProfit> mUserAllMonthProfits = new ArrayList<>();
    private ArrayList<TeamAllYearProfit> mTeamAllYearProfits = new ArrayList<>();
    private ArrayList<TeamAllMonthProfit> mTeamAllMonthProfits = new ArrayList<>();
    /**
     * One adapter serves all four typed lists; loadData swaps its data with setNewData, and the
     * click listener checks which list it currently holds.
     */
    private ProfitPageItemAdapter mProfitPageYearItemAdapter;

    /**
     * Holds the map from the most recent list response of any kind, not only the user's year, as a
     * key-to-amount map.
     */
    Map<String, String> mUserYearProfitMap = new HashMap<>();

    /**
     * 筛选类型：0 按年，1 按自定义时间段
     */
    private int mTimeType = 0;

    /**
     * Key of the month whose days the day tab asks for; it is filled from the clicked item or from
     * the first entry of the year list.
     */
    private String mSelectedMonth = "";
    /**
     * Set by a month click so the day tab keeps that month instead of falling back to the first
     * one; cleared again after every filter result.
     */
    private boolean isSelectedMonth = false;
    private boolean isTeam;

    private CommonListView commonListView;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit1);
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // layout that call inflates.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();

        // These two texts are matched literally in onTabSelected to tell the month tab from the
        // day tab, so a change here has to be made there as well.
        mTb.addTab(mTb.newTab().setText("按月概览"));
        mTb.addTab(mTb.newTab().setText("按日概览"));
        // Unselected tab text is black and the selected tab text is pink.
        mTb.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        mTb.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        mTb.setTabMode(TabLayout.MODE_FIXED);
        // TabLayout selects the first added tab on its own, so this delayed select of tab 0
        // reaches onTabReselected, which only shows the list. The first year list comes from the request in
        // initData, not from here.
        mTb.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTb.getTabAt(0).select();
            }
        }, 100);

        // The adapter starts on the empty mProfitPageItemBeans list, so the empty view shows until
        // the first list response swaps in a typed list.
        mProfitPageYearItemAdapter = new ProfitPageItemAdapter(R.layout.item_profit_page_item, mProfitPageItemBeans);
        mProfitPageYearItemAdapter.setEmptyView(emptyView);
        mProfitPageYearItemAdapter.setEnableLoadMore(true);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, false, mProfitPageYearItemAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // The "team" flag picks the side for the whole screen: team requests use mCompanyId, user
        // requests use mUserId.
        mUserId = intent.getStringExtra("userId");
        isTeam = intent.getBooleanExtra("team", false);
        mCompanyId = intent.getStringExtra("companyId");

        Calendar cale = Calendar.getInstance(); // 获取当前日期
        // Concatenating with an empty string turns the int year into its decimal text, the form
        // that the requests and the filter label take.
        mCurrentYear = cale.get(Calendar.YEAR) + "";
        mTvFilterYear.setText(mCurrentYear);

        LogUtil.d(TAG, "userId=" + mUserId + "  isTeam=" + isTeam);

        // 判断是机构还是个人，做出不同请求
        // 1、请求机构数据
        // 2、请求个人数据
        if (isTeam) {
            // 请求机构总收益数据
            mPresenter.getTeamAllProfit(this, mCompanyId);

            // 请求机构年收益数据
            if (mActionType == ACTION_TYPE_MONTH_PROFIT) {
                // On first entry mActionType still holds its initial month value, so this year
                // request is what runs and the day branch below is skipped.
                mPresenter.getTeamYearProfit(mCompanyId, mCurrentYear);
            } else if (mActionType == ACTION_TYPE_DAY_PROFIT) {
                // The day branch needs a year list that has already been loaded, since its first
                // entry supplies the month key to ask for.
                if (mUserAllYearProfits.size() > 0) {
                    UserAllYearProfit userAllYearProfit = mUserAllYearProfits.get(0);
                    mSelectedMonth = userAllYearProfit.getMonth();
                    mPresenter.getTeamMonthProfit(mCompanyId, mSelectedMonth);
                }
            }
        } else {
            // 进入这个页面需要获取到用户id，用于接口请求
            // 请求个人总收益数据
            mPresenter.getUserAllProfit(this, mUserId);

            // 请求个人年收益数据
            if (mActionType == ACTION_TYPE_MONTH_PROFIT) {
                mPresenter.getUserYearProfit(mUserId, mCurrentYear);
            } else if (mActionType == ACTION_TYPE_DAY_PROFIT) {
                // 按日概览，请求该用户某个月份的收益数据
                if (mUserAllYearProfits.size() > 0) {
                    UserAllYearProfit userAllYearProfit = mUserAllYearProfits.get(0);
                    mSelectedMonth = userAllYearProfit.getMonth();
                    mPresenter.getUserMonthProfit(mSelectedMonth, mUserId);
                }
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // item点击事件
        if (null != mProfitPageYearItemAdapter) {
            mProfitPageYearItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Picks the list that ought to be on screen for the current mode and side; the
                    // click is dropped unless the adapter holds that very list object, so a click
                    // that lands after a response of another kind cannot index into the wrong
                    // list.
                    Object expected = mActionType == ACTION_TYPE_MONTH_PROFIT
                            ? (isTeam ? (Object) mTeamAllYearProfits : mUserAllYearProfits)
                            : (isTeam ? (Object) mTeamAllMonthProfits : mUserAllMonthProfits);
                    if (adapter.getData() != expected) {
                        return;
                    }
                    if (!isTeam) {
                        if (mActionType == ACTION_TYPE_MONTH_PROFIT) {
                            // The mode flips to day before the delayed tab switch, so a second
                            // click on the list before the switch already counts as a day click.
                            mActionType = ACTION_TYPE_DAY_PROFIT;
                            UserAllYearProfit userAllYearProfit = mUserAllYearProfits.get(position);
                            mSelectedMonth = userAllYearProfit.getMonth();

                            mPresenter.getUserMonthProfit(mSelectedMonth, mUserId);

                            // With this flag set, the day tab's handler keeps mSelectedMonth, so
                            // the month requested when tab 1 is selected below is the clicked one,
                            // not the first.
                            isSelectedMonth = true;
                            // Selecting tab 1 runs onTabSelected, which shows the list and sends
                            // the month request once more using mSelectedMonth.
                            mTb.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mTb.getTabAt(1).select();
                                }
                            }, 100);
                        } else if (mActionType == ACTION_TYPE_DAY_PROFIT) {
                            // Day entries are built from the month response's keys, so getMonth
                            // here returns the day key that the daily flow screen receives.
                            String day = mUserAllMonthProfits.get(position).getMonth();
                            LogUtil.d(TAG, "查看个人日流水 day=" + day);
                            // The user side passes userId and isTeam false; the team side below
                            // passes companyId and isTeam true instead.
                            startActivity(new Intent(ProfitActivity1.this, DailyFlowActivity.class)
                                    .putExtra("userId", mUserId)
                                    .putExtra("isTeam", false)
                                    .putExtra("day", day));
                        }
                    } else {
                        // 查看机构
                        if (mActionType == ACTION_TYPE_MONTH_PROFIT) {
                            mActionType = ACTION_TYPE_DAY_PROFIT;
                            TeamAllYearProfit teamAllYearProfit = mTeamAllYearProfits.get(position);
                            mSelectedMonth = teamAllYearProfit.getMonth();

                            // Team days arrive in loadData as type 5 and then replace the list.
                            mPresenter.getTeamMonthProfit(mCompanyId, mSelectedMonth);

                            isSelectedMonth = true;
                            mTb.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mTb.getTabAt(1).select();
                                }
                            }, 100);
                        } else if (mActionType == ACTION_TYPE_DAY_PROFIT) {
                            String day = mTeamAllMonthProfits.get(position).getMonth();
                            LogUtil.d(TAG, "查看机构日流水 day=" + day);
                            startActivity(new Intent(ProfitActivity1.this, DailyFlowActivity.class)
                                    .putExtra("companyId", mCompanyId)
                                    .putExtra("isTeam", true)
                                    .putExtra("day", day));
                        }
                    }
                }
            });
        }

        mTb.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab runs the reselect handler first, so the list is shown again and
                // the pages hidden before any request goes out.
                onTabReselected(tab);
                String tabName = tab.getText().toString();
                if (!isTeam) {
                    if ("按月概览".equals(tabName)) {
                        mActionType = ACTION_TYPE_MONTH_PROFIT;
                        // Example: before any filter isDefault is true, so the year request is
                        // sent; after a range result with timeType 1 both tests fail and the start
                        // and stop times are sent instead.
                        if (isDefault || mTimeType == 0) {
                            mPresenter.getUserYearProfit(mUserId, mCurrentYear);
                        } else {
                            mPresenter.getUserFilterProfit(ProfitActivity1.this, mStartTime, mStopTime, mUserId);
                        }
                    } else {
                        mActionType = ACTION_TYPE_DAY_PROFIT;
                        // With no year list loaded there is no month to fall back on, so the day
                        // tab then sends nothing and the list keeps its data.
                        if (mUserAllYearProfits.size() > 0) {
                            if (!isSelectedMonth) {
                                UserAllYearProfit userAllYearProfit = mUserAllYearProfits.get(0);
                                mSelectedMonth = userAllYearProfit.getMonth();
                            }
                            // Example: a month click on the third row stores that row's key with
                            // isSelectedMonth true, and this request uses it; without a click the
                            // first row's key is used.
                            mPresenter.getUserMonthProfit(mSelectedMonth, mUserId);
                        }
                    }
                } else {
                    // 查看机构
                    if ("按月概览".equals(tabName)) {
                        mActionType = ACTION_TYPE_MONTH_PROFIT;
                        if (isDefault || mTimeType == 0) {
                            mPresenter.getTeamYearProfit(mCompanyId, mCurrentYear);
                        } else {
                            mPresenter.getTeamFilterProfit(ProfitActivity1.this, mStartTime, mStopTime, mCompanyId);
                        }
                    } else {
                        mActionType = ACTION_TYPE_DAY_PROFIT;
                        // The team day tab depends on the team year list in the same way the user
                        // tab depends on the user year list.
                        if (mTeamAllYearProfits.size() > 0) {
                            if (!isSelectedMonth) {
                                TeamAllYearProfit teamAllYearProfit = mTeamAllYearProfits.get(0);
                                mSelectedMonth = teamAllYearProfit.getMonth();
                            }
                            mPresenter.getTeamMonthProfit(mCompanyId, mSelectedMonth);
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // a tab brings the list back in place of the year's pages
                mVp.setVisibility(View.GONE);
                mRv.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void loadData(Object data, int type) {
        // 查看个人
        if (type == 0) {
            // 收益概览
            MyUserAllProfitEntity bean = (MyUserAllProfitEntity) data;
            // The four totals fill the header labels; the list and the mode are left unchanged.
            String countmoney = bean.getData().getCountmoney();
            String yearmoney = bean.getData().getYearmoney();
            String moonmoney = bean.getData().getMoonmoney();
            String daymoney = bean.getData().getDaymoney();
            mTvAllProfit.setText(CommonUtils.setEmptyStr(countmoney));
            mTvYearGrandProfit.setText(CommonUtils.setEmptyStr(yearmoney));
            mTvMonthGrandProfit.setText(CommonUtils.setEmptyStr(moonmoney));
            mTvDayGrandProfit.setText(CommonUtils.setEmptyStr(daymoney));
        } else if (type == 1) {
            // The typed list is cleared and refilled in place, not replaced, so the identity check
            // in the click listener keeps matching it.
            mUserAllYearProfits.clear();
            // clear empties the previous map object, and then the field is pointed at the map
            // taken from the response's data.
            mUserYearProfitMap.clear();
            // 个人年收益列表
            // key-value  月份:金额
            BaseSimpleEntity baseSimpleEntity = (BaseSimpleEntity) data;
            // The response data is cast to a string-to-string map with one entry per row, keyed by
            // month with the amount as value; entries are added in the map's own iteration order.
            mUserYearProfitMap = (Map<String, String>) baseSimpleEntity.getData();
            //遍历mUserYearProfitMap 进行赋值操作
            for (Map.Entry<String, String> entry : mUserYearProfitMap.entrySet()) {
                mUserAllYearProfits.add(new UserAllYearProfit(entry.getKey(), entry.getValue()));
                LogUtil.d(TAG, "MAP=" + entry.getKey() + ":" + entry.getValue());
            }

            // Handing the filled list to the adapter makes it the displayed data and the list the
            // click listener expects in month mode.
            mProfitPageYearItemAdapter.setNewData(mUserAllYearProfits);
        } else if (type == 2) {
            mUserAllMonthProfits.clear();
            mUserYearProfitMap.clear();
            // 个人月收益日列表
            BaseSimpleEntity baseSimpleEntity = (BaseSimpleEntity) data;
            mUserYearProfitMap = (Map<String, String>) baseSimpleEntity.getData();
            //遍历mUserYearProfitMap 进行赋值操作
            for (Map.Entry<String, String> entry : mUserYearProfitMap.entrySet()) {
                mUserAllMonthProfits.add(new UserAllMonthProfit(entry.getKey(), entry.getValue()));
                LogUtil.d(TAG, "MAP=" + entry.getKey() + ":" + entry.getValue());
            }

            // The day rows reuse the shared adapter, so from here on the click listener treats
            // positions as indexes into mUserAllMonthProfits.
            mProfitPageYearItemAdapter.setNewData(mUserAllMonthProfits);
        } else if (type == 3) {
            // 机构总收益
            MyTeamAllProfitEntity bean = (MyTeamAllProfitEntity) data;
            // Team totals fill the same four labels as the user totals in type 0.
            String countmoney = bean.getData().getCountmoney();
            String yearmoney = bean.getData().getYearmoney();
            String moonmoney = bean.getData().getMoonmoney();
            String daymoney = bean.getData().getDaymoney();
            mTvAllProfit.setText(CommonUtils.setEmptyStr(countmoney));
            mTvYearGrandProfit.setText(CommonUtils.setEmptyStr(yearmoney));
            mTvMonthGrandProfit.setText(CommonUtils.setEmptyStr(moonmoney));
            mTvDayGrandProfit.setText(CommonUtils.setEmptyStr(daymoney));
        } else if (type == 4) {
            // 机构年收益
            mTeamAllYearProfits.clear();
            mUserYearProfitMap.clear();
            // key-value  月份:金额
            BaseSimpleEntity baseSimpleEntity = (BaseSimpleEntity) data;
            mUserYearProfitMap = (Map<String, String>) baseSimpleEntity.getData();
            //遍历mUserYearProfitMap 进行赋值操作
            for (Map.Entry<String, String> entry : mUserYearProfitMap.entrySet()) {
                mTeamAllYearProfits.add(new TeamAllYearProfit(entry.getKey(), entry.getValue()));
                LogUtil.d(TAG, "MAP=" + entry.getKey() + ":" + entry.getValue());
            }

            // The team year list feeds the day tab's fallback month and the month clicks on the
            // team side.
            mProfitPageYearItemAdapter.setNewData(mTeamAllYearProfits);
        } else if (type == 5) {
            // 机构月收益日列表
            mTeamAllMonthProfits.clear();
            mUserYearProfitMap.clear();
            BaseSimpleEntity baseSimpleEntity = (BaseSimpleEntity) data;
            mUserYearProfitMap = (Map<String, String>) baseSimpleEntity.getData();
            //遍历mUserYearProfitMap 进行赋值操作
            for (Map.Entry<String, String> entry : mUserYearProfitMap.entrySet()) {
                mTeamAllMonthProfits.add(new TeamAllMonthProfit(entry.getKey(), entry.getValue()));
                LogUtil.d(TAG, "MAP=" + entry.getKey() + ":" + entry.getValue());
            }

            mProfitPageYearItemAdapter.setNewData(mTeamAllMonthProfits);
        } else if (type == 6) {
            // 查看个人 - 按查询时间筛选结果
            mUserAllYearProfits.clear();
            mUserYearProfitMap.clear();;
            BaseSimpleEntity baseSimpleEntity = (BaseSimpleEntity) data;
            // A range result fills the same user year list as type 1, so month clicks and the day
            // tab work on it in the same way.
            mUserYearProfitMap = (Map<String, String>) baseSimpleEntity.getData();
            //遍历mUserYearProfitMap 进行赋值操作
            for (Map.Entry<String, String> entry : mUserYearProfitMap.entrySet()) {
                mUserAllYearProfits.add(new UserAllYearProfit(entry.getKey(), entry.getValue()));
                LogUtil.d(TAG, "MAP=" + entry.getKey() + ":" + entry.getValue());
            }

            mProfitPageYearItemAdapter.setNewData(mUserAllYearProfits);
        } else if (type == 7) {
            // 查看机构 - 按查询时间筛选结果
            mTeamAllYearProfits.clear();
            mUserYearProfitMap.clear();;
            BaseSimpleEntity baseSimpleEntity = (BaseSimpleEntity) data;
            // A team range result reuses mTeamAllYearProfits, just as type 4 does.
            mUserYearProfitMap = (Map<String, String>) baseSimpleEntity.getData();
            //遍历mUserYearProfitMap 进行赋值操作
            for (Map.Entry<String, String> entry : mUserYearProfitMap.entrySet()) {
                mTeamAllYearProfits.add(new TeamAllYearProfit(entry.getKey(), entry.getValue()));
                LogUtil.d(TAG, "MAP=" + entry.getKey() + ":" + entry.getValue());
            }

            mProfitPageYearItemAdapter.setNewData(mTeamAllYearProfits);
        }
    }

    @Override
    public void loadNoadData() {

    }

    @Override
    public void onRequestStart(String msg) {

    }

    @Override
    public void onRequestEnd() {

    }

    @OnClick({R.id.iv_back, R.id.tv_filter_year, R.id.tv_year_grand_profit_num, R.id.tv_month_grand_profit_num, R.id.tv_day_grand_profit_num})
    public void onViewClicked(View view) {
        // tv_month_grand_profit_num is bound to this handler but has no case, so a click on it
        // falls through and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_filter_year:
                // Opens the filter screen with the label's current year; the result comes back in
                // onActivityResult under request code 21.
                Intent intent = new Intent(this, FilterYearProfitActivity.class);
                String currentYear = mTvFilterYear.getText().toString().trim();
                intent.putExtra("currentYear", currentYear);
                startActivityForResult(intent, 21);
                break;
            case R.id.tv_year_grand_profit_num:
                // the year's pages: a user's months, and the days of a month
                if (isTeam) {
                    // The pages are built for the user side only; on the team side the click
                    // leaves the list in place.
                    break;
                }
                // The pages get an empty title list and learn the user, the year and the range
                // through setters before the pager is attached and shown over the list.
                ProfitPageAdapter pages = new ProfitPageAdapter(this, getSupportFragmentManager(), new ArrayList<String>());
                pages.setUserId(mUserId);
                pages.setCurrentYear(mCurrentYear);
                pages.setStartTimeAndStopTime(mStartTime, mStopTime);
                mVp.setAdapter(pages);
                mVp.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
                break;
            case R.id.tv_day_grand_profit_num:
                // The day total opens the assets screen and carries no extras.
                startActivity(new Intent(this, ProfileAssetsActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 21) {
            // Any other result code, such as a cancelled filter screen, leaves the filter state
            // and the list untouched.
            if (resultCode == Activity.RESULT_OK) {
                // A timeType of 0 means a whole year and 1 a custom range; with any other value
                // only the flags below change.
                mTimeType = data.getIntExtra("timeType", 0);
                if (mTimeType == 0) {// 按年筛选结果
                    mCurrentYear = data.getStringExtra("currentYear");

                    // The range label shows the year followed by the year character, or for a
                    // range the start and stop times joined by the "to" word.
                    mTvDuringTime.setText(mCurrentYear + "年");
                    mTvFilterYear.setText(mCurrentYear);
                } else if (mTimeType == 1) {// 按自定义时间段筛选结果
                    mStartTime = data.getStringExtra("startTime");
                    mStopTime = data.getStringExtra("stopTime");
                    mCurrentYear = data.getStringExtra("currentYear");

                    mTvDuringTime.setText(mStartTime + " 至 " + mStopTime);
                    mTvFilterYear.setText(mCurrentYear);
                }

                // From now on the month tab follows mTimeType, sending either the year or the
                // range request.
                isDefault = false;
                // 相应更新数据
                isSelectedMonth = false;
                mSelectedMonth = "";

                // From the day tab, selecting tab 0 goes through onTabSelected, which sends the
                // new request itself.
                if (mActionType == ACTION_TYPE_DAY_PROFIT) {// 更改选中年份后，重新筛选年份数据，让tab选项回到按月概览
                    mActionType = ACTION_TYPE_MONTH_PROFIT;
                    mTb.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTb.getTabAt(0).select();
                        }
                    }, 100);
                } else {
                    mActionType = ACTION_TYPE_MONTH_PROFIT;
                    if (!isTeam) {
                        if (isDefault || mTimeType == 0) {
                            mPresenter.getUserYearProfit(mUserId, mCurrentYear);
                        } else {
                            mPresenter.getUserFilterProfit(this, mStartTime, mStopTime, mUserId);
                        }
                    } else {
                        if (isDefault || mTimeType == 0) {
                            mPresenter.getTeamYearProfit(mCompanyId, mCurrentYear);
                        } else {
                            mPresenter.getTeamFilterProfit(this,mStartTime, mStopTime, mCompanyId);
                        }
                    }
                }
            }
        }
    }
}
