/*
 * Shows one product zone screen, chosen by the "typeId" intent extra: "1004" is the brand zone
 * with a banner, a brand grid and brand products, while "1005", "1006" and "1007" show only a
 * product list. initData sends the first presenter requests, and the results come back through
 * loadData and loadNoData, which branch on the entity class and on isLoadMore to either replace or
 * append the lists. Paging is driven by the NestedScrollView listener: reaching the bottom sets
 * isLoading, increments page and requests the next page, onRequestEnd clears isLoading, and
 * loadNoData sets isNoMoreData to stop further requests. initListener uses the adapters and header
 * views built in initView, so initView must run first.
 */
package com.elsavia.module.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.elsavia.module.bean.responsebean.FindInstrumentSecondEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentThirdEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.module.bean.responsebean.HomeEverydayBean;
import com.elsavia.module.contract.home.PrefetureContract;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2;
import com.elsavia.module.model.home.PrefetureModel;
import com.elsavia.module.presenter.home.PrefeturePresenter;
import com.elsavia.module.view.activity.AddGoodsToShoppingCarActivity2;
import com.elsavia.module.view.adapter.FindInstrumentSecondAdapter;
import com.elsavia.module.view.adapter.FindInstrumentThirdAdapter;
import com.elsavia.module.view.widget.SpaceItemDecoration;
import com.elsavia.module.view.widget.SpaceItemDecoration2;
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
 * 专区页（找品牌、粉丝优惠、天天特卖、清仓处理）
 */
