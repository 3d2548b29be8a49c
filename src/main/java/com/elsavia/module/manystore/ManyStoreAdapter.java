/*
 * Binds rows of GetAreaStoreCountEntity data by only registering a click on each row's root view,
 * so the host's item-child listener gets taps; it sets no text.
 */
package com.elsavia.module.manystore;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetAreaStoreCountEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ManyStoreAdapter extends BaseQuickAdapter<GetAreaStoreCountEntity.DataBean, BaseViewHolder> {

    public ManyStoreAdapter(int layoutResId, @Nullable List<GetAreaStoreCountEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAreaStoreCountEntity.DataBean item,int position) {
        helper.addOnClickListener(R.id.root);
    }
}
