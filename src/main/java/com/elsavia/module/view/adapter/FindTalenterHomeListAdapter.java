/*
 * Binds a talent row with the teacher's name as the title, a "|"-joined line of name, level and
 * service scope as the description, and the teacher's photo.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.FindTalenterHomeListEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FindTalenterHomeListAdapter extends BaseQuickAdapter<FindTalenterHomeListEntity.DataBean,BaseViewHolder>{

    public FindTalenterHomeListAdapter(int layoutResId, @Nullable List<FindTalenterHomeListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindTalenterHomeListEntity.DataBean item, int position) {
        //添加子view的点击事件
        helper.addOnClickListener(R.id.root);

        String name = CommonUtils.isEmpty(item.getTeacherName())?"":item.getTeacherName();
        String level = CommonUtils.isEmpty(item.getTeacherLevel())?"":"|"+item.getTeacherLevel();
        String serviceScope = CommonUtils.isEmpty(item.getServiceScope())?"":"|"+item.getServiceScope();

        // With name N, level A and scope B this gives N|A|B; an empty part is dropped together
        // with its separator.
        String content = name+level+serviceScope;
        if("".equals(name)){
            // With no name, the string starts with the level's or scope's "|", which the anchored
            // regex strips once: level A and scope B give |A|B, then A|B.
            content = (level+serviceScope).replaceFirst("^\\|","");
        }

        helper.setText(R.id.titleTv,CommonUtils.isEmpty(item.getTeacherName())?"":item.getTeacherName());
        helper.setText(R.id.descTv,content);

        ImageView iv = helper.getView(R.id.iv);
        GlideUtil.loadImageViewLodingDontAnimate(mContext,item.getTeacherImg(),iv,R.drawable.default_image,R.drawable.default_image);
    }
}
