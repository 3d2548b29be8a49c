/*
 * Binds one use record per row: the formatted time, the remaining count as "剩余N次", and the
 * consumed count.
 */
package com.elsavia.module.managementcard.record;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetcrdeorderEntity;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CardUseRecordAdapter extends BaseQuickAdapter<GetcrdeorderEntity.DataBean,BaseViewHolder>{
    public CardUseRecordAdapter(int layoutResId, @Nullable List<GetcrdeorderEntity.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, GetcrdeorderEntity.DataBean item, int position) {
        // The place date is formatted from milliseconds. A project count of 3 shows as "剩余3次". The
        // consume count is passed to setText as it stands.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getPlaceDate()))
                .setText(R.id.tv_times, "剩余"+item.getProjectCount()+"次")
                .setText(R.id.tv_num,item.getConsumeCount());
    }
}
