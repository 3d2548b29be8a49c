/*
 * Renders profit rows for several element types through one generic adapter, choosing the binding
 * by the runtime type of each item. Prepared items show their time and profit text as given; user
 * and team yearly items show the month part of their date string with 月, and monthly items the day
 * part with 日, each amount prefixed by ¥. Items of any other type bind nothing, and every handled
 * type registers the root view for clicks.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.TeamAllMonthProfit;
import com.elsavia.module.bean.normalbean.TeamAllYearProfit;
import com.elsavia.module.bean.normalbean.UserAllMonthProfit;
import com.elsavia.module.bean.normalbean.UserAllYearProfit;
import com.elsavia.module.bean.responsebean.ProfitPageItemBean;
import com.elsavia.shared.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProfitPageItemAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {


    /**
     * The raw list lets one adapter accept any of the handled element types; callers pick T.
     */
    public ProfitPageItemAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, T item, int position) {
        // Prepared items carry display-ready strings, so no splitting or currency prefix is added.
        if (item instanceof ProfitPageItemBean) {
            ProfitPageItemBean profitPageItemBean = (ProfitPageItemBean) item;
            helper.addOnClickListener(R.id.root);
            helper.setText(R.id.tv_time, profitPageItemBean.getTime());
            helper.setText(R.id.tv_profit, profitPageItemBean.getProfit());
        } else if (item instanceof UserAllYearProfit) {
            UserAllYearProfit userAllYearProfit = (UserAllYearProfit) item;
            helper.addOnClickListener(R.id.root);
            // The date string is expected to contain a dash: for year-month text, index 1 holds
            // the month, which gets 月 appended.
            String des[] = userAllYearProfit.getMonth().split("-");
            helper.setText(R.id.tv_time, CommonUtils.setEmptyStr(des[1]) + "月");
            helper.setText(R.id.tv_profit, "¥" + CommonUtils.setEmptyStr(userAllYearProfit.getProfit()));
        } else if (item instanceof UserAllMonthProfit) {
            UserAllMonthProfit userAllMonthProfit = (UserAllMonthProfit) item;
            helper.addOnClickListener(R.id.root);
            // Here the text is expected as year-month-day with two dashes, so index 2 holds the
            // day shown before 日.
            String des[] = userAllMonthProfit.getMonth().split("-");
            helper.setText(R.id.tv_time, CommonUtils.setEmptyStr(des[2]) + "日");
            helper.setText(R.id.tv_profit, "¥" + CommonUtils.setEmptyStr(userAllMonthProfit.getProfit()));
        } else if (item instanceof TeamAllYearProfit) {
            TeamAllYearProfit teamAllYearProfit = (TeamAllYearProfit) item;
            helper.addOnClickListener(R.id.root);
            String des[] = teamAllYearProfit.getMonth().split("-");
            helper.setText(R.id.tv_time, CommonUtils.setEmptyStr(des[1]) + "月");
            helper.setText(R.id.tv_profit, "¥" + CommonUtils.setEmptyStr(teamAllYearProfit.getProfit()));
        } else if (item instanceof TeamAllMonthProfit) {
            TeamAllMonthProfit teamAllMonthProfit = (TeamAllMonthProfit) item;
            helper.addOnClickListener(R.id.root);
            String des[] = teamAllMonthProfit.getMonth().split("-");
            helper.setText(R.id.tv_time, CommonUtils.setEmptyStr(des[2]) + "日");
            helper.setText(R.id.tv_profit, "¥" + CommonUtils.setEmptyStr(teamAllMonthProfit.getProfit()));
        }

    }
}
