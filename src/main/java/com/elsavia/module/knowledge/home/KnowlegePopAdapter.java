/*
 * Binds each category row map to a popup list item, showing the type name of the map's "name" bean
 * and making the root view report clicks. Every bound root view is remembered so setColor can
 * reset them all to white before the fragment highlights the clicked row.
 */
package com.elsavia.module.knowledge.home;

import android.support.annotation.Nullable;
import android.view.View;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetappcoursetypeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class KnowlegePopAdapter extends BaseQuickAdapter<Map<String, GetappcoursetypeEntity.DataBean>, BaseViewHolder> {
    /**
     * Recycled holders add the same view again, which the set ignores, so it holds each distinct
     * row view once.
     */
    private LinkedHashSet<View> set = new LinkedHashSet<>();
    public KnowlegePopAdapter(int layoutResId, @Nullable List<Map<String,GetappcoursetypeEntity.DataBean>> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, Map<String, GetappcoursetypeEntity.DataBean> item, int position) {
        // Registers the root so its clicks reach the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.root);
        set.add(helper.getView(R.id.root));
        helper.setText(R.id.listview_popwind_tv, item.get("name").getTypeName());
    }
    public void setColor() {
        for (View view : set) {
            view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
