/*
 * Binds each coupon type entry to one list row. The brand type name and the description fill two
 * text views. The coupon background image is loaded into the row image, with the default image
 * passed in both drawable slots. The row's root view is registered as a click target.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CouponTypeEntity;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponIndexAdapter extends BaseQuickAdapter<CouponTypeEntity.DataBean, BaseViewHolder> {
    public CouponIndexAdapter(int layoutResId, @Nullable List<CouponTypeEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponTypeEntity.DataBean item, int position) {
        // Registering root as a child-click target sends taps to the adapter's item-child-click
        // listener, where the view id tells which target was hit.
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name, item.getBrandTypename())
                .setText(R.id.tv_desc, item.getBarndDesc());
        ImageView imageView = helper.getView(R.id.iv);
        GlideUtil.loadImageViewLodingDontAnimate(mContext, item.getCouponBackground(),imageView,R.drawable.default_image,R.drawable.default_image);
    }
}
