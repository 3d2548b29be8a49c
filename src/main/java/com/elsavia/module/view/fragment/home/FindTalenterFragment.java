/*
 * Shows entries of one type id in a grid that is filled page by page through the presenter as the
 * outer NestedScrollView reaches its bottom. lazyLoad asks for the current page, starting at 1.
 * loadData then appends the entries and moves the page on, while loadNoData stops further requests
 * and onRequestEnd clears the in-flight flag. Tapping an item opens FindTalenterDetailActivity
 * with that entry. The beans list is shared between the adapter and the click handler, so
 * positions index it directly.
 */
package com.elsavia.module.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.FindTalenterHomeListEntity;
import com.elsavia.module.contract.home.FindTalenterContract;
import com.elsavia.module.model.home.FindTalenterModel;
import com.elsavia.module.presenter.home.FindTalenterPresenter;
import com.elsavia.module.view.activity.home.FindTalenterDetailActivity;
import com.elsavia.module.view.adapter.FindTalenterHomeListAdapter;
import com.elsavia.shared.mvpframe.base.BaseLazyFrameFragment;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FindTalenterFragment extends BaseLazyFrameFragment<FindTalenterPresenter, FindTalenterModel> implements FindTalenterContract.View{

    /**
     * Bundle key under which newInstance stores the type id that every list request sends.
     */
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    private View mRootView;
    private String mType = "";

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;

    private FindTalenterHomeListAdapter adapter;
    /**
     * Backing list handed to the adapter. It is mutated in place, so notifyDataSetChanged is
     * enough to refresh the grid.
     */
    private List<FindTalenterHomeListEntity.DataBean> beans=new ArrayList<>();
    private CommonListView commonListView;
    private View emptyView;
    private StateView stateView;
    /**
     * Next page to request. It only advances in loadData, so a failed request asks for the same
     * page again.
     */
    private int page=1;
    private boolean isLoadMore=false;
    /**
     * isLoading is true while a request is in flight and blocks duplicate bottom-reach requests.
     * isNoMoreData becomes true for good after an empty response.
     */
    private boolean isLoading=false;
    private boolean isNoMoreData=false;


    public static FindTalenterFragment newInstance(String typeId) {
        Bundle args = new Bundle();
        args.putString(ARG_TIMELINE_TYPE, typeId);
        FindTalenterFragment fragment = new FindTalenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated once and reused when the view is recreated.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.home_findlenterfragment_layout, null);
        }
        // A reused root may still be attached to the old container, and a view can have only one
        // parent, so it is detached before it is returned again.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        mRootView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // The fragment must be built through newInstance, since the type id is read from the
        // arguments.
        mType = getArguments().getString(ARG_TIMELINE_TYPE);
        // Binding must run before initView, which uses rv and mNestedScrollView.
        bindView(mRootView);
        initView();
        initData();
        initListener();
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        stateView=StateView.inject(getActivity());
        adapter=new FindTalenterHomeListAdapter(R.layout.item_findtalenter_fragment_home,beans);
        RecyclerViewHelper.initRecyclerViewG(getActivity(),rv,adapter,2);
        commonListView=new CommonListView(getActivity());
        // The empty view is only set on the adapter in onRequestEnd, so it cannot show before the
        // first response.
        emptyView=commonListView.getCommonListView();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                Intent it = new Intent(getActivity(), FindTalenterDetailActivity.class);
                // The tapped position indexes beans directly, and the entry travels to the detail
                // screen under the key "entity".
                it.putExtra("entity", (Serializable) beans.get(position));
                getActivity().startActivity(it);

            }
        });
        // Nested scrolling is off so the outer NestedScrollView scrolls the grid, and its scroll
        // listener drives paging.
        rv.setNestedScrollingEnabled(false);
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height. For example, with 3000 px of content and a 1200 px viewport, the request
                // fires at scrollY 1800, and only when none is in flight and more data may exist.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && !isLoading && !isNoMoreData){
                //加载更多操作
                    isLoadMore=true;
                    isLoading=true;
                    mPresenter.getFindTalenterHomeList(mType,page);
                }
            }
        });

    }

    @Override
    public void loadData(Object data) {
        // Page 1 replaces the list and later pages append. lazyLoad asks for page 1, this sets
        // page to 2, and the next bottom reach asks for page 2.
        if (page==1){
            beans.clear();
        }
       FindTalenterHomeListEntity entity= (FindTalenterHomeListEntity) data;
        page++;
        beans.addAll(entity.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadNoData(Object entity) {
        // An empty page ends paging. The scroll listener checks isNoMoreData and stops requesting.
        adapter.loadMoreEnd();
        isNoMoreData=true;
    }

    @Override
    public void onRequestStart(String msg) {
        stateView.showContent();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
        // The empty view is attached here, so it appears after a request that leaves beans empty.
        adapter.setEmptyView(emptyView);
        adapter.loadMoreComplete();
        // Every request ends here, an error too, so the next bottom reach may ask again.
        isLoading=false;
    }

    @Override
    public void lazyLoad() {
        // The first request uses the current page, 1 on a fresh fragment.
        mPresenter.getFindTalenterHomeList(mType,page);
    }
    private void loadMore(){
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        },rv);

    }
}
