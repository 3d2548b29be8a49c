/*
 * Binds each record to a row showing name, phone, a date formatted from milliseconds, payment
 * type, amount with a 元 suffix, type and inviter, and registers tv_add as a clickable child so the
 * activity's child-click listener receives its taps.
 */
package com.elsavia.module.work.record;

import android.support.annotation.Nullable;
import android.view.View;

import com.elsavia.R;
import com.elsavia.module.bean.TalldetailEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TokerRecordAdapter extends BaseQuickAdapter<TalldetailEntity.DataBean, BaseViewHolder> {

    public TokerRecordAdapter(int layoutResId, @Nullable List<TalldetailEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalldetailEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.tv_add);
        helper.setText(R.id.tv_name, item.getMakeName());
        helper.setText(R.id.tv_tel, item.getMakePhone());
        helper.setText(R.id.tv_other, TimeUtils.millis2StringYMD(item.getMakeDate()));
        helper.setText(R.id.tv_state, item.getPaymentType());
        helper.setText(R.id.tv_money, item.getMakeMoney() + "元");
        // A null or empty type name is shown as "".
        helper.setText(R.id.tv_type, CommonUtils.isEmpty(item.getTypeName()) ? "" : item.getTypeName())
                .setText(R.id.tv_invite, item.getInviteUsername());
        // Hides the separator on the last row: with 3 rows, position 2 gives 2 + 1 == 3, so the
        // line is GONE.
        helper.getView(R.id.tv_line).setVisibility(position + 1 == mData.size() ? View.GONE : View.VISIBLE);
        // The add button shows only when isAdd equals "0"; null or any other value, such as the
        // "1" the activity sets after adding, makes it invisible while keeping its space.
        helper.getView(R.id.tv_add).setVisibility("0".equals(item.getIsAdd()) ? View.VISIBLE : View.INVISIBLE);
    }
}
