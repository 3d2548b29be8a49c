/*
 * Binds each BeautyListEntity.DataBean to one row of the layout passed in, showing the course
 * title and registering the row's root view for the adapter's child click callback.
 */
package com.elsavia.module.discover;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.BeautyListEntity;
import com.elsavia.shared.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DisButipsAdapter extends BaseQuickAdapter<BeautyListEntity.DataBean,BaseViewHolder> {


    public DisButipsAdapter( int layoutResId, @Nullable List<BeautyListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BeautyListEntity.DataBean info, int position) {
        // The listener is registered on every bind, so rows reused for another item still report
        // clicks on R.id.root at their current position.
        baseViewHolder.addOnClickListener(R.id.root);
        //        标题
        baseViewHolder.setText(R.id.tv_title, CommonUtils.setEmptyStr(info.getCourseTitle()));
    }
}
