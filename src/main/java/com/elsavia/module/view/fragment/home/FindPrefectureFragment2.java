/*
 * Shows one brand's page: a banner carousel, a grid of brand tool shortcuts and a two-column
 * product list that loads more pages as the scroll view reaches its bottom. onCreateView reads the
 * brand id from the arguments, then initView builds the adapters, initData sends the presenter
 * requests and initListener wires up scrolling and clicks. Each presenter reply comes back through
 * loadData or loadNoData, which route it by entity type into the banner, the product list or
 * mSecondDataBean. The tool shortcuts open other screens only after mSecondDataBean has been
 * matched, and the flags isLoadMore, isLoading and isNoMoreData together gate paging.
 */
package com.elsavia.module.view.fragment.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.module.bean.responsebean.FindInstrumentSecondEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentThirdEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.module.bean.responsebean.HomeToolsBean;
import com.elsavia.module.contract.home.PrefetureContract;
import com.elsavia.module.discover.HomeToolAdapter;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2;
import com.elsavia.module.model.home.PrefetureModel;
import com.elsavia.module.presenter.home.PrefeturePresenter;
import com.elsavia.module.view.activity.AddGoodsToShoppingCarActivity2;
import com.elsavia.module.view.activity.card.CardHomeActivity;
import com.elsavia.module.view.activity.home.FindPrefectureInformationActivity;
import com.elsavia.module.view.activity.home.FindPrefectureTrainingActivity;
import com.elsavia.module.view.activity.home.PrefectureHomeToolsActivity;
import com.elsavia.module.view.activity.home.PrefetureNewActivity;
import com.elsavia.module.view.activity.home.WebActivity;
import com.elsavia.module.view.activity.home.WebActivity2;
import com.elsavia.module.view.adapter.FindInstrumentSecondAdapter;
import com.elsavia.module.view.adapter.FindInstrumentThirdAdapter;
import com.elsavia.module.view.widget.SpaceItemDecoration;
import com.elsavia.shared.mvpframe.base.BaseLazyFrameFragment;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FindPrefectureFragment2 extends BaseLazyFrameFragment<PrefeturePresenter, PrefetureModel> implements PrefetureContract.View {

    /**
     * Argument key under which newInstance stores its first parameter; onCreateView reads it back
     * into brandsId, not into mBigType.
     */
    private static final String ARG_TIMELINE_BIG_TYPE = "ARG_TIMELINE_BIG_TYPE";
    private String mType = "";
    private String mBigType = "";
    private String typeId = "";
    /**
     * Product page index. initData sends page 0, and the scroll listener increments it before each
     * getThird call, so the first extra page requested is 1.
     */
    private int page = 0;
    /**
     * Set by the scroll listener and reset only in initData; while it is true, every product reply
     * is appended to the list instead of replacing it.
     */
    private boolean isLoadMore = false;
    /**
     * Set when a page request leaves and cleared in onRequestEnd, so a scroll that hits the bottom
     * again meanwhile sends no duplicate request.
     */
    private boolean isLoading = false;
    /**
     * Set by loadNoData when a load-more reply is empty, which stops the scroll listener from
     * asking for further pages.
     */
    private boolean isNoMoreData = false;
    @BindView(R.id.banner)
    Banner mBanner;
    Unbinder unbinder;
    @BindView(R.id.nsview)
    NestedScrollView mNsview;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.tv_top1)
    TextView mTvTop1;
    @BindView(R.id.tv_dicript1)
    TextView mTvDicript1;
    private View mRootView;
    private FindInstrumentSecondAdapter mFindInstrumentSecondAdapter;
    private FindInstrumentThirdAdapter mFindInstrumentThirdAdapter;
    private ArrayList<FindInstumentFirstEntity.DataBean> mFindInstrumentFirstEntities = new ArrayList<>();
    private ArrayList<FindInstrumentThirdEntity.DataBean> mFindInstrumentThirdEntities = new ArrayList<>();
    /**
     * Passed on only to the new-products screen.
     */
    private String FristbrandsId;
    /**
     * Brand id that drives all requests and the tool screens, and is matched against the
     * second-level list to find mSecondDataBean.
     */
    private String brandsId = "";
    private String labelId = "";
    private boolean isAddHeadView = false;
    private StateView stateView;
    private CommonListView commonListView;
    private View emptyView;
    @BindView(R.id.rv_tools)
    RecyclerView mRvTools;
    private HomeToolAdapter mHomeToolAdapter;
    private ArrayList<HomeToolsBean> mHomeTools = new ArrayList<>();
    /**
     * Records that the spacing decoration was added to mRv1, because initView can run again on the
     * reused root view and each added decoration would add more spacing.
     */
    private boolean mRv1_add;

    /**
     * Packs the three ids into the argument bundle, so they come back through getArguments when
     * the system recreates the fragment.
     */
    public static FindPrefectureFragment2 newInstance(String bigTypeId, String typeId, String FristbrandsId) {
        Bundle args = new Bundle();
        args.putString(ARG_TIMELINE_BIG_TYPE, bigTypeId);
        args.putString("typeId", typeId);
        args.putString("FristbrandsId", FristbrandsId);
        FindPrefectureFragment2 fragment = new FindPrefectureFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Second-level entry whose brand id equals brandsId, found in loadData. Until it is set,
     * clicking any tool shortcut does nothing.
     */
    private FindInstrumentSecondEntity.DataBean mSecondDataBean;

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and then reused when the view is created again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_find_prefecture2, null);
        }
        // A reused root view may still be attached to its old container, and Android refuses to
        // add a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        mRootView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // getArguments is assumed non-null, which holds when the fragment is built through
        // newInstance.
        brandsId = getArguments().getString(ARG_TIMELINE_BIG_TYPE);
        typeId = getArguments().getString("typeId");
        FristbrandsId = getArguments().getString("FristbrandsId");
        // Views must be bound before initView, which reads tv_action's text to decide which tool
        // list to show.
        bindView(mRootView);
        initToolsData();

        initView();
        initData();
        initListener();
        return mRootView;
    }

    private void initRecyclerView() {
    }

    @Override public void initView() {
        super.initView();
        // Loading and content states are shown through this view attached to the host activity,
        // which onRequestStart and onRequestEnd toggle.
        stateView = StateView.inject(getActivity());
        commonListView = new CommonListView(getActivity());
        emptyView = commonListView.getCommonListView();

        mHomeToolAdapter = new HomeToolAdapter(R.layout.item_home_tools, mHomeTools);
        // Five-column tool grid: the ten-tool list fills two rows, and the eleven-tool list adds a
        // third row holding one item.
        RecyclerViewHelper.initRecyclerViewG(getContext(), mRvTools, false, mHomeToolAdapter, 5);

        mFindInstrumentThirdAdapter = new FindInstrumentThirdAdapter(R.layout.item_find_instument_third, mFindInstrumentThirdEntities);
        // Products are laid out in two columns, and the adapter holds the same list object that
        // loadData fills.
        RecyclerViewHelper.initRecyclerViewG(getActivity(), mRv1, mFindInstrumentThirdAdapter, 2);
        // The 5 dp spacing is converted to pixels for the current screen density.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(CommonUtils.dip2px(getActivity(), 5.0F));

        // Decorations stack, so without this guard a reused RecyclerView would add another 5 dp
        // gap on each call.
        if (!mRv1_add) {
            mRv1.addItemDecoration(spaceItemDecoration);
            mRv1_add = true;
        }
        // Rebuilds the tool list to match the current label, so a reused view that was left
        // expanded keeps its eleventh tool.
        if ("收起".equals(tv_action.getText())) {
            initToolsData2();
        } else {
            initToolsData();
        }

    }

    @Override public void initData() {
        super.initData();
        // Resets paging so the list restarts from page 0 and a later product reply replaces the
        // list rather than being appended.
        isLoadMore = false;
        isNoMoreData = false;
        page = 0;
        // Each of the three requests answers asynchronously through loadData, so their replies can
        // arrive in any order.
        mPresenter.getbannerlist(getActivity(), brandsId);

        //获取当前页面对应的二级页数据
        mPresenter.getSecond(getActivity(), "ALL");
        // The shop-type request is filtered by a one-element list holding this brand id.
        List<String> list = new ArrayList<>();
        list.add(brandsId);
        mPresenter.getShoptypePost(getActivity(), "",page+"","",list);
    }

    @Override
    public void loadData(Object entity) {
        // Falls into the routing branch unless a load-more is active and the reply is a product
        // page; banner and second-level replies always take this branch.
        if (!isLoadMore || !(entity instanceof FindInstrumentThirdEntity)) {
            if (entity instanceof FindInstumentFirstEntity) {  //增加一级页的banner数据
                mFindInstrumentFirstEntities = ((FindInstumentFirstEntity) entity).getData();
                setBanner(mFindInstrumentFirstEntities);
            } else if (entity instanceof FindInstrumentThirdEntity) {
                // Empties the list the adapter currently holds, and then swaps the field to the
                // newly received list so that adapter and field share one reference again.
                mFindInstrumentThirdEntities.clear();
                mFindInstrumentThirdEntities = ((FindInstrumentThirdEntity) entity).getData();
                mFindInstrumentThirdAdapter.setNewData(mFindInstrumentThirdEntities);

                // The header and description appear only once products exist, and the header shows
                // the first product's brand name.
                if (mFindInstrumentThirdEntities != null && mFindInstrumentThirdEntities.size() > 0) {
                    mTvTop1.setVisibility(View.VISIBLE);
                    mTvDicript1.setVisibility(View.VISIBLE);
                    mTvTop1.setText(mFindInstrumentThirdEntities.get(0).getBrandsName());
                }
            } else if (entity instanceof FindInstrumentSecondEntity) {  //获取二级页面数据，以便跳转对应的数据内容
                ArrayList<FindInstrumentSecondEntity.DataBean> mSecondDataBeans = ((FindInstrumentSecondEntity) entity).getData();
                if (mSecondDataBeans != null && mSecondDataBeans.size() > 0) {
                    for (FindInstrumentSecondEntity.DataBean mDataBean : mSecondDataBeans) {
                        // Finds the entry for this brand; for example, with brandsId "12", only an
                        // entry whose getBrandsId is "12" is kept.
                        if (mDataBean.getBrandsId().equals(brandsId)) {
                            mSecondDataBean = mDataBean;
                            //获取到对应的公司id
                            Log.i("mSecondDataBean", "---" + mDataBean.getBrandsName());
                            // The first match ends the search, so any later entries with the same
                            // brand id are ignored.
                            return;
                        } else {
                            continue;
                        }
                    }
                }



            }

        } else {
            // Appends the next page to the shared list and hands the same list back to the
            // adapter, so click positions keep indexing into it.
            if (entity instanceof FindInstrumentThirdEntity) {
                ArrayList<FindInstrumentThirdEntity.DataBean> data = ((FindInstrumentThirdEntity) entity).getData();
                mFindInstrumentThirdEntities.addAll(data);
                mFindInstrumentThirdAdapter.setNewData(mFindInstrumentThirdEntities);
            }
        }
    }

    @Override
    public void loadNoData(Object entity) {
        // A null reply turns off the adapter's load-more.
        if (entity == null) {
            mFindInstrumentThirdAdapter.setEnableLoadMore(false);
        } else if (entity instanceof FindInstrumentThirdEntity) {
            // An empty product page while loading more means the end was reached; an empty first
            // page does not set isNoMoreData.
            if (isLoadMore){
                mFindInstrumentThirdAdapter.setEnableLoadMore(false);
                isNoMoreData = true;
            }
        }
    }

    @Override
    public void onRequestStart(String msg) {
        // Every presenter request shows the loading state until onRequestEnd.
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
        // Every request ends here, an error too, so the next bottom reach may ask again.
        isLoading = false;
    }

    @Override
    public void lazyLoad() {

    }

    private void loadMore() {
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    private void setBanner(ArrayList<FindInstumentFirstEntity.DataBean> findInstrumentFirstEntities) {
        mBanner.setBannerStyle(4);
        mBanner.setIndicatorGravity(6);
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(5000);

        // With no banner items, autoplay is switched off again after being enabled above.
        if (findInstrumentFirstEntities == null || findInstrumentFirstEntities.size() == 0) {
            mBanner.isAutoPlay(false);
        }
        //设置图片加载
        mBanner.setImages(findInstrumentFirstEntities, new Banner.OnLoadImageListener() {
            @Override public void OnLoadImage(ImageView view, Object databean) {
                System.out.println("加载中");
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.loadImageViewLodingDontAnimate(MyApplication.getInstance(),
                        ((FindInstumentFirstEntity.DataBean) databean).getImgPath(), view, R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });
        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override public void OnBannerClick(View view, int position) {
                try {
                    // The click position is treated as one-based, so position 1 reads element 0 of
                    // the banner list.
                    String mLinkPath = mFindInstrumentFirstEntities.get(position - 1).getLinkPath();
                    // The link path must be a JSON object whose "android" field holds either a web
                    // address or a goods id.
                    JSONObject jsonObject = new JSONObject(mLinkPath);
                    String androidLink = jsonObject.getString("android");
                    if ((androidLink != null && androidLink.contains("http://")) || androidLink.contains("https://")) {  //表示当前为网址
                        //跳转到web页面
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("linkPath", androidLink);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else {  //表示当前为商品id
                        Intent intent = new Intent(getActivity(), GoodsShowActivity2.class);
                        intent.putExtra("shopId", androidLink);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    // Bad JSON, a missing "android" field or an index out of range lands here, so
                    // the click opens nothing.
                    e.printStackTrace();
                }


            }
        });

    }

    @Override public void initListener() {
        super.initListener();
        // Disabling nested scrolling makes drags scroll the outer NestedScrollView, whose scroll
        // listener drives paging.
        mRv1.setNestedScrollingEnabled(false);
        mNsview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //子布局的高度 - 父布局的可视高度 = 父布局滑动的最大距离
                //最大距离 = 滚动顶部距离 时表示到底部
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && !isLoading && !isNoMoreData) {
                    isLoadMore = true;
                    isLoading = true;
                    // page is incremented before the request, so page 0 from initData is followed
                    // by page 1, then page 2.
                    page++;
                    mPresenter.getThird(getActivity(), brandsId, labelId, page, "");
                }
            }
        });
        mHomeToolAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tools are matched by their display name, so these strings must equal the names
                // added in initToolsData and initToolsData2; a name with no branch does nothing.
                if ("卡项购买".equals(mHomeTools.get(position).getToolName())) {
                    if (mSecondDataBean != null) {
                        Intent intent = new Intent(getActivity(), CardHomeActivity.class);
                        intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                        intent.putExtra("brandsId", brandsId);
                        startActivity(intent);
                    }
                } else if ("品牌介绍".equals(mHomeTools.get(position).getToolName())) {
                    if (mSecondDataBean != null) {
                        Intent intent = new Intent(getActivity(), WebActivity2.class);
                        intent.putExtra("isRichText", true);
                        intent.putExtra("richText", mSecondDataBean.getBrandsIntroduce());
                        intent.putExtra("title", "品牌介绍");
                        startActivity(intent);
                    }
                } else if ("专业培训".equals(mHomeTools.get(position).getToolName())) {
                    if (mSecondDataBean != null) {
                        Intent intent = new Intent(getActivity(), FindPrefectureTrainingActivity.class);
                        intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("typeId", "1005");
                        startActivity(intent);
                    }
                } else if ("海报宣传".equals(mHomeTools.get(position).getToolName())) {
                    if (mSecondDataBean != null) {
                        // Several tools share this activity and differ only in the keyName extra,
                        // here "XCKEY".
                        Intent intent = new Intent(getActivity(), PrefectureHomeToolsActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                        intent.putExtra("keyName", "XCKEY");
                        startActivity(intent);
                    }
                } else if ("检测报告".equals(mHomeTools.get(position).getToolName())) {
                    if (mSecondDataBean != null) {
                        Intent intent = new Intent(getActivity(), PrefectureHomeToolsActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("keyName", "JCKEY");
                        intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                        startActivity(intent);
                    }
                } else if ("案例分析".equals(mHomeTools.get(position).getToolName())) {
                    if (mSecondDataBean != null) {
                        Intent intent = new Intent(getActivity(), PrefectureHomeToolsActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("keyName", "SHAREKEY");
                        intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                        startActivity(intent);
                    }
                } else if ("视频教学".equals(mHomeTools.get(position).getToolName())) {
                    if (mSecondDataBean != null) {
                        Intent intent = new Intent(getActivity(), FindPrefectureTrainingActivity.class);
                        intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("typeId", "1004");
                        startActivity(intent);
                    }
                } else if ("销售话术".equals(mHomeTools.get(position).getToolName())) {
                    if (mSecondDataBean != null) {
                        Intent intent = new Intent(getActivity(), PrefectureHomeToolsActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("keyName", "SELLKEY");
                        intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                        startActivity(intent);
                    }
                } else if ("企业视频".equals(mHomeTools.get(position).getToolName())) {
                    if (mSecondDataBean != null) {
                        Intent intent = new Intent(getActivity(), PrefectureHomeToolsActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("keyName", "COMPANYVIDEO");
                        intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                        startActivity(intent);
                    }
                } else if ("当季新品".equals(mHomeTools.get(position).getToolName())) {
                    if (mSecondDataBean != null) {
                        // The new-products screen receives FristbrandsId instead of the company
                        // id, but it is still held back until mSecondDataBean is set.
                        Intent intent = new Intent(getActivity(), PrefetureNewActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("FristbrandsId", FristbrandsId);
                        startActivity(intent);
                    }
                }else if ("基础信息".equals(mHomeTools.get(position).getToolName())){
                    if (mSecondDataBean != null) {
                        // This branch can only be hit when the expanded list is shown, since only
                        // initToolsData2 adds this tool.
                        Intent intent = new Intent(getActivity(), FindPrefectureInformationActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                        startActivity(intent);
                    }
                }
            }
        });

        mNsview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
//                          子布局的高度 - 父布局的可视高度 = 父布局滑动的最大距离
//                          最大距离 = 滚动顶部距离 时表示到底部
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && !isLoading && !isNoMoreData) {
                    isLoadMore = true;
                    isLoading = true;
                    page++;
                    mPresenter.getThird(getActivity(), brandsId, labelId, page, "");
                }
            }
        });

        mFindInstrumentThirdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.root) {
                    // position indexes the list shared with the adapter, so it stays valid after
                    // pages are appended.
                    FindInstrumentThirdEntity.DataBean dataBean = mFindInstrumentThirdEntities.get(position);
                    Intent intent = new Intent();
                    // Tapping the card opens the goods detail for its homeshopId.
                    intent.putExtra("shopId", dataBean.getHomeshopId());
                    intent.setClass(getActivity(), GoodsShowActivity2.class);
                    startActivity(intent);
                    //跳转到商品的详情页
                } else if (view.getId() == R.id.tv_go_buy) {
                    FindInstrumentThirdEntity.DataBean dataBean = mFindInstrumentThirdEntities.get(position);
                    // The buy button instead opens the add-to-cart screen with gobuy set to true
                    // for the same homeshopId.
                    Intent intent = new Intent(getActivity(), AddGoodsToShoppingCarActivity2.class);
                    intent.putExtra("gobuy", true);
                    intent.putExtra("shopId", dataBean.getHomeshopId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Collapsed tool set of ten entries, which fill two rows of the five-column grid. The list is
     * cleared first, so calling it again never duplicates entries.
     */
    private void initToolsData() {
        mHomeTools.clear();
        mHomeTools.add(new HomeToolsBean("卡项购买", R.mipmap.brand_card));
        mHomeTools.add(new HomeToolsBean("品牌介绍", R.mipmap.brand_introduce));
        mHomeTools.add(new HomeToolsBean("专业培训", R.mipmap.brand_training));
        mHomeTools.add(new HomeToolsBean("海报宣传", R.mipmap.brand_posters));
        mHomeTools.add(new HomeToolsBean("检测报告", R.mipmap.brand_report));
        mHomeTools.add(new HomeToolsBean("案例分析", R.mipmap.brand_case));
        mHomeTools.add(new HomeToolsBean("视频教学", R.mipmap.brand_video));
        mHomeTools.add(new HomeToolsBean("销售话术", R.mipmap.brand_huashu));
        mHomeTools.add(new HomeToolsBean("企业视频", R.mipmap.brand_enterprise));
        mHomeTools.add(new HomeToolsBean("当季新品", R.mipmap.brand_new_product));
    }

    /**
     * Expanded tool set: the same ten entries in the same order plus "基础信息" as the eleventh.
     */
    private void initToolsData2() {
        mHomeTools.clear();
        mHomeTools.add(new HomeToolsBean("卡项购买", R.mipmap.brand_card));
        mHomeTools.add(new HomeToolsBean("品牌介绍", R.mipmap.brand_introduce));
        mHomeTools.add(new HomeToolsBean("专业培训", R.mipmap.brand_training));
        mHomeTools.add(new HomeToolsBean("海报宣传", R.mipmap.brand_posters));
        mHomeTools.add(new HomeToolsBean("检测报告", R.mipmap.brand_report));
        mHomeTools.add(new HomeToolsBean("案例分析", R.mipmap.brand_case));
        mHomeTools.add(new HomeToolsBean("视频教学", R.mipmap.brand_video));
        mHomeTools.add(new HomeToolsBean("销售话术", R.mipmap.brand_huashu));
        mHomeTools.add(new HomeToolsBean("企业视频", R.mipmap.brand_enterprise));
        mHomeTools.add(new HomeToolsBean("当季新品", R.mipmap.brand_new_product));
        mHomeTools.add(new HomeToolsBean("基础信息", R.mipmap.brand_information));
    }
    @BindView(R.id.tv_action)
    TextView tv_action;
    @OnClick({R.id.tv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_action:
                // tv_action toggles between "展开全部" (expand all) and "收起" (collapse), and its
                // current text is the only record of which state the grid is in.
                if ("展开全部".equals(tv_action.getText())){
                    tv_action.setText("收起");
                    Drawable drawable = this.getActivity().getResources().getDrawable(R.mipmap.attendance_up);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so they
                    // are set from its minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_action.setCompoundDrawables(null, null, drawable, null);

                    initToolsData2();
                    // The adapter holds the same mHomeTools list, so after the list is rebuilt in
                    // place a full refresh is enough to show the change.
                    mHomeToolAdapter.notifyDataSetChanged();
                }else if ("收起".equals(tv_action.getText())){
                    tv_action.setText("展开全部");
                    Drawable drawable = this.getActivity().getResources().getDrawable(R.mipmap.attendance_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_action.setCompoundDrawables(null, null, drawable, null);

                    initToolsData();
                    mHomeToolAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
