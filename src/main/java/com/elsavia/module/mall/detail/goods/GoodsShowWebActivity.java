/*
 * Shows one product's detail page: price, stock, specs, seller, banner images, an HTML description
 * and the two newest reviews. initView takes the product id from the launching URI's shopId query
 * parameter, or else from the shopId extra. If a list item was passed as entity2, bindIntentItem
 * fills a preview at once, and initData asks the presenter for the full product. The presenter's
 * answers arrive in loadData, which dispatches on their type. A GoodsSelectSingleEntity sets
 * mEntity and runs bindDetailResponse, which also builds mModelData, the default spec that the buy
 * and cart clicks read later. A broadcast with action android.GoodsShowWebActivity closes the
 * page.
 */
package com.elsavia.module.mall.detail.goods;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.MallDetailHelperEntity;
import com.elsavia.module.bean.ModelData;
import com.elsavia.module.bean.SelectevauateEntity;
import com.elsavia.module.bean.normalbean.ShoppingCarGoods;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.GoodsSelectSingleEntity;
import com.elsavia.module.bean.responsebean.HomeEverydayBean;
import com.elsavia.module.bean.responsebean.StandardParamEntity;
import com.elsavia.module.bean.selectshopevauate;
import com.elsavia.module.contract.mine.AddressContract;
import com.elsavia.module.mall.comments.AllCommentsActivity;
import com.elsavia.module.model.mine.AddressModel;
import com.elsavia.module.presenter.mine.AddressPresenter;
import com.elsavia.module.view.activity.AddGoodsToShoppingCarActivity2;
import com.elsavia.module.view.activity.AddGoodsToShoppingCarWebActivity;
import com.elsavia.module.view.activity.home.ConversationB2CActivity;
import com.elsavia.module.view.activity.home.FindPrefectureActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ShareSelectorDialog;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.NoScrollWebView;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GoodsShowWebActivity extends BaseFrameActivity<AddressPresenter, AddressModel> implements AddressContract.View {
    private static final String TAG = GoodsShowWebActivity.class.getSimpleName();
    @BindView(R.id.tl)
    TabLayout tabLayout;
    @BindView(R.id.wv)
    NoScrollWebView wv;
    @BindView(R.id.tv_shap_count)
    TextView tv_shap_count;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    private Banner banner;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_isshow)
    TextView tv_isshow;
    @BindView(R.id.sl_view)
    ScrollView sl_view;
    /**
     * Full product from the presenter. It stays null until the GoodsSelectSingleEntity response is
     * handled, so each click case that reads it checks for null first.
     */
    private GoodsSelectSingleEntity.DataBean mEntity;
    /**
     * Spec the buy and cart buttons act on. bindDetailResponse sets it to the first spec with a
     * minimum order of 1, and onActivityResult replaces it with the spec returned for request 100
     * and result 101.
     */
    private ModelData mModelData;
    private List<String> list = new ArrayList<>();
    @BindView(R.id.iv_shap_icon)
    ImageView iv_shap_icon;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.iv_line)
    ImageView iv_line;
    @BindView(R.id.ll_model)
    LinearLayout ll_model;

    @BindView(R.id.ll_com)
    LinearLayout ll_com;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_person_name)
    TextView tv_person_name;
    @BindView(R.id.iv_person)
    ImageView iv_person;
    @BindView(R.id.iv_person_1)
    ImageView iv_person1;
    @BindView(R.id.tv_person_name_1)
    TextView tv_person_name_1;
    @BindView(R.id.tv_time_1)
    TextView tv_time_1;
    @BindView(R.id.tv_desc_1)
    TextView tv_desc_1;
    @BindView(R.id.rl_com)
    RelativeLayout rl_com;
    @BindView(R.id.rl_com_1)
    RelativeLayout rl_com_1;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.tv_num_1)
    TextView tv_num_1;
    @BindView(R.id.tv_num_2)
    TextView tv_num_2;
    @BindView(R.id.tv_num_3)
    TextView tv_num_3;
    /**
     * Lists the parsed spec parameters held in listModel inside rv.
     */
    private ModelAdapter adapter;
    /**
     * Product id from the URI query or the shopId extra. It is sent to the presenter in initView
     * and initData and forwarded to both cart screens.
     */
    private String shopId;
    /**
     * Banner image URLs. bindIntentItem appends to it, and bindDetailResponse clears it first so
     * the server's images replace the preview's.
     */
    private ArrayList<String> mImages = new ArrayList<>();
    /**
     * Read from the close extra, default false; when true, tapping tv_shap_look closes this page
     * instead of opening the brand page.
     */
    private boolean close = false;
    @BindView(R.id.tv_top_line)
    TextView tv_top_line;
    /**
     * Serialized list item passed as entity2; when present, its fields are shown before the
     * network response arrives.
     */
    private HomeEverydayBean.DataBean.DataArrayBean helperEntity2;
    private MallDetailHelperEntity helperEntity1;
    @BindView(R.id.tv_select_model)
    TextView tv_select_model;
    @BindView(R.id.tv_upgrade)
    TextView tv_upgrade;

    @BindView(R.id.ll_akbi)
    LinearLayout ll_akbi;

    @BindView(R.id.tv_level_text)
    TextView tv_level_text;
    @BindView(R.id.tv_level_text_remark)
    TextView tv_level_text_remark;
    @BindView(R.id.tv_original_money)
    TextView tv_original_money;

    @BindView(R.id.tv_member_price)
    TextView tv_member_price;

    @BindView(R.id.rl_price_level)
    RelativeLayout rl_price_level;
    @BindView(R.id.tv_akbi)
    TextView tv_akbi;

    @BindView(R.id.product_buyNow)
    TextView product_buyNow;
    @BindView(R.id.product_addCart)
    TextView mProductAddCart;
    @BindView(R.id.tv_repertoryCount)
    TextView tv_repertoryCount;
    /**
     * loadNoData shows the failure toasts only while this is true, and resets it afterwards so
     * they appear once.
     */
    private boolean isAdd = false;
    /**
     * Serialized to JSON and stored through PublicData when a BaseSimpleEntity response arrives.
     */
    private ArrayList<ShoppingCarGoods> mShoppingCarGoods = new ArrayList<ShoppingCarGoods>();
    private int fatherIndex = -1;
    private int childrenIndex = -1;
    /**
     * Spec parameters parsed from the product's standardParam JSON; the same list backs the
     * adapter.
     */
    private List<StandardParamEntity> listModel = new ArrayList<>();
    private Context mContext;
    /**
     * Which of the two section tabs is active: 0 for tv_introduce, 1 for tv_model. It starts at
     * the int default 0, so a first tap on tv_introduce returns without changing anything.
     */
    private int go;
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired, or the
     * receiver leaks or the unregister throws.
     */
    private Myreceiver recevier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goodsshowactivity_layout2);
        // Binding has to follow setContentView, because the @BindView ids are looked up in that
        // layout.
        ButterKnife.bind(this);
        // The receiver is registered before the page is shown, so a closing broadcast is honoured
        // from the start.
        initBroadcastReceiver();
        mContext = this;
    }

    @OnClick({R.id.tv_model, R.id.tv_introduce, R.id.tv_shap_look, R.id.tv_right_img, R.id.tv_right_1, R.id.product_buyNow, R.id.ll_contact, R.id.ll_shop,
            R.id.ll_com, R.id.product_addCart, R.id.tv_select_model, R.id.tv_upgrade})
    public void isClick(View v) {
        // One handler serves every id listed in @OnClick, chosen by view id; an id without a case
        // does nothing.
        switch (v.getId()) {
            // Shows a "coming soon" toast only.
            case R.id.tv_upgrade:
                ToastUtil.success("敬请期待");
                break;
            case R.id.tv_right_img:
                // Sharing needs the loaded product; before the response arrives, the tap does
                // nothing.
                if (mEntity != null) {
                    String path = "https://www.shop-mall.example/shop/index.html?id=" + mEntity.getHomeshopId();
                    LogUtil.d(TAG, "shopId=" + mEntity.getHomeshopId());
                    String title = mEntity.getShopName();
                    String content = mEntity.getRemary();
                    String imgUrl = mEntity.getUrl();
                    new ShareSelectorDialog(GoodsShowWebActivity.this, path, title, content, imgUrl).show();
                }
                break;
            case R.id.ll_contact:
                // Logs in to the JMessage chat service as the current user and opens the
                // conversation only from the callback, after a login result code of 0. Any other
                // code shows an error toast and stops.
                JMessageClient.login(PublicData.getUserId(), "CHAT_PASSWORD_PLACEHOLDER", new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        // The conditional binds tighter than the concatenation, so on success only
                        // the label is logged; the server text s is appended only on failure.
                        LogUtil.d(TAG, i == 0 ? "正常信息:" : "异常信息:" + s);
                        LogUtil.d(TAG, "userId=" + PublicData.getUserId());
                        if (i != 0) {
                            ToastUtil.error("登录失败");
                            return;
                        }
                        Intent intent = new Intent(GoodsShowWebActivity.this, ConversationB2CActivity.class);
                        // Without a loaded product the login still happens, but no conversation
                        // opens.
                        if (mEntity != null) {
                            intent.putExtra("targetUserId", mEntity.getCommercialCode());
                            intent.putExtra("companyIcon", mEntity.getCommIcon());
                            startActivity(intent);
                            LogUtil.d(TAG, "--getCompanyIcon=" + mEntity.getCommIcon());
                            LogUtil.d(TAG, "--targetUserId=" + mEntity.getCommercialCode());
                        }
                    }
                });
                break;
            case R.id.ll_shop:
                finish();
                break;
            case R.id.ll_com:
                if (mEntity != null) {
                    // data1 is the review-label summary from loadData; it is still null if that
                    // response has not arrived.
                    AllCommentsActivity.start(GoodsShowWebActivity.this, mEntity.getHomeshopId(), mEntity.getCommercialCode(), mEntity.getCommercialName(), data1);
                }
                break;
            case R.id.tv_shap_look:
                // When close is set, this page was opened from somewhere that should be returned
                // to, so it just finishes.
                if (close) {
                    finish();
                } else if (mEntity != null) {
                    Intent it = new Intent(this, FindPrefectureActivity.class);
                    it.putExtra("BrandsId", mEntity.getBrandsId());
                    startActivity(it);
                }
                break;
            case R.id.tv_introduce:
                // The guard makes a repeated tap a no-op. Otherwise the description WebView is
                // shown, the spec list hidden, and the page scrolled to the section header.
                if (go == 0) {
                    return;
                }
                go = 0;
                tv_introduce.setTextColor(getResources().getColor(R.color.red));
                tv_model.setTextColor(getResources().getColor(R.color.black));
                wv.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
                iv_line.setVisibility(View.VISIBLE);
                sl_view.smoothScrollTo(0, ll_model.getTop());
                break;
            case R.id.tv_model:
                // The mirror of the tv_introduce case: it shows the spec list, hides the WebView
                // and underline, and scrolls to the same header.
                if (go == 1) {
                    return;
                }
                go = 1;
                tv_introduce.setTextColor(getResources().getColor(R.color.black));
                tv_model.setTextColor(getResources().getColor(R.color.red));
                wv.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
                iv_line.setVisibility(View.GONE);
                sl_view.smoothScrollTo(0, ll_model.getTop());
                break;
            case R.id.product_addCart:  //添加购物车
                // Needs a spec with stock above zero. The button is hidden in initView, so this
                // path runs only if it is made visible again.
                if (mModelData == null || mModelData.getRepertoryCount() <= 0) {
                    return;
                }
                Intent intent1 = new Intent(this, AddGoodsToShoppingCarActivity2.class);
                intent1.putExtra("shopId", shopId);
                intent1.putExtra("ModelData", mModelData);
                intent1.putExtra("AddShopingCar", true);
                startActivity(intent1);
                break;
            case R.id.product_buyNow:    //立即购买
                // Needs both the product and a priced spec. Before the response, or when no spec
                // exists, mModelData is null or has no price.
                if (mEntity == null || mModelData == null || mModelData.getPrice() == null) {
                    return;
                }
                // Copies product and spec fields into a list-item bean. Of these, only its
                // repertory count is read afterwards, as the stock guard; the bean is not passed
                // on.
                HomeEverydayBean.DataBean.DataArrayBean dataArrayBean = new HomeEverydayBean.DataBean.DataArrayBean();
                dataArrayBean.setHomeshopId(mEntity.getHomeshopId());
                dataArrayBean.setUrl(mEntity.getUrl());
                dataArrayBean.setShopName(mEntity.getShopName());
                dataArrayBean.setShopCode(mEntity.getShopCode());
                // The price string is parsed and printed again, so "10" becomes "10.0" and "12.50"
                // becomes "12.5". A non-numeric price throws NumberFormatException here.
                dataArrayBean.setMoney(Double.parseDouble(mModelData.getPrice() + "") + "");
                dataArrayBean.setRemary(mEntity.getRemary());
                dataArrayBean.setCommercialCode(mEntity.getCommercialCode());
                dataArrayBean.setExpressage(mEntity.getExpressage());
                dataArrayBean.setExpadd(mEntity.getExpadd());
                dataArrayBean.setCommercialName(mEntity.getCommercialName());
                dataArrayBean.setTypeName(mEntity.getTypeName());
                dataArrayBean.setTypeId(mEntity.getTypeId());
                dataArrayBean.setMarketCount(mModelData.getMarketCount());
                dataArrayBean.setRepertoryCount(mModelData.getRepertoryCount());
                dataArrayBean.setExpressageMoney(mEntity.getExpressageMoney() + "");
                dataArrayBean.setHomeshopState(mEntity.getHomeshopState());
                dataArrayBean.setProductDescription(mEntity.getProductDescription());
                dataArrayBean.setBannerImg(mEntity.getBannerImg());
                dataArrayBean.setSoldCnt(mEntity.getSoldCnt() + "");
                dataArrayBean.setCompanyIcon(mEntity.getCommIcon() + "");
                dataArrayBean.setOrderSum(mModelData.getOrderSum());
                if (dataArrayBean.getRepertoryCount() <= 0) {
                    return;
                }
                // Sends the same extras as the add-to-cart case, but opens the web variant of the
                // cart screen.
                Intent intent = new Intent(this, AddGoodsToShoppingCarWebActivity.class);
                intent.putExtra("shopId", shopId);
                intent.putExtra("ModelData", mModelData);
                intent.putExtra("AddShopingCar", true);
                startActivity(intent);
                break;
        }
    }

    private void reflex(final TabLayout tabLayout) {
        //因为不能在oncreat中拿到宽度，所以放到post一个runnable中去执行
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                //拿到tabLayout的mTabStrip属性
                try {
                    // Child 0 of a TabLayout is the strip holding the tab views. The cast and the
                    // reflective read of the private mTextView field depend on the support
                    // library's internal layout, and only the two reflection exceptions are
                    // caught.
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        // Before layout the text width is 0. measure(0, 0) passes UNSPECIFIED
                        // specs, so the measured width is the text's natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // This centres the text and leaves 10 px extra on each side. For a 200 px
                        // tab with 60 px of text: (200 - 60) / 2 - 10 = 60 px margin left and
                        // right.
                        params.leftMargin = (tabView.getWidth() - width) / 2 - 10;
                        params.rightMargin = (tabView.getWidth() - width) / 2 - 10;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Review-label summary from the selectshopevauate response; it is handed to
     * AllCommentsActivity.
     */
    private selectshopevauate data1;

    @Override
    public void initView() {
        super.initView();
        Uri uri = getIntent().getData();
        // A deep-link URI takes precedence; without one, the shopId extra is used, and it may be
        // null.
        if (uri != null) {
            this.shopId = uri.getQueryParameter("shopId");
        } else {
            shopId = getIntent().getStringExtra("shopId");
        }
        helperEntity2 = (HomeEverydayBean.DataBean.DataArrayBean) getIntent().getSerializableExtra("entity2");
        close = getIntent().getBooleanExtra("close", false);
        // These views are not @BindView fields, so they must be looked up here, before
        // bindIntentItem writes to them.
        banner = (Banner) findViewById(R.id.banner);
        tv_shopName = ((TextView) findViewById(R.id.tv_shopName));
        tv_money = ((TextView) findViewById(R.id.tv_money));
        tv_expressage = ((TextView) findViewById(R.id.tv_expressage));
        tv_expadd = ((TextView) findViewById(R.id.tv_expadd));
        tv_commercialName = ((TextView) findViewById(R.id.tv_commercialName));
        if (helperEntity2 != null) {
            bindIntentItem(helperEntity2);
            LogUtil.d(TAG, "shopId=" + helperEntity2.getHomeshopId());
        }

        // The add-to-cart button is hidden for this page; only the buy button is offered.
        mProductAddCart.setVisibility(View.GONE);

        WebSettings webSetting = wv.getSettings();
        // Wide viewport together with overview mode fits the page to the WebView's width.
        // JavaScript must be on for imgReset's injected script to run.
        webSetting.setUseWideViewPort(true);
        //支持JS
        webSetting.setJavaScriptEnabled(true);
        wv.setWebViewClient(new MyWebViewClient());
        wv.getSettings().setDisplayZoomControls(true);
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.getSettings().setLoadWithOverviewMode(true);

        adapter = new ModelAdapter(R.layout.model_goods_show_adapter_layout, listModel);
        // Nested scrolling is off, so the list scrolls with the outer ScrollView instead of on its
        // own.
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        rv.setNestedScrollingEnabled(false);
    }

    /**
     * Fills the page from the list item passed in the intent, so something shows before the
     * product response. bindDetailResponse later overwrites most of these views from mEntity.
     */
    private void bindIntentItem(HomeEverydayBean.DataBean.DataArrayBean helperEntity) {
        String shopCount = helperEntity.getSoldCnt();
        tv_shap_count.setText("在售商品" + "  " + shopCount + " " + "件");
        tv_isshow.setText("累计已售：" + helperEntity.getMarketCount() + " 件");
        if (!CommonUtils.isEmpty(helperEntity.getRemary())) {
            tv_remark.setText(helperEntity.getRemary());
        }
        tv_repertoryCount.setText("库存：" + helperEntity.getRepertoryCount() + " 件");
        LogUtil.i("getCompanyIcon", "getCompanyIcon:" + helperEntity.getCompanyIcon());
        GlideUtil.loadImageViewLoding(this, CommonUtils.setEmptyStr(helperEntity.getCompanyIcon()), iv_shap_icon,
                R.drawable.default_image, //加载中默认显示图片
                R.drawable.default_image);   //加载错误
        tv_shopName.setText(CommonUtils.setEmptyStr(helperEntity.getShopName()));
        if (helperEntity.getDetailsImg() != null && helperEntity.getDetailsImg().size() > 0) {
            list.addAll(helperEntity.getDetailsImg());
        } else {
            // A single empty string stands for "no detail images".
            list.add("");
        }
        // Out of stock only greys the buttons and changes the buy text. The click handlers still
        // check stock before acting.
        if (helperEntity.getRepertoryCount() <= 0) {
            product_buyNow.setText("缺货");
            product_buyNow.setBackgroundResource(R.color.gray);
            product_buyNow.setTextColor(getResources().getColor(R.color.grayDark));
            mProductAddCart.setBackgroundResource(R.color.color_type7);
            mProductAddCart.setTextColor(getResources().getColor(R.color.grayDark));
        }
        // Items paid with coins ("Y") hide the money price and show the coin amount instead, with
        // 0 when that amount is empty.
        if ("Y".equals(helperEntity.getCoinPay())) {
            tv_money.setVisibility(View.GONE);
            ll_akbi.setVisibility(View.VISIBLE);
            tv_akbi.setText(CommonUtils.isEmpty(helperEntity.getCoinPaycount()) ? "0" : helperEntity.getCoinPaycount());
        } else {
            tv_money.setVisibility(View.VISIBLE);
            ll_akbi.setVisibility(View.GONE);
            tv_money.setText("¥ " + helperEntity.getMoney());
            try {
                // If CommonUtils.isIntegerForDouble accepts the parsed amount, the int cast drops
                // the fraction, so 12.0 shows as "¥12". A money string that does not parse leaves
                // the raw text, and the exception is swallowed.
                boolean isInt = CommonUtils.isIntegerForDouble(Double.parseDouble(helperEntity.getMoney()));
                if (isInt) {//取整
                    double price = Double.parseDouble(helperEntity.getMoney());
                    tv_money.setText("¥" + (int) price);
                }
            } catch (Exception e) {
            }
            rl_price_level.setVisibility(View.GONE);
        }
        tv_expressage.setText(CommonUtils.isEmpty(helperEntity.getExpressage()) ? "" : helperEntity.getExpressage());
        tv_expadd.setText(CommonUtils.isEmpty(helperEntity.getExpadd()) ? "" : helperEntity.getExpadd());
        tv_commercialName.setText(CommonUtils.isEmpty(helperEntity.getCommercialName()) ? "" : helperEntity.getCommercialName());
        tabLayout.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        // Tabs are added without clearing. bindDetailResponse calls removeAllTabs before adding
        // its own two.
        tabLayout.addTab(tabLayout.newTab().setText("商品"));
        tabLayout.addTab(tabLayout.newTab().setText("详情"));
        reflex(tabLayout);
        LogUtil.i("loadDataWithBaseURL", "loadDataWithBaseURL:" + helperEntity.getProductDescription());
        // A null base URL means relative links and images in the description resolve against
        // about:blank.
        wv.loadDataWithBaseURL(null, helperEntity.getProductDescription(), "text/html", "utf-8", null);
        // "商品" scrolls to the reviews block and any other tab scrolls to the top.
        // bindDetailResponse replaces this listener with the opposite mapping.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText().equals("商品")) {
                    sl_view.smoothScrollTo(0, ll_com.getTop());
                } else {
                    sl_view.smoothScrollTo(0, 0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        if (helperEntity.getBannerImg() != null && helperEntity.getBannerImg().size() > 0) {
            mImages.addAll(helperEntity.getBannerImg());
        }
        // Called even with an empty list; setBanner then shows one placeholder and stops
        // auto-play.
        setBanner(mImages);
        // Asks for the review-label counts and for the first page of reviews with an empty label,
        // keyed by shopId. bindDetailResponse repeats both calls with the product's own id.
        mPresenter.selectshopevauate(this, shopId);
        mPresenter.selectevauate(this, shopId, "", 0);
    }

    private TextView tv_shopName, tv_money, tv_expadd, tv_commercialName, tv_expressage;

    @Override
    public void del(int pos) {
    }

    @Override
    public void up() {

    }

    @Override
    public void loadData(Object data) {
        // Label summary: the "全部" entry sets the total in tv_all. Other labels fill tv_num_1 to
        // tv_num_3 by list position 1 to 3, so a label at position 0 that is not "全部", or at
        // position 4 or later, is ignored. For [全部, A, B] the total comes from position 0, A goes
        // to tv_num_1, B to tv_num_2, and tv_num_3 stays hidden.
        if (data instanceof selectshopevauate) {
            data1 = (selectshopevauate) data;
            List<selectshopevauate.DataBean> dataBeans = data1.getData();
            for (int i = 0; i < dataBeans.size(); i++) {
                if ("全部".equals(dataBeans.get(i).getLabelName())) {
                    tv_all.setText("商品评价" + "(" + dataBeans.get(i).getLabelNumber() + ")");
                } else {
                    if (i == 1) {
                        tv_num_1.setVisibility(View.VISIBLE);
                        tv_num_1.setText(CommonUtils.setEmptyStr(dataBeans.get(i).getLabelName()) + "(" + CommonUtils.setEmptyStr(dataBeans.get(i).getLabelNumber()) + ")");
                    } else if (i == 2) {
                        tv_num_2.setVisibility(View.VISIBLE);
                        tv_num_2.setText(CommonUtils.setEmptyStr(dataBeans.get(i).getLabelName()) + "(" + CommonUtils.setEmptyStr(dataBeans.get(i).getLabelNumber()) + ")");
                    } else if (i == 3) {
                        tv_num_3.setVisibility(View.VISIBLE);
                        tv_num_3.setText(CommonUtils.setEmptyStr(dataBeans.get(i).getLabelName()) + "(" + CommonUtils.setEmptyStr(dataBeans.get(i).getLabelNumber()) + ")");
                    }
                }
            }
        } else if (data instanceof SelectevauateEntity) {
            SelectevauateEntity entity = (SelectevauateEntity) data;
            List<SelectevauateEntity.DataBean> dataBeans = entity.getData();
            // Only the first two reviews are shown, each row made visible only when its review
            // exists. An isShow of "1" means anonymous: a fixed name and the anonymous icon
            // replace the user's own.
            if (dataBeans.size() > 0) {
                rl_com.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                if ("1".equals(dataBeans.get(0).getIsShow())) {
                    tv_person_name.setText("匿名用户");
                    iv_person.setImageResource(R.mipmap.anonymous);
                } else {
                    tv_person_name.setText(dataBeans.get(0).getUserName());
                    GlideUtil.loadImageViewLodingCrop(this, dataBeans.get(0).getUserIcon(), iv_person,
                            R.mipmap.anonymous, //加载中默认显示图片
                            R.mipmap.anonymous);   //加载错误
                }
                // The creation time is in milliseconds and is shown as a date only.
                tv_time.setText(TimeUtils.millis2String(dataBeans.get(0).getCreateDate(), "yyyy-MM-dd"));
                tv_desc.setText(CommonUtils.setEmptyStr(dataBeans.get(0).getEvaluateCountent()));
            }
            if (dataBeans.size() > 1) {
                rl_com_1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                if ("1".equals(dataBeans.get(1).getIsShow())) {
                    tv_person_name_1.setText("匿名用户");
                    iv_person1.setImageResource(R.mipmap.anonymous);
                } else {
                    tv_person_name_1.setText(dataBeans.get(1).getUserName());
                    GlideUtil.loadImageViewLodingCrop(this, dataBeans.get(1).getUserIcon(), iv_person1,
                            R.mipmap.anonymous, //加载中默认显示图片
                            R.mipmap.anonymous);   //加载错误
                }
                tv_time_1.setText(TimeUtils.millis2String(dataBeans.get(1).getCreateDate(), "yyyy-MM-dd"));
                tv_desc_1.setText(CommonUtils.setEmptyStr(dataBeans.get(1).getEvaluateCountent()));
            }
        } else if (data instanceof BaseSimpleEntity) {
            // Shows the server message, then persists the local cart list as JSON.
            Toast.makeText(getApplicationContext(), ((BaseSimpleEntity) data).getMsg(), Toast.LENGTH_SHORT).show();
            Gson gson = new Gson();
            PublicData.setShoppingCarGoodsJson(gson.toJson(mShoppingCarGoods));
            LogUtil.d("GoodsShowActivity", "添加成功");
        } else if (data instanceof GoodsSelectSingleEntity) {
            mEntity = ((GoodsSelectSingleEntity) data).getData();
            // Binding runs before the spec parse, so a malformed standardParam cannot stop the
            // price and stock views from filling.
            bindDetailResponse();
            String standardParam = mEntity.getStandardParam();
            try {
                if (!CommonUtils.isEmpty(standardParam)) {
                    Gson gson = new Gson();
                    JsonParser jsonParser = new JsonParser();   //解析对象实例
                    // getAsJsonArray throws IllegalStateException when the JSON is not an array.
                    // The catch below swallows it together with syntax errors, leaving listModel
                    // with whatever was added before the failure.
                    JsonArray jsonArray = jsonParser.parse(standardParam).getAsJsonArray();
                    for (JsonElement bean : jsonArray) {
                        StandardParamEntity param = gson.fromJson(bean, StandardParamEntity.class);
                        listModel.add(param);
                    }
                    // The list stays hidden because the description tab (go == 0) is the one shown
                    // by default; tapping tv_model reveals it.
                    rv.setVisibility(View.GONE);
                    adapter.setNewData(listModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {
        // The toast appears twice, once through ToastUtil and once through Toast.
        if (isAdd) {
            LogUtil.d("GoodsShowActivity", "添加失败");
            ToastUtil.error("添加失败");
            Toast.makeText(getApplicationContext(), "添加失败", Toast.LENGTH_SHORT).show();
            isAdd = false;
        }
    }

    @Override
    public void onRequestStart(String content) {

    }

    @Override
    public void onRequestEnd() {

    }

    private void setBanner(ArrayList<String> listImg) {
        //设置banner样式
        banner.setBannerStyle(4);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置是否自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(5000);
        // toArray with a typed array never returns null, so only the empty case matters here. It
        // becomes a single "" entry that the Glide loader fills with the default image.
        int size = listImg.size();
        Object[] images = listImg.toArray(new String[size]);
        if (images == null || images.length == 0) {
            images = new Object[]{""};
            // Auto-play is turned off for the lone placeholder so it does not cycle through one
            // image.
            banner.isAutoPlay(false);
            MyLog.w(TAG, "banner数据为空或者没有拿到，设置默认图");
        }
        //设置图片集合
        banner.setImages(images, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView view, Object url) {
                // The url argument is always a String here, because both array forms above hold
                // only strings.
                GlideUtil.loadImageViewLodingDontAnimate(MyApplication.getInstance(), (String) url, view,
                        R.drawable.default_image, //加载中默认显示图片
                        R.drawable.default_image);// 加载错误
            }
        });
        //设置点击事件
        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
            }
        });
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void initData() {
        super.initData();
        // Requests the product by the shopId read in initView, which is null when neither the URI
        // nor the extra supplied one.
        mPresenter.getSelectsingleWeb(this, shopId);
        Log.e("getSelectsingle", "----" + shopId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with result 101 updates the chosen spec. The summary prefers the
        // second-level spec name; for example, name "Red" with order sum 2 gives "Red，2件 ，可选择服务".
        if (requestCode == 100 && resultCode == 101) {//保留已选
            mModelData = (ModelData) data.getSerializableExtra("ModelData");
            if (mModelData.getSku2() != null) {
                tv_select_model.setText(mModelData.getModelsName2() + "，" + mModelData.getOrderSum() + "件 ，" + "可选择服务");
            } else if (mModelData.getSku1() != null) {
                tv_select_model.setText(mModelData.getModelsName1() + "，" + mModelData.getOrderSum() + "件 ，" + "可选择服务");
            }
            if (mModelData.getPrice() != null) {
                // The price label follows the user's price type from PublicData; any value other
                // than the two checked falls back to the retail label.
                if ("PriceMember".equals(PublicData.getUsePriceType())) {
                    tv_money.setText("会员价 ¥ " + mModelData.getPrice());
                } else if ("PriceGold".equals(PublicData.getUsePriceType())) {
                    tv_money.setText("金牌价 ¥ " + mModelData.getPrice());
                } else {
                    tv_money.setText("零售价 ¥ " + mModelData.getPrice());
                }
            }
        }
    }

    private void imgReset() {
        // Caps every img at 100% width so wide description images shrink to fit the WebView. This
        // needs the JavaScript enabled in initView.
        wv.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++) "
                + " {"
                + "var img = objs[i];    "
                + "img.style.maxWidth = '100%';}"
                + "})()");
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after each page finish, including pages loaded through link clicks, so their
            // images are capped too.
            super.onPageFinished(view, url);
            //html加载完成之后，调用imgreset()方法
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * 绑定到自己的数据中
     */
    private void bindDetailResponse() {
        // Prices start as "0" and stock as 0, so a product with no specs shows zero prices and the
        // out-of-stock styling.
        String shopCount = "" + mEntity.getSoldCnt();
        String shap_marketcount = "0";
        String goldPrice = "0";
        String memberPrice = "0";
        String exclusivePrice = "0";
        int repertoryCount = 0;
        List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> modelsList1 = new ArrayList<>();
        List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> modelsList2 = new ArrayList<>();
        // Specs split by level: "1" is the first level and "2" the second; any other level is
        // ignored.
        for (GoodsSelectSingleEntity.DataBean.ProductModelsBean mDataBean : mEntity.getProductModels()) {
            //一级规格
            if ("1".equals(mDataBean.getModelsidLevel())) {
                modelsList1.add(mDataBean);
            } else if ("2".equals(mDataBean.getModelsidLevel())) {  //二级规格
                modelsList2.add(mDataBean);
            }
        }
        // A fresh default spec with order sum 1; the branches below raise it to the spec's minimum
        // order when that is above 0.
        mModelData = new ModelData();
        mModelData.setOrderSum(1);
        // When second-level specs exist, the first one supplies stock, counts and prices, and its
        // name is paired with the first first-level spec's name and sku. This branch reads
        // modelsList1.get(0) too, so it relies on a first-level spec being present.
        if (modelsList2.size() > 0) {
            shap_marketcount = "" + modelsList2.get(0).getMarketCount();
            repertoryCount = modelsList2.get(0).getRepertoryCount();
            goldPrice = "" + modelsList2.get(0).getGoldPrice();
            memberPrice = "" + modelsList2.get(0).getMemberPrice();
            exclusivePrice = "" + modelsList2.get(0).getExclusivePrice();
            mModelData.setRepertoryCount(modelsList2.get(0).getRepertoryCount());
            mModelData.setMarketCount(shap_marketcount);
            mModelData.setModelsName2(modelsList2.get(0).getModelsName());
            mModelData.setModelsName1(modelsList1.get(0).getModelsName());
            mModelData.setSku1(modelsList1.get(0).getSku());
            mModelData.setSku2(modelsList2.get(0).getSku());
            mModelData.setModelsId(modelsList1.get(0).getModelsId());
            // The second-level price is always the member price, whatever the user's price type;
            // the first-level branch below picks the price by type.
            mModelData.setPrice(modelsList2.get(0).getMemberPrice() + "");
            if (modelsList2.get(0).getMinOrdercnt() > 0) {
                mModelData.setOrderSum(modelsList2.get(0).getMinOrdercnt());
            }
            // The label shows the minimum order only when it is above 1. For minOrdercnt 3 the
            // order sum becomes 3 and the label reads "name，3件 ，可选择服务"; for 0 the sum stays 1.
            if (modelsList2.get(0).getMinOrdercnt() > 1) {
                tv_select_model.setText(modelsList2.get(0).getModelsName() + "，" + modelsList2.get(0).getMinOrdercnt() + "件 ，" + "可选择服务");
            } else {
                tv_select_model.setText(modelsList2.get(0).getModelsName() + "，1件 ，" + "可选择服务");
            }
        } else if (modelsList1.size() > 0) {
            shap_marketcount = "" + modelsList1.get(0).getMarketCount();
            repertoryCount = modelsList1.get(0).getRepertoryCount();
            goldPrice = "" + modelsList1.get(0).getGoldPrice();
            memberPrice = "" + modelsList1.get(0).getMemberPrice();
            exclusivePrice = "" + modelsList1.get(0).getExclusivePrice();
            mModelData.setSku1(modelsList1.get(0).getSku());
            if (modelsList1.get(0).getMinOrdercnt() > 0) {
                tv_select_model.setText(modelsList1.get(0).getModelsName() + "，" + modelsList1.get(0).getMinOrdercnt() + "件 ，" + "可选择服务");
            } else {
                tv_select_model.setText(modelsList1.get(0).getModelsName() + "，1件 ，" + "可选择服务");
            }
            mModelData.setModelsId(modelsList1.get(0).getModelsId());
            mModelData.setModelsName1(modelsList1.get(0).getModelsName());
            mModelData.setRepertoryCount(modelsList1.get(0).getRepertoryCount());
            mModelData.setMarketCount(shap_marketcount);
            if ("PriceMember".equals(PublicData.getUsePriceType())) {
                mModelData.setPrice(modelsList1.get(0).getMemberPrice() + "");
            } else if ("PriceGold".equals(PublicData.getUsePriceType())) {
                mModelData.setPrice(modelsList1.get(0).getGoldPrice() + "");
            } else {
                mModelData.setPrice(modelsList1.get(0).getExclusivePrice() + "");
            }
            if (modelsList1.get(0).getMinOrdercnt() > 0) {
                mModelData.setOrderSum(modelsList1.get(0).getMinOrdercnt());
            }
        }
        // Only the styling changes. The buy and cart cases check stock again in isClick.
        if (repertoryCount <= 0) {
            product_buyNow.setText("缺货");
            product_buyNow.setBackgroundResource(R.color.gray);
            product_buyNow.setTextColor(getResources().getColor(R.color.grayDark));
            mProductAddCart.setBackgroundResource(R.color.color_type7);
            mProductAddCart.setTextColor(getResources().getColor(R.color.grayDark));
        }
        tv_shap_count.setText("在售商品" + "  " + shopCount + " " + "件");
        tv_isshow.setText("累计已售：" + shap_marketcount + " 件");
        if (!CommonUtils.isEmpty(mEntity.getRemary())) {
            tv_remark.setText(mEntity.getRemary());
        }
        tv_repertoryCount.setText("库存：" + repertoryCount + " 件");
        GlideUtil.loadImageViewLoding(this, CommonUtils.setEmptyStr("" + mEntity.getCommIcon()), iv_shap_icon,
                R.drawable.default_image, //加载中默认显示图片
                R.drawable.default_image);   //加载错误
        tv_shopName.setText(CommonUtils.setEmptyStr(mEntity.getShopName()));

        list.add("");
        tv_money.setVisibility(View.VISIBLE);
        ll_akbi.setVisibility(View.GONE);
        // A grade that is missing or does not parse stays 0 and falls into the visitor branch. The
        // branches cover 2 (member), above 2 (gold) and everything else (visitor).
        int grade = 0;
        try {
            grade = Integer.parseInt(PublicData.getGrade());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For a member, the strike-through line shows the retail price and the remark shows what
        // gold membership would save. For member 99 and gold 89: 99 - 89 = 10, shown as "10.00".
        if (grade == 2) {//会员
            tv_original_money.setVisibility(View.VISIBLE);
            tv_original_money.setText("零售价：¥ " + exclusivePrice);
            tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_money.setText("会员价 ¥ " + memberPrice);
            try {
                boolean isInt = CommonUtils.isIntegerForDouble(Double.parseDouble(memberPrice + ""));
                if (isInt) {//取整
                    double price = Double.parseDouble(memberPrice + "");
                    tv_money.setText("会员价 ¥ " + (int) price);
                }
            } catch (Exception e) {

            }
            // These two parses sit outside the try, so a price string that does not parse throws
            // here.
            Double price1 = Double.parseDouble(goldPrice);
            Double price2 = Double.parseDouble(memberPrice);
            Double price3 = price2 - price1;
            tv_level_text_remark.setText("金牌会员价下单预计再减" + String.format("%.2f", price3) + "元");
            tv_level_text.setText("金牌会员:  ¥ " + goldPrice);
        } else if (grade > 2) {//金牌
            tv_original_money.setVisibility(View.VISIBLE);
            tv_original_money.setText("零售价：¥ " + exclusivePrice);
            tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_money.setText("金牌会员价 ¥ " + goldPrice);     //金牌会员显示自己的金牌价
            tv_member_price.setVisibility(View.VISIBLE);
            tv_member_price.setText("会员价¥ " + memberPrice);
            try {
                boolean isInt = CommonUtils.isIntegerForDouble(Double.parseDouble(goldPrice + ""));
                if (isInt) {//取整
                    double price = Double.parseDouble(goldPrice + "");
                    tv_money.setText("金牌会员价 ¥ " + (int) price);
                }
            } catch (Exception e) {
            }
            rl_price_level.setVisibility(View.GONE);
        } else {//游客
            tv_original_money.setVisibility(View.VISIBLE);
            tv_original_money.setText("市场价：¥ " + mEntity.getMarketPrice());
            tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_money.setText("零售价 ¥ " + exclusivePrice);
            try {
                boolean isInt = CommonUtils.isIntegerForDouble(Double.parseDouble(exclusivePrice + ""));
                if (isInt) {//取整
                    double price = Double.parseDouble(exclusivePrice + "");
                    tv_money.setText("零售价 ¥ " + (int) price);
                }
            } catch (Exception e) {
            }

            Double price1 = Double.parseDouble(memberPrice);
            Double price2 = Double.parseDouble(exclusivePrice);
            Double price3 = price2 - price1;
            tv_level_text_remark.setText("会员价下单预计再减" + String.format("%.2f", price3) + "元");
            tv_level_text.setText("会员:  ¥ " + memberPrice);
            tv_upgrade.setText("升级\n会员");
        }

        tv_expressage.setText(CommonUtils.isEmpty(mEntity.getExpressage()) ? "" : mEntity.getExpressage());
        tv_expadd.setText(CommonUtils.isEmpty(mEntity.getExpadd()) ? "" : mEntity.getExpadd());
        tv_commercialName.setText(CommonUtils.isEmpty(mEntity.getCommercialName()) ? "" : mEntity.getCommercialName());
        tabLayout.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        // Clearing first stops the two preview tabs from doubling when the product response
        // follows bindIntentItem.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText("商品"));
        tabLayout.addTab(tabLayout.newTab().setText("详情"));
        reflex(tabLayout);
        LogUtil.i("loadDataWithBaseURL", "loadDataWithBaseURL:" + mEntity.getProductDescription());

        wv.loadDataWithBaseURL(null, mEntity.getProductDescription(), "text/html", "utf-8", null);
        // Replaces the preview's listener with the opposite mapping: "详情" now scrolls to the
        // reviews block and "商品" scrolls to the top.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText().equals("详情")) {
                    sl_view.smoothScrollTo(0, ll_com.getTop());
                } else {
                    sl_view.smoothScrollTo(0, 0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Cleared so the banner shows only the server's images, not the preview's as well.
        mImages.clear();
        if (mEntity.getBannerImg() != null && mEntity.getBannerImg().size() > 0) {
            mImages.addAll(mEntity.getBannerImg());
        }
        setBanner(mImages);
        // Both review requests are repeated with the product's own id instead of the shopId taken
        // from the intent.
        mPresenter.selectshopevauate(this, mEntity.getHomeshopId());
        mPresenter.selectevauate(this, mEntity.getHomeshopId(), "", 0);
    }

    /**
     * Any broadcast with this action, sent with the app's Context, reaches the receiver while this
     * page exists.
     */
    private void initBroadcastReceiver() {
        recevier = new Myreceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.GoodsShowWebActivity");
        registerReceiver(recevier, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the Activity's receiver would leak.
        unregisterReceiver(recevier);
    }

    public class Myreceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The key extra is read with default 0, but the page finishes whatever its value.
            int key = intent.getIntExtra("key", 0);
            Log.i("recevier-", "recevier--GoodsShowWebActivity");
            finish();
        }
    }
}
