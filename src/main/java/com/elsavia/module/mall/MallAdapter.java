/*
 * Renders each category row with its type name. The row at selectItem gets the line color as its
 * background and red text; every other row gets a white background and black text. The activity
 * changes the selection through setSelectItem and then resets the data so that all rows are
 * rebound.
 */
package com.elsavia.module.mall;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.ShopParent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MallAdapter extends BaseQuickAdapter<ShopParent.DataBean, BaseViewHolder> {

    /**
     * Starts at 0, which matches the first fragment that the activity shows at the beginning.
     */
    private int selectItem = 0;

    public MallAdapter(int layoutResId, @Nullable List<ShopParent.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopParent.DataBean item, final int position) {
        // Registers the row root as a child click target, which is what triggers the activity's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.root);

        TextView textView = helper.getView(R.id.item_name);

        textView.setText(item.getTypeName());


        if (position == selectItem) {
            helper.getView(R.id.root).setBackgroundColor(mContext.getResources().getColor(R.color.line));
            textView.setTextColor(mContext.getResources().getColor(R.color.red));

        } else {
            helper.getView(R.id.root).setBackgroundColor(Color.WHITE);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
        }

    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
}
