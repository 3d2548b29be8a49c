/*
 * Shows one tab of a find page (goods, lessons or news), chosen by the int given to newInstance
 * and read in initView. The presenter is asked for page 0 in initData and again each time the
 * fragment becomes visible, and for the next page when the adapter requests load-more. Results
 * come back through loadData or loadNoData. Each type has its own list, but only the one matching
 * showType is given to the adapter and read on clicks. mIsLoadMore and mPage are shared by the
 * request paths and loadData, and decide whether a response replaces the list or extends it.
 */
package com.elsavia.module.view.fragment.find;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.Unbinder;

import com.elsavia.R;
import com.elsavia.module.bean.requestbean.ReqFindGoodEntity;
import com.elsavia.module.bean.responsebean.FindGoodsEntity;
import com.elsavia.module.bean.responsebean.FindLessionEntity;
import com.elsavia.module.bean.responsebean.FindNewsEntity;
import com.elsavia.module.contract.find.FindPageContract;
import com.elsavia.module.find.FindChildAdapter;
import com.elsavia.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2;
import com.elsavia.module.model.find.FindPageModel;
import com.elsavia.module.presenter.find.FindPagePresenter;
import com.elsavia.module.view.activity.home.InformationWebviewActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameFragment;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.CommonListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class FindPageFragment extends BaseFrameFragment<FindPagePresenter, FindPageModel> implements FindPageContract.View {
    /**
     * Bundle key under which newInstance stores the tab type and initView reads it back.
     */
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    private View mRootView;
    /**
     * Set from the arguments in initView; every branch in this class compares it against the three
     * TYPE_ constants below.
     */
    private int showType = 0;  //页面类型
    public static final int TYPE_GOOD_INDEX = 0;   //好货
    public static final int TYPE_LESSION_INDEX = 1;  //课程
    public static final int TYPE_NEWS_INDEX = 2;  //资讯
    private CommonListView commonListView;
    public FindChildAdapter adapter;
    private View emptyView;

    @BindView(R.id.rv)
    RecyclerView mRv;

    @BindView(R.id.empty)
    ConstraintLayout mClEmpty;

    Unbinder unbinder;

    /**
     * Per-type backing lists; the adapter is built over the list matching showType, and loadData
     * edits that same list in place.
     */
    private ArrayList<FindGoodsEntity.DataBean> mFindGoodEntities = new ArrayList<>();
    private ArrayList<FindLessionEntity.DataBean> mFindLessionEntities = new ArrayList<>();
    private ArrayList<FindNewsEntity.DataBean> mFindNewsEntities = new ArrayList<>();


    /**
     * Set true by the load-more listener and set false only in onHiddenChanged; while true,
     * initData returns without a request and loadData appends instead of replacing.
     */
    private boolean mIsLoadMore = false;
    /**
     * Zero-based page index: reset to 0 for a fresh load and raised before each load-more request,
     * so the requests go 0, then 1, then 2.
     */
    private int mPage = 0;


    /**
     * Storing the type in the arguments Bundle lets the framework restore it when it re-creates
     * the fragment.
     */
    public static FindPageFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, type);
        FindPageFragment fragment = new FindPageFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated once and reused, but binding and the three init steps run on every
        // call. initView must come first, because it sets showType and creates the adapter that
        // initData and initListener use.
        if (mRootView == null)
            mRootView = inflater.inflate(R.layout.fragment_find_page, null);
        bindView(mRootView);
        initView();
        initData();
        initListener();
        return mRootView;
    }

    @Override
    @SuppressLint("ResourceType")
    public void initView() {
        super.initView();
        showType = getArguments().getInt(ARG_TIMELINE_TYPE);
        if (showType == TYPE_GOOD_INDEX) {
            adapter = new FindChildAdapter<FindGoodsEntity.DataBean>(R.layout.item_find_good2, mFindGoodEntities, showType);
            // Only the news tab turns load-more on here; goods and lessons start with it off.
            adapter.setEnableLoadMore(false);
        } else if (showType == TYPE_LESSION_INDEX) {
            adapter = new FindChildAdapter<FindLessionEntity.DataBean>(R.layout.item_find_home_lession, mFindLessionEntities, showType);
            adapter.setEnableLoadMore(false);
        } else if (showType == TYPE_NEWS_INDEX) {
            adapter = new FindChildAdapter<FindNewsEntity.DataBean>(R.layout.item_find_news2, mFindNewsEntities, showType);
            adapter.setEnableLoadMore(true);
        }
        RecyclerViewHelper.initRecyclerViewV(getContext(), mRv, false, adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Once a load-more has started, a fresh page-0 load is skipped.
        if (mIsLoadMore) {
            return;
        }
        if (showType == TYPE_GOOD_INDEX) {
            mPage = 0;
            ReqFindGoodEntity entity = new ReqFindGoodEntity();
            // The goods request carries the brand ids from PublicData and the page as a string;
            // lessons and news pass the page as an int.
            entity.setBrandList(PublicData.getBrandsIds());
            entity.setPage("" + mPage);
            mPresenter.postFindGood(getContext(), entity);
        } else if (showType == TYPE_LESSION_INDEX) {
            mPage = 0;
            mPresenter.getLession(getContext(), mPage);
        } else if (showType == TYPE_NEWS_INDEX) {
            mPage = 0;
            mPresenter.getNews(getContext(), mPage);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The flag is raised before the request so loadData appends the reply, and the
                // page is raised first, so after the first load the next request asks for page 1.
                mIsLoadMore = true;
                mPage++;
                if (showType == TYPE_GOOD_INDEX) {
                    ReqFindGoodEntity entity = new ReqFindGoodEntity();
                    entity.setBrandList(PublicData.getBrandsIds());
                    entity.setPage("" + mPage);
                    mPresenter.postFindGood(getContext(), entity);
                } else if (showType == TYPE_LESSION_INDEX) {
                    mPresenter.getLession(getContext(), mPage);
                } else if (showType == TYPE_NEWS_INDEX) {
                    mPresenter.getNews(getContext(), mPage);
                }
            }
        }, mRv);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.d("setOnItemChildClickListener", "setOnItemChildClickListener 我被点击了");
                // position indexes the list matching showType, which is the list the adapter is
                // showing.
                if (showType == TYPE_GOOD_INDEX) {
                    //商品详情
                    if (view.getId() == R.id.root1) {
                        Intent intent = new Intent();
                        FindGoodsEntity.DataBean dataBean = mFindGoodEntities.get(position);
                        intent.setClass(getActivity(), GoodsShowActivity2.class);
                        intent.putExtra("shopId", dataBean.getHomeshopId());
                        startActivity(intent);
                    }
                } else if (showType == TYPE_LESSION_INDEX) {
                    //课程详情
                    if (view.getId() == R.id.root2) {
                        FindLessionEntity.DataBean courseBean = mFindLessionEntities.get(position);
                        Intent intent = new Intent(getActivity(),
                                KonwledgeOtherDetailActivity.class);
                        intent.putExtra("courseId", courseBean.getCourseId());
                        intent.putExtra("courseDescription", courseBean.getCourseDescription());
                        intent.putExtra("path", courseBean.getCoverIcon());
                        intent.putExtra("title", courseBean.getCourseTitle());
                        startActivity(intent);
                    }
                } else if (showType == TYPE_NEWS_INDEX) {
                    //资讯详情
                    if (view.getId() == R.id.root3) {
                        // Title and blog id pass through setEmptyStr, and the two middle arguments
                        // are null.
                        InformationWebviewActivity.start(getActivity(),
                                CommonUtils.setEmptyStr(mFindNewsEntities.get(position).getCourseTitle()),
                                null, null,
                                CommonUtils.setEmptyStr(mFindNewsEntities.get(position).getBlogId()));

                    }
                }

            }
        });
    }

    @Override
    public void loadData(Object entity) {
        // Any response with data hides the empty layout and shows the list.
        showContent(true);
        if (entity instanceof FindGoodsEntity) {
            List<FindGoodsEntity.DataBean> datas = ((FindGoodsEntity) entity).getData();
            // Load-more appends and a fresh load replaces; for example, 10 items followed by a
            // load-more of 10 gives 20.
            if (mIsLoadMore) {
                mFindGoodEntities.addAll(datas);
            } else {
                mFindGoodEntities.clear();
                mFindGoodEntities.addAll(datas);
            }
            // The same list instance is handed back to the adapter after being changed in place.
            adapter.setNewData(mFindGoodEntities);
        } else if (entity instanceof FindNewsEntity) {
            List<FindNewsEntity.DataBean> datas = ((FindNewsEntity) entity).getData();
            if (mIsLoadMore) {
                mFindNewsEntities.addAll(datas);
            } else {
                mFindNewsEntities.clear();
                mFindNewsEntities.addAll(datas);
            }
            adapter.setNewData(mFindNewsEntities);
        } else if (entity instanceof FindLessionEntity) {
            ArrayList<FindLessionEntity.DataBean> datas = ((FindLessionEntity) entity).getData();
            if (mIsLoadMore) {
                mFindLessionEntities.addAll(datas);
            } else {
                mFindLessionEntities.clear();
                mFindLessionEntities.addAll(datas);
            }
            adapter.setNewData(mFindLessionEntities);
        }
    }

    @Override
    public void loadNoData(Object entity) {
        // An empty first page shows the empty layout, while an empty load-more keeps the existing
        // list visible.
        if (!mIsLoadMore) {
            showContent(false);
        } else {
            showContent(true);
        }
        // Either way load-more is switched off, so the adapter asks for no further pages.
        adapter.setEnableLoadMore(false);
    }

    @Override
    public void onRequestStart(String msg) {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            unbinder.unbind();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles between the empty layout and the list; exactly one of them is visible.
     */
    private void showContent(boolean isHasData) {
        if (isHasData) {
            mClEmpty.setVisibility(View.GONE);
            mRv.setVisibility(View.VISIBLE);
        } else {
            mClEmpty.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again refetches page 0 for the current type.
        if (!hidden) {
            if (showType == TYPE_GOOD_INDEX) {
                mPage = 0;
                ReqFindGoodEntity entity = new ReqFindGoodEntity();
                entity.setBrandList(PublicData.getBrandsIds());
                entity.setPage("" + mPage);
                mPresenter.postFindGood(getContext(), entity);
            } else if (showType == TYPE_LESSION_INDEX) {
                mPage = 0;
                mPresenter.getLession(getContext(), mPage);
            } else if (showType == TYPE_NEWS_INDEX) {
                mPage = 0;
                mPresenter.getNews(getContext(), mPage);
            }
            // Cleared after the request call, and loadData reads it to decide between replacing
            // and appending.
            mIsLoadMore = false;
        }
    }
}
