/*
 * Shows one selectable year chip per FilterYearBean and registers rl_root as the click target. The
 * bean's checked flag decides the chip's look, not any state in the view. To move the highlight,
 * the click handler must update isChecked on the beans and then refresh the adapter.
 */
package com.elsavia.module.view.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.FilterYearBean;
import com.elsavia.shared.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FilterYearProfitAdapter extends BaseQuickAdapter<FilterYearBean, BaseViewHolder> {
    public FilterYearProfitAdapter(int layoutResId, @Nullable List<FilterYearBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterYearBean item, int position) {
        helper.addOnClickListener(R.id.rl_root);
        // The year goes into the view whose id is tv_city in this row layout.
        TextView tvYear = (TextView) helper.getView(R.id.tv_city);
        tvYear.setText(CommonUtils.setEmptyStr(item.getYear()));

        // Both branches set the text color and the background, so a recycled row never keeps the
        // previous item's look.
        if (item.isChecked()) {
            tvYear.setTextColor(Color.parseColor("#FC4070"));
            tvYear.setBackgroundResource(R.drawable.shape_filter_year_profit_time_selected);
        } else {
            tvYear.setTextColor(Color.parseColor("#666666"));
            tvYear.setBackgroundResource(R.drawable.shape_filter_year_profit_time_normal);
        }
    }
}
