/*
 * Renders one row per MyTeamDetailListEntity.DataBean. Each row shows an icon loaded through
 * GlideUtil, plus a name, an address and a phone. Taps on the row root and on tv_fenxi go to the
 * adapter's child-click listener.
 */
package com.elsavia.module.myteam;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.MyTeamDetailListEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyTeamListChildAdapter extends BaseQuickAdapter<MyTeamDetailListEntity.DataBean,BaseViewHolder> {
    public MyTeamListChildAdapter(int layoutResId, @Nullable List<MyTeamDetailListEntity.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyTeamDetailListEntity.DataBean item, int position) {

        ImageView mIvImg = helper.getView(R.id.iv_img);
        // The default head drawable is passed twice, once as the placeholder while loading and
        // once for a failed load.
        GlideUtil.loadImageViewLodingCrop(mContext,item.getCommIcon(),mIvImg,R.drawable.personal_head_male,R.drawable.personal_head_male);
        helper.setText(R.id.tv_name, CommonUtils.setEmptyStr(item.getCommName()))
                .setText(R.id.tv_add,CommonUtils.setEmptyStr(item.getCommAdd()))
                .setText(R.id.tv_phone,CommonUtils.setEmptyStr(item.getCommPhone()));

        // Registering both ids routes their taps to BaseQuickAdapter's item-child-click listener,
        // where the handler can tell them apart by view id.
        helper.addOnClickListener(R.id.root).addOnClickListener(R.id.tv_fenxi);
    }

}
