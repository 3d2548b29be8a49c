/*
 * Binds each price option as a grid cell showing price, visit count and description, and marks the
 * selected cell with a red box and a check icon. The activity calls setSelect with the tapped
 * position, and clicks on each cell's root view reach it as item child clicks.
 */
package com.elsavia.module.oncecard.type;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CrdeProjectEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OnceCardTypeAdapter extends BaseQuickAdapter<CrdeProjectEntity.DataBean, BaseViewHolder> {

    /**
     * Index of the highlighted row; it starts at 0 so the first option is selected, matching the
     * activity's initial summary.
     */
    private int select = 0;

    public OnceCardTypeAdapter(int layoutResId, @Nullable List<CrdeProjectEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CrdeProjectEntity.DataBean item, int position) {

        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_price, item.getProjectMoney()+"元")
                .setText(R.id.tv_times, item.getIncludeCnt()+"次");

        helper.setText(R.id.tv_desrc, item.getOtherDesc());

        ImageView iv_select = helper.getView(R.id.iv_select);
        // Each row is redrawn in both states, so recycled views never keep an old highlight.
        if (position == select) {
            iv_select.setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_content).setBackgroundResource(R.drawable.shap_red_box);
        } else {
            iv_select.setVisibility(View.GONE);
            helper.getView(R.id.rl_content).setBackgroundResource(R.drawable.shap_black_box);
        }
    }

    public void setSelect(int pos) {
        this.select = pos;
        // Rebinds every row with the same data so the previously selected cell loses its
        // highlight.
        setNewData(mData);
    }
}
