/*
 * Renders each OnceCardListEntity row as its project name and type name, and registers R.id.root
 * as a child-click target so a tap on that view reaches the activity's onItemChildClick with the
 * row position.
 */
package com.elsavia.module.oncecard;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.OnceCardListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OnceCardAdapter extends BaseQuickAdapter<OnceCardListEntity, BaseViewHolder> {


    public OnceCardAdapter(int layoutResId, @Nullable List<OnceCardListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnceCardListEntity item, int position) {
        helper.setText(R.id.tv_name, item.getProjectName())
                .setText(R.id.tv_des, item.getTypeName())
                .addOnClickListener(R.id.root);
    }
}
