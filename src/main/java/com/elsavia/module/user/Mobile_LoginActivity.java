/*
 * Runs a phone-number sign-in screen that uses an SMS code. On creation it fetches a key from the
 * server into keyData, binds the views, opens a private preferences store and asks for storage and
 * camera permissions through Mobile_LoginActivityPermissionsDispatcher. Tapping the code button
 * requests an SMS code, and the code the server returns is kept in captchaData. Tapping sign-in
 * compares the typed code with it and, on a match, posts a string built from the phone number and
 * encoded with keyData. Network callbacks report outcomes by posting numbered messages to a
 * main-thread handler, which shows toasts and opens the main screen on success.
 */
package com.elsavia.module.user;
import com.elsavia.shared.api.network.ServerConfig;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.view.activity.LoginActivity;
import com.elsavia.shared.util.DESEncode;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The permission-annotated methods below are called from
 * Mobile_LoginActivityPermissionsDispatcher, so they stay package-private rather than private.
 */
@RuntimePermissions
public class Mobile_LoginActivity extends Activity implements View.OnClickListener{

    private Context context;

    private TextView password_loginTv;
    private EditText phoneEt;
    private EditText captchaEt;
    private TextView mobile_loginTv;
    private Button timeButtonTB;

    private SharedPreferences sharedPreferences;
    /**
     * Code returned by the send request, null until a send succeeds; before then any non-empty
     * typed code fails the equals check, because equals(null) returns false.
     */
    private String captchaData;
    /**
     * Whole response body of the getkey request, used as the key for DESEncode; null until that
     * request succeeds.
     */
    private String keyData;


    /**
     * Bound to the main looper so toasts and activity launches run on the UI thread, even when
     * sendMsg is called from a network callback. Codes 0 to 5 each show a fixed toast, code 3 also
     * opens the main screen, and code 6 shows msg.obj as text.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://Login
                    ToastUtil.error("Login......");
                    break;
                case 1://请输入正确的手机号码
                    ToastUtil.error("请输入正确的手机号码");
                    break;
                case 2://已发向手机发送验证码
                    ToastUtil.error("已发向手机发送验证码");
                    break;
                case 3://登陆成功
                    ToastUtil.error("登陆成功");
                    LoginActivity.openMain(Mobile_LoginActivity.this);
                    break;
                case 4://登陆失败
                    ToastUtil.error("登陆失败");
                    break;
                case 5://用户名或密码不正确
                    ToastUtil.error("用户名或密码不正确");
                    break;
                case 6:
                    // Concatenating with an empty string turns a null obj into the text "null"
                    // instead of passing null on.
                    ToastUtil.error(""+msg.obj);
                    break;
            }
        }
    };




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_mobile_login);

        // The key fetch starts first because mobileLoginData needs keyData. It finishes
        // asynchronously, so a quick sign-in tap can still find keyData null.
        getKeyData();

        initView();
        initSP();
        // Storage is checked before camera; each call either runs the granted method at once or
        // asks the user.
        Mobile_LoginActivityPermissionsDispatcher.needStorageWithCheck(this);
        Mobile_LoginActivityPermissionsDispatcher.needCameraWithCheck(this);

    }

    /**
     * Store for the token saved after a successful sign-in and read back in onActivityResult.
     */
    private void initSP(){
        sharedPreferences = getSharedPreferences("gdkj" +
                "mr",MODE_PRIVATE);
    }

    private void initView(){
        password_loginTv = (TextView)findViewById(R.id.password_login);
        password_loginTv.setOnClickListener(this);

        phoneEt = (EditText)findViewById(R.id.phoneEt);
        captchaEt = (EditText)findViewById(R.id.captchaEt);
        timeButtonTB = (Button)findViewById(R.id.getregistercode);
        mobile_loginTv = (TextView)findViewById(R.id.mobile_login);

        phoneEt.setOnClickListener(this);
        timeButtonTB.setOnClickListener(this);
        mobile_loginTv.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Request code 1001 is matched in onActivityResult to close this screen when the password
        // screen has stored a token.
        if(view.getId()==password_loginTv.getId()){
            Intent it = new Intent(this, Password_LoginActivity.class);
            startActivityForResult(it,1001);
        }
        else if(view.getId()==timeButtonTB.getId()){
            String phoneEtText = phoneEt.getText().toString().trim();
            // When checkPhoneNum returns true, message 1 is posted and no request is made;
            // otherwise the trimmed number goes to the SMS endpoint.
            if(PublicData.checkPhoneNum(phoneEtText)){
                sendMsg(1);
            }else{

                sendMessageData(phoneEtText );
            }
        }
        else if(view.getId()==mobile_loginTv.getId()){
            String phoneEtText = phoneEt.getText().toString().trim();
            String captchaEtText = captchaEt.getText().toString().trim();
            if("".equals(phoneEtText)){
                ToastUtil.error("手机号码不能为空");
            }
            else if("".equals(captchaEtText)){
                ToastUtil.error("验证码不能为空");
            }
            else if(captchaEtText!=null){
                // captchaData is set only by sendMessageData, so sign-in proceeds only after a
                // code request has succeeded in this activity instance.
                if(captchaEtText.equals(captchaData)){
                    mobileLoginData(phoneEtText);
                }else{
                    ToastUtil.error("验证码不正确");
                }
            }
        }
    }


