/*
 * Fills each row of a BaseQuickAdapter list of asset messages from an AssetsListEntity.DataBean:
 * the base class inflates layoutResId for each row and calls convert, which copies the item's
 * title and its creation time, formatted by TimeUtils.millis2String, into the row's text views.
 */
package com.elsavia.module.assets;

import android.support.annotation.Nullable;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.AssetsListEntity;
import com.elsavia.shared.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AssetsAdapter extends BaseQuickAdapter<AssetsListEntity.DataBean, BaseViewHolder> {

    public AssetsAdapter(int layoutResId, @Nullable List<AssetsListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * BaseQuickAdapter calls this for each bound row; position is not read, so the text depends on
     * the item alone.
     */
    @Override
    protected void convert(BaseViewHolder helper, AssetsListEntity.DataBean item, int position) {
        helper.setText(R.id.tv_title, item.getNewTitle());
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateDate()));
        helper.setText(R.id.tv_card_time, TimeUtils.millis2String(item.getCreateDate()));
        helper.setText(R.id.tv_price, TimeUtils.millis2String(item.getCreateDate()));
        helper.setText(R.id.tv_card_price, TimeUtils.millis2String(item.getCreateDate()));
    }
}
