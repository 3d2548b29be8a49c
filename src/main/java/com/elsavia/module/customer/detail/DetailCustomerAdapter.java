/*
 * Renders each follow-up record as one row of a timeline. The row shows a type label and the
 * record text, with a coloured plan-date prefix for project id "1005". It also shows a connecting
 * line image, a top section on the first row when showTop is set, and an end line on the last row.
 * Below that come a three-column grid of the record's images and the year and month-day of its
 * creation time. The checks treat position 0 as a header row, so records are compared starting at
 * position 1.
 */
package com.elsavia.module.customer.detail;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetCommallEntity;
import com.elsavia.module.view.activity.mine.CustomerFeedBackActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.widget.photoview.ViewPagerPhotoViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class DetailCustomerAdapter extends BaseQuickAdapter<GetCommallEntity.DataBean, BaseViewHolder> {
    /**
     * False unless the three-argument constructor sets it.
     */
    private boolean showTop = false;

    public DetailCustomerAdapter(int layoutResId, @Nullable List<GetCommallEntity.DataBean> data) {
        super(layoutResId, data);
    }
    public DetailCustomerAdapter(int layoutResId, @Nullable List<GetCommallEntity.DataBean> data,boolean showTop) {
        super(layoutResId, data);
        this.showTop = showTop;
    }


    @Override
    protected void convert(BaseViewHolder helper, GetCommallEntity.DataBean item, int position) {
        TextView tv_type = helper.getView(R.id.tv_type);
        helper.setText(R.id.tv_content,item.getAllRecord());

        // Inside CustomerFeedBackActivity the type label is hidden, and the plan-date prefix is
        // not added either.
        if (mContext instanceof CustomerFeedBackActivity){
            tv_type.setVisibility(View.GONE);
        }else {
            // An empty project name falls back to a fixed label.
            tv_type.setText(CommonUtils.isEmpty(item.getProjectName())?"跟进":item.getProjectName());
            if ("1005".equals(item.getProjectId())){
                // The record text is joined to this HTML prefix before Html.fromHtml, so the
                // record text is parsed as HTML too. The date comes from allDate, not createDate.
                String content = "<font color=\"#FE6026\">"+TimeUtils.millis2String(item.getAllDate(), "MM月dd日")+"计划:</font>";
                helper.setText(R.id.tv_content,Html.fromHtml(content+item.getAllRecord()));
            }
        }



        ImageView v_line = helper.getView(R.id.v_line);
        v_line.setImageResource(R.drawable.work_timeline);
        v_line.setScaleType(ImageView.ScaleType.FIT_XY);
        // The line image is stretched from the top of tv_content to the bottom of tv_bottom, so
        // its length follows the row's content.
        RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams) helper.getView(R.id.v_line).getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_TOP,R.id.tv_content);
        params.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.tv_bottom);
        v_line.setLayoutParams(params);
        v_line.setMaxHeight(params.height);
        // With a header at position 0, position 1 is the first record. The top section appears
        // there only when showTop is set.
        if (position==1 && showTop){
            helper.getView(R.id.ll_rv_top).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.ll_rv_top).setVisibility(View.GONE);
        }
        // With three records at positions 1 to 3, position 3 equals the size and marks the last
        // row. That row shows v_line1 and hides the running line without removing its space.
        if (position==getData().size()){
            helper.getView(R.id.v_line1).setVisibility(View.VISIBLE);
            v_line.setVisibility(View.INVISIBLE);
        }else{
            helper.getView(R.id.v_line1).setVisibility(View.INVISIBLE);
            v_line.setVisibility(View.VISIBLE);

        }
        RecyclerView rv = helper.getView(R.id.rv_img);
        // A null or empty image list hides the grid. Otherwise a new image adapter is built on
        // every bind and laid out three per row.
        if (item.getImgArray()!=null&&item.getImgArray().size()>0){
            rv.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bottom).setVisibility(View.VISIBLE);
            rv.setFocusable(false);
            CustomerFlowImgAdapter adapter = new CustomerFlowImgAdapter(R.layout.custom_flow_img_layout,item.getImgArray());
            RecyclerViewHelper.initRecyclerViewG(mContext,rv,adapter,3);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    List<String> stringList = new ArrayList<>();
                    for (GetCommallEntity.DataBean.ImgArrayBean entity:item.getImgArray()){
                        stringList.add(entity.getPath());

                        LogUtil.i("stringList","stringList getPath:"+entity.getPath());
                    }

                    mContext.startActivity(new Intent(mContext, ViewPagerPhotoViewActivity.class)
                            .putExtra("type", 0)
                            .putExtra("position", position)
                            .putStringArrayListExtra("imgList",(ArrayList<String>) stringList));


                }
            });





        }else {
            rv.setVisibility(View.GONE);
            // INVISIBLE keeps tv_bottom's space, so the line image still has its bottom anchor.
            helper.getView(R.id.tv_bottom).setVisibility(View.INVISIBLE);
        }
        // The creation time is shown in two parts: the four-digit year and the month-day.
        helper.setText(R.id.tv_yuan,TimeUtils.millis2String(item.getCreateDate(), "yyyy"))
                .setText(R.id.tv_day,TimeUtils.millis2String(item.getCreateDate(), "MM月dd日"));

    }
}
