/*
 * Binds each apply label to a text view and to an icon chosen by list position. It also registers
 * each item's root view for child clicks, so that ApplyFragment's OnItemChildClickListener
 * receives those taps.
 */
package com.elsavia.module.personnelmanagement;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *      申请适配器类
 */

public class ApplyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Icons are indexed by the position passed to convert, so they must stay in the same order as
     * ApplyFragment's labels. A sixth data item would throw ArrayIndexOutOfBoundsException.
     */
    private int[]  images={
            R.mipmap.personnel_qingjia,
            R.mipmap.personnel_chuchai,
            R.mipmap.personnel_waichu,
            R.mipmap.personnel_work_overtime,
            R.mipmap.personnel_buka
    };

    public ApplyAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item,int position) {
        helper.setText(R.id.tv,item);
        ImageView imageView = helper.getView(R.id.iv);
        imageView.setImageResource(images[position]);
        helper.addOnClickListener(R.id.root);
    }
}