public class PrefectureActivity extends BaseOptimizeFrameActivity<PrefeturePresenter, PrefetureModel> implements PrefetureContract.View {
    private static final String TAG = PrefectureActivity.class.getSimpleName();
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.tv_top1)
    TextView mTvTop1;
    @BindView(R.id.tv_dicript1)
    TextView mTvDicript1;
    @BindView(R.id.tv_top2)
    TextView mTvTop2;
    @BindView(R.id.tv_dicript2)
    TextView mTvDicript2;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.nsview)
    NestedScrollView mNsview;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_top)
    RelativeLayout mLlTop;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_more_right)
    TextView tv_more_right;

    private Context mContext;
    private LinearLayout mPrefectureHeadView;
    private ImageView mIvFirstPrefecture;
    private ImageView mIvSecondPrefeture;
    private ImageView mIvThirdPrefeture;

    /**
     * Read from the intent in initData. Every branch compares a literal with equals, so a missing
     * extra leaves this null and skips every branch without a crash.
     */
    private String typeId = "";
    /**
     * Zero-based page index. The first request sends 0, and each bottom reach increments it before
     * sending, so the requests go 0, 1, 2 and so on.
     */
    private int page = 0;
    /**
     * Set true by the first bottom reach and not cleared anywhere here, so every result after that
     * is appended instead of replacing the list.
     */
    private boolean isLoadMore = false;
    /**
     * Stays true from a bottom reach until onRequestEnd, so repeated scroll events at the bottom
     * send only one page request.
     */
    private boolean isLoading = false;
    /**
     * Set by loadNoData. Once true, the scroll listener sends no more page requests.
     */
    private boolean isNoMoreData = false;
    Unbinder unbinder;

    /**
     * Banner entries. The banner click listener indexes this field, so the loadData replace and
     * append paths must keep it in step with what setBanner received.
     */
    private ArrayList<FindInstumentFirstEntity.DataBean> mFindInstrumentFirstEntities = new ArrayList<>();
    private ArrayList<FindInstrumentSecondEntity.DataBean> mFindInstrumentSecondEntities = new ArrayList<>();
    private ArrayList<FindInstrumentThirdEntity.DataBean> mFindInstrumentThirdEntities = new ArrayList<>();
    private FindInstrumentSecondAdapter mFindInstrumentSecondAdapter;
    private FindInstrumentThirdAdapter mFindInstrumentThirdAdapter;
    private CommonListView commonListView;
    private View emptyView;
    private StateView stateView;
    /**
     * The three head brands shown as large images above the brand grid. They stay null until a
     * brand list of at least three arrives, and the click handlers check for null.
     */
    private FindInstrumentSecondEntity.DataBean mFirstPrefeture;
    private FindInstrumentSecondEntity.DataBean mSecondPrefeture;
    private FindInstrumentSecondEntity.DataBean mThirdPrefeture;

    /**
     * Both come from the intent and are passed with the product requests; brandsId is used only by
     * the brand zone.
     */
    private String brandsId = "";
    private String labelId = "";

    /**
     * A second brand list result will not add the same header view again.
     */
    private boolean isAddHeadView = false;  //是否已经加载过品牌topview

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prefeture);
        // Kept for the presenter calls and intents made from anonymous listeners, where this would
        // refer to the listener.
        mContext = this;
        // Binding must follow setContentView because the bound views are looked up in the content
        // view just set.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();

        stateView = StateView.inject(this);
        commonListView = new CommonListView(this);
        // The adapter shows this view in place of the product list while its data is empty.
        emptyView = commonListView.getCommonListView();

        // Inflated without a parent. It is attached only in loadData, as the brand adapter header,
        // once at least three brands arrive.
        mPrefectureHeadView = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_prefecture_head_view, null);
        mIvFirstPrefecture = mPrefectureHeadView.findViewById(R.id.iv_first_prefecture);
        mIvSecondPrefeture = mPrefectureHeadView.findViewById(R.id.iv_second_prefeture);
        mIvThirdPrefeture = mPrefectureHeadView.findViewById(R.id.iv_third_prefeture);

        //找品牌（5个品牌tab）
        mFindInstrumentSecondAdapter = new FindInstrumentSecondAdapter(R.layout.item_find_instument_second, mFindInstrumentSecondEntities);
        RecyclerViewHelper.initRecyclerViewG(this, mRv1, mFindInstrumentSecondAdapter, 2);
        SpaceItemDecoration2 spaceItemDecoration2 = new SpaceItemDecoration2(3);
        mRv1.addItemDecoration(spaceItemDecoration2);

        //商品列表
        mFindInstrumentThirdAdapter = new FindInstrumentThirdAdapter(R.layout.item_find_instument_third, mFindInstrumentThirdEntities);
        RecyclerViewHelper.initRecyclerViewG(this, mRv2, mFindInstrumentThirdAdapter, 2);
        // The product grid spacing is 5 dp converted to pixels, so the gap scales with screen
        // density.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(CommonUtils.dip2px(this, 5.0F));
        mRv2.addItemDecoration(spaceItemDecoration);

        mFindInstrumentThirdAdapter.setEmptyView(emptyView);
    }

    /**
     * true shows the brand heading, description, grid and the more link. false hides the heading,
     * description and grid.
     */
    public void showSecond(boolean flag) {
        if (flag) {
            mTvTop1.setVisibility(View.VISIBLE);
            mTvDicript1.setVisibility(View.VISIBLE);
            mRv1.setVisibility(View.VISIBLE);
            tv_more_right.setVisibility(View.VISIBLE);
        } else {
            mTvTop1.setVisibility(View.GONE);
            mTvDicript1.setVisibility(View.GONE);
            mRv1.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {

        super.initListener();

        // RecyclerView和NestScrollView都有滑动功能，所以这里禁用掉RecyclerView的滑动，避免滑动效果混淆
        mRv1.setNestedScrollingEnabled(false);
        mRv2.setNestedScrollingEnabled(false);

        mNsview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // v.getChildAt(0).getMeasuredHeight() 这个 v 的总高度 , v.getMeasuredHeight() 这个 v 的可显示的高度
                // 两者相减等于 scrollY 时说明滑动到了底部，加载下一页
                if (!isLoading && !isNoMoreData && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    Log.i("-----test----", "----" + page);
                    // Set before the request so that further bottom events are ignored until
                    // onRequestEnd.
                    isLoading = true;
                    // The brand zone pages through getShoptypePost with only this screen's
                    // brandsId in a one-element list, even though its first page came from
                    // getThird.
                    if ("1004".equals(typeId)) { // 品牌
                        isLoadMore = true;
                        // The initial load used page 0, so the first bottom reach asks for page 1.
                        page++;
                        List<String> list = new ArrayList<>();
                        list.add(brandsId);
                        mPresenter.getShoptypePost(mContext, typeId, page + "", labelId, list);

                    } else if ("1005".equals(typeId)) { // 粉丝优惠
                        isLoadMore = true;
                        page++;
                        // The other zones send the shared PublicData.brandsIds list with every
                        // page.
                        mPresenter.getShoptypePost(mContext, typeId, page + "", labelId, PublicData.brandsIds);

                    } else if ("1006".equals(typeId)) { // 天天特卖
                        isLoadMore = true;
                        page++;
                        mPresenter.getShoptypePost(mContext, typeId, page + "", labelId, PublicData.brandsIds);

                    } else if ("1007".equals(typeId)) { // 清仓处理
                        isLoadMore = true;
                        page++;
                        mPresenter.getShoptypePost(mContext, typeId, page + "", labelId, PublicData.brandsIds);
                    }
                }

            }
        });

        // 找品牌（品牌列表）
        mFindInstrumentSecondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<FindInstrumentSecondEntity.DataBean> datas = mFindInstrumentSecondAdapter.getData();
                // An empty grid opens nothing. Otherwise the detail screen gets the zone type plus
                // the tapped brand's id and name.
                if (datas != null && datas.size() > 0) {
                    Intent intent = new Intent(PrefectureActivity.this, PrefetureDetailActivity.class);
                    intent.putExtra("typeId", typeId);
                    intent.putExtra("brandsId", datas.get(position).getBrandsId());
                    intent.putExtra("brandsName", datas.get(position).getBrandsName());
                    startActivity(intent);
                }
            }
        });

        // 找品牌（头部第一个品牌）
        mIvFirstPrefecture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come before any brand list has arrived do nothing, because the field
                // is still null.
                if (mFirstPrefeture != null) {
                    Intent intent = new Intent(PrefectureActivity.this, PrefetureDetailActivity.class);
                    intent.putExtra("typeId", typeId);
                    intent.putExtra("brandsId", mFirstPrefeture.getBrandsId());
                    intent.putExtra("brandsName", mFirstPrefeture.getBrandsName());
                    startActivity(intent);
                }
            }
        });

        // 找品牌（头部第二个品牌）
        mIvSecondPrefeture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSecondPrefeture != null) {
                    Intent intent = new Intent(PrefectureActivity.this, PrefetureDetailActivity.class);
                    intent.putExtra("typeId", typeId);
                    intent.putExtra("brandsId", mSecondPrefeture.getBrandsId());
                    intent.putExtra("brandsName", mSecondPrefeture.getBrandsName());
                    startActivity(intent);
                }
            }
        });

        // 找品牌（头部第三个品牌）
        mIvThirdPrefeture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mThirdPrefeture != null) {
                    Intent intent = new Intent(PrefectureActivity.this, PrefetureDetailActivity.class);
                    intent.putExtra("typeId", typeId);
                    intent.putExtra("brandsId", mThirdPrefeture.getBrandsId());
                    intent.putExtra("brandsName", mThirdPrefeture.getBrandsName());
                    startActivity(intent);
                }
            }
        });

        // 找品牌（商品页面）
        mFindInstrumentThirdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cell root opens the goods page, and the buy button opens the add-to-cart
                // screen with "gobuy" set. Both pass the item's homeshopId, looked up at the
                // adapter position in mFindInstrumentThirdEntities.
                if (view.getId() == R.id.root) {
                    FindInstrumentThirdEntity.DataBean dataBean = mFindInstrumentThirdEntities.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("shopId", dataBean.getHomeshopId());
                    intent.setClass(PrefectureActivity.this, GoodsShowActivity2.class);
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_go_buy) {
                    HomeEverydayBean.DataBean.DataArrayBean dataArrayBean = new HomeEverydayBean.DataBean.DataArrayBean();
                    FindInstrumentThirdEntity.DataBean dataBean = mFindInstrumentThirdEntities.get(position);
                    Intent intent = new Intent(PrefectureActivity.this, AddGoodsToShoppingCarActivity2.class);
                    intent.putExtra("gobuy", true);
                    intent.putExtra("shopId", dataBean.getHomeshopId());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void initData() {
        super.initData();

        // Zone codes: 1004 brand, 1005 fans, 1006 daily sale, 1007 clearance. Every later branch
        // in this method keys on this value.
        typeId = getIntent().getStringExtra("typeId"); // 1004品牌 1005粉丝 1006天天特卖 1007清仓处理
        brandsId = getIntent().getStringExtra("brandsId");
        labelId = getIntent().getStringExtra("labelId");

        // Only the brand zone requests the "brand" banner and the "ALL" brand list. The other
        // zones only set their title.
        if ("1004".equals(typeId)) { //品牌
            mTvTitle.setText("找品牌");
            mPresenter.getBanner(this, "brand"); //获取banner
            mPresenter.getSecond(this,"ALL");

        } else if ("1005".equals(typeId)) { //粉丝
            mTvTitle.setText("粉丝优惠");
        } else if ("1006".equals(typeId)) { //天天特卖
            mTvTitle.setText("天天特卖");
        } else if ("1007".equals(typeId)) { //清仓处理
            mTvTitle.setText("清仓处理");
        }

        if ("1004".equals(typeId)) {  // 品牌
            // The brand zone's first product page comes from getThird, filtered by brand and
            // label. The other three zones use getShoptypePost with PublicData.getBrandsIds().
            mPresenter.getThird(this, brandsId, labelId, page,"ALL"); //找品牌（商品页面）

        } else if ("1005".equals(typeId)) { // 粉丝
            mPresenter.getShoptypePost(this, typeId, page + "", labelId, PublicData.getBrandsIds()); //  粉丝优惠

        } else if ("1006".equals(typeId)) { //天天特卖
            mPresenter.getShoptypePost(this, typeId, page + "", labelId, PublicData.getBrandsIds()); //  天天特卖

        } else if ("1007".equals(typeId)) { //清仓处理
            mPresenter.getShoptypePost(this, typeId, page + "", labelId, PublicData.getBrandsIds()); // 清仓处理
        }

        if ("1004".equals(typeId)) { //品牌
            mBanner.setVisibility(View.VISIBLE);
        } else if ("1005".equals(typeId)) { //粉丝
            mBanner.setVisibility(View.GONE);
        } else if ("1006".equals(typeId)) { //天天特卖
            mBanner.setVisibility(View.GONE);
        } else if ("1007".equals(typeId)) { //清仓处理
            mBanner.setVisibility(View.GONE);
        }

        // Next pages are fetched by the scroll listener, not by the adapter. loadNoData turns this
        // off when no more data is returned.
        mFindInstrumentThirdAdapter.setEnableLoadMore(true);

        // The brand section is shown only in the brand zone.
        if ("1004".equals(typeId)) {  // 品牌
            showSecond(true);
        } else if ("1005".equals(typeId)) { // 粉丝
            showSecond(false);
        } else if ("1006".equals(typeId)) { // 天天特卖
            showSecond(false);
        } else if ("1007".equals(typeId)) { // 清仓处理
            showSecond(false);
        }

    }

    @Override
    public void loadData(Object entity) {

        // Before any bottom reach, each result replaces what is shown. Afterwards, each result is
        // appended.
        if (!isLoadMore) {
            if (entity instanceof FindInstumentFirstEntity) {
                // The field is replaced, so the banner click listener reads this same list.
                mFindInstrumentFirstEntities = ((FindInstumentFirstEntity) entity).getData();
                setBanner(mFindInstrumentFirstEntities);

            } else if (entity instanceof FindInstrumentSecondEntity) {
                // Cleared first so a repeated result does not pile up entries. Only the first five
                // are kept, so 8 brands give 5.
                mFindInstrumentSecondEntities.clear();
                ArrayList<FindInstrumentSecondEntity.DataBean> dataBeans = ((FindInstrumentSecondEntity) entity).getData();
                for (FindInstrumentSecondEntity.DataBean mDataBean : dataBeans) {
                    if (mFindInstrumentSecondEntities.size() < 5) {  //只取前5个
                        mFindInstrumentSecondEntities.add(mDataBean);
                    }
                }

                // With three or more brands, the first three fill the header images and the rest
                // fill the grid. Five brands give 3 header and 2 grid, and four give 3 and 1. With
                // fewer than three, all go to the grid, no header is added, and the head fields
                // keep any earlier values.
                if (mFindInstrumentSecondEntities.size() >= 3) {
                    mFirstPrefeture = mFindInstrumentSecondEntities.get(0);
                    mSecondPrefeture = mFindInstrumentSecondEntities.get(1);
                    mThirdPrefeture = mFindInstrumentSecondEntities.get(2);

                    ViewGroup.LayoutParams lp1 = mIvFirstPrefecture.getLayoutParams();
                    // The images are sized from the screen width. At 1080 px, the first image is
                    // 540 px tall, and the second and third are each 540 by 270 px.
                    lp1.height = CommonUtils.getScreenWidth(this) / 2;
                    mIvFirstPrefecture.setLayoutParams(lp1);

                    GlideUtil.loadImageViewLoding6(mIvFirstPrefecture.getContext(), CommonUtils.setEmptyStr(mFindInstrumentSecondEntities.get(0).getBrandsIcon()), mIvFirstPrefecture, R.drawable.default_image, R.drawable.default_image);

                    ViewGroup.LayoutParams lp2 = mIvSecondPrefeture.getLayoutParams();
                    lp2.width = CommonUtils.getScreenWidth(this) / 2;
                    lp2.height = CommonUtils.getScreenWidth(this) / 4;
                    mIvSecondPrefeture.setLayoutParams(lp2);
                    GlideUtil.loadImageViewLoding6(mIvSecondPrefeture.getContext(), CommonUtils.setEmptyStr(mFindInstrumentSecondEntities.get(1).getBrandsIcon()), mIvSecondPrefeture, R.drawable.default_image, R.drawable.default_image);

                    ViewGroup.LayoutParams lp3 = mIvThirdPrefeture.getLayoutParams();
                    lp3.width = CommonUtils.getScreenWidth(this) / 2;
                    lp3.height = CommonUtils.getScreenWidth(this) / 4;
                    mIvThirdPrefeture.setLayoutParams(lp3);
                    GlideUtil.loadImageViewLoding6(mIvThirdPrefeture.getContext(), CommonUtils.setEmptyStr(mFindInstrumentSecondEntities.get(2).getBrandsIcon()), mIvThirdPrefeture, R.drawable.default_image, R.drawable.default_image);

                    if (!isAddHeadView) {
                        mFindInstrumentSecondAdapter.addHeaderView(mPrefectureHeadView);
                        isAddHeadView = true;
                    }

                    // Indexes 3 and up go to the grid, so a list already cut to five leaves at
                    // most two items here.
                    ArrayList<FindInstrumentSecondEntity.DataBean> mOtherFindInstrumentSecondEntities = new ArrayList<>(); //从第四个开始，添加4、5个
                    for (int i = 0; i < mFindInstrumentSecondEntities.size(); i++) {
                        if (i > 2) { //从第四个开始，添加4、5个
                            mOtherFindInstrumentSecondEntities.add(mFindInstrumentSecondEntities.get(i));
                        }
                    }

                    mFindInstrumentSecondAdapter.setNewData(mOtherFindInstrumentSecondEntities); //只显示后面两个
                } else {
                    mFindInstrumentSecondAdapter.setNewData(mFindInstrumentSecondEntities);
                }

            } else if (entity instanceof FindInstrumentThirdEntity) {
                // The field now holds the returned list, and the click handler and later appends
                // both use it.
                mFindInstrumentThirdEntities = ((FindInstrumentThirdEntity) entity).getData();
                mFindInstrumentThirdAdapter.setNewData(mFindInstrumentThirdEntities);
            }

        } else {

            if (entity instanceof FindInstumentFirstEntity) {
                ArrayList<FindInstumentFirstEntity.DataBean> data = ((FindInstumentFirstEntity) entity).getData();
                // Banner pages are appended to the existing entries, and the whole list is handed
                // to setBanner again.
                mFindInstrumentFirstEntities.addAll(data);
                setBanner(mFindInstrumentFirstEntities);

            } else if (entity instanceof FindInstrumentSecondEntity) {

            } else if (entity instanceof FindInstrumentThirdEntity) {
                ArrayList<FindInstrumentThirdEntity.DataBean> data = ((FindInstrumentThirdEntity) entity).getData();
                // The page is appended to the field list, and that whole list is passed to the
                // adapter.
                mFindInstrumentThirdEntities.addAll(data);
                mFindInstrumentThirdAdapter.setNewData(mFindInstrumentThirdEntities);
            }
        }
    }

    @Override
    public void loadNoData(Object entity) {
        // A null result always stops paging. A product result with no data stops paging only after
        // the first page, so an empty first page shows the empty view and leaves paging on. Any
        // other entity type is ignored.
        if (entity == null) {
            mFindInstrumentThirdAdapter.setEnableLoadMore(false);
            isNoMoreData = true;
        } else if (entity instanceof FindInstrumentThirdEntity) {
            if (isLoadMore) {
                mFindInstrumentThirdAdapter.setEnableLoadMore(false);
                isNoMoreData = true;
            }
        }
    }

    @Override
    public void onRequestEnd() {
        super.onRequestEnd();
        // Every request ends here, an error too, so the next bottom reach may ask again.
        isLoading = false;
    }

    private void setBanner(ArrayList<FindInstumentFirstEntity.DataBean> findInstrumentFirstEntities) {
        //设置banner样式
        mBanner.setBannerStyle(4);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        //设置是否允许开始轮播
        mBanner.isAutoPlay(true);
        //设置轮播图片间隔时间
        mBanner.setDelayTime(5000);
        // With no entries, autoplay is switched off again after being enabled above.
        if (findInstrumentFirstEntities == null || findInstrumentFirstEntities.size() == 0) {
            mBanner.isAutoPlay(false);
        }

        // Each banner slot is filled from its entry's imgPath, center-cropped, with the default
        // image used while loading and on failure.
        mBanner.setImages(findInstrumentFirstEntities, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView view, Object databean) {
                System.out.println("加载中");
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.loadImageViewLodingDontAnimate(MyApplication.getInstance(), ((FindInstumentFirstEntity.DataBean) databean).getImgPath(), view, R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });

        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                try {
                    // The entry's linkPath is a JSON object whose "android" string is either a web
                    // address or a shop id. A bad index, malformed JSON or a missing key goes to
                    // the catch block, which prints the stack trace and opens nothing.
                    String mLinkPath = mFindInstrumentFirstEntities.get(position - 1).getLinkPath();
                    JSONObject object = new JSONObject(mLinkPath);
                    String androidPath = object.getString("android");

                    // A value containing an http or https scheme opens a web page. Anything else
                    // is passed on as a shop id to the goods page.
                    if (androidPath != null && androidPath.contains("http://") || androidPath.contains("https://")) {
                        // 打开外链网页
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("linkPath", androidPath);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, GoodsShowActivity2.class);
                        intent.putExtra("shopId", androidPath);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @OnClick({R.id.iv_message, R.id.iv_scan, R.id.tv_more_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // This icon acts as back and closes the screen.
            case R.id.iv_message: //回退
                finish();
                break;
            case R.id.iv_scan: //扫描二维码
                Intent goCaptureActivity = new Intent(this, CaptureActivity.class);
                startActivity(goCaptureActivity);
                break;
            // The more screen receives the current zone type.
            case R.id.tv_more_right: //找品牌点击更多
                Intent more = new Intent(PrefectureActivity.this, PrefectureMoreActivity.class);
                more.putExtra("typeId", typeId);
                startActivity(more);
                break;
            default:
                break;
        }
    }
}
