/*
 * Renders skin-type choices as selectable labels. index holds the selected position, and the
 * activity sets it before refreshing the data. The row at index gets the green background with
 * white text, and every other row gets the gray-outlined background with mid-black text. Label
 * taps go to the item-child listener.
 */
package com.elsavia.module.customer.demand.paln;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.SkintypeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PlanRadioAdapter extends BaseQuickAdapter<SkintypeEntity.DataBean, BaseViewHolder> {
    /**
     * Defaults to 0, the first item. A value at or beyond the list size highlights no row.
     */
    public int index = 0;

    public PlanRadioAdapter(int layoutResId, @Nullable List<SkintypeEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkintypeEntity.DataBean item, int position) {
        TextView ratio_p = helper.getView(R.id.ratio_p);
        helper.setText(R.id.ratio_p, item.getPropertyType());
        helper.addOnClickListener(R.id.ratio_p);
        // Both branches set the background and the text colour, so a recycled view never keeps
        // another row's highlight.
        if (position == index) {
            ratio_p.setBackgroundResource(R.drawable.shape_green);
            ratio_p.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            ratio_p.setBackgroundResource(R.drawable.shpe_in_gray_out_white_more);
            ratio_p.setTextColor(mContext.getResources().getColor(R.color.text_color_mid_black));

        }
    }
}
