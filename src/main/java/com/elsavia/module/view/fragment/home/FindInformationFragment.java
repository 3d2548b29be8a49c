/*
 * Shows a paged list of information items for one category id. The first page comes from lazyLoad,
 * and later pages are requested when the outer NestedScrollView reaches its bottom. loadData
 * clears the list on page 0, appends the items and advances page. loadNoData stops further paging.
 * onRequestStart and onRequestEnd switch the StateView between loading and content. Tapping an
 * item opens a web view, and the share button builds a link from the blog id and opens a share
 * dialog.
 */
package com.elsavia.module.view.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.FindInformationHomeListEntity;
import com.elsavia.module.contract.home.FindInformationContract;
import com.elsavia.module.model.home.FindInformationModel;
import com.elsavia.module.presenter.home.FindInformationPresenter;
import com.elsavia.module.view.activity.home.InformationWebviewActivity;
import com.elsavia.module.view.adapter.FindInformationHomeListAdapter;
import com.elsavia.shared.mvpframe.base.BaseLazyFrameFragment;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.ShareSelectorDialog;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class FindInformationFragment extends BaseLazyFrameFragment<FindInformationPresenter, FindInformationModel> implements FindInformationContract.View {

    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;


    @BindView(R.id.rv)
    RecyclerView rv;
    private FindInformationHomeListAdapter adapter;
    private View emptyView;
    private CommonListView commonListView;
    private View mRootView;
    private StateView stateView;
    /**
     * Category id read from the arguments and sent with every list request.
     */
    private String mType = "";

    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";

    private List<FindInformationHomeListEntity.DataBean> beans = new ArrayList<>();

    /**
     * Next page to request: it starts at 0 and only loadData advances it.
     */
    private int page = 0;
    private boolean isLoading = false;
    private boolean isNoMoreData = false;

    public static FindInformationFragment newInstance(String typeId) {
        Bundle args = new Bundle();
        args.putString(ARG_TIMELINE_TYPE, typeId);
        FindInformationFragment fragment = new FindInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root view is reused and detached from any old parent, then forced to fill its parent
        // with RelativeLayout params.
        if (mRootView == null)
            mRootView = inflater.inflate(R.layout.home_findinformationfragment_layout, null);
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        mRootView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Read before initView, because the scroll listener and lazyLoad send it.
        mType = getArguments().getString(ARG_TIMELINE_TYPE);
        bindView(mRootView);
        initView();
        initData();
        initListener();
        return mRootView;
    }


    @Override
    public void initView() {
        super.initView();
        stateView = StateView.inject(getActivity());
        adapter = new FindInformationHomeListAdapter(R.layout.item_findinformation_fragment_home, beans);
        RecyclerViewHelper.initRecyclerViewG(getActivity(), rv, adapter, 1);
        commonListView = new CommonListView(getActivity());
        emptyView = commonListView.getCommonListView();
        // The RecyclerView does not scroll by itself, so the outer NestedScrollView scrolls and
        // its listener can see the bottom.
        rv.setNestedScrollingEnabled(false);

        // Request the next page once the scroll view reaches its bottom
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus viewport height,
                // e.g. 3000 − 1200 = 1800. page changes only in loadData, so no page is asked for
                // while one is loading, nor after the last one.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && !isLoading && !isNoMoreData) {
                    isLoading = true;
                    mPresenter.getFindInformationHomeList(mType, page);
                }
            }
        });


    }

    @Override
    public void initListener() {
        super.initListener();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item body opens the article page; the second argument is passed as an empty
                // string.
                if (view.getId() == R.id.root) {
                    InformationWebviewActivity.start(getActivity(),
                            CommonUtils.setEmptyStr(beans.get(position).getCourseTitle()), "",
                            CommonUtils.setEmptyStr(beans.get(position).getCoverIcon()),
                            CommonUtils.setEmptyStr(beans.get(position).getBlogId()));
                } else if (view.getId() == R.id.ll_share) {
                    FindInformationHomeListEntity.DataBean mDataBean = beans.get(position);
                    // The share link is built from the blog id, and the course title serves as
                    // both the dialog title and its content.
                    String shareUrl = "https://www.mall.example/shop/information.html?blogId=" + mDataBean.getBlogId();
                    Log.i("shareUrl", "---" + shareUrl);
                    String title = mDataBean.getCourseTitle();
                    String content = mDataBean.getCourseTitle();
                    String shareUrlImg = mDataBean.getCoverIcon();
                    new ShareSelectorDialog(getActivity(), shareUrl, title, content, shareUrlImg).show();
                }

            }
        });

    }


    @Override
    public void loadData(Object data) {
        // Page 0 means a fresh list, so old items are dropped first; for example, page 0 clears,
        // adds 10 and moves on to page 1.
        if (page == 0)
            beans.clear();
        FindInformationHomeListEntity entity = (FindInformationHomeListEntity) data;
        page+=1;
        beans.addAll(entity.getData());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void loadNoData(Object entity) {
        // page is left unchanged here, and reaching the bottom asks for no further page.
        adapter.loadMoreEnd();
        isNoMoreData = true;
        stateView.showContent();
    }

    @Override
    public void onRequestStart(String msg) {
        // Shows the loading state; onRequestEnd switches back to the content.
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
        // The empty view is attached only after a request ends, so it does not show before the
        // first reply.
        adapter.setEmptyView(emptyView);
        adapter.loadMoreComplete();
        // Every request ends here, an error too, so the next bottom reach may ask again.
        isLoading = false;
    }


    /**
     * Makes the first request with the current page, and does not set isLoading.
     */
    @Override
    public void lazyLoad() {
        mPresenter.getFindInformationHomeList(mType, page);
    }


    private void loadMore() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getFindInformationHomeList(mType, page);
            }
        }, rv);
    }

}
