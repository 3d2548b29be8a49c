/*
 * Renders one row per team user, showing the phone, the name plus role name, the store count and
 * the share money. changeView underlines a count when its text is neither "0" nor empty. It
 * registers the related container for child clicks in every case, so taps are always forwarded to
 * the listener.
 */
package com.elsavia.module.myteam;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.MyTeamUserEntity;
import com.elsavia.shared.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的团队adapter
 */

public class MyTeamListMiddleAdapter extends BaseQuickAdapter<MyTeamUserEntity.DataBean, BaseViewHolder> {
    public MyTeamListMiddleAdapter(int layoutResId, @Nullable List<MyTeamUserEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamUserEntity.DataBean item, int position) {

        // These two registrations repeat the ones changeView makes, so both containers are
        // registered whatever their text.
        helper.addOnClickListener(R.id.ll_instrument_income);
        helper.addOnClickListener(R.id.ll_beauty_shop_num);
        helper.setText(R.id.tv_phone, "手机：" + CommonUtils.setEmptyStr(item.getPhone()))
                .setText(R.id.tv_manager_name, CommonUtils.setEmptyStr(item.getRealName()) + "  " + CommonUtils.setEmptyStr(item.getUserRolename()))
                .setText(R.id.tv_beauty_shop_num, CommonUtils.setEmptyStr(item.getUserStoreNumber()));
        // The share money is always formatted with two decimals, so a zero value shows as "0.00".
        // That text is never "0" or empty.
        helper.setText(R.id.tv_instrument_income, String.format("%.2f", item.getUserShareMoney()));
        // The local names do not match the ids. mTvAgentNum holds tv_beauty_shop_num, and
        // mTvBeautyShopNum holds tv_instrument_use.
        TextView mTvAgentNum =  helper.getView(R.id.tv_beauty_shop_num);
        // tv_instrument_use is not written in this method, so its underline follows whatever text
        // the view already holds. It is paired with the ll_instrument_income container.
        TextView mTvBeautyShopNum =  helper.getView(R.id.tv_instrument_use);
        changeView(mTvAgentNum,R.id.ll_beauty_shop_num,helper);
        changeView(mTvBeautyShopNum,R.id.ll_instrument_income,helper);
    }

    /**
     * Uses explicit set and clear of the underline bit because recycled views keep paint flags
     * from their previous item.
     */
    private void changeView(TextView mTvAgentNum, int ll_beauty_shop_num, BaseViewHolder helper) {
        String text =  mTvAgentNum.getText().toString();
        if ("0".equals(text) || "".equals(text)) {
            mTvAgentNum.setPaintFlags(mTvAgentNum.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            helper.addOnClickListener(ll_beauty_shop_num);
        } else {
            mTvAgentNum.setPaintFlags(mTvAgentNum.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            helper.addOnClickListener(ll_beauty_shop_num);
        }
    }
}
