/*
 * Shows string options as selectable chips with one checked position. setCheckItem and
 * cleanCheckItem change that position and redraw every row. On each bind, convert paints the
 * checked row with white text on a red shape and every other row with grey text on a grey shape.
 */
package com.elsavia.module.tutor.dropdown;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.elsavia.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DropDownsSreenAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 means nothing is checked. The default 0 means the first chip starts checked.
     */
    private int checkItemPosition = 0;

    public DropDownsSreenAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }


    /**
     * notifyDataSetChanged rebinds all rows, so the old checked chip loses its highlight and the
     * new one gains it in the same pass.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    /**
     * With -1 stored, convert takes its else branch for every row, so all chips turn grey.
     */
    public void cleanCheckItem() {
        checkItemPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name, item);
        // Example: with checkItemPosition 2, row 2 gets white text on red, and rows 0, 1 and 3 get
        // grey. With -1, every row gets grey.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                ((TextView) helper.getView(R.id.tv_name)).setTextColor(mContext.getResources().getColor(R.color.white));
                helper.getView(R.id.tv_name).setBackgroundResource(R.drawable.shape_selelet_red_15);
            } else {
                ((TextView) helper.getView(R.id.tv_name)).setTextColor(mContext.getResources().getColor(R.color.drop_down_unselected));
                helper.getView(R.id.tv_name).setBackgroundResource(R.drawable.shape_select_gray);
            }
        } else {
            ((TextView) helper.getView(R.id.tv_name)).setTextColor(mContext.getResources().getColor(R.color.drop_down_unselected));
            helper.getView(R.id.tv_name).setBackgroundResource(R.drawable.shape_select_gray);
        }
    }
}
