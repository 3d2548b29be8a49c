/*
 * Shows knowledge categories as scrollable tabs over a paged view, with a drop-down grid of the
 * same categories as a second way to pick one. initView links the TabLayout to the ViewPager
 * through FindKnowledgeHomeAdapter, builds the popup grid and asks the presenter for categories.
 * The presenter's result arrives in loadData, which appends it to the list passed to both adapters
 * and refreshes the pager. Tab selection and grid taps both rewrite the selected flags in that
 * list and move the pager, so tabs, pages and grid stay in step. The back icon closes the screen
 * and the search icon opens global search.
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
import com.elsavia.module.bean.FindKnowledgeSeltypeEntity;
import com.elsavia.module.contract.home.FindKnowledgeContract;
import com.elsavia.module.discover.GlobalSearchActivity;
import com.elsavia.module.model.home.FindKnowledgeModel;
import com.elsavia.module.myteam.FilterRecordAdapter;
import com.elsavia.module.order.OrderListActivity;
import com.elsavia.module.presenter.home.FindKnowledgePresenter;
import com.elsavia.module.view.adapter.FindKnowledgeHomeAdapter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

/**
 * 发现-百科-知识
 */


public class FindKnowledgeActivity extends BaseOptimizeFrameActivity<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View {


    /**
     * Tapping this icon finishes the activity, so it acts as the back button.
     */
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;//搜索
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.iv_down)
    ImageView ivDown;//标签分类

    /**
     * Fragment pager adapter built over list in initView; its page titles become the tab labels.
     */
    private FindKnowledgeHomeAdapter adapter;
    private CommonListView commonListView;
    private View emptyView;

    /**
     * Category list shared by the pager adapter and the popup grid adapter; loadData appends to
     * it, and both listeners toggle its selected flags.
     */
    private ArrayList<FindKnowledgeSeltypeEntity.DataBean> list = new ArrayList<>();//标签分类列表
    private int index = 0;//默认选中的
    private EasyPopup mCirclePop;

    private RecyclerView mLableRv;
    private FilterRecordAdapter mLabelAdapter;
    /**
     * Compared in loadData against each category's type name to choose the page shown first.
     */
    private String tabTitle = "";//要选中的标题


    /**
     * 该方法在Activity创建时被调用
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_knowledge);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout it inflates.
        ButterKnife.bind(this);
    }


    /**
     * 当View初始化的时候调用该方法，可以在这里给View初始化内容
     */
    @Override
    public void initView() {
        super.initView();
        // stateView is inherited from the base activity and injected into this screen here.
        stateView = StateView.inject(this);
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();

        //设置选中页面的字体颜色
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        //设置选中字体下划线的颜色
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        //为ViewPager创建Adapter
        adapter = new FindKnowledgeHomeAdapter(list, getSupportFragmentManager());
        my_viewpager.setAdapter(adapter);//为Viewpager设置 Adapter
        // setupWithViewPager builds one tab per adapter page and keeps tab selection and page
        // swipes in sync.
        my_sliding_tabs.setupWithViewPager(my_viewpager);//关联 TabLayout和 ViewPager
        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        //设置预加载个数
        my_viewpager.setOffscreenPageLimit(2);
        //接口请求
        mPresenter.getFindKnowledgeSeltype();

        //设置popView
        mCirclePop = EasyPopup.create()
                .setContentView(this, R.layout.activity_label_select, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.ActivityOutIntAnimation)
                .setFocusAndOutsideEnable(true)
                .apply();
        mLableRv = mCirclePop.findViewById(R.id.rv);
        mLabelAdapter = new FilterRecordAdapter(R.layout.item_search_tab, list);
        // The grid adapter is given the same list object as the pager adapter.
        RecyclerViewHelper.initRecyclerViewG(this, mLableRv, false, mLabelAdapter, 3);
    }


    /**
     * 主要用于初始化数据
     */
    @Override
    public void loadData(Object result) {
        // The cast assumes the presenter sends a FindKnowledgeSeltypeEntity; any other type throws
        // ClassCastException.
        FindKnowledgeSeltypeEntity entity = (FindKnowledgeSeltypeEntity) result;
        // Appends rather than replaces, so each call adds the received categories after any
        // already present.
        list.addAll(entity.getData());
        // Notifying the pager adapter rebuilds the tabs through the link made in initView.
        adapter.notifyDataSetChanged();

        //tablayout具体自定义方法设置
        OrderListActivity.reflex(my_sliding_tabs);
        //设置预加载个数
        my_viewpager.setOffscreenPageLimit(list.size());
        //根据 tabTitle(是否相等)决定选中哪个
        for (int i = 0; i < list.size(); i++) {
            // The loop has no break, so if several names match, the last one wins; with no match
            // the pager stays on page 0.
            if (tabTitle.equals(list.get(i).getTypeName())) {
                my_viewpager.setCurrentItem(i);
            }
        }
        //设置预加载个数
        my_viewpager.setOffscreenPageLimit(list.size());
    }


    @Override
    public void loadData(Object result, int what) {

    }

    @Override
    public void loadNoData(Object result) {

    }

    public void setFragmentText(String text) {
    }


    @OnClick({R.id.iv_message, R.id.iv_search, R.id.iv_down})
    public void onViewClicked(View view) {
        // Handles three icons by comparing the clicked view's id with each bound view's id.
        if (view.getId() == mIvMessage.getId()) {
            finish();
        } else if (view.getId() == mIvSearch.getId()) {
            Intent goGlobalSearchActivity = new Intent(this, GlobalSearchActivity.class);
            startActivity(goGlobalSearchActivity);
        } else if (view.getId() == ivDown.getId()) {
            // Hands the grid the current list first, so the selection flags it shows match the
            // active tab.
            mLabelAdapter.setNewData(list);
            if (mCirclePop != null && !mCirclePop.isShowing()) {
                // The popup is anchored below the tab strip, and the guard stops it from being
                // shown again while already open.
                mCirclePop.showAsDropDown(my_sliding_tabs);
            }
        }
    }

    /**
     * 初始化组件监听事件
     */
    @Override
    public void initListener() {

        mLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag, then marks the tapped one; position can index list directly
                // because the grid shows that same list.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(false);
                }
                list.get(position).setSelected(true);
                mLabelAdapter.setNewData(list);
                // Changing the page also selects the matching tab, which fires onTabSelected and
                // recomputes the flags by name.
                my_viewpager.setCurrentItem(position);
                if (mCirclePop != null && mCirclePop.isShowing()) {
                    mCirclePop.dismiss();
                }
            }
        });
        //tabLayout的监听
        my_sliding_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Matching is by tab text, so two categories with the same name are both marked
                // and the pager ends on the later one.
                String selectedTypeName = tab.getText().toString();
                for (int i = 0; i < list.size(); i++) {
                    if (CommonUtils.setEmptyStr(selectedTypeName).equals(list.get(i).getTypeName())) {
                        list.get(i).setSelected(true);
                        my_viewpager.setCurrentItem(i);
                    } else {
                        list.get(i).setSelected(false);
                    }
                }
                // Refreshes the grid so its highlight follows the tab chosen by swipe or tap.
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
        // Only delegates; this screen starts no activity that returns a result.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
