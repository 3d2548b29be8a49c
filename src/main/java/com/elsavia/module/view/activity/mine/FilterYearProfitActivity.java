/*
 * Lets the user pick either a whole year or a start-and-end date range, and returns that choice to
 * the caller. initData reads the starting year from the intent, falling back to the current year,
 * then builds a year grid for 2017 to 2019 and a date picker limited to that year. Tapping a year
 * checks it alone, rebuilds the picker for that year and switches to year mode. Tapping the start
 * or stop label opens the picker and switches to range mode. Confirm returns timeType with either
 * currentYear, or with startTime, stopTime and currentYear once the stop date is later than the
 * start.
 */
package com.elsavia.module.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.FilterYearBean;
import com.elsavia.module.view.adapter.FilterYearProfitAdapter;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.CustomDatePicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 按年按月筛选时间控件
 */

public class FilterYearProfitActivity extends BaseActivity {
    private static final String TAG = FilterYearProfitActivity.class.getSimpleName();
    /**
     * Backing list for the grid adapter, where each entry's checked flag marks the selected year.
     */
    private ArrayList<FilterYearBean> mYearlist = new ArrayList<>();
    private FilterYearProfitAdapter mFilterYearProfitAdapter;
    /**
     * The year the picker is limited to, held as a four-digit string and read every time the
     * picker is rebuilt.
     */
    private String mCurrentYear = "";

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_stop_time)
    TextView mTvStopTime;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    public static final int TIME_TYPE_YEAR = 0;//筛选时间类型=年份
    public static final int TIME_TYPE_YEAR_MONTH = 1;//筛选时间类型=年月区间
    /**
     * Decides what confirm returns: a year tap sets year mode, opening the picker sets range mode,
     * and the last of these wins.
     */
    private int mTimeType = TIME_TYPE_YEAR;
    /**
     * Tells the shared picker callback which label to fill with the picked date.
     */
    private boolean isStartTime = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_year_profit);
    }

    @Override
    public void initView() {
        super.initView();
        mFilterYearProfitAdapter = new FilterYearProfitAdapter(R.layout.item_filter_record, mYearlist);
        // Lays the years out in a grid of three columns.
        RecyclerViewHelper.initRecyclerViewG(this, mRv, mFilterYearProfitAdapter, 3);
    }

    /**
     * Recreated whenever the year changes, so its range always follows mCurrentYear.
     */
    private CustomDatePicker customDatePicker1;

    /**
     * Limits the picker to 1 January through 31 December of mCurrentYear, so mCurrentYear must be
     * set before this is called.
     */
    private void initDatePicke() {
        // The callback reformats the picked date-time to yyyy-MM-dd, so "2018-03-05 00:00:00"
        // becomes "2018-03-05", and writes it to the start or stop label according to isStartTime.
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                LogUtil.i(TAG, "FilterYearProfitActivity: time:" + time);
                if (isStartTime) {
                    String currentTime = TimeUtils.millis2String(TimeUtils.string2Millis(time, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd");
                    mTvStartTime.setText(currentTime);
                } else {
                    String currentTime = TimeUtils.millis2String(TimeUtils.string2Millis(time, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd");
                    mTvStopTime.setText(currentTime);
                }
            }
        }, mCurrentYear + "-01-01 00:00:00", mCurrentYear + "-12-31 00:00:00");
        customDatePicker1.showSpecificTime(1);
        customDatePicker1.setIsLoop(false); // 不允许循环滚动
    }

    @Override
    public void initData() {
        super.initData();
        // The extra may be absent or empty, and in that case the current calendar year is used.
        mCurrentYear = getIntent().getStringExtra("currentYear");
        if (TextUtils.isEmpty(mCurrentYear)) {
            Calendar cale = Calendar.getInstance();
            mCurrentYear = cale.get(Calendar.YEAR) + "";
        }
        // Built only after mCurrentYear is settled, so the picker's range uses the right year.
        initDatePicke();
        // Adds 2017, 2018 and 2019, and a current year outside that span leaves no entry checked.
        simulate(2);
    }

    @Override
    public void initListener() {
        super.initListener();
        // A click on any child view of an item selects that item's year.
        mFilterYearProfitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter,View view,int position) {
                // Clears every check first, so only the tapped year ends up checked.
                for (int i = 0; i < mYearlist.size(); i++) {
                    FilterYearBean filterYearBean = mYearlist.get(i);
                    filterYearBean.setChecked(false);
                    mYearlist.set(i, filterYearBean);
                }
                mYearlist.get(position).setChecked(true);
                mCurrentYear = mYearlist.get(position).getYear();
                // Rebuilds the picker for the new year, while dates already shown in the labels
                // are kept as they are.
                initDatePicke();
                mFilterYearProfitAdapter.setNewData(mYearlist);
                // A year tap switches confirm back to returning only a year.
                mTimeType = TIME_TYPE_YEAR;
            }
        });
        mRv.setNestedScrollingEnabled(false);
    }

    private void simulate(int length) {
        LogUtil.d(TAG, "当前的年份=" + mCurrentYear);
        // The bound is inclusive, so length 2 yields three years starting at 2017.
        for (int i = 0; i <= length; i++) {
            String year = (i + 2017) + "";
            if (year.equals(mCurrentYear)) {
                FilterYearBean filterYearBean = new FilterYearBean(year, true);
                mYearlist.add(filterYearBean);
            } else {
                FilterYearBean filterYearBean = new FilterYearBean(year, false);
                mYearlist.add(filterYearBean);
            }
        }
        mFilterYearProfitAdapter.setNewData(mYearlist);
    }

    @OnClick({R.id.iv_back, R.id.tv_start_time, R.id.tv_stop_time, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start_time:
                if (customDatePicker1 != null) {
                    String startTime = mTvStartTime.getText().toString().trim();
                    // The label holds its placeholder text until a date is picked, and until then
                    // the picker opens on today's month and day within mCurrentYear.
                    if (!"开始时间".equals(startTime)) {
                        customDatePicker1.show(startTime);
                    } else {
                        Calendar calendar = Calendar.getInstance();
                        int month = calendar.get(Calendar.MONTH) + 1;
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        // Only the month is zero-padded, so 5 March in 2018 gives "2018-03-5".
                        if (month < 10) {
                            String currentTime = mCurrentYear + "-" + "0" + month + "-" + day;
                            customDatePicker1.show(currentTime);
                        } else {
                            String currentTime = mCurrentYear + "-" + month + "-" + day;
                            customDatePicker1.show(currentTime);
                        }
                    }
                    // Opening the picker switches confirm to range mode even if the user then
                    // picks nothing.
                    mTimeType = TIME_TYPE_YEAR_MONTH;
                    // Routes the picker callback to the start label.
                    isStartTime = true;
                }
                break;
            case R.id.tv_stop_time:
                if (customDatePicker1 != null) {
                    String stopTime = mTvStopTime.getText().toString().trim();
                    if (!"结束时间".equals(stopTime)) {
                        customDatePicker1.show(stopTime);
                    } else {
                        Calendar calendar = Calendar.getInstance();
                        int month = calendar.get(Calendar.MONTH) + 1;
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        if (month < 10) {
                            String currentTime = mCurrentYear + "-" + "0" + month + "-" + day;
                            customDatePicker1.show(currentTime);
                        } else {
                            String currentTime = mCurrentYear + "-" + month + "-" + day;
                            customDatePicker1.show(currentTime);
                        }
                    }
                    mTimeType = TIME_TYPE_YEAR_MONTH;
                    // Routes the picker callback to the stop label.
                    isStartTime = false;
                }
                break;
            case R.id.tv_confirm:
                // Year mode returns only the timeType and the year.
                if (mTimeType == TIME_TYPE_YEAR) {
                    LogUtil.d(TAG, "返回年份：" + mCurrentYear);
                    Intent intent = new Intent();
                    intent.putExtra("timeType", TIME_TYPE_YEAR);
                    intent.putExtra("currentYear", mCurrentYear);
                    setResult(RESULT_OK, intent);
                } else {
                    String startTime = mTvStartTime.getText().toString().trim();
                    long startTimeMills = TimeUtils.string2Millis(startTime, "yyyy-MM-dd");
                    String stopTime = mTvStopTime.getText().toString().trim();
                    long stopTimeMills = TimeUtils.string2Millis(stopTime, "yyyy-MM-dd");
                    // Equal dates are rejected as well, so the stop date must be at least one day
                    // after the start.
                    if (stopTimeMills <= startTimeMills) {
                        ToastUtil.error("请选择未来时间");
                        return;
                    }
                    LogUtil.d(TAG, "返回年月的时间区间：" + startTime + " 至 " + stopTime);
                    Intent intent = new Intent();
                    intent.putExtra("timeType", TIME_TYPE_YEAR_MONTH);
                    intent.putExtra("startTime", startTime);
                    intent.putExtra("stopTime", stopTime);
                    // currentYear is sent in range mode too, alongside the two dates.
                    intent.putExtra("currentYear", mCurrentYear);
                    setResult(RESULT_OK, intent);
                }
                // Reached only after a result has been set, because the rejected range returns
                // above without closing.
                finish();
                break;
        }
    }
}
