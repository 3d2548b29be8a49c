/*
 * Binds each TestingEntity row to its name and to an icon taken by position from the supplied
 * array, and marks the row root as a clickable child so taps reach the activity's item-child
 * listener.
 */
package com.elsavia.module.customer.demand.test;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.TestingEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DemandTestAdapter extends BaseQuickAdapter<TestingEntity, BaseViewHolder> {
    /**
     * Indexed by adapter position, so it needs at least as many entries as there are rows.
     */
    private int[] images;

    public DemandTestAdapter(int layoutResId, @Nullable List<TestingEntity> data,int[] images) {
        super(layoutResId, data);
        this.images = images;
    }

    @Override
    protected void convert(BaseViewHolder helper, TestingEntity item, int position) {
        // Whole-row taps then arrive through OnItemChildClickListener rather than the plain item
        // click listener.
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name, item.getName());
        ImageView iv = helper.getView(R.id.iv);
        iv.setImageResource(images[position]);
    }
}
