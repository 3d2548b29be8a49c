/*
 * Shows the categories returned by the presenter as scrollable tabs over a pager, and offers a
 * label popup and a separate label-pick screen that jump to a category. initView builds the pager
 * adapter and the popup adapter on one shared list and asks the presenter for data. loadData fills
 * that list in place and moves to the category named by the Type extra. Tab selection, popup item
 * clicks and the label screen's result all end by moving the pager, and the tab listener keeps
 * each item's selected flag in step with the current tab's name.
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
import com.elsavia.module.bean.FindInformationSeltypeEntity;
import com.elsavia.module.contract.home.FindInformationContract;
import com.elsavia.module.discover.GlobalSearchActivity;
import com.elsavia.module.model.home.FindInformationModel;
import com.elsavia.module.news.NewsListActivity;
import com.elsavia.module.myteam.FilterRecordAdapter;
import com.elsavia.module.order.OrderListActivity;
import com.elsavia.module.presenter.home.FindInformationPresenter;
import com.elsavia.module.view.activity.LabelSelectActivity;
import com.elsavia.module.view.adapter.FindInformationHomeAdapter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

/**
 * @Description:获取行业资讯列表
 */
public class FindInformationActivity extends BaseOptimizeFrameActivity<FindInformationPresenter, FindInformationModel> implements FindInformationContract.View {

    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;

    @BindView(R.id.iv_down)
    ImageView ivDown;

    private FindInformationHomeAdapter adapter;
    /**
     * Shared by the pager adapter, the popup adapter, the tab listener and the label screen. It is
     * only appended to and never reassigned, so every holder keeps working on the same object.
     */
    private ArrayList<FindInformationSeltypeEntity.DataBean> list = new ArrayList<>();

    private CommonListView commonListView;
    private View emptyView;
    private String Type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_information);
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

        adapter = new FindInformationHomeAdapter(list, getSupportFragmentManager());
        my_viewpager.setAdapter(adapter);
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Keeps three pages alive before any data arrives; loadData later raises this to the
        // category count.
        my_viewpager.setOffscreenPageLimit(3);
        // 请求数据
        mPresenter.getFindInformationSeltype();

        // The popup's RecyclerView gets an adapter over the same list, so its rows can reflect
        // each item's selected flag.
        mCirclePop = EasyPopup.create()
                .setContentView(this, R.layout.activity_label_select, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.ActivityOutIntAnimation)
                .setFocusAndOutsideEnable(true)
                .apply();
        mLableRv = (RecyclerView) mCirclePop.findViewById(R.id.rv);
        mLabelAdapter = new FilterRecordAdapter<>(R.layout.item_search_tab, list);
        RecyclerViewHelper.initRecyclerViewG(this, mLableRv, false, mLabelAdapter, 3);
    }

    @Override
    public void initData() {
        super.initData();
        tabTitle = getIntent().getStringExtra("tabTitle");
        Type = getIntent().getStringExtra("Type");
    }
    private String tabTitle = "";
    @Override
    public void loadData(Object object) {
        FindInformationSeltypeEntity findInformationSeltypeEntity = (FindInformationSeltypeEntity) object;
        // Appends rather than replaces, so a second delivery would add the categories again after
        // the first set; notifyDataSetChanged then rebuilds the pages.
        list.addAll(findInformationSeltypeEntity.getData());
        adapter.notifyDataSetChanged();

        OrderListActivity.reflex(my_sliding_tabs);
        // Sets one offscreen page per category so that every page stays alive. For example, 8
        // categories give a limit of 8.
        my_viewpager.setOffscreenPageLimit(list.size());

        // Marks and shows the category whose typeId matches Type. For example, Type "B" with
        // typeIds A, B, C selects index 1. With no match nothing is marked and the pager stays
        // put; with several matches the last one becomes current.
        for (int i = 0; i < list.size(); i++) {
           if (CommonUtils.setEmptyStr(Type).equals(list.get(i).getTypeId())) {
               list.get(i).setSelected(true);
               my_viewpager.setCurrentItem(i);
           }
        }
        mLabelAdapter.setNewData(list);

        my_viewpager.setOffscreenPageLimit(list.size());

    }

    @Override
    public void loadNoData(Object object) {

    }

    /**
     * Each branch compares against a bound field's id, except tv_news, which has no field and is
     * matched by its resource id.
     */
    @OnClick({R.id.iv_message, R.id.iv_search, R.id.iv_down, R.id.tv_news})
    public void onViewClicked(View view) {
        if (view.getId() == mIvMessage.getId()) {
            finish();
        } else if (view.getId() == mIvSearch.getId()) {
            Intent goGlobalSearchActivity = new Intent(this, GlobalSearchActivity.class);
            startActivity(goGlobalSearchActivity);
        } else if (view.getId() == ivDown.getId()) {
            // The label screen shows the types with the flags set by tab changes and hands the
            // tapped one back.
            startActivityForResult(new Intent(this, LabelSelectActivity.class).putExtra("labels", list), 1);
        } else if (view.getId() == R.id.tv_news) {
            startActivity(new Intent(this, NewsListActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1 from the ivDown branch, and only when it returns RESULT_OK.
        // The returned bean is read under "label" and matched to a page by typeId, not by
        // position.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String typeId = ((FindInformationSeltypeEntity.DataBean) data.getSerializableExtra("label")).getTypeId();
            for (int i = 0; i < list.size(); i++) {
                if (CommonUtils.setEmptyStr(typeId).equals(list.get(i).getTypeId())) {
                    // Through setupWithViewPager, moving the pager also selects the linked tab,
                    // and the tab listener then updates the selected flags; none are set here.
                    my_viewpager.setCurrentItem(i);
                }
            }
        }
    }

    private FilterRecordAdapter mLabelAdapter;
    private EasyPopup mCirclePop;
    private RecyclerView mLableRv;

    @Override
    public void initListener() {

        // Clearing every flag first leaves exactly one item selected. Position indexes list
        // directly, which holds because the popup adapter was built on that same list.
        mLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(false);
                }

                list.get(position).setSelected(true);
                mLabelAdapter.setNewData(list);

                // Changing the page selects the matching tab, which runs the tab listener below
                // and sets the same flags again, this time by name.
                my_viewpager.setCurrentItem(position);

                if (mCirclePop != null) {
                    if (mCirclePop.isShowing()) {
                        mCirclePop.dismiss();
                    }
                }


            }
        });

        my_sliding_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Matches by displayed name, not by id. For example, tab text "News" marks every
                // item named "News", the pager ends on the last of them, and all others are
                // cleared.
                String equals = tab.getText().toString();
                for (int i = 0; i < list.size(); i++) {
                    if (CommonUtils.setEmptyStr(equals).equals(list.get(i).getTypeName())) {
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
}
