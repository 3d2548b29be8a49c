/*
 * Shows a store list for the province and city passed in the starting Intent, together with a
 * banner carousel and a fixed grid of ten service categories, all inside one NestedScrollView. The
 * presenter sends banner and store responses to loadData and sends empty pages to loadNoData. The
 * fields mPageNum, isLoading, isLoadMore and isNoMoreData connect those callbacks to the scroll
 * listener that asks for further pages. Tapping a store row opens StorePreviewActivity. The header
 * buttons open search or close the screen, and onRequestStart and onRequestEnd control the loading
 * overlay and the in-flight flag.
 */
package com.elsavia.module.view.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.responsebean.BannerEntity;
import com.elsavia.module.bean.responsebean.FindStoreEntity2;
import com.elsavia.module.bean.responsebean.HomeToolsBean;
import com.elsavia.module.contract.find.FindStoreContract;
import com.elsavia.module.discover.GlobalSearchActivity;
import com.elsavia.module.discover.HomeToolAdapter;
import com.elsavia.module.model.find.FindStoreModel;
import com.elsavia.module.presenter.find.FindStorePresenter;
import com.elsavia.module.view.adapter.FindStoreAdapter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页门店列表
 */
public class FindStoreActivity2 extends BaseOptimizeFrameActivity<FindStorePresenter, FindStoreModel> implements FindStoreContract.View
{

