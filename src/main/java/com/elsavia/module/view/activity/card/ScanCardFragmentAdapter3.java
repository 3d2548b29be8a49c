/*
 * Renders a list of CodePaySelectEntity rows, each with a name, icon and money tip, and highlights
 * one row as selected. The selected index starts at 0, so the first row is highlighted before any
 * call. setSelect moves the highlight and rebinds the whole list, so the old row turns white again
 * and the new one gets the success background.
 */
package com.elsavia.module.view.activity.card;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.CodePaySelectEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScanCardFragmentAdapter3 extends BaseQuickAdapter<CodePaySelectEntity, BaseViewHolder> {

    /**
     * Adapter position of the highlighted row; a value outside the list highlights nothing.
     */
    private int select = 0;

    public ScanCardFragmentAdapter3(int layoutResId, @Nullable List<CodePaySelectEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CodePaySelectEntity item, int position) {

        // Row clicks come back through the adapter's item child click callback, keyed by
        // R.id.root.
        helper.addOnClickListener(R.id.root);

        helper.setText(R.id.tv_name, item.getName());

        helper.addOnClickListener(R.id.root);

        final ImageView iv_icon = helper.getView(R.id.iv_icon);
        iv_icon.setImageResource(item.getIcon());

        helper.setText(R.id.tv_tip, item.getMoney());

        ((TextView)helper.getView(R.id.tv_name)).setTextColor(iv_icon.getResources().getColor(R
                .color.text_color_mid_black));

        // Both branches set the background, because rows are recycled and a reused view would
        // otherwise keep an old highlight.
        if (select == position) {
            helper.getView(R.id.root).setBackgroundColor(iv_icon.getResources().getColor(R
                    .color.success_bg_color));
        } else {
            helper.getView(R.id.root).setBackgroundColor(iv_icon.getResources().getColor(R.color
                    .white));
        }
    }

    public void setSelect(int position) {
        select = position;
        // Re-setting the same list rebinds every row, so both the old and the new selection
        // repaint.
        setNewData(mData);
    }
}
