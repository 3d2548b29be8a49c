/*
 * Shows one type's knowledge courses as a paged list inside a NestedScrollView and lets the user
 * open, like or share each course. The first page is requested from the lazy-load hook, and later
 * pages when the outer scroll view reaches its bottom. The presenter calls back into loadData,
 * loadNoData and the request start/end hooks. Those callbacks share the page counter, the
 * isLoadMore/isNoMoreData flags and the positions of the last like and share clicks.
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
import com.elsavia.module.bean.FindKnowledgeHomeListEntity;
import com.elsavia.module.bean.UpdateFindKnowledgeEntity;
import com.elsavia.module.contract.home.FindKnowledgeContract;
import com.elsavia.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.elsavia.module.model.home.FindKnowledgeModel;
import com.elsavia.module.presenter.home.FindKnowledgePresenter;
import com.elsavia.module.view.adapter.FindKnowledgeHomeListAdapter;
import com.elsavia.shared.mvpframe.base.BaseLazyFrameFragment;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ShareSelectorDialog;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class FindKnowledgeFragment extends BaseLazyFrameFragment<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View {
    private View mRootView;
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    private String mType = "";
    private StateView stateView;
    @BindView(R.id.rv)
    RecyclerView rv;
    private CommonListView commonListView;
    private View emptyView;
    private FindKnowledgeHomeListAdapter adapter;
    private List<FindKnowledgeHomeListEntity.DataBean> beans = new ArrayList<>();
    private int page = 0;
    private boolean isLoadMore = false;
    private boolean isNoMoreData = false;
    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;

    /**
     * The type id travels in the arguments Bundle, so it is read back in onCreateView rather than
     * passed to a constructor.
     */
    public static FindKnowledgeFragment newInstance(String typeId) {
        Bundle args = new Bundle();
        args.putString(ARG_TIMELINE_TYPE, typeId);
        FindKnowledgeFragment fragment = new FindKnowledgeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 避免切换fragment的时候每次都重新加载布局，提高性能和流畅性
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.home_findknowledgefragment_layout, null);
        }
        // A view may have only one parent, so the cached root is detached from its old container
        // before it is returned again.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        mRootView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The type id is read before any request, because both lazyLoad and the scroll listener
        // send it with the page number.
        mType = getArguments().getString(ARG_TIMELINE_TYPE);
        // The views must be bound first: initView uses rv and mNestedScrollView, which are filled
        // by this binding.
        bindView(mRootView);
        initView();
        initData();
        initListener();
        return mRootView;
    }

    /**
     * These hold the rows of the most recent share and like clicks, so loadData(data, type) knows
     * which row's counter to raise when the update response arrives.
     */
    private int curPosition_for, curPosition_coll;


    @Override
    public void initView() {
        super.initView();
        stateView = StateView.inject(getActivity());
        adapter = new FindKnowledgeHomeListAdapter(R.layout.item_findknowledge_fragment_home, beans);
        // Sets up rv with the adapter; beans is the adapter's own list, so later edits to it show
        // after notifyDataSetChanged.
        RecyclerViewHelper.initRecyclerViewG(getActivity(), rv, adapter, 1);
        commonListView = new CommonListView(getActivity());
        emptyView = commonListView.getCommonListView();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean courseBean = beans.get(position);
                Intent intent = new Intent(getActivity(), KonwledgeOtherDetailActivity.class);
                intent.putExtra("courseId", courseBean.getCourseId());
                intent.putExtra("courseDescription", courseBean.getCourseDescription());
                intent.putExtra("path", courseBean.getCoverIcon());
                startActivity(intent);
            }
        });
        // With nested scrolling off, the outer NestedScrollView does all the scrolling, which is
        // why paging watches its scroll position instead of rv's.
        rv.setNestedScrollingEnabled(false);
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Reached the bottom of the scroll view: load the next page
                if (!isLoadMore && !isNoMoreData && scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    isLoadMore = true;
                    // page is the next page to fetch; loadData increments it only after a page
                    // arrives, so a failed request retries the same page.
                    mPresenter.getFindKnowledgeHomeList(mType, page);
                }
            }
        });
        // Dispatches on the clicked child's id: the root row opens the course detail, while like
        // and share send an update request for that course and record the row position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean dataBean = beans.get(position);
                if (view.getId() == R.id.root) {
                    FindKnowledgeHomeListEntity.DataBean courseBean = beans.get(position);
                    Intent intent = new Intent(getActivity(), KonwledgeOtherDetailActivity.class);
                    intent.putExtra("courseId", courseBean.getCourseId());
                    intent.putExtra("courseDescription", courseBean.getCourseDescription());
                    intent.putExtra("path", courseBean.getCoverIcon());
                    intent.putExtra("title", courseBean.getCourseTitle());
                    intent.putExtra("CoverIcon", courseBean.getCoverIcon());
                    startActivity(intent);
                } else if (view.getId() == R.id.ll_like) {
                    // The row is stored after the request is sent; the counter is updated only
                    // when the response comes back through loadData(data, 1).
                    mPresenter.updateFindKnowdata(getContext(), dataBean.getCourseId(), "1", "0", 0);
                    curPosition_coll = position;
                } else if (view.getId() == R.id.ll_share) {
                    curPosition_for = position;
                    mPresenter.updateFindKnowdata(getContext(), dataBean.getCourseId(), "0", "1", 0);
                    // The share link is built from the course id and the current token, and the
                    // course title serves as both the share title and the content.
                    String shareUrl = "https://www.knowledge-shop.example/shop/knowledge.html?courseId=" + dataBean.getCourseId() + "&tokenCode=" + PublicData.getToken();
                    String title = dataBean.getCourseTitle();
                    String content = dataBean.getCourseTitle();
                    String shareUrlImg = dataBean.getCoverIcon();
                    new ShareSelectorDialog(getActivity(), shareUrl, title, content, shareUrlImg).show();
                }
            }
        });
    }

    @Override
    public void loadData(Object data) {
        // Page 0 means a fresh load, so old rows are dropped before adding. Trace: lazyLoad asks
        // for page 0, rows are replaced and page becomes 1; the next bottom scroll asks for page 1
        // and appends.
        if (page == 0) {
            beans.clear();
        }
        FindKnowledgeHomeListEntity entity = (FindKnowledgeHomeListEntity) data;
        page = page + 1;
        beans.addAll(entity.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(Object data, int type) {
        // Only update responses raise counters. Type 1 adds one to the like count of the row in
        // curPosition_coll, and type 2 adds one to the forward count of the row in
        // curPosition_for.
        if (data instanceof UpdateFindKnowledgeEntity) {
            if (type == 1) {
                ToastUtil.success("收藏成功");
                int mCollectTime = beans.get(curPosition_coll).getCollectTime();
                beans.get(curPosition_coll).setCollectTime(mCollectTime + 1);
                adapter.notifyDataSetChanged();
            } else if (type == 2) {
                int mtForwardTime = beans.get(curPosition_for).getForwardTime();
                beans.get(curPosition_for).setForwardTime(mtForwardTime + 1);
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void loadNoData(Object entity) {
        adapter.loadMoreEnd();
        // Only an empty list response stops paging; once isNoMoreData is set, the scroll listener
        // sends no more page requests.
        if (!(entity instanceof UpdateFindKnowledgeEntity)) {   // a like or share that failed is no page
            isNoMoreData = true;
        }
    }

    @Override
    public void onRequestStart(String msg) {
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
        adapter.setEmptyView(emptyView);
        adapter.loadMoreComplete();
        // Clearing the flag here lets the next bottom scroll request another page, whether the
        // last request succeeded or not.
        isLoadMore = false;
    }

    @Override
    public void lazyLoad() {
        // The first request uses the current page, which is 0 until a page has loaded.
        mPresenter.getFindKnowledgeHomeList(mType, page);
    }

}
