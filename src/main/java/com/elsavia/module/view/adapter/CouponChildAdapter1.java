/*
 * Lists coupon types, showing name, description, amount, total count and an image. The send button
 * is registered as a child click for the host. Whether the coupon has been received switches the
 * button text and gradient, the right-hand background, and the visibility of the state and count
 * labels.
 */
package com.elsavia.module.view.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CouponVoucherTypeEntity;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 优惠券适配器
 */
public class CouponChildAdapter1 extends BaseQuickAdapter<CouponVoucherTypeEntity.DataBean, BaseViewHolder> {

    public CouponChildAdapter1(int layoutResId, @Nullable List<CouponVoucherTypeEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, CouponVoucherTypeEntity.DataBean item, int position) {
        //优惠卷名称信息
        helper.addOnClickListener(R.id.tv_send);
        // The count is shown as the sum followed by 张, so 50 becomes "50张".
        helper.setText(R.id.tv_name, item.getCouponName()).setText(R.id.tv_remarks, item.getCouponDescription()).setText(R.id.tv_money, item.getCouponMoney()).setText(R.id.tv_pages, item.getSumCount() + "张");
        ImageView iv_img = helper.getView(R.id.iv_img);
        // Received coupons hide the state and count labels with INVISIBLE, which keeps their space
        // in the layout, and the button reads 去使用. Unreceived coupons show both labels and the
        // button reads 立即领取.
        if (item.isReceive()) {
            helper.setText(R.id.tv_send, "去使用").setBackgroundRes(R.id.tv_send, R.drawable.shape_gradual2);
            helper.getView(R.id.tv_state).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_pages).setVisibility(View.INVISIBLE);
            helper.getView(R.id.rl_right).setBackgroundResource(R.mipmap.coupons_background2_2);


        } else {
            helper.setText(R.id.tv_send, "立即领取").setBackgroundRes(R.id.tv_send, R.drawable.shape_gradual);
            helper.getView(R.id.tv_state).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_pages).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_right).setBackgroundResource(R.mipmap.coupons_background1_2);
        }
        // The coupon image goes through GlideUtil with default_image passed for both drawable
        // arguments.
        GlideUtil.loadImageViewLodingDontAnimate(mContext, item.getCouponUrl(), iv_img, R.drawable.default_image, R.drawable.default_image);


    }
}
