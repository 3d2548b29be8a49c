/*
 * Shows the ranking screen: a tab strip over a two-page pager supplied by ToptenIndexAdapter, a
 * countdown line refreshed once a second, and an amount label. initView wires the pager and tabs,
 * starts a Timer that keeps ticking until onDestroy cancels it, and sends the presenter's umc()
 * request, whose result is shown by loadData. The salon handler opens ToptenSalonActivity.
 */
package com.elsavia.module.topten;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.module.view.activity.home.CouponPageActivity;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.DateUtils;
import com.elsavia.shared.util.TimeUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ToptenIndexActivity extends BaseOptimizeFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_day_count)
    TextView tv_day_count;
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    private ToptenIndexAdapter adapter;
    /**
     * Shared by initView, which schedules the countdown task on it, and onDestroy, which cancels
     * it; once cancelled, a Timer cannot take new tasks.
     */
    private Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toptenindex_activity_layout);


    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("TOP10");
        adapter = new ToptenIndexAdapter(getSupportFragmentManager());
        my_viewpager.setAdapter(adapter);
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        // With only two pages, this keeps both page fragments retained instead of destroying the
        // one off screen.
        my_viewpager.setOffscreenPageLimit(2);
        CouponPageActivity.reflex(my_sliding_tabs);

        colorRes = R.color.topten_top;

        // A delay of 0 and a period of 1000 ms fill the label at once and then refresh it each
        // second on the Timer's background thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Views may only be touched on the main thread, so each tick posts its update
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The target is the last second of the current day, made by appending "
                        // 23:59:59" to today's yyyy-MM-dd string, so both sides use the yyyy-MM-dd
                        // HH:mm:ss form.
                        String day = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd") + " 23:59:59";
                        // The label is the count from getGapCount, then 天 (days), then the time
                        // left until that end-of-day moment.
                        tv_day_count.setText(DateUtils.getGapCount() + "天" + DateUtils.getTimeDifference(TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss"), day));
                    }
                });
            }
        }, 0, 1000);

        mPresenter.umc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the field after the first cancel makes a repeated pass skip the cancel.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The View parameter matches the click-handler signature; it just closes the screen.
     */
    public void back(View view) {
        finish();
    }

    public void salon(View view) {
        startActivity(new Intent(this, ToptenSalonActivity.class));
    }

    @Override
    public void loadData(Object data, int type) {
        // Appends 元 (yuan) to whatever the presenter delivered; type is ignored, and a null data
        // would throw NullPointerException.
        tv_count.setText(data.toString() + "元");
    }

    @Override
    public void loadNoData() {

    }
}
