/*
 * A BaseQuickAdapter row for one knowledge picture article: its title, author name, view count and
 * cover image. The whole row layout is a child-click target for the hosting list.
 */
package com.elsavia.module.knowledge.content;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.KnowledgePicture;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class KnowledgePictureListAdapter extends BaseQuickAdapter<KnowledgePicture.DataBean,BaseViewHolder>{
    public KnowledgePictureListAdapter(int layoutResId, @Nullable List<KnowledgePicture.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgePicture.DataBean item, int position) {
        // Concatenating with an empty string passes the count as text, so a numeric count is
        // displayed rather than treated as a string resource id.
        helper.setText(R.id.titleTv,item.getTitleName())
                .setText(R.id.fromTv,item.getAdduserName())
                .setText(R.id.watchNumTv,""+item.getLookCount())
                .addOnClickListener(R.id.layout)
        ;
        ImageView imageView = helper.getView(R.id.picture1Iv);
        // default_image covers both the loading state and a failed load of the cover.
        GlideUtil.loadImageViewLodingDontAnimate(mContext,item.getImgPath(),imageView,R.drawable.default_image,R.drawable.default_image);
    }
}
