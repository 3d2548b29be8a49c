/*
 * Shows a confirmation screen after a scan, in one of two modes chosen by the int "type" extra.
 * Card mode reads a ShareCardEntity from the "item" extra, relabels the first three rows and
 * reveals a fourth row. Every other type reads a BingInstrumentEntity.DataBean from the same extra
 * and keeps the layout's own row labels. The time shown is the device clock when the screen opens,
 * not a time from the data.
 */
package com.elsavia.module.instrument;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.ShareCardEntity;
import com.elsavia.module.bean.responsebean.BingInstrumentEntity;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.elsavia.shared.util.TimeUtils;

public class InstrumentSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_1_1)
    TextView tv_1_1;
    @BindView(R.id.tv_2_1)
    TextView tv_2_1;
    @BindView(R.id.tv_3_1)
    TextView tv_3_1;
    @BindView(R.id.ll_4)
    LinearLayout ll_4;
    @BindView(R.id.tv_time)
    TextView tv_time;
    private int type;
    /**
     * Values of the "type" extra; only TYPE_CARD is compared, and every other value takes the
     * device branch.
     */
    public static final int TYPE_CARD = 1;
    public static final int TYPE_INSTRUMENT = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instrument_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("扫码成功");
        tv_time.setText(TimeUtils.millis2String(System.currentTimeMillis()));
        // A missing extra defaults to TYPE_INSTRUMENT, so the device branch is used.
        type = getIntent().getIntExtra("type", TYPE_INSTRUMENT);
        if (type == TYPE_CARD) {
            // In this branch the serialized "item" must be a ShareCardEntity; any other class
            // throws ClassCastException here.
            ShareCardEntity item = (ShareCardEntity) getIntent().getSerializableExtra("item");
            tv_state.setText("卡项接收成功");
            tv_1_1.setText("卡项名称");
            tv_2_1.setText("卡项次数");
            tv_3_1.setText("发起人");
            tv_1.setText(item.getProjectName());
            // An order number of 3 is shown as "3次".
            tv_2.setText(item.getOrderNumber() + "次");
            tv_3.setText(item.getReceptionName());
            tv_4.setText(item.getSponsorPhone());
            // Only card mode makes the fourth row visible; device mode leaves it as the layout
            // defines it.
            ll_4.setVisibility(View.VISIBLE);
        } else {
            tv_state.setText("仪器绑定成功");
            BingInstrumentEntity.DataBean dataBean = (BingInstrumentEntity.DataBean) getIntent().getSerializableExtra("item");
            tv_1.setText(dataBean.getDeviceName());
            tv_2.setText(dataBean.getDeviceCode());
            tv_3.setText(dataBean.getCompanyName());
        }
    }

    public void back(View view) {
        finish();
    }


}
