/*
 * Binds TradeHistoryListEntity.DataBean items to item_trade_history rows through the
 * BaseQuickAdapter base, which supplies row inflation, view holders, the empty view and load-more.
 * convert writes the remark, the creation time and the amount, then picks the amount colour and
 * icon from the item's rembType.
 */
package com.elsavia.module.wallet;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.TradeHistoryListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TradeRecyListAdapter extends BaseQuickAdapter<TradeHistoryListEntity.DataBean, BaseViewHolder> {
    public TradeRecyListAdapter(int layoutResId, @Nullable List<TradeHistoryListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeHistoryListEntity.DataBean item, final int position) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        // getCreateDate is taken as epoch milliseconds and formatted down to the minute.
        Date createDate = new Date(item.getCreateDate());
        Resources resource = mContext.getResources();
        ColorStateList tradeInColor = resource.getColorStateList(R.color.tradein);
        // tradeOutColor is used only for 平台退款, 返现 and 退款. Every other type uses tradeInColor.
        ColorStateList tradeOutColor = resource.getColorStateList(R.color.tradeout);
        // Each setText returns the holder, so the three row texts are set in one chain.
        helper.setText(R.id.dealRemarkTv, item.getDealRemark()).setText(R.id.createDate, format.format(createDate)).setText(R.id.dealMoneyTv, item.getDealMoney());
        TextView dealMoneyTextView = (TextView) helper.getView(R.id.dealMoneyTv);
        Drawable d = null;
        // Same type-to-icon mapping as TradeListAdapter plus 商品购买; for example, 返现 gets the
        // cashback icon and the tradeout colour.
        if ("商品租用".equals(item.getRembType())) {
            d = mContext.getResources().getDrawable(R.mipmap.top_up_rent);
            dealMoneyTextView.setTextColor(tradeInColor);
        } else if ("商品线上支付城市合伙人".equals(item.getRembType())) {
            dealMoneyTextView.setTextColor(tradeInColor);
            d = mContext.getResources().getDrawable(R.mipmap.top_up_consumption);
        } else if ("在线充值".equals(item.getRembType())) {
            dealMoneyTextView.setTextColor(tradeInColor);
            d = mContext.getResources().getDrawable(R.mipmap.top_up_online);
        } else if ("平台退款".equals(item.getRembType())) {
            d = mContext.getResources().getDrawable(R.mipmap.top_up_refund);
            dealMoneyTextView.setTextColor(tradeOutColor);
        } else if ("最低消费".equals(item.getRembType())) {
            d = mContext.getResources().getDrawable(R.mipmap.top_up_consumption);
            dealMoneyTextView.setTextColor(tradeInColor);
        } else if ("消费".equals(item.getRembType())) {
            d = mContext.getResources().getDrawable(R.mipmap.top_up_consumption);
            dealMoneyTextView.setTextColor(tradeInColor);
        } else if ("系统结算".equals(item.getRembType())) {
            dealMoneyTextView.setTextColor(tradeInColor);
            d = mContext.getResources().getDrawable(R.mipmap.top_up_settlement);
        } else if ("返现".equals(item.getRembType())) {
            d = mContext.getResources().getDrawable(R.mipmap.top_up_cashback);
            dealMoneyTextView.setTextColor(tradeOutColor);
        } else if ("进账".equals(item.getRembType())) {
            dealMoneyTextView.setTextColor(tradeInColor);
            d = mContext.getResources().getDrawable(R.mipmap.top_up_thissession);
        } else if ("退款".equals(item.getRembType())) {
            dealMoneyTextView.setTextColor(tradeOutColor);
            d = mContext.getResources().getDrawable(R.mipmap.top_up_refund);
        } else if ("商品购买".equals(item.getRembType())) {
            dealMoneyTextView.setTextColor(tradeInColor);
            d = mContext.getResources().getDrawable(R.mipmap.top_up_shopping);
        } else {
            dealMoneyTextView.setTextColor(tradeInColor);
            d = mContext.getResources().getDrawable(R.mipmap.top_up_shopping);
        }
        // Because each branch above assigns d, a recycled row has its previous icon replaced on
        // every bind.
        if (d != null) {
            ImageView imageView = (ImageView) helper.getView(R.id.tradeType);
            imageView.setImageDrawable(d);
        }

    }

}
