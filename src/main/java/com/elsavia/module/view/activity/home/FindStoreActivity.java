/*
 * Runs a store-finder screen with a banner, a five-column grid of category icons, and one list
 * that shows either recommended stores or area search results. Tencent location updates fill the
 * coordinates and the province, city and district names until a result from
 * FindStoreFilterActivity takes over. The presenter sends its responses to loadData and
 * loadNoData, which choose the list and the header text by the type of the response. The isCommend
 * flag decides which list item clicks read from. The isLoadMore flag decides whether a response is
 * appended or replaces the list, and whether an empty reply hides the list.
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
import com.elsavia.module.bean.responsebean.FindStoreEntity;
import com.elsavia.module.bean.responsebean.FindStoreRecommendEntity;
import com.elsavia.module.bean.responsebean.HomeToolsBean;
import com.elsavia.module.bean.responsebean.OrderStoredataEntity;
import com.elsavia.module.contract.find.FindStoreContract;
import com.elsavia.module.discover.GlobalSearchActivity;
import com.elsavia.module.discover.HomeToolAdapter;
import com.elsavia.module.model.find.FindStoreModel;
import com.elsavia.module.presenter.find.FindStorePresenter;
import com.elsavia.module.view.adapter.FindFilterStoreAdapter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.dialog.CommonDropDialog;
import com.elsavia.shared.widget.dialog.StoresPayDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the View of FindStoreContract and as its own location listener, so both the presenter
 * and the location manager call back into this same instance on its fields.
 */
