/*
 * Renders the flat list built by setTopData as section headings and symptom items;
 * BaseSectionQuickAdapter uses each entity's header flag to choose between the head layout with
 * convertHead and the item layout with convert.
 */
package com.elsavia.module.customer.demand.test;

import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.DemandListHelperEntity;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DemandTestItemAdapter extends BaseSectionQuickAdapter<DemandListHelperEntity, BaseViewHolder> {
    public DemandTestItemAdapter(int layoutResId, int sectionHeadResId, List<DemandListHelperEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, DemandListHelperEntity item) {
        // Headings register no click listener, so taps on them never reach the activity's toggle
        // handler.
        helper.setText(R.id.tv_name, item.getName());
    }

    @Override
    protected void convert(BaseViewHolder helper, DemandListHelperEntity item, int position) {
        TextView tv_name = helper.getView(R.id.tv_name);
        helper.setText(R.id.tv_name, item.getName());
        // Routes taps on the symptom name to the activity's OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_name);
        // Casts the context to the hosting activity and reads its selection directly; both
        // branches set a background, since views are recycled.
        if (((DemandTestContentActivity)mContext).selectListHelperEntities.contains(item)){
            tv_name.setBackgroundResource(R.drawable.shpe_in_red_out_white);
        }else {
            tv_name.setBackgroundResource(R.color.white);
        }
    }
}
