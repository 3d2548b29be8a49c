/*
 * Binds one income row for either record type, choosing label and icon from the sign of the income
 * and showing the time of day and running total.
 */
package com.elsavia.module.assets;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetDayTeamIncomeEntity;
import com.elsavia.module.bean.responsebean.GetDayUserIncomeEntity;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * T is left open so the same adapter can hold either the team or the user list; convert tells them
 * apart with instanceof.
 */
public class DailyFlowAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public DailyFlowAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T t, int position) {
        // The two branches are identical except for the bean type cast; any other item type leaves
        // the row's views as they were.
        if (t instanceof GetDayTeamIncomeEntity.DataBean){
            GetDayTeamIncomeEntity.DataBean dataBean = (GetDayTeamIncomeEntity.DataBean) t;
            Double money = dataBean.getRatioIncome();
            ImageView tradeType = helper.getView(R.id.tradeType);

            String type = "";
            // Zero counts as income: 0.0 shows "收益" with the earnings icon, while -5.0 shows "提现"
            // with the withdrawal icon.
            if (money >= 0){
                type = "收益";
                tradeType.setImageResource(R.mipmap.earnings_earnings);
            }else{
                type = "提现";
                tradeType.setImageResource(R.mipmap.earnings_withdrawal);
            }
            helper.getView(R.id.tv_count_money).setVisibility(View.VISIBLE);
            // The creation time is formatted as hours and minutes only, since the screen already
            // shows a single day; the amount is printed with Double's default string form, e.g.
            // "12.5".
            helper.setText(R.id.dealRemarkTv, type)
                    .setText(R.id.createDate, TimeUtils.millis2String(dataBean.getCreateDate(), "HH:mm"))
                    .setText(R.id.dealMoneyTv, money + "")
                    .setText(R.id.tv_count_money, "累计金额 " + dataBean.getRunningMoney());
        }
        if (t instanceof GetDayUserIncomeEntity.DataBean){
            GetDayUserIncomeEntity.DataBean dataBean = (GetDayUserIncomeEntity.DataBean) t;
            Double money = dataBean.getRatioIncome();
            ImageView tradeType = helper.getView(R.id.tradeType);

            String type = "";
            if (money >= 0){
                type = "收益";
                tradeType.setImageResource(R.mipmap.earnings_earnings);
            }else{
                type = "提现";
                tradeType.setImageResource(R.mipmap.earnings_withdrawal);
            }
            helper.getView(R.id.tv_count_money).setVisibility(View.VISIBLE);
            helper.setText(R.id.dealRemarkTv, type)
                    .setText(R.id.createDate, TimeUtils.millis2String(dataBean.getCreateDate(), "HH:mm"))
                    .setText(R.id.dealMoneyTv, money + "")
                    .setText(R.id.tv_count_money, "累计金额 " + dataBean.getRunningMoney());
        }
    }
}
