/*
 * Binds one weekday row per AttendanceDateBean, showing its class-system text with hours, its day
 * label and a checkbox. Ticking writes the new state into the bean and its slot in the shared
 * list, then hands the whole list to the check listener. The edit icon calls a separate listener
 * with no arguments. Both listeners must be set before the first interaction, because they are
 * called without null checks.
 */
package com.elsavia.module.newwork.comm;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.AttendanceDateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AttendanceDateAdapter extends BaseQuickAdapter<AttendanceDateBean, BaseViewHolder> {

    /**
     * The list given at construction, which the hosting activity also holds. Check changes are
     * written here, so the activity sees them without copying.
     */
    List<AttendanceDateBean> mData;
    private OnCheckChangeListener mCheckChangeListener;
    private OnEditChangeContentListener mOnEditChangeContentListener;
    /**
     * Both fields point only at the views of the row bound last.
     */
    private CheckBox mCheckBox;
    private ImageView mIvEdit;

    public AttendanceDateAdapter(int layoutResId, @Nullable List<AttendanceDateBean> data) {
        super(layoutResId, data);
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceDateBean item, int position) {
        helper.setText(R.id.tv_time_content, item.getCalssSystem() + "  " + item.getHours() + "时");
        helper.setText(R.id.tv_date, item.getWeekString());
        mCheckBox = (CheckBox) helper.getView(R.id.cb);
        mIvEdit = (ImageView) helper.getView(R.id.iv_editor);
        // The listener is detached before restoring state so that a recycled checkbox does not
        // report the previous item's change.
        mCheckBox.setOnCheckedChangeListener(null);
        mCheckBox.setChecked(item.isChecked());
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);
                // The position is the one captured when the row was bound, so the write lands in
                // that slot.
                mData.set(position, item);
                // Sends the whole list instead of the changed row, so the receiver always sees
                // every day's current state.
                mCheckChangeListener.checkChange(mData);
            }
        });
        mIvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnEditChangeContentListener.onEditChangeContent();
            }
        });

    }

    public void setOncheckChangeListener(OnCheckChangeListener listener) {
        mCheckChangeListener = listener;
    }

    public interface OnCheckChangeListener {
        void checkChange(List<AttendanceDateBean> data);
    }

    public void setOnEditChangeContentListener(OnEditChangeContentListener onEditChangeContentListener) {
        mOnEditChangeContentListener = onEditChangeContentListener;
    }

    public interface OnEditChangeContentListener {
        void onEditChangeContent();
    }
}
