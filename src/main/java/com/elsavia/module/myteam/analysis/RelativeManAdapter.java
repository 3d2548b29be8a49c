/*
 * Binds each RelativeManEntity.DataBean to an item_relative_man row as four labelled texts: name,
 * department, role and share proportion. Rows come from the list passed to the constructor, which
 * the caller keeps adding to.
 */
package com.elsavia.module.myteam.analysis;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.RelativeManEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RelativeManAdapter extends BaseQuickAdapter<RelativeManEntity.DataBean, BaseViewHolder> {
    public RelativeManAdapter(int layoutResId, @Nullable List<RelativeManEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelativeManEntity.DataBean item, int position) {
        // String concatenation shows a null field as "null". The share value gets a % suffix, so
        // 12.5 shows as 分润：12.5%.
        helper
                .setText(R.id.tv_name, "姓名：" + item.getUserName())
                .setText(R.id.tv_department, "部门：" + item.getCompanyName())
                .setText(R.id.tv_job,"职位：" + item.getUserRolename())
                .setText(R.id.tv_share,"分润：" + item.getShareProportion()+"%");

    }

}
