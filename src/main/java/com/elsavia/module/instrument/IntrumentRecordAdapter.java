/*
 * Binds each device record to a list row. The device name, code and creation time are always set.
 * The labels and the party shown depend on the record type: "1001" shows a binding with the source
 * company and user phone, and "1002" shows a transfer with the recipient's name and phone.
 */
package com.elsavia.module.instrument;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.IntrasnRecordEntity;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IntrumentRecordAdapter  extends BaseQuickAdapter<IntrasnRecordEntity.DataBean, BaseViewHolder> {
    public IntrumentRecordAdapter(int layoutResId, @Nullable List<IntrasnRecordEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntrasnRecordEntity.DataBean item,int i) {
        // getCreateDate is treated as epoch milliseconds and formatted by TimeUtils.millis2String.
        helper.setText(R.id.tv_name,item.getDeviceName()).setText(R.id.tv_code,item.getDeviceCode()).setText(R.id.tv_time,TimeUtils.millis2String(item.getCreateDate()));
        // A record of any other type sets no type, label or party text, so those views keep the
        // layout text or values left by a recycled row.
        if("1001".equals(item.getRecordType())){
            helper.setText(R.id.tv_type,"绑定");
            helper.setText(R.id.tv_1_t,"来源").setText(R.id.tv_2_t,"来源手机号").setText(R.id.tv_3_t,"绑定时间").setText(R.id.tv_user_name,item.getCompanyName()).setText(R.id.tv_phone,item.getUserPhone());
        }else if("1002".equals(item.getRecordType())){
            helper.setText(R.id.tv_type,"转移");
            helper.setText(R.id.tv_1_t,"接收人").setText(R.id.tv_2_t,"接收手机号").setText(R.id.tv_3_t,"转移时间").setText(R.id.tv_user_name,item.getReceptionName()).setText(R.id.tv_phone,item.getReceptionPhone());
        }
    }
}
