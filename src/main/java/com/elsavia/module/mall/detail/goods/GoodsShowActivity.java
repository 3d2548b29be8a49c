/*
 * Shows one product's detail page, built from a serialized item passed in the launching Intent
 * under "entity2", plus a "close" flag. initView reads the extras, configures the description
 * WebView and, when the item is present, calls bindIntentItem. bindIntentItem fills the price,
 * stock, shop, banner, tab and HTML description views, then asks the presenter for the shop's
 * review-tag summary and review list. Presenter responses come back through loadData, which
 * branches on the result's runtime type. isClick routes taps to sharing, the brand page, all
 * comments, chat, the cart or purchase, and most of these paths read helperEntity2 without a null
 * check.
 */
package com.elsavia.module.mall.detail.goods;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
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
import com.elsavia.module.bean.SelectevauateEntity;
import com.elsavia.module.bean.TrumpEntity;
import com.elsavia.module.bean.normalbean.ShoppingCarGoods;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.HomeEverydayBean;
import com.elsavia.module.bean.selectshopevauate;
import com.elsavia.module.contract.mine.AddressContract;
import com.elsavia.module.mall.bandhomepage.BrandProjectActivity;
import com.elsavia.module.mall.comments.AllCommentsActivity;
import com.elsavia.module.mall.purchase.MallPurchaseActivity;
import com.elsavia.module.model.mine.AddressModel;
import com.elsavia.module.presenter.mine.AddressPresenter;
import com.elsavia.module.view.activity.AddGoodsToShoppingCarActivity;
import com.elsavia.module.view.activity.home.ConversationB2CActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ShareSelectorDialog;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.NoScrollWebView;
import com.google.gson.Gson;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends the MVP base activity with the address presenter and model pair; mPresenter, used in
 * bindIntentItem, comes from that base, and results arrive through the AddressContract.View
 * callbacks at the bottom of the class.
 */
