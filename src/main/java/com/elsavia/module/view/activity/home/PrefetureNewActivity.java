/*
 * Shows a brand's goods under a banner inside a NestedScrollView, paging by scroll position rather
 * than by the adapter's load-more callback. initData sends two presenter requests, goods page 0
 * for the brand from the intent and banner items for the current organisation id, and loadData
 * tells the two answers apart by type. Reaching the bottom of the scroll view requests the next
 * goods page, guarded by isLoading, which onRequestEnd clears, and by noMoreData, which loadNoData
 * sets. Banner taps parse a JSON link and open either a web page or a goods page; item taps open
 * the goods or cart screen.
 */
package com.elsavia.module.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.module.bean.responsebean.FindInstrumentThirdEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.module.contract.home.PrefetureDetailContract;
import com.elsavia.module.mall.detail.goods.GoodsShowActivity2;
import com.elsavia.module.model.home.PrefetureDetailModel;
import com.elsavia.module.presenter.home.PrefetureDetailPresenter;
import com.elsavia.module.view.activity.AddGoodsToShoppingCarActivity2;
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

import org.json.JSONObject;

public class PrefetureNewActivity extends BaseOptimizeFrameActivity<PrefetureDetailPresenter, PrefetureDetailModel> implements PrefetureDetailContract.View {


    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.ll_top)
    RelativeLayout mLlTop;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.nsview)
    NestedScrollView mNsview;

    /**
     * Becomes true on the first scroll-triggered page and stays true, so later goods responses are
     * appended.
     */
    private boolean isLoadMore;
    /**
     * True from a bottom-reach request until onRequestEnd, which blocks further bottom-reach
     * requests while it is set.
     */
    private boolean isLoading;
    /**
     * Set once a paging request returns no data; nothing clears it, so scrolling never requests
     * again after that.
     */
    private boolean noMoreData;
    private String brandsId = "";
    private String FristbrandsId = "";
    private String labelId = "";
    private int page = 0;

    private FindInstrumentThirdAdapter mFindInstrumentThirdAdapter;
    private ArrayList<FindInstrumentThirdEntity.DataBean> mFindInstrumentThirdEntities = new ArrayList<>();
    /**
     * The banner click handler indexes this list, so it holds the same items that setBanner
     * received.
     */
    private ArrayList<FindInstumentFirstEntity.DataBean> mFindInstrumentFirstEntities = new ArrayList<>();
    private String brandsName = "";
    private Context mContext;
    private CommonListView commonListView;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prefeture_new);
        ButterKnife.bind(this);

        mContext = this;

    }

    @Override
    public void initView() {
        super.initView();

        // stateView is not declared here, so it comes from the base activity.
        stateView = StateView.inject(this);
        commonListView = new CommonListView(this);
        // The common list view's layout becomes the adapter's empty view, shown while the goods
        // list has no items.
        emptyView = commonListView.getCommonListView();

        mFindInstrumentThirdAdapter = new FindInstrumentThirdAdapter(R.layout.item_find_instument_third, mFindInstrumentThirdEntities);
        mFindInstrumentThirdAdapter.setEmptyView(emptyView);
        RecyclerViewHelper.initRecyclerViewG(this, mRv, mFindInstrumentThirdAdapter, 2);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(CommonUtils.dip2px(mContext,5));
        mRv.addItemDecoration(spaceItemDecoration);

    }

    @Override
    public void initData() {
        super.initData();
        brandsId = getIntent().getStringExtra("brandsId");
        FristbrandsId = getIntent().getStringExtra("FristbrandsId");
        brandsName = getIntent().getStringExtra("brandsName");
        mPresenter.getThird(this, brandsId, labelId, page, "");
        mPresenter.getbannerlistOrgan(this, PublicData.getOrgId());

        mFindInstrumentThirdAdapter.setEnableLoadMore(true);


    }

    @Override
    public void initListener() {
        super.initListener();
        mFindInstrumentThirdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.root) {
                    // The lookup sits inside each branch, so taps on other child views never index
                    // the list.
                    FindInstrumentThirdEntity.DataBean dataBean = mFindInstrumentThirdEntities.get(position);

                    Intent intent = new Intent();
                    intent.putExtra("shopId", dataBean.getHomeshopId());
                    intent.setClass(mContext, GoodsShowActivity2.class);
                    startActivity(intent);

                } else if (view.getId() == R.id.tv_go_buy) {
                    FindInstrumentThirdEntity.DataBean dataBean = mFindInstrumentThirdEntities.get(position);

                    Intent intent = new Intent(mContext, AddGoodsToShoppingCarActivity2.class);
                    intent.putExtra("gobuy", true);
                    intent.putExtra("shopId", dataBean.getHomeshopId());
                    startActivity(intent);
                }
            }
        });

        // With nested scrolling off, the outer NestedScrollView scrolls the whole page, which is
        // what lets the bottom check below see the end of the list.
        mRv.setNestedScrollingEnabled(false);
        mNsview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // 判断滚动到底部
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && !isLoading && !noMoreData) {

                    // The bottom is reached only when scrollY equals the exact maximum offset. For
                    // example, with 2400 px of content and an 1800 px viewport, this fires at
                    // scrollY 600. Each callback that lands there requests the next page, unless a
                    // page is still loading or the last page was reached.
                    isLoadMore = true;
                    // Set before the request so another scroll event at the same offset cannot
                    // start a second page.
                    isLoading = true;
                    // Pages start at 0 from initData, so the first bottom reach asks for page 1.
                    page++;
                    mPresenter.getThird(mContext, brandsId, "", page, "");
                }


            }
        });


    }

    @Override
    public void loadData(Object entity) {

        if (!isLoadMore || !(entity instanceof FindInstrumentThirdEntity)) {

            // Banner data is read whenever it arrives, also after paging has started; only the
            // goods of later pages are appended below.
            if (entity instanceof FindInstumentFirstEntity) {
                mFindInstrumentFirstEntities = ((FindInstumentFirstEntity) entity).getData();
                setBanner(mFindInstrumentFirstEntities);
            } else if (entity instanceof FindInstrumentThirdEntity) {
                // The first goods page replaces the list reference with the response list, into
                // which later pages are then appended.
                mFindInstrumentThirdEntities = ((FindInstrumentThirdEntity) entity).getData();
            }


        } else {
            if (entity instanceof FindInstrumentThirdEntity) {
                ArrayList<FindInstrumentThirdEntity.DataBean> data = ((FindInstrumentThirdEntity) entity).getData();
                mFindInstrumentThirdEntities.addAll(data);
            }

        }


        // Runs after banner answers too, handing the unchanged goods list to the adapter again.
        mFindInstrumentThirdAdapter.setNewData(mFindInstrumentThirdEntities);
    }

    @Override
    public void loadNoData(Object entity) {
        // A null entity only disables the adapter's load-more; noMoreData, which stops scroll
        // paging, is set only when a paging goods request comes back empty.
        if (entity == null) {
            mFindInstrumentThirdAdapter.setEnableLoadMore(false);
        } else {
            if (entity instanceof FindInstrumentThirdEntity) {
                if (isLoadMore){
                    noMoreData = true;
                    mFindInstrumentThirdAdapter.setEnableLoadMore(false);
                }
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
        mBanner.setBannerStyle(4);

        mBanner.setIndicatorGravity(6);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5000);

        // With no banner items autoplay is switched back off, overriding the true set just above.
        if (findInstrumentFirstEntities == null || findInstrumentFirstEntities.size() == 0)
            mBanner.isAutoPlay(false);


        // Each banner item reaches the loader as an Object and is cast to the banner bean, whose
        // image path is loaded into the cropped view with default_image for both drawable
        // arguments.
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
                    // banner positions start at 1
                    String mLinkPath = mFindInstrumentFirstEntities.get(position - 1).getLinkPath();

                    // linkPath holds a JSON object whose android key carries either a web address
                    // or a shop id; a missing key or bad JSON throws and lands in the catch.
                    JSONObject jsonObject = new JSONObject(mLinkPath);
                    String android = jsonObject.getString("android");

                    if (android != null && android.contains("http://") || android.contains("https://")) {


                        Intent intent1 = new Intent(mContext, WebActivity.class);
                        intent1.putExtra("linkPath", android);
                        intent1.putExtra("title", "");
                        startActivity(intent1);
                    } else {


                        Intent intent = new Intent(mContext, GoodsShowActivity2.class);
                        intent.putExtra("shopId", android);
                        startActivity(intent);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @OnClick({})
    public void onViewClicked() {
    }

    @OnClick({R.id.iv_message})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_message:
                // The message icon closes the screen, the same as on the detail page.
                finish();
                break;

        }
    }


}
