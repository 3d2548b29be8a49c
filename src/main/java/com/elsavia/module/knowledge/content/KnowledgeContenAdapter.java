/*
 * Binds one knowledge category per grid cell: its name, its icon loaded through Glide, and a click
 * hook on the root view. The hosting fragment handles the click through its item-child listener.
 */
package com.elsavia.module.knowledge.content;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.KnowledgeData;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.widget.imageviewall.RatioImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class KnowledgeContenAdapter extends BaseQuickAdapter<KnowledgeData.DataBean,BaseViewHolder>{
    public KnowledgeContenAdapter(int layoutResId, @Nullable List<KnowledgeData.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeData.DataBean item, int position) {
        // Registers the root view as a child-click target, so the cell delivers onItemChildClick
        // rather than a plain item click.
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name,item.getTypeName());
        RatioImageView iv= helper.getView(R.id.iv);
        // default_image is passed as both the loading placeholder and the error image, so a
        // missing or failed icon looks the same as a loading one.
        GlideUtil.loadImageViewLodingDontAnimate(mContext,item.getTypeIcon(),iv,R.drawable.default_image,R.drawable.default_image );
    }
}
