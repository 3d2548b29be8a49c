/*
 * Shows string options as a list of text rows with one checked position. setCheckItem stores that
 * position and redraws every row. convert colours the checked row's text with the selected colour
 * and the rest with the unselected colour.
 */
package com.elsavia.module.tutor.dropdown;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.elsavia.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GirdDropDownAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is shown as selected until setCheckItem is called.
     */
    private int checkItemPosition = 0;

    public GirdDropDownAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Redraws all rows so the previous selection loses its colour at once.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item, int position) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.text, item);
        // When the stored position is -1, this block is skipped, and no text colour is set on any
        // row during that bind.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                ((TextView) helper.getView(R.id.text)).setTextColor(mContext.getResources().getColor(R.color.drop_down_selected));
            } else {
                ((TextView) helper.getView(R.id.text)).setTextColor(mContext.getResources().getColor(R.color.drop_down_unselected));
            }
        }
    }

}
