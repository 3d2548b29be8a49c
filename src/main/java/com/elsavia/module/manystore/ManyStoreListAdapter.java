/*
 * Binds one store row with its name, address and phone. It registers a click on the root view, so
 * ManyStoreListActivity's item-child listener can open that store's preview.
 */
package com.elsavia.module.manystore;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetAreaStoreCountEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ManyStoreListAdapter extends BaseQuickAdapter<GetAreaStoreCountEntity.DataBean, BaseViewHolder> {

    public ManyStoreListAdapter(int layoutResId, @Nullable List<GetAreaStoreCountEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAreaStoreCountEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name, item.getCommName()).setText(R.id.tv_addr, item.getCommAdd()).setText(R.id.tv_phone, item.getCommPhone());

    }

}
