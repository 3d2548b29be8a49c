/*
 * Renders each report as a row that shows its creation time, formatted from milliseconds. Each
 * row's root view is registered for child clicks, so taps reach the hosting fragment's
 * OnItemChildClickListener.
 */
package com.elsavia.module.customer.demand;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetReportEntity;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InquisitionAdapter extends BaseQuickAdapter<GetReportEntity.DataBean, BaseViewHolder> {

    public InquisitionAdapter(int layoutResId, @Nullable List<GetReportEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetReportEntity.DataBean item, int position) {
        // Without this registration InquisitionFragment's click listener never fires for the row.
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateDate()));
    }
}
