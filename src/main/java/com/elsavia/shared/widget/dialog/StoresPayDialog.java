/*
 * Centered dialog, ignoring outside touches, that asks the user to pay to see all stores in a
 * city. setData stores a province name and a city entity; show then fills the price and message
 * from them, or blanks both when no entity is set. The pay and close buttons report 1 and 2
 * through ClickPosition without closing the dialog, so the caller decides when to dismiss.
 */
package com.elsavia.shared.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.FindStoreFilterCEntity;
import com.elsavia.shared.util.CommonUtils;

public class StoresPayDialog extends Dialog {

    private Context context;

    private CommonDropDialog.ClickPosition clickPosition;
    /**
     * Codes passed to ClickPosition: 1 for the pay button, 2 for the close button.
     */
    private int cliP = 1;
    private int cliShut = 2;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_text)
    TextView tv_text;
    private String money;
    private String mCount;
    public StoresPayDialog storesPayDialog = null;
    private String provinceName = "";
    private String cityName;
    private FindStoreFilterCEntity.DataBean.CityBean mEntity;
    private String mPrice;

    public StoresPayDialog(@NonNull Context context, String money, String count, CommonDropDialog.ClickPosition clickPosition) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
        this.clickPosition = clickPosition;
        this.money = money;
        this.mCount = count;
    }

    public StoresPayDialog(@NonNull Context context, CommonDropDialog.ClickPosition clickPosition) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
        this.clickPosition = clickPosition;
        this.money = money;
        this.mCount = mCount;
    }

    /**
     * Returns the dialog held in this instance's field, creating it only on the first call. Later
     * calls return that same dialog and ignore their arguments.
     */
    public StoresPayDialog getInstance(Context context, String money, String count, CommonDropDialog.ClickPosition clickPosition) {
        if (storesPayDialog == null) {
            synchronized (StoresPayDialog.class) {
                if (storesPayDialog == null) {
                    storesPayDialog = new StoresPayDialog(context, money, count, clickPosition);
                }
            }
        }
        return storesPayDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stores_pay_dialog_layout);
        ButterKnife.bind(this);
        CommonUtils.initDialogWindow(getWindow(), Gravity.CENTER);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, which binds tv_money and tv_text, so the
        // text can only be set after this call.
        super.show();

        if (mEntity != null) {
            // Formats the price to two decimals, for example 12.5 becomes 12.50, with the decimal
            // separator taken from the default locale.
            String price = String.format("%.2f", Double.valueOf(mEntity.getPrice()));

            tv_money.setText(Html.fromHtml("¥ <big>" + price + "</big>"));
            tv_text.setText(provinceName + mEntity.getCityName() + "有" + mEntity.getCount() + "家，\n 你需要支付查看全部店铺");
        } else {
            tv_money.setText("");
            tv_text.setText("");
        }


    }

    @OnClick({R.id.tv_pay, R.id.stores_shut_down})
    public void isClick(View v) {
        int cliId = v.getId();
        switch (cliId) {
            case R.id.tv_pay:
                clickPosition.position(cliP);
                break;
            case R.id.stores_shut_down:
                clickPosition.position(cliShut);
                break;
        }
    }

    /**
     * Only stores the values. Call it before show, because the views are refreshed only inside
     * show.
     */
    public void setData(String provinceName, FindStoreFilterCEntity.DataBean.CityBean entity) {
        this.mEntity = entity;
        this.provinceName = provinceName;
    }
}
