/*
 * Shows a bottom-anchored dialog with two payment options and reports the chosen one (1 or 2) to a
 * CommonDropDialog.ClickPosition callback when the pay view is tapped. getInstance keeps one
 * shared dialog per context. onCreate inflates the layout, binds views through ButterKnife and
 * preselects the first option. show refreshes the balance label each time. isClick keeps the two
 * radio buttons exclusive and records the choice in cliP.
 */
package com.elsavia.shared.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.PublicData;

/**
 * 功能描述:订单支付对话框
 */

public class OrderPayDialog extends Dialog {

    /**
     * Shared instance. Later getInstance calls with the same context return it with the callback
     * passed in last; a different context gets a new dialog.
     */
    public static OrderPayDialog orderPayDialog = null;
    private CommonDropDialog.ClickPosition clickPosition;
    @BindView(R.id.tv_supMoney)
    TextView tv_supMoney;
    @BindViews({R.id.iv_s1, R.id.iv_s2})
    RadioButton[] imageViews;
    private Context context;
    /**
     * Selected option, 1 or 2; starts at 1 to match the button checked in onCreate, and is never
     * reset, so a reused instance keeps the last choice.
     */
    private int cliP = 1;

    public OrderPayDialog(@NonNull Context context, CommonDropDialog.ClickPosition clickPosition) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
        this.clickPosition = clickPosition;
    }

    public static OrderPayDialog getInstance(Context context, CommonDropDialog.ClickPosition clickPosition) {

        // Contexts are compared by reference, so any other context replaces the shared dialog. The
        // check is repeated inside the lock so two threads cannot both create one.
        if (orderPayDialog == null || orderPayDialog.context != context) {
            synchronized (OrderPayDialog.class) {
                if (orderPayDialog == null || orderPayDialog.context != context) {
                    orderPayDialog = new OrderPayDialog(context, clickPosition);
                }
            }
        }
        // The callback is replaced even on reuse, so the pay result goes to the latest caller.
        orderPayDialog.clickPosition = clickPosition;
        return orderPayDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_pay_dialog_layout);
        ButterKnife.bind(this);
        CommonUtils.initDialogWindow(getWindow(), Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        imageViews[0].setChecked(true);
    }

    @Override
    public void show() {
        super.show();
        // This is set after super.show() because the first show runs onCreate, which binds
        // tv_supMoney. Setting it on every show also picks up a changed amount.
        tv_supMoney.setText("余额支付(" + PublicData.getSuplusMoney() + ")");
    }

    @OnClick({R.id.cl_1, R.id.cl_2, R.id.iv_s1, R.id.iv_s2, R.id.tv_pay})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.cl_1:
                imageViews[0].setChecked(true);
                imageViews[1].setChecked(false);
                cliP = 1;
                break;
            case R.id.cl_2:
                imageViews[0].setChecked(false);
                imageViews[1].setChecked(true);
                cliP = 2;
                break;
            // Tapping a RadioButton already checks it, so only the other button is cleared here.
            case R.id.iv_s1:
                cliP = 1;
                imageViews[1].setChecked(false);
                break;
            case R.id.iv_s2:
                cliP = 2;
                imageViews[0].setChecked(false);
                break;
            case R.id.tv_pay:
                // This only reports the choice and does not dismiss the dialog.
                clickPosition.position(cliP);
                break;
            default:
                break;
        }
    }
}
