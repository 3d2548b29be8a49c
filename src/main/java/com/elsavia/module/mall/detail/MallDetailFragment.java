/*
 * Shows one mall category's products as a sectioned grid. newInstance stores the category id,
 * onCreateView builds the view and the adapter, and lazyLoad asks MallPresenter for the first
 * page. Through the MallContract.View methods, onRequestStart and onRequestEnd switch the
 * StateView between loading and content, and loadData flattens each response into head and product
 * rows in list, which is also the adapter's data. Tapping a product row copies its fields into a
 * HomeEverydayBean.DataBean.DataArrayBean and opens GoodsShowActivity. page is the shared cursor:
 * initView resets it, loadData advances it, and both lazyLoad and the load-more listener request
 * its current value.
 */
package com.elsavia.module.mall.detail;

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
import com.elsavia.module.bean.MallDetailEntity;
import com.elsavia.module.bean.MallDetailHelperEntity;
import com.elsavia.module.bean.responsebean.HomeEverydayBean;
import com.elsavia.module.mall.MallContract;
import com.elsavia.module.mall.MallModel;
import com.elsavia.module.mall.MallPresenter;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity;
import com.elsavia.shared.mvpframe.base.BaseLazyFrameFragment;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class MallDetailFragment  extends BaseLazyFrameFragment<MallPresenter, MallModel> implements MallContract.View {
    private View mRootView;
    private View emptyView;
    private CommonListView commonListView;
    private MallDetailAdapter adapter;
    private String mType = "";
    private ArrayList<MallDetailHelperEntity> list = new ArrayList<>();
    /**
     * Next page to request; while it is 0, the next loadData treats its response as the first page
     * and replaces the list.
     */
    private int page = 0;
    @BindView(R.id.rv)
    RecyclerView rv;
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    private StateView stateView;

    public static MallDetailFragment newInstance(String typeId) {
        // The id travels in the arguments Bundle, so onCreateView can read it again after the
        // fragment is recreated.
        Bundle args = new Bundle();
        args.putString(ARG_TIMELINE_TYPE, typeId);
        MallDetailFragment fragment = new MallDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls, so it must be detached from any old
        // parent, because Android refuses to add a view that already has one.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.mall_etail_layout, null);
        }
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        mRootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mType = getArguments().getString(ARG_TIMELINE_TYPE);
        // bindView runs before initView, which hands the bound rv to RecyclerViewHelper, and
        // initListener comes last because it needs the adapter; every onCreateView call thus
        // resets list and page and builds a new adapter.
        bindView(mRootView);
        initView();
        initData();
        initListener();
        return mRootView;
    }
    @Override
    public void initView() {
        super.initView();
        LogUtil.i("getShopList","getShopList initView");
        // list is the adapter's own data, so rows are mutated in place. page is reset with it.
        list.clear();
        page = 0;
         stateView=StateView.inject(getActivity());
        commonListView=new CommonListView(getActivity());
        emptyView=commonListView.getCommonListView();

        // The adapter is built on list itself, so list.get(position) in the click handler
        // addresses the same rows the grid shows.
        adapter = new MallDetailAdapter(R.layout.mall_detail_layout,
                R.layout.mall_list_header, list);
        RecyclerViewHelper.initRecyclerViewG(getActivity(), rv,
                adapter,2);
    }

    @Override
    public void initListener() {
        super.initListener();
        LogUtil.i("getShopList","getShopList initListener");
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent();
                // position indexes list, where head rows count too; heads built by loadData have
                // empty text and register no child clicks, so only product rows (root or
                // tv_go_buy) reach this handler.
                MallDetailHelperEntity mallDetailHelperEntity=list.get(position);
                HomeEverydayBean.DataBean.DataArrayBean dataArrayBean = new HomeEverydayBean.DataBean.DataArrayBean();
                dataArrayBean.setHomeshopId(mallDetailHelperEntity.getShopId());
                dataArrayBean.setUrl(mallDetailHelperEntity.getUrl());
                dataArrayBean.setShopName(mallDetailHelperEntity.getShopName());
                dataArrayBean.setShopCode(mallDetailHelperEntity.getShopCode());
                dataArrayBean.setCreateDate(mallDetailHelperEntity.getCreateDate());
                // Numeric fields such as money, market count, express money, sold count and coin
                // pay count are handed over as strings built by concatenation.
                dataArrayBean.setMoney(""+mallDetailHelperEntity.getMoney());
                dataArrayBean.setRemary(mallDetailHelperEntity.getRemark());
                dataArrayBean.setCommercialCode(mallDetailHelperEntity.getCommercialCode());
                dataArrayBean.setExpressage(mallDetailHelperEntity.getExpressage());
                dataArrayBean.setExpadd(mallDetailHelperEntity.getExpadd());
                dataArrayBean.setCommercialName(mallDetailHelperEntity.getCommercialName());
                dataArrayBean.setTypeName(mallDetailHelperEntity.getTypeName());
                dataArrayBean.setTypeId(mallDetailHelperEntity.getTypeId());
                dataArrayBean.setMarketCount( ""+mallDetailHelperEntity.getMarketCount());
                dataArrayBean.setRepertoryCount(mallDetailHelperEntity.getRepertoryCount());
                dataArrayBean.setExpressageMoney(""+mallDetailHelperEntity.getGetExpressageMoney());
                dataArrayBean.setHomeshopState(mallDetailHelperEntity.getHomeshopState());
                dataArrayBean.setCheckState(mallDetailHelperEntity.getCheckState());
                dataArrayBean.setProductDescription(mallDetailHelperEntity.getProductDescription());
                dataArrayBean.setProductDescription(mallDetailHelperEntity.getProductDescription());
                dataArrayBean.setDetailsImg(mallDetailHelperEntity.getDetailsImg());
                dataArrayBean.setBannerImg(mallDetailHelperEntity.getBannerImg());
                dataArrayBean.setSoldCnt(""+mallDetailHelperEntity.getSoldCnt());
                dataArrayBean.setCompanyIcon(mallDetailHelperEntity.getCompanyIcon());
                dataArrayBean.setCoinPay(mallDetailHelperEntity.getCoinPay());
                dataArrayBean.setCoinPaycount(""+mallDetailHelperEntity.getCoinPaycount());

                // GoodsShowActivity receives the bean under the key entity2.
                intent.putExtra("entity2",dataArrayBean);
                intent.setClass(getActivity(), GoodsShowActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData(Object t) {
        // Only the first response clears list and registers the load-more listener; later
        // responses append after the rows already there.
        if (page == 0) {
            list.clear();
            loadMore();
        }
        MallDetailEntity  entity= (MallDetailEntity) t;
        List<MallDetailEntity.DataBean> beans= entity.getData();
        // Each category block becomes one head row carrying its shopbanner and empty text, then
        // one product row per product labelled with the block's subtype. Example: blocks of 3 and
        // 4 products give 2 + 3 + 4 = 9 rows, and page goes from 0 to 1.
        for (MallDetailEntity.DataBean bean:beans) {
            // This local shadows the field, so the category id sent with requests is not changed.
            String mType=bean.getSubtype();
            List<String> shopbanner=bean.getShopbanner();
            MallDetailHelperEntity helperEntity0 = new MallDetailHelperEntity(true, "",shopbanner);
            list.add(helperEntity0);
            List<MallDetailEntity.DataBean.DataArrayBean> dataBean=bean.getDataArray();
            for(int i = 0; i < dataBean.size(); i++){
                MallDetailEntity.DataBean.DataArrayBean arrayBean= dataBean.get(i);
                MallDetailHelperEntity helperEntity= new MallDetailHelperEntity(false,mType);
                helperEntity.setUrl(arrayBean.getUrl());
                helperEntity.setMoney(""+arrayBean.getMoney());
                helperEntity.setShopName(arrayBean.getShopName());
                helperEntity.setTypeId(arrayBean.getTypeId());
                helperEntity.setShopId(arrayBean.getHomeshopId());
                helperEntity.setExpressage(arrayBean.getExpressage());
                helperEntity.setCommercialName(arrayBean.getCommercialName());
                helperEntity.setCommercialCode(arrayBean.getCommercialCode());
                helperEntity.setBannerImg(arrayBean.getBannerImg());
                helperEntity.setExpadd(arrayBean.getExpadd());
                helperEntity.setDetailsImg(arrayBean.getDetailsImg());
                helperEntity.setProductDescription(arrayBean.getProductDescription());
                helperEntity.setRepertoryCount( arrayBean.getRepertoryCount());
                LogUtil.i("setRemark","setRemark:"+arrayBean.getRemary());
                helperEntity.setRemark(arrayBean.getRemary());
                helperEntity.setCoinPay(arrayBean.getCoinPay());
                helperEntity.setCoinPaycount(arrayBean.getCoinPaycount());
                helperEntity.setGetExpressageMoney(arrayBean.getExpressageMoney());
                helperEntity.setSoldCnt(arrayBean.getSoldCnt());
                helperEntity.setCompanyIcon(arrayBean.getCompanyIcon());
                helperEntity.setMarketCount(arrayBean.getMarketCount());
                list.add(helperEntity);
            }
        }
        page++;
        // The adapter already holds this same list, so setNewData here just refreshes the whole
        // grid with the appended rows.
        adapter.setNewData(list);
    }

    @Override
    public void loadMoreData(Object t) {

    }

    @Override
    public void loadNoData() {
        // No more pages: the load-more footer switches to its end state.
        adapter.loadMoreEnd();
    }

    @Override
    public void onRequestStart(String type) {
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        // The empty view is attached only after a request ends, so it cannot show while the first
        // page is still loading.
        stateView.showContent();
        adapter.setEmptyView(emptyView);
        adapter.loadMoreComplete();
    }

    @Override
    public void lazyLoad() {
        // The first request sends page as initView left it, which is 0.
        mPresenter.getShopList(mType, page);
    }

    private void loadMore() {
        // Registered from the first loadData rather than from initView, so the grid does not ask
        // for more before a page has arrived; each request sends page, which loadData has already
        // advanced.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getShopList(mType,page);
            }
        }, rv);
    }
}
