/*
 * Shows one shop item's detail page: price, stock, shop info, a banner, an HTML description, a
 * spec list and the first two buyer comments. initView reads the intent extras and, when an item
 * was passed in, draws the page from it at once. initData asks the presenter for the item detail,
 * and loadData dispatches each reply by its runtime type. The detail reply fills mEntity and
 * builds mModelData from the first product model, and the add-to-cart, buy-now and model-picker
 * buttons pass that on; the picker's result replaces it in onActivityResult. Price labels follow
 * PublicData's price type: member, gold, or retail for anything else.
 */
package com.elsavia.module.mall.detail.goods;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.elsavia.module.view.activity.AddGoodsToShoppingCarActivity3;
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

/**
 * 店铺 商品详情页
 */
public class GoodsShowActivity2 extends BaseFrameActivity<AddressPresenter, AddressModel> implements AddressContract.View {

    /**
     * Log tag, also used for the empty-banner warning in setBanner.
     */
    private static final String TAG = GoodsShowActivity2.class.getSimpleName();

    private Banner banner;
    @BindView(R.id.product_buyNow)
    TextView product_buyNow;
    @BindView(R.id.product_addCart)
    TextView mProductAddCart;
    private TextView tv_shopName;
    private TextView tv_money;
    private TextView tv_expressage;
    private TextView tv_expadd;
    private TextView tv_commercialName;
    /**
     * Collects detail image strings: bindIntentItem adds the passed item's images, or one empty
     * string when it has none, and bindDetailResponse appends one empty string on each call.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Banner image URLs. bindIntentItem appends the passed item's images, and bindDetailResponse
     * replaces them only when the detail reply carries its own, so the intent's images stay
     * otherwise.
     */
    private ArrayList<String> mImages = new ArrayList<>();

    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.tv_isshow)
    TextView tv_isshow;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.iv_line)
    ImageView iv_line;
    @BindView(R.id.tv_repertoryCount)
    TextView tv_repertoryCount;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.ll_com)
    LinearLayout ll_com;
    /**
     * Set from the "close" extra; when true, the shop-view button finishes this page instead of
     * opening the shop page.
     */
    private boolean close = false;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_person)
    ImageView iv_person;
    @BindView(R.id.tv_person_name)
    TextView tv_person_name;
    @BindView(R.id.tv_desc_1)
    TextView tv_desc_1;
    @BindView(R.id.tv_time_1)
    TextView tv_time_1;
    @BindView(R.id.iv_person_1)
    ImageView iv_person1;
    @BindView(R.id.tv_person_name_1)
    TextView tv_person_name_1;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.rl_com)
    RelativeLayout rl_com;
    @BindView(R.id.rl_com_1)
    RelativeLayout rl_com_1;
    @BindView(R.id.tv_select_model)
    TextView tv_select_model;
    @BindView(R.id.tv_num_1)
    TextView tv_num_1;
    @BindView(R.id.tv_num_2)
    TextView tv_num_2;
    @BindView(R.id.tv_num_3)
    TextView tv_num_3;
    /**
     * loadNoData shows the failure toasts only while this is true, then resets it to false.
     */
    private boolean isAdd = false;
    private MallDetailHelperEntity helperEntity1;
    private HomeEverydayBean.DataBean.DataArrayBean helperEntity2;
    @BindView(R.id.ll_akbi)
    LinearLayout ll_akbi;
    @BindView(R.id.tv_akbi)
    TextView tv_akbi;
    @BindView(R.id.tv_upgrade)
    TextView tv_upgrade;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_level_text)
    TextView tv_level_text;
    @BindView(R.id.tv_level_text_remark)
    TextView tv_level_text_remark;
    @BindView(R.id.tv_top_line)
    TextView tv_top_line;
    @BindView(R.id.rl_price_level)
    RelativeLayout rl_price_level;
    @BindView(R.id.tv_shap_count)
    TextView tv_shap_count;
    /**
     * Null until the detail reply arrives. Share, all-comments, contact, buy-now and shop-view all
     * check it, so they do nothing before then.
     */
    private GoodsSelectSingleEntity.DataBean mEntity;
    /**
     * Comment label counts from the last label reply; handed to AllCommentsActivity, and still
     * null if the labels have not arrived.
     */
    private selectshopevauate data1;
    /**
     * Item id from the "shopId" extra; used for the detail request, the first comment requests and
     * every cart or model intent.
     */
    private String shopId;
    @BindView(R.id.iv_shap_icon)
    ImageView iv_shap_icon;
    /**
     * The model the cart buttons act on. bindDetailResponse builds a fresh one on each detail
     * reply, and a result from the picker (request 100) replaces it. While it is null, add-to-cart
     * and buy-now do nothing.
     */
    private ModelData mModelData;
    @BindView(R.id.ll_model)
    LinearLayout ll_model;
    //判定当前显示介绍还是型号
    private int go;
    @BindView(R.id.tl)
    TabLayout tabLayout;
    @BindView(R.id.sl_view)
    ScrollView sl_view;
    @BindView(R.id.tv_member_price)
    TextView tv_member_price;
    @BindView(R.id.tv_original_money)
    TextView tv_original_money;
    @BindView(R.id.tv_all)
    TextView tv_all;

    @BindView(R.id.wv)
    NoScrollWebView wv;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Adapter for the spec list; it is built over listModel, so the entries loadData appends show
     * after setNewData.
     */
    private ModelAdapter adapter;
    /**
     * Written to PublicData as JSON whenever a BaseSimpleEntity reply arrives.
     */
    private ArrayList<ShoppingCarGoods> mShoppingCarGoods = new ArrayList<>();
    private int fatherIndex = -1;
    private int childrenIndex = -1;
    /**
     * Spec entries parsed from the detail reply's standardParam JSON array; the same list instance
     * backs the adapter.
     */
    private List<StandardParamEntity> listModel = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goodsshowactivity_layout2);
        // Must follow setContentView: ButterKnife resolves each @BindView id in the inflated
        // layout, and the bound fields stay null until this runs.
        ButterKnife.bind(this);
    }

    /**
     * Reads the extras. "shopId" keys the detail and comment requests and the cart intents.
     * "entity2", when present, lets the page be drawn from the passed item, and the detail
     * response redraws it through bindDetailResponse. "close" changes what the shop button does.
     */
    @Override
    public void initView() {
        super.initView();
        shopId = getIntent().getStringExtra("shopId");
        helperEntity2 = (HomeEverydayBean.DataBean.DataArrayBean) getIntent().getSerializableExtra("entity2");
        close = getIntent().getBooleanExtra("close", false);
        // These header views are looked up by hand rather than bound, so they are set here before
        // bindIntentItem writes to them.
        banner = (Banner) this.findViewById(R.id.banner);
        tv_shopName = (TextView) this.findViewById(R.id.tv_shopName);
        tv_money = (TextView) this.findViewById(R.id.tv_money);

        tv_expressage = (TextView) this.findViewById(R.id.tv_expressage);
        tv_expadd = (TextView) this.findViewById(R.id.tv_expadd);
        tv_commercialName = (TextView) this.findViewById(R.id.tv_commercialName);

        // Drawing from the passed item first fills the page before the detail request returns;
        // bindDetailResponse later overwrites the same views.
        if (helperEntity2 != null) {
            bindIntentItem(helperEntity2);
            LogUtil.d(TAG, "shopId=" + helperEntity2.getHomeshopId());
        }
        WebSettings webSetting = wv.getSettings();
        webSetting.setUseWideViewPort(true);
        // JavaScript must be on, because imgReset runs a javascript: URL after every page load to
        // cap image widths.
        webSetting.setJavaScriptEnabled(true);
        wv.setWebViewClient(new MyWebViewClient());

        wv.getSettings().setDisplayZoomControls(true);
        // A single column with a wide viewport and overview mode makes the description HTML fit
        // the screen width.
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.getSettings().setLoadWithOverviewMode(true);

        adapter = new ModelAdapter(R.layout.model_goods_show_adapter_layout, listModel);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        // With nested scrolling off, the spec list scrolls with the outer ScrollView instead of on
        // its own.
        rv.setNestedScrollingEnabled(false);
    }

    /**
     * Keeps link taps inside this WebView and, after every finished load, reapplies the image
     * width cap through imgReset.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The URL is loaded here and true is returned, so the WebView does not hand the link
            // to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Also runs after loadDataWithBaseURL content finishes, so description images are
            // capped on the first draw too.
            imgReset();
        }
    }

    /**
     * Draws the page from the item passed in the intent. It sets counts, stock, shop icon and
     * name, then either the coin price or the money price. It builds the two tabs, loads the HTML
     * description, fills the banner and requests the comment labels and the first comments for
     * shopId.
     */
    private void bindIntentItem(HomeEverydayBean.DataBean.DataArrayBean helperEntity) {
        String shapeCount = helperEntity.getSoldCnt();//在售商品数量
        tv_shap_count.setText("在售商品  " + shapeCount + " 件");
        tv_isshow.setText("累计已售：" + helperEntity.getMarketCount() + " 件");
        // The remark is written only when it is not empty; otherwise the layout's text stays.
        if (!CommonUtils.isEmpty(helperEntity.getRemary())) {
            tv_remark.setText("" + helperEntity.getRemary());
        }

        tv_repertoryCount.setText("库存：" + helperEntity.getRepertoryCount() + " 件");
        LogUtil.i("getCompanyIcon", "getCompanyIcon:" + helperEntity.getCompanyIcon());
        GlideUtil.loadImageViewLoding(this, CommonUtils.setEmptyStr(helperEntity.getCompanyIcon()), iv_shap_icon, R.drawable.default_image, R.drawable.default_image);
        tv_shopName.setText(CommonUtils.setEmptyStr(helperEntity.getShopName()));
        if (helperEntity.getDetailsImg() != null && helperEntity.getDetailsImg().size() > 0) {//商品详情
            list.addAll(helperEntity.getDetailsImg());
        } else {
            list.add("");
        }
        // At zero or negative stock both buttons only change colour and the buy text; clicks are
        // still accepted, and the handlers check the model's stock themselves.
        if (helperEntity.getRepertoryCount() <= 0) {
            product_buyNow.setText("缺货");
            product_buyNow.setBackgroundResource(R.color.gray);
            product_buyNow.setTextColor(getResources().getColor(R.color.grayDark));
            mProductAddCart.setBackgroundResource(R.color.color_type7);
            mProductAddCart.setTextColor(getResources().getColor(R.color.grayDark));
        }

        // "Y" means coin payment: the money label is hidden and ll_akbi shows the coin count, or
        // "0" when that count is empty.
        if ("Y".equals(helperEntity.getCoinPay())) {//阿币支付
            tv_money.setVisibility(View.GONE);
            ll_akbi.setVisibility(View.VISIBLE);
            tv_akbi.setText(CommonUtils.isEmpty(helperEntity.getCoinPaycount()) ? "0" : helperEntity.getCoinPaycount());
        } else {
            tv_money.setVisibility(View.VISIBLE);
            ll_akbi.setVisibility(View.GONE);
            tv_money.setText("¥ " + helperEntity.getMoney());
            // When CommonUtils.isIntegerForDouble accepts the parsed money, the decimals are
            // dropped: "12.0" becomes "¥12" (no space), while "12.5" keeps "¥ 12.5". If the money
            // fails to parse, the exception is swallowed and the raw text stays.
            try {
                if (CommonUtils.isIntegerForDouble(Double.parseDouble(helperEntity.getMoney()))) {
                    double s = Double.parseDouble(helperEntity.getMoney());
                    tv_money.setText("¥" + (int) s);
                }
            } catch (Exception e) {
            }
            // The level price row is hidden only on the money branch; on the coin branch it keeps
            // its layout visibility.
            rl_price_level.setVisibility(View.GONE);
        }

        tv_expressage.setText(CommonUtils.isEmpty(helperEntity.getExpressage()) ? "" : helperEntity.getExpressage());
        tv_expadd.setText(CommonUtils.isEmpty(helperEntity.getExpadd()) ? "" : helperEntity.getExpadd());
        tv_commercialName.setText(CommonUtils.isEmpty(helperEntity.getCommercialName()) ? "" : helperEntity.getCommercialName());

        //设置TabLayout标签的显示方式

        tabLayout.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        tabLayout.setSelectedTabIndicatorColor(
                getResources().getColor(R.color.colorAccent));
        // No removeAllTabs here. bindDetailResponse clears the tabs before adding its own pair, so
        // the later redraw does not stack four tabs.
        tabLayout.addTab(tabLayout.newTab().setText("商品"));
        tabLayout.addTab(tabLayout.newTab().setText("详情"));
        // Runs after the tabs exist, because reflex walks the tab views that have been added.
        reflex(tabLayout);

        //商品详情介绍
        LogUtil.i("loadDataWithBaseURL", "loadDataWithBaseURL:" + helperEntity.getProductDescription());
        // The description is HTML text rather than a URL, loaded with no base URL as UTF-8.
        wv.loadDataWithBaseURL(null, helperEntity.getProductDescription(), "text/html", "utf-8", null);
        // Selection is matched on tab text: "详情" scrolls to the comment block's top and any other
        // tab to the page top, so renaming a tab means changing this comparison as well.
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

        if (helperEntity.getBannerImg() != null && helperEntity.getBannerImg().size() > 0) {//轮播图轮播数据
            mImages.addAll(helperEntity.getBannerImg());
        }
        // setBanner copes with an empty list by showing a single placeholder.
        setBanner(mImages);
        // These use the intent's shopId. bindDetailResponse sends the same two requests again with
        // the reply's homeshopId, and loadData handles each reply as it arrives.
        mPresenter.selectshopevauate(this, shopId);//商品评价标签
        mPresenter.selectevauate(this, shopId, "", 0);//商品评论
    }

    /**
     * Narrows each tab so the selected indicator, which spans the tab view, matches its text
     * width. It is posted so it runs after layout, when the tab views have real widths. Each tab's
     * private mTextView is read by reflection, padding is zeroed, and equal side margins take up
     * the extra width. For example, a 200px tab with 60px of text gets margins of (200 - 60) / 2 -
     * 10 = 60px each.
     */
    private void reflex(final TabLayout tabLayout) {
        //线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        // A zero width means the text has not been laid out yet, so it is measured
                        // with unspecified specs to get its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距  注意这里不能使用Padding 因为线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // The 10px subtracted on each side leaves the indicator slightly wider
                        // than the text; a tab narrower than its text plus 20px ends up with
                        // negative margins.
                        params.leftMargin = ((tabView.getWidth() - width) / 2) - 10;
                        params.rightMargin = ((tabView.getWidth() - width) / 2) - 10;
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

    @OnClick({R.id.ll_contact, R.id.ll_shop, R.id.product_addCart, R.id.product_buyNow, R.id.tv_introduce, R.id.tv_model, R.id.tv_select_model, R.id.tv_shap_look, R.id.ll_com, R.id.tv_upgrade, R.id.tv_right_img, R.id.tv_sellerMessage})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right_img://分享
                // The share link is a fixed page address with the item's homeshopId appended;
                // title, text and image come from the detail reply.
                if (mEntity != null) {
                    String shareUrl = "https://shop.example/shop/index.html?id=" + mEntity.getHomeshopId();
                    LogUtil.d(TAG, "shopId=" + mEntity.getHomeshopId());
                    String title = mEntity.getShopName();
                    String content = mEntity.getRemary();
                    String shareUrlImg = mEntity.getUrl();
                    new ShareSelectorDialog(this, shareUrl, title, content, shareUrlImg).show();
                }

                break;
            case R.id.ll_com://全部评价
                if (mEntity != null) {
                    // Opens the full comment list with the item and merchant ids, passing data1 so
                    // the labels need not be fetched again.
                    AllCommentsActivity.start(this, mEntity.getHomeshopId(), mEntity.getCommercialCode(), mEntity.getCommercialName(), data1);
                }
                break;
            case R.id.tv_upgrade:
                ToastUtil.success("敬请期待");
                break;

            case R.id.tv_sellerMessage:
                break;


            case R.id.ll_contact://联系商家
                // Logs the current user into the messaging client first. The conversation opens
                // only when the callback reports code 0 and the detail reply has arrived; any
                // other code shows a login-failed toast.
                JMessageClient.login(PublicData.getUserId(), "IM_LOGIN_PASSWORD", new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage) {
                        LogUtil.d(TAG, responseCode == 0 ? "正常信息:" : "异常信息:" + responseMessage);
                        LogUtil.d(TAG, "userId=" + PublicData.getUserId());
                        if (responseCode != 0) {
                            ToastUtil.error("登录失败");
                            return;
                        }
                        Intent intent = new Intent(GoodsShowActivity2.this, ConversationB2CActivity.class);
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

            case R.id.ll_shop://店铺

                // Finishes whatever the close flag says; only the shop-view button checks it.
                finish();

                break;
            case R.id.product_addCart://加入购物车
                // Nothing happens before a model exists or when its stock is zero or less, which
                // matches the greyed out-of-stock look.
                if (mModelData == null || mModelData.getRepertoryCount() <= 0) return;
                Intent addCartIntent = new Intent(GoodsShowActivity2.this, AddGoodsToShoppingCarActivity2.class);
                addCartIntent.putExtra("shopId", shopId);
                addCartIntent.putExtra("ModelData", mModelData);
                // Add-to-cart and buy-now send the same three extras and differ only in the
                // activity they start.
                addCartIntent.putExtra("AddShopingCar", true);
                startActivity(addCartIntent);

                break;
            case R.id.product_buyNow://立即购买

                // Buy-now needs both the detail reply and a model; break leaves the switch without
                // doing anything.
                if (mEntity == null || mModelData == null) break;
                // Copies item and model fields into a list bean; only its repertoryCount is read
                // below, to stop when the chosen model has no stock.
                HomeEverydayBean.DataBean.DataArrayBean helperEntity = new HomeEverydayBean.DataBean.DataArrayBean();
                helperEntity.setHomeshopId(mEntity.getHomeshopId());
                helperEntity.setUrl(mEntity.getUrl());
                helperEntity.setShopName(mEntity.getShopName());
                helperEntity.setShopCode(mEntity.getShopCode());
                // The price goes through Double.parseDouble and back to text, so "12" is stored as
                // "12.0".
                helperEntity.setMoney(Double.parseDouble("" + mModelData.getPrice()) + "");
                helperEntity.setRemary(mEntity.getRemary());
                helperEntity.setCommercialCode(mEntity.getCommercialCode());
                helperEntity.setExpressage(mEntity.getExpressage());
                helperEntity.setExpadd(mEntity.getExpadd());
                helperEntity.setCommercialName(mEntity.getCommercialName());
                helperEntity.setTypeName(mEntity.getTypeName());
                helperEntity.setTypeId(mEntity.getTypeId());
                helperEntity.setMarketCount(mModelData.getMarketCount());
                helperEntity.setRepertoryCount(mModelData.getRepertoryCount());
                helperEntity.setExpressageMoney(mEntity.getExpressageMoney() + "");
                helperEntity.setHomeshopState(mEntity.getHomeshopState());

                helperEntity.setProductDescription(mEntity.getProductDescription());
                helperEntity.setBannerImg(mEntity.getBannerImg());
                helperEntity.setSoldCnt(mEntity.getSoldCnt() + "");
                helperEntity.setCompanyIcon(mEntity.getCommIcon() + "");
                helperEntity.setOrderSum(mModelData.getOrderSum());

                if (helperEntity.getRepertoryCount() <= 0) return;
                Intent buyNowIntent = new Intent(GoodsShowActivity2.this, AddGoodsToShoppingCarActivity3.class);
                buyNowIntent.putExtra("shopId", shopId);
                buyNowIntent.putExtra("ModelData", mModelData);
                buyNowIntent.putExtra("AddShopingCar", true);
                startActivity(buyNowIntent);

                break;
            case R.id.tv_select_model://选择型号
                Intent it = new Intent(this, AddGoodsToShoppingCarActivity2.class);
                it.putExtra("shopId", shopId);
                it.putExtra("ModelData", mModelData);
                // Request 100 is answered in onActivityResult, which acts only on result code 101.
                startActivityForResult(it, 100);
                break;

            case R.id.tv_shap_look://店铺页

                // When the page was opened with close set, going back returns to the caller
                // instead of opening the shop page again.
                if (close) {
                    finish();
                    return;
                }
                if (mEntity == null) break;
                Intent shopIntent = new Intent(GoodsShowActivity2.this, FindPrefectureActivity.class);
                shopIntent.putExtra("BrandsId", mEntity.getBrandsId());
                startActivity(shopIntent);

                break;
            case R.id.tv_introduce:
                // go 0 means the description WebView is showing and 1 the spec list. Because the
                // field starts at 0, the first tap on the introduction tab does nothing.
                if (go == 0) return;
                go = 0;
                tv_introduce.setTextColor(getResources().getColor(R.color.red));
                tv_model.setTextColor(getResources().getColor(R.color.black));
                wv.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
                iv_line.setVisibility(View.VISIBLE);
                // Both tab handlers scroll to the top of the model block, so the switched content
                // comes into view.
                sl_view.smoothScrollTo(0, ll_model.getTop());
                break;
            case R.id.tv_model://商品型号
                // Shows the spec list and hides the WebView and the underline; the list is
                // revealed only here, since loadData keeps it hidden.
                if (go == 1) return;
                go = 1;
                tv_introduce.setTextColor(getResources().getColor(R.color.black));
                tv_model.setTextColor(getResources().getColor(R.color.red));
                wv.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
                iv_line.setVisibility(View.GONE);
                sl_view.smoothScrollTo(0, ll_model.getTop());
                break;
        }
    }

    /**
     * Finishes the page; it takes a View so it can act as a click handler.
     */
    public void back(View v) {
        finish();
    }

    /**
     * Contract callbacks that this page leaves empty.
     */
    @Override
    public void del(int position) {

    }

    @Override
    public void up() {

    }

    @Override
    public void loadData(Object data) {
        if (data instanceof selectshopevauate) {//商品评价标签
            data1 = (selectshopevauate) data;
            List<selectshopevauate.DataBean> dataBeans = data1.getData();
            // The entry named "全部" sets the total in tv_all. Otherwise only positions 1 to 3 fill
            // tv_num_1 to tv_num_3. For example, labels [全部 10, A 8, B 1, C 1, D 3] show a total
            // of 10 and A, B and C, while D is dropped. A label at position 0 that is not "全部" is
            // never shown.
            for (int i = 0; i < dataBeans.size(); i++) {
                if ("全部".equals(dataBeans.get(i).getLabelName())) {
                    tv_all.setText("商品评价(" + dataBeans.get(i).getLabelNumber() + ")");
                } else if (i == 1) {
                    tv_num_1.setVisibility(View.VISIBLE);
                    tv_num_1.setText("" + CommonUtils.setEmptyStr(dataBeans.get(i).getLabelName()) + "(" + CommonUtils.setEmptyStr(dataBeans.get(i).getLabelNumber()) + ")");
                } else if (i == 2) {
                    tv_num_2.setVisibility(View.VISIBLE);
                    tv_num_2.setText("" + CommonUtils.setEmptyStr(dataBeans.get(i).getLabelName()) + "(" + CommonUtils.setEmptyStr(dataBeans.get(i).getLabelNumber()) + ")");
                } else if (i == 3) {
                    tv_num_3.setVisibility(View.VISIBLE);
                    tv_num_3.setText("" + CommonUtils.setEmptyStr(dataBeans.get(i).getLabelName()) + "(" + CommonUtils.setEmptyStr(dataBeans.get(i).getLabelNumber()) + ")");
                }
            }
        } else if (data instanceof SelectevauateEntity) {//商品的评论
            SelectevauateEntity entity = (SelectevauateEntity) data;
            List<SelectevauateEntity.DataBean> dataBeans = entity.getData();
            // Only the first two comments are shown, and each row and divider becomes visible only
            // when its entry exists.
            if (dataBeans.size() > 0) {
                rl_com.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                // isShow "1" hides the commenter: a fixed anonymous name and icon replace the
                // user's name and avatar.
                if ("1".equals(dataBeans.get(0).getIsShow())) {
                    tv_person_name.setText("匿名用户");
                    iv_person.setImageResource(R.mipmap.anonymous);
                } else {
                    tv_person_name.setText(dataBeans.get(0).getUserName());
                    GlideUtil.loadImageViewLodingCrop(this,dataBeans.get(0).getUserIcon(),iv_person,R.mipmap.anonymous,R.mipmap.anonymous);
                }
                // createDate is treated as epoch milliseconds and shown as a date only.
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
                    GlideUtil.loadImageViewLodingCrop(this,dataBeans.get(1).getUserIcon(),iv_person1,R.mipmap.anonymous,R.mipmap.anonymous);
                }
                tv_time_1.setText(TimeUtils.millis2String(dataBeans.get(1).getCreateDate(), "yyyy-MM-dd"));
                tv_desc_1.setText(CommonUtils.setEmptyStr(dataBeans.get(1).getEvaluateCountent()));
            }
        } else if (data instanceof BaseSimpleEntity) {//加入购物车
            // Shows the server's message, then stores the page's cart list as JSON in PublicData.
            Toast.makeText(getApplicationContext(), ((BaseSimpleEntity) data).getMsg(), Toast.LENGTH_SHORT).show();
            Gson gson = new Gson();
            PublicData.setShoppingCarGoodsJson(gson.toJson(mShoppingCarGoods));
            LogUtil.d("GoodsShowActivity", "添加成功");
        } else if (data instanceof GoodsSelectSingleEntity) {//商品详情数据
            // The page is redrawn from the detail reply before the spec JSON is parsed.
            mEntity = ((GoodsSelectSingleEntity) data).getData();

            bindDetailResponse();
            // standardParam holds a JSON array of spec objects. Each element is mapped to a
            // StandardParamEntity and appended to listModel. A parse failure is caught, so entries
            // parsed before it stay in the list.
            String standardParam = mEntity.getStandardParam();
            try {
                if (!CommonUtils.isEmpty(standardParam)) {
                    Gson gson = new Gson();
                    JsonParser jsonParser = new JsonParser();
                    JsonArray jsonElements = jsonParser.parse(standardParam).getAsJsonArray();
                    for (JsonElement bean : jsonElements) {
                        StandardParamEntity bean1 = gson.fromJson(bean, StandardParamEntity.class);
                        listModel.add(bean1);
                    }
                    // The list is filled but kept hidden; it appears only when the model tab is
                    // tapped.
                    rv.setVisibility(View.GONE);
                    adapter.setNewData(listModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs a script in the loaded page that sets max-width 100% on every img, so wide description
     * images shrink to the WebView width.
     */
    private void imgReset() {
        wv.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {" +
                "var img = objs[i];   " +
                " img.style.maxWidth = '100%';}" +
                "})()");
    }

    /**
     * Redraws the page from the detail reply. Product models are split by level, "1" as main and
     * "2" as sub, and other levels are ignored. Only the first of each list is used: a first sub
     * model when one exists, otherwise the first main model. That sets stock, sold count, the
     * three prices and a new mModelData. Price labels, tabs, description, banner and comment
     * requests follow.
     */
    private void bindDetailResponse() {
        String shapeCount = mEntity.getSoldCnt() + "";
        String marketCount = "0";
        String goldPrice = "0";
        String memberPrice = "0";
        String exclusivePrice = "0";
        int repertoryCount = 0;
        List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> modelsList1 = new ArrayList<>();
        List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> modelsList2 = new ArrayList<>();
        for (GoodsSelectSingleEntity.DataBean.ProductModelsBean mDataBean : mEntity.getProductModels()) {
            if ("1".equals(mDataBean.getModelsidLevel())) {//主型号
                modelsList1.add(mDataBean);
            } else if ("2".equals(mDataBean.getModelsidLevel())) {//子型号
                modelsList2.add(mDataBean);
            }
        }
        // A fresh ModelData on every call drops any model chosen earlier in the picker. The order
        // quantity starts at 1.
        mModelData = new ModelData();
        //默认购买数量1件
        mModelData.setOrderSum(1);
        //有副型号时，取副型号对象
        if (modelsList2.size() > 0) {
            marketCount = modelsList2.get(0).getMarketCount() + "";
            repertoryCount = modelsList2.get(0).getRepertoryCount();

            goldPrice = modelsList2.get(0).getGoldPrice() + "";
            memberPrice = modelsList2.get(0).getMemberPrice() + "";
            exclusivePrice = modelsList2.get(0).getExclusivePrice() + "";

            mModelData.setRepertoryCount(modelsList2.get(0).getRepertoryCount());
            mModelData.setMarketCount(marketCount);
            mModelData.setModelsName2(modelsList2.get(0).getModelsName());//型号
            // This branch needs at least one main-level model whenever a sub-level model exists.
            mModelData.setModelsName1(modelsList1.get(0).getModelsName());
            mModelData.setSku1(modelsList1.get(0).getSku());//主型号的sku
            mModelData.setSku2(modelsList2.get(0).getSku());//副型号的sku
            mModelData.setModelsId(modelsList1.get(0).getModelsId());
            mModelData.setPrice(modelsList2.get(0).getMemberPrice() + "");//默认金额
            // A minimum order above 0 becomes the order quantity, but the label shows it only
            // above 1. For example, minOrdercnt 3 stores 3 and shows "name，3件 ，可选择服务", while
            // minOrdercnt 0 keeps 1 and shows "1件".
            if (modelsList2.get(0).getMinOrdercnt() > 0) {
                mModelData.setOrderSum(modelsList2.get(0).getMinOrdercnt());
            }
            if (modelsList2.get(0).getMinOrdercnt() > 1) {
                tv_select_model.setText(modelsList2.get(0).getModelsName() + "，" + modelsList2.get(0).getMinOrdercnt() + "件 ，可选择服务");
            } else {
                tv_select_model.setText(modelsList2.get(0).getModelsName() + "，" + "1件 ，可选择服务");
            }

        } else if (modelsList1.size() > 0) {//只有主型号
            marketCount = modelsList1.get(0).getMarketCount() + "";
            repertoryCount = modelsList1.get(0).getRepertoryCount();

            goldPrice = modelsList1.get(0).getGoldPrice() + "";
            memberPrice = modelsList1.get(0).getMemberPrice() + "";
            exclusivePrice = modelsList1.get(0).getExclusivePrice() + "";
            mModelData.setSku1(modelsList1.get(0).getSku());
            if (modelsList1.get(0).getMinOrdercnt() > 0) {
                tv_select_model.setText(modelsList1.get(0).getModelsName() + "，" + modelsList1.get(0).getMinOrdercnt() + "件 ，可选择服务");
            } else {
                tv_select_model.setText(modelsList1.get(0).getModelsName() + "，" + "1件 ，可选择服务");
            }
            mModelData.setModelsId(modelsList1.get(0).getModelsId());
            mModelData.setModelsName1(modelsList1.get(0).getModelsName());
            mModelData.setRepertoryCount(modelsList1.get(0).getRepertoryCount());
            mModelData.setMarketCount(marketCount);

            if ("PriceMember".equals(PublicData.getUsePriceType())) {//使用会员价
                mModelData.setPrice(modelsList1.get(0).getMemberPrice() + "");
            } else if ("PriceGold".equals(PublicData.getUsePriceType())) {
                mModelData.setPrice(modelsList1.get(0).getGoldPrice() + "");//主型号的默认金额
            } else {
                mModelData.setPrice(modelsList1.get(0).getExclusivePrice() + "");//主型号的默认金额
            }
            if (modelsList1.get(0).getMinOrdercnt() > 0) {
                mModelData.setOrderSum(modelsList1.get(0).getMinOrdercnt());
            }
        }
        // With no level 1 or 2 models, stock stays 0 and every price stays "0", so the page shows
        // out of stock and mModelData carries no stock.
        if (repertoryCount <= 0) {
            product_buyNow.setText("缺货");
            product_buyNow.setBackgroundResource(R.color.gray);
            product_buyNow.setTextColor(getResources().getColor(R.color.grayDark));
            mProductAddCart.setBackgroundResource(R.color.color_type7);
            mProductAddCart.setTextColor(getResources().getColor(R.color.grayDark));
        }
        tv_shap_count.setText("在售商品  " + shapeCount + " 件");
        tv_isshow.setText("累计已售：" + marketCount + " 件");
        if (!CommonUtils.isEmpty(mEntity.getRemary())) {
            tv_remark.setText("" + mEntity.getRemary());
        }

        tv_repertoryCount.setText("库存：" + repertoryCount + " 件");

        GlideUtil.loadImageViewLoding(this, CommonUtils.setEmptyStr(mEntity.getCommIcon() + ""), iv_shap_icon, R.drawable.default_image, R.drawable.default_image);
        tv_shopName.setText(CommonUtils.setEmptyStr(mEntity.getShopName()));

        list.add("");
        // The coin-price view from bindIntentItem is always replaced here by the money label.
        tv_money.setVisibility(View.VISIBLE);
        ll_akbi.setVisibility(View.GONE);
        // Member pricing shows the retail price struck through, the member price as the main
        // price, and a gold row with saving = member - gold. For example, member 100 and gold 90
        // shows "10.00".
        if ("PriceMember".equals(PublicData.getUsePriceType())) {//使用会员价
            tv_original_money.setVisibility(View.VISIBLE);
            tv_original_money.setText("零售价：¥ " + exclusivePrice);
            // setFlags replaces all of the paint's flags with the strike-through bit alone, rather
            // than adding it to the flags already set.
            tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线


            tv_money.setText("会员价 ¥ " + memberPrice);
            try {
                if (CommonUtils.isIntegerForDouble(Double.parseDouble(memberPrice + ""))) {
                    double s = Double.parseDouble(memberPrice + "");
                    tv_money.setText("会员价 ¥ " + (int) s);
                }
            } catch (Exception e) {
            }

            // These parse without a catch, unlike the whole-number trimming above.
            Double gold = Double.parseDouble(goldPrice);
            Double member = Double.parseDouble(memberPrice);
            Double saving = member - gold;

            tv_level_text_remark.setText("金牌会员价下单预计再减" + String.format("%.2f", saving) + "元");
            tv_level_text.setText("金牌会员:  ¥ " + goldPrice);
        } else if ("PriceGold".equals(PublicData.getUsePriceType())) {//使用金牌会员价
            tv_original_money.setVisibility(View.VISIBLE);
            tv_original_money.setText("零售价：¥ " + exclusivePrice);
            tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

            // Gold pricing also shows the member price beside it and hides the level row, since no
            // further discount is advertised.
            tv_money.setText("金牌会员价 ¥ " + goldPrice);

            tv_member_price.setVisibility(View.VISIBLE);
            tv_member_price.setText("会员价¥ " + memberPrice + "");

            try {
                if (CommonUtils.isIntegerForDouble(Double.parseDouble(goldPrice + ""))) {
                    double s = Double.parseDouble(goldPrice + "");
                    tv_money.setText("金牌会员价 ¥ " + (int) s);
                }
            } catch (Exception e) {
            }


            rl_price_level.setVisibility(View.GONE);
        } else {//使用零售价
            tv_original_money.setVisibility(View.VISIBLE);
            tv_original_money.setText("市场价：¥ " + mEntity.getMarketPrice());
            tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线


            tv_money.setText("零售价 ¥ " + exclusivePrice);
            try {
                if (CommonUtils.isIntegerForDouble(Double.parseDouble(exclusivePrice + ""))) {
                    double s = Double.parseDouble(exclusivePrice + "");
                    tv_money.setText("零售价 ¥ " + (int) s);
                }
            } catch (Exception e) {
            }
            //计算会员价差额
            Double member = Double.parseDouble(memberPrice);
            Double retail = Double.parseDouble(exclusivePrice);
            Double saving = retail - member;
            tv_level_text_remark.setText("会员价下单预计再减" + String.format("%.2f", saving) + "元");

            tv_level_text.setText("会员:  ¥ " + memberPrice);

            tv_upgrade.setText("升级\n会员");
        }

        tv_expressage.setText(CommonUtils.isEmpty(mEntity.getExpressage()) ? "" : mEntity.getExpressage());//快递

        tv_expadd.setText(CommonUtils.isEmpty(mEntity.getExpadd()) ? "" : mEntity.getExpadd());//地址

        tv_commercialName.setText(CommonUtils.isEmpty(mEntity.getCommercialName()) ? "" : mEntity.getCommercialName());//供应商

        //设置TabLayout标签的显示方式

        tabLayout.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        tabLayout.setSelectedTabIndicatorColor(
                getResources().getColor(R.color.colorAccent));
        // Clearing first keeps exactly two tabs when this redraw follows bindIntentItem.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText("商品"));
        tabLayout.addTab(tabLayout.newTab().setText("详情"));
        // Widths are adjusted again, because the tab views were just recreated.
        reflex(tabLayout);

        //商品详情介绍
        LogUtil.i("loadDataWithBaseURL", "loadDataWithBaseURL:" + mEntity.getProductDescription());
        wv.loadDataWithBaseURL(null, mEntity.getProductDescription(), "text/html", "utf-8", null);
        // Replaces the listener set in bindIntentItem with the same text-based scroll behaviour.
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


        // mImages is replaced when the response has banner images, and setBanner is given the whole list.
        if (mEntity.getBannerImg() != null && mEntity.getBannerImg().size() > 0) {//轮播图轮播数据
            mImages.clear();
            mImages.addAll(mEntity.getBannerImg());
        }
        setBanner(mImages);
        // Ids now come from the reply; the replies overwrite the same comment views that any
        // earlier requests filled.
        mPresenter.selectshopevauate(this, mEntity.getHomeshopId());//商品评价标签
        mPresenter.selectevauate(this, mEntity.getHomeshopId(), "", 0);//商品评论
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {
        // Failure feedback is shown only while isAdd is set: both a ToastUtil error and a platform
        // Toast, after which the flag is cleared.
        if (isAdd) {
            LogUtil.d("GoodsShowActivity", "添加失败");
            ToastUtil.error("添加失败");
            Toast.makeText(getApplicationContext(), "添加失败", Toast.LENGTH_SHORT).show();
            isAdd = false;
        }
    }

    @Override
    public void onRequestStart(String msg) {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void initData() {
        super.initData();
        // The reply reaches loadData as a GoodsSelectSingleEntity; shopId is passed as it came
        // from the intent.
        mPresenter.getSelectsingle(this, shopId);
        Log.e("getSelectsingle", "----" + shopId);
    }

    /**
     * Sets the banner's style, indicator position and a 5-second autoplay, then loads each URL
     * through Glide with a default image. An empty list becomes a single empty URL with autoplay
     * off, so one placeholder shows.
     */
    private void setBanner(ArrayList<String> listImg) {

        banner.setBannerStyle(4);
        banner.setIndicatorGravity(6);
        //设置否自动轮播 默认false
        banner.isAutoPlay(true);
        //设置轮播的间隔内容  单位:毫秒
        banner.setDelayTime(5000);
        int size = listImg.size();
        String[] urls = new String[size];
        // The array is sized to the list, so toArray fills and returns that same array.
        urls = listImg.toArray(urls);
        if (urls==null||urls.length==0){
            urls=new String[]{""};
            banner.isAutoPlay(false);
            MyLog.w(TAG,"banner数据为空或者没有拿到，设置默认图");
        }
        banner.setImages(urls, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView view, Object url) {
                // The application context is used here, so image loads are not tied to this
                // activity's context.
                GlideUtil.loadImageViewLodingDontAnimate(MyApplication.getInstance(), (String) url, view, R.drawable.default_image, R.drawable.default_image);
            }
        });
        // Banner taps are received but do nothing.
        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 101) {
            mModelData = (ModelData) data.getSerializableExtra("ModelData");
            if (mModelData.getSku2() != null) {
                tv_select_model.setText(mModelData.getModelsName2() + "，" + mModelData.getOrderSum() + "件 ，可选择服务");
            } else if (mModelData.getSku1() != null) {
                tv_select_model.setText(mModelData.getModelsName1() + "，" + mModelData.getOrderSum() + "件 ，可选择服务");
            }

            // The returned price is shown as the raw text under the current price type's prefix,
            // without dropping whole-number decimals.
            if (mModelData.getPrice() != null) {
                if ("PriceMember".equals(PublicData.getUsePriceType())) {//使用会员价
                    tv_money.setText("会员价 ¥ " + mModelData.getPrice());
                } else if ("PriceGold".equals(PublicData.getUsePriceType())) {
                    tv_money.setText("金牌价 ¥ " + mModelData.getPrice());
                } else {
                    tv_money.setText("零售价 ¥ " + mModelData.getPrice());
                }
            }
        }
    }

}