    private static final String TAG = FindStoreActivity2.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.nsview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_current_city_info)
    TextView mTvCurrentCityInfo;
    @BindView(R.id.stores_left1)
    ImageView mStores_left1;
    @BindView(R.id.stores_left2)
    ImageView mStores_left2;
    @BindView(R.id.stores_right1)
    ImageView mStores_right1;
    @BindView(R.id.stores_right2)
    ImageView mStores_right2;
    @BindView(R.id.stores_right3)
    ImageView mStores_right3;
    @BindView(R.id.lay_pay)
    LinearLayout lay_pay;
    @BindView(R.id.tv_pay_text)
    TextView mTvPayText;
    @BindView(R.id.rv_tools)
    RecyclerView mRvTools;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.fl_empty)
    FrameLayout mFlEmpty;
    @BindView(R.id.cl_selected)
    ConstraintLayout mClSelected;
    /**
     * Built on mFindStores itself, so the positions that click callbacks report index straight
     * into mFindStores.
     */
    private FindStoreAdapter mAdapter;
    ArrayList<FindStoreEntity2.DataBean> mFindStores = new ArrayList<>();
    /**
     * Page index sent with every store request. initData sets it to 0, and each bottom reach adds
     * one; nothing else lowers it.
     */
    private int mPageNum = 0;
    private double radius;
    private ArrayList<HomeToolsBean> mHomeTools = new ArrayList<>();
    private HomeToolAdapter mHomeToolAdapter;
    private String mProvinceName;
    private String mCityName;
    private ArrayList<String> mBannerUrls = new ArrayList<>();
    /**
     * Turns true on the first bottom reach and stays true until initData runs again. While true,
     * loadData appends, onRequestStart skips the overlay, and loadNoData reads an empty page as
     * the end of the data.
     */
    private boolean isLoadMore = false;
    /**
     * Blocks a second page request while one is still in flight; onRequestEnd clears it.
     */
    private boolean isLoading = false;
    /**
     * Set by loadNoData during a load-more; once true, the scroll listener stops asking for pages.
     */
    private boolean isNoMoreData = false;
    /**
     * Count shown in the header text; initData replaces this default with the "Count" extra.
     */
    private String mCount = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_store2);
        ButterKnife.bind(this);
    }

    @Override
    public void initView()
    {
        super.initView();
        // initListener attaches listeners to mAdapter, so this adapter must exist before that
        // runs.
        mAdapter = new FindStoreAdapter(R.layout.item_find_store, mFindStores);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, true, mAdapter);
    }

    @Override
    public void initData()
    {
        super.initData();
        // The province and city read here go unchanged into every page request, and the city also
        // drives the header text.
        mProvinceName = getIntent().getStringExtra("ProvinceName");
        mCityName = getIntent().getStringExtra("CityName");
        mCount = getIntent().getStringExtra("Count");
        // Resets paging so the first request asks for page 0 and its response replaces the list
        // instead of appending to it.
        mPageNum = 0;
        isLoadMore = false;
        // The banner result comes back through loadData as a BannerEntity.
        mPresenter.getBanner(this);
        mHomeToolAdapter = new HomeToolAdapter(R.layout.item_home_tools, mHomeTools);
        RecyclerViewHelper.initRecyclerViewG(this, mRvTools, false, mHomeToolAdapter, 5);
        // The tools are filled before setNewData so the grid shows all ten entries at once.
        initToolsData();
        mHomeToolAdapter.setNewData(mHomeTools);


        // First page request; further pages come only from the scroll listener.
        mPresenter.getCurrentCommendStore(PublicData.getUserId(), mProvinceName, mCityName, mPageNum);
    }

    @Override
    public void initListener()
    {
        super.initListener();

        // The list starts out visible, and the empty frame appears only if loadNoData arrives for
        // the first page.
        showContent(true);
        // With nested scrolling off on both lists, the outer NestedScrollView does all the
        // scrolling, and the bottom detection below depends on that.
        mRv.setNestedScrollingEnabled(false);
        mRvTools.setNestedScrollingEnabled(false);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Because the adapter shares mFindStores, the row position picks the tapped store
                // directly.
                FindStoreEntity2.DataBean mDataBean = mFindStores.get(position);

                Intent intent = new Intent(FindStoreActivity2.this, StorePreviewActivity.class);
                // The whole bean and its commercial code are passed as separate extras.
                intent.putExtra("Entity", mDataBean);
                intent.putExtra("commercialCode", mDataBean.getCommercialCode());
                startActivity(intent);
            }
        });

        // 滑动到底部时加载下一页
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener()
        {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
            {
                // Fires only when the scroll position hits the exact bottom. For example, with a
                // 3000 px child and a 1800 px viewport it fires at scrollY 1200. The page number
                // goes up before the request, and a return to the bottom asks for the next page
                // unless a page is still loading or the last page was reached.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && !isLoading && !isNoMoreData)
                {
                    isLoading = true;
                    mPageNum++;
                    mPresenter.getCurrentCommendStore(PublicData.getUserId(), mProvinceName, mCityName, mPageNum);
                    // From this point on, every store response is appended rather than replacing
                    // the list.
                    isLoadMore = true;
                    mAdapter.setEnableLoadMore(true);

                }
            }
        });

        mHomeToolAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Matches by tool name rather than by position; of the ten names, only the last
                // one reacts, with a toast.
                if ("美容美体".equals(mHomeTools.get(position).getToolName()))
                {

                } else if ("美胸丰胸".equals(mHomeTools.get(position).getToolName()))
                {

                } else if ("皮肤管理".equals(mHomeTools.get(position).getToolName()))
                {

                } else if ("美甲美睫".equals(mHomeTools.get(position).getToolName()))
                {

                } else if ("医学美容".equals(mHomeTools.get(position).getToolName()))
                {

                } else if ("瘦身纤体".equals(mHomeTools.get(position).getToolName()))
                {

                } else if ("美容SPA".equals(mHomeTools.get(position).getToolName()))
                {

                } else if ("美发造型".equals(mHomeTools.get(position).getToolName()))
                {

                } else if ("产后塑形".equals(mHomeTools.get(position).getToolName()))
                {

                } else if ("整形脱毛".equals(mHomeTools.get(position).getToolName()))
                {
                    ToastUtil.success("整形脱毛");

                }

            }
        });

    }


    @Override
    public void loadData(Object entity)
    {
        // Logs the current page number at error level for every response, banner responses
        // included.
        Log.e("mPageNum", "------mPageNum------" + mPageNum);

        if (entity instanceof BannerEntity)
        {
            // Cleared first, so inserting at index i simply appends: three entries end up as img0,
            // img1, img2 in server order.
            mBannerUrls.clear();
            List<BannerEntity.DataBean> data = ((BannerEntity) entity).getData();

            for (int i = 0; i < data.size(); i++)
            {
                mBannerUrls.add(i, data.get(i).getImgPath());
            }

            setBanner(mBannerUrls);

        } else if (entity instanceof FindStoreEntity2)
        {
            List<FindStoreEntity2.DataBean> mListBean = ((FindStoreEntity2) entity).getData();

            showContent(true);

            // For example, page 0 returns 10 stores and the list holds 10; a bottom reach loads
            // page 1 with 10 more and the list holds 20.
            if (isLoadMore)
            {
                mFindStores.addAll(mListBean);
            } else
            {
                mFindStores.clear();
                mFindStores.addAll(mListBean);
            }

            // The header changes only when a city is set. The count comes from the Intent rather
            // than the response, so it stays the same as pages load.
            if (!TextUtils.isEmpty(mCityName))
            {
                mTvCurrentCityInfo.setText(CommonUtils.setEmptyStr(mCityName) + "（当前共有" + mCount + "家门店）");
            }

            // Passing back the same list the adapter already holds refreshes it with the merged
            // contents.
            mAdapter.setNewData(mFindStores);
        }
    }

    @Override
    public void loadNoData()
    {
        // An empty page after a load-more ends paging: adapter load-more is disabled and
        // isNoMoreData stops the scroll listener. An empty first page shows the empty frame
        // instead.
        if (isLoadMore)
        {
            mAdapter.setEnableLoadMore(false);
            isNoMoreData = true;
        } else
        {
            showContent(false);
        }
    }


    /**
     * Switches between the list and the empty frame so that exactly one of the two is visible.
     */
    private void showContent(boolean isHasData)
    {
        if (isHasData)
        {
            mFlEmpty.setVisibility(View.GONE);
            mRv.setVisibility(View.VISIBLE);
        } else
        {
            mFlEmpty.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        }
    }

    //设置轮播图
    private void setBanner(ArrayList<String> images)
    {
        mBanner.setBannerStyle(4);
        mBanner.setIndicatorGravity(6);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5000);
        // On a null or empty list, autoplay is switched off again after being switched on above,
        // and mBannerUrls is passed in its place.
        if (images == null || images.size() == 0)
        {
            MyLog.w(TAG, "banner数据为空或者没有拿到，设置默认图");
            images = mBannerUrls;
            mBanner.isAutoPlay(false);
        }
        mBanner.setImages(images, new Banner.OnLoadImageListener()
        {
            @Override
            public void OnLoadImage(ImageView view, Object url)
            {
                System.out.println("加载中");
                LogUtil.i("imgPath", "imgPath:" + url);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // Each URL is cast to String, and default_image serves as both the placeholder and
                // the error image.
                GlideUtil.loadImageViewLodingDontAnimate(MyApplication.getInstance(), (String) url, view, R.drawable.default_image, R.drawable.default_image);

                System.out.println("加载完");
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.banner, R.id.stores_left1, R.id.stores_left2, R.id.stores_right1, R.id.stores_right2, R.id.stores_right3, R.id.cl_selected, R.id.tv_pay})
    public void onViewClicked(View view)
    {
        // Of the ids bound above, back, search and the two store images that show toasts are the
        // ones that act.
        switch (view.getId())
        {
            case R.id.banner:
                break;
            case R.id.stores_left1:
                ToastUtil.success("示例门店甲");

                break;
            case R.id.stores_left2:

                break;
            case R.id.stores_right1:

                break;
            case R.id.stores_right2:

                break;
            case R.id.stores_right3:

                ToastUtil.success("示例门店乙");
                break;
            case R.id.cl_selected:
                break;
            case R.id.tv_pay:
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                Intent goGlobalSearchActivity = new Intent(this, GlobalSearchActivity.class);
                startActivity(goGlobalSearchActivity);

                break;
        }
    }

    @Override
    public void onRequestStart(String apiUrl)
    {
        // During a load-more the overlay is skipped, so the list stays on screen while the next
        // page loads; other requests show the stateView loading state.
        if (isLoadMore)
        {
            return;
        }

        stateView.showLoading();
    }

    @Override
    public void onRequestEnd()
    {
        super.onRequestEnd();
        // Every request ends here, an error too, so the next bottom reach may ask again.
        isLoading = false;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Appends ten entries without clearing, so each further call adds ten more. The order here is
     * the grid order, while the click handler matches entries by name.
     */
    private void initToolsData()
    {
        // 10个工具
        mHomeTools.add(new HomeToolsBean("美容美体", R.mipmap.stores_beauty));
        mHomeTools.add(new HomeToolsBean("美胸丰胸", R.mipmap.stores_chest));
        mHomeTools.add(new HomeToolsBean("皮肤管理", R.mipmap.stores_skin));
        mHomeTools.add(new HomeToolsBean("美甲美睫", R.mipmap.stores_nails));
        mHomeTools.add(new HomeToolsBean("医学美容", R.mipmap.stores_medical_beauty));
        mHomeTools.add(new HomeToolsBean("瘦身纤体", R.mipmap.stores_thin_body));
        mHomeTools.add(new HomeToolsBean("美容SPA", R.mipmap.stores_spa));
        mHomeTools.add(new HomeToolsBean("美发造型", R.mipmap.stores_hair));
        mHomeTools.add(new HomeToolsBean("产后塑形", R.mipmap.stores_postpartum));
        mHomeTools.add(new HomeToolsBean("整形脱毛", R.mipmap.stores_plastic));

    }
}
