/*
 * Shows one product's detail screen: banner images, prices set by the user's price type, stock,
 * shop info, spec parameters, an HTML description in a WebView and the first reviews. initView can
 * fill the views at once from a list item passed as an extra, and initData asks the presenter for
 * the full record by the shopId extra. The presenter answers through loadData, which dispatches on
 * the response's runtime type and hands the full record to bindDetailResponse. That bind builds
 * mModelData, the default model selection that the buy, cart and model buttons pass to the cart
 * screens. A model picked on the cart screen comes back through onActivityResult and replaces
 * mModelData and the price label.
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
 * Acts as the AddressContract.View for its presenter, with the presenter and model types given
 * through the base class generics; del, up, loadMoreData and the request start and end hooks are
 * left empty here.
 */
public class GoodsShowActivity2_S extends BaseFrameActivity<AddressPresenter, AddressModel> implements AddressContract.View {


    private static final String TAG = GoodsShowActivity2_S.class.getSimpleName();
    @BindView(R.id.wv)
    NoScrollWebView wv;
    @BindView(R.id.iv_shap_icon)
    ImageView iv_shap_icon;
    @BindView(R.id.tv_shap_count)
    TextView tv_shap_count;
    @BindView(R.id.tl)
    TabLayout tabLayout;
    @BindView(R.id.tv_isshow)
    TextView tv_isshow;
    @BindView(R.id.tv_upgrade)
    TextView tv_upgrade;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_repertoryCount)
    TextView tv_repertoryCount;
    @BindView(R.id.product_addCart)
    TextView mProductAddCart;
    @BindView(R.id.product_buyNow)
    TextView product_buyNow;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_time_1)
    TextView tv_time_1;
    @BindView(R.id.tv_person_name_1)
    TextView tv_person_name_1;
    @BindView(R.id.tv_desc_1)
    TextView tv_desc_1;
    @BindView(R.id.iv_person_1)
    ImageView iv_person1;
    @BindView(R.id.sl_view)
    ScrollView sl_view;
    @BindView(R.id.iv_line)
    ImageView iv_line;
    @BindView(R.id.tv_level_text_remark)
    TextView tv_level_text_remark;
    @BindView(R.id.tv_level_text)
    TextView tv_level_text;
    @BindView(R.id.tv_member_price)
    TextView tv_member_price;
    @BindView(R.id.tv_original_money)
    TextView tv_original_money;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_select_model)
    TextView tv_select_model;
    @BindView(R.id.ll_com)
    LinearLayout ll_com;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.iv_person)
    ImageView iv_person;
    @BindView(R.id.tv_person_name)
    TextView tv_person_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.rl_com)
    RelativeLayout rl_com;
    @BindView(R.id.rl_com_1)
    RelativeLayout rl_com_1;
    @BindView(R.id.tv_top_line)
    TextView tv_top_line;
    @BindView(R.id.tv_num_1)
    TextView tv_num_1;
    @BindView(R.id.tv_num_2)
    TextView tv_num_2;
    @BindView(R.id.tv_num_3)
    TextView tv_num_3;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_model)
    LinearLayout ll_model;
    @BindView(R.id.rl_price_level)
    RelativeLayout rl_price_level;
    @BindView(R.id.tv_akbi)
    TextView tv_akbi;
    @BindView(R.id.ll_akbi)
    LinearLayout ll_akbi;

    private TextView tv_shopName;
    private TextView tv_money;
    private TextView tv_expressage;
    private TextView tv_expadd;
    private TextView tv_commercialName;

    private Banner banner;
    /**
     * Which detail pane is shown: 0 for the HTML description, 1 for the spec list. It starts at 0,
     * so tapping tv_introduce does nothing until tv_model has been tapped once.
     */
    private int go;
    /**
     * Detail image URLs; gets the list item's images, or one empty string when it has none, and
     * bindDetailResponse appends one more empty string each time it runs.
     */
    private List<String> list = new ArrayList<>();
    /**
     * List item passed as the "entity2" extra; when the caller sent none it is null and the screen
     * stays unfilled until the full record arrives.
     */
    private HomeEverydayBean.DataBean.DataArrayBean helperEntity2;
    private MallDetailHelperEntity helperEntity1;
    /**
     * Review label counts from the last selectshopevauate response; handed on to
     * AllCommentsActivity and null until that response arrives.
     */
    private selectshopevauate data1;
    /**
     * From the "close" extra, default false; when true, tv_shap_look closes this screen instead of
     * opening the brand list.
     */
    private boolean close = false;
    /**
     * Read only by loadNoData, which shows the add-failed messages and then resets it to false.
     */
    private boolean isAdd = false;
    /**
     * Serialized to JSON into PublicData whenever a BaseSimpleEntity response arrives.
     */
    private ArrayList<ShoppingCarGoods> mShoppingCarGoods = new ArrayList<>();
    /**
     * Banner image URLs shared by both bind paths; bindIntentItem appends to it, while
     * bindDetailResponse replaces its contents only when the record has banner images.
     */
    private ArrayList<String> mImages = new ArrayList<>();
    private int fatherIndex = -1;
    private int childrenIndex = -1;
    /**
     * Spec parameters parsed from the record's standardParam JSON; the adapter is built on this
     * same list object.
     */
    private List<StandardParamEntity> listModel = new ArrayList<>();
    private ModelAdapter adapter;
    /**
     * Current model selection sent to the cart screens: built with defaults in bindDetailResponse
     * and replaced from onActivityResult. It is null until the record has been bound, and the buy
     * and cart clicks return early while it is null.
     */
    private ModelData mModelData;

    /**
     * Product id from the "shopId" intent extra, used for the single-record request and passed to
     * every cart screen.
     */
    private String shopId;
    /**
     * Full record from the getSelectsingle response; most click branches check it for null and do
     * nothing before it arrives.
     */
    private GoodsSelectSingleEntity.DataBean mEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goodsshowactivity_layout2);
        // ButterKnife.bind must follow setContentView, because it finds the annotated views in the
        // layout that was just set.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // All three extras are optional: a missing "shopId" gives null, a missing "entity2" gives
        // null and a missing "close" gives false.
        shopId = getIntent().getStringExtra("shopId");
        helperEntity2 = (HomeEverydayBean.DataBean.DataArrayBean) getIntent().getSerializableExtra("entity2");
        close = getIntent().getBooleanExtra("close", false);

        banner = findViewById(R.id.banner);
        tv_shopName = findViewById(R.id.tv_shopName);
        tv_money = findViewById(R.id.tv_money);
        tv_expressage = findViewById(R.id.tv_expressage);
        tv_expadd = findViewById(R.id.tv_expadd);
        tv_commercialName = findViewById(R.id.tv_commercialName);

        // When a list item was passed in, the screen is filled at once from it. initData still
        // fetches the full record, and bindDetailResponse then overwrites these views.
        if (helperEntity2 != null) {
            bindIntentItem(helperEntity2);
            LogUtil.d(TAG, "shopId=" + helperEntity2.getHomeshopId());
        }

        // Wide viewport, single-column layout and overview mode make the HTML description fit the
        // screen width; JavaScript stays on because MyWebViewClient runs the image-width script
        // after each page load.
        WebSettings webSetting = wv.getSettings();
        webSetting.setUseWideViewPort(true);
        //是否可以运行JavaScript
        webSetting.setJavaScriptEnabled(true);
        wv.setWebViewClient(new MyWebViewClient());

        wv.getSettings().setDisplayZoomControls(true);
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv.getSettings().setLoadWithOverviewMode(true);

        // The spec list is filled later from loadData; nested scrolling is turned off so the
        // RecyclerView moves with the outer ScrollView instead of scrolling on its own.
        adapter = new ModelAdapter(R.layout.model_goods_show_adapter_layout, listModel);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        rv.setNestedScrollingEnabled(false);


    }

    /**
     * Fills the views from a list item before the full record arrives: counts, remark, stock, shop
     * icon and name, price, shipping texts, tabs, HTML description and banner, then requests the
     * review data for the shopId extra.
     */
    private void bindIntentItem(HomeEverydayBean.DataBean.DataArrayBean helperEntity) {

        String shapeCount = helperEntity.getSoldCnt();
        tv_shap_count.setText("在售商品  " + shapeCount + " 件");
        tv_isshow.setText("累计已售：" + helperEntity.getMarketCount() + " 件");
        // The remark is only set when non-empty, so otherwise the layout's own text stays.
        if (!CommonUtils.isEmpty(helperEntity.getRemary())) {
            tv_remark.setText(helperEntity.getRemary());
        }
        tv_repertoryCount.setText("库存：" + helperEntity.getRepertoryCount() + " 件");
        LogUtil.i("getCompanyIcon", "getCompanyIcon:" + helperEntity.getCompanyIcon());
        GlideUtil.loadImageViewLoding(this,
                CommonUtils.setEmptyStr(helperEntity.getCompanyIcon()),
                iv_shap_icon, R.drawable.default_image, R.drawable.default_image);
        tv_shopName.setText(CommonUtils.setEmptyStr(helperEntity.getShopName()));
        // An item without detail images still adds one empty string, so list is never left empty
        // on this path.
        if (helperEntity.getDetailsImg() != null && helperEntity.getDetailsImg().size() > 0) {
            list.addAll(helperEntity.getDetailsImg());
        } else {
            list.add("");
        }
        // Zero or negative stock restyles both buttons as out of stock; nothing on this screen
        // restores the in-stock style, so it holds once set.
        if (helperEntity.getRepertoryCount() <= 0) {
            product_buyNow.setText("缺货");
            product_buyNow.setBackgroundResource(R.color.gray);
            product_buyNow.setTextColor(getResources().getColor(R.color.grayDark));
            mProductAddCart.setBackgroundResource(R.color.color_type7);
            mProductAddCart.setTextColor(getResources().getColor(R.color.grayDark));
        }

        // Items with coinPay "Y" show the coin amount in ll_akbi instead of a money price, with
        // "0" when the amount is empty; any other value shows the money price and hides the
        // price-level row.
        if ("Y".equals(helperEntity.getCoinPay())) {
            tv_money.setVisibility(View.GONE);
            ll_akbi.setVisibility(View.VISIBLE);
            tv_akbi.setText(CommonUtils.isEmpty(helperEntity.getCoinPaycount()) ? "0" : helperEntity.getCoinPaycount());
        } else {
            tv_money.setVisibility(View.VISIBLE);
            ll_akbi.setVisibility(View.GONE);
            tv_money.setText("¥ " + helperEntity.getMoney());
            // When the helper accepts the parsed price, it is shown with the fraction cast away,
            // e.g. "25.0" shows as 25; a price that fails to parse keeps the text set just above,
            // because the exception is swallowed.
            try {
                if (CommonUtils.isIntegerForDouble(Double.parseDouble(helperEntity.getMoney()))) {
                    double s = Double.parseDouble(helperEntity.getMoney());
                    tv_money.setText("¥" + ((int) s));
                }
            } catch (Exception e) {

            }
            rl_price_level.setVisibility(View.GONE);
        }
        tv_expressage.setText(CommonUtils.isEmpty(helperEntity.getExpressage()) ? "" : helperEntity.getExpressage());//运费描述
        tv_expadd.setText(CommonUtils.isEmpty(helperEntity.getExpadd()) ? "" : helperEntity.getExpadd());//免邮条件
        tv_commercialName.setText(CommonUtils.isEmpty(helperEntity.getCommercialName()) ? "" : helperEntity.getCommercialName());
        // Tab text is black when unselected and a pink-red when selected.
        tabLayout.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));

        tabLayout.addTab(tabLayout.newTab().setText("商品"));
        tabLayout.addTab(tabLayout.newTab().setText("详情"));

        // Called after both tabs are added, because reflex walks the existing tab views to resize
        // their indicators.
        reflex(tabLayout);
        LogUtil.i("loadDataWithBaseURL", "loadDataWithBaseURL:" + helperEntity.getProductDescription());
        // The description is HTML text rather than a URL, so it is loaded as data with UTF-8
        // encoding and no base URL.
        wv.loadDataWithBaseURL(null, helperEntity.getProductDescription(),
                "text/html", "utf-8", null);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The second tab's label scrolls the outer ScrollView to the reviews block ll_com,
                // and any other tab scrolls back to the top; matching is by label text, so
                // changing the label changes which tab scrolls where.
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

        // mImages only grows here; with no banner images setBanner gets an empty list and shows a
        // single placeholder.
        if (helperEntity.getBannerImg() != null && helperEntity.getBannerImg().size() > 0) {
            mImages.addAll(helperEntity.getBannerImg());
        }
        setBanner(mImages);
        // Both review requests answer through loadData: the first with label counts as a
        // selectshopevauate, the second with review entries as a SelectevauateEntity.
        mPresenter.selectshopevauate(this, shopId);
        mPresenter.selectevauate(this, shopId, "", 0);
    }


    /**
     * One handler for all bound clicks, switching on the view id; many branches need mEntity or
     * mModelData and do nothing until the record has loaded.
     */
    @OnClick({R.id.ll_com, R.id.ll_contact, R.id.tv_right_img, R.id.tv_introduce,
            R.id.tv_model, R.id.tv_upgrade, R.id.ll_shop, R.id.tv_shap_look,
            R.id.product_addCart, R.id.product_buyNow, R.id.tv_select_model})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.ll_com:
                // Opens the full review list with the record's ids and the label counts, which may
                // still be null if that response has not arrived.
                if (mEntity != null)
                    AllCommentsActivity.start(this, mEntity.getHomeshopId(),
                            mEntity.getCommercialCode(), mEntity.getCommercialName(), data1);
                break;
            case R.id.ll_contact:

                // The chat screen opens from the login callback once the login succeeded and the
                // entity has loaded.
                JMessageClient.login(PublicData.getUserId(), "YOUR_JMESSAGE_PASSWORD", new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage) {
                        // A response code of 0 counts as a successful login; any other code logs
                        // the message, shows an error toast and stops before the chat screen.
                        LogUtil.d(TAG, responseCode == 0 ? "正常信息:" : "异常信息:" + responseMessage);
                        LogUtil.d(TAG, "userId=" + PublicData.getUserId());
                        if (responseCode != 0) {
                            ToastUtil.error("登录失败");
                            return;
                        }
                        Intent intent = new Intent(GoodsShowActivity2_S.this, ConversationB2CActivity.class);
                        // The chat screen needs the merchant code as its target user, so it only
                        // opens when mEntity is present.
                        if (mEntity != null) {
                            intent.putExtra("targetUserId", mEntity.getCommercialCode());//用户编号
                            intent.putExtra("companyIcon", mEntity.getCommIcon());//图片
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
            case R.id.tv_introduce:
                // Switches to the description pane: its label turns red, the WebView shows, the
                // spec list hides, and the view scrolls to the pane block.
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
                // Switches to the spec pane, the mirror of the case above: spec label red, spec
                // list shown, WebView and divider hidden.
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
            case R.id.tv_right_img:
                if (mEntity != null) {
                    // The share link carries the shop id.
                    String shareUrl = "https://shop.example/shop/index.html?id=" + mEntity.getHomeshopId();
                    LogUtil.d(TAG, "shopId=" + mEntity.getHomeshopId());
                    String title = mEntity.getShopName();
                    String content = mEntity.getRemary();
                    String shareUrlImg = mEntity.getUrl();

                    // The share dialog gets the product name as title, the remark as text and the
                    // record's url as image.
                    new ShareSelectorDialog(this, shareUrl, title, content, shareUrlImg).show();
                }
                break;
            case R.id.tv_shap_look:
                // With the close flag the button returns to the caller; otherwise it opens the
                // brand list for the record's brand id, once the record has loaded.
                if (close) {
                    finish();
                    return;
                }
                if (mEntity == null) {
                    break;
                }
                Intent it = new Intent(this, FindPrefectureActivity.class);
                it.putExtra("BrandsId", mEntity.getBrandsId());
                startActivity(it);
                break;
            case R.id.tv_upgrade:
                ToastUtil.success("敬请期待");
                break;
            case R.id.product_buyNow:

                // Buying needs both the record and a selection with a price; any missing piece
                // makes the tap do nothing.
                if (mEntity == null || mModelData == null || mModelData.getPrice() == null) {
                    return;
                }
                // A list-item bean is filled from the record and the selection; of its fields,
                // only the stock count copied from mModelData is read below.
                HomeEverydayBean.DataBean.DataArrayBean helperEntity = new HomeEverydayBean.DataBean.DataArrayBean();
                helperEntity.setHomeshopId(mEntity.getHomeshopId());
                helperEntity.setUrl(mEntity.getUrl());
                helperEntity.setShopName(mEntity.getShopName());
                helperEntity.setShopCode(mEntity.getShopCode());
                // The price goes through parseDouble, so a price of "99" is stored as "99.0".
                helperEntity.setMoney("" + Double.parseDouble("" + mModelData.getPrice()));
                helperEntity.setRemary(mEntity.getRemary());
                helperEntity.setCommercialCode(mEntity.getCommercialCode());
                helperEntity.setExpressage(mEntity.getExpressage());
                helperEntity.setExpadd(mEntity.getExpadd());
                helperEntity.setCommercialName(mEntity.getCommercialName());
                helperEntity.setTypeName(mEntity.getTypeName());
                helperEntity.setTypeId(mEntity.getTypeId());
                helperEntity.setMarketCount(mModelData.getMarketCount());
                helperEntity.setRepertoryCount(mModelData.getRepertoryCount());
                helperEntity.setExpressageMoney("" + mEntity.getExpressageMoney());
                helperEntity.setHomeshopState(mEntity.getHomeshopState());
                helperEntity.setProductDescription(mEntity.getProductDescription());
                helperEntity.setBannerImg(mEntity.getBannerImg());
                helperEntity.setSoldCnt("" + mEntity.getSoldCnt());
                helperEntity.setCompanyIcon("" + mEntity.getCommIcon());//存储Shopimage字段
                helperEntity.setOrderSum(mModelData.getOrderSum());

                // Zero or negative stock in the selection stops here, so an out-of-stock item
                // never reaches the buy screen.
                if (helperEntity.getRepertoryCount() <= 0) {
                    return;
                }

                // The buy screen gets the product id and the current selection, with AddShopingCar
                // set to true.
                Intent intent = new Intent(this, AddGoodsToShoppingCarActivity3.class);
                intent.putExtra("shopId", shopId);
                intent.putExtra("ModelData", mModelData);
                intent.putExtra("AddShopingCar", true);
                startActivity(intent);
                break;

            case R.id.product_addCart:
                // Adding to the cart needs a selection that is in stock; otherwise the tap does
                // nothing.
                if (mModelData == null || mModelData.getRepertoryCount() <= 0) {
                    return;
                }
                Intent intent2 = new Intent(this, AddGoodsToShoppingCarActivity2.class);
                intent2.putExtra("shopId", shopId);
                intent2.putExtra("ModelData", mModelData);
                intent2.putExtra("AddShopingCar", true);
                startActivity(intent2);
                break;

            case R.id.tv_select_model:
                // The model picker opens with request code 100 and without the AddShopingCar flag;
                // mModelData may still be null here. A chosen model comes back through
                // onActivityResult.
                Intent it2 = new Intent(this, AddGoodsToShoppingCarActivity2.class);
                it2.putExtra("shopId", shopId);
                it2.putExtra("ModelData", mModelData);
                startActivityForResult(it2, 100);
                break;

            default:
                break;
        }
    }

    /**
     * Narrows each tab's indicator to its text width. TabLayout sizes the indicator from the tab
     * view, so the tab's margins are changed instead of its padding, inside a Runnable posted to
     * run after layout when tab widths are known.
     */
    private void reflex(final TabLayout tabLayout) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Reads TabLayout's first child as the strip holding the tab views, and each tab's
                // private mTextView field by reflection; if that field is missing, the
                // NoSuchFieldException is printed and the loop stops, leaving the remaining tabs
                // at their default size.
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
                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        // Text that has not been laid out reports width 0, so it is measured with
                        // an unspecified spec to get its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //注意这里不能使用Padding，因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each side gets half the spare width minus 10 px; e.g. a 200 px tab with
                        // 60 px of text gets margins of (200 - 60) / 2 - 10 = 60.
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
     * Configures the Banner: style, indicator position, autoplay every 5000 ms, the image array
     * and a click listener that does nothing.
     */
    private void setBanner(ArrayList<String> listImg) {
        //设置指示器
        banner.setBannerStyle(4);
        banner.setIndicatorGravity(6);
        /**
         * 设置自动轮播
         */
        banner.isAutoPlay(true);

        /**
         * 设置轮播时间
         */
        banner.setDelayTime(5000);
        /**
         *设置图片集合
         */
        int size = listImg.size();
        // toArray never returns null, so only the empty case applies: one empty string is shown as
        // the placeholder and autoplay is turned off.
        Object[] images = listImg.toArray(new String[size]);
        if (images == null || images.length == 0) {
            images = new Object[]{""};
            banner.isAutoPlay(false);
            MyLog.w(TAG, "banner数据为空或者没有拿到，设置默认图");
        }
        banner.setImages(images, new Banner.OnLoadImageListener() {//自己加载图片
            @Override
            public void OnLoadImage(ImageView view, Object url) {
                // Each slide loads through GlideUtil with the application context, using the
                // default image both while loading and on error.
                GlideUtil.loadImageViewLodingDontAnimate(MyApplication.getInstance(), (String) url, view, R.drawable.default_image, R.drawable.default_image);
            }
        });
        /**
         *设置点击事件
         */
        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
            }
        });
    }

    /**
     * Public with a single View parameter, so a layout onClick attribute can call it; it only
     * finishes the screen.
     */
    public void back(View v) {
        finish();
    }

    @Override
    public void del(int position) {

    }

    @Override
    public void up() {

    }

    @Override
    public void loadData(Object data) {
        // Dispatches presenter responses by their runtime type; a response of any other type is
        // ignored.
        if (data instanceof selectshopevauate) {
            data1 = (selectshopevauate) data;
            List<selectshopevauate.DataBean> dataBeans = data1.getData();
            // The entry whose label matches the all-reviews label fills tv_all wherever it sits;
            // otherwise entries 1 to 3 fill tv_num_1 to tv_num_3 and make them visible. A
            // non-matching entry 0 and entries past 3 are skipped; e.g. with three entries,
            // tv_num_1 and tv_num_2 show and tv_num_3 keeps its layout visibility.
            for (int i = 0; i < dataBeans.size(); i++) {
                if ("全部".equals(dataBeans.get(i).getLabelName())) {
                    tv_all.setText("商品评价(" + dataBeans.get(i).getLabelNumber() + ")");
                } else if (i == 1) {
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

        } else if (data instanceof SelectevauateEntity) {
            SelectevauateEntity entity = (SelectevauateEntity) data;
            List<SelectevauateEntity.DataBean> dataBeans = entity.getData();
            // Only the first two reviews are shown, each block revealed only when its review
            // exists; an isShow of "1" replaces the name and avatar with the anonymous ones.
            if (dataBeans.size() > 0) {
                rl_com.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                if ("1".equals(dataBeans.get(0).getIsShow())) {
                    tv_person_name.setText("匿名用户");
                    iv_person.setImageResource(R.mipmap.anonymous);
                } else {
                    tv_person_name.setText(dataBeans.get(0).getUserName());
                    GlideUtil.loadImageViewLodingCrop(this, dataBeans.get(0).getUserIcon(), iv_person, R.mipmap.anonymous, R.mipmap.anonymous);
                }
                // The creation date is formatted with the pattern yyyy-MM-dd.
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
                    GlideUtil.loadImageViewLodingCrop(this, dataBeans.get(1).getUserIcon(), iv_person1, R.mipmap.anonymous, R.mipmap.anonymous);
                }
                tv_time_1.setText(TimeUtils.millis2String(dataBeans.get(1).getCreateDate(), "yyyy-MM-dd"));
                tv_desc_1.setText(CommonUtils.setEmptyStr(dataBeans.get(1).getEvaluateCountent()));
            }

        } else if (data instanceof BaseSimpleEntity) {
            // The server message is shown as is, then the goods list is saved to PublicData as
            // Gson JSON.
            Toast.makeText(getApplicationContext(), ((BaseSimpleEntity) data).getMsg(), Toast.LENGTH_SHORT).show();
            Gson gson = new Gson();
            PublicData.setShoppingCarGoodsJson(gson.toJson(mShoppingCarGoods));
            LogUtil.d("GoodsShowActivity", "添加成功");
        } else if (data instanceof GoodsSelectSingleEntity) {
            // mEntity must be set before bindDetailResponse, which reads it throughout.
            mEntity = ((GoodsSelectSingleEntity) (data)).getData();
            bindDetailResponse();

            String standardParam = mEntity.getStandardParam();
            try {
                // standardParam is a JSON array of spec objects; each is mapped with Gson to a
                // StandardParamEntity and appended to listModel. Bad JSON is caught and printed,
                // keeping any beans added before the failure.
                if (!CommonUtils.isEmpty(standardParam)) {
                    Gson gson = new Gson();
                    JsonParser jsonParser = new JsonParser();
                    JsonArray jsonElements = jsonParser.parse(standardParam).getAsJsonArray();
                    for (JsonElement model : jsonElements) {
                        StandardParamEntity bean = gson.fromJson(model, StandardParamEntity.class);
                        listModel.add(bean);
                    }
                    rv.setVisibility(View.GONE);
                    // setNewData is given listModel itself, the same list object the adapter was
                    // built with.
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
        // The failure messages only appear while isAdd is true, and resetting it keeps a later
        // empty response from repeating them.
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

    /**
     * Keeps link taps inside this WebView and fits images to the width after each page load.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation in this WebView instead of
            // handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Runs a script in the loaded page that caps every img element at the page width, so wide
     * description images do not overflow.
     */
    private void imgReset() {
        wv.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];    " +
                "img.style.maxWidth = '100%';" +
                "}" +
                "})()");
    }


    /**
     * Binds the full record and derives the default selection from its first models. Models with
     * level "1" and "2" are split into two lists, and models with any other level are dropped.
     */
    private void bindDetailResponse() {
        String shapeCount = "" + mEntity.getSoldCnt();
        String marketCount = "0";
        String goldPrice = "0";
        String memberPrice = "0";
        String exclusivePrice = "0";
        int repertoryCount = 0;

        List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> modelsList1 = new ArrayList<>();
        List<GoodsSelectSingleEntity.DataBean.ProductModelsBean> modelsList2 = new ArrayList<>();

        // getProductModels must not return null, since the loop iterates it directly.
        for (GoodsSelectSingleEntity.DataBean.ProductModelsBean mDataBean : mEntity.getProductModels()) {
            if ("1".equals(mDataBean.getModelsidLevel())) {
                modelsList1.add(mDataBean);
            } else if ("2".equals(mDataBean.getModelsidLevel())) {
                modelsList2.add(mDataBean);
            }
        }

        // OrderSum starts at 1 and is replaced by the model's minimum order count only when that
        // count is positive.
        mModelData = new ModelData();
        mModelData.setOrderSum(1);


        // A level-2 model takes precedence: the first one supplies stock, counts and all three
        // prices, and the selection price is its member price whatever the price type. The level-1
        // names, SKU and model id come from the first level-1 model, which this branch expects to
        // exist.
        if (modelsList2.size() > 0) {
            marketCount = "" + modelsList2.get(0).getMarketCount();
            repertoryCount = modelsList2.get(0).getRepertoryCount();
            goldPrice = "" + modelsList2.get(0).getGoldPrice();
            memberPrice = "" + modelsList2.get(0).getMemberPrice();
            exclusivePrice = "" + modelsList2.get(0).getExclusivePrice();
            mModelData.setRepertoryCount(modelsList2.get(0).getRepertoryCount());
            mModelData.setMarketCount(marketCount);
            mModelData.setModelsName2(modelsList2.get(0).getModelsName());
            mModelData.setModelsName1(modelsList1.get(0).getModelsName());
            mModelData.setSku1(modelsList1.get(0).getSku());
            mModelData.setSku2(modelsList2.get(0).getSku());
            mModelData.setModelsId(modelsList1.get(0).getModelsId());
            mModelData.setPrice("" + modelsList2.get(0).getMemberPrice());
            if (modelsList2.get(0).getMinOrdercnt() > 0) {
                mModelData.setOrderSum(modelsList2.get(0).getMinOrdercnt());
            }
            // The label shows the minimum count only when it is above 1, and a minimum of 0 or 1
            // shows 1 piece; e.g. a minimum of 3 puts the model name followed by 3.
            if (modelsList2.get(0).getMinOrdercnt() > 1) {
                tv_select_model.setText(modelsList2.get(0).getModelsName() + "，"
                        + modelsList2.get(0).getMinOrdercnt() + "件 ，可选择服务");
            } else {
                tv_select_model.setText(modelsList2.get(0).getModelsName() + "，1件 ，可选择服务");
            }
        } else if (modelsList1.size() > 0) {
            // Without level-2 models the first level-1 model is used, and the selection price
            // follows the user's price type: member price, gold price, or the exclusive price for
            // any other type.
            marketCount = "" + modelsList1.get(0).getMarketCount();
            repertoryCount = modelsList1.get(0).getRepertoryCount();
            goldPrice = "" + modelsList1.get(0).getGoldPrice();
            memberPrice = "" + modelsList1.get(0).getMemberPrice();
            exclusivePrice = "" + modelsList1.get(0).getExclusivePrice();
            mModelData.setSku1(modelsList1.get(0).getSku());
            if (modelsList1.get(0).getMinOrdercnt() > 0) {
                tv_select_model.setText(modelsList1.get(0).getModelsName() + "，"
                        + modelsList1.get(0).getMinOrdercnt() + "件 ，可选择服务");
            } else {
                tv_select_model.setText(modelsList1.get(0).getModelsName() + "，1件 ，可选择服务");
            }

            mModelData.setModelsId(modelsList1.get(0).getModelsId());
            mModelData.setModelsName1(modelsList1.get(0).getModelsName());
            mModelData.setRepertoryCount(modelsList1.get(0).getRepertoryCount());
            mModelData.setMarketCount(marketCount);
            if ("PriceMember".equals(PublicData.getUsePriceType())) {
                mModelData.setPrice("" + modelsList1.get(0).getMemberPrice());
            } else if ("PriceGold".equals(PublicData.getUsePriceType())) {
                mModelData.setPrice("" + modelsList1.get(0).getGoldPrice());
            } else {
                mModelData.setPrice("" + modelsList1.get(0).getExclusivePrice());
            }
            if (modelsList1.get(0).getMinOrdercnt() > 0) {
                mModelData.setOrderSum(modelsList1.get(0).getMinOrdercnt());
            }
        }

        // repertoryCount stays 0 when the record has no models of either level, so such a record
        // shows as out of stock.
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
            tv_remark.setText(mEntity.getRemary());
        }
        tv_repertoryCount.setText("库存：" + repertoryCount + " 件");
        GlideUtil.loadImageViewLoding(this,
                CommonUtils.setEmptyStr("" + mEntity.getCommIcon()),
                iv_shap_icon, R.drawable.default_image, R.drawable.default_image);
        tv_shopName.setText(CommonUtils.setEmptyStr(mEntity.getShopName()));
        list.add("");

        // A full record always shows the money price, hiding the coin-pay layout that
        // bindIntentItem may have shown.
        tv_money.setVisibility(View.VISIBLE);
        ll_akbi.setVisibility(View.GONE);
        // Three price layouts by price type. Member: retail struck through, member price in front,
        // gold saving below. Gold: retail struck through, gold price in front, member price beside
        // it, saving row hidden. Any other type: market price struck through, retail price in
        // front, member saving below and an upgrade label.
        if ("PriceMember".equals(PublicData.getUsePriceType())) {
            tv_original_money.setVisibility(View.VISIBLE);
            tv_original_money.setText("零售价：¥ " + exclusivePrice);
            tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_money.setText("会员价 ¥ " + memberPrice);
            try {
                if (CommonUtils.isIntegerForDouble(Double.parseDouble("" + memberPrice))) {
                    double s = Double.parseDouble("" + memberPrice);
                    tv_money.setText("会员价 ¥ " + ((int) s));
                }
            } catch (Exception e) {

            }

            // The saving is member minus gold, formatted to two decimals; e.g. member 99.0 and
            // gold 89.5 give 9.50. With no models all three prices stay "0" and the saving reads
            // 0.00.
            Double gold = Double.parseDouble(goldPrice);
            Double member = Double.parseDouble(memberPrice);
            Double saving = member - gold;
            tv_level_text_remark.setText("金牌会员价下单预计再减" + String.format("%.2f", saving) + "元");
            tv_level_text.setText("金牌会员:  ¥ " + goldPrice);
        } else if ("PriceGold".equals(PublicData.getUsePriceType())) {
            tv_original_money.setVisibility(View.VISIBLE);
            tv_original_money.setText("零售价：¥ " + exclusivePrice);
            tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_money.setText("金牌会员价 ¥ " + goldPrice);
            tv_member_price.setVisibility(View.VISIBLE);
            tv_member_price.setText("会员价¥ " + memberPrice);
            try {
                if (CommonUtils.isIntegerForDouble(Double.parseDouble("" + goldPrice))) {
                    double s = Double.parseDouble("" + goldPrice);
                    tv_money.setText("金牌会员价 ¥ " + ((int) s));
                }
            } catch (Exception e) {

            }
            rl_price_level.setVisibility(View.GONE);
        } else {
            tv_original_money.setVisibility(View.VISIBLE);
            tv_original_money.setText("市场价：¥ " + mEntity.getMarketPrice());
            tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_money.setText("零售价 ¥ " + exclusivePrice);
            try {
                if (CommonUtils.isIntegerForDouble(Double.parseDouble("" + exclusivePrice))) {
                    double s = Double.parseDouble("" + exclusivePrice);
                    tv_money.setText("零售价 ¥ " + ((int) s));
                }
            } catch (Exception e) {

            }
            // Here the saving is retail minus member; e.g. retail 120 and member 99 give 21.00.
            Double member = Double.parseDouble(memberPrice);
            Double retail = Double.parseDouble(exclusivePrice);
            Double saving = retail - member;
            tv_level_text_remark.setText("会员价下单预计再减" + String.format("%.2f", saving) + "元");
            tv_level_text.setText("会员:  ¥ " + memberPrice);
            tv_upgrade.setText("升级\n会员");
        }
        tv_expressage.setText(CommonUtils.isEmpty(mEntity.getExpressage()) ? "" : mEntity.getExpressage());//运费描述
        tv_expadd.setText(CommonUtils.isEmpty(mEntity.getExpadd()) ? "" : mEntity.getExpadd());//免邮条件
        tv_commercialName.setText(CommonUtils.isEmpty(mEntity.getCommercialName()) ? "" : mEntity.getCommercialName());
        tabLayout.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));

        // Existing tabs are removed first, so the screen keeps exactly two tabs.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText("商品"));
        tabLayout.addTab(tabLayout.newTab().setText("详情"));

        reflex(tabLayout);
        LogUtil.i("loadDataWithBaseURL", "loadDataWithBaseURL:" + mEntity.getProductDescription());
        wv.loadDataWithBaseURL(null, mEntity.getProductDescription(),
                "text/html", "utf-8", null);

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

        // mImages is replaced by the record's images when it has any.
        if (mEntity.getBannerImg() != null && mEntity.getBannerImg().size() > 0) {
            mImages.clear();
            mImages.addAll(mEntity.getBannerImg());
        }
        // The banner is set again with the current images on every bind, so it shows the record's
        // images once they have loaded.
        setBanner(mImages);
        // Review requests use the id from the loaded entity. bindIntentItem uses the shopId extra
        // instead.
        mPresenter.selectshopevauate(this, mEntity.getHomeshopId());
        mPresenter.selectevauate(this, mEntity.getHomeshopId(), "", 0);
    }

    /**
     * Asks the presenter for the full record by the shopId extra; the answer comes back to
     * loadData as a GoodsSelectSingleEntity.
     */
    @Override
    public void initData() {
        super.initData();
        mPresenter.getSelectsingle(this, shopId);
        Log.e("getSelectsingle", "----" + shopId);
    }

   @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with result code 101 counts as a picked model; any other result leaves
        // mModelData as it was.
        if (requestCode == 100 && resultCode == 101) {
            // data is read without a null check, so for this result code the picker must return an
            // intent carrying a ModelData extra.
            mModelData = (ModelData) data.getSerializableExtra("ModelData");
            // The label prefers the level-2 name when a level-2 SKU is set, else the level-1 name;
            // with neither SKU set it keeps its text.
            if (mModelData.getSku2() != null) {
                tv_select_model.setText(mModelData.getModelsName2() + "，" + mModelData.getOrderSum() + "件 ，可选择服务");
            } else if (mModelData.getSku1() != null) {
                tv_select_model.setText(mModelData.getModelsName1() + "，" + mModelData.getOrderSum() + "件 ，可选择服务");
            }
            // The price label follows the price type and shows the returned price as given,
            // without the whole-number trimming done when binding.
            if (mModelData.getPrice() != null) {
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

}
