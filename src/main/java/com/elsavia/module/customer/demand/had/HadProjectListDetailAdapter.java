/*
 * Binds project history rows. Every row shows the same three fixed texts whatever its String item
 * is, so only the list size decides how many rows appear. Taps on the row root go to the
 * item-child listener.
 */
package com.elsavia.module.customer.demand.had;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HadProjectListDetailAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    public HadProjectListDetailAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item, int position) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_desc,"全息经络")
                .setText(R.id.tv_time,"2018-08-15 18:00:00")
                .setText(R.id.tv_state,"已完成");
    }
}
