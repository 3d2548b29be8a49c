/*
 * Binds one review row: its date, text, reviewer identity and an optional nested grid of review
 * pictures. The pictures arrive as a single comma-separated string. That string is split into path
 * beans for a nested adapter, whose tap handler opens the photo viewer over all of that review's
 * pictures.
 */
package com.elsavia.module.mall.comments;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.SelectevauateEntity;
import com.elsavia.module.bean.responsebean.GetCommallEntity;
import com.elsavia.module.customer.detail.CustomerFlowImgAdapter;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.widget.photoview.ViewPagerPhotoViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class AllCommentsAdapter extends BaseQuickAdapter<SelectevauateEntity.DataBean, BaseViewHolder> {
    public AllCommentsAdapter(int layoutResId, @Nullable List<SelectevauateEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectevauateEntity.DataBean item, int position) {

        // Avatar view reused by both the anonymous and the named branch below.
        ImageView imageView = helper.getView(R.id.iv_person);

        // createDate is treated as epoch milliseconds and shown as a date only, for example
        // 2024-03-05.
        helper.setText(R.id.tv_time,
                TimeUtils.millis2String(item.getCreateDate(), "yyyy-MM-dd"))
                .setText(R.id.tv_desc,
                        item.getEvaluateCountent());

        // isShow "1" hides the reviewer's identity behind a fixed name and the anonymous icon; any
        // other value, including null, shows the real name and icon.
        if ("1".equals(item.getIsShow())) {

            helper.setText(R.id.tv_person_name,
                    "匿名用户");
            imageView.setImageResource(R.mipmap.anonymous);
        } else {

            helper.setText(R.id.tv_person_name,
                    item.getUserName());
            // The anonymous icon is used both while loading and on failure, so a broken avatar URL
            // still shows a placeholder.
            GlideUtil.loadImageViewLodingCrop(mContext, item.getUserIcon()
                    , imageView,
                    R.mipmap.anonymous,
                    R.mipmap.anonymous);
        }

        RecyclerView recyclerView = helper.getView(R.id.rv_comments);
        // Only reviews with a non-empty picture string get the nested grid; the rest hide it
        // below.
        if(!CommonUtils.isEmpty(item.getEvaluatePicture())){
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setFocusable(false);

            List<GetCommallEntity.DataBean.ImgArrayBean> data = new ArrayList<>();
            // A string such as "a.jpg,b.jpg" splits into two beans, while a single path without
            // commas becomes one bean.
            if (item.getEvaluatePicture().contains(",")){
                String[] strings = item.getEvaluatePicture().split(",");
                for (String s:strings){
                    setList(s,data);
                }
            }else {
                setList(item.getEvaluatePicture(),data);
            }
            // A new nested adapter is built on every bind, so a recycled row never shows the
            // previous review's pictures.
            CustomerFlowImgAdapter adapter =new CustomerFlowImgAdapter(R.layout.custom_flow_img_layout,data);
            RecyclerViewHelper.initRecyclerViewG(mContext,recyclerView,adapter,3);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The path list is rebuilt on tap from this row's beans, and the viewer opens
                    // at the tapped index within that list.
                    ArrayList<String> stringList  =new ArrayList<>();
                    for (GetCommallEntity.DataBean.ImgArrayBean bean : data){
                        stringList.add(bean.getPath());
                        LogUtil.i("stringList","stringList getPath:"+bean.getPath());
                    }
                    mContext.startActivity(new Intent(mContext, ViewPagerPhotoViewActivity.class).putExtra("type",0)
                            .putExtra("position",position)
                            .putStringArrayListExtra("imgList",stringList));
                }
            });
        }else {
            // Hiding the grid when there are no pictures stops a recycled row from keeping the
            // picture grid of an earlier review.
            recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * Wraps one path in a bean and appends it to data, first dropping a single leading comma, so
     * ",c.jpg" is stored as "c.jpg".
     */
    private void  setList(String string , List<GetCommallEntity.DataBean.ImgArrayBean>  data){
        GetCommallEntity.DataBean.ImgArrayBean bean = new GetCommallEntity.DataBean.ImgArrayBean();
        if (string.startsWith(",")){
            bean.setPath(string.substring(1,string.length()));
        }else {
            bean.setPath(string);
        }
        data.add(bean);
    }
}
