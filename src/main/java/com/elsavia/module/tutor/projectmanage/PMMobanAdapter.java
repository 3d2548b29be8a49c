/*
 * Shows template pictures in a list with a single-choice mark. Each row loads the item's picture
 * through GlideUtil, using default_image as its fallback images, and registers its root for child
 * clicks. setSelect records the chosen position and re-sets the same data to rebind rows, so
 * convert shows the choose icon on that row and the uncheck icon on all others.
 */
package com.elsavia.module.tutor.projectmanage;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.MobanEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PMMobanAdapter extends BaseQuickAdapter<MobanEntity.DataBean, BaseViewHolder> {
    /**
     * -1 means no row is chosen, so every row starts with the uncheck icon.
     */
    private int select = -1;

    public PMMobanAdapter(int layoutResId, @Nullable List<MobanEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MobanEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        // The picture path is passed through CommonUtils.setEmptyStr before loading, and
        // default_image is passed for both drawable arguments.
        GlideUtil.loadImageViewLoding5(iv_pic.getContext(), (CommonUtils.setEmptyStr(item.getPicturePath())), iv_pic, R.drawable.default_image, R.drawable.default_image);
        TextView tv_select = helper.getView(R.id.tv_select);
        if (position == select) {
            tv_select.setBackgroundResource(R.mipmap.project_choose);
        } else {
            tv_select.setBackgroundResource(R.mipmap.project_uncheck);
        }
    }

    /**
     * Handing the current mData back to setNewData forces every row to rebind, so the old mark
     * clears and the new one appears.
     */
    public void setSelect(int position) {
        select = position;
        setNewData(mData);
    }
}
