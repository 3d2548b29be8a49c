/*
 * Binds one consumption record to a numbered row: a 1-based index, the full use time, the remark
 * and the amount. It registers the detail button as a child click target.
 */
package com.elsavia.module.myteam.analysis.analydetail;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.ShopAllConsumeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AnalysisDetailUserAdapter extends BaseQuickAdapter<ShopAllConsumeBean.DataBean, BaseViewHolder> {
    public AnalysisDetailUserAdapter(int layoutResId, @Nullable List<ShopAllConsumeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopAllConsumeBean.DataBean item, int position) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date useDate = new Date(item.getUseDate());
        String useTime = format.format(useDate);
        // Registers tv_detail so that the OnItemChildClickListener set in ConsumeRecordActivity
        // receives clicks on it.
        helper.addOnClickListener(R.id.tv_detail);
        // position + 1 + "" is evaluated left to right, so position 0 shows "1", not "01".
        helper.setText(R.id.tv_num, position + 1 + "").setText(R.id.tv_code, useTime).setText(R.id.tv_money, item.getInfoRemark()).setText(R.id.tv_times, item.getHowMuch());
    }
}
