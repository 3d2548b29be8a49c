/*
 * Shows the mall's recommend tab: a main grid (rv_2) whose header holds a small grid of featured
 * goods (rv) and a brand row (rv_1). MallPresenter sends its responses back through loadData. That
 * method splits the first shop-list page between the header grid and the main grid, and appends
 * later pages to the main grid only. The field page counts the responses handled and is the page
 * asked for next. The first finished request starts one trump request, whose entries fill the
 * brand row. Tapping a goods item copies it into a bean for GoodsShowActivity, and tapping a brand
 * opens BandHomePageActivity.
 */
package com.elsavia.module.mall.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.MallDetailEntity;
import com.elsavia.module.bean.MallDetailHelperEntity;
import com.elsavia.module.bean.TrumpEntity;
import com.elsavia.module.bean.responsebean.HomeEverydayBean;
import com.elsavia.module.mall.MallContract;
import com.elsavia.module.mall.MallIndexActivity;
import com.elsavia.module.mall.MallModel;
import com.elsavia.module.mall.MallPresenter;
import com.elsavia.module.mall.bandhomepage.BandHomePageActivity;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity;
import com.elsavia.shared.mvpframe.base.BaseLazyFrameFragment;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MallContract.View so MallPresenter can call back into loadData, loadNoData,
 * onRequestStart and onRequestEnd; both shop-list and trump responses arrive through the same
 * loadData.
 */
public class RecommendFragment extends BaseLazyFrameFragment<MallPresenter, MallModel> implements MallContract.View {
    /**
     * Cached root view: inflated once and reused each time onCreateView runs again.
     */
    private View mRootView;
    /**
     * adapter shows list in the header grid rv; adapter2 shows list2 in the main grid rv_2 and
     * carries the header view and the load-more listener.
     */
    private MallDetailAdapter adapter, adapter2;

    @BindView(R.id.empty_view)
    FrameLayout empty_view;
    @BindView(R.id.rv_2)
    RecyclerView rv_2;
    private RecyclerView rv;
    /**
     * Shows list1, the brand row inside the header.
     */
    private TrumpAdapter adapter1;
    /**
     * Container of the brand row's more link; it is made visible only once a trump response
     * arrives.
     */
    private RelativeLayout rl_more;
    private RecyclerView rv_1;
    private TextView tv_more;


    // 加载过程动画
    private StateView stateView;

