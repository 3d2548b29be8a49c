/*
 * Binds each shop-preview teacher entry to a row, registering the root view for child-click
 * callbacks.
 */
package com.elsavia.module.newwork.shoppreview;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.ShopPreviewEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BeauticianHListAdapter extends BaseQuickAdapter<ShopPreviewEntity.DataBean.HometeacherBean, BaseViewHolder> {


    public BeauticianHListAdapter(int layoutResId, @Nullable List<ShopPreviewEntity.DataBean.HometeacherBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopPreviewEntity.DataBean.HometeacherBean item, int position) {
        helper.addOnClickListener(R.id.root);
        // Name and level go through CommonUtils.setEmptyStr before being set on the text views.
        helper.setText(R.id.tv_name, CommonUtils.setEmptyStr(item.getTeacherName()))
                .setText(R.id.tv_type, CommonUtils.setEmptyStr(item.getTeacherLevel()));

        ImageView iv = helper.getView(R.id.iv);
        // Loads the teacher image into iv, passing default_image for both of the drawable slots
        // GlideUtil accepts.
        GlideUtil.loadImageViewLoding(mContext, item.getTeacherImg(), iv, R.drawable.default_image, R.drawable.default_image);

    }
}
