/*
 * Binds each lecturer row with the avatar, name, company and introduction. It marks the row root
 * as a clickable child so that FamousteacherListFragment can open the lecturer's page.
 */
package com.elsavia.module.knowledge.home.famous;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.LecturerEntity;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FamousteacherListAdapter extends BaseQuickAdapter<LecturerEntity.DataBean, BaseViewHolder> {

    public FamousteacherListAdapter(int layoutResId, @Nullable List<LecturerEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LecturerEntity.DataBean item, int position) {
        // Taps on the root reach the fragment's OnItemChildClickListener along with the row
        // position.
        helper.addOnClickListener(R.id.root);
        ImageView imageView = (ImageView) helper.getView(R.id.iv);
        // The same portrait drawable is used as both the loading placeholder and the error image.
        GlideUtil.loadImageViewLodingCrop(mContext, item.getLecturerIcon() ,imageView, R.drawable.work_head_portrait_girl, R.drawable.work_head_portrait_girl);
        helper.setText(R.id.tv_name, item.getLecturerName())
                .setText(R.id.tv_comm, item.getCompanyName())
                .setText(R.id.tv_desc, item.getLecturerIntroduce());
    }

}
