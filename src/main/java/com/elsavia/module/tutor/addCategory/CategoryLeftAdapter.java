/*
 * Adapter for a column of category names in which the row at select_position is drawn as selected,
 * with the tv_select marker visible, a white background and black text. Every other row gets an
 * invisible marker, the line-colour background and grey text, and clicks on a row root go to the
 * child-click listener.
 */
package com.elsavia.module.tutor.addCategory;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CategoryEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CategoryLeftAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any selection is made; a value outside
     * the list highlights no row.
     */
    private int select_position = 0;

    public void setSelect_position(int select_position) {
        this.select_position = select_position;
        // Redraws every row, because both the old and the new selected rows must change how they
        // look.
        notifyDataSetChanged();
    }

    public int getSelect_position() {
        return select_position;
    }

    public CategoryLeftAdapter(int layoutResId, @Nullable List<CategoryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item,int position) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name, item.getTypeName());
        TextView tv_name = helper.getView(R.id.tv_name);
        if(position == select_position) {
            helper.getView(R.id.tv_select).setVisibility(View.VISIBLE);
            helper.getView(R.id.root).setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv_name.setTextColor(mContext.getResources().getColor(R.color.text_color_black));

        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so names stay aligned whether
            // or not their row is selected.
            helper.getView(R.id.tv_select).setVisibility(View.INVISIBLE);
            helper.getView(R.id.root).setBackgroundColor(mContext.getResources().getColor(R.color.line));
            tv_name.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
        }
    }
}
