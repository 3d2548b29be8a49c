/*
 * Binds store rows for two item types in one generic adapter and picks the fields from the runtime
 * type of each item. FindStoreEntity2.DataBean rows show name, address and icon.
 * FindStoreRecommendEntity.DataBean.ListBean rows also show a distance and a service-star rating,
 * so their layout needs tv_distance and rb_store_grade. Items of any other type get no text, image
 * or click targets.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.FindStoreEntity2;
import com.elsavia.module.bean.responsebean.FindStoreRecommendEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * T is unchecked at compile time, so the list may mix both bean types; each row is handled by its
 * own instanceof branch.
 */
public class FindStoreAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public static final String TAG = FindStoreAdapter.class.getSimpleName();

    private boolean visibility;

    public FindStoreAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item, int position) {


        if(item instanceof FindStoreEntity2.DataBean){
            FindStoreEntity2.DataBean shopBean = (FindStoreEntity2.DataBean) item ;

            helper.addOnClickListener(R.id.tv_preview)
                    .addOnClickListener(R.id.root);
            helper.setText(R.id.tv_store_name, CommonUtils.setEmptyStr(shopBean.getCommName()));
            helper.setText(R.id.tv_store_address,CommonUtils.setEmptyStr(shopBean.getCommAdd()));

            ImageView ivStoreHead = helper.getView(R.id.iv_store_head);
            // No image load is started when the icon is null; the default image is shown instead.
            if(shopBean.getIconImg() != null){
                GlideUtil.loadImageViewLoding(mContext,
                        shopBean.getIconImg(),
                        ivStoreHead,
                        R.drawable.default_image,
                        R.drawable.default_image);
            }else{
                ivStoreHead.setImageResource(R.drawable.default_image);
            }

        }else if(item instanceof FindStoreRecommendEntity.DataBean.ListBean){
            FindStoreRecommendEntity.DataBean.ListBean popularBean = (FindStoreRecommendEntity.DataBean.ListBean) item ;

            helper.addOnClickListener(R.id.tv_preview)
                    .addOnClickListener(R.id.root);
            helper.setText(R.id.tv_store_name, CommonUtils.setEmptyStr(popularBean.getCommName()));
            helper.setText(R.id.tv_store_address,CommonUtils.setEmptyStr(popularBean.getCommAdd()));
            // Only recommended stores carry a distance; shop rows leave tv_distance as it is.
            helper.setText(R.id.tv_distance,CommonUtils.setEmptyStr(popularBean.getDistance()+"km"));

            ImageView ivStoreHead = helper.getView(R.id.iv_store_head);
            // Unlike the shop branch, the icon goes to GlideUtil even when it is null, with
            // default_image in both image slots.
            GlideUtil.loadImageViewLoding(mContext,popularBean.getCommIcon(),ivStoreHead,R.drawable.default_image,R.drawable.default_image);

            MaterialRatingBar rbStoringGrade = helper.getView(R.id.rb_store_grade);
            try {
                // getServiceStar is parsed as a float, so "4.5" sets four and a half stars. A null
                // or non-numeric value throws; the error is logged and the rating is left as it
                // was.
                rbStoringGrade.setRating(Float.parseFloat(popularBean.getServiceStar()));
            } catch (Exception e) {
                LogUtil.d(TAG, "转换有误：" + e.getMessage());
            }
        }
    }

}