public class FindStoreActivity extends BaseOptimizeFrameActivity<FindStorePresenter, FindStoreModel> implements FindStoreContract.View,
        TencentLocationListener {
    private static final String TAG = FindStoreActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_current_city_info)
    TextView mTvCurrentCityInfo;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.cl_selected)
    ConstraintLayout mClSelected;
    ArrayList<FindStoreEntity.DataBean> mFindStoreModels = new ArrayList<>();
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.fl_empty)
    FrameLayout mFlEmpty;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_tools)
    RecyclerView mRvTools;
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
    @BindView(R.id.tv_pay_text)
    TextView mTvPayText;
    @BindView(R.id.lay_pay)
    LinearLayout lay_pay;
    @BindView(R.id.nsview)
    NestedScrollView mNestedScrollView;
    /**
     * Stays 0.0 until a successful fix in onLocationChanged or a filter result in onActivityResult
     * sets it, and a filter result without a lat or lng extra sets it back to 0.
     */
    private double mLat;
    private double mLng;
    private String mCityName = "";
    private String mProvinceName = "";
    private FindFilterStoreAdapter mFindFilterStoreAdapter;
    /**
     * Reset to 0 in initData, and no request in this class reads it.
     */
    private int mPageNum = 0;
    /**
     * Page index for search requests, incremented before each bottom-of-scroll request; a new
     * filter result resets it to 0, so the first scroll afterwards asks for page 1.
     */
    private int mSearchPageNum = 0;
    /**
     * Backs the list in search mode; item clicks index into it when isCommend is false, so it must
     * be the list last given to setNewData.
     */
    private ArrayList<FindStoreEntity.DataBean> mFindFilteStores = new ArrayList<>();
    private TencentLocationManager locationManager;
    private HomeToolAdapter mHomeToolAdapter;
    private ArrayList<HomeToolsBean> mHomeTools = new ArrayList<>();
    /**
     * Backs the list in recommend mode; the adapter is built on it, and a recommend response
     * refills it.
     */
    private ArrayList<FindStoreRecommendEntity.DataBean.ListBean> mFindRecommendStores = new ArrayList<>();
    private ArrayList<String> mBannerUrls = new ArrayList<>();
    /**
     * When true, responses are appended, the loading overlay is skipped, and an empty reply only
     * turns off load-more instead of hiding the list.
     */
    private boolean isLoadMore = false;
    /**
     * Selects recommend mode (true) or search mode (false) for item clicks, paging and header
     * text.
     */
    private boolean isCommend = true;
    private double radius;
    /**
     * Total store count reported by the last recommend response, shown in the header as
     * "当前共有N家门店".
     */
    private int mCount;
    /**
     * Total count minus the stores returned. For example, a count of 30 with 10 listed gives 20,
     * which goes into the pay prompt and the pay dialog.
     */
    private int mUnshownCount;
    private String mDistrictName;
    private String mPrice;
    private StoresPayDialog payDialog;
    private boolean isFirst = true;
    private String mAreaName = "";
    /**
     * Once a filter result arrives this becomes true, and later location fixes no longer overwrite
     * the coordinates or the area names.
     */
    private boolean isFilterChosen = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_store);
        // Binding must follow setContentView, because ButterKnife looks up the views in the layout
        // just inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Location updates start here; the callbacks read the two store lists, which are created
        // with the fields and so are never null.
        initLocation();
        // The adapter starts on the recommend list; later responses switch its data with
        // setNewData.
        mFindFilterStoreAdapter = new FindFilterStoreAdapter<FindStoreRecommendEntity.DataBean.ListBean>(R.layout.item_find_store, this.mFindRecommendStores);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, true, mFindFilterStoreAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // These resets make the first response replace the list contents rather than append to
        // them.
        mPageNum = 0;
        isLoadMore = false;
        isCommend = true;
        LogUtil.d(TAG, "mLat=" + mLat + ",mLng" + "=" + mLng
                + ",mCityName=" + mCityName + ",mProvinceName="
                + mProvinceName);
        mPresenter.getBanner(this);
        // onLocationChanged compares the header against this same placeholder text, so both
        // strings must stay identical.
        mTvCurrentCityInfo.setText("定位中...");
        mHomeToolAdapter = new HomeToolAdapter(R.layout.item_home_tools, mHomeTools);
        RecyclerViewHelper.initRecyclerViewG(this, mRvTools, false, mHomeToolAdapter, 5);
        //初始化图标数据
        initToolsData();
        // initToolsData fills mHomeTools, which is the list this adapter was built on, so the
        // icons appear in the order they were added.
        mHomeToolAdapter.setNewData(mHomeTools);
    }

    @Override
    public void initListener() {
        super.initListener();
        showContent(true);
        // With nested scrolling off, the outer NestedScrollView scrolls the whole page, and its
        // listener below can detect the bottom.
        mRv.setNestedScrollingEnabled(false);
        mRvTools.setNestedScrollingEnabled(false);
        mFindFilterStoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the list chosen by isCommend; if that flag and the list last
                // set on the adapter disagree, the wrong store opens or get throws.
                if (isCommend) {//推荐
                    Intent intent = new Intent(FindStoreActivity.this, StorePreviewActivity.class);
                    intent.putExtra("commercialCode", mFindRecommendStores.get(position).getCommercialCode());
                    intent.putExtra("commercialName", mFindRecommendStores.get(position).getCommName());
                    startActivity(intent);
                } else {//搜索
                    Intent intent = new Intent(FindStoreActivity.this, StorePreviewActivity.class);
                    intent.putExtra("commercialCode", mFindFilteStores.get(position).getCommercialCode());
                    intent.putExtra("commercialName", mFindFilteStores.get(position).getCommName());
                    startActivity(intent);
                }

            }
        });

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when scrollY exactly equals content height minus viewport height. For
                // example, 3000 minus 1800 means it fires at scrollY 1200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    //网络请求下一页
                    if (!isCommend) {
                        Log.e("---mSearchPageNum---", "-----------" + mSearchPageNum);
                        // Incremented before the request, so the page sent is the one after the
                        // last page loaded.
                        mSearchPageNum++;
                        mPresenter.getCurrentCityStore(FindStoreActivity.this, mLat, mLng, mProvinceName, mCityName,mAreaName, mSearchPageNum);
                        // Set after the request is issued, so its response is appended to
                        // mFindFilteStores instead of replacing it.
                        isLoadMore = true;
                        mFindFilterStoreAdapter.setEnableLoadMore(true);
                    }

                }
            }
        });

        //精选图标监听
        mHomeToolAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Branches on the display text of the tapped icon, so any label changed in
                // initToolsData must also be changed here.
                if("美容美体".equals(mHomeTools.get(position).getToolName())){

                }else if("美胸丰胸".equals(mHomeTools.get(position).getToolName())){

                }else if("皮肤管理".equals(mHomeTools.get(position).getToolName())){

                }else if("美甲美睫".equals(mHomeTools.get(position).getToolName())){

                }else if("医学美容".equals(mHomeTools.get(position).getToolName())){

                }else if("瘦身纤体".equals(mHomeTools.get(position).getToolName())){

                }else if("美容SPA".equals(mHomeTools.get(position).getToolName())){

                }else if("美发造型".equals(mHomeTools.get(position).getToolName())){

                }else if("产后塑形".equals(mHomeTools.get(position).getToolName())){

                }else if("整形脱毛".equals(mHomeTools.get(position).getToolName())){
                    ToastUtil.success("整形脱毛");
                }
            }
        });

    }

    public void initLocation() {
        TencentLocationRequest request = TencentLocationRequest.create();
        // Cached fixes are allowed, and the 5000 ms interval repeats callbacks about every five
        // seconds until onDestroy removes them.
        request.setAllowCache(true);
        request.setRequestLevel(4);
        request.setInterval(5000);
        locationManager = TencentLocationManager.getInstance(this);
        // A return value of 0 means registration succeeded; either outcome is only logged, and a
        // failure leaves the header on its placeholder.
        int error = locationManager.requestLocationUpdates(request, this);
        if (error == 0) {
            LogUtil.d(TAG, "注册成功");
        } else {
            LogUtil.d(TAG, "注册失败");
        }
    }

    @Override
    public void loadData(Object entity) {
        Log.e("mPageNum", "------mPageNum------" + mPageNum);
        Log.e("mSearchPageNum", "-------mSearchPageNum-----" + mSearchPageNum);
        // Dispatch depends only on the runtime type of the response: banner, search result, or
        // recommendation. OrderStoredataEntity responses are ignored.
        if (entity instanceof BannerEntity) {
            mBannerUrls.clear();
            List<BannerEntity.DataBean> data = ((BannerEntity) entity).getData();
            for (int i = 0; i < data.size(); i++) {
                // Inserting at index i right after clear() places the URLs in the same order as
                // the response data.
                mBannerUrls.add(i, data.get(i).getImgPath());
            }
            setBanner(mBannerUrls);
        }else if(!(entity instanceof OrderStoredataEntity)){
            if (entity instanceof FindStoreEntity) {//搜索
                //获得结果
                showContent(true);
                // The cast assumes getData returns an ArrayList; any other List type would throw
                // ClassCastException here.
                ArrayList<FindStoreEntity.DataBean> dataBeans = (ArrayList<FindStoreEntity.DataBean>) ((FindStoreEntity) entity).getData();
                if (isLoadMore) {//分页
                    mFindFilteStores.addAll(dataBeans);
                } else {//重新加载
                    mFindFilteStores.clear();
                    mFindFilteStores.addAll(dataBeans);
                }
                // Header falls back to the province when there is no city; search results show no
                // store count.
                if (TextUtils.isEmpty(mCityName)) {
                    mTvCurrentCityInfo.setText(CommonUtils.setEmptyStr(mProvinceName));
                } else {
                    if(TextUtils.isEmpty(mAreaName)){
                        mTvCurrentCityInfo.setText(CommonUtils.setEmptyStr(mCityName));
                    }else{
                        mTvCurrentCityInfo.setText(CommonUtils.setEmptyStr(mCityName));
                    }
                }
                mFindFilterStoreAdapter.setNewData(mFindFilteStores);
            } else if (entity instanceof FindStoreRecommendEntity) {//推荐
                showContent(true);
                mCount = ((FindStoreRecommendEntity) entity).getData().getCount();
                // Formats the price to two decimals, for example 9.5 becomes "9.50"; the result is
                // passed unchanged to StoresPayDialog.
                mPrice = String.format("%.2f", ((FindStoreRecommendEntity) entity).getData().getPrice());
                List<FindStoreRecommendEntity.DataBean.ListBean> mListBean = ((FindStoreRecommendEntity) entity).getData().getList();
                // A negative value results if the response lists more stores than its count.
                mUnshownCount = mCount - mListBean.size();
                // Builds the prompt from province, city and hidden count, for example
                // "广东省广州市地区还有20家未展示，支付查看全部店铺".
                mTvPayText.setText(CommonUtils.setEmptyStr(mProvinceName)+CommonUtils.setEmptyStr(mCityName)+"地区还有"+mUnshownCount+"家未展示，支付查看全部店铺");
                if (isLoadMore) {
                    mFindRecommendStores.addAll(mListBean);
                } else {
                    mFindRecommendStores.clear();
                    mFindRecommendStores.addAll(mListBean);
                }
                if (TextUtils.isEmpty(mCityName)) {
                    mTvCurrentCityInfo.setText(CommonUtils.setEmptyStr(mProvinceName) + "（当前共有" + mCount + "家门店）");
                } else {
                    if(TextUtils.isEmpty(mAreaName)){
                        mTvCurrentCityInfo.setText(CommonUtils.setEmptyStr(mCityName) + "（当前共有" + mCount + "家门店）");
                    }else{
                        mTvCurrentCityInfo.setText(CommonUtils.setEmptyStr(mCityName) + "（当前共有" + mCount + "家门店）");
                    }
                }

                // Switches the adapter back to the recommend list, matching isCommend for item
                // clicks.
                mFindFilterStoreAdapter.setNewData(mFindRecommendStores);
            }
        }


    }

    @Override
    public void loadNoData() {
        // Only search mode resets the header here; in recommend mode the last header text stays.
        if (!isCommend) {
            if (TextUtils.isEmpty(mCityName)) {
                mTvCurrentCityInfo.setText(CommonUtils.setEmptyStr(mProvinceName));
            } else {
                if(TextUtils.isEmpty(mAreaName)){
                    mTvCurrentCityInfo.setText(CommonUtils.setEmptyStr(mCityName));
                }else{
                    mTvCurrentCityInfo.setText(CommonUtils.setEmptyStr(mCityName));
                }
            }
        }
        // An empty page during paging keeps the current rows and stops load-more, while an empty
        // first query shows the empty frame instead of the list.
        if (isLoadMore) {
            mFindFilterStoreAdapter.setEnableLoadMore(false);
        } else {
            showContent(false);
        }
    }

    private void showContent(boolean isHasData) {
        if (isHasData) {
            mFlEmpty.setVisibility(View.GONE);
            mRv.setVisibility(View.VISIBLE);
        } else {
            mFlEmpty.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        }
    }

    private void setBanner(ArrayList<String> images) {
        //设置banner样式
        mBanner.setBannerStyle(4);
        //设置相应位置
        mBanner.setIndicatorGravity(6);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5000);
        // With no URLs, the banner is set from mBannerUrls and autoplay is turned off.
        if (images == null || images.size() == 0) {
            MyLog.w(TAG, "banner数据为空或者没有拿到，设置默认图");
            images = mBannerUrls;
            mBanner.isAutoPlay(false);
        }

        // The loader runs for each banner page; it center-crops the image and uses default_image
        // as both the placeholder and the error image.
        mBanner.setImages(images, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView view, Object url) {
                System.out.println("加载中");
                LogUtil.i("imgPath", "imgPath:" + url);

                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.loadImageViewLodingDontAnimate(MyApplication.getInstance(), (String) url, view,
                        R.drawable.default_image,
                        R.drawable.default_image);
                System.out.println("加载完");
            }
        });
    }

    @OnClick({R.id.banner, R.id.iv_back, R.id.iv_search, R.id.cl_selected,R.id.stores_left1,R.id.stores_left2,R.id.stores_right1,R.id.stores_right2,R.id.stores_right3,R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.banner:
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                Intent goGlobalSearchActivity = new Intent(this, GlobalSearchActivity.class);
                startActivity(goGlobalSearchActivity);
                break;
            // Sends the current area to the filter screen; request code 19 is the one
            // onActivityResult checks for.
            case R.id.cl_selected://条件筛选结果回调
                Intent intent = new Intent(this, FindStoreFilterActivity.class);
                intent.putExtra("province", mProvinceName);
                intent.putExtra("city", mCityName);
                intent.putExtra("area",mAreaName);
                startActivityForResult(intent, 19);
                break;
            case R.id.tv_pay:
                // The dialog gets the formatted price and the hidden count from the last recommend
                // response; position 2 closes it.
                payDialog = new StoresPayDialog(FindStoreActivity.this, mPrice, mUnshownCount+"", new CommonDropDialog.ClickPosition() {
                    @Override
                    public void position(int position) {
                        if (position == 1) {

                        } else if (position == 2) {
                            payDialog.dismiss();
                        }

                    }
                });
                // Guards against showing the same dialog twice.
                if (!payDialog.isShowing()) {
                    payDialog.show();
                }
                break;
            // These two store tiles only show a toast with a store name.
            case R.id.stores_left1:
                ToastUtil.success("韵后医学美容");
                break;
            case R.id.stores_right3:
                ToastUtil.success("纤纤玉指");
                break;
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // A value of 0 is success; every other code takes the failure branch and leaves the fields
        // unchanged.
        if (error == 0) {
            LogUtil.d(TAG, "定位成功");
            // A chosen filter keeps priority, so only the logging and header update run for later
            // fixes.
            if (!isFilterChosen) {
                mLat = tencentLocation.getLatitude();
                mLng = tencentLocation.getLongitude();
                mCityName = tencentLocation.getCity();
                mProvinceName = tencentLocation.getProvince();
                mAreaName = tencentLocation.getDistrict();
            }
            LogUtil.d(TAG, "mLat=" + mLat + ",mLng" + "=" + mLng
                    + ",mCityName=" + mCityName + ",mProvinceName="
                    + mProvinceName);
            // Header rules: with only search results, show the plain name; with only
            // recommendations, show the name plus mCount; with both, leave the header unchanged;
            // with neither, show the city name alone.
            if ((mFindFilteStores != null && mFindFilteStores.size() != 0) || (mFindRecommendStores != null && mFindRecommendStores.size() != 0)) {
                if (mFindFilteStores.size() > 0 || mFindRecommendStores.size() > 0) {

                    if (mFindFilteStores != null && mFindFilteStores.size() != 0) {
                        if (mFindRecommendStores == null || mFindRecommendStores.size() == 0) {
                            if (TextUtils.isEmpty(mCityName)) {
                                mTvCurrentCityInfo.setText(CommonUtils.setEmptyStr(mProvinceName));
                            } else {
                                if(TextUtils.isEmpty(mAreaName)){
                                    mTvCurrentCityInfo.setText(CommonUtils.setEmptyStr(mCityName));
                                }else{
                                    mTvCurrentCityInfo.setText(CommonUtils.setEmptyStr(mCityName));
                                }
                            }
                        }
                    } else {
                        if (TextUtils.isEmpty(mCityName)) {
                            mTvCurrentCityInfo.setText(CommonUtils.setEmptyStr(mProvinceName) + "（当前共有" + mCount + "家门店）");
                        } else {
                            if(TextUtils.isEmpty(mAreaName)){
                                mTvCurrentCityInfo.setText(CommonUtils.setEmptyStr(mCityName) + "（当前共有" + mCount + "家门店）");
                            }else{
                                mTvCurrentCityInfo.setText(CommonUtils.setEmptyStr(mCityName) + "（当前共有" + mCount + "家门店）");
                            }
                        }
                    }
                }
            } else {
                mTvCurrentCityInfo.setText(CommonUtils.setEmptyStr(mCityName));
            }

            // isFirst is cleared at the first fix that replaces the placeholder while the screen
            // is in recommend mode.
            if (!"定位中...".equals(mTvCurrentCityInfo.getText().toString())) {
                if (isCommend && isFirst) {
                    isFirst = false;
                }

            }
        } else {
            LogUtil.d(TAG, "定位失败");
            // Codes 1, 2, 4 and 404 each log their own cause; any other nonzero code logs only the
            // generic failure line.
            if (1 == error) {
                LogUtil.d(TAG, "网络问题引起的定位失败");
            } else if (2 == error) {
                LogUtil.d(TAG, "GPS, Wi-Fi 或基站错误引起的定位失败：\n" +
                        "1、用户的手机确实采集不到定位凭据，比如偏远地区比如地下车库电梯内等;\n" +
                        "2、开关跟权限问题，比如用户关闭了位置信息，关闭了Wi-Fi，未授予app定位权限等");
            } else if (4 == error) {
                LogUtil.d(TAG, "无法将WGS84坐标转换成GCJ-02坐标时的定位失败");
            } else if (404 == error) {
                LogUtil.d(TAG, "未知原因引起的定位失败");
            }
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    @Override
    public void onRequestStart(String msg) {
        // While paging, the loading overlay is skipped so the rows already shown stay visible.
        if (isLoadMore)
            return;
        stateView.showLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the dialog before the activity is gone keeps its window from outliving the
        // activity.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        payDialog = null;
        if (locationManager != null) {
            // Stops the periodic location callbacks, which would otherwise keep reaching this
            // destroyed activity.
            locationManager.removeUpdates(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the filter screen started with code 19 is handled; data is
        // read without a null check.
        if (requestCode == 19 && resultCode == RESULT_OK) {
            //收回来的筛选结果
            //重置
            mProvinceName = "";
            mCityName = "";
            mAreaName = "";
            //结果
            mProvinceName = CommonUtils.setEmptyStr(data.getStringExtra("province"));
            mCityName = CommonUtils.setEmptyStr(data.getStringExtra("city"));
            mAreaName = CommonUtils.setEmptyStr(data.getStringExtra("area"));
            mLat = data.getDoubleExtra("lat", 0);
            mLng = data.getDoubleExtra("lng", 0);
            // Shows only the city, without a count, until the next response rewrites the header.
            mTvCurrentCityInfo.setText(mCityName);
            mSearchPageNum = 0;
            // Blocks later location fixes from overwriting the area and coordinates that were just
            // chosen.
            isFilterChosen = true;
        }
    }

    /**
     * 初始化图标和标题数据
     */
    private void initToolsData() {
        // Ten entries across five grid columns make two rows, in this order.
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

    private void commitData(){
        // Sends fixed province, city and code values; the OrderStoredataEntity it returns is
        // skipped by loadData.
        mPresenter.getOrderStoredata("广东省","广州市","181129-736611292355416971");
    }

}
