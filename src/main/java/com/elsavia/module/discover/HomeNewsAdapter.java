/*
 * Binds news blog entries to rows: title, company name, creation date formatted from milliseconds,
 * a cover image through Glide and the company user's head image through a Fresco controller on a
 * SimpleDraweeView. Click listeners go on root2. mData follows the constructor or setNewData list,
 * with null replaced by an empty list, and getItemCount counts from it, capped at two on the home
 * page.
 */
package com.elsavia.module.discover;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.HomeNewsBean;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * News list using the same blog bean as HomeBeautyAdapter. On the home page it shows at most two
 * rows.
 */
public class HomeNewsAdapter extends BaseQuickAdapter<HomeNewsBean.DataBean.NurseblogsBean, BaseViewHolder> {


    /**
     * Never null after construction, though the base adapter may still hold null if null was
     * passed in.
     */
    List<HomeNewsBean.DataBean.NurseblogsBean> mData = new ArrayList<>();
    private boolean mIsHome;

    public HomeNewsAdapter(int layoutResId, @Nullable List<HomeNewsBean.DataBean.NurseblogsBean> data, boolean isHome) {
        super(layoutResId, data);
        mIsHome = isHome;
        mData = data == null ? new ArrayList<HomeNewsBean.DataBean.NurseblogsBean>() : data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewsBean.DataBean.NurseblogsBean item, int position) {
        helper.addOnClickListener(R.id.root2);
        // createDate is treated as milliseconds and shown with a slash-separated year/month/day
        // pattern.
        helper.setText(R.id.tv_lession_title, CommonUtils.setEmptyStr(item.getCourseTitle())).setText(R.id.tv_user_name, CommonUtils.setEmptyStr(item.getCompanyName()))
                .setText(R.id.tv_user_date, TimeUtils.millis2String(item.getCreateDate(), "yyyy/MM/dd"));
        ImageView ivLessionPic = helper.getView(R.id.iv_lession_pic);
        SimpleDraweeView civUserHead = helper.getView(R.id.civ_user_head);
        GlideUtil.loadImageViewLoding(ivLessionPic.getContext(), CommonUtils.setEmptyStr(item.getCoverIcon()), ivLessionPic, R.drawable.default_image, R.drawable.default_image);

        /**
         * 显示网络图片
         */
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(CommonUtils.setEmptyStr(item.getCompanyuserIcon()))
                .setAutoPlayAnimations(false)
                .build();
        // The controller, built with the icon URI and autoplay off so an animated head image does
        // not start playing by itself, replaces the one the reused view held.
        civUserHead.setController(draweeController);

        // Logs the raw icon value, before setEmptyStr, so a null icon shows up as null in the log.
        LogUtil.d("HomeNewsAdapter", "item.getCompanyuserIcon()=" + item.getCompanyuserIcon());

    }

    @Override
    public void setNewData(@Nullable List<HomeNewsBean.DataBean.NurseblogsBean> data) {
        super.setNewData(data);
        // As in the constructor, mData gets an empty list for null after the base adapter has
        // taken data as given.
        mData = data == null ? new ArrayList<HomeNewsBean.DataBean.NurseblogsBean>() : data;
    }

    @Override
    public int getItemCount() {
        // At most two rows on the home page, fewer when the list has fewer entries.
        if (mIsHome) {
            // With 3 entries the home page gets 2 rows; with 1 entry, 1 row.
            return Math.min(2, mData.size());
        } else {
            return mData.size();
        }
    }

}
