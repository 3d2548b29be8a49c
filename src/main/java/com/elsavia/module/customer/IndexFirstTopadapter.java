/*
 * Shows each string of the list as one label in a row.
 */
package com.elsavia.module.customer;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The top buttons of the member archive: one label per entry.
 */
public class IndexFirstTopadapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * layoutResId must hold a view with id root that setText accepts; data may be null.
     */
    public IndexFirstTopadapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        // BaseViewHolder.setText requires root to be a TextView.
        helper.setText(R.id.root, item);
    }
}
