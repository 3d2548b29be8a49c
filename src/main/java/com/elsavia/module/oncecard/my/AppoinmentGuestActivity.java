/*
 * Screen for booking a customer against the card passed in as the intent extra "item". initData
 * reads that card and decides whether the shop field can be edited. A date picker keeps the chosen
 * time in milliseconds. The arrow opens the customer list with request code 17 to prefill name and
 * phone. The button validates the fields, builds an AoppinmentGuessEntity and hands it to the
 * presenter. The presenter answers through loadData, which sets RESULT_OK and closes the screen,
 * or loadNoData, while onRequestStart and onRequestEnd switch the StateView between loading and
 * content.
 */
package com.elsavia.module.oncecard.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.requestbean.AoppinmentGuessEntity;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.bean.responsebean.GetcrdetypeEntity;
import com.elsavia.module.customer.CustomerFileActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.CustomDatePicker;
import com.elsavia.shared.widget.StateView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 预约客户
 */
public class AppoinmentGuestActivity extends BaseFrameActivity<AppoinmentGuestPresenter, AppoinmentGuestModel> implements AppoinmentGuestContract.View {
    @BindView(R.id.btn)
    Button mBtn;
    @BindView(R.id.et_appoinment_shop)
    EditText mEtAppoinmentShop;
    @BindView(R.id.et_guest_name)
    EditText mEtGuestName;
    @BindView(R.id.et_guest_phone)
    EditText mEtGuestPhone;
    @BindView(R.id.et_appoinment_time)
    EditText mEtAppoinmentTime;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * Card entry read from the intent; its card type picks the shop behaviour and the commercial
     * code, and its card type and device name go into the submission.
     */
    private GetcrdetypeEntity.DataBean mDataBean;
    @BindView(R.id.et_guest_age)
    EditText mEtGuestAge;
    private StateView mStateView;
    private String mGuestName;
    private String mGuestPhone;
    private CustomDatePicker customDatePicker1;
    private String mCurrentTime = "";
    /**
     * Submitted as makeDate; it starts at the current minute and is replaced only when the user
     * picks a future time.
     */
    private long mCurrentMills = 0;
    /**
     * Customer chosen from the customer list; stays null until one is picked and is the only
     * source of clientId.
     */
    CustomerFileListEntity.DataBean mClient;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoinment_quest);
        // Binding runs after setContentView so the @BindView fields resolve against this layout.
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("预约客户");
        mStateView = StateView.inject(this);
        // Not focusable, so a tap reaches onViewClicked and opens the picker instead of the
        // keyboard.
        mEtAppoinmentTime.setFocusable(false);
        initDatePicke();


    }

    /**
     * 初始化日历
     */
    private void initDatePicke() {

        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        mCurrentTime = sdf1.format(new Date());
        mEtAppoinmentTime.setText(mCurrentTime);
        // The milliseconds are parsed back from the formatted text, so seconds are dropped and the
        // initial value is the start of the current minute.
        mCurrentMills = TimeUtils.string2Millis(mCurrentTime, "yyyy-MM-dd HH:mm");
        // The picker spans 2010-01-01 00:00:00 to 2100-01-01 00:00:00, and its result handler only
        // accepts future times.
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {

            @Override
            public void handle(String time) {
                // The picker returns text with seconds, hence the longer pattern than the one used
                // for the initial value.
                long selectMills = TimeUtils.string2Millis(time, "yyyy-MM-dd HH:mm:ss");
                long nowMillis = TimeUtils.getNowMillis();
                // A time equal to or earlier than now is rejected and the previous field text and
                // mCurrentMills stay as they were.
                if (selectMills <= nowMillis) {
                    ToastUtil.error("请选择未来时间");
                    return;
                }
                mCurrentMills = selectMills;
                mEtAppoinmentTime.setText(time);
                LogUtil.i("getFightGroup", "getFightGroup: time:" + time);
            }
        }, "2010-01-01 00:00:00", "2100-01-01 00:00:00");
        customDatePicker1.showSpecificTime(2);//显示时和分
        customDatePicker1.setIsLoop(false);

    }

    @Override
    public void initData() {
        super.initData();
        mDataBean = (GetcrdetypeEntity.DataBean) getIntent().getSerializableExtra("item");
        // For "TYK" the project name gets a suffix and the shop is fixed to the session commercial
        // name; other types leave the shop field for the user to fill.
        if ("TYK".equals(mDataBean.getCardType())) {
            mTvName.setText(CommonUtils.setEmptyStr(mDataBean.getProjectName()) + "体验卡");
            mEtAppoinmentShop.setText(PublicData.getCommercialName());
            mEtAppoinmentShop.setFocusable(false);
        } else {
            mTvName.setText(CommonUtils.setEmptyStr(mDataBean.getProjectName()));
            mEtAppoinmentShop.setFocusable(true);
        }
    }

    @Override
    public void loadData(Object data) {
        ToastUtil.success("预约成功！");
        // RESULT_OK lets the opening screen know the booking was saved.
        setResult(RESULT_OK);
        finish();

    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {


        ToastUtil.error("预约失败");
    }

    @Override
    public void onRequestStart(String msg) {

        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {

        mStateView.showContent();
    }

    public void back(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17 matches the request code used by the arrow; only an OK result carrying a "client"
        // extra fills name and phone, which the user can still edit.
        if (requestCode == 17) {
            if (resultCode == RESULT_OK) {
                mClient = (CustomerFileListEntity.DataBean) data.getSerializableExtra("client");
                if (mClient != null) {
                    mEtGuestName.setText(CommonUtils.setEmptyStr(mClient.getClientName()));
                    mEtGuestPhone.setText(CommonUtils.setEmptyStr(mClient.getClientPhone()));
                }

            }

        }
    }


    @OnClick({R.id.btn, R.id.et_appoinment_time, R.id.iv_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Checks run in order (shop, name, phone, then checkPhoneNum), and the first
                // failure shows a toast and returns without sending anything.
                String shopName = mEtAppoinmentShop.getText().toString().trim();
                mGuestName = mEtGuestName.getText().toString().trim();
                mGuestPhone = mEtGuestPhone.getText().toString().trim();
                if (TextUtils.isEmpty(shopName)) {
                    ToastUtil.success("请填写好预约门店");
                    return;
                }
                if (TextUtils.isEmpty(mGuestName)) {
                    ToastUtil.success("请填写好预约客户的姓名");
                    return;
                }
                if (TextUtils.isEmpty(mGuestPhone)) {
                    ToastUtil.success("请填写好预约客户的手机");
                    return;
                }
                // Submission stops whenever PublicData.checkPhoneNum returns true for the entered
                // phone.
                if (PublicData.checkPhoneNum(mGuestPhone)) {
                    ToastUtil.success("请输入正确的手机号码");
                    return;
                }

                //提交信息
                try {
                    AoppinmentGuessEntity aoppinmentGuessEntity = new AoppinmentGuessEntity();
                    aoppinmentGuessEntity.setCardType(mDataBean.getCardType());
                    aoppinmentGuessEntity.setClientName(mGuestName);
                    aoppinmentGuessEntity.setClientPhone(mGuestPhone);
                    aoppinmentGuessEntity.setCompanyName(PublicData.getCompanyName());
                    aoppinmentGuessEntity.setCompanyId(PublicData.getCompanyId());
                    aoppinmentGuessEntity.setDeviceName(mDataBean.getDeviceName());
                    // createDate, relationsId and sysCrdetimeId are sent as empty strings; the
                    // booking time travels only in makeDate.
                    aoppinmentGuessEntity.setCreateDate("");
                    aoppinmentGuessEntity.setMakeDate(mCurrentMills);
                    aoppinmentGuessEntity.setRelationsId("");
                    aoppinmentGuessEntity.setSysCrdetimeId("");
                    aoppinmentGuessEntity.setUserId(PublicData.getUserId());
                    aoppinmentGuessEntity.setUserName(PublicData.getUserName());
                    // A name typed by hand, without picking a client, is sent with an empty
                    // clientId.
                    if (mClient != null && !TextUtils.isEmpty(mClient.getClientId())) {
                        aoppinmentGuessEntity.setClientId(mClient.getClientId());
                    } else {
                        aoppinmentGuessEntity.setClientId("");
                    }
                    if ("FLK".equals(mDataBean.getCardType())) {
                        //福利卡预约时commercialCode传空
                        aoppinmentGuessEntity.setCommercialCode("");
                        aoppinmentGuessEntity.setCommercialName("");
                    } else {
                        // Card types other than "FLK", "TYK" included, carry the session
                        // commercial code and name.
                        aoppinmentGuessEntity.setCommercialCode(PublicData.getCommercialCode());
                        aoppinmentGuessEntity.setCommercialName(PublicData.getCommercialName());
                    }

                    mPresenter.commitAoppoinmentInfomation(aoppinmentGuessEntity);
                } catch (Exception e) {
                    ToastUtil.error("提交失败");
                }

                break;
            case R.id.et_appoinment_time:
                if (customDatePicker1 != null) {
                    // The picker opens at the text currently in the field.
                    customDatePicker1.show(mEtAppoinmentTime.getText().toString().trim());
                }
                break;
            case R.id.iv_arrow:
                Intent intent = new Intent(this, CustomerFileActivity.class);
                // Starts the customer list with the "selectguess" flag and request code 17, which
                // onActivityResult handles.
                intent.putExtra("selectguess", true);
                startActivityForResult(intent, 17);
                break;
        }
    }
}
