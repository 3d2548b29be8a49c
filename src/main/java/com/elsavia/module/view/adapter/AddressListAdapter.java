/*
 * Renders each address entry as a row with consignee, phone, and region plus detail address. A
 * checked or unchecked icon is chosen from the entry's state value. Clicks on the row, the state
 * icon, the edit area and the delete area are all registered as child clicks, so the hosting
 * screen decides what each one does.
 */
package com.elsavia.module.view.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.LocationListEntity;
import com.elsavia.shared.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 地址适配器
 */
public class AddressListAdapter extends BaseQuickAdapter<LocationListEntity.DataBean, BaseViewHolder> {


    public AddressListAdapter(int layoutResId, @Nullable List<LocationListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationListEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.root);
        // Region and detail address are joined with no separator between them.
        helper.setText(R.id.tv_name, CommonUtils.setEmptyStr(item.getGonsignee()))
                .setText(R.id.tv_phone, CommonUtils.setEmptyStr(item.getPhone()))
                .setText(R.id.tv_detail, CommonUtils.setEmptyStr(item.getRegion()) + CommonUtils.setEmptyStr(item.getDetaddress()));
        TextView container = helper.getView(R.id.tv_state);

        //状态为1时显示选中图标，否则显示未选中图标

        if (("1").equals(item.getState())) {

            // setCompoundDrawables draws nothing unless the drawable has bounds, so bounds are set
            // to its minimum size before it is attached to the left of the text. Only state "1"
            // gets the checked icon; any other value, including null, gets the unchecked one.
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.address_sel_check);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                    .getMinimumHeight());
            container.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.address_sel_nor);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                    .getMinimumHeight());
            container.setCompoundDrawables(drawable, null, null, null);

        }
        helper.addOnClickListener(R.id.tv_state).addOnClickListener(R.id.ll_edt).addOnClickListener(R.id.ll_del);
    }
}
