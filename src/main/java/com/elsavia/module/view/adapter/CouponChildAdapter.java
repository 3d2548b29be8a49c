/*
 * Shows coupons with name, description, amount, class and a start-to-end date range, and styles
 * each row by the type fixed at construction. Since the type belongs to the adapter rather than to
 * each item, every row in one instance gets the same style. Only one style exposes the use button,
 * and in that style it is registered as a child click for the host.
 */
package com.elsavia.module.view.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsavia.R;
import com.elsavia.module.bean.MycouponEntity;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 优惠券适配器
 */
public class CouponChildAdapter extends BaseQuickAdapter<MycouponEntity.DataBean.sendBean, BaseViewHolder> {
    /**
     * Set once in the constructor. The values 0, 1 and anything else select one of three
     * background sets.
     */
    private int type;

    public CouponChildAdapter(int layoutResId, @Nullable List<MycouponEntity.DataBean.sendBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, MycouponEntity.DataBean.sendBean item, int position) {
        //优惠卷名称信息
        helper.setText(R.id.tv_name, item.getCouponName()).setText(R.id.tv_remarks, item.getDescription()).setText(R.id.tv_money, item.getUseMoney()).setText(R.id.tv_type, item.getCouponClass()).setText(R.id.tv_time, TimeUtils.millis2String(item.getStartDate(), "yyyy/MM/dd") +"-"+TimeUtils.millis2String(item.getEndDate(), "yyyy/MM/dd") );
        // Only type 0 shows the use button and registers its click. Type 1 and all other values
        // hide it, and they differ only in the right-hand background, coupons_background4_2 versus
        // coupons_background5_2.
        if (type == 0) {
            helper.addOnClickListener(R.id.tv_use);
            helper.getView(R.id.rl_left).setBackgroundResource(R.drawable.coupons_background3_1);
            helper.getView(R.id.rl_right).setBackgroundResource(R.drawable.coupons_background3_2);
            helper.getView(R.id.tv_use).setVisibility(View.VISIBLE);

        } else if (type == 1) {
            helper.getView(R.id.rl_left).setBackgroundResource(R.drawable.coupons_background4_1);
            helper.getView(R.id.rl_right).setBackgroundResource(R.drawable.coupons_background4_2);
            helper.getView(R.id.tv_use).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rl_left).setBackgroundResource(R.drawable.coupons_background4_1);
            helper.getView(R.id.rl_right).setBackgroundResource(R.drawable.coupons_background5_2);
            helper.getView(R.id.tv_use).setVisibility(View.GONE);
        }

    }
}
