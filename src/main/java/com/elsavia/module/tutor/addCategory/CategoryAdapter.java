/*
 * Adapter that shows one category name per row and registers the row root for child-click
 * callbacks, which CategoryListActivity handles.
 */
package com.elsavia.module.tutor.addCategory;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CategoryEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {

    public CategoryAdapter(int layoutResId, @Nullable List<CategoryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item,int position) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name, item.getTypeName());
        TextView tv_name = helper.getView(R.id.tv_name);
        // Rows whose level is not "1" lose their compound drawables, so only top-level rows keep
        // the drawables that the layout gives tv_name.
        if(!"1".equals(item.getTypeLevel())) {
            tv_name.setCompoundDrawables(null,null,null,null);
        }
    }
}
