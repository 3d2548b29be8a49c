/*
 * Runs a password reset screen: the user enters a phone number, requests a captcha, enters it with
 * a new password, and submits. When the screen is created it fetches a key from the server, and
 * each captcha request stores the server's captcha, both through AsyncHttpClient callbacks.
 * Submission compares the typed captcha with the stored one, encodes the password with the stored
 * key through DESEncode, and hands the request to the presenter. The presenter's answer arrives in
 * loadData, which posts a code to the main-thread Handler that shows a toast and may close the
 * screen.
 */
package com.elsavia.module.user;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elsavia.R;
import com.elsavia.module.bean.requestbean.ResGetPwEntity;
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

import org.json.JSONObject;

public class GetPw_Activity extends BaseFrameActivity<LoginPresenter, LoginModel> implements LoginContract.View, View.OnClickListener {
    private Context context;
    private EditText phoneEt;
    private EditText captchaEt;
    private EditText pwEt;
    private TextView getPWTv;
    /**
     * Set only by a successful sendCaptcha response whose flag is true; submission compares the
     * typed captcha against this value, so it stays null until such a response arrives.
     */
    private String captchaData;
    /**
     * Body of the getkey response, used as the DES key for the password; null until that request
     * succeeds.
     */
    private String keyData;

    private StateView stateView;
    private TextView tv_get_code;
    private ImageView iv_icon_psw;
    private CountDownTimer countDownTimer;

    private boolean showPsw = false;
    /**
     * True while no countdown is running; it gates captcha requests so that a second tap during
     * the 60 seconds does nothing.
     */
    private boolean isFinish=true;

    /**
     * Bound to the main looper so that toasts and finish() run on the UI thread even when posted
     * from a network callback; each message code picks a fixed message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtil.error("Login......");
                    break;
                case 1:
                    ToastUtil.error("请输入正确的手机号码");
                    break;
                case 2:
                    ToastUtil.error("已发向手机发送验证码");
                    break;
                case 3:
                    ToastUtil.error("密码设置成功，已登陆");
                    // Codes 3 and 7 are the success cases, so only these close the screen after
                    // the toast.
                    finish();
                    break;
                case 4:
                    ToastUtil.error("登陆失败");
                    break;
                case 5:
                    ToastUtil.error("用户名或密码不正确");
                    break;
                case 6:
                    ToastUtil.error(msg.obj + "");
                    break;
                case 7:
                    ToastUtil.error("密码设置成功");
                    finish();
                    break;
                case 8:
                    ToastUtil.error("密码设置失败");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key request starts here, before the user can submit, so that keyData is usually
        // ready by the time of submission.
        context = this;
        stateView = StateView.inject(this);
        setContentView(R.layout.activity_getpw);
        getKeyData();
    }

    public void back(View v) {
        this.finish();
    }

    @Override
    public void initView() {
        phoneEt = findViewById(R.id.phoneEt);
        captchaEt = findViewById(R.id.captchaEt);
        tv_get_code = findViewById(R.id.tv_get_code);
        pwEt = findViewById(R.id.pwEt);
        getPWTv = findViewById(R.id.getPWTv);
        iv_icon_psw = findViewById(R.id.iv_icon_psw);
        tv_get_code.setOnClickListener(this);
        getPWTv.setOnClickListener(this);
        iv_icon_psw.setOnClickListener(this);
        // The timer is built only once per activity instance; its ticks relabel the button with
        // the seconds left, for example 42000 ms shows 42.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60000, 1000) {//倒计时60秒
                @Override
                public void onTick(long millisUntilFinished) {
                    isFinish=false;
                    tv_get_code.setText(millisUntilFinished / 1000 + "秒后可重发");
                }

                @Override
                public void onFinish() {
                    isFinish=true;
                    tv_get_code.setText("获取验证码");
                }
            };
        }
    }

    @Override
    public void onClick(View view) {
        //获取验证码
        if(view.getId()==tv_get_code.getId()){
            String phoneEtText=phoneEt.getText().toString().trim();
            if (TextUtils.isEmpty(phoneEtText)) {
                Toast.makeText(getApplicationContext(), "请输入手机号码", Toast.LENGTH_SHORT).show();
                return;
            }else if (PublicData.checkPhoneNum(phoneEtText)) {
                Toast.makeText(getApplicationContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return;
            }
            // The timer starts before the request, so the 60 second lockout applies even if
            // sending the captcha fails.
            if (countDownTimer != null&&isFinish) {
                countDownTimer.start();//开始计时
                sendMessageData(phoneEtText);//获取验证码
            }
        }else if(view.getId()==getPWTv.getId()){
            String phone = phoneEt.getText().toString().trim();
            String password = pwEt.getText().toString().trim();
            String captchaStr = captchaEt.getText().toString().trim();
            // Checks run in order (empty phone, invalid phone, empty captcha, empty password) and
            // only the first failing one is reported; a true result from checkPhoneNum is treated
            // as an invalid number.
            if ("".equals(phone)) {
                ToastUtil.error("手机号不能为空");
                return;
            } else if (PublicData.checkPhoneNum(phone)) {
                ToastUtil.error("请输入正确的手机号码");
                return;
            } else if ("".equals(captchaStr)) {
                ToastUtil.error("验证码不能为空");
                return;
            } else if ("".equals(password)) {
                ToastUtil.error("密码不能为空");
                return;
            }
            if (captchaStr != null) {
                if (captchaStr.equals(captchaData)) {
                    // With no key yet, the key request is fired again and this tap is dropped; the
                    // user has to submit again once it completes.
                    if (keyData == null) {
                        getKeyData();
                        ToastUtil.error("网络异常，请稍后重试");
                        return;
                    }
                    ResGetPwEntity entity = new ResGetPwEntity();
                    entity.setCaptcha(captchaData);
                    entity.setMobile(phone);
                    // The password goes out only in encoded form, under the key from getkey, while
                    // the captcha and mobile number are sent as entered.
                    String newPassword= DESEncode.encode(keyData,password);
                    entity.setPassword(newPassword);
                    // The outcome comes back asynchronously through loadData with type 8.
                    mPresenter.postGetPw(this, entity);
                } else {
                    ToastUtil.error("验证码不正确");
                }
            }
        }else if(view.getId()==iv_icon_psw.getId()){
            //密码可视
            if (showPsw) {
                // Switching back to hidden needs the text class together with the password
                // variation; the visible branch sets only the variation flag.
                pwEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                showPsw = false;
                iv_icon_psw.setImageResource(R.mipmap.visitor_visible);
            } else {
                pwEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                showPsw = true;
                iv_icon_psw.setImageResource(R.mipmap.visitor_invisible);
            }
            // Changing the input type moves the cursor to the start, so it is put back at the end
            // of any existing text.
            if(!CommonUtils.isEmpty(pwEt.getText().toString())){
                pwEt.setSelection(pwEt.getText().toString().length());//将光标移至文字末尾
            }
        }
    }


    /**
     * Routes a code through the main-thread handler, so callers on any thread can trigger UI
     * feedback.
     */
    private void sendMsg(int what) {
        Message msg = new Message();
        msg.what = what;
        handler.sendMessage(msg);
    }

