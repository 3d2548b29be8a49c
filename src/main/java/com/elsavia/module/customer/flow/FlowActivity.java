package com.elsavia.module.customer.flow;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.shared.mvpframe.base.BaseActivity;

/**
 * Records a follow-up of one customer: a written record (AddFlowFragment) or an SMS
 * (MessageFlowFragment). The customer comes from the "id", "name" and "phone" extras; the pages
 * read them through the getters and finish this screen with RESULT_OK once saved.
 */
public class FlowActivity extends BaseActivity {

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.my_sliding_tabs) TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager) ViewPager my_viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flow_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("客户跟进");
        my_viewpager.setAdapter(new FlowViewPageAdapter(getSupportFragmentManager()));
        my_sliding_tabs.setupWithViewPager(my_viewpager);
    }

    public String getClientId() {
        return getIntent().getStringExtra("id");
    }

    public String getClientName() {
        return getIntent().getStringExtra("name");
    }

    public String getPhone() {
        return getIntent().getStringExtra("phone");
    }

    public void back(View view) {
        finish();
    }
}
