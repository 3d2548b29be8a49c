/*
 * Shows one category tab as a list of project rows, with a wrapping strip of its second-level
 * subcategories above the list when the category has any. newInstance packs a type id and the
 * category into the arguments; onCreateView reads them back, then runs initView, which wires the
 * row clicks and sends the first presenter request, and initDatas, which builds the strip.
 * Presenter results come back through loadData: a project list replaces the rows, a category list
 * rebuilds the strip and reloads its first subcategory, and a String result reloads mType. The
 * fields page and curEntity are shared by list requests, strip clicks and the load-more listener.
 */
package com.elsavia.module.tutor.projectmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.ProductDetailEntity;
import com.elsavia.module.bean.responsebean.CategoryEntity;
import com.elsavia.module.bean.responsebean.CategoryListEntity;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.tutor.tutorinfo.TutorInfoProjectDetailsActivity;
import com.elsavia.module.tutor.tutorinfo.TutorInfoServiceAdapter;
import com.elsavia.shared.mvpframe.base.BaseLazyFrameFragment;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.elsavia.shared.widget.dialog.CommonDropDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectManageListFragment extends BaseLazyFrameFragment<CustomerPresenter, CustomerModel> implements CustomerContract.View {

    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";

    private TutorInfoServiceAdapter adapter;
    private CommonListView commonListView;
    private View emptyView;
    private StateView stateView;
    /**
     * Type id from the arguments, requested on first view creation and after any String result.
     */
    private String mType = "";
    private List<GetProjectListEntity.DataBean> list = new ArrayList<>();
    private View mRootView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private List<CategoryEntity> subItems = new ArrayList<>();
    private ProjectManageCategoryAdapter mCategoryAdapter;

    /**
     * onCreateView and each strip click set this back to 0, and every GetProjectListEntity result
     * adds one. For example, click, request page 0, response, and page becomes 1 for the next
     * load-more request.
     */
    private int page = 1;
    private boolean isLoadMore = false;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Subcategory last tapped in the strip; only the strip click handler assigns it, and the
     * load-more listener reads its type id.
     */
    private CategoryEntity curEntity;
    /**
     * Set when onCreateView reuses the cached root view, so initView fetches categories instead of
     * the list, then cleared.
     */
    private boolean refurbish;
    /**
     * Tab category from the arguments; initView, the lifecycle logs and loadData dereference it,
     * so it must not be null.
     */
    private CategoryEntity mCategoryEntity;

    public ProjectManageListFragment() {
    }

    /**
     * The type id and category travel in the arguments bundle, so onCreateView can rebuild them
     * after the fragment is recreated.
     */
    public static ProjectManageListFragment newInstance(String typeId, CategoryEntity mCategoryEntity) {
        Bundle args = new Bundle();
        args.putString(ARG_TIMELINE_TYPE, typeId);
        args.putSerializable("Entity", mCategoryEntity);
        ProjectManageListFragment fragment = new ProjectManageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each view creation restarts paging at 0, so loadNoData clears stale rows if the first
        // request comes back empty.
        page = 0;
        // The root view is kept across view recreations; reusing it sets refurbish.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.project_manage_list_fragment_layout, null);
        } else {
            refurbish = true;
        }
        // A reused view may still be attached to its old container, and Android throws when a view
        // that has a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // Inflated with a null root, the view gets no layout params from XML, so full-size params
        // are set here.
        mRootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mType = getArguments().getString(ARG_TIMELINE_TYPE);
        mCategoryEntity = (CategoryEntity) getArguments().getSerializable("Entity");
        bindView(mRootView);
        initView();
        initDatas();
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        Log.i("initData", "--initView---" + mCategoryEntity.getTypeName());
        stateView = StateView.inject(getActivity());
        adapter = new TutorInfoServiceAdapter(R.layout.tutor_info_service_adapter_layout, list, true);
        RecyclerViewHelper.initRecyclerViewV(getContext(), rv, adapter);
        commonListView = new CommonListView(getActivity());
        emptyView = commonListView.getCommonListView();
        // Tapping a row child opens its details with request code 100 through the host activity,
        // so the result reaches the activity, not this fragment.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), TutorInfoProjectDetailsActivity.class);
                intent.putExtra("entity", (Serializable) list.get(position));
                getActivity().startActivityForResult(intent, 100);
            }
        });
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                List<String> strings = new ArrayList<>();
                strings.add("置顶");
                // The dialog offers a single option, and updateTop runs only when the callback
                // reports position 1.
                CommonDropDialog dialog = new CommonDropDialog(getActivity(), list.get(position).getProjectName(), strings, new CommonDropDialog.ClickPosition() {
                    @Override
                    public void position(int clickPosition) {
                        if (clickPosition == 1) {
                            updateTop(list.get(position));
                        }
                    }
                });
                dialog.show();
                // Returning true consumes the long press so no plain click follows.
                return true;
            }
        });
        // A reused view reloads the categories for the commercial code, and loadData then rebuilds
        // the strip and requests its first subcategory.
        if (refurbish) {
            mPresenter.getCategory(PublicData.getCommercialCode());
            refurbish = false;
        } else {
            mPresenter.getProjectManageList(0, mType);
        }
    }

    @Override
    public void initData() {
        super.initData();
        Log.i("initData", "--initData---" + mCategoryEntity.getTypeName());
    }

    @Override
    public void initListener() {
        super.initListener();
        Log.i("initData", "--initListener---" + mCategoryEntity.getTypeName());
    }

    @Override
    public void initLoad() {
        super.initLoad();
        Log.i("initData", "--initListener---" + mCategoryEntity.getTypeName());
    }

    @Override
    public void lazyLoad() {
        Log.i("initData", "--lazyLoad---" + mCategoryEntity.getTypeName());
    }

    @Override
    public void loadData(Object data) {
        if (data instanceof GetProjectListEntity) {
            // Each list result replaces all rows rather than appending.
            list.clear();
            GetProjectListEntity entity = (GetProjectListEntity) data;
            page++;
            list.addAll(entity.getData());
            adapter.notifyDataSetChanged();
        } else if (data instanceof CategoryListEntity) {
            if (subItems != null) {
                subItems.clear();
            } else {
                subItems = new ArrayList<>();
            }
            CategoryListEntity entity = (CategoryListEntity) data;
            for (CategoryEntity categoryEntity : entity.getData()) {
                // Keeps only level "2" categories whose superId equals this tab's typeId, so a
                // category that has no children leaves subItems empty.
                if ("2".equals(categoryEntity.getTypeLevel()) && mCategoryEntity.getTypeId().equals(categoryEntity.getSuperId())) {
                    subItems.add(categoryEntity);
                }
            }
            // With no matching children, the strip and rows stay as they were.
            if (subItems != null && subItems.size() > 0) {
                mCategoryEntity.setSubItems(subItems);
                initDatas();
                mCategoryAdapter.setThisPosition(0);
                mCategoryAdapter.notifyDataSetChanged();
                // Selection and paging both restart at the first subcategory, whose page 0 is then
                // requested.
                page = 0;
                mPresenter.getProjectManageList(0, subItems.get(0).getTypeId());
            }
        } else if (data instanceof String) {
            // A String result reloads page 0 of the argument type id, not the selected
            // subcategory.
            mPresenter.getProjectManageList(0, mType);
        }
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {
        // page is still 0 only when no list result has arrived since the last reset, so old rows
        // are cleared only then; either way the footer is told no more pages exist.
        if (page == 0) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        adapter.loadMoreEnd();
    }

    @Override
    public void onRequestStart(String msg) {
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
        // Attaches the empty view and completes the load-more footer each time a request finishes.
        adapter.setEmptyView(emptyView);
        adapter.loadMoreComplete();
    }

    private void loadMore() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the current page count for curEntity, so a subcategory must have been
                // tapped before this runs.
                mPresenter.getProjectManageList(page, curEntity.getTypeId());
            }
        }, rv);
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        // A category with a null or empty subItems list gets no strip: no layout manager, adapter
        // or click handler is set.
        subItems = mCategoryEntity.getSubItems();
        if (subItems == null) {
            return;
        }
        if (subItems != null && subItems.size() == 0) {
            return;
        }
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        //方向 主轴为水平方向，起点在左端。
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //是否换行 按正常方向换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //主轴为水平方向，起点在左端。
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerView.setLayoutManager(flexboxLayoutManager);
        // The strip adapter is created once; later calls reset its selection to the first chip.
        if (mCategoryAdapter == null) {
            mCategoryAdapter = new ProjectManageCategoryAdapter(getContext(), subItems);
            mRecyclerView.setAdapter(mCategoryAdapter);
            mRecyclerView.setSelected(true);
        } else {
            mCategoryAdapter.setThisPosition(0);
            mCategoryAdapter.notifyDataSetChanged();
        }
        initEvents();
    }

    private void initEvents() {
        mCategoryAdapter.setOnItemClickLitener(new ProjectManageCategoryAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap moves the highlight, remembers the subcategory and restarts paging at 0
                // for its type id.
                mCategoryAdapter.setThisPosition(position);
                mCategoryAdapter.notifyDataSetChanged();
                curEntity = subItems.get(position);
                page = 0;
                mPresenter.getProjectManageList(page, curEntity.getTypeId());
            }
        });
    }

    /**
     * Copies the row into a ProductDetailEntity with row number "0" and sends it through
     * addOrUpdateProject2 with true.
     */
    private void updateTop(GetProjectListEntity.DataBean bean) {
        ProductDetailEntity entity = new ProductDetailEntity();
        entity.setDetailId(bean.getDetailId());
        entity.setCommercialCode(bean.getCommercialCode());
        entity.setRowNumber("0");
        entity.setUserId(bean.getUserId());
        entity.setUserName(bean.getUserName());
        entity.setProjectName(bean.getProjectName());
        entity.setProjectNumber(bean.getProjectNumber());
        entity.setNumberNuit(bean.getNumberNuit());
        entity.setProjectDuration(bean.getProjectDuration());
        // Concatenating with "" turns both price values into text for the setters.
        entity.setProductOriginal("" + bean.getProductOriginal());
        entity.setProductMoney("" + bean.getProductMoney());//预约价格
        entity.setProductEfficacy(bean.getProductEfficacy());//产品功效
        entity.setUsePart(bean.getUsePart());//使用部位
        entity.setUseProduct(bean.getUseProduct());//使用产品
        entity.setUseFlow(bean.getUseFlow());//使用流程
        entity.setTypeId(bean.getTypeId());//分类id
        entity.setTypeName(bean.getTypeName());//分类名字
        entity.setIsOnline(bean.getIsOnline());//是否上线
        entity.setProductIcon(bean.getProductIcon());//产品图片
        entity.setProductDescimg(bean.getProductDescimg());   //产品详情简述 也用来展示产品 类型
        entity.setProjectTypename(bean.getProjectTypename());   //项目类型名字
        // Any exception while copying the project type id is swallowed, so the update is still
        // sent without it.
        try {
            entity.setProjectTypeid(bean.getProjectTypeid());   //项目类型id
        } catch (Exception e) {
        }
        mPresenter.addOrUpdateProject2(entity, true);
    }
}
