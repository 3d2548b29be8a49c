/*
 * Renders the breadcrumb row. The last entry is the current level and gets plain text with no
 * click listener. Each earlier entry gets a tab and ">" appended, red text and a click on tv_name,
 * which is what the activities' breadcrumb listeners depend on.
 */
package com.elsavia.module.manystore;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.elsavia.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ManyStoreTopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ManyStoreTopAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item,int position) {
        if(position==mData.size()-1){
            helper.setText(R.id.tv_name, item);
        }else{
            helper.addOnClickListener(R.id.tv_name);
            helper.setText(R.id.tv_name, item + "\t>");
            TextView textView = helper.getView(R.id.tv_name);
            textView.setTextColor(mContext.getResources().getColor(R.color.red));
        }
    }
}
