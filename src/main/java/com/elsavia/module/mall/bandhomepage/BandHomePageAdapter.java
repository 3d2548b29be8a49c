/*
 * Binds each section title to a tile: the text goes to tv_name, the icon is taken from icons by
 * row position, and R.id.root is registered for child clicks. icons must have at least as many
 * entries as the data list; with the seven titles from BandHomePageActivity, positions 0 to 6 map
 * one to one.
 */
package com.elsavia.module.mall.bandhomepage;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BandHomePageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int[] icons = {R.mipmap.mall_brands_project,R.mipmap.mall_mentor,R.mipmap.mall_brands_propaganda,R.mipmap.mall_brands_energy_library,R.mipmap.mall_brands_sales,R.mipmap.mall_brands_detection,R.mipmap.mall_brands_case};

    public BandHomePageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name,item);
        ImageView iv = helper.getView(R.id.iv);
        iv.setImageResource(icons[position]);
    }
}
