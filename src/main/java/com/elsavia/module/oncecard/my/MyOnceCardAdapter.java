/*
 * Binds each card item to a row in the card list. The row background cycles through five drawables
 * by position. Row clicks are registered for the activity's child-click handler. Only cards of
 * type "TYK" show the appointment buttons and booked count; other cards show a remaining label
 * instead. Every row also shows member, phone, count, price, and a validity line computed from the
 * purchase date and valid period.
 */
package com.elsavia.module.oncecard.my;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetcrdetypeEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyOnceCardAdapter extends BaseQuickAdapter<GetcrdetypeEntity.DataBean, BaseViewHolder> {


    private boolean select;


    /**
     * select is stored from the constructor, but convert does not read it.
     */
    public MyOnceCardAdapter(int layoutResId, @Nullable List<GetcrdetypeEntity.DataBean> data, boolean select) {
        super(layoutResId, data);
        this.select = select;
    }


    @Override
    protected void convert(BaseViewHolder helper, GetcrdetypeEntity.DataBean item, int position) {
        RelativeLayout relativeLayout = helper.getView(R.id.root);
        // Backgrounds repeat every five rows: position 6 gives 6 % 5 = 1, the second drawable. The
        // final else covers remainder 4.
        if (position % 5 == 0) {
            relativeLayout.setBackgroundResource(R.drawable.shape_item_card_bg_first);
        } else if (position % 5 == 1) {
            relativeLayout.setBackgroundResource(R.drawable.shape_item_card_bg_second);
        } else if (position % 5 == 2) {
            relativeLayout.setBackgroundResource(R.drawable.shape_item_card_bg_third);
        } else if (position % 5 == 3) {
            relativeLayout.setBackgroundResource(R.drawable.shape_item_card_bg_fourth);
        } else {
            relativeLayout.setBackgroundResource(R.drawable.shape_item_card_bg_fifth);
        }

        // These ids are the views whose taps reach the activity's onItemChildClick. Registering
        // root is what lets scan and select modes react to a tap on the whole row.
        helper.addOnClickListener(R.id.tv_user_record)
                .addOnClickListener(R.id.tv_aoppoinment_comsumer)
                .addOnClickListener(R.id.tv_aoppoinment_record)
                .addOnClickListener(R.id.root);


        TextView tvAoppoinmentRecord = helper.getView(R.id.tv_aoppoinment_record);
        TextView tvAoppoinmentComsumer = helper.getView(R.id.tv_aoppoinment_comsumer);

        // setEmptyStr is applied to the card type before the "TYK" comparison.
        if (item != null && "TYK".equals(CommonUtils.setEmptyStr(item.getCardType()))) {
            //体验卡
            tvAoppoinmentRecord.setVisibility(View.VISIBLE);
            tvAoppoinmentComsumer.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_card_type, CommonUtils.setEmptyStr(item.getProjectName() + " 体验卡"));
            helper.setText(R.id.tv_long, "次卡类型");
            // Without a relation list the booked count shows zero.
            if (item.getCardRelationsList() != null) {
                // The booked count is the relation list's size, so a list of three entries reads
                // as three people booked.
                helper.setText(R.id.tv_appoinment_person_num, "已预约" + item.getCardRelationsList().size() + "人");
            } else {
                helper.setText(R.id.tv_appoinment_person_num, "已预约0人");
            }
            // One specific project name swaps the booking button's label for a binding label.
            // Every other trial card keeps the booking label.
            if("U塑".equals(item.getProjectName())){
                tvAoppoinmentComsumer.setText("绑定客户");
            } else {
                tvAoppoinmentComsumer.setText("预约客户");
            }
            helper.setText(R.id.tv_buy_time, "购买时间：" + TimeUtils.millis2String(item.getPlaceDate()));
        } else {
            // Non-trial cards hide both appointment buttons, so their taps cannot reach the
            // activity's appointment cases.
            tvAoppoinmentRecord.setVisibility(View.GONE);
            tvAoppoinmentComsumer.setVisibility(View.GONE);
            helper.setText(R.id.tv_card_type, CommonUtils.setEmptyStr(item.getProjectName()));
            helper.setText(R.id.tv_long, "次卡类型");
            helper.setText(R.id.tv_appoinment_person_num, "剩余");
            helper.setText(R.id.tv_buy_time, "购买时间：" + TimeUtils.millis2String(item.getPlaceDate()));
        }

        helper.setText(R.id.tv_user_name, CommonUtils.setEmptyStr("会员：" + item.getClientName()));
        helper.setText(R.id.tv_user_phone, CommonUtils.setEmptyStr("手机：" + item.getPhone()));
        // The count and suffix are joined before setEmptyStr sees them.
        helper.setText(R.id.tv_can_count, CommonUtils.setEmptyStr(item.getProjectCount() + "次"));
        helper.setText(R.id.tv_price, "单价：¥" + CommonUtils.setEmptyStr(item.getOrderMoney()));
        TextView tv_placeDate = helper.getView(R.id.tv_placeDate);

        // A valid period of 0 shows the long-term text. Otherwise the period counts as days added
        // to placeDate in milliseconds: 2 days adds 2 × 24 × 3600 × 1000 = 172,800,000.
        if (item.getVaildPeriod() == 0) {
            tv_placeDate.setText("有效时间：长期有效");
        } else {
            tv_placeDate.setText("有效时间：" + TimeUtils.millis2String(item.getPlaceDate() + item.getVaildPeriod() * 24 * 3600 * 1000));
        }
    }
}
