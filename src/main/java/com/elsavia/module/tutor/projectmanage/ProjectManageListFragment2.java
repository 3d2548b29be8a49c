/*
 * Shows a single project list that is always requested with an empty type id, with the same row
 * tap, long-press dialog and update flow as the per-category tab. onCreateView keeps one root view
 * across recreations and calls initView each time, which rebuilds the adapter and requests page 0.
 * loadData replaces the rows with each list result and reloads after a String result. This
 * fragment has no arguments and no subcategory strip, and page is never advanced after
 * onCreateView resets it to 0.
 */
package com.elsavia.module.tutor.projectmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.ProductDetailEntity;
import com.elsavia.module.bean.responsebean.CategoryEntity;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.tutor.tutorinfo.TutorInfoProjectDetailsActivity;
import com.elsavia.module.tutor.tutorinfo.TutorInfoServiceAdapter;
import com.elsavia.shared.mvpframe.base.BaseLazyFrameFragment;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.elsavia.shared.widget.dialog.CommonDropDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectManageListFragment2 extends BaseLazyFrameFragment<CustomerPresenter, CustomerModel> implements CustomerContract.View {

    private TutorInfoServiceAdapter adapter;
    private CommonListView commonListView;
    private View emptyView;
    private StateView stateView;
    /**
     * Row list handed to the adapter; loadData clears and refills this same list.
     */
    private List<GetProjectListEntity.DataBean> list = new ArrayList<>();
    private View mRootView;
    private List<CategoryEntity> subItems = new ArrayList<>();

    /**
     * onCreateView sets this to 0 and no other code here changes it, so loadNoData always clears
     * and the load-more listener always asks for page 0.
     */
    private int page = 1;
    private boolean isLoadMore = false;
    @BindView(R.id.rv)
    RecyclerView rv;

    public ProjectManageListFragment2() {
    }

    public static ProjectManageListFragment2 newInstance() {
        Bundle args = new Bundle();
        ProjectManageListFragment2 fragment = new ProjectManageListFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        page = 0;
        // The root view is kept across view recreations; unlike the per-category tab, reusing it
        // changes nothing else.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.project_manage_list_fragment_layout, null);
        }
        // A reused view may still be attached to its old container, and Android throws if a
        // parented view is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // Inflated with a null root, the view has no layout params, so full-size ones are set
        // here.
        mRootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        bindView(mRootView);
        initView();
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        stateView = StateView.inject(getActivity());
        adapter = new TutorInfoServiceAdapter(R.layout.tutor_info_service_adapter_layout, list, true);
        RecyclerViewHelper.initRecyclerViewV(getContext(), rv, adapter);
        commonListView = new CommonListView(getActivity());
        emptyView = commonListView.getCommonListView();
        // Tapping a row child opens its details with request code 100 via the host activity, which
        // receives the result.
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
                // One-option dialog; the top update runs only when the callback reports position
                // 1.
                CommonDropDialog dialog = new CommonDropDialog(getActivity(), list.get(position).getProjectName(), strings, new CommonDropDialog.ClickPosition() {
                    @Override
                    public void position(int clickPosition) {
                        if (clickPosition == 1) {
                            updateTop(list.get(position));
                        }
                    }
                });
                dialog.show();
                // Consumes the long press.
                return true;
            }
        });
        // An empty type id is sent on every view creation, since this list has no category to
        // filter by.
        mPresenter.getProjectManageList(0, "");
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initLoad() {
        super.initLoad();
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void loadData(Object data) {
        if (data instanceof GetProjectListEntity) {
            list.clear();
            GetProjectListEntity entity = (GetProjectListEntity) data;
            list.addAll(entity.getData());
            // The rows are cleared and refilled, then passed to setNewData as the adapter's data.
            adapter.setNewData(list);
        } else if (data instanceof String) {
            // A String result triggers a fresh page 0 request.
            mPresenter.getProjectManageList(0, "");
        }
    }

    @Override
    public void loadMoreData(Object data) {
        // A load-more result only restores the content state; rows are not appended.
        stateView.showContent();
    }

    @Override
    public void loadNoData() {
        // Because page stays 0, an empty response always clears the rows before the footer is
        // ended.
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
        // Attaches the empty view and completes the load-more footer after each request.
        adapter.setEmptyView(emptyView);
        adapter.loadMoreComplete();
    }

    private void loadMore() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getProjectManageList(page, "");
            }
        }, rv);
    }

    /**
     * Builds a ProductDetailEntity from the row with row number "0", then sends it through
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
        // An exception while copying the project type id is ignored so the update still goes out.
        try {
            entity.setProjectTypeid(bean.getProjectTypeid());   //项目类型id
        } catch (Exception e) {

        }
        mPresenter.addOrUpdateProject2(entity, true);
    }
}
