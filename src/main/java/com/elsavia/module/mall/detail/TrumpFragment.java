/*
 * Shows the full brand list as a paged grid. lazyLoad asks MallPresenter for the trump list at
 * page, and each response in loadData advances page and is appended. The first response also
 * clears old entries and installs a load-more listener that requests the next page. loadNoData
 * ends paging, onRequestEnd hides the loading overlay and completes the pending load-more, and
 * tapping a brand opens BandHomePageActivity.
 */
package com.elsavia.module.mall.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.TrumpEntity;
import com.elsavia.module.mall.MallContract;
import com.elsavia.module.mall.MallModel;
import com.elsavia.module.mall.MallPresenter;
import com.elsavia.module.mall.bandhomepage.BandHomePageActivity;
import com.elsavia.shared.mvpframe.base.BaseLazyFrameFragment;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class TrumpFragment extends BaseLazyFrameFragment<MallPresenter, MallModel> implements MallContract.View {
    private View mRootView;
    private TrumpAdapter adapter;

    @BindView(R.id.rv)
    RecyclerView rv;
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";

    // 加载过程动画
    private StateView stateView;
    /**
     * Type id taken from the argument set in newInstance.
     */
    private String mType = "";
    private List<TrumpEntity.DataBean> beans = new ArrayList<>();
    /**
     * Number of responses handled, which is also the page requested next.
     */
    private int page = 0;
    private CommonListView commonListView;
    private View emptyView;

    public static TrumpFragment newInstance(String typeId) {
        Bundle args = new Bundle();
        args.putString(ARG_TIMELINE_TYPE, typeId);
        TrumpFragment fragment = new TrumpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //未缓存rootView时才加载布局
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.mall_etail_layout, null);
        }
        //缓存的rootView需要判断是否已经被装载过。否则会出现已经加入parent的异常提示
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }

        mRootView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // newInstance sets this argument; a fragment built without an argument bundle would throw
        // here.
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

        adapter = new TrumpAdapter(R.layout.reprot_adapter_layout, R.layout.mall_list_header, beans);
        RecyclerViewHelper.initRecyclerViewG(getActivity(), rv, adapter, 4);
        // After a view recreation with pages already loaded, the new adapter needs the load-more
        // listener again, since loadData installs it only for the first response.
        if (page > 0) {
            loadMore();
        }
        commonListView = new CommonListView(getActivity());
        // The empty view is attached in onRequestEnd rather than here, so it is set only once a
        // request has finished.
        emptyView = commonListView.getCommonListView();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the brand home page for the tapped entry of beans.
                BandHomePageActivity.start(getActivity(), beans.get(position));
            }
        });

    }

    @Override
    public void loadData(Object data) {
        // The first response discards old entries and installs the load-more listener.
        if (page == 0) {
            beans.clear();
            loadMore();
        }
        TrumpEntity entity = (TrumpEntity) data;
        // The first response moves page from 0 to 1, so load-more next asks for page 1.
        page++;
        beans.addAll(entity.getData());
        adapter.notifyDataSetChanged();


    }


    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

        // Tells the adapter no further pages exist, so load-more stops requesting.
        adapter.loadMoreEnd();

    }

    @Override
    public void onRequestStart(String msg) {
        stateView.showLoading();

    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
        adapter.setEmptyView(emptyView);
        // Completes the pending load-more after every request, the first included.
        adapter.loadMoreComplete();
    }


    @Override
    public void lazyLoad() {
        // Requests at the current page, the same call that load-more makes.
        mPresenter.getTrump(page, true);

    }


    /**
     * 列表加载更多
     */
    private void loadMore() {
        // Bound to rv; each trigger requests whatever page loadData has advanced to.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getTrump(page, true);


            }
        }, rv);
    }

}