    /**
     * Requests an SMS code, with the phone number appended raw to the query string. A true flag
     * stores the data field as captchaData and posts message 2. A false flag shows the data field
     * as a toast. A parse error or an HTTP failure posts message 4.
     */
    private void sendMessageData(String phoneText){
        String url = ServerConfig.BASE + "/appMnsTest/send?phone="+phoneText;
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    String json = new String(bytes, "utf-8");
                    JSONObject mResponseObject = new JSONObject(json);
                    Boolean f = mResponseObject.getBoolean("flag");
                    String data = mResponseObject.getString("data");

                    if(f){
                        captchaData = data;
                        sendMsg(2);
                    }else{
                        ToastUtil.error("" + data);
                    }

                } catch (Exception e) {
                    sendMsg(4);
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                sendMsg(4);
            }
        });
    }

    /**
     * Hides the soft keyboard for the windows of both input fields and always returns true.
     */
    private boolean setInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(phoneEt.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(captchaEt.getWindowToken(), 0);
        return true;
    }

    /**
     * 发送 handler 消息
     *
     * @param flag 消息类型
     */
    private void sendMsg(int flag) {
        Message msg = new Message();
        msg.what = flag;
        handler.sendMessage(msg);
    }

    /**
     * Sends only the phone number, since the code was already compared on the client. With no key
     * yet, it restarts the key fetch and posts message 4, so the user must tap again once the key
     * arrives.
     */
    private void mobileLoginData(String phoneEtText){
        if(keyData==null){
            getKeyData();
            sendMsg(4);
            return;
        }
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.setTimeout(30000);
        String url = ServerConfig.BASE + "/appsysnrblogin/login";
        final RequestParams params = new RequestParams();
        // The phone number is placed between fixed prefix and suffix text and the result is
        // encoded with keyData; the server receives only this desCode parameter.
        String desCode = "nrbqwer!QAZ-"+phoneEtText+"-ayj~!@#$_123456";
        desCode = DESEncode.encode(keyData,desCode.getBytes());
        params.put("desCode", desCode);
        httpClient.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String json = new String(responseBody, "utf-8");
                    JSONObject mResponseObject = new JSONObject(json);
                    Boolean f = mResponseObject.getBoolean("flag");
                    String data = mResponseObject.getString("data");
                    // On success, data holds JSON array text whose first object carries the token.
                    // The token is saved with commit, which writes synchronously, and also set in
                    // PublicData before message 3 opens the main screen.
                    if(f){
                        JSONArray mJSONArray = new JSONArray(data);
                        JSONObject mResult = mJSONArray.getJSONObject(0);

                        data = mResult.getString("token");
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("token",data);
                        editor.commit();

                        PublicData.setToken(data);

                        sendMsg(3);
                    }else{
                        // On a false flag the text comes from the msg field, not data; if msg is
                        // missing, getString throws and the catch posts message 4.
                        data = mResponseObject.getString("msg");
                        ToastUtil.error("" + data);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    sendMsg(4);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                sendMsg(4);
                // responseBody can be null when no response arrived; the resulting exception is
                // caught and only printed.
                try {
                    String json = new String(responseBody, "utf-8");
                    System.out.println("Fail="+json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stores the whole response body, decoded as UTF-8, in keyData. An HTTP failure posts message
     * 4 and leaves keyData unchanged.
     */
    private void getKeyData(){
        String url = ServerConfig.BASE + "/appsysnrblogin/getkey";
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    keyData = new String(bytes,"utf-8");
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                sendMsg(4);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the password screen returns, this screen closes only if a non-empty token is in
        // preferences, such as the one a sign-in writes.
        if (requestCode ==1001) {
            String token= sharedPreferences.getString("token","");
            if(!"".equals(token)) {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The body is empty, so granting the permission is the only effect.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void needStorage() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher route request codes 8 and 9 to the storage and
        // camera callbacks.
        Mobile_LoginActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleStorage(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("使用此功能需要WRITE_EXTERNAL_STORAGE，下一步将继续请求权限")
                .setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        request.cancel();
                    }
                })
                .show();
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void deniedStorage() {
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void neverAskStorage() {

    }


    @NeedsPermission(Manifest.permission.CAMERA)
    void needCamera() {

    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void RationaleCamera(final PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void DeniedCamera() {
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void NeverAskCamera() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
