/*
 * Adapter for attendance group rows. Its convert method is empty, so each row shows its layout as
 * inflated and no AttendanceGroupBean data reaches the screen.
 */
package com.elsavia.module.newwork.comm;

import android.support.annotation.Nullable;

import com.elsavia.module.bean.normalbean.AttendanceGroupBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AttendanceGroupListAdapter extends BaseQuickAdapter<AttendanceGroupBean, BaseViewHolder> {

    public AttendanceGroupListAdapter(int layoutResId, @Nullable List<AttendanceGroupBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceGroupBean item, int position) {
    }


}
