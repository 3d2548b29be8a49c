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
 * Three 0-9 digit wheels in a full-width bottom dialog; confirming passes the three selected
 * strings to the handler.
 */
public class SelectDiscountPickerView {
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<String> list1 = new ArrayList<>();
    private ArrayList<String> list2 = new ArrayList<>();
    private Context context;
    private Dialog dialog;
    private DatePickerView pv_1;
    private DatePickerView pv_2;
    private DatePickerView pv_3;
    private TextView tv_cancle;
    private TextView tv_select;
    /**
     * These fields are set to the v1..v3 passed to show and then change in the onSelect listeners.
     */
    private String tv_1="0";
    private String tv_2="0";
    private String tv_3="0";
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
            // Not cancelable, so back and outside touches do nothing; only the two buttons close
            // the dialog.
            dialog.setCancelable(false);
            //去掉安卓系统自带的标题样式
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.discount_picker);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE); // 获取屏幕宽、高用
            DisplayMetrics dm = new DisplayMetrics();
            m.getDefaultDisplay().getMetrics(dm); //get metrics of screen
            WindowManager.LayoutParams p = window.getAttributes();
            // The window width is set to the full screen width in pixels.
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
                handler.handle(tv_1,tv_2,tv_3);
                dialog.dismiss();
            }
        });
    }
    private void addListener() {
        pv_1.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                tv_1=text;
            }
        });
        pv_2.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                tv_2=text;
            }
        });
        pv_3.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                tv_3=text;
            }
        });

    }

    public void show(String v1 ,String v2,String v3) {
        // The wheel data is rebuilt on every show, and the listeners are added only afterwards, so
        // on the first show the setSelected calls happen before any listener exists.
        initTimer(v1,v2,v3);
        tv_1=v1;
        tv_2=v2;
        tv_3=v3;
        addListener();
        dialog.show();
    }

    private void initTimer(String v1 ,String v2,String v3) {
        list.clear();
        list1.clear();
        list2.clear();
        // Each wheel holds the strings "0" to "9".
        for (int i = 0; i < 10; i++) {
            list.add(i + "");
        }
        pv_1.setData(list);
        pv_1.setSelected(v1);
        for (int i = 0; i < 10; i++) {
            list1.add(i + "");
        }
        pv_2.setData(list1);
        pv_2.setSelected(v2);

        for (int i = 0; i < 10; i++) {
            list2.add(i + "");
        }
        pv_3.setData(list2);
        pv_3.setSelected(v3);
        // Scrolling is enabled only when a wheel has more than one item; with 10 items it is
        // always enabled.
        pv_1.setCanScroll(list.size() > 1);
        pv_2.setCanScroll(list1.size() > 1);
        pv_3.setCanScroll(list2.size() > 1);
    }

    public interface ResultHandler {
        void handle(String tv_1, String tv_2, String tv_3);
    }
}
