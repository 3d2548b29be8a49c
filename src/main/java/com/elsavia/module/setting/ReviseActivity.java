/*
 * Lets a signed-in user change their password. On creation it fetches a key string from the server
 * in the background; on save it validates both fields, encodes the old and new passwords with that
 * key, attaches the stored token and hands the request to the LoginPresenter. The presenter's
 * answer comes back through loadData, which on success shows the server message and asks the
 * main-thread handler to close the screen. Each field's clear button is visible only while that
 * field has text, and a toggle switches the new-password field between masked and visible input.
 * Save can submit only after the key has arrived.
 */
package com.elsavia.module.setting;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.requestbean.ResRevisePwEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.contract.LoginContract;
import com.elsavia.module.model.LoginModel;
import com.elsavia.module.presenter.LoginPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.DESEncode;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class ReviseActivity extends BaseFrameActivity<LoginPresenter, LoginModel> implements LoginContract.View,View.OnClickListener {

    private TextView returnTv,saveTv,oldPwClearTv,newPwClearTv;
    private StateView mStateView;
    private EditText oldPwEt,newPwEt;
    private Context context;
    /**
     * Holds the key text once the background request succeeds. It stays null until then, and save
     * refuses to submit while it is null.
     */
    private String keyData;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_icon_psw) TextView tv_icon_psw;
    /**
     * Starts true, so the first tap on the toggle switches the new-password field to masked input.
     */
    private boolean showPsw = true;

    /**
     * Bound to the main looper so that finish() always runs on the UI thread. Only message code 0
     * is acted on, and sendMsg(0) after a successful change is what sends it.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0){
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_revise);
        mStateView = StateView.inject(this);
        // The key request starts before the views are wired, so it is usually already in flight
        // when the user can press save. Its callback fills keyData later.
        getKeyData();
        initViews();
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("修改密码");
    }

    public void back(View v){
        finish();
    }

    private void initViews(){
        //标题
        returnTv = (TextView) findViewById(R.id.returnTv);
        saveTv = (TextView) findViewById(R.id.saveTv);
        returnTv.setOnClickListener(this);
        saveTv.setOnClickListener(this);
        //主体部分
        oldPwEt = (EditText) findViewById(R.id.oldPwEt);
        newPwEt = (EditText) findViewById(R.id.newPwEt);

        oldPwClearTv = (TextView) findViewById(R.id.oldPwClearTv);
        newPwClearTv = (TextView) findViewById(R.id.newPwClearTv);
        oldPwClearTv.setOnClickListener(this);
        newPwClearTv.setOnClickListener(this);

        // Each watcher toggles only its own field's clear button, so typing in one field never
        // changes the other field's button.
        oldPwEt.addTextChangedListener(new ReviseActivity.OldPwEditChangedListener());
        newPwEt.addTextChangedListener(new ReviseActivity.NewPwEditChangedListener());

    }

    @Override
    public void onClick(View view) {

        if(view.getId() == returnTv.getId()){//返回
            finish();
        }else if(view.getId() == oldPwClearTv.getId()){//清除旧密码
            oldPwEt.setText("");
        }else if(view.getId() == newPwClearTv.getId()){//清除新密码

            newPwEt.setText("");

        }else if(view.getId() == saveTv.getId()){//校验并提交修改密码
            // Both inputs are trimmed before the checks. A password made only of spaces counts as
            // empty, and leading or trailing spaces are never encoded.
            String oldPwEtText = oldPwEt.getText().toString().trim();
            String newPwEtText = newPwEt.getText().toString().trim();
            if("".equals(oldPwEtText)){
                ToastUtil.error("旧密码不能为空");
            }else if("".equals(newPwEtText)){
                ToastUtil.error("新密码不能为空");
            }else if(newPwEtText.length() < 6){
                ToastUtil.error("新密码必须大于6位");
            }else if(keyData == null){
                ToastUtil.error("获取密钥失败，请稍后重试");
                getKeyData();
            }else{
                ResRevisePwEntity entity = new ResRevisePwEntity();
                // Only the encoded forms of the two passwords go into the request entity, and both
                // use the same key.
                entity.setOldPwd(DESEncode.encode(keyData,oldPwEtText));
                entity.setNewPwd(DESEncode.encode(keyData,newPwEtText));
                entity.setTokenCode(PublicData.getToken());
                // Submission is asynchronous, and the outcome arrives later in loadData.
                mPresenter.postRevisePw(this,entity);
            }
        }

    }

    @Override
    public void loadData(Object object, int tag) {

        // Only results with tag 9 are handled; any other tag is ignored. The object is cast to
        // BaseSimpleEntity without a check, so that tag must carry that type.
        if(tag == 9){
            BaseSimpleEntity simpleEntity = (BaseSimpleEntity) object;
            if(simpleEntity.isFlag()){
                ToastUtil.success(simpleEntity.getMsg());
                // Closing goes through the handler instead of calling finish() directly, so it
                // runs as a later main-thread message after the toast.
                sendMsg(0);
            }else{
                ToastUtil.error(simpleEntity.getMsg());
            }
        }
    }

    @Override
    public void onRequestStart(String requestType) {

    }

    @Override
    public void onRequestEnd() {

    }

    private void getKeyData(){

        // This request uses its own AsyncHttpClient instead of the presenter, so its result never
        // passes through loadData.
        String url = ServerConfig.BASE + "/service-pg/commUserLoginReg/getkey";

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(url, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    // The body is decoded as UTF-8 and stored unchanged as the key. A later
                    // successful fetch overwrites an earlier key.
                    keyData = new String(bytes,"utf-8");
                    Log.i("keyData","key loaded");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                try {
                    // A failure only logs the error body. keyData keeps its previous value, so
                    // while it is null, save keeps asking for a retry.
                    String errorStr = new String(bytes,"utf-8");
                    Log.i("keyData",errorStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

    }

    private void sendMsg(int flag){
        Message msg = new Message();
        msg.what = flag;
        handler.sendMessage(msg);
    }

    /**
     * When showPsw is true, the field becomes masked password input; otherwise it becomes
     * visible-password input. The flag and the icon background flip on every tap.
     */
    @OnClick(R.id.ll_check)
    public void isClick(View v){
        if(showPsw){
            newPwEt.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            showPsw = false;
            tv_icon_psw.setBackgroundResource(R.drawable.address_sel_nor);
        }else {
            newPwEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            showPsw = true;
            tv_icon_psw.setBackgroundResource(R.drawable.address_sel_check);
        }
        // Changing the input type can reset the cursor, so it is moved back to the end of any
        // existing text. This step is skipped when the field is empty.
        if(!CommonUtils.isEmpty(newPwEt.getText().toString())){
            newPwEt.setSelection(newPwEt.getText().toString().length());
        }
    }

    /**
     * Hides the old-password clear button with GONE when the field is empty, so it takes no space,
     * and shows it as soon as any text is present.
     */
    class OldPwEditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            if ("".equals(s.toString())) {
                oldPwClearTv.setVisibility(View.GONE);
            } else {
                oldPwClearTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Applies the same rule as the old-password watcher, but to the new-password field and its
     * clear button.
     */
    class NewPwEditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            if ("".equals(s.toString())) {
                newPwClearTv.setVisibility(View.GONE);
            } else {
                newPwClearTv.setVisibility(View.VISIBLE);
            }
        }
    }

}
