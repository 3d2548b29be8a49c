/*
 * Shows a page titled 我的关注; the layout is set in onCreate, the bound title view is filled in
 * initView, and the back arrow finishes the activity.
 */
package com.elsavia.module.view.activity.home;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.shared.mvpframe.base.BaseActivity;

/**
 * 我的关注 (from the organisation user's mine tab): a titled page with a back arrow.
 */
public class MyFollowActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow);
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("我的关注");
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        // Finishing returns to whichever screen started this one, with no result set.
        finish();
    }
}
