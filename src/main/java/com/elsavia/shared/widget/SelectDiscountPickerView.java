/*
 * Wraps a bottom dialog whose three wheels each pick one digit from 0 to 9. The constructor builds
 * the dialog and wires its buttons. show fills the wheels, preselects and stores the given digits,
 * attaches the wheel listeners and displays the dialog. Select hands the three current digits to
 * the ResultHandler and dismisses; cancel dismisses without calling it.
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

public class SelectDiscountPickerView {
    private ArrayList<String> wheel1Items = new ArrayList<>();
    private ArrayList<String> wheel2Items = new ArrayList<>();
    private ArrayList<String> wheel3Items = new ArrayList<>();
    private Context context;
    /**
     * Created once in initDialog; the null check there keeps a repeated call from building a
     * second dialog.
     */
    private Dialog dialog;
    private DatePickerView pv_1;
    private DatePickerView pv_2;
    private DatePickerView pv_3;
    private TextView tv_cancle;
    private TextView tv_select;
    /**
     * These fields are set to the v1..v3 passed to show and then change in the onSelect listeners.
     */
    private String digit1="0";
    private String digit2="0";
    private String digit3="0";
    private ResultHandler handler;


    public SelectDiscountPickerView(Context context,ResultHandler resultHandler) {
        this.context = context;
        this.handler=resultHandler;
        initDialog();
        initView();
    }
    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.time_dialog);
            // Not cancelable, so the back key does not close it; only the two buttons dismiss it.
            dialog.setCancelable(false);
            //去掉安卓系统自带的标题样式
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.discount_picker);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE); // 获取屏幕宽、高用
            DisplayMetrics dm = new DisplayMetrics();
            m.getDefaultDisplay().getMetrics(dm); //get metrics of screen
            // Widens the dialog window to the full screen width in pixels; the height is left as
            // the theme gives it.
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = dm.widthPixels;
            window.setAttributes(p);
        }
    }
    private void initView() {
         pv_1=dialog.findViewById(R.id.pv_1);
         pv_2=dialog.findViewById(R.id.pv_2);
         pv_3=dialog.findViewById(R.id.pv_3);
         tv_cancle=dialog.findViewById(R.id.tv_cancle);
         tv_select=dialog.findViewById(R.id.tv_select);
         tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the digits as last picked on the wheels or as set by show.
                handler.handle(digit1,digit2,digit3);
                dialog.dismiss();
            }
        });
    }
    /**
     * Each wheel's selection overwrites only its own digit field, which the select button then
     * reads.
     */
    private void addListener() {
        pv_1.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                digit1=text;
            }
        });
        pv_2.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                digit2=text;
            }
        });
        pv_3.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                digit3=text;
            }
        });

    }

    /**
     * Resetting the digits here discards a pick left over from an earlier showing that was
     * cancelled.
     */
    public void show(String v1 ,String v2,String v3) {
        initTimer(v1,v2,v3);
        digit1=v1;
        digit2=v2;
        digit3=v3;
        addListener();
        dialog.show();
    }

    private void initTimer(String v1 ,String v2,String v3) {
        // Clearing first keeps repeated show calls from appending a second set of ten digits to
        // each wheel.
        wheel1Items.clear();
        wheel2Items.clear();
        wheel3Items.clear();
        for (int i = 0; i < 10; i++) {
            wheel1Items.add(i + "");
        }
        pv_1.setData(wheel1Items);
        pv_1.setSelected(v1);
        for (int i = 0; i < 10; i++) {
            wheel2Items.add(i + "");
        }
        pv_2.setData(wheel2Items);
        pv_2.setSelected(v2);

        for (int i = 0; i < 10; i++) {
            wheel3Items.add(i + "");
        }
        pv_3.setData(wheel3Items);
        pv_3.setSelected(v3);
        // Each wheel holds ten items, so all three can scroll; the check would only disable a
        // wheel left with one item or none.
        pv_1.setCanScroll(wheel1Items.size() > 1);
        pv_2.setCanScroll(wheel2Items.size() > 1);
        pv_3.setCanScroll(wheel3Items.size() > 1);
    }

    public interface ResultHandler {
        void handle(String digit1, String digit2, String digit3);
    }
}
