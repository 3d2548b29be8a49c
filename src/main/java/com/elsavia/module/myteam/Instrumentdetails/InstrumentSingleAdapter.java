/*
 * Fills each row with a person's name, role name, profit ratio and profit amount. Example: ratio
 * 30 and money 150 show as "30%" and "¥150". It registers no child clicks, so rows are
 * display-only.
 */
package com.elsavia.module.myteam.Instrumentdetails;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.InstrumentSingleEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InstrumentSingleAdapter extends BaseQuickAdapter<InstrumentSingleEntity.DataBean, BaseViewHolder> {
    public InstrumentSingleAdapter(int layoutResId, @Nullable List<InstrumentSingleEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstrumentSingleEntity.DataBean item, int position) {
        helper
                .setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_job, item.getUserRolename())
                .setText(R.id.tv_bili, item.getProfitRatio() + "%")
                .setText(R.id.tv_money, "¥" + item.getProfitMoney());
    }
}
