/*
 * Draws the photo tiles for CommMaterialFragment, using mType for the layout and change for what
 * can be edited. For mType 0 the tile has a 0.7 ratio image with fixed margins and no delete
 * button. For the other types, delete shows only when change is true. Position 0 becomes the add
 * tile when change is true and mType is not 0. Other items show a default image, a remote image or
 * a local one, depending on their path.
 */
package com.elsavia.module.newwork.comm;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CommPhotoEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.imageviewall.NiceImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MaterialAdapter extends BaseQuickAdapter<CommPhotoEntity.DataBean, BaseViewHolder> {
    private int mType;
    private boolean change;

    public MaterialAdapter(int layoutResId, @Nullable List<CommPhotoEntity.DataBean> data, int type, boolean change) {
        super(layoutResId, data);
        mType = type;
        this.change = change;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommPhotoEntity.DataBean item, int position) {
        LogUtil.i("MaterialAdapter", "MaterialAdapter convert:" + change);
        NiceImageView imageView = helper.getView(R.id.ratio_iv_item);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        helper.addOnClickListener(R.id.ratio_iv_item);
        if (mType == 0) {
            // Margins are in dp and are turned into pixels for the current screen density.
            imageView.setRatio(0.7f);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT
                            , ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(CommonUtils.dip2px(mContext, 30), CommonUtils.dip2px(mContext, 20),
                    CommonUtils.dip2px(mContext, 40), CommonUtils.dip2px(mContext, 20));
            imageView.setLayoutParams(params);
            helper.getView(R.id.tv_delete).setVisibility(View.GONE);
        } else {
            // Delete shows only when change is true; the add-tile and empty-path branches below
            // hide it again.
            if (change) helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
            else helper.getView(R.id.tv_delete).setVisibility(View.GONE);
        }

        // Matches the placeholder that CommMaterialFragment puts at index 0 when change is true
        // and mType is not 0.
        if (change && position == 0 && mType != 0) {
            imageView.setImageResource(R.mipmap.set_up_add_images);
            helper.getView(R.id.tv_delete).setVisibility(View.GONE);
        } else if (change && mType == 0 && position == 0 && CommonUtils.isEmpty(item.getPath())) {
            imageView.setImageResource(R.drawable.default_zz);
            helper.getView(R.id.tv_delete).setVisibility(View.GONE);
        } else {
            if (CommonUtils.isEmpty(item.getPath())) {
                imageView.setImageResource(R.mipmap.set_up_add_images);
                helper.getView(R.id.tv_delete).setVisibility(View.GONE);
            } else if (item.getPath().contains("http://") || item.getPath().contains("https://")) {
                LogUtil.i("ratioImageView", "GlideUtil:" + item);
                // mType 0 falls back to default_zz, and the other types fall back to
                // default_image.
                if (mType == 0)
                    GlideUtil.loadImageViewLodingDontAnimate(mContext, item.getPath(), imageView, R.drawable.default_zz, R.drawable.default_zz);
                else
                    GlideUtil.loadImageViewLodingDontAnimate(mContext, item.getPath(), imageView, R.drawable.default_image, R.drawable.default_image);

            } else {
                // A local file gets a random signature so it is reloaded on each bind, and it is
                // drawn cropped to a circle.
                Glide.with(mContext).load(item.getPath())
                        .signature(new StringSignature("" + Math.random()))
                        .bitmapTransform(new CropCircleTransformation(mContext))
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .into(imageView);
            }

            // The delete click is registered only when change is true, and only outside the
            // add-tile and default-image branches.
            if (change) helper.addOnClickListener(R.id.tv_delete);
        }


    }
}
