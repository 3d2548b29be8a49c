/*
 * Bottom dialog for picking a card type and a bank from two radio groups. Each group's change
 * listener copies the checked button's label into mType or mName. The confirm button passes both
 * values to the callback and then dismisses, while cancel only dismisses.
 */
package com.elsavia.shared.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.shared.util.CommonUtils;

//银行卡类型选择
public class SelectCarDialog extends Dialog implements View.OnClickListener {
    private RadioGroup rg_1;
    private RadioGroup rg_2;
    private TextView tv_cancle;
    private TextView tv_sure;
    /**
     * Values the callback receives if the user confirms without touching a group.
     */
    private String mType = "储蓄卡";
    private String mName = "中国银行";
    private Context context;
    private RadioButton rb_1_1;
    private RadioButton rb_2_1;

    public SelectCarDialog(Context context) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bankcar_selector);
        CommonUtils.initDialogWindow(getWindow(), Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        initViews();
    }


    private void initViews() {

        // These default checks run before initListener attaches the change listeners, so they do
        // not overwrite mType and mName.
        rb_1_1= (RadioButton) findViewById(R.id.rb_1_1);
        rb_1_1.setChecked(true);
        rb_2_1= (RadioButton) findViewById(R.id.rb_2_1);
        rb_2_1.setChecked(true);
        rg_1 = (RadioGroup) findViewById(R.id.rg_1);
        rg_2 = (RadioGroup) findViewById(R.id.rg_2);
        initListener();
        tv_cancle = (TextView) findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(this);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
    }

    private void initListener() {
        // rg_1's checked label becomes mType and rg_2's becomes mName; the label text itself is
        // what the callback receives.
        rg_1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //获取到当前选中的RadioButton的对象
                RadioButton rb = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                //更新文本内容，以符合选中项
                 mType=rb.getText().toString();
            }
        });
        rg_2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //获取到当前选中的RadioButton的对象
                RadioButton rb = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                //更新文本内容，以符合选中项
                 mName=rb.getText().toString();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_sure:
                // The callback must be set before confirm is pressed. The arguments go in
                // bank-name, card-type order.
                callBack.cardName(mName,mType);
                dismiss();
                break;
        }
    }

    public void setCallBack(CallBack callBack){
        this.callBack=callBack;
    }
    public CallBack callBack;
    public interface  CallBack{
        void cardName(String mName,String mType);
    }
}
