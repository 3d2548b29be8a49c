/*
 * Screen that inflates subscribe_activity_layout and implements every DiscoverContract.View
 * callback with an empty body, so any presenter result is ignored. Its only behaviour is back,
 * which closes the activity.
 */
package com.elsavia.module.knowledge.home;

import android.os.Bundle;
import android.view.View;

import com.elsavia.R;
import com.elsavia.module.discover.DiscoverContract;
import com.elsavia.module.discover.DiscoverModel;
import com.elsavia.module.discover.DiscoverPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;

/**
 * 标签、栏目订阅
 */

public class SubscribeActivity extends BaseFrameActivity<DiscoverPresenter, DiscoverModel> implements DiscoverContract.View{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscribe_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
    }
    /**
     * The public method taking a View matches the signature of an android:onClick handler.
     */
    public void back(View view){
        finish();
    }

    @Override
    public void loadData(Object data) {

    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String service) {

    }

    @Override
    public void onRequestEnd() {

    }
}
