/*
 * Binds each image url in the list to the iv_pic view of a row built from the layout passed in.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Grid of a store's photos (environment, certifications, honours), one image url per item.
 */
public class StoreDetailPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StoreDetailPicAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        // default_image fills both drawable arguments, so whatever case each one covers, the row
        // falls back to the same picture.
        GlideUtil.loadImageViewLoding(mContext, item, helper.getView(R.id.iv_pic), R.drawable.default_image, R.drawable.default_image);
    }
}
