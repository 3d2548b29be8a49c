/*
 * Binds one transfer order to a row. It fills in the project name, recipient phone, transfer count
 * with a "次" suffix, recipient name and formatted creation time, then maps orderState to a status
 * label, icon and share-button visibility. "1" (cancelled) and "2" (completed) hide the share
 * button. Any other value shows the cancel prompt and the share button.
 */
package com.elsavia.module.oncecard.transfer;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetcardtransferEntity;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TransfrerListAdapter extends BaseQuickAdapter<GetcardtransferEntity.DataBean, BaseViewHolder> {
    public TransfrerListAdapter(int layoutResId, @Nullable List<GetcardtransferEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetcardtransferEntity.DataBean item, int position) {
        // Registering these ids sends taps on them to TransferActivity's item-child listener. That
        // listener cancels only orders whose state is "0", although every state other than "1" and
        // "2" shows the cancel prompt.
        helper.addOnClickListener(R.id.tv_share).addOnClickListener(R.id.ll_cancle);
        helper.
                setText(R.id.tv_name, item.getProjectName()).
                setText(R.id.tv_phone, item.getReceptionPhone()).
                setText(R.id.tv_tranfer_times, item.getOrderNumber() + "次").
                setText(R.id.tv_class, item.getReceptionName()).
                setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateDate()));
        ImageView iv_card_state = helper.getView(R.id.iv_card_state);

        if ("1".equals(item.getOrderState())) {
            helper.setText(R.id.tv_card_state, "已取消转移");
            iv_card_state.setImageResource(R.mipmap.card_transfer_canceled);
            // Every branch sets the share button's visibility because rows are reused, and a
            // hidden button would otherwise stay hidden on a later row.
            helper.getView(R.id.tv_share).setVisibility(View.GONE);
        } else if ("2".equals(item.getOrderState())) {
            helper.setText(R.id.tv_card_state, "已完成转移");
            iv_card_state.setImageResource(R.mipmap.card_transfer_success);
            helper.getView(R.id.tv_share).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_card_state, "点击取消转移");
            iv_card_state.setImageResource(R.mipmap.card_transfer_cancel);
            helper.getView(R.id.tv_share).setVisibility(View.VISIBLE);
        }
    }
}
