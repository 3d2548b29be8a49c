/*
 * Binds each tutor bean to a grid cell that shows a portrait loaded with default_image for both
 * drawable arguments, along with name, address, level and affiliation texts. Registering R.id.root
 * as a child click view makes the activity's OnItemChildClickListener fire with the cell's
 * position.
 */
package com.elsavia.module.tutor;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.ShopPreviewEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.widget.imageviewall.RatioImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TutorListAdapter extends BaseQuickAdapter<ShopPreviewEntity.DataBean.HometeacherBean, BaseViewHolder> {


    public TutorListAdapter(int layoutResId, @Nullable List<ShopPreviewEntity.DataBean.HometeacherBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopPreviewEntity.DataBean.HometeacherBean item, int position) {
        helper.addOnClickListener(R.id.root);
        RatioImageView iv_person = helper.getView(R.id.iv_person);
        GlideUtil.loadImageViewLodingDontAnimate(mContext, item.getTeacherImg(), iv_person
                , R.drawable.default_image, R.drawable.default_image);

        helper.setText(R.id.tv_name, CommonUtils.setEmptyStr(item.getTeacherName()))
                .setText(R.id.tv_addr, CommonUtils.setEmptyStr(item.getNowAdd()))
                .setText(R.id.tv_desc, CommonUtils.setEmptyStr(item.getTeacherLevel()))
                .setText(R.id.tv_affiliationInfo,CommonUtils.setEmptyStr(item.getAffiliationInfo()));
    }
}
