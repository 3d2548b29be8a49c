/*
 * Binds each chosen project of the add-appointment screen into one list row, showing its name with
 * count, its price and a row number. The delete icon is registered as a child click, so the
 * hosting screen handles the removal.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.shared.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 添加预约界面已选择项目适配器
 */
public class AddAppointmentProjectAdapter extends BaseQuickAdapter<GetProjectListEntity.DataBean, BaseViewHolder> {

    public AddAppointmentProjectAdapter(int layoutResId, @Nullable List<GetProjectListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetProjectListEntity.DataBean item, int position) {
        helper.addOnClickListener(R.id.iv_del);
        // The index is position + 1 and is only then turned into text, so position 0 shows "1" and
        // position 4 shows "5". The count passes through CommonUtils.setEmptyStr before it is
        // joined to the name.
        helper.setText(R.id.tv_name, item.getProjectName() + CommonUtils.setEmptyStr(item.getCount())).setText(R.id.tv_money, "\u00a5 " + item.getProductMoney()).setText(R.id.tv_index, position + 1 + "");

    }
}
