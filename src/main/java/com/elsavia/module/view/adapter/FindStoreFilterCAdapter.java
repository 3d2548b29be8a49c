/*
 * Binds a city filter row showing the city name and its store count. The whole row is always
 * registered as a child click target, but only FindStoreFilterCEntity.DataBean.CityBean items get
 * their text filled.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.FindStoreFilterCEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FindStoreFilterCAdapter<T> extends BaseQuickAdapter<T,BaseViewHolder> {


    public FindStoreFilterCAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T t, int position) {
        helper.addOnClickListener(R.id.root);
        if (t instanceof FindStoreFilterCEntity.DataBean.CityBean){
            FindStoreFilterCEntity.DataBean.CityBean item = (FindStoreFilterCEntity.DataBean.CityBean) t;
            // TextUtils.isEmpty covers both null and "", so either case shows the "未知"
            // placeholder.
            if (!TextUtils.isEmpty(item.getCityName())) {
                helper.setText(R.id.tv_name,""+item.getCityName());
            }else {
                helper.setText(R.id.tv_name,"未知");
            }


            // tv_count is set visible on every bind, so a recycled row does not keep a hidden
            // state.
            helper.getView(R.id.tv_count).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_count,""+item.getCount());

        }


    }
}
