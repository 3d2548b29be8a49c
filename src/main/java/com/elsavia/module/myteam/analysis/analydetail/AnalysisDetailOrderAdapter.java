/*
 * Binds one recharge record to a row: the creation time formatted without a year, the amount
 * prefixed with a plus sign, and the order type as the status text.
 */
package com.elsavia.module.myteam.analysis.analydetail;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.ShopRechargeRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AnalysisDetailOrderAdapter extends BaseQuickAdapter<ShopRechargeRecordBean.DataBean, BaseViewHolder> {
    public AnalysisDetailOrderAdapter(int layoutResId, @Nullable List<ShopRechargeRecordBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopRechargeRecordBean.DataBean item, int position) {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
        // getCreateDate is read as epoch milliseconds and formatted in the device's default time
        // zone.
        Date date = new Date(item.getCreateDate());
        String createDate = format.format(date);
        // The plus sign is prepended to whatever getMoney returns, with no formatting of the
        // number.
        helper.setText(R.id.rechargeDate, createDate).setText(R.id.rechargeAmount, "+" + item.getMoney()).setText(R.id.rechargeStatus, item.getOrderType());
    }
}
