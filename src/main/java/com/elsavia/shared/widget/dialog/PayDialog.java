/*
 * Bottom-anchored dialog for picking one of six payment options. The constructor stores the
 * starting choice and a callback. onCreate inflates the layout, binds the six RadioButtons into
 * imageViews and checks the one at selectPosition. Tapping a button or its row reports a
 * zero-based index through ClickPosition and then closes the dialog.
 */
package com.elsavia.shared.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.shared.util.CommonUtils;

/**
 * Description:选择支付方式
 */

public class PayDialog extends Dialog {

    private Context mContext;

    /**
     * Array order follows this id list, so index i holds iv_s(i+1); initViews and isClick both
     * depend on that mapping.
     */
    @BindViews({R.id.iv_s1, R.id.iv_s2, R.id.iv_s3, R.id.iv_s4, R.id.iv_s5, R.id.iv_s6})
    RadioButton[] imageViews;
    private CommonDropDialog.ClickPosition clickPosition;
    private double money;

    private String title = "";
    private int selectPosition;

    /**
     * money is a Double unboxed into a primitive field, so passing null throws
     * NullPointerException here.
     */
    public PayDialog(@NonNull Context context, int selectPosition, Double money, CommonDropDialog.ClickPosition clickPosition) {
        super(context, R.style.Theme_Light_Dialog);
        this.mContext = context;
        this.clickPosition = clickPosition;
        this.selectPosition = selectPosition;
        this.money = money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_dialog_dialog_layout);
        // Binding must come before initViews, because imageViews is null until ButterKnife fills
        // it.
        ButterKnife.bind(this);
        CommonUtils.initDialogWindow(getWindow(), Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        initViews();
    }


    private void initViews() {
        // Checks only the button whose index equals selectPosition and unchecks the rest: with
        // selectPosition 2 only iv_s3 is checked, and a value outside 0..5 leaves all six
        // unchecked.
        for (int i = 0; i < imageViews.length; i++) {
            imageViews[i].setChecked(i == selectPosition);
        }
    }

    @OnClick({R.id.iv_s1, R.id.iv_s2, R.id.iv_s3, R.id.iv_s4, R.id.iv_s5, R.id.iv_s6, R.id.cl_1, R.id.cl_2, R.id.cl_3, R.id.cl_4, R.id.cl_5, R.id.cl_6})
    public void isClick(View v) {
        int cliId = v.getId();
        // A radio button and its row report the same index, so tapping either iv_s4 or cl_4 calls
        // position(3). Each handled id then dismisses, so the callback runs while the dialog is
        // still showing.
        switch (cliId) {
            case R.id.iv_s1:
                clickPosition.position(0);
                dismiss();
                break;
            case R.id.cl_1:
                clickPosition.position(0);
                dismiss();
                break;
            case R.id.iv_s2:
                clickPosition.position(1);
                dismiss();
                break;
            case R.id.cl_2:
                clickPosition.position(1);
                dismiss();
                break;
            case R.id.iv_s3:
                clickPosition.position(2);
                dismiss();
                break;
            case R.id.cl_3:
                clickPosition.position(2);
                dismiss();
                break;
            case R.id.iv_s4:
                clickPosition.position(3);
                dismiss();
                break;
            case R.id.cl_4:
                clickPosition.position(3);
                dismiss();
                break;

            case R.id.iv_s5:
                clickPosition.position(4);
                dismiss();
                break;
            case R.id.cl_5:
                clickPosition.position(4);
                dismiss();
                break;

            case R.id.iv_s6:
                clickPosition.position(5);
                dismiss();
                break;
            case R.id.cl_6:
                clickPosition.position(5);
                dismiss();
                break;
        }
    }
}
