/*
 * Renders store rows from either of two bean types, a store search result or a recommended-store
 * list entry, chosen by instanceof. Both branches fill the same views the same way: name, address
 * and distance as text, the store icon with the default image, and the service star text parsed
 * into the rating bar. A failed parse is only logged. An item of any other type skips both
 * branches, so its row binds nothing.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.FindStoreEntity;
import com.elsavia.module.bean.responsebean.FindStoreRecommendEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class FindFilterStoreAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private boolean visibility;
    /**
     * Log tag for the rating parse failures below.
     */
    public static final String TAG = FindFilterStoreAdapter.class.getSimpleName();

    public FindFilterStoreAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item, int position) {

        // The runtime type check lets one adapter serve both lists. A new bean type needs its own
        // branch here.
        if (item instanceof FindStoreEntity.DataBean) {
            FindStoreEntity.DataBean popularBean = (FindStoreEntity.DataBean) item;
            helper.addOnClickListener(R.id.tv_preview)
                    .addOnClickListener(R.id.root);
            // Distance is the raw value followed by "km", so 1.5 shows as "1.5km".
            helper.setText(R.id.tv_store_name, CommonUtils.setEmptyStr(popularBean.getCommName()))
                    .setText(R.id.tv_store_address, CommonUtils.setEmptyStr(popularBean.getCommAdd()))
                    .setText(R.id.tv_distance, CommonUtils.setEmptyStr((popularBean.getDistance()) + "km"));

            ImageView ivStoreHead = helper.getView(R.id.iv_store_head);
            GlideUtil.loadImageViewLoding(mContext,popularBean.getCommIcon(), ivStoreHead,R.drawable.default_image,R.drawable.default_image);

            MaterialRatingBar ratingBar = helper.getView(R.id.rb_store_grade);
            try {
                // parseFloat throws on null or non-numeric text such as "". The catch below only
                // logs the error and leaves the rating bar untouched; for example, "4.5" sets a
                // rating of 4.5.
                ratingBar.setRating(Float.parseFloat(popularBean.getServiceStar()));
            } catch (Exception e) {
                LogUtil.d(TAG, "转换有误：" + e.getMessage());
            }
        } else if (item instanceof FindStoreRecommendEntity.DataBean.ListBean) {
            FindStoreRecommendEntity.DataBean.ListBean popularBean = (FindStoreRecommendEntity.DataBean.ListBean) item;
            // Same targets as the first branch: the preview button and the whole row.
            helper.addOnClickListener(R.id.tv_preview)
                    .addOnClickListener(R.id.root);
            helper.setText(R.id.tv_store_name, CommonUtils.setEmptyStr(popularBean.getCommName()))
                    .setText(R.id.tv_store_address, CommonUtils.setEmptyStr(popularBean.getCommAdd()))
                    .setText(R.id.tv_distance, CommonUtils.setEmptyStr((popularBean.getDistance()) + "km"));

            ImageView ivStoreHead = helper.getView(R.id.iv_store_head);
            GlideUtil.loadImageViewLoding(mContext,popularBean.getCommIcon(), ivStoreHead,R.drawable.default_image,R.drawable.default_image);

            MaterialRatingBar ratingBar = helper.getView(R.id.rb_store_grade);
            try {
                // Same parse and log-only fallback as the first branch.
                ratingBar.setRating(Float.parseFloat(popularBean.getServiceStar()));
            } catch (Exception e) {
                LogUtil.d(TAG, "转换有误：" + e.getMessage());
            }

        }

    }


}
