/*
 * Fills one RecyclerView row per CrdeProjectEntity.DataBean. root and tv_record are registered as
 * child click targets, so the list's child click listener can tell them apart. The project icon
 * loads through GlideUtil, with default_image as both drawable arguments and a corner value of 30.
 * The creation time is shown as yyyy-MM-dd.
 */
package com.elsavia.module.managementcard;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CrdeProjectEntity;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ManagementCardAdapter extends BaseQuickAdapter<CrdeProjectEntity.DataBean, BaseViewHolder> {

    public ManagementCardAdapter(int layoutResId, @Nullable List<CrdeProjectEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CrdeProjectEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root)
                .addOnClickListener(R.id.tv_record);

        ImageView imKeyImg = helper.getView(R.id.portrait);

        GlideUtil.loadImageViewLodingCorners(mContext,item.getProjectIocn(),imKeyImg,R.drawable.default_image,R.drawable.default_image,30);
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateDate(), "yyyy-MM-dd"));

    }
}
