/*
 * Fills each ranking row with the device code, followed by the salon name when one exists, and
 * then the use count and consumption value. It registers ll_root for clicks so that the activity's
 * child-click listener hears taps on the row.
 */
package com.elsavia.module.myteam.Instrumentdetails;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetDeviceUseRanking;
import com.elsavia.shared.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InstrumentListAdapter extends BaseQuickAdapter<GetDeviceUseRanking.DataBean, BaseViewHolder> {
    public InstrumentListAdapter(int layoutResId, @Nullable List<GetDeviceUseRanking.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetDeviceUseRanking.DataBean item, int position) {
        // Without this registration, the activity's OnItemChildClickListener would never open the
        // device's records.
        helper.addOnClickListener(R.id.ll_root);
        String str = CommonUtils.setEmptyStr(item.getCommName());
        // The prefix is added only to a non-empty name, so a row without one shows just the code.
        // Example: code "A01" with name "X" gives "A01    美容院：X".
        if (!TextUtils.isEmpty(str)) {
            str = "    美容院：" + str;
        }

        // Example: count 5 and value 300 give "消费次数：5 消费产值：300".
        helper
                .setText(R.id.tv_instrument_code, CommonUtils.setEmptyStr(item.getEquipmentCode()) + str)
                .setText(R.id.tv_consume, "消费次数：" + CommonUtils.setEmptyStr(item.getUseCount()) + " 消费产值：" + CommonUtils.setEmptyStr(item.getHowMuch()));
    }
}
