/*
 * Shows card variants as grid cells with price, count and extra notes. The selected cell gets a
 * red background and white text, the others the line color and black text. The activity changes
 * the selection through setSelect.
 */
package com.elsavia.module.view.activity.card;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CrdeProjectEntity;
import com.elsavia.shared.util.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CardTypePayAdapter  extends BaseQuickAdapter<CrdeProjectEntity.DataBean,BaseViewHolder> {
    /**
     * Index of the highlighted cell; 0 matches the first variant that the activity preselects.
     */
    private int select = 0;

    public CardTypePayAdapter(int layoutResId, @Nullable List<CrdeProjectEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CrdeProjectEntity.DataBean item, int position) {
        // Registers the cell root so that taps reach the activity's child click listener.
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_price,item.getProjectMoney() + "元")
                .setText(R.id.tv_times,item.getIncludeCnt()+"次");
        helper.setText(R.id.tv_other_desc,CommonUtils.setEmptyStr(item.getOtherDesc()));
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_times = helper.getView(R.id.tv_times);
        if (position == select){
            helper.getView(R.id.root).setBackgroundResource(R.color.red);
            tv_price.setTextColor(tv_price.getResources().getColor(R.color.white));
            tv_times.setTextColor(tv_times.getResources().getColor(R.color.white));
        }else {
            helper.getView(R.id.root).setBackgroundResource(R.color.line);
            tv_price.setTextColor(tv_price.getResources().getColor(R.color.black));
            tv_times.setTextColor(tv_times.getResources().getColor(R.color.black));
        }
    }

    public void setSelect(int select) {
        this.select = select;
        // Setting the same data list again redraws every cell, so both the old and the new
        // selected cells repaint.
        setNewData(mData);
    }
}
