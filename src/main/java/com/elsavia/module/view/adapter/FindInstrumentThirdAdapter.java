/*
 * Binds a product card whose price depends on the global price type read from PublicData on each
 * bind. "PriceMember" selects the member price, "PriceGold" the gold price, and any other value,
 * null included, the exclusive price. A "¥" market price line is always shown struck through. The
 * root and tv_go_buy are separate click targets.
 */
package com.elsavia.module.view.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.FindInstrumentThirdEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.PublicData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FindInstrumentThirdAdapter extends BaseQuickAdapter<FindInstrumentThirdEntity.DataBean, BaseViewHolder> {
    public FindInstrumentThirdAdapter(int layoutResId, @Nullable List<FindInstrumentThirdEntity.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, FindInstrumentThirdEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root).addOnClickListener(R.id.tv_go_buy);
        ImageView ivProductpic = helper.getView(R.id.iv_pic);
        GlideUtil.loadImageViewLoding(ivProductpic.getContext(), CommonUtils.setEmptyStr(item.getUrl()), ivProductpic,R.drawable.default_image,R.drawable.default_image);
        helper.setText(R.id.tv_shop_name, CommonUtils.setEmptyStr(item.getShopName()))
                 .setText(R.id.tv_shop_descript, CommonUtils.setEmptyStr(item.getRemary()));
        //判断用户使用的价格
        helper.setText(R.id.tv_ren_min_bi, CommonUtils.setEmptyStr("¥" ));
        // Putting the constant first in equals means a null price type falls through to the last
        // branch instead of throwing.
        if ("PriceMember".equals(PublicData.getUsePriceType())){ //会员价格
            // Concatenating with the empty string turns the price getter's value into text,
            // whatever its type.
            helper.setText(R.id.tv_shop_price, CommonUtils.setEmptyStr(""+item.getMemberPrice()));
        }else if ("PriceGold".equals(PublicData.getUsePriceType())){ //金牌价格
            helper.setText(R.id.tv_shop_price, CommonUtils.setEmptyStr(""+item.getGoldPrice()));
        }else { //专卖价格
            helper.setText(R.id.tv_shop_price, CommonUtils.setEmptyStr(""+item.getExclusivePrice()));
        }

        //显示划线原价
        TextView tv_market_price = helper.getView(R.id.tv_market_price);
        // Visibility is forced to VISIBLE on every bind, so every item shows a market price line.
        tv_market_price.setVisibility(View.VISIBLE);
        // A market price of 299 shows as "¥299".
        tv_market_price.setText(CommonUtils.setEmptyStr("¥" + item.getMarketPrice()));
        // Strike-through is added to the paint's flags.
        tv_market_price.getPaint().setFlags(tv_market_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
