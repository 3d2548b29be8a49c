/*
 * Binds each record to a row showing name, phone, a date formatted from milliseconds, payment type
 * and amount, keeping the record type it is built with.
 */
package com.elsavia.module.work.record;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.RecordEntity;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WrokRecordAdapter extends BaseQuickAdapter<RecordEntity.DataBean, BaseViewHolder> {
    private int type;

    public WrokRecordAdapter(int layoutResId, @Nullable List<RecordEntity.DataBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordEntity.DataBean item, int position) {
        helper.setText(R.id.tv_name, item.getMakeName());
        helper.setText(R.id.tv_tel, item.getMakePhone());
        helper.setText(R.id.tv_other, TimeUtils.millis2StringYMD(item.getMakeDate()));
        helper.setText(R.id.tv_state, item.getPaymentType());
        // The amount's string form is followed by 元.
        helper.setText(R.id.tv_money, item.getMakeMoney() + "元");
    }
}
