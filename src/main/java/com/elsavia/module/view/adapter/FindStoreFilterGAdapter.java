/*
 * Binds province or city filter rows in one generic adapter and picks the fields from each item's
 * runtime type. Province rows show the name and a bare count. City rows show the name, a "共n家"
 * count, and either tv_price or tv_buyed depending on the item's check flag. Both kinds register
 * the whole row as a child click target.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.FindStoreFilterCEntity;
import com.elsavia.module.bean.responsebean.FindStoreFilterGEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FindStoreFilterGAdapter<T> extends BaseQuickAdapter<T,BaseViewHolder> {


    public FindStoreFilterGAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T t, int position) {
        helper.addOnClickListener(R.id.root);
        // Province and city beans come from different response entities, so the list can hold
        // either kind, and each item is dispatched by instanceof.
        if (t instanceof FindStoreFilterGEntity.DataBean.ProvinceBean){
            FindStoreFilterGEntity.DataBean.ProvinceBean item = (FindStoreFilterGEntity.DataBean.ProvinceBean) t;
            if (!TextUtils.isEmpty(item.getProvinceName())) {
                helper.setText(R.id.tv_name,""+item.getProvinceName());
            }else {
                helper.setText(R.id.tv_name,"未知");
            }

            helper.getView(R.id.tv_count).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_count,""+item.getCount());
        }else if (t instanceof FindStoreFilterCEntity.DataBean.CityBean){
            FindStoreFilterCEntity.DataBean.CityBean item = (FindStoreFilterCEntity.DataBean.CityBean) t;
            if (!TextUtils.isEmpty(item.getCityName())) {
                helper.setText(R.id.tv_name,""+item.getCityName());
            }else {
                helper.setText(R.id.tv_name,"未知");
            }

            // Exactly one of tv_price and tv_buyed is visible on a city row: checked cities show
            // tv_buyed, and the rest show tv_price.
            if(item.isCheck()){
                helper.getView(R.id.tv_price).setVisibility(View.GONE);
                helper.getView(R.id.tv_buyed).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_buyed).setVisibility(View.GONE);
            }


            helper.getView(R.id.tv_count).setVisibility(View.VISIBLE);
            // A count of 8 renders as 共8家, while province rows render just the number.
            helper.setText(R.id.tv_count,"共"+item.getCount()+"家");
        }

    }
}
