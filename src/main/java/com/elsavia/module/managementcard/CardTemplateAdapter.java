/*
 * Draws one grid cell per project: it loads the project icon with 35 px rounded corners and picks
 * the tick background depending on whether the project id is in the hosting CardTemplateActivity's
 * selectId. The root and tv_check children are registered as child-click targets, and the
 * activity's listener tells them apart by view id.
 */
package com.elsavia.module.managementcard;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetcompanyProjectEntity;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CardTemplateAdapter extends BaseQuickAdapter<GetcompanyProjectEntity.DataBean, BaseViewHolder> {


    public CardTemplateAdapter(int layoutResId, @Nullable List<GetcompanyProjectEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetcompanyProjectEntity.DataBean item, int position) {

        helper.addOnClickListener(R.id.root)
                .addOnClickListener(R.id.tv_check);

        ImageView imageView = helper.getView(R.id.portrait);
        GlideUtil.loadImageViewLodingCorners(mContext, item.getProjectIocn(), imageView, R.drawable.default_image, R.drawable.default_image, 35);
        // The context must be a CardTemplateActivity; with any other host this cast throws
        // ClassCastException.
        CardTemplateActivity activity = (CardTemplateActivity) mContext;
        if (activity.selectId.contains(item.getProjectId())) {

            helper.getView(R.id.tv_check).setBackgroundResource(R.mipmap.work_select_items);
        } else {


            helper.getView(R.id.tv_check).setBackgroundResource(R.mipmap.work_select_items_no);
        }


    }


}
