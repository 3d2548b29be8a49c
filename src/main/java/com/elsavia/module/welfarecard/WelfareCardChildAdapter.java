/*
 * Binds one coupon record to a list row, filling in name, description, amount, class and a
 * validity range. It then styles the row by the type fixed at construction: type 0 shows a
 * tappable use button, while type 1 and every other value hide it and use other backgrounds.
 */
package com.elsavia.module.welfarecard;

import android.support.annotation.Nullable;
import android.view.View;

import com.elsavia.R;
import com.elsavia.module.bean.MycouponEntity;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WelfareCardChildAdapter extends BaseQuickAdapter<MycouponEntity.DataBean.sendBean, BaseViewHolder> {



    /**
     * Set once by the constructor and read on every bind; the fragment passes its pager position
     * here, so 0, 1 and 2 line up with the three tabs.
     */
    private int type;

    public WelfareCardChildAdapter(int layoutResId, @Nullable List<MycouponEntity.DataBean.sendBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MycouponEntity.DataBean.sendBean item, int position) {
        // Both ends use the same yyyy/MM/dd pattern and are joined by a bare hyphen, so the row
        // shows start date, dash, end date with no spaces.
        String time = TimeUtils.millis2String(item.getStartDate(),"yyyy/MM/dd") + "-" + TimeUtils.millis2String(item.getEndDate(),"yyyy/MM/dd");
        helper.setText(R.id.tv_name, item.getCouponName())
                .setText(R.id.tv_remarks,item.getDescription())
                .setText(R.id.tv_money,item.getUseMoney())
                .setText(R.id.tv_type,item.getCouponClass())
                .setText(R.id.tv_time,time);

        if (type == 0){
        // The child click is registered only in this branch, so the fragment's tv_use handler can
        // fire only for type 0 rows.
        helper.addOnClickListener(R.id.tv_use);
        helper.getView(R.id.rl_left) .setBackgroundResource(R.drawable.coupons_background3_1);
        helper.getView(R.id.rl_right).setBackgroundResource(R.drawable.coupons_background3_2);
        helper.getView(R.id.tv_use).setVisibility(View.VISIBLE);
    }else if (type == 1){
            helper.getView(R.id.rl_left) .setBackgroundResource(R.drawable.coupons_background4_1);
            helper.getView(R.id.rl_right).setBackgroundResource(R.drawable.coupons_background4_2);
            helper.getView(R.id.tv_use).setVisibility(View.GONE);
    }else {
            helper.getView(R.id.rl_left) .setBackgroundResource(R.drawable.coupons_background4_1);
            helper.getView(R.id.rl_right).setBackgroundResource(R.drawable.coupons_background5_2);
            helper.getView(R.id.tv_use).setVisibility(View.GONE);
        }
    }

}
