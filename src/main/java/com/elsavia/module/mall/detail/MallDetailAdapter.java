/*
 * Binds mall products into a sectioned RecyclerView, with head rows and product rows drawn from
 * the same MallDetailHelperEntity list. A head row shows an optional title with a load-more link
 * and an optional image carousel. A product row shows a picture, name, description and price. This
 * adapter only registers click targets, so whoever sets its child-click listener handles them. The
 * static setBanner configures a Banner from a list of image paths.
 */
package com.elsavia.module.mall.detail;

import android.view.View;
import android.widget.ImageView;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.MallDetailHelperEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class MallDetailAdapter  extends BaseSectionQuickAdapter<MallDetailHelperEntity, BaseViewHolder> {
    /**
     * Scratch list shared by every head; each convertHead clears and refills it, and setBanner
     * copies it, so one head's images never carry over to the next.
     */
    private  ArrayList<String> banners=new ArrayList<>();

    public MallDetailAdapter(int layoutResId, int sectionHeadResId, List<MallDetailHelperEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }
    @Override
    protected void convertHead(BaseViewHolder helper, MallDetailHelperEntity item) {
        // A head with empty text hides both its title and its load-more link and registers no
        // load-more click, so it can show only a banner.
        if(CommonUtils.isEmpty(item.header)){
            helper.getView(R.id.tv_title).setVisibility(View.GONE);
            helper.getView(R.id.tv_load_more).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_load_more).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title, item.header);
            helper.addOnClickListener(R.id.tv_load_more);
        }

        Banner  banner=(Banner)helper.getView(R.id.banner);
        banners.clear();
        if(item.getShopbanner()!=null) {
            banners.addAll(item.getShopbanner());
        }
        // A null or empty shopbanner collapses the carousel; otherwise it is restarted with this
        // head's images.
        if(banners.size()==0){
            banner.setVisibility(View.GONE);
        }else{
            banner.setVisibility(View.VISIBLE);
            setBanner(banner,banners);
        }


    }

    @Override
    protected void convert(BaseViewHolder helper, MallDetailHelperEntity item,int position) {
        helper.addOnClickListener(R.id.root)
                .addOnClickListener(R.id.tv_go_buy);

        ImageView ivProductpic = helper.getView(R.id.iv_pic); //商品图片
        GlideUtil.loadImageViewLoding(ivProductpic.getContext(),
                CommonUtils.setEmptyStr(item.getUrl()),
                ivProductpic, R.drawable.default_image, R.drawable.default_image);

        helper .setText(R.id.tv_shop_name,CommonUtils.setEmptyStr(item.getShopName()))
                .setText(R.id.tv_shop_descript,CommonUtils.setEmptyStr(item.getRemark()));
        helper.setText(R.id.tv_ren_min_bi,CommonUtils.setEmptyStr("¥"));
        helper.setText(R.id.tv_shop_price,CommonUtils.setEmptyStr(""+item.getMoney()));
    }

    public static void setBanner(Banner mBanner, ArrayList<String> listImg) {
        // 设置Banner的样式、指示器位置、自动播放及间隔
        mBanner.setBannerStyle(4);
        mBanner.setIndicatorGravity(6);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5000);

        // toArray into a presized String array gives a copy, so later changes to listImg do not
        // reach the Banner.
        int len = listImg.size();
        Object[] images = listImg.toArray(new String[len]);

        // 没有数据时使用默认图
        if (images == null || images.length  == 0) {
            // With no images, one empty path keeps a single slide, which the loader draws with
            // default_image passed for both drawables; autoplay is turned off.
            images = new Object[]{""};
            mBanner.isAutoPlay(false);
            MyLog.w(TAG, "banner数据为空或者没有拿到，设置默认图");
        }

        // 只有一张图时不自动轮播
        if (images == null ? false : true & images.length == 1) {
            mBanner.isAutoPlay(false);
        }

        // 导入数据给Banner展示
        mBanner.setImages(images, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object path) {
                // The cast to String holds because images only ever holds Strings.
                LogUtil.i("banner","banner load:"+path);
                GlideUtil.loadImageViewLodingDontAnimate(MyApplication.getInstance(), (String) path,
                        imageView,R.drawable.default_image, R.drawable.default_image);
            }
        });

        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {

            }
        });
    }
}
