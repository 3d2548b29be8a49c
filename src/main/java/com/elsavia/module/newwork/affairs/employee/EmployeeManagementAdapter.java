/*
 * Binds each employee row. It loads the clerk icon, fills in name, phone, department and duty, and
 * registers taps on the row and its call button so the activity's child-click listener receives
 * them. The call button's label depends on the add flag given at construction.
 */
package com.elsavia.module.newwork.affairs.employee;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.AddGrovedEntity;
import com.elsavia.shared.util.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EmployeeManagementAdapter extends BaseQuickAdapter<AddGrovedEntity.DataBean, BaseViewHolder> {

    /**
     * Defaults to false, so the two-argument constructor always shows the dial label.
     */
    private boolean mIsAddEmployee;

    public EmployeeManagementAdapter(int layoutResId, @Nullable List<AddGrovedEntity.DataBean> data) {
        super(layoutResId, data);
    }

    public EmployeeManagementAdapter(int layoutResId, @Nullable List<AddGrovedEntity.DataBean> data, boolean isAddEmployee) {
        super(layoutResId, data);
        mIsAddEmployee = isAddEmployee;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddGrovedEntity.DataBean item, final int position) {
        ImageView person_head = helper.getView(R.id.iv_img);
        // Loads the clerk icon into the row's head image through GlideUtil, passing the default
        // head drawable as well.
        GlideUtil.loadImageViewLodingCropNoCache(mContext, item.getClerkIcon(), person_head, R.drawable.personal_head_male, R.drawable.personal_head_male);

        // Without these registrations, taps on root and tv_call would not reach the activity's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.root)
                .addOnClickListener(R.id.tv_call);

        helper.setText(R.id.tv_name, item.getClerkName())
                .setText(R.id.tv_tel, item.getClerkPhone())
                .setText(R.id.tv_department, item.getClerkDept())
                .setText(R.id.tv_position, item.getGroveDuty());

        // Labels the button "tap to add" in add mode and "tap to dial" otherwise, matching the two
        // paths the activity takes for tv_call.
        if (mIsAddEmployee) {
            ((TextView) helper.getView(R.id.tv_call)).setText("点击添加");
        } else {
            ((TextView) helper.getView(R.id.tv_call)).setText("点击拨号");
        }
    }
}
