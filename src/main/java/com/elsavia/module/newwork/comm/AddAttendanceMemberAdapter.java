/*
 * Binds each attendance member to a list row, showing the clerk name and, beside it, the duty
 * value inside full-width parentheses.
 */
package com.elsavia.module.newwork.comm;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.AddAttendanceMemberBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddAttendanceMemberAdapter extends BaseQuickAdapter<AddAttendanceMemberBean,BaseViewHolder> {


    public AddAttendanceMemberAdapter(int layoutResId, @Nullable List<AddAttendanceMemberBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddAttendanceMemberBean item, final int position) {
        TextView tv_clerkName = helper.getView(R.id.tv_member_name);
        TextView tv_groveDuty = helper.getView(R.id.tv_member_ideniter);

        tv_clerkName.setText(item.getClerkName());
        // The duty is joined by string concatenation, so a null value shows as "（null）".
        tv_groveDuty.setText("（" + item.getGloveDuty() + "）");

    }

}
