/*
 * Binds a tool row with its type name, course title and cover picture, and registers the whole row
 * as a child click target.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.PrefectureHomeToolsEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PrefectureHomeToolsAdapter extends BaseQuickAdapter<PrefectureHomeToolsEntity.DataBean,BaseViewHolder>{

    public PrefectureHomeToolsAdapter(int layoutResId, @Nullable List<PrefectureHomeToolsEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrefectureHomeToolsEntity.DataBean item, int position) {
        //添加子view的点击事件
        helper.addOnClickListener(R.id.root);

        helper.setText(R.id.tv_typename, CommonUtils.setEmptyStr(item.getTypeName()));
        helper.setText(R.id.tv_brandname, CommonUtils.setEmptyStr(item.getCourseTitle()));

        ImageView ivProductpic = helper.getView(R.id.iv_pic);
        // The Glide context comes from the ImageView itself rather than the adapter's mContext.
        // The cover URL passes through setEmptyStr first, and default_image fills both image
        // slots.
        GlideUtil.loadImageViewLoding(ivProductpic.getContext(),CommonUtils.setEmptyStr(item.getCoverIcon()),ivProductpic,R.drawable.default_image,R.drawable.default_image);

    }
}
