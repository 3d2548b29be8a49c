/*
 * Binds each GetBarndEntity.DataBean to one list row: the name and look-count text views, plus an
 * image loaded through GlideUtil with default_image passed for both drawable slots. The row root
 * is registered as a child-click target, so a host reacts to taps through
 * setOnItemChildClickListener rather than an item click listener.
 */
package com.elsavia.module.knowledge.home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetBarndEntity;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class KnowledgeHomeListAdapter extends BaseQuickAdapter<GetBarndEntity.DataBean, BaseViewHolder> {
    public KnowledgeHomeListAdapter(int layoutResId, @Nullable List<GetBarndEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetBarndEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.titleTv, item.getBardName())
                .setText(R.id.tv_count, item.getBarndLookCount());
        ImageView imageView = helper.getView(R.id.iv);
        GlideUtil.loadImageViewLodingDontAnimate(mContext, item.getBarndLog(), imageView, R.drawable.default_image, R.drawable.default_image);
    }
}
