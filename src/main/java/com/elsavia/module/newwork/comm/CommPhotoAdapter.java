/*
 * Binds each photo row of the list. Remote http or https paths load through GlideUtil with a
 * default image. Any other path loads through Glide with a new random signature on every bind, so
 * the cache is bypassed and the image is cropped to a circle. The image and the delete view are
 * both registered as child-click targets.
 */
package com.elsavia.module.newwork.comm;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CommPhotoEntity;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class CommPhotoAdapter extends BaseQuickAdapter<CommPhotoEntity.DataBean, BaseViewHolder> {

    public CommPhotoAdapter(int layoutResId, @Nullable List<CommPhotoEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommPhotoEntity.DataBean item, int position) {
        ImageView ratioImageView = helper.getView(R.id.ratio_iv_item);
        if (item.getPath().contains("http://") || item.getPath().contains("https://")) {
            LogUtil.i("ratioImageView", "GlideUtil:" + item);
            GlideUtil.loadImageViewLodingDontAnimate(mContext, item.getPath(), ratioImageView, R.drawable.default_image, R.drawable.default_image);
        } else {
            // Math.random gives a new cache key on each bind, so a local file is always read
            // again.
            Glide.with(mContext).load(item.getPath())
                    .signature(new StringSignature("" + Math.random()))
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .into(ratioImageView);
        }
        // Clicks on these child ids go to the owner's OnItemChildClickListener.
        helper.addOnClickListener(R.id.ratio_iv_item).addOnClickListener(R.id.tv_delete);


    }
}
