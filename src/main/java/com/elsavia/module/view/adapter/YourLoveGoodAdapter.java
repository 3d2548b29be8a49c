/*
 * Binds liked-goods entries into rows of a quick adapter. Each item supplies the image, name,
 * description and price shown in its row, and the price shown depends on the price type held in
 * PublicData. The market price label is shown only when the item has a market price. Taps on the
 * row body and on the buy button go to the base adapter's child-click mechanism.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.YourLoveGoodEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.PublicData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class YourLoveGoodAdapter extends BaseQuickAdapter<YourLoveGoodEntity.DataBean, BaseViewHolder> {


    public YourLoveGoodAdapter(int layoutResId, @Nullable List<YourLoveGoodEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YourLoveGoodEntity.DataBean item, int position) {

        // Registers both ids so the base adapter reports taps on them through its child-click
        // callback, with this row's position.
        helper.addOnClickListener(R.id.root).addOnClickListener(R.id.tv_go_buy);

        ImageView ivProductpic = helper.getView(R.id.iv_pic);
        GlideUtil.loadImageViewLoding(ivProductpic.getContext(), CommonUtils.setEmptyStr(item.getUrl()), ivProductpic
                , R.drawable.default_image, R.drawable.default_image);
        helper.setText(R.id.tv_shop_name, CommonUtils.setEmptyStr(item.getShopName()))
                .setText(R.id.tv_shop_descript, CommonUtils.setEmptyStr(item.getRemary()));
        // The member price or the gold price is used when PublicData names that type, and the
        // exclusive price otherwise. Each value is joined to an empty string before being set as
        // text.
        if ("PriceMember".equals(PublicData.getUsePriceType())) {
            helper.setText(R.id.tv_shop_price, CommonUtils.setEmptyStr("" + item.getMemberPrice()));
        } else if ("PriceGold".equals(PublicData.getUsePriceType())) {
            helper.setText(R.id.tv_shop_price, CommonUtils.setEmptyStr("" + item.getGoldPrice()));
        } else {
            helper.setText(R.id.tv_shop_price, CommonUtils.setEmptyStr("" + item.getExclusivePrice()));
        }
        // Visibility is set in both branches, because a recycled row would otherwise keep the
        // previous item's state. The value is prefixed with the market price label text.
        if (item.getMarketPrice() != null) {
            TextView tv_market_price = helper.getView(R.id.tv_market_price);
            tv_market_price.setVisibility(View.VISIBLE);
            tv_market_price.setText(CommonUtils.setEmptyStr("市场价:¥" + item.getMarketPrice()));
        } else {
            helper.getView(R.id.tv_market_price).setVisibility(View.GONE);
        }
    }
}
