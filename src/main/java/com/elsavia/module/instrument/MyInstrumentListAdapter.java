/*
 * Fills each instrument row from one InstrumentListEntity.DataBean and registers the tutorial,
 * transfer and unbind buttons as child clicks, which the activity's OnItemChildClickListener tells
 * apart by view id.
 */
package com.elsavia.module.instrument;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.InstrumentListEntity;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyInstrumentListAdapter extends BaseQuickAdapter<InstrumentListEntity.DataBean, BaseViewHolder> {
    public MyInstrumentListAdapter(int layoutResId, @Nullable List<InstrumentListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstrumentListEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.tv_tutorials)
                .addOnClickListener(R.id.tv_transfer)
                .addOnClickListener(R.id.tv_untie);
        // tv_type shows the equipment code. The create time is stored in milliseconds and turned
        // into text by TimeUtils.millis2String.
        helper.setText(R.id.tv_name, item.getEquipmentName())
                .setText(R.id.tv_type, item.getEquipmentCode())
                .setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateTime()))
                .setText(R.id.tv_come, item.getOrdercompanyName());

    }
}
