/*
 * Shows a business's project categories as scrollable tabs over a ViewPager, plus a drop-down grid
 * popup listing the same categories for quick jumping. initView sets up the screen from the
 * "select" and "change" intent extras and asks the presenter for categories. The presenter answers
 * through loadData, which rebuilds the category list into top-level entries with their children
 * and refreshes the pager. Tab selection and popup item clicks both keep each category's selected
 * flag and the pager page in step. In select mode the "完成" button returns the chosen projects,
 * without duplicates, as an activity result; otherwise the add menu opens editor screens, and
 * returning from them reloads the categories.
 */
package com.elsavia.module.tutor.projectmanage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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

/**
 * <pre>
 *     代码描述 ：项目管理列表
 * </pre>
 */

public class ProjectManageListActivity3 extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View{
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
     * Read from the "select" extra; when true the screen acts as a picker with a done button
     * instead of a management screen.
     */
    private boolean select = false;//是否选择
    public ArrayList<String> selectId = new ArrayList<>();
    /**
     * Read from the "change" extra, defaulting to true; false retitles the screen to "店内项目" and
     * hides the add button.
     */
    private boolean change;//项目是否可更改
    /**
     * Projects to hand back in select mode; the done button copies them out with duplicate
     * detailIds removed.
     */
    private List<GetProjectListEntity.DataBean> selectList = new ArrayList<>();
    private List<MultiItemEntity> multiItemEntityList = new ArrayList<>();
    private String typeId = "";
    private ProjectManageListHomeAdapter adapter;
    /**
     * Top-level categories, each carrying its child categories as sub items; the same list object
     * is passed to both the pager adapter and the popup adapter, and loadData clears and refills
     * it in place.
     */
    private ArrayList<CategoryEntity> list = new ArrayList<>();
    // 显示空页面
    private CustomEmptyView commonListView;
    /**
     * Empty-state view chosen in initView: a custom one with an add-project shortcut when editing
     * is allowed, otherwise a plain list empty view.
     */
    private View emptyView;
    private EasyPopup mCirclePop;
    private FilterRecordAdapter mLabelAdapter;
    private RecyclerView mLableRv;

