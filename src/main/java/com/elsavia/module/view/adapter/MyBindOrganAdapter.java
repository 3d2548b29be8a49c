/*
 * Binds a bound-organisation row with a fixed "机构:" label and the organisation id, and registers
 * the whole row as a child click target.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.MyBingOrganEntity;
import com.elsavia.shared.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyBindOrganAdapter extends BaseQuickAdapter<MyBingOrganEntity.DataEntity,BaseViewHolder> {


    public MyBindOrganAdapter(int layoutResId, @Nullable List<MyBingOrganEntity.DataEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBingOrganEntity.DataEntity item, int position) {
        //添加子view的点击事件
        helper.addOnClickListener(R.id.root);

        // The organisation name line takes no item data, so every row shows the same label.
        helper.setText(R.id.tv_organ_name, CommonUtils.setEmptyStr("机构:"));
        // A null org id leaves only the "机构 ID:" prefix instead of printing 机构 ID:null.
        if(item.getOrgId() != null){
            helper.setText(R.id.tv_organ_id, CommonUtils.setEmptyStr("机构 ID:"+item.getOrgId()));
        }else {
            helper.setText(R.id.tv_organ_id, CommonUtils.setEmptyStr("机构 ID:"));
        }

    }
}
