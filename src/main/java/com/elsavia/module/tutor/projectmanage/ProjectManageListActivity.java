/*
 * Shows a store's projects, filtered by a category tree in a left-hand list, and works in two
 * modes chosen by intent extras. In select mode, taps toggle projects in a selection, and the done
 * button returns them to the caller as an activity result. Otherwise, taps open a project's
 * details, and users with permission can add projects or categories. The presenter's category and
 * project-list requests both answer through loadData, which tells them apart by type. selectId
 * (detail ids) and selectList (beans) are kept in step by the tap handler and by each list load,
 * and every screen opened with request code 100 triggers a reload when it returns RESULT_OK.
 */
package com.elsavia.module.tutor.projectmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.elsavia.module.tutor.addCategory.CategoryListActivity;
import com.elsavia.module.tutor.tutorinfo.TutorInfoProjectDetailsActivity;
import com.elsavia.module.tutor.tutorinfo.TutorInfoServiceAdapter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.elsavia.shared.widget.dialog.CommonDropDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter callbacks (loadData, onRequestStart, onRequestEnd) drive the list contents and the
 * loading overlay.
 */
public class ProjectManageListActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {


    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.tv_right_text)
    TextView tv_right;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_left)
    RecyclerView rv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Read from the "select" extra, defaulting to false; it decides which adapter is built and
     * what a row tap does.
     */
    private boolean select = false;
    /**
     * Detail ids of the selected projects; it can hold ids whose beans are not in the loaded page
     * yet.
     */
    public ArrayList<String> selectId = new ArrayList<>();
    /**
     * The project adapter is built on this exact list, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<GetProjectListEntity.DataBean> list = new ArrayList<>();
    private TutorInfoServiceAdapter adapter;
    private boolean change;
    private View emptyView;
    /**
     * Beans for the selected ids; each load appends matches again, so the same detail id can
     * appear more than once here.
     */
    private List<GetProjectListEntity.DataBean> selectList = new ArrayList<>();
    private CustomEmptyView commonListView;
    @BindView(R.id.tv_right_img)
    TextView tv_right_img;
    private StateView mStateView;
    private ProjectManageLeftListAdapter leftListAdapter;
    private List<MultiItemEntity> multiItemEntityList = new ArrayList<>();
    /**
     * An empty string requests every category; the left list's "-1" row is mapped to this value.
     */
    private String typeId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_manage_list_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("项目管理");

        mStateView = StateView.inject(this);
        select = getIntent().getBooleanExtra("select", false);
        // Defaults to true, so callers must pass false explicitly to get the read-only store title
        // and hide adding.
        change = getIntent().getBooleanExtra("change", true);
        if (select) {

            tv_title.setText("选择相关项目");
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("完成");

            // Only the detail ids of a preselected list are kept here; their beans are gathered
            // into selectList when loadData sees matching rows.
            if (getIntent().getSerializableExtra("entity") != null) {

                List<GetProjectListEntity.DataBean> oldSelectList = (List<GetProjectListEntity.DataBean>) getIntent().getSerializableExtra("entity");
                for (GetProjectListEntity.DataBean bean : oldSelectList) {
                    selectId.add(bean.getDetailId());
                }
            }
            // The three-argument adapter constructor is used only in select mode.
            adapter = new TutorInfoServiceAdapter(R.layout.tutor_info_service_adapter_layout, list, true);
            CommonListView commonListView = new CommonListView(this);
            emptyView = commonListView.getCommonListView();
        } else {
            if (!change) {
                tv_title.setText("店内项目");
            }

            adapter = new TutorInfoServiceAdapter(R.layout.tutor_info_service_adapter_layout, list);
            // The add button and the clickable empty view appear only when editing is allowed and
            // CommonUtils.hasJurisdiction() passes.
            if (change && CommonUtils.hasJurisdiction()) {
                ll_right_img.setVisibility(View.VISIBLE);
                tv_right_img.setBackgroundResource(R.mipmap.title_add);

                commonListView = new CustomEmptyView(this);
                emptyView = commonListView.getCustomEmptyView();
                commonListView.setEmpting_text("暂未发现更多项目，赶紧去添加吧~");
                commonListView.setClick(new CustomEmptyView.Click() {
                    @Override
                    public void onClick() {
                        // Permission is checked again at tap time, not only when the view was
                        // built.
                        if (CommonUtils.hasJurisdiction()) {
                            Intent intent = new Intent(ProjectManageListActivity.this, ProjectManageChangeActivity.class);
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
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (select) {
                    // Toggling: a selected id is removed along with every bean carrying it,
                    // collected first and then removed with removeAll so selectList is not changed
                    // while it is being iterated.
                    if (selectId.contains(list.get(position).getDetailId())) {
                        selectId.remove(list.get(position).getDetailId());

                        List<GetProjectListEntity.DataBean> repList = new ArrayList<>();
                        for (GetProjectListEntity.DataBean bean : selectList) {
                            if (bean.getDetailId().equals(list.get(position).getDetailId())) {
                                repList.add(bean);
                            }
                        }
                        selectList.removeAll(repList);
                    } else {
                        selectId.add(list.get(position).getDetailId());
                        selectList.add(list.get(position));
                    }
                    // Resetting the same list redraws the rows so their selection state is shown.
                    adapter.setNewData(list);
                } else {
                    Intent intent = new Intent(ProjectManageListActivity.this, TutorInfoProjectDetailsActivity.class);
                    // The bean is passed through the intent by a Serializable cast, which throws
                    // ClassCastException if DataBean does not implement it.
                    intent.putExtra("entity", (Serializable) list.get(position));
                    startActivityForResult(intent, 100);

                }


            }
        });

        leftListAdapter = new ProjectManageLeftListAdapter(multiItemEntityList);
        RecyclerViewHelper.initRecyclerViewV(this, rv_left, leftListAdapter);
        leftListAdapter.setListener(new ProjectManageLeftListAdapter.SelectIdListener() {
            @Override
            public void selectId(String selectId) {
                // "-1" is the id of the synthetic all-categories row built in loadData.
                typeId = "-1".equals(selectId) ? "" : selectId;
                // The old rows are cleared before the request, so a stale category's projects are
                // not shown while the new page loads.
                list.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getProjectManageList(0,typeId);
            }
        });
        // Depending on mode and permission, this is the clickable add prompt or the plain empty
        // list view.
        adapter.setEmptyView(emptyView);
        // The results of both requests arrive asynchronously in loadData, in whatever order the
        // presenter delivers them.
        mPresenter.getCategory(PublicData.getCommercialCode());
        mPresenter.getProjectManageList(0, typeId);
    }

    @Override
    public void loadData(Object data) {
        if (data instanceof GetProjectListEntity) {
            // Each project response replaces the whole list; page 0 is the only page requested
            // here.
            list.clear();
            GetProjectListEntity entity = (GetProjectListEntity) data;
            list.addAll(entity.getData());

            // Rebuilds beans for ids chosen before this page loaded; e.g. with selectId ["a"] and
            // a row whose detail id is "a", that row is appended to selectList, and it is appended
            // again on every later reload.
            if (selectId.size() > 0) {
                for (GetProjectListEntity.DataBean dataBean : list) {
                    if (selectId.contains(dataBean.getDetailId())) {

                        selectList.add(dataBean);

                    }
                }
            }
            adapter.notifyDataSetChanged();
        } else if (data instanceof CategoryListEntity) {
            CategoryListEntity entity = (CategoryListEntity) data;
            // The synthetic top-level all-categories row, expanded, level "1", with id "-1".
            CategoryEntity categoryEntity0 = new CategoryEntity();
            categoryEntity0.setTypeName("全部");
            categoryEntity0.setExpanded(true);
            categoryEntity0.setTypeLevel("1");
            categoryEntity0.setTypeId("-1");
            multiItemEntityList.add(categoryEntity0);
            // Builds a two-level tree by nested passes: each level-1 entry gets as sub-items every
            // other-level entry whose superId equals its typeId, and only level-1 entries go to
            // the top level, so a child whose superId matches no level-1 entry is not shown.
            for (CategoryEntity categoryEntity : entity.getData()) {
                if ("1".equals(categoryEntity.getTypeLevel())) {
                    for (CategoryEntity categoryEntity1 : entity.getData()) {
                        if (!"1".equals(categoryEntity1.getTypeLevel())) {
                            if (categoryEntity.getTypeId().equals(categoryEntity1.getSuperId())) {
                                categoryEntity.addSubItem(categoryEntity1);
                            }
                        }

                    }
                    multiItemEntityList.add(categoryEntity);
                }
            }
            leftListAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    /**
     * Covers the screen with the loading state for every presenter request.
     */
    @Override
    public void onRequestStart(String msg) {
        mStateView.showLoading();
    }

    /**
     * Shows the content again, whether or not the request succeeded.
     */
    @Override
    public void onRequestEnd() {
        mStateView.showContent();

    }

    @OnClick({R.id.ll_right_img, R.id.tv_right_text})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.ll_right_img:
                // Without permission the button does nothing, even if it was made visible.
                if (CommonUtils.hasJurisdiction()) {
                    List<String> strings = new ArrayList<>();
                    strings.add("添加项目");
                    strings.add("添加项目类别");

                    CommonDropDialog dialog = new CommonDropDialog(this, "项目", strings, new CommonDropDialog.ClickPosition() {
                        @Override
                        public void position(int position) {
                            switch (position) {
                                // Opens the add-project screen with request code 100, so a
                                // successful add reloads the list.
                                case 1:
                                    Intent intent = new Intent(ProjectManageListActivity.this, ProjectManageChangeActivity.class);
                                    startActivityForResult(intent, 100);
                                    break;
                                case 2:
                                    // Opens the category list with the argument "1"; no result is
                                    // awaited, so the left tree is not reloaded on return.
                                    CategoryListActivity.start(ProjectManageListActivity.this, "1");
                                    break;
                            }
                        }
                    });

                    dialog.show();
                }

                break;
            case R.id.tv_right_text:
                // Example: a selectList of [A(id1), B(id2), A again(id1)] yields [A, B]; the first
                // bean for each id is kept, in selection order.
                Intent intent = new Intent();
                // return the selected projects without duplicate detail ids
                List<GetProjectListEntity.DataBean> backtList = new ArrayList<>();
                for (GetProjectListEntity.DataBean bean : selectList) {
                    boolean repair = false;
                    for (GetProjectListEntity.DataBean bean1 : backtList) {
                        if (bean1.getDetailId().equals(bean.getDetailId())) {
                            repair = true;
                        }
                    }
                    if (!repair) {
                        backtList.add(bean);
                    }

                }


                // Returned under the "item" extra, while preselection is read from "entity", and
                // the ArrayList is Serializable.
                intent.putExtra("item", (Serializable) backtList);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Finishes without a result, so a caller in select mode receives RESULT_CANCELED and no items.
     */
    public void back(View v) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Details, the add-project screen and the empty-view add all use request code 100; the
        // reload keeps the current category filter.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            mPresenter.getProjectManageList(0, typeId);

        }

    }
}
