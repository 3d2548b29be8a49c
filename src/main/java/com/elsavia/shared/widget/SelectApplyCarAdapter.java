/*
 * Binds each bank-card entry to a row of a card chooser. The title shows bank name, type and the
 * last four characters of the card code, and the icon comes from a fixed bank-name lookup. The
 * last row in the list is handled differently: it shows only its name and its icon is hidden. Taps
 * on the row root and on its checkbox are registered as child clicks, so they reach whatever
 * OnItemChildClickListener the owner sets.
 */
package com.elsavia.shared.widget;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetBankEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectApplyCarAdapter extends BaseQuickAdapter<GetBankEntity.DataBean, BaseViewHolder> {
    public OnCheckChangeListener mOnCheckChangeListener;

    public interface  OnCheckChangeListener{
        void chackChange(int position, boolean isChacked, CheckBox cb);
    }
    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener){
        this.mOnCheckChangeListener =onCheckChangeListener;
    }


    public SelectApplyCarAdapter(int layoutResId, @Nullable List<GetBankEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetBankEntity.DataBean item, int position) {
        // Keeps only the last four characters when the code is longer than four, so 6222021234567
        // gives 4567. A null code, or one of four characters or fewer, leaves the brackets empty.
        String str = "";
        if ( item.getBankCode()!=null &&item.getBankCode().length()>4){
            str = item.getBankCode();
            str = str.substring(str.length() - 4, str.length());
        }
        // The rule follows the position rather than the item's content, so whichever item is last
        // gets the short title and the hidden icon.
        if (position!=mData.size()-1) { //不是最后一个
            helper.setText(R.id.tv_title,item.getBankName()+item.getBankType()+"("+str+")");
        }else{
            helper.setText(R.id.tv_title,item.getBankName());
        }
        helper.addOnClickListener(R.id.root)
        .addOnClickListener(R.id.cb)
        ;

        // INVISIBLE rather than GONE keeps the icon's space in the row layout.
        ImageView iv_icon= helper.getView(R.id.iv_icon);
        if (position==mData.size()-1){
            iv_icon.setVisibility(View.INVISIBLE);
        }else{
            // 0 means no bank name matched, and then the background is cleared.
            if (getImg(item.getBankName())!=0){
                iv_icon.setBackgroundResource(getImg(item.getBankName()));
            }else{
                iv_icon.setBackgroundResource(0);
            }
            iv_icon.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Maps an exact bank-name match to its mipmap icon resource. Any other name returns 0,
     * including null, because equals is called on the literal.
     */
    public static int getImg(String bankName){
        int img=0;
        if ("农业银行".equals(bankName)) {
            img = R.mipmap.withdrawal_abc;
        } else if ("北京银行".equals(bankName)) {
            img = R.mipmap.withdrawal_beijing;
        } else if ("中国银行".equals(bankName)) {
            img = R.mipmap.withdrawal_china;
        } else if ("招商银行".equals(bankName)) {
            img = R.mipmap.withdrawal_china_merchants;
        } else if ("建设银行".equals(bankName)) {
            img = R.mipmap.withdrawal_construction;
        } else if ("光大银行".equals(bankName)) {
            img = R.mipmap.withdrawal_everbright;
        } else if ("广发银行".equals(bankName)) {
            img = R.mipmap.withdrawal_guangfa;
        } else if ("华夏银行".equals(bankName)) {
            img = R.mipmap.withdrawal_huaxia;
        } else if ("工商银行".equals(bankName)) {
            img = R.mipmap.withdrawal_icbc;
        } else if ("民生银行".equals(bankName)) {
            img = R.mipmap.withdrawal_minsheng;
        } else if ("宁波银行".equals(bankName)) {
            img = R.mipmap.withdrawal_ningbo;
        } else if ("平安银行".equals(bankName)) {
            img = R.mipmap.withdrawal_ping_an;
        } else if ("储蓄银行".equals(bankName)) {
            img = R.mipmap.withdrawal_post_bank;
        } else if ("浦发银行".equals(bankName)) {
            img = R.mipmap.withdrawal_pudong;
        } else if ("兴业银行".equals(bankName)) {
            img = R.mipmap.withdrawal_societe_generale;
        } else if ("交通银行".equals(bankName)) {
            img = R.mipmap.withdrawal_traffic;
        } else if ("中信银行".equals(bankName)) {
            img = R.mipmap.withdrawal_ztes;
        }
        return  img;
    }
}
