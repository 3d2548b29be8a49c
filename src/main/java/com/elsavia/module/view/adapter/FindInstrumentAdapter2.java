/*
 * Binds a product card: image, name, description, a separate "¥" symbol view, a price taken from
 * getShopReferrer, and an optional struck-through market price. The root and the tv_go_buy button
 * are separate click targets, so the listener must check the view id.
 */
package com.elsavia.module.view.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.FindInstrumentEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FindInstrumentAdapter2 extends BaseQuickAdapter<FindInstrumentEntity.DataBean, BaseViewHolder> {
    public FindInstrumentAdapter2(int layoutResId, @Nullable List<FindInstrumentEntity.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, FindInstrumentEntity.DataBean item, int position) {
        // Two click targets are registered on one holder; the child-click listener receives
        // whichever view was tapped.
        helper.addOnClickListener(R.id.root).addOnClickListener(R.id.tv_go_buy);
        ImageView ivProductpic = helper.getView(R.id.iv_pic);
        GlideUtil.loadImageViewLoding(ivProductpic.getContext(), CommonUtils.setEmptyStr(item.getAdvertisingIcon()), ivProductpic,R.drawable.default_image,R.drawable.default_image);

        helper.setText(R.id.tv_shop_name, CommonUtils.setEmptyStr(item.getShopName()))
                .setText(R.id.tv_shop_descript, CommonUtils.setEmptyStr(item.getShopDesc()));

        helper.setText(R.id.tv_ren_min_bi, CommonUtils.setEmptyStr("¥"));
        // The shown price is the shopReferrer value, placed right after the currency symbol view.
        helper.setText(R.id.tv_shop_price, CommonUtils.setEmptyStr(item.getShopReferrer()));
        // The market price view is shown only when a market price exists.
        if (item.getMarketPrice()!=null){
            TextView tv_market_price = helper.getView(R.id.tv_market_price);
            // Visibility is set in both branches, so a recycled row that last showed a market
            // price hides it for an item that has none.
            tv_market_price.setVisibility(View.VISIBLE);
            // A market price of 299 shows as "¥299".
            tv_market_price.setText(CommonUtils.setEmptyStr("¥"+ item.getMarketPrice()));
            // Strike-through is added to the paint's flags.
            tv_market_price.getPaint().setFlags(tv_market_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            helper.getView(R.id.tv_market_price).setVisibility(View.GONE);
        }
    }
}
