/*
 * Binds each CourseIntroduceEntity.DataBean to a course row: a cover image loaded via GlideUtil,
 * the title, a publish-time label that TimeUtils.millis2String formats from getCreateDate, and
 * favourite and share labels that embed their counts. Four views are registered as child-click
 * targets. A host's OnItemChildClickListener therefore tells opening, liking and sharing apart by
 * view id.
 */
package com.elsavia.module.knowledge.home;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CourseIntroduceEntity;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.widget.imageviewall.NiceImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class KnowledgeListOtherAdapter extends BaseQuickAdapter<CourseIntroduceEntity.DataBean, BaseViewHolder> {
    public KnowledgeListOtherAdapter(int layoutResId, @Nullable List<CourseIntroduceEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseIntroduceEntity.DataBean item, int position) {
        // tv_like and tv_share are both click targets and text views, so the counts below appear
        // on the very views the user taps.
        helper.addOnClickListener(R.id.root)
                .addOnClickListener(R.id.iv)
                .addOnClickListener(R.id.tv_like)
                .addOnClickListener(R.id.tv_share);

        NiceImageView imageView = helper.getView(R.id.iv);
        imageView.setClick(false);
        GlideUtil.loadImageViewLodingDontAnimate(mContext, item.getCoverIcon(), imageView, R.drawable.default_image, R.drawable.default_image);
        // Each count is appended inside parentheses, so a collect time of 12 renders as 收藏(12) and
        // a forward time of 3 renders as 一键分享(3).
        helper.setText(R.id.tv_name, item.getCourseTitle())
                .setText(R.id.tv_time, "发布时间: " + TimeUtils.millis2String(item.getCreateDate()))
                .setText(R.id.tv_like, "收藏(" + item.getCollectTime() + ")")
                .setText(R.id.tv_share, "一键分享(" + item.getForwardTime() + ")");

    }
}
