/*
 * Hosts a ViewPager with a scrollable TabLayout of categories. It starts with two entries built
 * locally and appends the categories loaded by the presenter. initView sets up the pager and
 * requests the categories right away. loadData appends them, refreshes the pager adapter and
 * selects the tab whose name equals the tabTitle extra. trunIndex and trunIndexId let callers
 * switch pages by position or by typeId.
 */
package com.elsavia.module.mall;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.ShopParent;
import com.elsavia.module.mall.detail.MallDetailFragment;
import com.elsavia.module.order.OrderListActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.ToastUtils;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;

import java.util.ArrayList;

public class MallIndexActivity extends BaseFrameActivity<MallPresenter, MallModel> implements MallContract.View {

    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;

    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_select)
    EditText et_select;
    @BindView(R.id.tv_right_img)
    TextView tv_right;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    private StateView stateView;
    private CommonListView commonListView;
    private View emptyView;

    private ArrayList<ShopParent.DataBean> list = new ArrayList<>();
    private ArrayList<MallDetailFragment> fragments = new ArrayList<>();
    private MallIndexAdapter adapter;

    private int index = 0;
    /**
     * Replaced in initView by the tabTitle intent extra, which is null when the extra is absent; a
     * null value matches only a category whose name is also null.
     */
    private String tabTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_page_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();

        tabTitle = getIntent().getStringExtra("tabTitle");
        tv_title.setText("品牌馆");

        tv_right.setBackgroundResource(R.mipmap.mall_shopping_cart);

        stateView = StateView.inject(this);
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();

        // Unselected tabs are black, and the selected tab uses rgb(252, 64, 112).
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));

        // These two fixed entries always take tab positions 0 and 1, and server categories follow
        // them.
        ShopParent.DataBean entity = new ShopParent.DataBean();
        entity.setTypeName("推荐");
        ShopParent.DataBean entity1 = new ShopParent.DataBean();
        entity1.setTypeName("王牌专区");

        list.add(entity);
        list.add(entity1);

        // The adapter receives the list field itself; loadData appends to it and then notifies the
        // adapter.
        adapter = new MallIndexAdapter(list, getSupportFragmentManager());
        my_viewpager.setAdapter(adapter);
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Keeps three pages on each side alive until the number of categories is known; loadData
        // then widens this to the full list size.
        my_viewpager.setOffscreenPageLimit(3);

        mPresenter.getShopType();

    }

    public void back(View v) {
        finish();
    }

    @OnClick(R.id.ll_right_img)
    public void isClick(View v) {
        ToastUtils.onInfoShowToast("敬请期待");

    }

    @Override
    public void loadData(Object data) {
        ShopParent entity = (ShopParent) data;
        // Appends after the two fixed entries, so server category k becomes tab k + 2.
        list.addAll(entity.getData());

        adapter.notifyDataSetChanged();

        OrderListActivity.reflex(my_sliding_tabs);

        // A limit equal to the list size keeps every page instantiated, so switching tabs does not
        // recreate pages.
        my_viewpager.setOffscreenPageLimit(list.size());

        // The loop does not stop at a match, so if several names match, the last one is selected.
        for (int i = 0; i < list.size(); i++) {
            if (android.text.TextUtils.equals(tabTitle, list.get(i).getTypeName())) {
                my_viewpager.setCurrentItem(i);
            }
        }
        my_viewpager.setOffscreenPageLimit(list.size());
    }

    @Override
    public void loadMoreData(Object data) {

    }

    public void trunIndex(int index) {
        my_viewpager.setCurrentItem(index);
    }

    /**
     * Matches by turning index into its decimal string and comparing it with each typeId; for
     * example, 12 selects the tab whose typeId is "12". If nothing matches, the current page
     * stays; if several match, the last one wins.
     */
    public void trunIndexId(int index) {
        for (int i = 0; i < list.size(); i++) {
            if (("" + index).equals(list.get(i).getTypeId())) {
                my_viewpager.setCurrentItem(i);
            }
        }

    }

    @Override
    public void loadNoData() {
        stateView.showEmpty("暂无数据");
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
