/*
 * Binds each subcategory row to its name, an icon taken by position from the given array, and a
 * text colour that marks the selected row. setPosition updates the selection and re-sets the same
 * data so the rows redraw.
 */
package com.elsavia.module.customer.demand.test;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.TestingEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DemandTestContentTopAdapter extends BaseQuickAdapter<TestingEntity.ListBean, BaseViewHolder> {
    private int[] images;
    /**
     * The highlighted row index, set from the constructor and then by setPosition.
     */
    private int selectPosition=0;

    public DemandTestContentTopAdapter(int layoutResId, @Nullable List<TestingEntity.ListBean> data, int[] images,int selectPosition) {
        super(layoutResId, data);
        this.images = images;
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, TestingEntity.ListBean item, int position) {
        helper.addOnClickListener(R.id.root);
        TextView tv_name = helper.getView(R.id.tv_name);
        helper.setText(R.id.tv_name, item.getName());
        ImageView iv = helper.getView(R.id.iv);
        // Needs an icon entry for every row position.
        iv.setImageResource(images[position]);
        // Both branches set a colour, because recycled holders would otherwise keep the previous
        // row's highlight.
        if (selectPosition==position){
            tv_name.setTextColor(mContext.getResources().getColor(R.color.text_color_mid_black));
        }else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
        }
    }

    public void setPosition(int position){
        this.selectPosition = position;
        // Passing the current mData back in refreshes every row, so both the old and the new
        // highlight redraw.
        setNewData(mData);
    }
}