    /**
     * Header grid data: for each group of the first page, one section-header entry followed by at
     * most four of its items.
     */
    private ArrayList<MallDetailHelperEntity> list = new ArrayList<>();
    /**
     * Brand entries; each trump response appends at most eight.
     */
    private ArrayList<TrumpEntity.DataBean> list1 = new ArrayList<>();
    /**
     * Main grid data: items after the fourth of each group on the first page, plus every item of
     * later pages.
     */
    private ArrayList<MallDetailHelperEntity> list2 = new ArrayList<>();
    /**
     * Number of shop-list responses handled so far. 0 means the first page has not been loaded;
     * loadData branches on it.
     */
    private int page = 0;
    /**
     * Whether the trump request for the brand row has been started.
     */
    private boolean trumpRequested = false;

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads arguments.
     */
    public static RecommendFragment newInstance() {
        Bundle args = new Bundle();
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //未缓存rootView时才加载布局
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.recommend_fragment_layout, null);
        }
        //缓存的rootView需要判断是否已经被装载过。否则会出现已经加入parent的异常提示
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }

        // Inflating with a null parent leaves out the layout's root layout params, so they are set
        // here to make the root fill its container.
        mRootView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Must run before initView, which attaches adapter2 to the bound rv_2; loadNoData later
        // uses the bound empty_view.
        bindView(mRootView);

        // initView builds fresh adapters over the same list fields and initListener then attaches
        // click handlers to those adapters, so this order is required.
        initView();
        initData();
        initListener();
        return mRootView;
    }


    @Override
    public void lazyLoad() {
        // Requests the shop list at the current page; on the first load page is 0, so loadData
        // takes its first-page branch.
        mPresenter.getShopList("ALL", page);
    }


    @Override
    public void initView() {
        super.initView();
        LogUtil.i("getShopList", "getShopList initView");
        // Loading overlay shared by onRequestStart and onRequestEnd.
        stateView = StateView.inject(getActivity());

        // All three adapters are built over the list fields, which outlive the view, so entries
        // loaded before a view recreation are handed to the new adapters.
        adapter = new MallDetailAdapter(R.layout.mall_detail_layout, R.layout.mall_list_header, list);
        adapter1 = new TrumpAdapter(R.layout.reprot_adapter_layout, R.layout.mall_list_header, list1);
        adapter2 = new MallDetailAdapter(R.layout.mall_detail_layout, R.layout.mall_list_header, list2);
        // The top section (header grid, brand row and more link) is inflated separately and added
        // as adapter2's header, so it scrolls with the main grid. Its child views are looked up
        // here because they are not bound fields.
        View view = getLayoutInflater().inflate(R.layout.recommend_f_top, null);
        adapter2.addHeaderView(view);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        rv_1 = (RecyclerView) view.findViewById(R.id.rv_1);
        rl_more = (RelativeLayout) view.findViewById(R.id.rl_more);
        tv_more = (TextView) view.findViewById(R.id.tv_more);
        // The cast assumes the host Activity is MallIndexActivity; any other host throws
        // ClassCastException on tap.
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MallIndexActivity) getActivity()).trunIndex(1);

            }
        });
        RecyclerViewHelper.initRecyclerViewG(getActivity(), rv, adapter, 2);
        RecyclerViewHelper.initRecyclerViewG(getActivity(), rv_1, adapter1, 4);
        RecyclerViewHelper.initRecyclerViewG(getActivity(), rv_2, adapter2, 2);
        // After a view recreation with pages already loaded, the new adapter2 needs the load-more
        // listener again, since loadData installs it only while handling the first page.
        if (list2.size() > 0) {
            loadMore();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        LogUtil.i("getShopList", "getShopList initListener");
        // position is used directly as an index into list, section-header entries included.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The load-more view inside this grid switches MallIndexActivity to another page
                // instead of paging here.
                if (view.getId() == R.id.tv_load_more) {
                    ((MallIndexActivity) getActivity()).trunIndexId(1002);
                } else {
                    MallDetailHelperEntity mallDetailHelperEntity = list.get(position);
                    Intent intent = new Intent();
                    // GoodsShowActivity receives a DataArrayBean under the extra key entity2, so
                    // each field is copied across; numeric fields are turned into text with + "".
                    HomeEverydayBean.DataBean.DataArrayBean dataArrayBean = new HomeEverydayBean.DataBean.DataArrayBean();
                    dataArrayBean.setHomeshopId(mallDetailHelperEntity.getShopId());
                    dataArrayBean.setUrl(mallDetailHelperEntity.getUrl());
                    dataArrayBean.setShopName(mallDetailHelperEntity.getShopName());
                    dataArrayBean.setShopCode(mallDetailHelperEntity.getShopCode());
                    dataArrayBean.setCreateDate(mallDetailHelperEntity.getCreateDate());
                    dataArrayBean.setMoney(mallDetailHelperEntity.getMoney() + "");
                    dataArrayBean.setRemary(mallDetailHelperEntity.getRemark());
                    dataArrayBean.setCommercialCode(mallDetailHelperEntity.getCommercialCode());
                    dataArrayBean.setExpressage(mallDetailHelperEntity.getExpressage());
                    dataArrayBean.setExpadd(mallDetailHelperEntity.getExpadd());
                    dataArrayBean.setCommercialName(mallDetailHelperEntity.getCommercialName());
                    dataArrayBean.setTypeName(mallDetailHelperEntity.getTypeName());
                    dataArrayBean.setTypeId(mallDetailHelperEntity.getTypeId());
                    dataArrayBean.setMarketCount(mallDetailHelperEntity.getMarketCount() + "");
                    dataArrayBean.setRepertoryCount(mallDetailHelperEntity.getRepertoryCount());
                    dataArrayBean.setExpressageMoney(mallDetailHelperEntity.getGetExpressageMoney() + "");
                    dataArrayBean.setHomeshopState(mallDetailHelperEntity.getHomeshopState());
                    dataArrayBean.setCheckState(mallDetailHelperEntity.getCheckState());
                    dataArrayBean.setProductDescription(mallDetailHelperEntity.getProductDescription());
                    dataArrayBean.setProductDescription(mallDetailHelperEntity.getProductDescription());
                    dataArrayBean.setDetailsImg(mallDetailHelperEntity.getDetailsImg());
                    dataArrayBean.setBannerImg(mallDetailHelperEntity.getBannerImg());
                    dataArrayBean.setSoldCnt(mallDetailHelperEntity
                            .getSoldCnt() + "");
                    dataArrayBean.setCompanyIcon(mallDetailHelperEntity.getCompanyIcon());
                    dataArrayBean.setCoinPay(mallDetailHelperEntity.getCoinPay());
                    dataArrayBean.setCoinPaycount(mallDetailHelperEntity.getCoinPaycount() + "");
                    // For this putExtra call to compile, DataArrayBean must implement Serializable
                    // or Parcelable.
                    intent.putExtra("entity2", dataArrayBean);
                    intent.setClass(getActivity(), GoodsShowActivity.class);
                    startActivity(intent);
                }
            }
        });

        adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the brand home page for the tapped list1 entry.
                BandHomePageActivity.start(getActivity(), list1.get(position));


            }
        });

        // Same field mapping as the header-grid listener, but reading list2; a change to the
        // copied fields has to be made in both places.
        adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent();
                MallDetailHelperEntity mallDetailHelperEntity = list2.get(position);
                HomeEverydayBean.DataBean.DataArrayBean dataArrayBean = new HomeEverydayBean.DataBean.DataArrayBean();
                dataArrayBean.setHomeshopId(mallDetailHelperEntity.getShopId());
                dataArrayBean.setUrl(mallDetailHelperEntity.getUrl());
                dataArrayBean.setShopName(mallDetailHelperEntity.getShopName());
                dataArrayBean.setShopCode(mallDetailHelperEntity.getShopCode());
                dataArrayBean.setCreateDate(mallDetailHelperEntity.getCreateDate());
                dataArrayBean.setMoney(mallDetailHelperEntity.getMoney() + "");
                dataArrayBean.setRemary(mallDetailHelperEntity.getRemark());
                dataArrayBean.setCommercialCode(mallDetailHelperEntity.getCommercialCode());
                dataArrayBean.setExpressage(mallDetailHelperEntity.getExpressage());
                dataArrayBean.setExpadd(mallDetailHelperEntity.getExpadd());
                dataArrayBean.setCommercialName(mallDetailHelperEntity.getCommercialName());
                dataArrayBean.setTypeName(mallDetailHelperEntity.getTypeName());
                dataArrayBean.setTypeId(mallDetailHelperEntity.getTypeId());
                dataArrayBean.setMarketCount(mallDetailHelperEntity.getMarketCount() + "");
                dataArrayBean.setRepertoryCount(mallDetailHelperEntity.getRepertoryCount());

                dataArrayBean.setExpressageMoney(mallDetailHelperEntity.getGetExpressageMoney() + "");
                dataArrayBean.setHomeshopState(mallDetailHelperEntity.getHomeshopState());
                dataArrayBean.setCheckState(mallDetailHelperEntity.getCheckState());
                dataArrayBean.setProductDescription(mallDetailHelperEntity.getProductDescription());
                dataArrayBean.setProductDescription(mallDetailHelperEntity.getProductDescription());
                dataArrayBean.setDetailsImg(mallDetailHelperEntity.getDetailsImg());
                dataArrayBean.setBannerImg(mallDetailHelperEntity.getBannerImg());
                dataArrayBean.setSoldCnt(mallDetailHelperEntity
                        .getSoldCnt() + "");
                dataArrayBean.setCompanyIcon(mallDetailHelperEntity.getCompanyIcon());
                dataArrayBean.setCoinPay(mallDetailHelperEntity.getCoinPay());
                dataArrayBean.setCoinPaycount(mallDetailHelperEntity.getCoinPaycount() + "");
                intent.putExtra("entity2", dataArrayBean);
                intent.setClass(getActivity(), GoodsShowActivity.class);
                startActivity(intent);

            }
        });
    }

    @Override
    public void loadData(Object data) {
        // Both response types share this callback: MallDetailEntity is a shop-list page and
        // TrumpEntity is the brand list; any other type is ignored.
        if (data instanceof MallDetailEntity) {
            MallDetailEntity entity = ((MallDetailEntity) data);
            List<MallDetailEntity.DataBean> beans = entity.getData();
            // First page: each group becomes a section header plus items split between the header
            // grid and the main grid.
            if (page == 0) {
                for (MallDetailEntity.DataBean bean : beans) {
                    // Every header and item on this page gets the same fixed type label, whatever
                    // group it came from.
                    String mType = "美容耗材";
                    List<String> shopbanner = bean.getShopbanner();
                    // true marks a section-header entry; it carries the group's shop banner list.
                    MallDetailHelperEntity helperEntity0 = new MallDetailHelperEntity(true, mType, shopbanner);
                    list.add(helperEntity0);
                    List<MallDetailEntity.DataBean.DataArrayBean> dataBean = bean.getDataArray();
                    for (int i = 0; i < dataBean.size(); i++) {
                        MallDetailEntity.DataBean.DataArrayBean arrayBean = dataBean.get(i);

                        // false marks an ordinary goods entry.
                        MallDetailHelperEntity helperEntity = new MallDetailHelperEntity(false, mType);
                        helperEntity.setUrl(arrayBean.getUrl());
                        helperEntity.setMoney(arrayBean.getMoney() + "");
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

                        helperEntity.setRepertoryCount(arrayBean.getRepertoryCount());
                        LogUtil.i("setRemark", "setRemark:" + arrayBean.getRemary());
                        helperEntity.setRemark(arrayBean.getRemary());
                        helperEntity.setCoinPay(arrayBean.getCoinPay());
                        helperEntity.setCoinPaycount(arrayBean.getCoinPaycount());
                        LogUtil.i("setRepertoryCount", "setRepertoryCount:" + arrayBean.getRepertoryCount());
                        helperEntity.setRemark(arrayBean.getRemary());
                        helperEntity.setGetExpressageMoney(arrayBean.getExpressageMoney());
                        helperEntity.setSoldCnt(arrayBean.getSoldCnt());

                        helperEntity.setCompanyIcon(arrayBean.getCompanyIcon());
                        helperEntity.setMarketCount(arrayBean.getMarketCount());
                        // page is always 0 in this branch, so only i decides. For example, a group
                        // of 6 items puts its header and items 0 to 3 in list (5 entries) and
                        // items 4 and 5 in list2.
                        if (i < 4 && page == 0) {
                            list.add(helperEntity);
                        } else {
                            list2.add(helperEntity);
                        }
                    }

                }
                // After the first page, page becomes 1, which load-more then requests next.
                page++;
                adapter.notifyDataSetChanged();
                /**
                 * 第0页时进行分页查询，做尾部加载更多按钮
                 * */
                if (list2.size() > 0) {
                    // If every group had four items or fewer, list2 stays empty and no load-more
                    // listener is installed, so no further pages are requested from here.
                    loadMore();
                }
                adapter2.notifyDataSetChanged();
            } else {
                // Later pages: every item goes to list2 with an empty type label and no section
                // headers.
                for (MallDetailEntity.DataBean bean : beans) {
                    List<MallDetailEntity.DataBean.DataArrayBean> dataBean = bean.getDataArray();
                    for (int i = 0; i < dataBean.size(); i++) {
                        MallDetailEntity.DataBean.DataArrayBean arrayBean = dataBean.get(i);
                        MallDetailHelperEntity helperEntity = new MallDetailHelperEntity(false, "");
                        helperEntity.setUrl(arrayBean.getUrl());
                        helperEntity.setMoney(arrayBean.getMoney() + "");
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

                        helperEntity.setRepertoryCount(arrayBean.getRepertoryCount());
                        helperEntity.setRemark(arrayBean.getRemary());
                        LogUtil.i("getCoinPay", "getCoinPay:" + arrayBean.getCoinPay() + " getCoinPaycount:" + arrayBean.getCoinPaycount());
                        helperEntity.setCoinPay(arrayBean.getCoinPay());
                        helperEntity.setCoinPaycount(arrayBean.getCoinPaycount());
                        LogUtil.i("setRepertoryCount", "setRepertoryCount:" + arrayBean.getRepertoryCount());
                        helperEntity.setGetExpressageMoney(arrayBean.getExpressageMoney());
                        helperEntity.setSoldCnt(arrayBean.getSoldCnt());
                        helperEntity.setCompanyIcon(arrayBean.getCompanyIcon());
                        helperEntity.setMarketCount(arrayBean.getMarketCount());

                        list2.add(helperEntity);
                    }
                }
                // Each handled page advances the counter, so the next load-more asks for the
                // following page: page 1 gives page 2.
                page++;
                adapter2.notifyDataSetChanged();
            }

        } else if (data instanceof TrumpEntity) {
            // Shows the more link once any trump response arrives, even one with no entries.
            rl_more.setVisibility(View.VISIBLE);
            TrumpEntity entity = ((TrumpEntity) data);
            // Takes at most eight brands per response and appends them without clearing list1: 12
            // entries add 8, and 3 entries add 3.
            for (int i = 0; i < entity.getData().size() && i < 8; i++) {
                list1.add(entity.getData().get(i));
            }
            adapter1.notifyDataSetChanged();
        }

    }


    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {
        // An empty first load shows the empty view; otherwise adapter2's load-more is told there
        // is nothing more. For example, after one page has been handled page is 1, so a later
        // no-data callback ends load-more instead.
        if (page == 0 && list.size() == 0) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            LogUtil.i("RecommendFragment", "loadMoreEnd ");

            adapter2.loadMoreEnd();

        }
    }

    @Override
    public void onRequestStart(String msg) {
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
        // The first finished request starts the trump request, once. Otherwise it closes the
        // pending load-more on adapter2.
        if (!trumpRequested) {
            trumpRequested = true;
            // Once trumpRequested is set, every later onRequestEnd, including any for this trump
            // request, takes the else branch.
            mPresenter.getTrump(0, false);

        } else {
            adapter2.loadMoreComplete();
        }
    }

    /**
     * 列表加载更多
     */
    private void loadMore() {
        LogUtil.i("RecommendFragment", "loadMore ");
        // Registers adapter2's load-more listener against rv_2. Each trigger requests whatever
        // value page holds at that moment, and loadData advances it when the page arrives.
        adapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtil.i("RecommendFragment", "loadMore page: " + page);

                mPresenter.getShopList("ALL", page);


            }
        }, rv_2);
    }


}
