/*
 * Binds each beauty-tip entry to a list row. The row gets a decorative image chosen by row
 * position, the sketch and title text with setEmptyStr applied, and the creation time as hours and
 * minutes. Clicks on the row root are passed on as item-child clicks, and a vertical line view is
 * stretched between two sibling views of the row layout.
 */
package com.elsavia.module.knowledge.home.beautytips;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.BeautyListEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BeautytipsAdapter extends BaseQuickAdapter<BeautyListEntity.DataBean, BaseViewHolder> {

    /**
     * Drawable resources cycled through by row position, so the eleven entries set the length of
     * the cycle.
     */
    private int[] imgs = {R.mipmap.beautytips_1, R.mipmap.beautytips_2, R.mipmap.beautytips_3, R.mipmap.beautytips_4, R.mipmap.beautytips_5
            , R.mipmap.beautytips_6, R.mipmap.beautytips_7, R.mipmap.beautytips_8
            , R.mipmap.beautytips_9, R.mipmap.beautytips_10, R.mipmap.beautytips_11};


    public BeautytipsAdapter(int layoutResId, @Nullable List<BeautyListEntity.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, BeautyListEntity.DataBean item, final int position) {
        helper.addOnClickListener(R.id.root);
        TextView tv_line = helper.getView(R.id.tv_line);
        ImageView iv_content_img = helper.getView(R.id.iv_content_img);
        // Row 13 gives 13 % 11 = 2 and shows beautytips_3, so the image depends only on position
        // and not on the item.
        iv_content_img.setImageResource(imgs[position % imgs.length]);
        helper.setText(R.id.tv_title, CommonUtils.setEmptyStr(item.getCourseSketch()))
                .setText(R.id.tv_item_title, CommonUtils.setEmptyStr(item.getCourseTitle()))
                .setText(R.id.tv_date, TimeUtils.millis2String(item.getCreateDate(), "HH:mm"));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) helper.getView(R.id.tv_line).getLayoutParams();
        // Pinning the line's top to tv_guide and its bottom to tv_bottom makes its height follow
        // the vertical gap between those two views.
        params.addRule(RelativeLayout.ALIGN_TOP, R.id.tv_guide);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_bottom);
        tv_line.setLayoutParams(params);
        // Caps the line's maximum height at the height value held in its layout params.
        tv_line.setMaxHeight(params.height);

    }
}
