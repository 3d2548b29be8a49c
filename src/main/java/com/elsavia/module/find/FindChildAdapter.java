/*
 * Binds rows for one of three discover lists: goods, lessons or news. The list kind is fixed at
 * construction, and convert branches on it. Each branch casts the item to the matching bean,
 * registers a kind-specific root view for child clicks, fills the text views and loads images.
 * Product and cover pictures go through GlideUtil, while the author avatar uses a Fresco
 * controller.
 */
package com.elsavia.module.find;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.FindGoodsEntity;
import com.elsavia.module.bean.responsebean.FindLessionEntity;
import com.elsavia.module.bean.responsebean.FindNewsEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FindChildAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public static final int TYPE_GOOD_INDEX = 0;
    public static final int TYPE_LESSION_INDEX = 1;
    public static final int TYPE_NEWS_INDEX = 2;
    /**
     * Defaults to goods, but the only constructor overwrites it with the caller's value. A value
     * other than the three constants makes convert bind nothing.
     */
    private int mType = TYPE_GOOD_INDEX;

    public FindChildAdapter(int layoutResId, @Nullable List<T> data, int type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item, int position) {

        // The item's class must match mType, otherwise the cast in the chosen branch throws
        // ClassCastException.
        if (mType == TYPE_GOOD_INDEX) {

            // Each kind registers a different root id (root1, root2 or root3), so child clicks
            // arrive with a view id that identifies the row layout.
            helper.addOnClickListener(R.id.root1);
            FindGoodsEntity.DataBean mDataBean = (FindGoodsEntity.DataBean) item;
            helper.setText(R.id.tv_title, CommonUtils.setEmptyStr(mDataBean.getShopName()))
                    .setText(R.id.tv_decript, CommonUtils.setEmptyStr(mDataBean.getRemary()));
            helper.setText(R.id.tv_renminbi, "¥");
            // A null or unrecognised price type falls back to the exclusive price. Appending an
            // empty string turns each price value into text before it is passed to setEmptyStr.
            if ("PriceMember".equals(PublicData.getUsePriceType()))
                helper.setText(R.id.tv_price, CommonUtils.setEmptyStr(mDataBean.getMemberPrice() + ""));
            else if ("PriceGold".equals(PublicData.getUsePriceType()))
                helper.setText(R.id.tv_price, CommonUtils.setEmptyStr(mDataBean.getGoldPrice() + ""));
            else helper.setText(R.id.tv_price,
                    CommonUtils.setEmptyStr(mDataBean.getExclusivePrice() + ""));

            ImageView ivPic = helper.getView(R.id.iv_pic);
            GlideUtil.loadIntoUseFitWidth(ivPic.getContext(), mDataBean.getUrl(),
                    R.drawable.default_image, ivPic);
            TextView tvMarket = helper.getView(R.id.tv_market);
            tvMarket.getPaint().setFlags(Paint.DITHER_FLAG);
        }
        else if (mType == TYPE_LESSION_INDEX){
            helper.addOnClickListener(R.id.root2);
            FindLessionEntity.DataBean courseBean =
                    (FindLessionEntity.DataBean)item;
            ImageView ivLessionPic = helper.getView(R.id.iv_lession_pic);
            SimpleDraweeView civUserHead = helper.getView(R.id.civ_user_head);
            GlideUtil.loadImageViewLoding(ivLessionPic.getContext(), courseBean.getCoverIcon(),
                    ivLessionPic, R.drawable.default_image, R.drawable.default_image);

            // The author avatar is shown through a Fresco controller with animation autoplay
            // switched off, so animated images are not started automatically.
            DraweeController builder = Fresco.newDraweeControllerBuilder()
                    .setUri(CommonUtils.setEmptyStr(courseBean.getAuthor_icon()))
                    .setAutoPlayAnimations(false)
                    .build();
            civUserHead.setController(builder);
            // Lesson text values are set as returned, without setEmptyStr. The creation date is
            // passed to millis2String with the pattern yyyy/MM/dd, and 发布 is appended to the
            // result.
            helper.setText(R.id.tv_lession_title, courseBean.getCourseTitle())
                    .setText(R.id.tv_user_name, courseBean.getCompanyName())
                    .setText(R.id.tv_user_date, TimeUtils.millis2String(
                            courseBean.getCreateDate(), "yyyy/MM/dd") + "发布")
                    .setText(R.id.tv_see_count, courseBean.getCouresTime())
                    .setText(R.id.tv_comment_count, courseBean.getForwardTime());
        }
        else if (mType == TYPE_NEWS_INDEX) {

            helper.addOnClickListener(R.id.root3);
            FindNewsEntity.DataBean mDataBean = (FindNewsEntity.DataBean) item;
            // 设置item内容
            helper.setText(R.id.tv_lession_title, CommonUtils.setEmptyStr(mDataBean.getCourseTitle()))
                    .setText(R.id.tv_user_name, CommonUtils.setEmptyStr(mDataBean.getCompanyName()))
                    .setText(R.id.tv_user_date, TimeUtils.millis2String(
                            mDataBean.getCreateDate(), "yyyy/MM/dd"));
            // News rows put the flow number and share number into the see-count and comment-count
            // views. Lesson rows use getCouresTime and getForwardTime for those views instead, and
            // the news date carries no suffix.
            helper.setText(R.id.tv_see_count, CommonUtils.setEmptyStr(mDataBean.getFlowNumber()))
                    .setText(R.id.tv_comment_count, mDataBean.getShareNumber());

            ImageView ivLessionPic = helper.getView(R.id.iv_lession_pic);
            SimpleDraweeView civUserHead = helper.getView(R.id.civ_user_head);

            GlideUtil.loadImageViewLoding(ivLessionPic.getContext(), mDataBean.getCoverIcon(),
                    ivLessionPic, R.drawable.default_image, R.drawable.default_image);
            DraweeController builder = Fresco.newDraweeControllerBuilder()
                    .setUri(CommonUtils.setEmptyStr(mDataBean.getCompanyuserIcon()))
                    .setAutoPlayAnimations(false)
                    .build();
            civUserHead.setController(builder);

        }

    }
}