    /**
     * Sends the token header with the request and keeps the whole UTF-8 response body as the key,
     * without parsing it.
     */
    private void getKeyData(){
        String url = ServerConfig.BASE + "/service-pg/commUserLoginReg/getkey";
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.addHeader("tokenCode", PublicData.getToken());
        httpClient.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                String strResult = null;
                try {
                    strResult = new String(bytes, "utf-8");
                    keyData=strResult;
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            // On failure keyData stays as it was, so submission keeps hitting the retry branch
            // until a later request succeeds.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
            }
        });
    }


    private void sendMessageData(String phoneNum) {
        // The phone number is appended to the query string as entered after trimming, with no URL
        // encoding.
        String url = ServerConfig.BASE + "/service-pg/commUserLoginReg/sendCaptcha?phone=" + phoneNum;
        AsyncHttpClient httpClient = new AsyncHttpClient();
        stateView.showLoading();
        httpClient.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                // The loading view from sendMessageData is cleared first, so it goes away whether
                // or not the body parses.
                stateView.showContent();
                String strResult = null;
                try {
                    strResult = new String(bytes, "utf-8");
                    JSONObject mResponseObject = new JSONObject(strResult);
                    // the captcha is only taken when the "flag" field is true
                    if (mResponseObject.getBoolean("flag")) {
                        // The confirmation is posted before reading data, so if data is missing
                        // the toast still appears while captchaData keeps its previous value.
                        sendMsg(2);
                        String data = mResponseObject.getString("data");
                        captchaData=data;
                        Log.i("sendCaptcha", "sendCaptcha received");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                // Failure only clears the loading state; the countdown keeps running, so a retry
                // has to wait for it to end.
                stateView.showContent();
            }
        });
    }

    @Override
    public void loadData(Object o, int type) {
        // Assumes that every result from the presenter is a BaseSimpleEntity; only type 8, the
        // password reset reply, is handled, and its flag chooses between code 7 and code 8.
        BaseSimpleEntity entity = (BaseSimpleEntity) o;
        if (type == 8) {
            if (entity.isFlag()) {
                sendMsg(7);
            } else {
                sendMsg(8);
            }
        }
    }

    @Override
    public void onRequestStart(String action) {
    }

    @Override
    public void onRequestEnd() {
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks that would otherwise keep updating the label after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
