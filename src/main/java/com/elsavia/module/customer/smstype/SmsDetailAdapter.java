/*
 * Binds each SMS entry to a row by writing its text into tv_name. It registers tv_name as a child
 * click target, so the owning activity's item-child listener receives taps on it.
 */
package com.elsavia.module.customer.smstype;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.SmstypeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SmsDetailAdapter extends BaseQuickAdapter<SmstypeEntity.DataBean, BaseViewHolder> {
    public SmsDetailAdapter(int layoutResId, @Nullable List<SmstypeEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmstypeEntity.DataBean item,int position) {
        helper.setText(R.id.tv_name, item.getSmsDesc());
        helper.addOnClickListener(R.id.tv_name);
    }
}
