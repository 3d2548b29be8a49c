/*
 * Fills each list row with a StandardParamEntity's k and v values and makes the row's root view
 * report clicks to the adapter's child-click listener.
 */
package com.elsavia.module.mall.detail.goods;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.StandardParamEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ModelAdapter extends BaseQuickAdapter<StandardParamEntity,BaseViewHolder> {
    public ModelAdapter(int layoutResId, @Nullable List<StandardParamEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StandardParamEntity item, int position) {
        helper.addOnClickListener(R.id.root);
        // Concatenating with an empty string turns a null value into the text "null" rather than
        // failing.
        helper.setText(R.id.tv_k_name,item.getK() + "");
        helper.setText(R.id.tv_v_name,item.getV() + "");
    }
}
