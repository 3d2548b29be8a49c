/*
 * Shows a full-width bottom dialog with a title and one wheel of strings, and passes the confirmed
 * string to ResultHandler. Unlike CustomSelectPicker, callers can replace the data, change looping
 * and close the dialog from code after construction. The constructor builds the dialog and wires
 * the views. show(s) attaches the wheel listener, moves the wheel to s with a short animation,
 * seeds selectStr with s and displays the dialog. Whether the wheel can scroll is computed only in
 * setSelectedTime, from the list held at that moment.
 */
package com.elsavia.shared.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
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
import java.util.List;

/**
 * @function 自定义通用选择器
 */
public class CustomSelectPicker2 {
    private Dialog datePickerDialog;
    private Context context;

    private DatePickerView select_pv;

    private TextView tv_cancle;
    private TextView tv_select;


    private String selectStr;
    private ResultHandler handler;
    private TextView tv_title;
    private String title;
    /**
     * Replaced by setData. Its size decides scrolling the next time setSelectedTime runs.
     */
    private List<String> list;

    public CustomSelectPicker2(Context context, ResultHandler handler, String title, List<String> list) {
        this.context = context;
        this.list = list;
        this.title = title;
        this.handler = handler;
        initDialog();
        initView();
    }

    private void initDialog() {
        if (datePickerDialog == null) {
            datePickerDialog = new Dialog(context, R.style.time_dialog);
            datePickerDialog.setCancelable(false);
            // 除去系统默认的Title
            datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            datePickerDialog.setContentView(R.layout.custom_select_picker);
            Window window = datePickerDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);// 显示在底部
            // 获取屏幕尺寸
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = window.getAttributes();// 取得属性集

            lp.width = dm.widthPixels;// 宽度

            window.setAttributes(lp);// 设置生效
        }
    }

    private void initView() {
        select_pv = datePickerDialog.findViewById(R.id.select_pv);
        tv_title = datePickerDialog.findViewById(R.id.tv_title);
        tv_cancle = datePickerDialog.findViewById(R.id.tv_cancle);
        tv_select = datePickerDialog.findViewById(R.id.tv_select);

        select_pv.setData(list);
        tv_title.setText(title);


        // Cancel closes the dialog without calling the handler.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog.dismiss();
            }
        });

        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectStr is the value passed to show until the listener attached in show
                // reports another.
                handler.handle(selectStr);
                datePickerDialog.dismiss();
            }
        });

        // This default can be changed later through setCanLoop.
        select_pv.setIsLoop(true);
    }


    /**
     * 选择器滑动停止监听
     */
    private void addListener() {
        // Attached from show rather than in the constructor, so each show call sets it again.
        select_pv.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                selectStr = text;
            }
        });
    }

    /**
     * 执行放大动画
     */
    private void monthChange() {
        executeAnimator(select_pv);
    }

    /**
     * The fade and growth peak together at 100 ms, where the view is fully transparent and 30%
     * larger, before both return to normal at 200 ms.
     */
    private void executeAnimator(View view) {
        //透明效果隐藏，放大效果恢复(alpha:100 scaleX/scaleY:1.3)
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("alpha", 1f, 0f, 1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f, 1f);
        PropertyValuesHolder pvhZ = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f, 1f);
        ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY, pvhZ)
                .setDuration(200)
                .start();
    }

    /**********************
     * 对外的接口 *
     ************************/

    /**
     * 显示选择器
     */
    public void show(String s) {
        // selectStr is assigned after setSelectedTime, so s overrides anything the listener
        // reported during the move. Confirming without scrolling returns s.
        addListener();
        setSelectedTime(s);
        selectStr = s;
        datePickerDialog.show();
    }

    /**
     * Does nothing when the dialog is not showing, so callers need not check its state first.
     */
    public void dismiss() {
        if (datePickerDialog != null) {
            if (datePickerDialog.isShowing()) {
                datePickerDialog.dismiss();
            }
        }
    }


    /**
     * 滑动到指定项
     */
    public void setSelectedTime(String init) {
        select_pv.setSelected(init);

        //执行动画
        executeAnimator(select_pv);

        //是否可以滚动
        executeScroll();
    }

    /**
     * 判断是否可以滚动
     */
    private void executeScroll() {
        // A list with zero or one entry disables scrolling; two or more enable it.
        select_pv.setCanScroll(list.size() > 1);
    }

    /**
     * Scrolling is not re-evaluated here. Call show or setSelectedTime after changing the data so
     * the scroll flag follows the new size.
     */
    public void setData(ArrayList<String> list) {
        this.list=list;
        select_pv.setData(list);
    }

    /**
     * Overrides the looping that initView turns on.
     */
    public void setCanLoop(boolean isCanLoop) {
        select_pv.setIsLoop(isCanLoop);
    }

    /**
     * 选择器选中后返回结果的回调
     */
    public interface ResultHandler {
        /**
         * Called once per confirm with the current selection.
         */
        void handle(String s);
    }
}
