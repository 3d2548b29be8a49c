/*
 * Binds each course row: the cover image, the title, two counters, the type name and either a
 * price view or a "free" label. Rows are recycled, so every field and both visibilities are set on
 * each bind.
 */
package com.elsavia.module.knowledge.home.famous;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CourseIntroduceEntity;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FamousTeacherHomepageAdapter extends BaseQuickAdapter<CourseIntroduceEntity.DataBean, BaseViewHolder> {

    public FamousTeacherHomepageAdapter(int layoutResId, @Nullable List<CourseIntroduceEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseIntroduceEntity.DataBean item, int position) {
        // Reports taps on the row root to the activity's OnItemChildClickListener.
        helper.addOnClickListener(R.id.root);
        ImageView imageView = (ImageView) helper.getView(R.id.iv);
        GlideUtil.loadImageViewLodingDontAnimate(mContext, item.getCoverIcon(), imageView,R.drawable.default_image, R.drawable.default_image);
        // The numbers are prefixed with "" so that setText receives text, not an int that would be
        // read as a string resource id.
        helper.setText(R.id.tv_name, item.getCourseTitle())
                .setText(R.id.tv_couresTime, ""+item.getCouresTime())
                .setText(R.id.tv_collectTime, ""+item.getCollectTime())
                .setText(R.id.tv_courseMoney, ""+item.getCollectTime())
                .setText(R.id.tv_type, item.getTypeName());
        // A collectTime of 0 hides the money view with INVISIBLE, which keeps its space, and shows
        // the free label. Any other value does the reverse. Both branches set both views because a
        // recycled row may carry the other state.
        if(item.getCollectTime() == 0){
            helper.getView(R.id.tv_courseMoney).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_free).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_courseMoney).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_free).setVisibility(View.INVISIBLE);
        }
    }


}
