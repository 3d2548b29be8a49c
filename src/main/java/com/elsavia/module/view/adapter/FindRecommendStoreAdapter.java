/*
 * Binds a recommended-store row with the store name, address and distance. It registers the
 * preview button and the whole row as child click targets, so the host's item-child click listener
 * can tell the two taps apart.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.FindStoreRecommendEntity;
import com.elsavia.shared.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FindRecommendStoreAdapter extends BaseQuickAdapter<FindStoreRecommendEntity.DataBean.ListBean, BaseViewHolder> {
    public static final String TAG = FindRecommendStoreAdapter.class.getSimpleName();

    public FindRecommendStoreAdapter(int layoutResId, @Nullable List<FindStoreRecommendEntity.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindStoreRecommendEntity.DataBean.ListBean item, int position) {

        helper.addOnClickListener(R.id.tv_preview)
                .addOnClickListener(R.id.root);

        helper.setText(R.id.tv_store_name, CommonUtils.setEmptyStr(item.getCommName()));
        helper.setText(R.id.tv_store_address,CommonUtils.setEmptyStr(item.getCommAdd()));
        // "km" is appended before setEmptyStr sees the value; for example, a distance of 1.5 shows
        // as 1.5km.
        helper.setText(R.id.tv_distance,CommonUtils.setEmptyStr(item.getDistance()+"km"));

        helper.getView(R.id.iv_store_head);

        helper.getView(R.id.rb_store_grade);
    }
}
