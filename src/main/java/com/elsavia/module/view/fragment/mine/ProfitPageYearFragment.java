/*
 * Shows a user's profit list in one of two modes chosen by the type argument. Type 0 requests year
 * data and lists its month rows. Type 1 lists the rows of one month, which is taken from the first
 * year row. The presenter answers through loadData with type 1 for a year response and type 2 for
 * a month response. Each response turns a key-to-amount map into beans and swaps them into the
 * single adapter. In month mode, tapping a row switches to day mode, requests that row's month and
 * tells the host through the listener.
 */
package com.elsavia.module.view.fragment.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.UserAllMonthProfit;
import com.elsavia.module.bean.normalbean.UserAllYearProfit;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.ProfitPageItemBean;
import com.elsavia.module.contract.mine.ProfitPageContract;
import com.elsavia.module.model.mine.ProfitPageModel;
import com.elsavia.module.presenter.mine.ProfitPagePresenter;
import com.elsavia.module.view.adapter.ProfitPageItemAdapter;
import com.elsavia.shared.mvpframe.base.BaseFrameFragment;
import com.elsavia.shared.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 收益页面Fragment
 */

public class ProfitPageYearFragment extends BaseFrameFragment<ProfitPagePresenter, ProfitPageModel>
        implements ProfitPageContract.View {
    /**
     * Bundle keys written by newInstance and read in initData and onHiddenChanged, so the fragment
     * must be created through newInstance.
     */
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    private static final String USER_ID = "USER_ID";
    private static final String CURRENT_YEAR = "CURRENT_YEAR";
    private static final String START_TIME = "START_TIME";
    private static final String STOP_TIME = "STOP_TIME";
    private static final String TAG = ProfitPageYearFragment.class.getSimpleName();
    @BindView(R.id.root)
    LinearLayout mRoot;
    @BindView(R.id.empty)
    ConstraintLayout mClEmpty;
    @BindView(R.id.rv)
    RecyclerView mRv;
    Unbinder unbinder;
    private View mRootView;
    private ProfitPageItemAdapter mProfitPageYearItemAdapter;
    private ProfitPageItemAdapter mProfitPageMonthItemAdapter;

    private String mUserId = "";
    private String mCurrentYear = "";
    private String mStartTime = "";
    private String mStopTime = "";
    /**
     * mActionType starts as a copy of the type argument, but a row tap changes it to 1 and
     * onHiddenChanged resets it from the arguments.
     */
    private final static int ACTION_TYPE_MONTH_PROFIT = 0;
    private final static int ACTION_TYPE_DAY_PROFIT = 1;
    private int mActionType = 0;

    /**
     * Empty initial list for the adapter. The first response replaces it through setNewData.
     */
    private ArrayList<ProfitPageItemBean> mProfitPageItemBeans = new ArrayList<ProfitPageItemBean>();
    private ArrayList<UserAllYearProfit> mUserAllYearProfits = new ArrayList<UserAllYearProfit>();
    private ArrayList<UserAllMonthProfit> mUserAllMonthProfits = new ArrayList<UserAllMonthProfit>();
    // 单个年月:收益钱数
    Map<String, String> mUserYearProfitMap = new HashMap<>();
    /**
     * Optional host callback, null until it is set. It is checked before each use.
     */
    private OnSiwtchToSeeDayProfitListener mOnSiwtchToSeeDayProfitListener;

    /**
     * 创建当前Fragment的方法
     */
    public static ProfitPageYearFragment newInstance(int type, String userId, String currentYear, String startTime, String stopTime) {
        Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, type);
        args.putString(USER_ID, userId);
        args.putString(CURRENT_YEAR, currentYear);
        args.putString(START_TIME, startTime);
        args.putString(STOP_TIME, stopTime);
        ProfitPageYearFragment fragment = new ProfitPageYearFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated once, but bind, init and data loading run on every onCreateView, so
        // each recreation sends a fresh request.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_profit_page, null);
        }
        bindView(mRootView);
        initView();
        initData();
        initListener();
        return mRootView;
    }

    @SuppressLint("ResourceType")
    /**
     * 初始化View
     */
    @Override
    public void initView() {
        super.initView();
        // The adapter is built before initListener runs, which attaches the row click handler only
        // when this adapter exists.
        mProfitPageYearItemAdapter = new ProfitPageItemAdapter(R.layout.item_profit_page_item, mProfitPageItemBeans);
        // 设置可以加载更多
        mProfitPageYearItemAdapter.setEnableLoadMore(true);
        RecyclerViewHelper.initRecyclerViewV(getContext(), mRv, false, mProfitPageYearItemAdapter);
    }

    @Override
    /**
     * 初始化数据
     */
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        mActionType = bundle.getInt(ARG_TIMELINE_TYPE);
        mUserId = bundle.getString(USER_ID);
        mCurrentYear = bundle.getString(CURRENT_YEAR);
        mStartTime = bundle.getString(START_TIME);
        mStopTime = bundle.getString(STOP_TIME);

        // 请求网络获取数据
        if (mActionType == ACTION_TYPE_MONTH_PROFIT) {
            // An empty year defaults to the device's current calendar year, written as digits by
            // string concatenation.
            if (TextUtils.isEmpty(mCurrentYear)) {
                Calendar cale = Calendar.getInstance();
                mCurrentYear = cale.get(Calendar.YEAR) + "";
            }
            mPresenter.getUserYearProfit(mUserId, mCurrentYear);
        } else if (mActionType == ACTION_TYPE_DAY_PROFIT) {
            // Day mode needs the month from the first year entry. With no year data loaded yet, the
            // year is requested first and loadData then requests its first month.
            if (mUserAllYearProfits.size() > 0) {
                UserAllYearProfit userAllYearProfit = mUserAllYearProfits.get(0);
                String month = userAllYearProfit.getMonth();
                mPresenter.getUserMonthProfit(month, mUserId);
            } else {
                if (TextUtils.isEmpty(mCurrentYear)) {
                    Calendar cale = Calendar.getInstance();
                    mCurrentYear = cale.get(Calendar.YEAR) + "";
                }
                mPresenter.getUserYearProfit(mUserId, mCurrentYear);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible reloads the mode from the arguments, so an earlier row-tap switch to
        // day mode is undone. In day mode a request is only sent if year rows are already loaded.
        if (!hidden) {
            mActionType = getArguments().getInt(ARG_TIMELINE_TYPE);
            if (mActionType == ACTION_TYPE_MONTH_PROFIT) {
                mPresenter.getUserYearProfit(mUserId, mCurrentYear);
            } else if (mActionType == ACTION_TYPE_DAY_PROFIT) {
                if (mUserAllYearProfits.size() > 0) {
                    UserAllYearProfit userAllYearProfit = mUserAllYearProfits.get(0);
                    String month = userAllYearProfit.getMonth();
                    mPresenter.getUserMonthProfit(month, mUserId);

                }
            }
        }
    }

    @Override
    /**
     * 初始化各种监听器
     */
    public void initListener() {
        super.initListener();
        if (mProfitPageYearItemAdapter != null) {
            mProfitPageYearItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only month mode reacts to taps, and the mode becomes day right away, so
                    // further taps are ignored. The position matches mUserAllYearProfits because
                    // that list was the last year data given to the adapter.
                    if (mActionType == ACTION_TYPE_MONTH_PROFIT) {
                        mActionType = ACTION_TYPE_DAY_PROFIT;
                        UserAllYearProfit userAllYearProfit = mUserAllYearProfits.get(position);
                        String month = userAllYearProfit.getMonth();
                        mPresenter.getUserMonthProfit(month, mUserId);
                        if (mOnSiwtchToSeeDayProfitListener != null) {
                            // The host receives 1, the day-profit action.
                            mOnSiwtchToSeeDayProfitListener.siwtchToSeeDayProfit(ACTION_TYPE_DAY_PROFIT);
                        }
                    }

                }
            });
        }
    }

    @Override
    public void loadData(Object data, int type) {
        // Type 1 carries a year map and type 2 a month map, and any other type is ignored. The
        // cast response data replaces the map, so rows follow that map's iteration order.
        if (type == 1) {
            mUserAllYearProfits.clear();
            mUserYearProfitMap.clear();
            BaseSimpleEntity baseSimpleEntity = (BaseSimpleEntity) data;
            Object objData = baseSimpleEntity.getData();
            mUserYearProfitMap = (Map<String, String>) objData;
            for (Map.Entry<String, String> entry : mUserYearProfitMap.entrySet()) {
                mUserAllYearProfits.add(new UserAllYearProfit(entry.getKey(), entry.getValue()));
                LogUtil.d(TAG, "MAP=" + entry.getKey() + ":" + entry.getValue());
            }
            mProfitPageYearItemAdapter.setNewData(mUserAllYearProfits);
            // This check reads the argument, not mActionType. A day-mode fragment whose year
            // request came from initData goes on to fetch the first row's month, whereas a tap in
            // a month-mode fragment does not trigger it.
            if (getArguments().getInt(ARG_TIMELINE_TYPE) == ACTION_TYPE_DAY_PROFIT && mUserAllYearProfits.size() > 0) {
                mPresenter.getUserMonthProfit(mUserAllYearProfits.get(0).getMonth(), mUserId);
            }
        } else if (type == 2) {
            mUserAllMonthProfits.clear();
            mUserYearProfitMap.clear();
            BaseSimpleEntity baseSimpleEntity = (BaseSimpleEntity) data;
            Object objData = baseSimpleEntity.getData();
            mUserYearProfitMap = (Map<String, String>) objData;
            for (Map.Entry<String, String> entry : mUserYearProfitMap.entrySet()) {
                mUserAllMonthProfits.add(new UserAllMonthProfit(entry.getKey(), entry.getValue()));
                LogUtil.d(TAG, "MAP=" + entry.getKey() + ":" + entry.getValue());
            }
            // Month rows replace the year rows in the same adapter. mUserAllYearProfits is kept so
            // onHiddenChanged can request the first month again.
            mProfitPageYearItemAdapter.setNewData(mUserAllMonthProfits);
        }
    }

    @Override
    /**
     * 网络请求开始的调用
     */
    public void onRequestStart(String msg) {

    }

    @Override
    /**
     * 网络请求结束的调用
     */
    public void onRequestEnd() {

    }

    /**
     * 切换到查看日收益的监听器
     */
    public interface OnSiwtchToSeeDayProfitListener {
        /**
         * Called with 1, the day-profit action, when a month row is tapped in month mode.
         */
        void siwtchToSeeDayProfit(int actionType);
    }

    /**
     * Passing null is allowed, since the click handler checks the listener before calling it.
     */
    public void setOnSiwtchToSeeDayProfitListener(OnSiwtchToSeeDayProfitListener onSiwtchToSeeDayProfitListener) {
        mOnSiwtchToSeeDayProfitListener = onSiwtchToSeeDayProfitListener;
    }
}
