/*
 * Binds one device-issue record to a row: the formatted issue time, order number, equipment name
 * and equipment code.
 */
package com.elsavia.module.myteam.analysis.analydetail;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.ShopInstrumentRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AnalysisDetailDeviceAdapter extends BaseQuickAdapter<ShopInstrumentRecordBean.DataBean, BaseViewHolder> {
    public AnalysisDetailDeviceAdapter(int layoutResId, @Nullable List<ShopInstrumentRecordBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopInstrumentRecordBean.DataBean item, int position) {
        // The pattern has no year, so rows from different years with the same month and day look
        // alike.
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm:ss");
        // createTime is read as epoch milliseconds.
        Date createDate = new Date(item.getCreateTime());
        String grantTime = format.format(createDate);
        // The recharge row's view ids are reused here for issue time, order number and equipment
        // name, and tv_base_code shows the code.
        helper.setText(R.id.rechargeDate, "发放时间：" + grantTime)
                .setText(R.id.rechargeAmount, item.getOrderNum())
                .setText(R.id.rechargeStatus, item.getEquipmentName())
                .setText(R.id.tv_base_code,"编号："+item.getEquipmentCode());

    }
}
