/*
 * Shows talent categories as scrollable tabs over a ViewPager, with the categories fetched from
 * the presenter. One list of category entries backs both the pager adapter and a three-column grid
 * in a drop-down popup. A tap in the popup or a tab selection sets the selected flags in that list
 * and moves the pager, so the tabs, pages and grid stay in step. The top buttons close the screen,
 * open global search, or show the popup.
 */
package com.elsavia.module.view.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.FindTalenterSeltypeEntity;
import com.elsavia.module.contract.home.FindTalenterContract;
import com.elsavia.module.discover.GlobalSearchActivity;
import com.elsavia.module.model.home.FindTalenterModel;
import com.elsavia.module.myteam.FilterRecordAdapter;
import com.elsavia.module.order.OrderListActivity;
import com.elsavia.module.presenter.home.FindTalenterPresenter;
import com.elsavia.module.view.adapter.FindTalenterHomeAdapter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

//人才搜索
public class FindTalenterActivity extends BaseOptimizeFrameActivity<FindTalenterPresenter, FindTalenterModel> implements FindTalenterContract.View {

    private FindTalenterHomeAdapter adapter;
    /**
     * Shared by the pager adapter and the popup grid adapter; every change here shows in both.
     */
    private ArrayList<FindTalenterSeltypeEntity.DataBean> list = new ArrayList<>();
    private int index = 0;
    private String tabTitle = "";
    private FilterRecordAdapter mLabelAdapter;
    private RecyclerView mLableRv;
    private EasyPopup mCirclePop;
    private CommonListView commonListView;
    private View emptyView;


    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_talenter_2);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        stateView = StateView.inject(this);
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();

        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        adapter = new FindTalenterHomeAdapter(list, getSupportFragmentManager());
        my_viewpager.setAdapter(adapter);
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Preloads three pages until the category count is known; loadData then raises the limit
        // to the list size.
        my_viewpager.setOffscreenPageLimit(3);
        mPresenter.getFindTalenterSeltype();

        //筛选分类
        mCirclePop = EasyPopup.create()
                .setContentView(this, R.layout.activity_label_select, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.ActivityOutIntAnimation)
                .setFocusAndOutsideEnable(true).apply();
        mLableRv = (RecyclerView) mCirclePop.findViewById(R.id.rv);
        // Passes the same list as the pager, so the grid's selected flags and the pages refer to
        // the same entries.
        mLabelAdapter = new FilterRecordAdapter(R.layout.item_search_tab, list);
        RecyclerViewHelper.initRecyclerViewG(this, mLableRv, false, mLabelAdapter, 3);
    }

    @Override
    public void loadData(Object entity) {
        FindTalenterSeltypeEntity entity2 = (FindTalenterSeltypeEntity) entity;
        // Appends without clearing, so each call adds entries after those already loaded.
        list.addAll(entity2.getData());
        adapter.notifyDataSetChanged();
        OrderListActivity.reflex(my_sliding_tabs);  //tablay 下划线的宽度修改
        my_viewpager.setOffscreenPageLimit(list.size());  //设定ViewPage的预加载的页数

        // The loop does not break; if several types match tabTitle, the pager ends on the last
        // one.
        for (int i = 0; i < list.size(); i++) {
            if (tabTitle.equals(list.get(i).getTypeName())) {
                my_viewpager.setCurrentItem(i);
            }
        }
        my_viewpager.setOffscreenPageLimit(list.size()); //设定ViewPage的预加载的页数
    }

    @Override
    public void loadNoData(Object entity) {

    }

    @OnClick({R.id.iv_message, R.id.iv_search, R.id.iv_down})
    public void onViewClicked(View view) {
        // The views are told apart by comparing ids with the bound fields.
        if (view.getId() == mIvMessage.getId()) {  //返回
            finish();
        } else if (view.getId() == mIvSearch.getId()) {  //搜索
            Intent goGlobalSearchActivity = new Intent(this, GlobalSearchActivity.class);
            startActivity(goGlobalSearchActivity);
        } else if (view.getId() == ivDown.getId()) {  //筛选
            // The grid is reset from the list before showing, so its selected flags match the
            // current tab.
            mLabelAdapter.setNewData(list);
            // Anchored below the tab strip, and shown only if not already visible.
            if (mCirclePop != null && !mCirclePop.isShowing()) {
                mCirclePop.showAsDropDown(my_sliding_tabs);
            }
        }

    }

    @Override
    public void initListener() {
        //筛选列表的点击事件
        mLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(false);
                }
                list.get(position).setSelected(true);
                mLabelAdapter.setNewData(list);
                my_viewpager.setCurrentItem(position);
                if (mCirclePop != null && mCirclePop.isShowing()) {
                    mCirclePop.dismiss();
                }

            }
        });

        my_sliding_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Matches the tab text against each typeName; entries with duplicate names would
                // all be marked selected, and the pager would end on the last of them.
                String selectedTypeName = tab.getText().toString();

                for (int i = 0; i < list.size(); i++) {
                    if (CommonUtils.setEmptyStr(selectedTypeName).equals(list.get(i).getTypeName())) {
                        list.get(i).setSelected(true);
                        my_viewpager.setCurrentItem(i);
                    } else {
                        list.get(i).setSelected(false);
                    }
                }
                mLabelAdapter.setNewData(list);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setFragmentText(String data) {

    }
}
