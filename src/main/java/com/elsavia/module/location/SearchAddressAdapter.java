/*
 * Binds each search result to a list row. The title goes into the tv_province view and the address
 * into tv_detail_address with an "地址：" prefix. SearchLocationActivity creates it over its result
 * list.
 */
package com.elsavia.module.location;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.SearchAddress;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchAddressAdapter extends BaseQuickAdapter<SearchAddress.DataBean, BaseViewHolder> {

    public SearchAddressAdapter(int layoutResId, @Nullable List<SearchAddress.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchAddress.DataBean item, int position) {
        helper.setText(R.id.tv_province, item.getTitle())
                .setText(R.id.tv_detail_address, "地址：" + item.getAddress());

    }
}
