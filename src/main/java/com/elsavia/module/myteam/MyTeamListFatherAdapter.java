/*
 * Fills one row per company in MyTeamListEntity, showing its name, the person in charge, and five
 * statistics from item.getBi(). After setting the texts, the adapter reads each shown value back.
 * It stores on the item's bi object whether that statistic counts as clickable, then underlines
 * the clickable values. Click handlers elsewhere can check those stored flags, because every
 * statistic container is registered for child clicks whatever the outcome.
 */
package com.elsavia.module.myteam;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.MyTeamListEntity;
import com.elsavia.shared.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *    描述：我的团队
 */
public class MyTeamListFatherAdapter extends BaseQuickAdapter<MyTeamListEntity.DataBean, BaseViewHolder> {
    public MyTeamListFatherAdapter(int layoutResId, @Nullable List<MyTeamListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamListEntity.DataBean item, int position) {


        // Every item must have a non-null getBi(), because the lines below dereference it without
        // a check.
        helper.setText(R.id.tv_company_name, CommonUtils.setEmptyStr(item.getCompanyName()));
        helper.setText(R.id.manager_info,"负责人：" + CommonUtils.setEmptyStr(item.getPrincipal()) + " " + CommonUtils.setEmptyStr(item.getPhone()));
        helper.setText(R.id.tv_beauty_shop_num,CommonUtils.setEmptyStr(item.getBi().getCommNumber()));
        helper.setText(R.id.tv_agent_num,CommonUtils.setEmptyStr(item.getBi().getCompanyNumber()));
        helper.setText(R.id.tv_member_num,CommonUtils.setEmptyStr(item.getBi().getTeamNumber()));
        // shareNumber is formatted with two decimals in the default locale, so 12.5 becomes
        // "12.50" and 0 becomes "0.00".
        helper.setText(R.id.tv_instrument_income,CommonUtils.setEmptyStr(String.format("%.2f",item.getBi().getShareNumber())));
        helper.setText(R.id.tv_instrument_use,CommonUtils.setEmptyStr(item.getBi().getDeviceNumber()));

        // The views are fetched after setText so that the checks below test the displayed strings
        // rather than the raw fields.
        TextView mTvAgentNum =  helper.getView(R.id.tv_agent_num);
        TextView mTvBeautyShopNum =  helper.getView(R.id.tv_beauty_shop_num);
        TextView mTvMember =  helper.getView(R.id.tv_member_num);
        TextView mTvInstrumentIncome =  helper.getView(R.id.tv_instrument_income);
        TextView mTvInstrumentUse =  helper.getView(R.id.tv_instrument_use);
        // A value counts as non-clickable when the shown text is "0" or empty. The agent and
        // beauty-shop flags are decided separately, even though they are nested.
        if ("0".equals(mTvAgentNum.getText()) || "".equals(mTvAgentNum.getText())) {
            //不可点击
            item.getBi().setClickAgent(false);
            if ("0".equals(mTvBeautyShopNum.getText()) || "".equals(mTvBeautyShopNum.getText())) {
                //不可点击
                item.getBi().setClickBeautyShop(false);

            } else {
                item.getBi().setClickBeautyShop(true);

            }


        } else {
            item.getBi().setClickAgent(true);
            if ("0".equals(mTvBeautyShopNum.getText()) || "".equals(mTvBeautyShopNum.getText())) {
                //不可点击
                item.getBi().setClickBeautyShop(false);
            } else {
                item.getBi().setClickBeautyShop(true);
            }
        }

        // The income check also compares against the formatted zero, so a share of 0 shown as
        // "0.00" counts as non-clickable.
        if ("0".equals(mTvInstrumentIncome.getText()) || "".equals(mTvInstrumentIncome.getText())
                || String.format("%.2f", 0.0).equals(mTvInstrumentIncome.getText().toString())) {
            //不可点击
            item.getBi().setClickIncome(false);
        } else {
            item.getBi().setClickIncome(true);
        }
        if ("0".equals(mTvInstrumentUse.getText()) || "".equals(mTvInstrumentUse.getText())) {
            //不可点击
            item.getBi().setClickDevice(false);
        } else {
            item.getBi().setClickDevice(true);
        }
        if ("0".equals(mTvMember.getText()) || "".equals(mTvMember.getText())) {
            //不可点击
            item.getBi().setClickTeamMember(false);
        } else {
            item.getBi().setClickTeamMember(true);
        }

        // Rows are recycled, so the underline bit is cleared explicitly in the else branch;
        // otherwise an underline from a previous item would stay.
        if (item.getBi().isClickAgent()) {
            mTvAgentNum.getPaint().setFlags(mTvAgentNum.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // Both branches register the child click, so a tap reaches the listener either way;
            // only the underline and the stored flag differ.
            helper.addOnClickListener(R.id.ll_agent_num);
        } else {
            mTvAgentNum.getPaint().setFlags(mTvAgentNum.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            helper.addOnClickListener(R.id.ll_agent_num);
        }
        if (item.getBi().isClickBeautyShop()) {
            mTvBeautyShopNum.getPaint().setFlags(mTvBeautyShopNum.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            helper.addOnClickListener(R.id.ll_beauty_shop_num);
        } else {
            mTvBeautyShopNum.getPaint().setFlags(mTvBeautyShopNum.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            helper.addOnClickListener(R.id.ll_beauty_shop_num);
        }
        if (item.getBi().isClickIncome()) {
            mTvInstrumentIncome.getPaint().setFlags(mTvInstrumentIncome.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            helper.addOnClickListener(R.id.ll_instrument_income);
        } else {
            mTvInstrumentIncome.getPaint().setFlags(mTvInstrumentIncome.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            helper.addOnClickListener(R.id.ll_instrument_income);
        }
        if (item.getBi().isClickDevice()) {
            mTvInstrumentUse.getPaint().setFlags(mTvInstrumentUse.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            helper.addOnClickListener(R.id.ll_instrument_use);
        } else {
            mTvInstrumentUse.getPaint().setFlags(mTvInstrumentUse.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            helper.addOnClickListener(R.id.ll_instrument_use);
        }
        if (item.getBi().isClickTeamMember()) {
            mTvMember.getPaint().setFlags(mTvMember.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // The member click is registered on ll_member_num, the container id for the member
            // count in this row layout.
            helper.addOnClickListener(R.id.ll_member_num);
        } else {
            mTvMember.getPaint().setFlags(mTvMember.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            helper.addOnClickListener(R.id.ll_member_num);
        }




    }
}
