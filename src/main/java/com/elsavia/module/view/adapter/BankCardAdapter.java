/*
 * Shows a bank card list where every item except the last is a card row, and the last item uses a
 * separate layout. getDefItemViewType picks the layout from the position alone. convert fills the
 * card fields only for rows before the last, casting each item to the bank entity. The card view
 * is registered as a child click on every row, including the last.
 */
package com.elsavia.module.view.adapter;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetBankEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 银行卡列表适配器
 */
public class BankCardAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * Type 0 maps to the last-item layout and type 1 to the normal card layout. The override of
     * getDefItemViewType below chooses between them by position.
     */
    public BankCardAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.bankcar_list_last_item);
        addItemType(TYPE_LEVEL_1, R.layout.bankcar_list_list_normal_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {

        // Every row before the last is cast to GetBankEntity.DataBean, so those elements must be
        // of that type or a ClassCastException is thrown. With three items, positions 0 and 1 are
        // filled as cards and position 2 is the trailing row.
        if (position != mData.size() - 1) {
            helper.setText(R.id.tv_bankName, ((GetBankEntity.DataBean)item).getBankName());
            helper.setText(R.id.tv_bankType, ((GetBankEntity.DataBean)item).getBankType());
            // Joining with "" turns the bank code into a string, so setText shows it as text.
            helper.setText(R.id.tv_bankCode, "" + ((GetBankEntity.DataBean)item).getBankCode());
            // The card background comes from the bank name through getImg.
            helper.getView(R.id.rl_car_type).setBackgroundResource(getImg(((GetBankEntity.DataBean)item).getBankName()));
        }

        helper.addOnClickListener(R.id.cv_bankcar);
    }

    private static final String TAG = BankCardAdapter.class.getSimpleName();

    @Override
    protected int getDefItemViewType(int position) {

        // The type depends only on the row's place in the list. Adding or removing items therefore
        // changes which row gets the last-item layout.
        if (position == mData.size() - 1) {
            return TYPE_LEVEL_0;
        } else {
            return TYPE_LEVEL_1;
        }

    }

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Compares the exact bank name against each known name in turn and returns the matching card
     * background. An unknown name or null falls back to the 中国银行 background, because
     * "literal".equals(null) is false.
     */
    private int getImg(String name) {
        if ("农业银行".equals(name)) {
            return R.drawable.bank_card_abc;
        }
        if ("北京银行".equals(name)) {
            return R.drawable.bank_card_beijing;
        }
        if ("中国银行".equals(name)) {
            return R.drawable.bank_card_china;
        }
        if ("招商银行".equals(name)) {
            return R.drawable.bank_card_china_merchants;
        }
        if ("建设银行".equals(name)) {
            return R.drawable.bank_card_construction;
        }
        if ("光大银行".equals(name)) {
            return R.drawable.bank_card_everbright;
        }
        if ("广发银行".equals(name)) {
            return R.drawable.bank_card_guangfa;
        }
        if ("华夏银行".equals(name)) {
            return R.drawable.bank_card_huaxia;
        }
        if ("工商银行".equals(name)) {
            return R.drawable.bank_card_icbc;
        }
        if ("民生银行".equals(name)) {
            return R.drawable.bank_card_minsheng;
        }
        if ("宁波银行".equals(name)) {
            return R.drawable.bank_card_ningbo;
        }
        if ("平安银行".equals(name)) {
            return R.drawable.bank_card_ping_an;
        }
        if ("储蓄银行".equals(name)) {
            return R.drawable.bank_card_post_bank;
        }
        if ("浦发银行".equals(name)) {
            return R.drawable.bank_card_pudong;
        }
        if ("兴业银行".equals(name)) {
            return R.drawable.bank_card_societe_generale;
        }
        if ("交通银行".equals(name)) {
            return R.drawable.bank_card_traffic;
        }
        if ("中信银行".equals(name)) {
            return R.drawable.bank_card_ztes;
        }
        return R.drawable.bank_card_china;
    }


}
