/*
 * Renders one region row for ManyStoreActivity, picking the province, city or area name according
 * to the level it was built for. It shows the store count in one of two views.
 */
package com.elsavia.module.manystore;

import android.support.annotation.Nullable;
import android.view.View;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetManyStoreGcnEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ManyStoreGcnAdapter extends BaseQuickAdapter<GetManyStoreGcnEntity.DataBean, BaseViewHolder> {

    /**
     * Level fixed at construction: 0 uses the province name, 1 the city name and 2 the area name.
     * Any other value leaves tv_name unset.
     */
    private int type = 0;

    public ManyStoreGcnAdapter(int layoutResId, @Nullable List<GetManyStoreGcnEntity.DataBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetManyStoreGcnEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);

        if (type == 0) {
            // A null name is shown as "未知", which is the same label ManyStoreActivity uses to
            // route unknown provinces to the store list.
            if (item.getProvinceName() != null) {
                helper.setText(R.id.tv_name, "" + item.getProvinceName());
            } else {
                helper.setText(R.id.tv_name, "未知");
            }
        } else if (type == 1) {
            if (item.getCityName() != null) {
                helper.setText(R.id.tv_name, "" + item.getCityName());
            } else {
                helper.setText(R.id.tv_name, "未知");
            }
        } else if (type == 2) {
            if (item.getAreaName() != null) {
                helper.setText(R.id.tv_name, "" + item.getAreaName());
            } else {
                helper.setText(R.id.tv_name, "未知");
            }
        }
        // Row 0 on the province level is the "全国" summary row: its count goes into iv_icon and
        // tv_count is hidden. Every other row does the reverse. Both branches set visibility, so a
        // recycled holder does not keep the previous row's state.
        if (type == 0 && position == 0) {
            helper.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_count).setVisibility(View.GONE);
            helper.setText(R.id.iv_icon, item.getCityCnt());
        } else {
            helper.getView(R.id.iv_icon).setVisibility(View.GONE);
            helper.getView(R.id.tv_count).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_count, item.getCityCnt());
        }
    }
}
