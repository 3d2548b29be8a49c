/*
 * Shows city entries as a list: each row displays the city's name, and its root view is registered
 * so that taps reach the host's item-child click listener.
 */
package com.elsavia.module.tutor.dropdown;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.AreaEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DropDownCAdapter extends BaseQuickAdapter<AreaEntity.AreadataBean.CityListBeanX, BaseViewHolder> {
    public DropDownCAdapter(int layoutResId, @Nullable List<AreaEntity.AreadataBean.CityListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AreaEntity.AreadataBean.CityListBeanX item, int position) {
        // Registering R.id.root sends row taps to the OnItemChildClickListener, which gets the
        // clicked view's id and the position.
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_c_name, item.getName());
    }
}
