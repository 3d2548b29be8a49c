package com.elsavia.shared.widget;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of a drop-down choice: each row shows its text in R.id.text and reports taps on R.id.root.
 */
public class PopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PopAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        helper.setText(R.id.text, item);
        helper.addOnClickListener(R.id.root);
    }
}
