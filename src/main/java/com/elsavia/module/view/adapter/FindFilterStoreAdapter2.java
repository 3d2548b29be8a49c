/*
 * Lists a sequence of names in which every entry except the last gets a tab and ">" appended, red
 * text and a click target. The last entry shows as plain text with no click target.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.elsavia.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FindFilterStoreAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    public FindFilterStoreAdapter2(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        // With three items, positions 0 and 1 get the arrow, red text and click, and position 2 is
        // plain.
        if (position == mData.size() - 1) {
            helper.setText(R.id.tv_name, item);
        } else {
            helper.addOnClickListener(R.id.tv_name);
            helper.setText(R.id.tv_name, item + "\t>");
            TextView textView=helper.getView(R.id.tv_name);
            textView.setTextColor(mContext.getResources().getColor(R.color.red));
        }

    }


}
