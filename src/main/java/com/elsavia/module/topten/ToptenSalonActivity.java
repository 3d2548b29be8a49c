/*
 * Shows the beauty-salon ranking on its own screen: one ToptenPageFragment of type 1 hosted in
 * ff_content, plus the same once-a-second countdown and presenter-fed amount as
 * ToptenIndexActivity. initView adds the fragment, starts the Timer and calls umc(), and onDestroy
 * cancels the Timer.
 */
package com.elsavia.module.topten;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.DateUtils;
import com.elsavia.shared.util.TimeUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 美业院线
 */
public class ToptenSalonActivity extends BaseOptimizeFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View {
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_day_count)
    TextView tv_day_count;
    /**
     * Scheduled in initView and cancelled in onDestroy; once cancelled, it cannot take new tasks.
     */
    private Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topten_salon_activity_layout);


    }

    @Override
    public void initView() {
        super.initView();

        colorRes = R.color.topten_top;

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation, the FragmentManager restores the earlier fragment into ff_content, so
        // adding only when that slot is empty avoids stacking a second copy.
        if (fragmentManager.findFragmentById(R.id.ff_content) == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.ff_content, ToptenPageFragment.newInstance(1));//请求美业院线
            transaction.commit();
        }

        // Fires immediately and then every 1000 ms on a background thread; runOnUiThread moves
        // each view update to the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String day = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd") + " 23:59:59";
                        // Shows the count from getGapCount, then 天, then the time left until
                        // 23:59:59 today, with both times in yyyy-MM-dd HH:mm:ss form.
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
        // Clearing the field after cancel makes a repeated call skip the cancel.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void loadData(Object data, int type) {
        // Adds 元 to the delivered value; type is ignored, and a null data throws
        // NullPointerException.
        tv_count.setText(data.toString() + "元");
    }

    @Override
    public void loadNoData() {

    }
}
