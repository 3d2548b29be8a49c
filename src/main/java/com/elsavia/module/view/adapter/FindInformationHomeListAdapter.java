/*
 * Binds article rows: title, source, creation date, author head image and cover image. Both root
 * and ll_share are click targets, so the child-click listener must tell them apart by view id.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.FindInformationHomeListEntity;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class FindInformationHomeListAdapter extends BaseQuickAdapter<FindInformationHomeListEntity.DataBean, BaseViewHolder> {
    public FindInformationHomeListAdapter(int layoutResId, @Nullable List<FindInformationHomeListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindInformationHomeListEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        helper.addOnClickListener(R.id.ll_share);
        helper.setText(R.id.titleTv, item.getCourseTitle());
        helper.setText(R.id.nameTv, item.getBlogSource());

        // createDate must be epoch milliseconds as text. A null or non-numeric value throws, the
        // stack trace is printed, and the date view is cleared.
        try {
            // A new formatter is created on each bind. It uses the device's default time zone, so
            // the same timestamp can show a different day in another zone.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String date = formatter.format(Long.valueOf(item.getCreateDate()));
            helper.setText(R.id.tv_user_date,date);
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tv_user_date, "");
        }
        ImageView imageView = helper.getView(R.id.iv);
        ImageView civ_user_head = helper.getView(R.id.civ_user_head);
        // The head image loads with the image view's own context, and the head portrait mipmap
        // fills both drawable slots.
        GlideUtil.loadImageViewLoding(civ_user_head.getContext(), item.getCompanyuserIcon(), civ_user_head,R.mipmap.message_head_portrait,R.mipmap.message_head_portrait);

        // The cover uses the thumbnail loader, which takes a single default drawable.
        GlideUtil.loadImageViewThumbnail2(mContext,item.getCoverIcon(),R.drawable.default_image,imageView);
    }
}
