/*
 * Binds one purchase record per row: the user name, the phone, the formatted order time and an
 * amount-and-count label. It also registers the row root and the use-record button for child
 * clicks.
 */
package com.elsavia.module.managementcard.record;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetcrdeorderEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CardRecordAdapter extends BaseQuickAdapter<GetcrdeorderEntity.DataBean,BaseViewHolder> {
    public CardRecordAdapter(int layoutResId, @Nullable List<GetcrdeorderEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetcrdeorderEntity.DataBean item, int position) {
        // Without these registrations the activity's item-child listener would never be called for
        // taps on these views.
        helper.addOnClickListener(R.id.root).addOnClickListener(R.id.tv_useRecord);
        String count = item.getOrderMoney()+"元";
        String times = item.getOrderCount()+"次";
        // An empty or null phone is shown as an empty string. The place date is formatted by
        // TimeUtils from milliseconds. The type label joins money and count, for example 100 and
        // 10 give "100元10次".
        helper.setText(R.id.tv_name,item.getUserName())
                .setText(R.id.tv_tel, CommonUtils.isEmpty(item.getPhone())?"":item.getPhone())
                .setText(R.id.tv_time, TimeUtils.millis2String(item.getPlaceDate()))
                .setText(R.id.tv_type,count+times);
    }
}
