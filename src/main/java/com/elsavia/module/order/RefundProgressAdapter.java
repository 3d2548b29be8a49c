/*
 * Draws each string row as a step of a vertical timeline by hiding the connector line above the
 * first row and below the last.
 */
package com.elsavia.module.order;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.elsavia.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RefundProgressAdapter extends BaseQuickAdapter<String ,BaseViewHolder> {

    public RefundProgressAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        TextView tvTopLine =helper.getView(R.id.tvTopLine);
        TextView tBottomLine =helper.getView(R.id.tBottomLine);
        // Position 1 is treated as the first row and mData.size() as the last, which fits
        // positions counted with the header at 0. With three rows, 1 hides the top line, 3 hides
        // the bottom and 2 shows both. A single row matches only the first case, so its bottom
        // line stays visible.
        if(position==1){
            tvTopLine.setVisibility(View.INVISIBLE);
            tBottomLine.setVisibility(View.VISIBLE);
        }else if(position==mData.size()){
            tBottomLine.setVisibility(View.INVISIBLE);
            tvTopLine.setVisibility(View.VISIBLE);
        }else{
            tvTopLine.setVisibility(View.VISIBLE);
            tBottomLine.setVisibility(View.VISIBLE);

        }
    }
}
