/*
 * Binds each OnceCardListEntity row of the card home list: icon, name, description, price, a
 * readable card type label and the included count. Taps on the row root are registered as child
 * clicks, which CardHomeActivity handles.
 */
package com.elsavia.module.view.activity.card;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.OnceCardListEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CardHomeAdapter  extends BaseQuickAdapter<OnceCardListEntity,BaseViewHolder> {

    public CardHomeAdapter(int layoutResId, @Nullable List<OnceCardListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnceCardListEntity item, int position) {
        ImageView iv = (ImageView) helper.getView(R.id.iv);
        GlideUtil.loadImageView(iv.getContext(),item.getProjectIocn(),iv);
        helper.setText(R.id.tv_name, CommonUtils.setEmptyStr(item.getProjectName()));
        helper.setText(R.id.tv_des,CommonUtils.setEmptyStr(item.getProjectDesc()));
        helper.setText(R.id.tv_price,CommonUtils.setEmptyStr(item.getProjectMoney()));
        helper.setText(R.id.tv_card_type_name, CommonUtils.setEmptyStr(getCardName(item.getCardType())));
        // The count is prefixed with a slash, so 10 shows as "/10次".
        helper.setText(R.id.tv_times,"/"+item.getIncludeCnt()+"次");
        helper.addOnClickListener(R.id.root);
    }

    /**
     * Maps a card type code to its label. An unknown or null code gives an empty string, because
     * each check calls equals on the literal. CardTypePayActivity uses the same table.
     */
    private String getCardName(String cardType){
        if ("FLK".equals(cardType)){
            return "福利卡";
        }else if ("TYK".equals(cardType)){
            return "体验卡";
        }else if ("LCK".equals(cardType)){
            return "疗程卡";
        }else if ("PTK".equals(cardType)){
            return "普通卡";
        }else if ("FLKA".equals(cardType)){
            return "福利卡A";
        }else if ("FLCB".equals(cardType)){
            return "福利卡B";
        }else if ("FLKC".equals(cardType)){
            return "福利卡C";
        }else if ("LKK".equals(cardType)){
            return "留客卡";
        }

        return "";
    }
}
