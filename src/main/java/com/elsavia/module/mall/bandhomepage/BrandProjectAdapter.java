/*
 * Binds one brand product card: its image, name, description, current price and an optional
 * struck-through market price. The current price is chosen by the global price type. Clicks on the
 * card root and on its buy button are registered here and delivered to the item-child listener
 * that BrandProjectActivity sets.
 */
package com.elsavia.module.mall.bandhomepage;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.ShopTugEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.PublicData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BrandProjectAdapter extends BaseQuickAdapter<ShopTugEntity.DataBean, BaseViewHolder> {
    public BrandProjectAdapter(int layoutResId, @Nullable List<ShopTugEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTugEntity.DataBean item, int position) {
        // Registering both ids lets one listener tell a card tap from a buy-button tap by the
        // clicked view's id.
        helper.addOnClickListener(R.id.root)
                .addOnClickListener(R.id.tv_go_buy);
        ImageView ivProductpic = helper.getView(R.id.iv_pic);
        // The default image is passed to the loader for both of its fallback slots.
        GlideUtil.loadImageViewLoding(ivProductpic.getContext(),
                CommonUtils.setEmptyStr(item.getUrl()),
                ivProductpic, R.drawable.default_image, R.drawable.default_image);
        helper.setText(R.id.tv_shop_name, CommonUtils.setEmptyStr(item.getShopName()))
        .setText(R.id.tv_shop_descript, CommonUtils.setEmptyStr(item.getRemary()))
        ;
        helper.setText(R.id.tv_ren_min_bi, CommonUtils.setEmptyStr("¥"));
        if(item.getProductModels()!=null&&item.getProductModels().size()>0){
            // The price shown follows the global price type: member, then gold, otherwise
            // exclusive. It always comes from the first product model. With no product models, the
            // price text is cleared.
            if ("PriceMember".equals(PublicData.getUsePriceType())) {
                // The price is concatenated with an empty string, so the getter's value is shown
                // in its string form.
                helper.setText(R.id.tv_shop_price, CommonUtils.setEmptyStr(item.getProductModels().get(0).getMemberPrice()+""));
            } else if ("PriceGold".equals(PublicData.getUsePriceType())) {
                helper.setText(R.id.tv_shop_price, CommonUtils.setEmptyStr(item.getProductModels().get(0).getGoldPrice()+""));
            }else{
                helper.setText(R.id.tv_shop_price, CommonUtils.setEmptyStr(item.getProductModels().get(0).getExclusivePrice()+""));
            }
        } else {
            helper.setText(R.id.tv_shop_price, "");
        }
        // The market price is shown only when it is present, struck through.
        if(item.getMarketPrice()!=null) {
            // Visibility is set in both branches, so a recycled card never keeps the previous
            // item's market-price state.
            TextView tv_market_price = (TextView) helper.getView(R.id.tv_market_price);
            tv_market_price.setVisibility(View.VISIBLE);
            tv_market_price.setText(CommonUtils.setEmptyStr("¥"+item.getMarketPrice()));
            // The strike-through flag is OR-ed into the existing paint flags, so the other flags
            // stay as they were.
            tv_market_price.getPaint().setFlags(tv_market_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            helper.getView(R.id.tv_market_price).setVisibility(View.GONE);
        }
    }
}
