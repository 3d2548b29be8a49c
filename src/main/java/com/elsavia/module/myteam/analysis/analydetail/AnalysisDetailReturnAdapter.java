/*
 * Binds one return record to a recharge-style row: the creation time without a year, the return
 * amount and the return remark.
 */
package com.elsavia.module.myteam.analysis.analydetail;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.ShopCrashRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AnalysisDetailReturnAdapter extends BaseQuickAdapter<ShopCrashRecordBean.DataBean, BaseViewHolder> {
    public AnalysisDetailReturnAdapter(int layoutResId, @Nullable List<ShopCrashRecordBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCrashRecordBean.DataBean item, int position) {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
        // getCreateDate is read as epoch milliseconds and formatted in the device's default time
        // zone.
        Date createDate = new Date(item.getCreateDate());
        String dateText = format.format(createDate);

        // The amount text is shown as returned, with no sign prefix, unlike the recharge adapter.
        helper.setText(R.id.rechargeDate, dateText)
                .setText(R.id.rechargeAmount, item.getRembMoney())
                .setText(R.id.rechargeStatus, item.getRembRemark());
    }
}
