/*
 * Binds each product search result into a list row. The item is cast to a product query entry, and
 * its name, description and struck-through market price are shown. One of three prices is then
 * picked from the globally selected price type, and the product image is loaded with a default
 * placeholder. The root view is registered as a child-click target, so taps on a row reach the
 * adapter's item-child-click listener rather than only the plain item-click listener.
 */
package com.elsavia.module.discover;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.ResProductQueryEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.PublicData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchProductAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public static final String TAG = SearchProductAdapter.class.getSimpleName();

    private boolean visibility;

    public SearchProductAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item, int position) {

        // Every element of the adapter's list must be a ResProductQueryEntity.DataEntity, whatever
        // T is declared as; any other element throws ClassCastException here.
        ResProductQueryEntity.DataEntity mBean = (ResProductQueryEntity.DataEntity) item;
        helper.addOnClickListener(R.id.root);
        // 设置item内容
        helper.setText(R.id.tv_product_name, CommonUtils.setEmptyStr(mBean.getShopName()));
        helper.setText(R.id.tv_product_des, CommonUtils.setEmptyStr(mBean.getRemary()));
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_market_price = helper.getView(R.id.tv_market_price);
        tv_market_price.setText(mBean.getMarketPrice());
        // The market price is struck through.
        tv_market_price.getPaint().setFlags(tv_market_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        String exclusivePrice = mBean.getExclusivePrice();
        String memberPrice = mBean.getMemberPrice();
        String goldPrice = mBean.getGoldPrice();
        // The literal is the receiver of equals, so a null price type does not throw. A null
        // value, or any value other than PriceMember and PriceGold, falls through to the exclusive
        // price.
        if ("PriceMember".equals(PublicData.getUsePriceType()))
            tv_price.setText(memberPrice);
        else if ("PriceGold".equals(PublicData.getUsePriceType()))
            tv_price.setText(goldPrice);
        else tv_price.setText(exclusivePrice);

        ImageView iv_product = helper.getView(R.id.iv_product);
        GlideUtil.loadImageViewLoding(iv_product.getContext(), mBean.getUrl(), iv_product, R.drawable.default_image,
                R.drawable.default_image);
    }
}
