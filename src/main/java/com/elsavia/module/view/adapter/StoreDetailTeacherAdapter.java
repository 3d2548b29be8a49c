/*
 * Declares a quick adapter for the teacher entries of a store preview detail. The layout id and
 * the list go straight to the base class, and convert binds nothing, so every row shows its layout
 * unchanged.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;

import com.elsavia.module.bean.responsebean.StorePreviewDetailEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreDetailTeacherAdapter extends BaseQuickAdapter<StorePreviewDetailEntity.DataBean.TeacherBean, BaseViewHolder> {

    public static final String TAG = StoreDetailTeacherAdapter.class.getSimpleName();

    public StoreDetailTeacherAdapter(int layoutResId, @Nullable List<StorePreviewDetailEntity.DataBean.TeacherBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StorePreviewDetailEntity.DataBean.TeacherBean item, int position) {

    }
}
