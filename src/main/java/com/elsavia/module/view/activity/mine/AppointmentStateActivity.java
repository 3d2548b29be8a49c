/*
 * Shows one appointment's details and lets staff move it to its next state. start passes a state
 * label and the appointment bean as extras; initView reads them back, puts the label in the title
 * and calls setData, which fills the bound views and picks the bottom button text from the label.
 * Taps on the commit or cancel button go through isClick to setDialog, which asks for
 * confirmation, or for a consume code when completing, and then hands a ChangeAppointmentEntity to
 * the presenter's affirmmake. A successful reply reaches loadData, which notifies a listener,
 * shows the server message and closes the screen.
 */
package com.elsavia.module.view.activity.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.module.bean.SelectmakeEntity;
import com.elsavia.module.bean.requestbean.ChangeAppointmentEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.module.view.adapter.AppointmentFragmentAdapter;
import com.elsavia.module.view.widget.VerificationCodeInput;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.util.ToastUtil;
import com.google.gson.Gson;

public class AppointmentStateActivity extends BaseOptimizeFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View {
    /**
     * The keys "state" and "entity" must match the ones initView reads; the bean travels as a
     * Serializable extra.
     */
    public static void start(Activity activity, String state, SelectmakeEntity.DataBean dataBean) {
        Intent intent = new Intent(activity, AppointmentStateActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("entity", dataBean);
        activity.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_service_type)
    TextView tv_service_type;
    @BindView(R.id.tv_type_icon)
    TextView tv_type_icon;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_comm_name)
    TextView tv_comm_name;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;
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
    @BindView(R.id.tv_gw)
    TextView tv_gw;
    @BindView(R.id.tv_beautician)
    TextView tv_beautician;
    @BindView(R.id.tv_room)
    TextView tv_room;
    @BindView(R.id.tv_done_time)
    TextView tv_done_time;
    @BindView(R.id.tv_done_person)
    TextView tv_done_person;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.ll_done_time)
    LinearLayout ll_done_time;
    @BindView(R.id.ll_done_person)
    LinearLayout ll_done_person;
    @BindView(R.id.ll_addr)
    LinearLayout ll_addr;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    /**
     * These labels serve both as title text and as the values compared in setCommitText and
     * isClick; any other label gives an empty commit text, so the bottom bar is hidden.
     */
    public static final String APPOINT_WATING_ORDER = "待接单";
    public static final String APPOINT_ORDER = "已接单";
    public static final String APPOINT_DONE = "已完成";

    /**
     * Assigned from the intent in initView; a missing extra makes it null, which every
     * constant-first equals here treats as no match.
     */
    private String state = "";
    private SelectmakeEntity.DataBean dataBean;
    private String mConsumeCode = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appointment_state_activity_layout);
    }

    /**
     * Requires dataBean to be non-null. Make type "1001" selects in-store service and hides the
     * address row; any other value, including null, selects home service and shows the address.
     */
    private void setData() {
        if ("1001".equals(dataBean.getMakeType())) {
            tv_service_type.setText("到店服务");
            ll_addr.setVisibility(View.GONE);
        } else {
            ll_addr.setVisibility(View.VISIBLE);
            tv_service_type.setText("上门服务");
            tv_order_addr.setText(CommonUtils.setEmptyStr(dataBean.getClientAdd()));
        }
        tv_order_code.setText(dataBean.getMakeId());
        // Start shows its full date and time, stop only its hour and minute, so an end on a later
        // day shows no date.
        tv_order_time.setText(TimeUtils.millis2String(dataBean.getMakestateDate(), "yyyy-MM-dd HH:mm") + "-" + TimeUtils.millis2String(dataBean.getMakestopDate(), "HH:mm"));
        Gson gson = new Gson();
        String proJectName = AppointmentFragmentAdapter.getProjectName(gson, dataBean.getMarkProject());
        tv_project_name.setText(proJectName);
        tv_order_money.setText("¥" + dataBean.getDealMoney());
        tv_order_type.setText(setPayType(dataBean.getPayType()));
        tv_order_name.setText(CommonUtils.setEmptyStr(dataBean.getClientName()));
        tv_order_phone.setText(CommonUtils.setEmptyStr(dataBean.getClientPhone()));
        tv_beautician.setText(CommonUtils.setEmptyStr(dataBean.getMakeTeachername()));
        tv_room.setText(CommonUtils.setEmptyStr(dataBean.getRoomNumber()));
        // Only the done label reveals the completion rows; the time shown is the clock reading
        // when setData runs, and the person is the beautician name.
        if (APPOINT_DONE.equals(state)) {
            ll_done_time.setVisibility(View.VISIBLE);
            ll_done_person.setVisibility(View.VISIBLE);
            tv_done_time.setText(TimeUtils.millis2String(System.currentTimeMillis()));
            tv_done_person.setText(CommonUtils.setEmptyStr(dataBean.getMakeTeachername()));
        }
        // setCommitText runs twice here, but its one side effect, showing the cancel button,
        // repeats harmlessly; an empty result hides the whole bottom bar.
        tv_commit.setText(setCommitText());
        if (CommonUtils.isEmpty(setCommitText())) {
            ll_bottom.setVisibility(View.GONE);
            tv_commit.setVisibility(View.GONE);
        }
    }

    /**
     * Codes 1001 to 1006 each map to a label; any other code or null yields an empty string.
     * AppointmentSureActivity keeps a private copy of the same table.
     */
    public static String setPayType(String payType) {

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

    /**
     * For the waiting label this also makes the cancel button visible before returning the accept
     * text; the accepted label returns the finish text, any other an empty string.
     */
    private String setCommitText() {
        if (APPOINT_WATING_ORDER.equals(state)) {
            tv_cancel.setVisibility(View.VISIBLE);
            return "确认接单";
        } else if (APPOINT_ORDER.equals(state)) {
            return "确认完成";
        } else {
            return "";
        }
    }

    @Override
    public void initView() {
        super.initView();
        // setData must run after both fields are assigned, since it reads state and dataBean.
        state = getIntent().getStringExtra("state");
        dataBean = (SelectmakeEntity.DataBean) getIntent().getSerializableExtra("entity");
        tv_title.setText(state);
        setData();
    }

    /**
     * Public with a single View parameter, the signature a layout onClick attribute requires.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Only a BaseSimpleEntity reply counts as success: it posts an empty event under the tag
     * "AppointmentpageFragment" for whatever listens there, toasts the server message and closes.
     * Other types and the flag are ignored.
     */
    @Override
    public void loadData(Object object, int flag) {
        if (object instanceof BaseSimpleEntity) {
            mPresenter.mRxManager.post("AppointmentpageFragment", "");
            ToastUtil.success(((BaseSimpleEntity) object).getMsg());
            finish();
        }
    }

    @Override
    public void loadNoData() {

    }

    /**
     * Waiting sends target state "2" and accepted sends "3"; in any other state the commit tap
     * does nothing. Cancel always sends "6".
     */
    @OnClick({R.id.tv_commit, R.id.tv_cancel})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                if (APPOINT_WATING_ORDER.equals(state)) {
                    setDialog("是否确认接单?", "2", dataBean.getMakeId());
                } else if (APPOINT_ORDER.equals(state)) {
                    setDialog("是否确认完成订单?", "3", dataBean.getMakeId());
                }
                break;
            case R.id.tv_cancel:
                setDialog("是否确认取消订单?", "6", dataBean.getMakeId());
                break;
        }
    }

    /**
     * The state parameter shadows the field and holds a target state code, not a label. "3" opens
     * the consume-code dialog, "2" and "6" a yes/no dialog, and any other code does nothing;
     * dialogTips is used only by the yes/no dialog.
     */
    private void setDialog(String dialogTips, final String state, final String makeId) {
        if ("3".equals(state)) {
            // Completing an order requires entering the customer's consume code
            View inflate = View.inflate(this, R.layout.layout_input_consume_code, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(inflate);
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
            VerificationCodeInput verificationCodeInput = inflate.findViewById(R.id.verificationCodeInput);
            inflate.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            inflate.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getApplicationContext(), "请输入正确的消费码", Toast.LENGTH_SHORT).show();
                }
            });
            // Content of eight or more characters is sent and closes the dialog; shorter or empty
            // content, such as seven characters, only toasts and leaves the dialog open for
            // another try.
            verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
                @Override
                public void onComplete(String content) {
                    ChangeAppointmentEntity entity = new ChangeAppointmentEntity();
                    entity.setMakeId(makeId);
                    entity.setState(state);
                    if (!TextUtils.isEmpty(content) && content.length() >= 8) {
                        entity.setConsumeCode(content);
                        mPresenter.affirmmake(entity);
                        alertDialog.dismiss();
                    } else {
                        Toast.makeText(getApplicationContext(), "请输入正确的消费码", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if ("2".equals(state) || "6".equals(state)) {
            // The positive button sends only makeId and state, with no consume code; touching
            // outside does not close this dialog.
            new MaterialDialog.Builder(AppointmentStateActivity.this)
                    .content(dialogTips)
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            ChangeAppointmentEntity entity = new ChangeAppointmentEntity();
                            entity.setMakeId(makeId);
                            entity.setState(state);
                            mPresenter.affirmmake(entity);
                            dialog.dismiss();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .canceledOnTouchOutside(false)
                    .show();
        }

    }
}
