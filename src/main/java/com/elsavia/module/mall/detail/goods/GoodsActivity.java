/*
 * Shows a product detail screen built from a MallDetailHelperEntity passed in the launching
 * Intent. initView reads that entity once and fills the name, price, shipping and merchant text
 * views, builds a two-tab TabLayout, loads the HTML description into the web view and fills the
 * image banner. The view-binding class injects the tab layout, top line and web view and routes
 * clicks to isClick, which shows a toast, copies the entity into a purchase bean and opens the
 * purchase screen, or opens the mall index. The tab indicator is narrowed later by a task that
 * reflex posts to the tab layout.
 */
package com.elsavia.module.mall.detail.goods;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.MallDetailHelperEntity;
import com.elsavia.module.bean.responsebean.HomeEverydayBean;
import com.elsavia.module.mall.MallIndexActivity;
import com.elsavia.module.mall.purchase.MallPurchaseActivity;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.ToastUtils;
import com.elsavia.shared.widget.NoScrollWebView;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GoodsActivity extends BaseActivity {
    private static final String TAG = GoodsActivity.class.getCanonicalName();

    @BindView(R.id.tl)
    TabLayout tabLayout;

    @BindView(R.id.tv_top_line)
    TextView tv_top_line;

    private List<String> list = new ArrayList<>();

    @BindView(R.id.wv)
    NoScrollWebView wv;

    private Banner banner;

    private TextView tv_shopName;
    private TextView tv_money;
    private TextView tv_expressage;
    private TextView tv_expadd;
    private TextView tv_commercialName;

    /**
     * Single source of every value shown and of the purchase bean; set in initView and read again
     * on each buy click.
     */
    private MallDetailHelperEntity helperEntity;

    /**
     * Banner image URLs in display order: the main product image first, then the extra banner
     * images.
     */
    private ArrayList<String> mImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        // The caller must put a MallDetailHelperEntity under the "entity" key; without it this is
        // null and the getter on the next lines throws.
        helperEntity = (MallDetailHelperEntity) this.getIntent().getSerializableExtra("entity");
        banner = (Banner) findViewById(R.id.banner);
        tv_shopName = (TextView) findViewById(R.id.tv_shopName);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_expressage = (TextView) findViewById(R.id.tv_expressage);
        tv_expadd = (TextView) findViewById(R.id.tv_expadd);
        tv_commercialName = (TextView) findViewById(R.id.tv_commercialName);
        tv_shopName.setText(helperEntity.getShopName());
        if (helperEntity.getDetailsImg() != null && helperEntity.getDetailsImg().size() > 0) {
            list.addAll(helperEntity.getDetailsImg());
        } else {
            list.add("");
        }

        tv_money.setVisibility(View.VISIBLE);
        // The price is shown with a yuan sign and a space, so a money value of 99 reads "¥ 99".
        tv_money.setText("¥ " + helperEntity.getMoney());
        // Empty shipping and merchant values are shown as a blank string.
        tv_expressage.setText(CommonUtils.isEmpty(helperEntity.getExpressage()) ? "" : helperEntity.getExpressage());
        tv_expadd.setText(CommonUtils.isEmpty(helperEntity.getExpadd()) ? "" : helperEntity.getExpadd());
        tv_commercialName.setText(CommonUtils.isEmpty(helperEntity.getCommercialName()) ? "" : helperEntity.getCommercialName());
        //设定好选中和未选中的文字的颜色
        tabLayout.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        //设置选中的指示线的颜色
        tabLayout.setSelectedTabIndicatorColor(this.getResources().getColor(R.color.colorAccent));
        tabLayout.addTab(tabLayout.newTab().setText("图文"));
        tabLayout.addTab(tabLayout.newTab().setText("详情"));
        //利用反射让TabLayout的indicator的长度与title一样长
        reflex(tabLayout);

        // The description is treated as an HTML fragment with no base URL, so relative links or
        // images in it have nothing to resolve against.
        wv.loadDataWithBaseURL(null, helperEntity.getProductDescription(), "text/html", "utf-8", null);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getText().equals("详情");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Only a non-empty main image URL is added, so the banner never starts with a blank slide
        // when the other banner images exist.
        if (!CommonUtils.isEmpty(helperEntity.getUrl())) {
            mImages.add(helperEntity.getUrl());
        }
        if (helperEntity.getBannerImg() != null && helperEntity.getBannerImg().size() > 0) {
            mImages.addAll(helperEntity.getBannerImg());
        }
        setBanner(mImages);
    }


    @OnClick({R.id.ll_shop, R.id.product_buyNow, R.id.tv_right_img, R.id.tv_right_1, R.id.ll_contact})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right_img:
                ToastUtils.onInfoShowToast("敬请期待");
                break;
            case R.id.product_buyNow://购买
                // Copies the entity field by field into the bean type the purchase screen accepts;
                // numeric values are turned into strings by appending "", e.g. a money value of 99
                // becomes "99".
                HomeEverydayBean.DataBean.DataArrayBean dataArrayBean = new HomeEverydayBean.DataBean.DataArrayBean();
                dataArrayBean.setHomeshopId(helperEntity.getShopId());
                dataArrayBean.setUrl(helperEntity.getUrl());
                dataArrayBean.setShopName(helperEntity.getShopName());
                dataArrayBean.setShopCode(helperEntity.getShopCode());
                dataArrayBean.setCreateDate(helperEntity.getCreateDate());
                dataArrayBean.setMoney(helperEntity.getMoney() + "");
                dataArrayBean.setRemary(helperEntity.getRemark());
                dataArrayBean.setCommercialCode(helperEntity.getCommercialCode());
                dataArrayBean.setExpressage(helperEntity.getExpressage());
                dataArrayBean.setExpadd(helperEntity.getExpadd());
                dataArrayBean.setCommercialName(helperEntity.getCommercialName());
                dataArrayBean.setTypeName(helperEntity.getTypeName());
                dataArrayBean.setTypeId(helperEntity.getTypeId());
                dataArrayBean.setMarketCount(helperEntity.getMarketCount() + "");
                dataArrayBean.setRepertoryCount(helperEntity.getRepertoryCount());
                dataArrayBean.setExpressageMoney(helperEntity.getGetExpressageMoney() + "");
                dataArrayBean.setHomeshopState(helperEntity.getHomeshopState());
                dataArrayBean.setCheckState(helperEntity.getCheckState());
                dataArrayBean.setProductDescription(helperEntity.getProductDescription());
                dataArrayBean.setProductDescription(helperEntity.getProductDescription());
                dataArrayBean.setDetailsImg(helperEntity.getDetailsImg());
                dataArrayBean.setBannerImg(helperEntity.getBannerImg());
                dataArrayBean.setSoldCnt(helperEntity.getSoldCnt() + "");
                dataArrayBean.setCompanyIcon(helperEntity.getCompanyIcon());
                dataArrayBean.setCoinPay(helperEntity.getCoinPay());
                dataArrayBean.setCoinPaycount(helperEntity.getCoinPaycount() + "");
                MallPurchaseActivity.StartActivity2(this, dataArrayBean);
                break;
            case R.id.ll_shop://店铺
                // Opens the mall index with no extras, so no shop identity from this product is
                // passed along.
                startActivity(new Intent(this, MallIndexActivity.class));
                break;
            default:
                break;
        }
    }

    private void reflex(final TabLayout tabLayout) {
        //指示线的宽度跟随 TabView 的宽度，所以通过 tabLayout.getChildAt(0) 拿到 tabStrip 来调整每个 TabView
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //tabLayout的第一个子View即mTabStrip
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Padding is cleared so the width left for the text comes only from the
                        // margins set below.
                        tabView.setPadding(0, 0, 0, 0);

                        //字多宽线就多宽，所以测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        if (width == 0) {
                            // A zero width means the text view has not been laid out yet;
                            // measuring with spec 0 (unspecified) gives its natural text width
                            // instead.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //用左右外边距收窄tabView，注意这里不能使用Padding，因为线的宽度是根据tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each side margin is half the spare width minus 10 px, so the indicator
                        // ends up 20 px wider than the text: a 360 px tab with 56 px of text gets
                        // margins of (360 - 56) / 2 - 10 = 142.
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

    /**
     * 商品轮播图
     *
     * @param listImg
     */
    private void setBanner(ArrayList<String> listImg) {
        //设置banner样式
        banner.setBannerStyle(4);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        //设置是否开始轮播功能，参数为true或false
        banner.isAutoPlay(true);
        //设置轮播间隔时间，单位毫秒
        banner.setDelayTime(5000);

        //如果没有图片，那么设置一个默认图
        int size = listImg.size();
        Object[] images = listImg.toArray(new String[size]);
        // An empty image list is replaced by one blank entry with autoplay off, so the banner
        // still shows one slide, which falls back to the default image.
        if (images == null || images.length == 0) {
            images = new Object[]{""};
            banner.isAutoPlay(false);
            MyLog.w(TAG, "banner数据为空或者没有拿到，设置默认图");
        }

        banner.setImages(images, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object o) {
                // Each slide is loaded with Glide, using the default image both while loading and
                // if the load fails.
                GlideUtil.loadImageViewLodingDontAnimate(MyApplication.getInstance(), (String) o, imageView,
                        R.drawable.default_image, R.drawable.default_image);
            }
        });

        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int i) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    /**
     * Closes this screen and returns to whatever launched it.
     */
    public void back(View v) {
        finish();
    }
}
