/*
 * Binds one row of a province, city or district picker. The constructor's type picks which name
 * field is read for the adapter's whole life: 0 is province, 1 is city and 2 is district. A null
 * name falls back to "未知". The city count goes to tv_count, except on the first province row,
 * which shows it in iv_icon instead.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetManyStoreGcnEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FindStoreFilterGcnAdapter extends BaseQuickAdapter<GetManyStoreGcnEntity.DataBean,BaseViewHolder> {
    private int type;// 0 省  1 市  2 区

    public FindStoreFilterGcnAdapter(int layoutResId, @Nullable List<GetManyStoreGcnEntity.DataBean> data,int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetManyStoreGcnEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);


        // Only null counts as missing here; an empty name is set as it is, unlike the TextUtils
        // checks in the other filter adapters.
        if (type == 0){
            if (item.getProvinceName()!= null) {
                helper.setText(R.id.tv_name,""+item.getProvinceName());
            }else {
                helper.setText(R.id.tv_name,"未知");
            }
        }else if (type ==1){//市

            if (item.getCityName()!= null) {
                helper.setText(R.id.tv_name,""+item.getCityName());
                // tv_buyed is shown only for city rows with a name, and hidden for city rows
                // without one.
                helper.getView(R.id.tv_buyed).setVisibility(View.VISIBLE);
            }else {
                helper.setText(R.id.tv_name,"未知");
                helper.getView(R.id.tv_buyed).setVisibility(View.GONE);
            }

        }else if (type ==2){//区
            if (item.getAreaName()!= null) {
                helper.setText(R.id.tv_name,""+item.getAreaName());
            }else {
                helper.setText(R.id.tv_name,"未知");
            }
        }



        // Both branches set the visibility of both views, so recycled rows switch cleanly. iv_icon
        // is given text through BaseViewHolder.setText, so the layout must declare it as a
        // TextView or a subclass.
        if (type == 0 && position ==0) {
            helper.getView(R.id.iv_icon).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_count).setVisibility(View.GONE);
            helper.setText(R.id.iv_icon,item.getCityCnt());
        } else {
            helper.getView(R.id.iv_icon).setVisibility(View.GONE);
            helper.getView(R.id.tv_count).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_count,item.getCityCnt());
        }


    }
}
