/*
 * Binds each ClassBean's start and end times into two text views and passes a tap on either, with
 * the row position, to a listener that the owner sets.
 */
package com.elsavia.module.newwork.comm;

import android.support.annotation.Nullable;
import android.view.View;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.ClassBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassAdapter extends BaseQuickAdapter<ClassBean, BaseViewHolder> {
    /**
     * Both listeners must be set before any row is tapped, because the click handlers call them
     * without a null check.
     */
    private OnClickStartWorklistener mOnClickStartWorkListener;
    private OnClickEndWorkListener mOnClickEndWorkListener;

    public ClassAdapter(int layoutResId, @Nullable List<ClassBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBean item, int position) {
        // The listeners receive the position captured when the row was bound, so it reflects the
        // row as it was last bound.
        helper.setText(R.id.tv_start_work_time, item.getUp())
                .setText(R.id.tv_endwork_time, item.getOver());
        //上班打卡时间
        helper.getView(R.id.tv_start_work_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickStartWorkListener.selectedStartWork(position);
            }
        });
        helper.getView(R.id.tv_endwork_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickEndWorkListener.selectedEndWork(position);
            }
        });
    }

    public void setOnClickStartWorkListener(OnClickStartWorklistener onClickStartWorkListener) {
        mOnClickStartWorkListener = onClickStartWorkListener;
    }

    public void setOnClickEndWorkListener(OnClickEndWorkListener onClickEndWorkListener) {
        mOnClickEndWorkListener = onClickEndWorkListener;
    }

    /**
     * Package-private, so only code in this package can implement these callbacks.
     */
    interface OnClickStartWorklistener {
        void selectedStartWork(int position);
    }

    interface OnClickEndWorkListener {
        void selectedEndWork(int position);
    }
}
