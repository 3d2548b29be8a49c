/*
 * Binds course catalogue entries to rows that show the number and title: darker text when isWrite
 * is "0", gray otherwise. Tapping an entry whose isWrite is "0" asks the host
 * KonwledgeOtherDetailActivity to play it through setVidio and makes it the selected row. The
 * selected row is the only one whose iv_right indicator is visible.
 */
package com.elsavia.module.knowledge.home.classup;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.CoursecatalogEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassLogAdapter extends BaseQuickAdapter<CoursecatalogEntity.DataBean, BaseViewHolder> {
    /**
     * Host activity; the click handler casts it to KonwledgeOtherDetailActivity, so it must be
     * that type.
     */
    private FragmentActivity activity;
    /**
     * Position of the selected row. It starts at 0, so the first row shows the indicator before
     * any tap if its isWrite is "0".
     */
    private int clickPosition = 0;

    public ClassLogAdapter(FragmentActivity activity, int layoutResId, @Nullable List<CoursecatalogEntity.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, CoursecatalogEntity.DataBean item, final int position) {
        helper.addOnClickListener(R.id.root);
        helper.setText(R.id.tv_name, item.getCourseTitle()).setText(R.id.tv_index, item.getCourseNumber() + "");

        TextView textView = helper.getView(R.id.tv_name);
        if ("0".equals(item.getIsWrite())) {
            textView.setTextColor(mContext.getResources().getColor(R.color.text_color_mid_black));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));

        }

        helper.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads mData at the position captured at bind time. The full refresh after
                // clickPosition changes redraws every row, which hides the previous indicator.
                if ("0".equals(mData.get(position).getIsWrite())) {
                    ((KonwledgeOtherDetailActivity) activity).setVidio(position);
                    clickPosition = position;
                    notifyDataSetChanged();
                }
            }
        });
        if (clickPosition == position && "0".equals(item.getIsWrite())) {
            helper.getView(R.id.iv_right).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_right).setVisibility(View.INVISIBLE);
        }

    }


}
