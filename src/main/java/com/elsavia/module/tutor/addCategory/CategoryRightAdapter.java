/*
 * Adapter for a selectable list of category names. It marks the row at select_position with a
 * checked image and every other row with an unchecked one. Clicks on a row root are reported to
 * the adapter's child-click listener.
 */
package com.elsavia.module.tutor.addCategory;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CategoryEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CategoryRightAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row shows as checked until the caller sets another position.
     */
    private int select_position = 0;

    public void setSelect_position(int select_position) {
        this.select_position = select_position;
        // A full refresh is needed because both the previously checked row and the newly checked
        // row change their image.
        notifyDataSetChanged();
    }

    public int getSelect_position() {
        return select_position;
    }

    public CategoryRightAdapter(int layoutResId, @Nullable List<CategoryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item,int position) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name, item.getTypeName());
        ImageView iv_select = helper.getView(R.id.iv_select);
        if(position == select_position) {
            iv_select.setImageResource(R.drawable.address_sel_check);
        } else {
            iv_select.setImageResource(R.drawable.address_sel_nor);
        }
    }
}