public class GoodsShowActivity extends BaseFrameActivity<AddressPresenter, AddressModel> implements AddressContract.View {
    private static final String TAG=GoodsShowActivity.class.getSimpleName();
    private Banner banner;
    /**
     * Collects detail image URLs in bindIntentItem; it gets a single empty-string entry when the
     * item has none, so it is never left empty after binding.
     */
    private List<String> list = new ArrayList<>();
    private MallDetailHelperEntity helperEntity1;
    /**
     * The item read from the "entity2" extra; it stays null when the extra is absent, and then
     * bindIntentItem never runs.
     */
    private HomeEverydayBean.DataBean.DataArrayBean helperEntity2;
    /**
     * Banner image URLs, filled in bindIntentItem and handed to setBanner, which substitutes a
     * placeholder when the list is empty.
     */
    private ArrayList<String> mImages = new ArrayList<>();
    /**
     * Review-tag summary kept from loadData so the comments page can receive it; null until that
     * response arrives.
     */
    private selectshopevauate data1;
    private TextView tv_money;
    private TextView tv_expressage;
    private TextView tv_expadd;
    private TextView tv_commercialName;
    @BindView(R.id.tv_shap_count)
    TextView tv_shap_count;
    //店铺名称
    private TextView tv_shopName;
    //已售
    @BindView(R.id.tv_isshow)
    TextView tv_isshow;
    //库存
    @BindView(R.id.tv_repertoryCount)
    TextView tv_repertoryCount;
    //立即购买
    @BindView(R.id.product_buyNow)
    TextView product_buyNow;
    //加入购物车
    @BindView(R.id.product_addCart)
    TextView mProductAddCart;
    // 订单页头部销量等相关信息
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.wv)
    NoScrollWebView wv;
    @BindView(R.id.tl)
    TabLayout tabLayout;
    //为true时“查看店铺”直接关闭当前页
    private boolean close = false;
    @BindView(R.id.sl_view)
    ScrollView sl_view;
    @BindView(R.id.iv_line)
    ImageView iv_line;
    @BindView(R.id.rl_com)
    RelativeLayout rl_com;
    @BindView(R.id.rl_com_1)
    RelativeLayout rl_com_1;
    @BindView(R.id.ll_com)
    LinearLayout ll_com;

    @BindView(R.id.iv_person)
    ImageView iv_person;
    @BindView(R.id.iv_person_1)
    ImageView iv_person1;
    @BindView(R.id.tv_person_name)
    TextView tv_person_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_person_name_1)
    TextView tv_person_name_1;
    @BindView(R.id.tv_time_1)
    TextView tv_time_1;
    @BindView(R.id.tv_desc_1)
    TextView tv_desc_1;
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
    @BindView(R.id.ll_akbi)
    LinearLayout ll_akbi;
    @BindView(R.id.tv_akbi)
    TextView tv_akbi;
    @BindView(R.id.tv_top_line)
    TextView tv_top_line;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.iv_shap_icon)
    ImageView iv_shap_icon;
    /**
     * Read only in loadNoData, where it gates the failure messages and is reset to false
     * afterwards.
     */
    private boolean isAdd=false;
    private ArrayList<ShoppingCarGoods> mShoppingCarGoods = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goodsshowactivity_layout);
        // Fills every @BindView field from the layout set on the line above; binding before
        // setContentView would find no views.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The cast assumes the extra was stored as that bean type; a missing extra yields null.
        helperEntity2=(HomeEverydayBean.DataBean.DataArrayBean) getIntent().getSerializableExtra("entity2");
        close=getIntent().getBooleanExtra("close",false);
        banner= (Banner) findViewById(R.id.banner);
        tv_shopName= (TextView) findViewById(R.id.tv_shopName);
        tv_money= (TextView) findViewById(R.id.tv_money);
        tv_expressage= (TextView) findViewById(R.id.tv_expressage);
        tv_expadd= (TextView) findViewById(R.id.tv_expadd);
        tv_commercialName= (TextView) findViewById(R.id.tv_commercialName);
        // Every item-dependent view and both review requests are set up only when the extra is
        // present.
        if (helperEntity2!=null){
            bindIntentItem(helperEntity2);
            LogUtil.d(TAG,"shopId="+helperEntity2.getHomeshopId());
        }

        WebSettings webSetting = wv.getSettings();
        webSetting.setUseWideViewPort(true);
        // JavaScript must be on for imgReset's javascript: URL to run after each page load.
        webSetting.setJavaScriptEnabled(true);

        // Keeps link navigation inside this WebView and resizes images once each page finishes.
        wv.setWebViewClient(new MyWebViewClient());
        wv.getSettings().setDisplayZoomControls(true);//设置 WebView 控件是否使用 WebView 内置的缩放机制
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//布局方式是单独的一列
        wv.getSettings().setLoadWithOverviewMode(true);

    }

    /**
     * 渲染数据
     *
     * @param helperEntity
     */
    private void bindIntentItem(HomeEverydayBean.DataBean.DataArrayBean helperEntity) {
        //商品销量
        String shapeCount = helperEntity.getSoldCnt();
        // Sold count is shown as returned, so a null getter result appears as the text "null".
        tv_shap_count.setText("在售商品  " + shapeCount + " 件");
        tv_isshow.setText("累计已售：" + helperEntity.getMarketCount() + " 件");
        // The remark overwrites the layout's default text only when it is non-empty.
        if (!CommonUtils.isEmpty(helperEntity.getRemary())) {
            tv_remark.setText(helperEntity.getRemary());
        }
        tv_repertoryCount.setText("库存：" + helperEntity.getRepertoryCount() + " 件");
        LogUtil.i("getCompanyIcon","getCompanyIcon:"+helperEntity.getCompanyIcon());
        GlideUtil.loadImageViewLoding(this, CommonUtils.setEmptyStr(helperEntity.getCompanyIcon() ), iv_shap_icon,
                R.drawable.default_image, R.drawable.default_image);


        tv_shopName.setText(CommonUtils.setEmptyStr(helperEntity.getShopName()));

        // Detail images are copied when present; otherwise a single empty string is added as a
        // placeholder.
        if (helperEntity.getDetailsImg()!=null&&helperEntity.getDetailsImg().size()>0){
            list.addAll(helperEntity.getDetailsImg());
        }else {
            list.add("");
        }


        // Zero or negative stock changes only the button's look; the buy click repeats the same
        // check before leaving the page.
        if (helperEntity.getRepertoryCount() <= 0) {
            product_buyNow.setText("缺货");
            product_buyNow.setBackgroundResource(R.color.gray);
            product_buyNow.setTextColor(getResources().getColor(R.color.grayDark));
        }

        //是积币支付
        if ("Y".equals(helperEntity.getCoinPay())) {
            tv_money.setVisibility(View.GONE);
            ll_akbi.setVisibility(View.VISIBLE);
            tv_akbi.setText(CommonUtils.isEmpty(helperEntity.getCoinPaycount())?"0":helperEntity.getCoinPaycount());
        } else {
            tv_money.setVisibility(View.VISIBLE);
            ll_akbi.setVisibility(View.GONE);
            tv_money.setText("¥ " + helperEntity.getMoney());
            //去掉小数点后面0
            try {
                // If CommonUtils.isIntegerForDouble accepts the parsed value, the int cast drops
                // the fraction, so a money value of 12.0 would display as ¥12. A null or
                // non-numeric string makes parseDouble throw, and the catch keeps the "¥ " text
                // set just above.
                if (CommonUtils.isIntegerForDouble(Double.parseDouble(helperEntity.getMoney()))) {
                    double s = Double.parseDouble(helperEntity.getMoney());
                    tv_money.setText("¥" + (int) s);
                }
            } catch (Exception e) {

            }
        }
        tv_expressage.setText(CommonUtils.isEmpty(helperEntity.getExpressage())?"":helperEntity.getExpressage());
        tv_expadd.setText(CommonUtils.isEmpty(helperEntity.getExpadd())?"":helperEntity.getExpadd());
        tv_commercialName.setText(CommonUtils.isEmpty(helperEntity.getCommercialName())?"":helperEntity.getCommercialName());
        //商品、详情
        tabLayout.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        // Tabs are added here rather than in the layout, so each call of bindIntentItem appends
        // two more; initView calls it once.
        tabLayout.addTab(tabLayout.newTab().setText("商品"));
        tabLayout.addTab(tabLayout.newTab().setText("详情"));

        //调整标签宽度
        reflex(tabLayout);
        LogUtil.i("loadDataWithBaseURL","loadDataWithBaseURL:"+helperEntity.getProductDescription());
        // Renders the description as an HTML string rather than loading a URL;
        // MyWebViewClient.onPageFinished then caps its image widths.
        wv.loadDataWithBaseURL(null, helperEntity.getProductDescription(), "text/html", "utf-8", null);
         tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are matched by their label text: "详情" scrolls to ll_com's top offset, and
                // any other tab scrolls back to the top.
                if (tab.getText().equals("详情")){
                    sl_view.smoothScrollTo(0,ll_com.getTop());
                }else {
                    sl_view.smoothScrollTo(0,0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //banner数据填充
        if (helperEntity.getBannerImg()!=null&&helperEntity.getBannerImg().size()>0){
            // Banner URLs are appended to mImages, so a repeated call would duplicate them.
            mImages.addAll(helperEntity.getBannerImg());
        }
        setBanner(mImages);

        //评论获取数据
        mPresenter.selectshopevauate(this,helperEntity.getHomeshopId());
        // Both requests use the item's shop id; their results return through loadData as a
        // selectshopevauate or a SelectevauateEntity respectively.
        mPresenter.selectevauate(this,helperEntity.getHomeshopId(),"",0);

    }

    /**
     * A single handler for all bound click ids; ids without a case do nothing.
     */
    @OnClick({R.id.tv_shap_look, R.id.tv_right_img, R.id.tv_right_1, R.id.product_buyNow, R.id.ll_contact, R.id.ll_shop, R.id.ll_com, R.id.product_addCart})
    public void isClick(View view){
        switch (view.getId()){
            case R.id.tv_right_img:
                // Sharing is the one branch that checks helperEntity2 for null, and it shares the
                // shop link, name, remark and image URL.
                if (helperEntity2!=null){
                    String shareUrl = "https://www.shop.example/shop/index.html?id=" + helperEntity2.getHomeshopId();
                    LogUtil.d(TAG,"shopId="+helperEntity2.getHomeshopId());
                    String title = helperEntity2.getShopName();
                    String content = helperEntity2.getRemary();
                    String shareUrlImg = helperEntity2.getUrl();
                    ShareSelectorDialog shareUtils = new ShareSelectorDialog(this,shareUrl, title, content, shareUrlImg);
                    shareUtils.show();
                }

                break;
            case R.id.tv_shap_look:
                //跳转到品牌首页
                if (close){
                    finish();
                }else {
                    // Builds the brand-page bean from the item's commercial code, icon and name.
                    TrumpEntity.DataBean bean=new TrumpEntity.DataBean(false,"");
                    bean.setCompanyId(helperEntity2.getCommercialCode());
                    bean.setCompanyIcon(helperEntity2.getCompanyIcon());
                    bean.setCompanyName(helperEntity2.getCommercialName());
                    BrandProjectActivity.start(this,bean);
                }

                break;
            case R.id.ll_com:
                // Passes data1 as it is, so it is still null when the review-tag response has not
                // yet arrived.
                AllCommentsActivity.start(this,helperEntity2.getHomeshopId(),helperEntity2.getCommercialCode(),helperEntity2.getCommercialName(),data1);

                break;

            case R.id.ll_contact:
                //和我聊点
                JMessageClient.login(PublicData.getUserId(), "YOUR_JMESSAGE_PASSWORD", new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage) {
                        LogUtil.d(TAG,responseCode == 0 ? "正常信息:" : "异常信息:" + responseMessage);
                        LogUtil.d(TAG,"userId="+PublicData.getUserId());
                        if (responseCode != 0) {
                            ToastUtil.error("登录失败");
                            return;
                        }
                        Intent intent = new Intent(GoodsShowActivity.this, ConversationB2CActivity.class);
                        if (helperEntity1!=null){
                            LogUtil.d(TAG,"helperEntity1.getCompanyIcon="+helperEntity1.getCompanyIcon());
                            if ("user-0001".equals(PublicData.getUserId())) {
                                intent.putExtra("targetUserId", "user-0002");
                                intent.putExtra("companyIcon", helperEntity1.getCompanyIcon());
                            }else       if ("user-0002".equals(PublicData.getUserId())) {
                                intent.putExtra("targetUserId", "user-0001");
                                intent.putExtra("companyIcon", helperEntity1.getCompanyIcon());
                            }

                        }

                        // This block runs after the helperEntity1 block, so its extras overwrite
                        // any set there. For the two fixed user ids the target is the other id;
                        // for any other user it is the merchant's commercial code.
                        if (helperEntity2!=null){
                            LogUtil.d(TAG,"helperEntity2.getCompanyIcon="+helperEntity2.getCompanyIcon());
                            if ("user-0001".equals(PublicData.getUserId())) {
                                intent.putExtra("targetUserId", "user-0002");
                                intent.putExtra("companyIcon", helperEntity2.getCompanyIcon());
                            }else       if ("user-0002".equals(PublicData.getUserId())) {
                                intent.putExtra("targetUserId", "user-0001");
                                intent.putExtra("companyIcon", helperEntity2.getCompanyIcon());
                            }else {
                                intent.putExtra("targetUserId", helperEntity2.getCommercialCode());
                                intent.putExtra("companyIcon", helperEntity2.getCompanyIcon());
                            }
                        }

                        startActivity(intent);
                    }
                });
                break;
            case R.id.ll_shop:
                // Finishes this page, the same as back().
                finish();
                break;
            case R.id.product_addCart:
                Intent intent1 = new Intent(this, AddGoodsToShoppingCarActivity.class);
                // Passes the whole serializable item to the add-to-cart screen.
                intent1.putExtra("good", helperEntity2);
                startActivity(intent1);
                break;
            case R.id.product_buyNow:
                //跳转到确认支付界面
                helperEntity2.setOrderSum(1);
                if (helperEntity2.getRepertoryCount() <= 0) {
                    return;
                }
                MallPurchaseActivity.StartActivity2(this, helperEntity2);


                break;
        }
    }

    /**
     * 修改tablayout标签的长度
     * @param tabLayout
     */
    private void reflex(final TabLayout tabLayout){
        // Deferred with post so it runs after layout, when tab views have real widths.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Padding is cleared so the margins below alone decide the spacing.
                        tabView.setPadding(0, 0, 0, 0);

                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        // Before the text has been laid out its width is 0, so it is measured with
                        // unspecified specs to get the natural text width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Margins shrink the tab to about its text width, which is what the
                        // indicator line follows. For a 200px tab and 60px text, each side gets
                        // (200-60)/2-10 = 60. Text wider than the tab minus 20px gives negative
                        // margins.
                        params.leftMargin = (tabView.getWidth() - width) / 2-10;
                        params.rightMargin = (tabView.getWidth() - width) / 2-10;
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
    private void setBanner(ArrayList<String> listImg) {
        banner.setBannerStyle(4);
        banner.setIndicatorGravity(6);
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);

        // toArray returns a zero-length array for an empty list, and that case is swapped for one
        // empty entry with autoplay off, so a single default image stays in place.
        int size = listImg.size();
        Object[] images = listImg.toArray(new String[size]);
        if (images == null || images.length == 0) {//没有数据
            images = new Object[]{""};
            banner.isAutoPlay(false);
            MyLog.w(TAG, "banner数据为空或者没有拿到，设置默认图");
        }

        banner.setImages(images, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView view, Object url) {
                // The loader casts each entry to String and uses the application context, with
                // default_image as both placeholder and error image.
                GlideUtil.loadImageViewLodingDontAnimate(MyApplication.getInstance(),(String) url, view, R.drawable.default_image, R.drawable.default_image);
            }
        });

        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
            }
        });

    }

    /**
     * Keeps navigation inside this WebView and resizes images after each load.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the tapped URL in the same view; returning true tells the WebView the app has
            // handled the navigation.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Runs after every finished page, the initial HTML description included, so images are
            // resized each time.
            imgReset();
        }

    }
    public void back(View v){
        finish();
    }
    /**
     * Injects a script that sets max-width 100% on every img, so wide images fit the single-column
     * layout; it depends on JavaScript being enabled in initView.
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

    //点击删除
    @Override
    public void del(int position) {

    }
    //添加购物车
    @Override
    public void up() {

    }

    @Override
    public void loadData(Object data) {
       // Tag summary: the "全部" entry fills the total count, and entries at positions 1 to 3 fill
       // and reveal the three tag views. For example, data ["全部"(10), "好评"(8), "差评"(2)] shows the
       // total 10 and two tags, with tv_num_3 left hidden; entries beyond position 3 are ignored.
       if (data instanceof selectshopevauate){
            data1 = (selectshopevauate) data;
            List<selectshopevauate.DataBean> dataBeans = data1.getData();
            for (int i = 0; i < dataBeans.size(); i++) {
                // The "全部" check comes first, so a "全部" entry at position 1 to 3 fills the total
                // and leaves that tag view hidden.
                if ("全部".equals(dataBeans.get(i).getLabelName())){
                    tv_all.setText("商品评价("+dataBeans.get(i).getLabelNumber()+")");
                }else if (i==1){
                    tv_num_1.setVisibility(View.VISIBLE);
                    tv_num_1.setText(CommonUtils.setEmptyStr(dataBeans.get(i).getLabelName())+"("+CommonUtils.setEmptyStr(dataBeans.get(i).getLabelNumber())+")");

                }else if (i==2){
                    tv_num_2.setVisibility(View.VISIBLE);
                    tv_num_2.setText(CommonUtils.setEmptyStr(dataBeans.get(i).getLabelName())+"("+CommonUtils.setEmptyStr(dataBeans.get(i).getLabelNumber())+")");

                }else if (i==3){
                    tv_num_3.setVisibility(View.VISIBLE);
                    tv_num_3.setText(CommonUtils.setEmptyStr(dataBeans.get(i).getLabelName())+"("+CommonUtils.setEmptyStr(dataBeans.get(i).getLabelNumber())+")");

                }
            }



        }else if (data instanceof SelectevauateEntity){
            // Review list: only the first two reviews are shown, each row revealed only if that
            // index exists.
            SelectevauateEntity entity= (SelectevauateEntity) data;
            List<SelectevauateEntity.DataBean> dataBeans = entity.getData();
            if (dataBeans.size()>0){
                rl_com.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                // An isShow of "1" hides the reviewer's name and avatar behind the anonymous
                // placeholder.
                if ("1".equals(dataBeans.get(0).getIsShow())){
                    tv_person_name.setText("匿名用户");
                    iv_person.setImageResource(R.mipmap.anonymous);
                }else {
                    tv_person_name.setText(dataBeans.get(0).getUserName());
                    GlideUtil.loadImageViewLodingCrop(this,dataBeans.get(0).getUserIcon(),iv_person, R.mipmap.anonymous, R.mipmap.anonymous);
                }
                // Creation time is in milliseconds and is shown as a date only.
                tv_time.setText(TimeUtils.millis2String(dataBeans.get(0).getCreateDate(),"yyyy-MM-dd"));
                tv_desc.setText(CommonUtils.setEmptyStr(dataBeans.get(0).getEvaluateCountent()));
            }
            if (dataBeans.size()>1){
                rl_com_1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                if ("1".equals(dataBeans.get(1).getIsShow())){
                    tv_person_name_1.setText("匿名用户");
                    iv_person1.setImageResource(R.mipmap.anonymous);
                }else {
                    tv_person_name_1.setText(dataBeans.get(1).getUserName());
                    GlideUtil.loadImageViewLodingCrop(this,dataBeans.get(1).getUserIcon(),iv_person1, R.mipmap.anonymous, R.mipmap.anonymous);
                }
                tv_time_1.setText(TimeUtils.millis2String(dataBeans.get(1).getCreateDate(),"yyyy-MM-dd"));
                tv_desc_1.setText(CommonUtils.setEmptyStr(dataBeans.get(1).getEvaluateCountent()));
            }


        } else if (data instanceof BaseSimpleEntity) {
            // Shows the server message, then stores mShoppingCarGoods as JSON in PublicData.
            Toast.makeText(getApplicationContext(), ((BaseSimpleEntity) data).getMsg(), Toast.LENGTH_SHORT).show();
            Gson gson = new Gson();

            PublicData.setShoppingCarGoodsJson((gson.toJson(mShoppingCarGoods)));
            LogUtil.d("GoodsShowActivity","添加成功");

        }
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {
        // Failure messages appear only when isAdd is set, and clearing it keeps them from
        // repeating on the next empty response.
        if (isAdd){
            LogUtil.d("GoodsShowActivity","添加失败");
            ToastUtil.error("添加失败");
            Toast.makeText(getApplicationContext(), "添加失败", Toast.LENGTH_SHORT).show();
            isAdd=false;
        }

    }

    @Override
    public void onRequestStart(String msg) {

    }

    @Override
    public void onRequestEnd() {

    }


    private int fatherIndex = -1;
    private int childrenIndex = -1;

}
