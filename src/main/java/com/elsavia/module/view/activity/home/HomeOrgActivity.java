/*
 * Shows one brand's zone page: a banner, a grid of tool shortcuts and a paged product grid, all
 * for the brand whose brandsId arrives in the launching intent. initData sends three presenter
 * requests, and every reply comes back through loadData, which dispatches on the reply's class.
 * Banner items go to setBanner. The brand list is searched for the entry matching brandsId.
 * Product pages either replace or extend the product list. That matched entry, mSecondDataBean,
 * must be set before any tool shortcut opens a screen, and paging is driven by the scroll view
 * with flags set by the listener, loadNoData and onRequestEnd.
 */
package com.elsavia.module.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.elsavia.module.view.adapter.FindInstrumentSecondAdapter;
import com.elsavia.module.view.adapter.FindInstrumentThirdAdapter;
import com.elsavia.module.view.widget.SpaceItemDecoration;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能：专区首页
 */
public class HomeOrgActivity extends BaseOptimizeFrameActivity<PrefeturePresenter, PrefetureModel> implements PrefetureContract.View {


    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_tools)
    RecyclerView mRvTools;
    @BindView(R.id.tv_top1)
    TextView mTvTop1;
    @BindView(R.id.tv_dicript1)
    TextView mTvDicript1;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.nsview)
    NestedScrollView mNsview;
    Unbinder unbinder;
    @BindView(R.id.tv_action)
    TextView tv_action;
    private HomeToolAdapter mHomeToolAdapter;


    private String typeId = "";
    /**
     * Zero-based page index. The first request sends 0, and each bottom reach increments it before
     * asking, so the first scroll request sends 1.
     */
    private int page = 0;
    /**
     * Turns true at the first bottom reach and stays true; loadData and loadNoData read it to tell
     * page replies apart from the first load.
     */
    private boolean isLoadMore = false;
    /**
     * True while a page request is pending, so repeated scroll events at the bottom send only one
     * request.
     */
    private boolean isLoadingMore = false;
    /**
     * Set once a page reply during paging comes back empty; after that, reaching the bottom sends
     * no further request.
     */
    private boolean isNoMoreData = false;
    /**
     * Banner items from the last banner reply; the banner click handler indexes into this list.
     */
    private ArrayList<FindInstumentFirstEntity.DataBean> mFindInstrumentFirstEntities = new ArrayList<>();
    private FindInstrumentThirdAdapter mFindInstrumentThirdAdapter;
    /**
     * Product list shown by the grid. It starts as the list handed to the adapter in initView and
     * is later pointed at the list of each first-load reply.
     */
    private ArrayList<FindInstrumentThirdEntity.DataBean> mFindInstrumentThirdEntities = new ArrayList<>();
    /**
     * Brand taken from the intent. It selects mSecondDataBean, is sent with every product request
     * and is passed to most tool screens.
     */
    private String brandsId = "";

    /**
     * Only ever holds the empty string here, and that is sent as the label argument of every page
     * request.
     */
    private String labelId = "";
    private CommonListView commonListView;
    private View emptyView;
    private StateView stateView;
    private boolean isAddHeadView = false;

    /**
     * Backing list of the tool grid. The adapter holds this same list, so it is rebuilt in place
     * by initToolsData and initToolsData2 and never replaced.
     */
    private ArrayList<HomeToolsBean> mHomeTools = new ArrayList<>();
    /**
     * Brand entry whose brandsId equals brandsId, set from the brand list reply; it stays null
     * until that reply arrives, or if no entry matches.
     */
    private FindInstrumentSecondEntity.DataBean mSecondDataBean;
    private String brandsName;
    private Context mContext;
    private FindInstrumentSecondAdapter mFindInstrumentSecondAdapter;
    private String FristbrandsId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_org);
        // Must run before initView, which uses mRvTools and mRv1, and those are only filled by
        // these bindings.
        ButterKnife.bind(this);
        // Kept so the anonymous listeners below can start activities, since inside them this would
        // be the listener.
        mContext = this;
    }

    @Override
    public void initView() {
        super.initView();

        stateView = StateView.inject(this);
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();

        // The adapter keeps mHomeTools itself, which is why the tool list is only ever changed in
        // place.
        mHomeToolAdapter = new HomeToolAdapter(R.layout.item_home_tools, mHomeTools);
        RecyclerViewHelper.initRecyclerViewG(this, mRvTools, false, mHomeToolAdapter, 5);


        mFindInstrumentThirdAdapter = new FindInstrumentThirdAdapter(R.layout.item_find_instument_third, mFindInstrumentThirdEntities);
        RecyclerViewHelper.initRecyclerViewG(this, mRv1, mFindInstrumentThirdAdapter, 2);

        // A gap of 5 dp is converted to pixels for the screen density before the decoration uses
        // it.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(CommonUtils.dip2px(this, 5));
        mRv1.addItemDecoration(spaceItemDecoration);


        //初始化工具数据
        initToolsData();
    }


    @Override
    public void initData() {
        super.initData();
        //获取上一个页面数据
        Intent intent = getIntent();
        // getStringExtra yields null for a missing extra, so brandsId then becomes null rather
        // than keeping its empty default.
        typeId = intent.getStringExtra("typeId");
        brandsId = intent.getStringExtra("brandsId");
        // The banner request is keyed by the org id from PublicData, not by brandsId.
        mPresenter.getbannerlistOrg(this, PublicData.getOrgId());
        // Asks for the full brand list; loadData later picks the brandsId entry out of it.
        mPresenter.getSecond(this, "ALL");
        List<String> list = new ArrayList();
        list.add(brandsId);
        // The first product page goes through getShoptypePost with page 0 and a one-element list
        // holding brandsId; the active scroll listener fetches later pages with getThird.
        mPresenter.getShoptypePost(this, "", page + "", "", list);
    }

    @Override
    public void initListener() {
        super.initListener();
        // With nested scrolling off, the outer NestedScrollView does all the scrolling, and the
        // bottom checks below measure only that view.
        mRv1.setNestedScrollingEnabled(false);
        // NestedScrollView keeps a single scroll listener, so the one set later in this method
        // replaces this one, and only the getThird paging stays active.
        mNsview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //scrollView滚动到底部
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    isLoadMore = true;
                    page++;
                    List<String> list = new ArrayList();
                    list.add(brandsId);
                    mPresenter.getShoptypePost(mContext, "", page + "", "", list);
                }
            }
        });

        // Tiles are dispatched by their displayed name, so a name changed in initToolsData must be
        // changed here too. Every branch does nothing while mSecondDataBean is null.
        mHomeToolAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if ("卡项购买".equals(mHomeTools.get(position).getToolName())) {
                    if (mSecondDataBean != null) {
                        Intent intent = new Intent(HomeOrgActivity.this, CardHomeActivity.class);
                        intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                        intent.putExtra("brandsId", brandsId);
                        startActivity(intent);
                    }

                } else if ("品牌介绍".equals(mHomeTools.get(position).getToolName())) {
                    if (mSecondDataBean != null) {
                        // Hands the brand's introduction to the web screen as rich text instead of
                        // a link.
                        Intent intent = new Intent(mContext, WebActivity2.class);
                        intent.putExtra("isRichText", true);
                        intent.putExtra("richText", mSecondDataBean.getBrandsIntroduce());
                        intent.putExtra("title", "品牌介绍");
                        startActivity(intent);
                    }

                } else if ("专业培训".equals(mHomeTools.get(position).getToolName())) {
                    if (mSecondDataBean != null) {
                        // This branch and the 视频教学 branch open the same screen and differ only in
                        // the typeId extra.
                        Intent intent = new Intent(mContext, FindPrefectureTrainingActivity.class);
                        intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("typeId", "1005");
                        startActivity(intent);
                    }

                } else if ("海报宣传".equals(mHomeTools.get(position).getToolName())) {
                    if (mSecondDataBean != null) {
                        Intent intent = new Intent(mContext, PrefectureHomeToolsActivity.class);
                        // Only this branch passes the org id from PublicData as brandsId. The
                        // other PrefectureHomeToolsActivity branches pass brandsId and differ only
                        // in keyName.
                        intent.putExtra("brandsId", PublicData.getOrgId());
                        intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                        intent.putExtra("keyName", "XCKEY");
                        startActivity(intent);
                    }

                } else if ("检测报告".equals(mHomeTools.get(position).getToolName())) {
                    if (mSecondDataBean != null) {
                        Intent intent = new Intent(mContext, PrefectureHomeToolsActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("keyName", "JCKEY");
                        intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                        startActivity(intent);
                    }

                } else if ("案例分析".equals(mHomeTools.get(position).getToolName())) {
                    if (mSecondDataBean != null) {
                        Intent intent = new Intent(mContext, PrefectureHomeToolsActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("keyName", "SHAREKEY");
                        intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                        startActivity(intent);
                    }

                } else if ("视频教学".equals(mHomeTools.get(position).getToolName())) {
                    if (mSecondDataBean != null) {
                        Intent intent = new Intent(mContext, FindPrefectureTrainingActivity.class);
                        intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("typeId", "1004");
                        startActivity(intent);
                    }

                } else if ("销售话术".equals(mHomeTools.get(position).getToolName())) {
                    if (mSecondDataBean != null) {
                        Intent intent = new Intent(mContext, PrefectureHomeToolsActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("keyName", "SELLKEY");
                        intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                        startActivity(intent);
                    }

                } else if ("企业视频".equals(mHomeTools.get(position).getToolName())) {
                    if (mSecondDataBean != null) {
                        Intent intent = new Intent(mContext, PrefectureHomeToolsActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("keyName", "COMPANYVIDEO");
                        intent.putExtra("companyId", mSecondDataBean.getCompanyId());
                        startActivity(intent);
                    }

                } else if ("当季新品".equals(mHomeTools.get(position).getToolName())) {
                    if (mSecondDataBean != null) {
                        // The only branch that sends FristbrandsId, and it passes no companyId.
                        Intent intent = new Intent(mContext, PrefetureNewActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("FristbrandsId", FristbrandsId);

                        startActivity(intent);
                    }

                } else
                if ("基础信息".equals(mHomeTools.get(position).getToolName())) {
                    // Reachable only in the expanded grid, since initToolsData2 is the only method
                    // that adds this tile.
                    if (mSecondDataBean != null) {
                        Intent intent = new Intent(mContext, FindPrefectureInformationActivity.class);
                        intent.putExtra("brandsId", brandsId);
                        intent.putExtra("companyId", mSecondDataBean.getCompanyId());

                        startActivity(intent);
                    }

                }
            }
        });
        // The bottom is reached when scrollY equals the content height minus the viewport height;
        // for example, 3000 - 1800 = 1200. The two flags hold back another request until
        // onRequestEnd runs, or for good once loadNoData has seen an empty page.
        mNsview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //scrollView滚动到底部
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && !isLoadingMore && !isNoMoreData) {
                    isLoadMore = true;
                    // Set before the call, so scroll events that arrive while the reply is pending
                    // are ignored.
                    isLoadingMore = true;
                    // page moves ahead before the reply, so after an empty page it keeps the
                    // number that returned nothing.
                    page++;
                    mPresenter.getThird(mContext, brandsId, labelId, page, "");

                }
            }
        });
        mFindInstrumentThirdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The view id decides the action. The whole card opens the goods page, and the buy
                // button opens the add-to-cart screen with gobuy set; both use the same position
                // in mFindInstrumentThirdEntities.
                if (view.getId() == R.id.root) {
                    FindInstrumentThirdEntity.DataBean dataBean = mFindInstrumentThirdEntities.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("shopId", dataBean.getHomeshopId());
                    intent.setClass(mContext, GoodsShowActivity2.class);
                    startActivity(intent);

                } else if (view.getId() == R.id.tv_go_buy) {
                    FindInstrumentThirdEntity.DataBean dataBean = mFindInstrumentThirdEntities.get(position);
                    Intent intent = new Intent(mContext, AddGoodsToShoppingCarActivity2.class);
                    intent.putExtra("gobuy",true);
                    intent.putExtra("shopId", dataBean.getHomeshopId());
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void loadData(Object entity) {
        // isLoadMore is set by the scroll listener and is never cleared here. Once paging starts,
        // FindInstrumentThirdEntity responses are appended, while banner and brand responses are
        // still handled in the first branch.
        if (!isLoadMore || !(entity instanceof FindInstrumentThirdEntity)) {
            // Keeps the banner items in the field that the banner click handler reads, then builds
            // the banner from them.
            if (entity instanceof FindInstumentFirstEntity) {
                mFindInstrumentFirstEntities = ((FindInstumentFirstEntity) entity).getData();
                setBanner(mFindInstrumentFirstEntities);
            } else if (entity instanceof FindInstrumentThirdEntity) {
                // Clears the old list, then points the field at the reply's own list. That list
                // becomes the adapter's data, and later pages are appended to it.
                mFindInstrumentThirdEntities.clear();
                mFindInstrumentThirdEntities = ((FindInstrumentThirdEntity) entity).getData();
                mFindInstrumentThirdAdapter.setNewData(mFindInstrumentThirdEntities);
                // The headings are shown only when the page has items, and the title is the first
                // item's brand name.
                if (mFindInstrumentThirdEntities != null && mFindInstrumentThirdEntities.size() > 0) {
                    mTvTop1.setVisibility(View.VISIBLE);
                    mTvDicript1.setVisibility(View.VISIBLE);
                    mTvTop1.setText(mFindInstrumentThirdEntities.get(0).getBrandsName());
                }
            } else if (entity instanceof FindInstrumentSecondEntity) {
                ArrayList<FindInstrumentSecondEntity.DataBean> dataList = ((FindInstrumentSecondEntity) entity).getData();
                if (dataList != null && dataList.size() > 0) {
                    for (FindInstrumentSecondEntity.DataBean mDataBean : dataList) {
                        // Stops at the first entry whose brandsId equals brandsId; if none
                        // matches, mSecondDataBean keeps its previous value.
                        if (mDataBean.getBrandsId().equals(brandsId)) {
                            mSecondDataBean = mDataBean;
                            Log.i("mSecondDataBean", "---" + mSecondDataBean.getBrandsName());
                            break;
                        }
                    }
                }

            }

        } else {
            if (entity instanceof FindInstrumentThirdEntity) {
                ArrayList<FindInstrumentThirdEntity.DataBean> data = ((FindInstrumentThirdEntity) entity).getData();
                // Page replies are appended and the whole list is set again, so the grid shows
                // every page loaded so far.
                mFindInstrumentThirdEntities.addAll(data);
                mFindInstrumentThirdAdapter.setNewData(mFindInstrumentThirdEntities);
            }
        }

    }

    @Override
    public void loadNoData(Object entity) {
        // A null entity turns off the adapter's own load-more. Paging on this screen is driven by
        // the scroll listener, so isNoMoreData is what actually stops requests.
        if (entity == null) {
            mFindInstrumentThirdAdapter.setEnableLoadMore(false);
        } else if (entity instanceof FindInstrumentThirdEntity) {
            // Only an empty page after paging has begun ends paging; an empty first load leaves
            // paging open.
            if (isLoadMore) {
                isNoMoreData = true;
                mFindInstrumentThirdAdapter.setEnableLoadMore(false);
            }
        }

    }

    @Override
    public void onRequestEnd() {
        super.onRequestEnd();
        // Every request ends here, an error too, so the next bottom reach may ask again.
        isLoadingMore = false;
    }


    @OnClick({R.id.iv_message, R.id.tv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                // The message icon closes this screen.
                finish();
                break;
            case R.id.tv_action:
                // The label text is the toggle state. "展开全部" switches to the 11-tile list with an
                // up arrow, and "收起" switches back to the 10-tile list with a down arrow.
                if ("展开全部".equals(tv_action.getText())) {
                    tv_action.setText("收起");
                    Drawable right1 = getResources().getDrawable(R.mipmap.attendance_up);
                    /// 这一步必须要做,否则不会显示.
                    right1.setBounds(0, 0, right1.getMinimumWidth(), right1.getMinimumHeight());

                    tv_action.setCompoundDrawables(null, null, right1, null);
                    initToolsData2();
                    // The list was rebuilt in place, so a full refresh is enough for the grid to
                    // redraw.
                    mHomeToolAdapter.notifyDataSetChanged();
                } else if ("收起".equals(tv_action.getText())) {
                    tv_action.setText("展开全部");
                    Drawable right1 = getResources().getDrawable(R.mipmap.attendance_down);
                    /// 这一步必须要做,否则不会显示.
                    right1.setBounds(0, 0, right1.getMinimumWidth(), right1.getMinimumHeight());

                    tv_action.setCompoundDrawables(null, null, right1, null);
                    initToolsData();
                    mHomeToolAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setBanner(final ArrayList<FindInstumentFirstEntity.DataBean> findInstrumentFirstEntities) {
        mBanner.setBannerStyle(4);
        mBanner.setIndicatorGravity(6);
        mBanner.isAutoPlay(true);
        // Slides change every 5000 ms, but autoplay is turned off again below when there are no
        // items.
        mBanner.setDelayTime(5000);
        if (findInstrumentFirstEntities == null || findInstrumentFirstEntities.size() == 0) {
            mBanner.isAutoPlay(false);
        }
        // Each item given to setImages is the DataBean itself, so the loader casts path back and
        // loads its imgPath, with default_image shown while loading and on failure.
        mBanner.setImages(findInstrumentFirstEntities, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView view, Object path) {
                System.out.println("加载中");
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.loadImageViewLodingDontAnimate(MyApplication.getInstance(),
                        ((FindInstumentFirstEntity.DataBean) path).getImgPath(),
                        view, R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });
        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                try {
                    // The click position is treated as one-based, so the first slide reads index 0
                    // of mFindInstrumentFirstEntities, the same list the images came from.
                    String linkPath = mFindInstrumentFirstEntities.get(position - 1).getLinkPath();
                    JSONObject jsonObject = new JSONObject(linkPath);
                    String android = jsonObject.getString("android");
                    // linkPath holds a JSON object whose "android" value either contains an http
                    // or https prefix and opens in WebActivity with an empty title, or is
                    // otherwise passed as a shop id to the goods page.
                    if ((android != null && android.contains("http://")) || android.contains("https://")) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("linkPath", android);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, GoodsShowActivity2.class);
                        intent.putExtra("shopId", android);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    // Malformed JSON, a missing "android" key or a bad index ends up here; the
                    // stack trace is printed and the click is otherwise ignored.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the collapsed list of 10 tiles. It clears first, so calling it after expanding drops
     * the extra tile.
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
     * The same 10 tiles in the same order, plus 基础信息, giving the 11-tile expanded list.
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
}
