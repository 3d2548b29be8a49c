/*
 * Shows tool entries with a name and an icon drawn from each bean's resource id, and registers a
 * click listener on each row's root view.
 */
package com.elsavia.module.discover;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.HomeToolsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeToolAdapter extends BaseQuickAdapter<HomeToolsBean, BaseViewHolder> {

    public HomeToolAdapter(int layoutResId, @Nullable List<HomeToolsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeToolsBean item, int position) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_tool_name, item.getToolName());
        // setImageResource needs getResId to return a valid drawable resource id.
        helper.setImageResource(R.id.iv_tool_icon, item.getResId());
    }
}
