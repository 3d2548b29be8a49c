/*
 * Lists the saved attendance class systems, one row each, with the system's name, its span from
 * the first class's start to the last class's end plus its total hours, and a checkbox. Clicks go
 * out through two listener interfaces. A tap on the edit icon reports the row position, and a
 * checkbox change reports the row's bean. Both setters must be called before the user can tap,
 * because the click handlers call the listeners without a null check.
 */
package com.elsavia.module.newwork.comm;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.AttendanceClassSystemSettingBean;
import com.elsavia.module.bean.normalbean.ClassBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AttendanceClassSystemSettingAdapter extends BaseQuickAdapter<AttendanceClassSystemSettingBean, BaseViewHolder> {

    List<AttendanceClassSystemSettingBean> mData;
    private OnEditChangeContentListener mOnEditChangeContentListener;
    private OnCheckedChangeListener mOncheckChangeListener;
    /**
     * Holds only the checkbox of the row bound most recently, so it is reassigned on every bind.
     */
    private CheckBox mCheckBox;

    public AttendanceClassSystemSettingAdapter(int layoutResId, @Nullable List<AttendanceClassSystemSettingBean> data) {
        super(layoutResId, data);
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceClassSystemSettingBean item, int position) {
        // The span runs from the first ClassBean's up time to the last one's over time, so the
        // bean needs at least one class. For example, 09:00 and 18:00 with 9 hours render as
        // "09:00-18:00  9时".
        helper.setText(R.id.tv_class_name, item.getAttendanceClassSystemSettingName())
                .setText(R.id.tv_class_system, item.getClassBeans().get(0).getUp() + "-" + item.getClassBeans().get(item.getClassBeans().size() - 1).getOver() + "  " + item.getHours() + "时");
        mCheckBox = helper.getView(R.id.cb);
        // The listener is removed before setChecked so that restoring a recycled row's state
        // cannot fire the listener attached for a previous item.
        mCheckBox.setOnCheckedChangeListener(null);
        mCheckBox.setChecked(item.isChecked());
        helper.getView(R.id.iv_et_class).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnEditChangeContentListener.editChangeContent(position);
            }
        });
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the bean is passed on; the new checked value is neither stored on it nor
                // forwarded here.
                mOncheckChangeListener.checkedChange(item);
            }
        });
    }

    public void setOnEditChangeContentListener(OnEditChangeContentListener onEditChangeContentListener) {
        mOnEditChangeContentListener = onEditChangeContentListener;
    }

    public void setOnCheckChangeListener(OnCheckedChangeListener onCheckChangeListener) {
        mOncheckChangeListener = onCheckChangeListener;
    }

    interface OnEditChangeContentListener {
        void editChangeContent(int position);
    }

    interface OnCheckedChangeListener {
        void checkedChange(AttendanceClassSystemSettingBean bean);
    }

}
