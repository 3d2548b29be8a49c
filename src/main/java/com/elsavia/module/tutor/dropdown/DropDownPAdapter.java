/*
 * Shows province entries as a list. Each row shows the province's name and registers its root for
 * child clicks. The row whose position equals selectPosition gets a pressed-style background, and
 * every other row gets the plain line colour.
 */
package com.elsavia.module.tutor.dropdown;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.AreaEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DropDownPAdapter extends BaseQuickAdapter<AreaEntity.AreadataBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row starts highlighted. Writing this field does not redraw
     * anything; rows pick up a new value only when they are bound again.
     */
    public int selectPosition = 0;

    public DropDownPAdapter(int layoutResId, @Nullable List<AreaEntity.AreadataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AreaEntity.AreadataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_p_name, item.getName());

        // The background is set in both branches, so a recycled row never keeps the highlight from
        // its earlier position.
        if (position == selectPosition) {
            helper.getView(R.id.root).setBackgroundResource(R.drawable.shape_city_select_press);
        } else {
            helper.getView(R.id.root).setBackgroundColor(mContext.getResources().getColor(R.color.line));
        }
    }
}
