/*
 * Hosts a two-tab pager for choosing how to pay. initView reads the PriceSchemeEntity passed in
 * the launching Intent under the key "PriceSchemeEntity" and gives it to both pages, so the
 * card-payment page (position 0) and the other-payment page (position 1) work from the same
 * scheme. The pages close this activity themselves, each with its own result code, so the activity
 * only sets up the title, the tabs and the loading state. Most CustomerContract.View callbacks are
 * empty here. onRequestEnd restores the content view, and a successful result for request code 100
 * makes the presenter refresh.
 */
package com.elsavia.module.view.activity.card;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.PriceSchemeEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.view.activity.home.CouponPageActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.StateView;

/**
 * 会员卡 页面
 */
public class ScanCardActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {



    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;

    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;

    private ScanCardPageAdapter adapter;
    private PriceSchemeEntity MyPriceSchemeEntity;//套餐设置
    private StateView stateView;


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_card_page_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        // Read before the pager adapter is created at 65, because getItem passes this field into
        // each new page. If the extra is absent, the field stays null and both pages receive null
        // as their argument.
        MyPriceSchemeEntity = (PriceSchemeEntity)getIntent().getSerializableExtra("PriceSchemeEntity");
        tv_title.setText("请选择支付类型");
        // onRequestEnd uses this field, so it has to be injected before any request can finish.
        stateView = StateView.inject(this);
        tv_right.setVisibility(View.GONE);
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        adapter = new ScanCardPageAdapter(getSupportFragmentManager());
        my_viewpager.setAdapter(adapter);
        // setupWithViewPager takes the tab labels from getPageTitle, so the adapter must already
        // be set on the pager.
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        // A limit of 3 is more than the two pages, so both fragments stay alive once created and
        // the choice made on each tab survives switching between them.
        my_viewpager.setOffscreenPageLimit(3);
        CouponPageActivity.reflex(my_sliding_tabs);
        LogUtil.i("ScanCardActivity","post");

    }

    public void back(View v) {
        finish();
    }

    /**
     * Inner, not static, so getItem can read the activity's MyPriceSchemeEntity at the moment a
     * page is first created.
     */
    public class ScanCardPageAdapter extends FragmentPagerAdapter {

        public static final int PAGE_COUNT = 2;

        public ScanCardPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Any position other than 0 gives the second page; with PAGE_COUNT at 2, only 0 and 1
            // are ever asked for.
            return position == 0 ? ScanCardFragment.newInstance(MyPriceSchemeEntity) : ScanCardFragment2.newInstance(MyPriceSchemeEntity);
        }


        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0://卡项支付
                    return "卡项支付";
                case 1://其它支付
                    return "其它支付";

            }
            // Returned only for positions outside 0 and 1, which cannot occur while getCount
            // returns 2.
            return "";
        }


    }

    @Override
    public void loadData(Object object) {

    }

    @Override
    public void loadMoreData(Object object) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String msg) {

    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request 100 refreshes; other request codes and cancelled
        // results are ignored.
        if (requestCode == 100 && resultCode ==RESULT_OK) {
           mPresenter.getfeedback(); // 成功后，刷新数据
        }
    }

}
