/*
 * Lists clients for batch import with name and phone, plus a check icon showing whether each
 * client is selected. The selection is held by the hosting activity: convert reads that activity's
 * selectId collection, so the adapter's context must be a BatchImportActivity. Row clicks are
 * passed to the host as child clicks.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.requestbean.BatchImportEntity;
import com.elsavia.module.view.activity.work.BatchImportActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 批量导入适配器
 */
public class BatchImportAdapter extends BaseQuickAdapter<BatchImportEntity.DataBean, BaseViewHolder> {

    public BatchImportAdapter(int layoutResId, @Nullable List<BatchImportEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchImportEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name, item.getClientName()).setText(R.id.tv_tel, item.getClientPhone());

        // The cast fails with any other context. Selection is keyed by phone number, so two
        // clients with the same phone show the same check state.
        if (((BatchImportActivity) mContext).selectId.contains(item.getClientPhone())) {
            helper.getView(R.id.tv_check).setBackgroundResource(R.drawable.address_sel_check);
        } else {
            helper.getView(R.id.tv_check).setBackgroundResource(R.drawable.address_sel_nor);
        }

    }
}
