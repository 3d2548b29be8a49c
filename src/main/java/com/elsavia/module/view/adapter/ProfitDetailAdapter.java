/*
 * Renders one withdrawal record per row: picks an icon and an account suffix from the bank field,
 * then fills the amount, the creation time and a title that joins the bank name with that suffix.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.selectcmpapplyEntity;
import com.elsavia.module.view.activity.mine.ApplyCashActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 提现明细
 */
public class ProfitDetailAdapter extends BaseQuickAdapter<selectcmpapplyEntity.DataBean, BaseViewHolder> {


    public ProfitDetailAdapter(int layoutResId, @Nullable List<selectcmpapplyEntity.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, selectcmpapplyEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        String cardNumLastFour = "";
        ImageView tradeType = (ImageView) helper.getView(R.id.tradeType);
        // Only the exact bank value 微信 takes this branch, which shows the account name in place of
        // card digits; every other value, including an empty one, uses the wallet icon and the
        // card number.
        if (CommonUtils.isEmpty(item.getTheBank()) == false && "微信".equals(item.getTheBank())) {
            tradeType.setImageResource(R.mipmap.time_card_wechat_pay);
            cardNumLastFour = item.getAccountName();
        } else {
            tradeType.setImageResource(R.mipmap.withdrawal_wallet);
            // A null number or one of four characters or fewer leaves the suffix empty, so the
            // title ends in empty parentheses; a 16-character number keeps characters 12 to 15.
            if (item.getBankNum() != null && item.getBankNum().length()>4) {
                cardNumLastFour = item.getBankNum();
                cardNumLastFour = cardNumLastFour.substring(cardNumLastFour.length() - 4, cardNumLastFour.length());
            }
        }
        helper.setText(R.id.dealMoneyTv, ApplyCashActivity.formatMoney(item.getSubmitMoney()));
        helper.setText(R.id.createDate, TimeUtils.millis2String(item.getCreateDate(), "MM月dd日 HH:mm"));
        helper.setText(R.id.tv_title,"收益提现到-" + (CommonUtils.isEmpty(item.getTheBank()) ? "" : item.getTheBank()) + "("+cardNumLastFour+")");
    }
}
