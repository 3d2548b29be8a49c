/*
 * Shows one row per label as its name with the member count in parentheses, such as "VIP(12)", and
 * registers the row root as a child click target for LableActivity's listener.
 */
package com.elsavia.module.customer.label;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.LableEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LableAdapter extends BaseQuickAdapter<LableEntity.DataBean, BaseViewHolder> {


    public LableAdapter(int layoutResId, @Nullable List<LableEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LableEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name, item.getLableName() + "(" + item.getSumnumber() + ")");
    }

}
