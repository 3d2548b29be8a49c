package com.elsavia.module.mall.bandhomepage;

import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Grid of report images, one path a cell; a tap on a cell reaches the item-child listener.
 */
public class ReportListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReportListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        helper.addOnClickListener(R.id.root);
        ImageView imageView = helper.getView(R.id.iv);
        GlideUtil.loadImageViewLoding(mContext, item, imageView, R.drawable.default_image, R.drawable.default_image);
    }
}
