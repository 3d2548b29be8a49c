/*
 * Fills one knowledge-course list row from a FindKnowledgeHomeListEntity.DataBean with the course
 * title, company name, a formatted creation date, favourite and share counts, a fixed avatar and a
 * cover thumbnail. Each view it touches is set on every bind, so a recycled row carries nothing
 * over from its previous item.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.FindKnowledgeHomeListEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class FindKnowledgeHomeListAdapter extends BaseQuickAdapter<FindKnowledgeHomeListEntity.DataBean,BaseViewHolder>{

    public FindKnowledgeHomeListAdapter(int layoutResId, @Nullable List<FindKnowledgeHomeListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindKnowledgeHomeListEntity.DataBean item, int position) {

        //添加子view的点击事件
        helper.addOnClickListener(R.id.root)
                .addOnClickListener(R.id.ll_like)
                .addOnClickListener(R.id.ll_share);

        // Empty titles and company names are set as "" rather than skipped, so a recycled row does
        // not keep the earlier item's text.
        helper.setText(R.id.titleTv,CommonUtils.isEmpty(item.getCourseTitle())?"":item.getCourseTitle());
        helper.setText(R.id.tv_user_name,CommonUtils.isEmpty(item.getCompanyName())?"":item.getCompanyName());

        try {
            // A new SimpleDateFormat is built on each bind and uses the device's default time
            // zone, so the same timestamp can fall on a different day on devices in other zones.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // createDate goes through Long.valueOf as epoch milliseconds; if that throws, the date
            // text is cleared for this row.
            String date = sdf.format(Long.valueOf(item.getCreateDate()));
            helper.setText(R.id.tv_user_date,date);
        }catch (Exception e){
            helper.setText(R.id.tv_user_date,"");
            e.printStackTrace();
        }


        // Counts are wrapped in their labels; for example, a collect time of 5 shows as 收藏(5) and
        // a forward time of 3 shows as 分享(3).
        helper.setText(R.id.tv_like_count,CommonUtils.isEmpty(""+item.getCollectTime())?"":"收藏("+item.getCollectTime()+")");
        helper.setText(R.id.tv_share_count,CommonUtils.isEmpty(""+item.getForwardTime())?"":"分享("+item.getForwardTime()+")");

        ImageView iv = helper.getView(R.id.iv);
        ImageView civ = helper.getView(R.id.civ_user_head);
        // The avatar is the same bundled resource for every row, whatever the item holds.
        civ.setImageResource(R.mipmap.message_head_portrait);

        GlideUtil.loadImageViewThumbnail2(mContext,item.getCoverIcon(),R.drawable.default_image,iv);

    }
}
