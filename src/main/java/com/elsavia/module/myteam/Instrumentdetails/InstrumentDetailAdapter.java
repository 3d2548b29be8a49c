/*
 * Fills each usage-record row with the record's remark, its amount and its formatted use date. It
 * also registers the row's tv_detail child for clicks, so the activity's child-click listener
 * receives taps on it.
 */
package com.elsavia.module.myteam.Instrumentdetails;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetDeviceUseDetail;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InstrumentDetailAdapter extends BaseQuickAdapter<GetDeviceUseDetail.DataBean, BaseViewHolder> {
    public InstrumentDetailAdapter(int layoutResId, @Nullable List<GetDeviceUseDetail.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetDeviceUseDetail.DataBean item, int position) {
        // Without this registration, taps on tv_detail would not reach the
        // OnItemChildClickListener set in the activity.
        helper.addOnClickListener(R.id.tv_detail);
        // The amount is shown after the "消费金额：" label. The use date goes through
        // TimeUtils.millis2String.
        helper
                .setText(R.id.tv_state, CommonUtils.setEmptyStr(item.getInfoRemark()))
                .setText(R.id.tv_consume, "消费金额：" + CommonUtils.setEmptyStr(item.getHowMuch()))
                .setText(R.id.tv_time, TimeUtils.millis2String(item.getUseDate()));

    }
}
