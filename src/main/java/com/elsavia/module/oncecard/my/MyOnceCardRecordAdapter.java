/*
 * Binds each use record to a row: the time from createDate formatted by TimeUtils, the consumed
 * count, and the remaining project count. Both counts are passed through setEmptyStr, and the
 * remaining count gets a fixed prefix and suffix.
 */
package com.elsavia.module.oncecard.my;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.UseRecordEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyOnceCardRecordAdapter extends BaseQuickAdapter<UseRecordEntity.DataBean, BaseViewHolder> {


    public MyOnceCardRecordAdapter(int layoutResId, @Nullable List<UseRecordEntity.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, UseRecordEntity.DataBean item, int position) {
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateDate()));
        // The consumed count is passed to setEmptyStr on its own, with no prefix or suffix.
        helper.setText(R.id.tv_num, CommonUtils.setEmptyStr(item.getConsumeCount()));
        helper.setText(R.id.tv_times,"剩余"+CommonUtils.setEmptyStr(item.getProjectCount())+"次");
    }

}
