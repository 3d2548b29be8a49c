/*
 * Shows each withdrawal record as a row. The amount is formatted by the withdraw screen's helper
 * and the date as month-day and time. The title names the bank and adds the last four characters
 * of the account code in brackets.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.ApplyCashEntity;
import com.elsavia.module.view.activity.mine.ApplyCashActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *申请提现适配器
 */
public class ApplyDetailAdapter extends BaseQuickAdapter<ApplyCashEntity.DataBean, BaseViewHolder> {

    public ApplyDetailAdapter(int layoutResId, @Nullable List<ApplyCashEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyCashEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        String code = "";
        // Only codes longer than four characters are cut. For example, "6222000011112345" gives
        // "(2345)", while null, "123" or "1234" leave the brackets empty as "()".
        if (item.getAccountCode() == null || item.getAccountCode().length() <= 4) {
        } else {
            code = item.getAccountCode();
            code = code.substring(code.length() - 4, code.length());
        }
        helper.setText(R.id.dealMoneyTv, ApplyCashActivity.formatMoney(item.getDepositMoney()));
        helper.setText(R.id.createDate, TimeUtils.millis2String(item.getDepositDate(), "MM月dd日 HH:mm"));
        // A bank name that CommonUtils.isEmpty reports as empty is replaced by "", so the title
        // still reads 钱包提现到-(code).
        helper.setText(R.id.tv_title, "钱包提现到-" + (CommonUtils.isEmpty(item.getBankname())?"":item.getBankname()) + "(" + code + ")");


    }
}
