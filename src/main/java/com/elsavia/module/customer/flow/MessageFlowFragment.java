/*
 * Lets the user compose, confirm and send an SMS to a client, then records the sent text as a
 * follow-up through the presenter. The type argument selects the host activity whose client id,
 * name and phone are read in initView. Sending goes through SmsManager with a broadcast
 * PendingIntent. A receiver, registered on the host activity on the first send, gets the outcome
 * and calls followup on success. Message templates can be saved through the presenter or picked
 * from SmsTypeActivity, and the receiver is unregistered in onDestroy.
 */
package com.elsavia.module.customer.flow;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.customer.smstype.SmsTypeActivity;
import com.elsavia.module.newwork.birthday.BirthdaySendSmsActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameFragment;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MessageFlowFragment extends BaseFrameFragment<CustomerPresenter, CustomerModel> implements CustomerContract.View {
    private View mRootView;
    private StateView mStateView;
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.et_message)
    EditText et_message;
    private String id = "";
    private String name = "";
    private String phone = "";
    /**
     * This action is shared by the send PendingIntent and the receiver's filter; they must match
     * for the outcome to arrive.
     */
    private String SMS_SEND_ACTION = "SMS_SEND_ACTION";
    ReceiverListner receiverlistner = new ReceiverListner();
    IntentFilter intentfilter = new IntentFilter();
    /**
     * Keeps the receiver registered at most once, and lets onDestroy unregister it only if it was
     * registered.
     */
    private boolean receiverRegistered = false;
    public static final String smsString = "模板保存成功";
    /**
     * Read from the arguments in initView: 1 means the host is FlowActivity, and 2 means
     * BirthdaySendSmsActivity.
     */
    private int type;


    public MessageFlowFragment() {

    }

    public static MessageFlowFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, type);
        MessageFlowFragment fragment = new MessageFlowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.message_flow_fragment_page, null);
        }
        //缓存的rootView需要判断是否已经被加过parent，  如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        bindView(mRootView);
        // Inflating with a null parent leaves the root without layout params, so full-size params
        // are set here.
        mRootView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        initView();
        initData();
        initListener();
        return mRootView;
    }

    @Override
    public void initView() {
        super.initView();
        // Any type other than 1 or 2 leaves id, name and phone as empty strings.
        type = getArguments().getInt(ARG_TIMELINE_TYPE);
        mStateView = StateView.inject(getActivity());
        if (type == 1) {
            id = ((FlowActivity) getActivity()).getClientId();
            name = ((FlowActivity) getActivity()).getClientName();
            phone = ((FlowActivity) getActivity()).getPhone();
        } else if (type == 2) {
            id = ((BirthdaySendSmsActivity) getActivity()).getClientId();
            name = ((BirthdaySendSmsActivity) getActivity()).getClientName();
            phone = ((BirthdaySendSmsActivity) getActivity()).getPhone();
        }
        tv_name.setText(name);
    }

    @OnClick(R.id.tv_save)
    public void isClisk(View v) {
        // Empty text is rejected before the confirmation dialog; the SMS is sent only from the
        // dialog's positive button.
        if (CommonUtils.isEmpty(et_message.getText().toString())) {
            ToastUtil.error("请输入短信内容");
        } else {
            new MaterialDialog.Builder(getActivity())
                    .content("是否发送此短信？")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The text is read when the user confirms, so that is the version that
                            // gets sent.
                            SendMsgIfSuc(phone, et_message.getText().toString());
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

    private void SendMsgIfSuc(String num, String msg) {
        mStateView.showLoading();
        SmsManager sms = SmsManager.getDefault();
        try {
            Intent SendIt = new Intent(SMS_SEND_ACTION);
            // FLAG_CANCEL_CURRENT cancels any earlier pending intent for this action before
            // creating a new one.
            PendingIntent SendPendIt = PendingIntent.getBroadcast(MyApplication.getInstance(), 0, SendIt, PendingIntent.FLAG_CANCEL_CURRENT);
            // No delivery intent is passed, so only the sent status is reported; anything thrown
            // here clears the loading state and shows the exception text.
            sms.sendTextMessage(num, null, msg, SendPendIt, null);
        } catch (Exception e) {
            mStateView.showContent();
            ToastUtil.error(e.toString());
        }
        // Registration runs after the send attempt whether or not it threw, and the flag limits it
        // to once per fragment.
        if (!receiverRegistered) {
            intentfilter.addAction(SMS_SEND_ACTION);
            getActivity().registerReceiver(receiverlistner, intentfilter);
            receiverRegistered = true;
        }
    }

    @Override
    public void loadData(Object data) {
        // A BaseEntity reply closes the host with RESULT_OK only while the fragment is still
        // attached; a String reply is only shown as a toast.
        if (data instanceof BaseEntity) {
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        } else if (data instanceof String) {
            ToastUtil.success((String) data);
        }
    }

    /**
     * Receives the sent-status broadcast; the result code reported with it tells success from
     * failure.
     */
    public class ReceiverListner extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            mStateView.showContent();
            try {
                if (getResultCode() == Activity.RESULT_OK) {
                    ToastUtil.success("发送成功");
                    // Records the follow-up with code "1009", the current message text, the
                    // client's id and name, and zero images.
                    mPresenter.followup("1009", et_message.getText().toString(), id, name, 0, 0L);
                } else {
                    ToastUtil.error("发送失败，请重新发送！");
                }
            } catch (Exception e) {
                ToastUtil.error("发送失败，请重新发送！");
            }
        }
    }

    @OnClick({R.id.tv_save_template, R.id.tv_select_template})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save_template:
                if (CommonUtils.isEmpty(et_message.getText().toString())) {
                    ToastUtil.error("请输入短信内容");
                } else {
                    mPresenter.insertSmstype(et_message.getText().toString());
                }
                break;
            case R.id.tv_select_template:
                Intent intent = new Intent(getActivity(), SmsTypeActivity.class);
                // Request 100 returns the chosen template text under the "sms" extra.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The template replaces the whole message, and the cursor moves to its end.
            et_message.setText(data.getStringExtra("sms"));
            et_message.setSelection(et_message.getText().length());
        }
    }

    @Override
    public void loadMoreData(Object data) {
    }

    @Override
    public void loadNoData() {
    }

    @Override
    public void onRequestStart(String msg) {
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    @Override
    public void onDestroy() {
        // Unregisters only when registered and still attached, because unregistering a receiver
        // that is not registered throws.
        if (receiverRegistered && getActivity() != null) {
            getActivity().unregisterReceiver(receiverlistner);
            receiverRegistered = false;
        }
        super.onDestroy();
    }


    @NeedsPermission({
            Manifest.permission.SEND_SMS,
            Manifest.permission.RECEIVE_SMS,
    })
    void needSMS() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can call needSMS once both SMS permissions are
        // granted.
        MessageFlowFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
