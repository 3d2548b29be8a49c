/*
 * Shows the user's welfare cards in three tabs backed by WelfareCardPageAdapter. After the base
 * class runs initView and then initLoad, the presenter is asked for the cards once the pager has
 * been laid out. The answer reaches loadData, which turns the loosely typed data into coupon beans
 * and posts each non-empty list on the shared RxManager bus under the name its page listens on.
 * onRequestStart and onRequestEnd switch the injected StateView between loading and content.
 */
package com.elsavia.module.welfarecard;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.MycouponEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.module.view.activity.home.CouponPageActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.StateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Describe: 我的福利卡. Three tabs (未使用/已使用/已过期) of WelfareCardPageFragment; each tab
 * listens on "CouponPageFragment" + its index for its list of cards.
 */
public class WelfareCardActivity extends BaseFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View {
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private StateView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welfare_card_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("我的福利卡");
        // This must be set before initLoad starts the request, because onRequestStart calls
        // showLoading on it.
        stateView = StateView.inject(this);
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        my_viewpager.setAdapter(new WelfareCardPageAdapter(this, getSupportFragmentManager()));
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        // All three pages stay alive, so each has registered its listener before the cards arrive.
        my_viewpager.setOffscreenPageLimit(3);
        CouponPageActivity.reflex(my_sliding_tabs);
    }

    @Override
    public void initLoad() {
        super.initLoad();
        // Posted so the pages are created (and listening) before the answer is delivered.
        my_viewpager.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.getMyWelfareCard(PublicData.getUserId());
            }
        });
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void loadData(Object data, int type) {
        // The answer's data is the same list as 我的优惠券: one entry holding the three lists.
        Gson gson = new Gson();
        // The data is serialised back to JSON and parsed as a list of DataBean, which turns
        // whatever generic objects the response holds into typed beans.
        List<MycouponEntity.DataBean> beans = gson.fromJson(gson.toJson(((BaseSimpleEntity) data).getData()),
                new TypeToken<List<MycouponEntity.DataBean>>() { }.getType());
        // A missing or empty answer leaves every page as it was; when there are several entries,
        // only the first is read.
        if (beans == null || beans.isEmpty())
            return;
        MycouponEntity.DataBean cards = beans.get(0);
        post(0, cards.getUnused());
        post(1, cards.getCancelled());
        post(2, cards.getHaveExpired());
    }

    /**
     * The page index becomes the event name's suffix, so post(2, list) reaches the listener on
     * "CouponPageFragment2". A null or empty list is not posted, and that page gets nothing.
     */
    private void post(int page, List<MycouponEntity.DataBean.sendBean> list) {
        if (list != null && list.size() > 0)
            mPresenter.mRxManager.post("CouponPageFragment" + page, list);
    }

    @Override
    public void loadNoData() {
    }

    @Override
    public void onRequestStart(String msg) {
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }
}
