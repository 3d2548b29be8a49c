/*
 * Shows a new appointment for review before it is submitted. start passes an
 * InsertAppointmentEntity as an extra and opens the screen for a result with request code 101.
 * initView reads the entity back and fills the views from it, from the global commname and from a
 * pay type table. Tapping the confirm view sends the same entity to the presenter's insertmake.
 * Any reply that reaches loadData toasts its text, sets result -1 (Activity.RESULT_OK) and closes,
 * so the caller sees request 101 with an OK result.
 */
package com.elsavia.module.view.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.module.bean.InsertAppointmentEntity;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.module.view.adapter.AppointmentFragmentAdapter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.util.ToastUtil;
import com.google.gson.Gson;

public class AppointmentSureActivity extends BaseOptimizeFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View {
    private InsertAppointmentEntity entity;

    public static void start(Activity activity, String state, InsertAppointmentEntity entity) {
        Intent intent = new Intent(activity, AppointmentSureActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("entity", entity);
        activity.startActivityForResult(intent, 101);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appointment_sure_activity_layout);
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_service_type)
    TextView tv_service_type;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_comm_name)
    TextView tv_comm_name;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_order_addr)
    TextView tv_order_addr;
    @BindView(R.id.tv_order_phone)
    TextView tv_order_phone;
    @BindView(R.id.tv_beautician)
    TextView tv_beautician;
    @BindView(R.id.tv_room)
    TextView tv_room;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;
    @BindView(R.id.ll_addr)
    LinearLayout ll_addr;

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("确认订单");
        // The entity extra must be present, since every following line dereferences it. Make type
        // "1001" hides the address row; other values, including null, leave the row as laid out.
        entity = (InsertAppointmentEntity) getIntent().getSerializableExtra("entity");
        tv_service_type.setText("1001".equals(entity.getMakeType()) ? "到店服务" : "上门服务");
        if ("1001".equals(entity.getMakeType())) {
            ll_addr.setVisibility(View.GONE);
        }
        // Both ends use the one-argument millis2String and so share one format, unlike the state
        // screen's date-plus-hour-minute range.
        tv_order_time.setText(TimeUtils.millis2String(entity.getMakestateDate()) + "-" + TimeUtils.millis2String(entity.getMakestopDate()));
        tv_order_name.setText(CommonUtils.setEmptyStr(entity.getClientName()));
        tv_order_addr.setText(CommonUtils.setEmptyStr(entity.getClientAdd()));
        tv_order_phone.setText(CommonUtils.setEmptyStr(entity.getClientPhone()));
        Gson gson = new Gson();
        String proJectName = AppointmentFragmentAdapter.getProjectName(gson, entity.getMarkProject());
        tv_project_name.setText(proJectName);
        // The community name comes from the global MyApplication.commname, not from the entity.
        tv_comm_name.setText(CommonUtils.setEmptyStr(MyApplication.commname));
        tv_beautician.setText(CommonUtils.setEmptyStr(entity.getMakeTeachername()));
        tv_room.setText(CommonUtils.setEmptyStr(entity.getRoomNumber()));
        // The amount is shown as given, without the currency sign the state screen adds.
        tv_order_money.setText(CommonUtils.setEmptyStr(entity.getDealMoney()));
        tv_order_type.setText(setPayType(entity.getPayType()));
    }

    public void back(View view) {
        finish();
    }

    /**
     * Any reply counts as success; neither the object's type nor the flag is checked.
     */
    @Override
    public void loadData(Object object, int flag) {
        ToastUtil.success(object.toString());
        setResult(-1);
        finish();
    }

    @Override
    public void loadNoData() {

    }

    /**
     * Submits the entity exactly as read from the intent; this screen never edits it.
     */
    @OnClick({R.id.tv_sure,})
    public void isClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            mPresenter.insertmake(entity);
        }
    }

    /**
     * Same table as AppointmentStateActivity.setPayType: 1001 to 1006 map to labels, and anything
     * else, including null, maps to an empty string.
     */
    private String setPayType(String payType) {
        String payTypeStr = "";
        if ("1001".equals(payType)) {
            payTypeStr = "余额支付";
        } else if ("1002".equals(payType)) {
            payTypeStr = "微信支付";
        } else if ("1003".equals(payType)) {
            payTypeStr = "支付宝支付";
        } else if ("1004".equals(payType)) {
            payTypeStr = "现金支付";
        } else if ("1005".equals(payType)) {
            payTypeStr = "会员卡支付";
        } else if ("1006".equals(payType)) {
            payTypeStr = "疗程卡支付";
        }
        return payTypeStr;
    }

}
