/*
 * Binds the same product card as FindInstrumentThirdAdapter but with no market price line. It
 * shows the image from getUrl, the name, the remark text, a "¥" symbol and one price chosen by the
 * global price type. The root and tv_go_buy are the click targets.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.FindInstrumentThirdEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.PublicData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FindInstrumentThirdAdapter2 extends BaseQuickAdapter<FindInstrumentThirdEntity.DataBean, BaseViewHolder> {
    public FindInstrumentThirdAdapter2(int layoutResId, @Nullable List<FindInstrumentThirdEntity.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, FindInstrumentThirdEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root).addOnClickListener(R.id.tv_go_buy);
        ImageView ivProductpic = helper.getView(R.id.iv_pic);
        GlideUtil.loadImageViewLoding(ivProductpic.getContext(), CommonUtils.setEmptyStr(item.getUrl()), ivProductpic,R.drawable.default_image,R.drawable.default_image);
        helper.setText(R.id.tv_shop_name, CommonUtils.setEmptyStr(item.getShopName()))
                 .setText(R.id.tv_shop_descript, CommonUtils.setEmptyStr(item.getRemary()));
        // The currency symbol sits in its own view, separate from the number.
        helper.setText(R.id.tv_ren_min_bi, CommonUtils.setEmptyStr("¥" ));
        // The price type is read at bind time, so after it changes, rows show the new price only
        // once they are rebound. Any value other than the two constants, null included, selects
        // the exclusive price.
        if ("PriceMember".equals(PublicData.getUsePriceType())){
            helper.setText(R.id.tv_shop_price, CommonUtils.setEmptyStr(""+item.getMemberPrice()));
        }else if ("PriceGold".equals(PublicData.getUsePriceType())){
            helper.setText(R.id.tv_shop_price, CommonUtils.setEmptyStr(""+item.getGoldPrice()));
        }else {
            helper.setText(R.id.tv_shop_price, CommonUtils.setEmptyStr(""+item.getExclusivePrice()));
        }
    }
}
