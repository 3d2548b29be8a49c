/*
 * Builds a full-width bottom dialog with two wheels, listing hours 00 to 23 and minutes 00 to 59.
 * It reports the chosen pair through OnSelectTimesListener when the confirm view is tapped. The
 * constructor first creates the dialog and sets its content, then looks up views in that content,
 * then attaches listeners, and only then fills the wheels; views cannot be found before the
 * content is set. mHour and mMinute change only through the wheel callbacks and the two public
 * setters.
 */
package com.elsavia.shared.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elsavia.R;

import java.util.ArrayList;

/**
 * 自定义时间选择器(时分)
 */
public class CustomSelectHourAndMinute {

    /**
     * One wheel entry per hour, so the hour values run from 0 to 23.
     */
    private static final int HOUR_SIZE = 24;
    /**
     * One wheel entry per minute, so the minute values run from 0 to 59.
     */
    private static final int MINUTE_SIZE = 60;

    private Dialog datePickerDialog;
    private Context mContext;

    private DatePickerView hour_pv;
    private DatePickerView minute_pv;


    private TextView hour_text;
    private TextView minute_text;


    private TextView tv_cancle;
    private TextView tv_select;


    /**
     * Last value reported by each wheel or passed to setSelectHour or setSelectMinute. This pair
     * is what confirm sends.
     */
    private String mHour, mMinute;

    private ArrayList<String> hoursData = new ArrayList<>();
    private ArrayList<String> minuteData = new ArrayList<>();
    private OnSelectTimesListener mOnSelectTimesListener;

    public CustomSelectHourAndMinute(Context context) {
        this.mContext = context;
        initDialog();
        initView();
        initListener();
        initData();
    }

    public void setOnSelectTimesListener(OnSelectTimesListener onSelectTimesListener) {
        mOnSelectTimesListener = onSelectTimesListener;
    }

    private void initData() {
        // Every entry is zero-padded to two characters: 7 becomes "07" and 15 becomes "15".
        for (int i = 0; i < HOUR_SIZE; i++) {
            if (i < 10) {
                // Since i grows from 0, inserting at index i is the same as appending.
                hoursData.add(i, "0" + i);
            } else {
                hoursData.add(i, "" + i);
            }

        }

        for (int i = 0; i < MINUTE_SIZE; i++) {
            if (i < 10) {
                minuteData.add(i, "0" + i);
            } else {
                minuteData.add(i, "" + i);
            }

        }


        // The wheels receive the lists only after the selection listeners are attached.
        hour_pv.setData(hoursData);
        minute_pv.setData(minuteData);
    }

    private void initListener() {
        // Cancel closes the dialog without notifying the listener.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog.dismiss();
            }
        });

        // The listener is optional. Confirm sends the stored pair as it stands, then closes the
        // dialog either way.
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSelectTimesListener != null) {
                    mOnSelectTimesListener.selectTimes(mHour, mMinute);
                }
                datePickerDialog.dismiss();
            }
        });

        // Each wheel writes only its own field, so the last-reported hour and minute are combined
        // on confirm.
        hour_pv.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                mHour = text;

            }
        });

        minute_pv.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                mMinute = text;
            }
        });
    }

    private void initView() {
        hour_pv = datePickerDialog.findViewById(R.id.hour_pv);
        minute_pv = datePickerDialog.findViewById(R.id.minute_pv);
        tv_cancle = datePickerDialog.findViewById(R.id.tv_cancle);
        tv_select = datePickerDialog.findViewById(R.id.tv_select);
        hour_text = datePickerDialog.findViewById(R.id.hour_text);
        minute_text = datePickerDialog.findViewById(R.id.minute_text);
    }

    private void initDialog() {
        if (datePickerDialog == null) {
            datePickerDialog = new Dialog(mContext, R.style.time_dialog);
            // The back key and outside touches do not close the dialog, so cancel and confirm are
            // the ways out.
            datePickerDialog.setCancelable(false);
            // 除去系统默认的Title
            datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Set after the no-title request, which Android requires to come before any content is
            // added.
            datePickerDialog.setContentView(R.layout.custom_select_hour_and_minute_picker);
            Window window = datePickerDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);// 显示在底部
            // 获取屏幕尺寸
            WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = window.getAttributes();// 取得属性集

            // Matches the screen width in pixels; a 1080-pixel-wide screen gives a 1080-pixel-wide
            // dialog.
            lp.width = dm.widthPixels;// 宽度





            window.setAttributes(lp);// 设置生效
        }
    }

    /**********************
     * 对外的接口 *
     ************************/

    /**
     * 显示时间选择器
     */
    public void show() {
        datePickerDialog.show();
    }

    /**
     * Moves the wheel and also stores the value, so confirming without scrolling returns it.
     */
    public void setSelectHour(String hour) {
        hour_pv.setSelected(hour);
        mHour = hour;
    }

    /**
     * Moves the minute wheel and stores the value, so confirming without scrolling returns it.
     */
    public void setSelectMinute(String minute) {
        minute_pv.setSelected(minute);
        mMinute = minute;
    }

    /***********************
     * 外部回调时间的监听器 *
     ************************/
    public interface OnSelectTimesListener {
        /**
         * Receives two-character strings from the wheels, or whatever was passed to the setters.
         */
        void selectTimes(String hour, String minute);
    }
}
