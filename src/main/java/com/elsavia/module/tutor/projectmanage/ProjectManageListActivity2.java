/*
 * Shows project categories as swipeable tabs, with a dropdown popup grid that mirrors the same
 * tabs, and lets the user add projects or, in select mode, send back a picked list. initView seeds
 * the category list with a fixed all-items entry, hands that same list instance to the pager
 * adapter and the popup label adapter, and asks the presenter for categories. The presenter
 * answers through loadData, which rebuilds the list as parent categories with their children
 * attached. Reloads are requested again when the add screen returns or when a project-manage
 * broadcast arrives. Tab selection and popup clicks keep each entry's selected flag and the pager
 * position in step.
 */
package com.elsavia.module.tutor.projectmanage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CategoryEntity;
import com.elsavia.module.bean.responsebean.CategoryListEntity;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.module.customer.CustomEmptyView;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.myteam.FilterRecordAdapter;
import com.elsavia.module.order.OrderListActivity;
import com.elsavia.module.tutor.addCategory.CategoryListActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.elsavia.shared.widget.dialog.CommonDropDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.zyyoona7.popup.EasyPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectManageListActivity2 extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.tv_right_img)
    TextView tv_right_img;
    @BindView(R.id.tv_right_text)
    TextView tv_right;
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    /**
     * Empty-state helper built only when editing is allowed; clicking it opens the add screen.
     */
    private CustomEmptyView commonListView;
    private View emptyView;
    private ProjectManageListHomeAdapter adapter;
    /**
     * From the "select" extra: when on, a done button returns chosen items instead of showing the
     * add menu.
     */
    private boolean select = false;

    public ArrayList<String> selectId = new ArrayList<>();
    private List<GetProjectListEntity.DataBean> selectList = new ArrayList<>();
    private StateView mStateView;
    private List<MultiItemEntity> multiItemEntityList = new ArrayList<>();
    private String typeId = "";
    /**
     * Tab source for both the pager adapter and the popup label adapter; index 0 is always the
     * seeded all-items entry, and loadData depends on it staying there.
     */
    private ArrayList<CategoryEntity> list = new ArrayList<>();

    private EasyPopup mCirclePop;
    private RecyclerView mLableRv;
    private FilterRecordAdapter mLabelAdapter;
    /**
     * Name of the tab shown before a reload, used to reselect the same category afterwards.
     */
    private String tabTitle = "";
    /**
     * From the "change" extra, default true; when false the screen is retitled and the add button
     * is never shown.
     */
    private boolean change;
    private Myreceiver recevier;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_manage_list_activity_layout2);
    }

    @Override
    public void initView() {
        super.initView();

        tv_title.setText("产品管理");
        CategoryEntity mCategoryEntity = new CategoryEntity();
        mCategoryEntity.setTypeName("全部");
        mCategoryEntity.setTypeId("0999");//类别
        // Seeded before any request so the list is never empty: loadData reads
        // list.get(currentItem) and clears only from index 1 onward.
        list.add(mCategoryEntity);

        /** 网络异常 初始化 */
        mStateView = StateView.inject(this);
        // A missing extra leaves select off and change on.
        select = getIntent().getBooleanExtra("select", false);
        change = getIntent().getBooleanExtra("change", true);
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        adapter = new ProjectManageListHomeAdapter(list, getSupportFragmentManager());
        my_viewpager.setAdapter(adapter);
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // This limit is only a starting value; loadData raises it to the full category count.
        my_viewpager.setOffscreenPageLimit(3);

        // With select on, the add button and the empty view are never set up, whatever change or
        // the permission check would give.
        if (select) {
            tv_title.setText("选择相关项目");
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("完成");
        } else {
            if (!change) {
                tv_title.setText("店内项目");
            }
            // The add button appears only when change is on and the permission check passes;
            // otherwise it is hidden and a plain empty view is used.
            if (change && CommonUtils.hasJurisdiction()) {
                ll_right_img.setVisibility(View.VISIBLE);
                tv_right_img.setBackgroundResource(R.mipmap.title_add);

                commonListView = new CustomEmptyView(this);
                emptyView = commonListView.getCustomEmptyView();
                commonListView.setEmpting_text("暂未发现更多项目，赶紧去添加吧~");
                commonListView.setClick(new CustomEmptyView.Click() {
                    @Override
                    public void onClick() {
                        //去添加
                        if (CommonUtils.hasJurisdiction()) {
                            Intent intent = new Intent(ProjectManageListActivity2.this, ProjectManageChangeActivity.class);
                            // Request code 100 makes onActivityResult reload categories when the
                            // add screen closes.
                            startActivityForResult(intent, 100);
                        }
                    }
                });
            } else {
                ll_right_img.setVisibility(View.GONE);
                CommonListView commonListView = new CommonListView(this);
                emptyView = commonListView.getCommonListView();
            }
        }

        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        display.getHeight();
        // The popup spans the full screen width, wraps its content height, and is shown under the
        // tab strip by the iv_down click.
        mCirclePop = EasyPopup.create()
                .setContentView(this, R.layout.activity_label_select, width, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.ActivityOutIntAnimation)
                .setFocusAndOutsideEnable(true)
                .apply();
        mLableRv = (RecyclerView) mCirclePop.findViewById(R.id.rv);

        // Gets the same list instance as the pager adapter, so the popup offers the same entries
        // as the tabs.
        mLabelAdapter = new FilterRecordAdapter(R.layout.item_search_tab, list);
        RecyclerViewHelper.initRecyclerViewG(this, mLableRv, false, mLabelAdapter, 3);

        // The response arrives in loadData, and onRequestStart and onRequestEnd switch the loading
        // state around it.
        mPresenter.getCategory(PublicData.getCommercialCode());

        // Registered here and unregistered in onDestroy, so that pairing depends on initView
        // having run.
        initBroadcastReceiver();
    }

    @Override
    public void loadData(Object o) {
        // Only CategoryListEntity results are handled; any other object is ignored.
        if (o instanceof CategoryListEntity) {
            CategoryListEntity entity = (CategoryListEntity) o;
            // Captured before the list is cleared, because afterwards the current index may point
            // at a different category.
            tabTitle = list.get(my_viewpager.getCurrentItem()).getTypeName();
            // keep only the leading "全部" entry before adding the reloaded categories
            list.subList(1, list.size()).clear();
            // Builds a two-level tree: each level-1 entry collects every other entry whose superId
            // equals its typeId, then is appended, and non-level-1 entries never become tabs.
            // Example: A(level 1, id 5), B(level 2, superId 5), C(level 2, superId 7) gives [all,
            // A], with B under A and C left out.
            for (CategoryEntity categoryEntity : entity.getData()) {
                if ("1".equals(categoryEntity.getTypeLevel())) {
                    for (CategoryEntity categoryEntity1 : entity.getData()) {
                        if (!"1".equals(categoryEntity1.getTypeLevel())) {
                            //证明是小类
                            if (categoryEntity.getTypeId().equals(categoryEntity1.getSuperId())) {
                                //证明是相同的父类
                                categoryEntity.addSubItem(categoryEntity1);
                            }
                        }
                    }
                    list.add(categoryEntity);
                }
            }
            adapter.notifyDataSetChanged();
            // Setting the adapter again after notifying makes the pager rebuild its pages from the
            // new list.
            my_viewpager.setAdapter(adapter);
            OrderListActivity.reflex(my_sliding_tabs);
            // Keeps every category page in memory, so swiping never recreates one.
            my_viewpager.setOffscreenPageLimit(list.size());
            // Restores the earlier tab by name. If several entries share that name the last one
            // wins, and if none matches, the pager stays where setAdapter left it.
            for (int i = 0; i < list.size(); i++) {
                if (tabTitle.equals(list.get(i).getTypeName())) {
                    my_viewpager.setCurrentItem(i);
                }
            }
            my_viewpager.setOffscreenPageLimit(list.size());
        }
    }

    @Override
    public void loadMoreData(Object o) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String start) {
        // Paired with onRequestEnd, which switches the state view back to content.
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    @OnClick({R.id.ll_right_img, R.id.tv_right_text, R.id.iv_down})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.ll_right_img:
                // The menu is offered only if the permission check passes at click time as well.
                if (CommonUtils.hasJurisdiction()) {
                    List<String> strings = new ArrayList<>();
                    strings.add("添加项目");
                    strings.add("添加项目类别");
                    strings.add("添加项目模板");
                    strings.add("添加产品");
                    CommonDropDialog dialog = new CommonDropDialog(this, "项目", strings, new CommonDropDialog.ClickPosition() {
                        @Override
                        public void position(int i) {
                            // Cases 1 to 4 are handled; any other index does nothing. Only codes
                            // 100 and 101 trigger a reload in onActivityResult, so returning from
                            // the template screen (200) does not reload.
                            switch (i) {
                                case 1:
                                    Intent intent = new Intent(ProjectManageListActivity2.this, ProjectManageChangeActivity.class);
                                    startActivityForResult(intent, 100);
                                    break;
                                case 2:
                                    CategoryListActivity.start(ProjectManageListActivity2.this, "1");
                                    break;
                                case 3:
                                    Intent intent3 = new Intent(ProjectManageListActivity2.this, ProjectManageAddMobanActivity.class);
                                    startActivityForResult(intent3, 200);
                                    break;
                                case 4:
                                    startActivity(new Intent(ProjectManageListActivity2.this, ProjectManageAddProActivity.class));
                                    break;
                            }
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.tv_right_text:
                Intent intent = new Intent();
                List<GetProjectListEntity.DataBean> backtList = new ArrayList<>();
                // Removes duplicates by detail id and keeps the first occurrence in order: items
                // with ids [a, b, a] return as [a, b]. The result goes back to the caller as a
                // Serializable extra with RESULT_OK.
                for (GetProjectListEntity.DataBean item : selectList) {
                    boolean repair = false;
                    for (GetProjectListEntity.DataBean item1 : backtList) {
                        if (item1.getDetailId().equals(item.getDetailId())) {
                            repair = true;
                        }
                    }
                    if (!repair) {
                        backtList.add(item);
                    }
                }
                intent.putExtra("item", (Serializable) backtList);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_down:
                // Pushes the current list into the popup before showing it, so selection flags set
                // by tab changes appear. A tap while the popup is already open does nothing.
                mLabelAdapter.setNewData(list);
                if (mCirclePop != null && !mCirclePop.isShowing()) {
                    mCirclePop.showAsDropDown(my_sliding_tabs);
                }
                break;
        }
    }

    /**
     * Closes without setting a result, so a caller in select mode gets the default canceled
     * result.
     */
    public void back(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes trigger the same reload. resultCode is not checked, so a cancelled add screen
        // also reloads.
        if (requestCode == 100) {
            mPresenter.getCategory(PublicData.getCommercialCode());
        } else if (requestCode == 101) {
            mPresenter.getCategory(PublicData.getCommercialCode());
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Uses mLabelAdapter, which initView creates, so this must run after initView. A tap marks
        // only the tapped entry as selected and moves the pager there. When the page changes, the
        // linked TabLayout also fires onTabSelected below.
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
                int position = tab.getPosition();
                // Leaves exactly one entry selected; calling setCurrentItem for the page already
                // shown has no further effect.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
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

    private void initBroadcastReceiver() {
        recevier = new Myreceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Any broadcast with this action triggers a category reload while the receiver is
        // registered.
        intentFilter.addAction("android.project.manage");
        registerReceiver(recevier, intentFilter);
    }

    public class Myreceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getIntExtra("key", 0);
            mPresenter.getCategory(PublicData.getCommercialCode());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView; unregistering a receiver that was never registered
        // throws.
        unregisterReceiver(recevier);
    }
}
