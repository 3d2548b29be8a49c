/*
 * Binds course entries to rows: cover image through Glide, author head image through a Fresco
 * controller with autoplay off, and the title, company name, creation date, forward count and
 * collect count as text. Click listeners go on root2. The row count comes from the base adapter's
 * data.
 */
package com.elsavia.module.discover;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.HomeLessionEntity;
import com.elsavia.module.bean.responsebean.HomeStarLessionBean;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class HomeStarLessionAdapter extends BaseQuickAdapter<HomeLessionEntity.DataBean.CourseBean, BaseViewHolder> {


    List<HomeStarLessionBean> mData = new ArrayList<>();
    private boolean mIsHome;

    /**
     * Takes an ArrayList, which goes to the base adapter as its data.
     */
    public HomeStarLessionAdapter(int layoutResId, @Nullable ArrayList<HomeLessionEntity.DataBean.CourseBean> data, boolean isHome) {
        super(layoutResId, data);
        mIsHome = isHome;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLessionEntity.DataBean.CourseBean item, int position) {
        helper.addOnClickListener(R.id.root2);
        ImageView ivLessionPic = helper.getView(R.id.iv_lession_pic);
        SimpleDraweeView civUserHead = helper.getView(R.id.civ_user_head);

        // Only the image URLs pass through setEmptyStr; the text fields below go to setText as the
        // getters return them.
        GlideUtil.loadImageViewLoding(ivLessionPic.getContext(), CommonUtils.setEmptyStr(item.getCoverIcon()), ivLessionPic, R.drawable.default_image, R.drawable.default_image);

        /**
         * 显示网络图片
         */
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(CommonUtils.setEmptyStr(item.getAuthor_icon()))
                .setAutoPlayAnimations(false)
                .build();
        civUserHead.setController(draweeController);

        // createDate is read as milliseconds and shown with a slash-separated year/month/day
        // pattern; the forward and collect counts fill the see and comment count views.
        helper.setText(R.id.tv_lession_title, item.getCourseTitle()).setText(R.id.tv_user_name, item.getCompanyName())
                .setText(R.id.tv_user_date, TimeUtils.millis2String(item.getCreateDate(), "yyyy/MM/dd"))
                .setText(R.id.tv_see_count, item.getForwardTime())
                .setText(R.id.tv_comment_count, item.getCollectTime());
    }
}