    private StateView mStateView;
    /**
     * Name of the tab shown before a reload, used by loadData to return to the same category
     * afterwards.
     */
    private String tabTitle = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_manage_list_activity_layout3);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("项目管理");
        // The StateView is injected here so onRequestStart and onRequestEnd can toggle the loading
        // overlay.
        mStateView=StateView.inject(this);
        select = getIntent().getBooleanExtra("select", false);
        change = getIntent().getBooleanExtra("change", true);
        // Unselected tabs are black and the selected one is pink (252, 64, 112).
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        adapter = new ProjectManageListHomeAdapter(list, getSupportFragmentManager());
        my_viewpager.setAdapter(adapter);
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Keeps up to 3 pages on each side alive; loadData raises this to the number of
        // categories.
        my_viewpager.setOffscreenPageLimit(3);
        if(select) {
            //选择项目
            tv_title.setText("选择相关项目");
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("完成");
        }else {
            if(!change) {
                tv_title.setText("店内项目");
            }
            // Both editing allowed and the hasJurisdiction check must pass before the add button
            // and the add-project empty view appear.
            if(change && CommonUtils.hasJurisdiction()) {
                //项目管理
                ll_right_img.setVisibility(View.VISIBLE);
                tv_right_img.setBackgroundResource(R.mipmap.title_add);
                commonListView = new CustomEmptyView(this);
                emptyView = commonListView.getCustomEmptyView();
                commonListView.setEmpting_text("暂未发现更多项目，赶紧去添加吧~");
                commonListView.setClick(new CustomEmptyView.Click() {
                    @Override
                    public void onClick() {
                        // The check is repeated at click time, so the empty view opens the editor
                        // only if hasJurisdiction still holds.
                        if(CommonUtils.hasJurisdiction()) {
                            Intent intent = new Intent(ProjectManageListActivity3.this, ProjectManageChangeActivity.class);
                            startActivityForResult(intent, 100);
                        }
                    }
                });
            }else {
                ll_right_img.setVisibility(View.GONE);
                CommonListView commonListView=new CommonListView(this);
                emptyView = commonListView.getCommonListView();
            }
        }
        // Requests categories for the current commercial code; the result arrives through
        // loadData.
        mPresenter.getCategory(PublicData.getCommercialCode());
        mCirclePop = EasyPopup.create()
                .setContentView(this,R.layout.activity_label_select,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // 设置动画
                .setAnimationStyle(R.style.ActivityOutIntAnimation)
                // 是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .apply();
        // The popup's RecyclerView is looked up inside the popup's inflated content, not in the
        // activity layout.
        mLableRv = (RecyclerView) mCirclePop.findViewById(R.id.rv);
        // The popup grid is built on the same category list as the tabs, so a grid cell at index i
        // maps to pager page i.
        mLabelAdapter = new FilterRecordAdapter<>(R.layout.item_search_tab, list);
        RecyclerViewHelper.initRecyclerViewG(this,mLableRv , false, mLabelAdapter, 3);
    }

    @Override
    public void loadData(Object data) {
        if(data instanceof CategoryListEntity){
            // The current tab name must be read before the list is cleared, because getCurrentItem
            // indexes the old list; an empty list gives "".
            tabTitle = list.isEmpty() ? "" : list.get(my_viewpager.getCurrentItem()).getTypeName();
            list.clear();
            CategoryListEntity entity = (CategoryListEntity) data;
            for (CategoryEntity categoryEntity : entity.getData()) {
                // Only level "1" entries become tabs, and every other entry whose superId equals a
                // tab's typeId is attached to it as a sub item. For example, {typeId 5, level 1}
                // and {typeId 7, level 2, superId 5} give one tab holding one child. Entries with
                // no matching parent are not kept.
                if("1".equals(categoryEntity.getTypeLevel())){
                    for (CategoryEntity entity1 : entity.getData()) {
                        if(!"1".equals(entity1.getTypeLevel()) && categoryEntity.getTypeId().equals( entity1.getSuperId() )){
                            categoryEntity.addSubItem(entity1);
                        }
                    }
                    list.add(categoryEntity);
                }
            }
            // Setting the adapter again after notifying makes the ViewPager, and the TabLayout
            // linked to it, rebuild the tabs from the refilled list.
            adapter.notifyDataSetChanged();
            my_viewpager.setAdapter(adapter);
            OrderListActivity.reflex(my_sliding_tabs);
            // A page limit equal to the category count keeps every category page alive.
            my_viewpager.setOffscreenPageLimit(list.size());
            // If a category with the remembered name still exists, the pager returns to it; if
            // several share that name, the last one wins.
            for (int i = 0;i<list.size();i++){
                if(tabTitle.equals(list.get(i).getTypeName())){
                    my_viewpager.setCurrentItem(i);
                }
            }
            my_viewpager.setOffscreenPageLimit(list.size());
        }
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String msg) {
        // Shows the loading overlay while a presenter request runs; onRequestEnd switches back to
        // the content.
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    @OnClick({R.id.ll_right_img, R.id.tv_right_text,R.id.iv_down})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.iv_down:
                // Refreshes the popup with the current categories before showing it below the tab
                // strip; a click while it is already open does nothing.
                mLabelAdapter.setNewData(list);
                if (mCirclePop != null && !mCirclePop.isShowing()) {
                    mCirclePop.showAsDropDown(my_sliding_tabs);
                }
                break;
            case R.id.ll_right_img:
                // The add menu opens only when hasJurisdiction holds.
                if(CommonUtils.hasJurisdiction()) {
                    List<String> strings = new ArrayList<>();
                    strings.add("添加项目");
                    strings.add("添加项目类别");
                    CommonDropDialog dialog = new CommonDropDialog(this, "项目", strings, new CommonDropDialog.ClickPosition() {
                        @Override
                        public void position(int i) {
                            switch (i) {
                                // Position 1 opens the project editor with request code 100, so
                                // onActivityResult reloads categories on return; position 2 opens
                                // the category list with "1".
                                case 1:
                                    Intent intent = new Intent(ProjectManageListActivity3.this, ProjectManageChangeActivity.class);
                                    startActivityForResult(intent, 100);
                                    break;
                                case 2:
                                    CategoryListActivity.start(ProjectManageListActivity3.this, "1");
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
                // 按 detailId 去重
                for (GetProjectListEntity.DataBean dataBean : selectList) {
                    boolean duplicate = false;
                    for (GetProjectListEntity.DataBean dataBean1 : backtList) {
                        if (dataBean1.getDetailId().equals(dataBean.getDetailId())) {
                            duplicate = true;
                        }
                    }
                    if (!duplicate) {
                        backtList.add(dataBean);
                    }
                }
                // The list is passed as a Serializable extra under "item", and the activity
                // finishes with RESULT_OK.
                intent.putExtra("item", 	(Serializable) backtList);
                setResult(RESULT_OK, intent);
                ProjectManageListActivity3.this.finish();
                break;
        }
    }

    public void back(View view) {
        // Closes the screen without setting a result.
        ProjectManageListActivity3.this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 100 and 101 both reload the categories whatever the result code, so the
        // tabs show any additions.
        if (requestCode == 100) {
            mPresenter.getCategory(PublicData.getCommercialCode());
        } else if (requestCode == 101) {
            mPresenter.getCategory(PublicData.getCommercialCode());
        }
    }

    @Override
    public void initListener() {
        mLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every selected flag and then marks only the tapped category, so the popup
                // highlights exactly one cell.
                for (int i = 0;i<list.size();i++){
                    list.get(i).setSelected(false);
                }
                list.get(position).setSelected(true);
                mLabelAdapter.setNewData(list);
                // Moving the pager also selects the linked tab at that index; the popup is then
                // closed.
                my_viewpager.setCurrentItem(position);
                if (mCirclePop != null && mCirclePop.isShowing()) {
                    mCirclePop.dismiss();
                }
            }
        });
        my_sliding_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are matched back to categories by their text: the matching category is
                // marked selected and the pager moves to it, while all others are unselected. If
                // names repeat, each match is marked and the pager ends on the last one.
                String selectedTypeName = tab.getText().toString();
                for (int i = 0;i<list.size();i++){
                    if(CommonUtils.setEmptyStr(selectedTypeName).equals(list.get(i).getTypeName())){
                        list.get(i).setSelected(true);
                        my_viewpager.setCurrentItem(i);
                    }else {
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
