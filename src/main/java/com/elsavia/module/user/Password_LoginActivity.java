/*
 * Password login screen. On creation it fetches a key from the server. When the user submits a
 * phone number and password, it validates them, encodes them with that key through DESEncode and
 * posts them to the login endpoint. A successful response yields a token, which is saved in
 * PublicData and in SharedPreferences; the phone number is cached for prefilling, and a
 * main-looper Handler opens the main screen, while failures reach the same Handler as toasts. If
 * the key has not arrived at submit time, it is fetched first and login continues from that
 * callback. The screen also links to agreement, help, sign-up and password-reset pages and
 * requests six permissions once per instance.
 */
package com.elsavia.module.user;
import com.elsavia.shared.api.network.ServerConfig;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.view.activity.LoginActivity;
import com.elsavia.module.news.NewsList2Activity;
import com.elsavia.module.user.settled.SettledCodeActivity;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.DESEncode;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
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

import pub.devrel.easypermissions.EasyPermissions;

@RuntimePermissions
public class Password_LoginActivity extends BaseActivity implements View.OnClickListener {//密码登录

    private TextView mobile_loginTv,getpwTv,passWord_loginTv;//手机注册登录/忘记密码/密码登陆
    private EditText phoneEt,pwEt;
    private Context context;
    /**
     * PublicData key under which the phone number of the last successful login is cached and later
     * read back into phoneEt.
     */
    private static final String key="login_phone";
    private StateView mStateView;
    private boolean showPsw=false;//密码是否可见
    /**
     * Makes the permission request in onResume run once per activity instance rather than on every
     * return to the screen.
     */
    private boolean permissionsRequested=false;

    @BindView(R.id.iv_icon_psw) ImageView iv_icon_psw;
    /**
     * Key text returned by the getkey endpoint and handed to DESEncode for the login payload; it
     * stays null until that request succeeds, which makes a submit fetch it first.
     */
    private String keyData;
    /**
     * Private preferences file holding the token from the last successful login; onActivityResult
     * reads it to decide whether to close.
     */
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_password_login);
        // The preferences must exist before any login response arrives, since the success path
        // writes the token into them.
        initSP();
        // Fetches the key without logging in, so a later submit can usually encode straight away.
        getKeyData(false);//获取key
    }

    @OnClick({R.id.tv_settled,R.id.tv_xieyi,R.id.tv_usehelp})
    public void buttonClick(TextView view) {
        // Reached from the bound click listeners of the three text links; the agreement and help
        // pages both open in NewsList2Activity with a title and a URL extra, the agreement one
        // loaded from app assets.
        switch (view.getId()) {
            case R.id.tv_xieyi:
                    Intent it=new Intent(context, NewsList2Activity.class);
                    it.putExtra("title","服务协议");
                    it.putExtra("url","file:///android_asset/server_agreement.html");
                    context.startActivity(it);
                break;
            case R.id.tv_usehelp:
                Intent it2=new Intent(context, NewsList2Activity.class);
                it2.putExtra("title","使用帮助");
                it2.putExtra("url","https://help.example/weixin/usehelp/index.html");
                context.startActivity(it2);
                break;
            case R.id.tv_settled://签约入办
              startActivity(SettledCodeActivity.class,null);
                break;
        }
    }

    private void initSP() {
        sharedPreferences=getSharedPreferences("gdkjmr", Context.MODE_PRIVATE);
    }

    @Override
    public void initView() {
        mStateView= StateView.inject(this);
        mobile_loginTv=(TextView)findViewById(R.id.mobile_login);
        getpwTv=(TextView)findViewById(R.id.getpw);
        phoneEt=(EditText)findViewById(R.id.phoneEt);
        pwEt=(EditText)findViewById(R.id.pwEt);
        passWord_loginTv=(TextView)findViewById(R.id.passWord_login);
        mobile_loginTv.setOnClickListener(this);
        getpwTv.setOnClickListener(this);
        passWord_loginTv.setOnClickListener(this);
        iv_icon_psw.setOnClickListener(this);
        // Prefills the phone number cached by a previous successful login and places the cursor at
        // its end.
        phoneEt.setText(PublicData.getKey(key));//读取缓存的手机号
        phoneEt.setSelection(phoneEt.getText().toString().length());
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==mobile_loginTv.getId()){
            Intent intent = new Intent();
            intent.setClass(this, Mobile_LoginActivity.class);
            startActivity(intent);//进入手机注册登录
        } else if (v.getId()==iv_icon_psw.getId()){//点击是否可见
            // Toggles between masked and visible input; showPsw records the current mode and the
            // icon is swapped to match it.
            if (showPsw){
                pwEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                showPsw=false;
                iv_icon_psw.setImageResource(R.mipmap.visitor_visible);
            }else {
                pwEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                showPsw=true;
                iv_icon_psw.setImageResource(R.mipmap.visitor_invisible);
            }
            //移动光标到最后
            if (!CommonUtils.isEmpty(pwEt.getText().toString())){
                pwEt.setSelection(pwEt.getText().toString().length());
            }
        }
        else if(v.getId()==getpwTv.getId()){
            Intent it=new Intent(this,GetPw_Activity.class);//忘记密码
            // Request code 1002 is matched in onActivityResult, which closes this screen if a
            // token is stored by the time the reset screen returns.
            startActivityForResult(it,1002);
        }else if(v.getId()==passWord_loginTv.getId()){//密码登录
            // Both fields are trimmed, so input of only spaces counts as empty; the checks run in
            // order and only the first failing one shows a toast.
            String phoneText=phoneEt.getText().toString().trim();
            String pwText=pwEt.getText().toString().trim();
            if("".equals(phoneText)){
                ToastUtil.error("手机号不能为空");
            }else if(PublicData.checkPhoneNum(phoneText)){
                ToastUtil.error("请输入正确的手机号码");
            }else if("".equals(pwText)){
                ToastUtil.error("密码不能为空");
            }else {
                // Without a key the payload cannot be encoded, so the key is fetched with go=true
                // and getKeyData's callback starts the login using the field text at that moment.
                if (CommonUtils.isEmpty(keyData)){
                    mStateView.showLoading();
                    getKeyData(true);
                }else {
                    mStateView.showLoading();
                    passWordLoginData(phoneText,pwText);//密码登录
                }
            }
        }
    }

    /**
     * 密码登陆
     * @param phoneText
     * @param passWordText
     */
    private void passWordLoginData(final String phoneText, final String passWordText) {
        // Sends a single desCode parameter: the phone and password joined by hyphens between two
        // fixed markers, encoded by DESEncode with keyData, then posted with a 30000 ms timeout.
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(30000);
        String url = ServerConfig.BASE + "/appsysnrblogin/login";
        String desCode = "<DES_PREFIX>"+"-"+phoneText+"-"+passWordText+"-"+"<DES_SUFFIX>";
        desCode = DESEncode.encode(keyData,desCode.getBytes());

        RequestParams param = new RequestParams();
        param.put("desCode", desCode);

        client.post(url, param, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The loading indicator is hidden before parsing, so it is cleared whether parsing
                // succeeds or throws.
                mStateView.showContent();
                try {
                    String json = new String(responseBody, "utf-8");

                    JSONObject mResponseObject = new JSONObject(json);
                    Boolean flag = mResponseObject.getBoolean("flag");
                    String dataText=mResponseObject.getString("data");
                    // data holds a JSON array as text whose first element carries the token; an
                    // empty array or a missing field throws and ends in message 4.
                    if (flag) {
                        JSONArray array=new JSONArray(dataText);//token
                        JSONObject object=array.getJSONObject(0);

                        String takenText = object.getString("token");
                        PublicData.setToken(takenText);//设置token
                        SharedPreferences.Editor editor=sharedPreferences.edit();
                        editor.putString("token",takenText);
                        // commit writes synchronously, so the token is saved before the main
                        // screen is opened.
                        editor.commit();

                        PublicData.setKey(key,phoneText);//缓存手机号
                        // Navigation goes through the main-looper Handler rather than running
                        // directly in the response callback.
                        sendMsg(3);
                    } else {
                        // On a false flag the server's msg text is shown as is and the screen
                        // stays open.
                        String msgText = mResponseObject.getString("msg");
                        ToastUtil.error(""+msgText);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    sendMsg(4);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                // A network or HTTP failure shows the generic failure toast; keyData is left
                // unchanged, so the next attempt reuses it.
                sendMsg(4);
                mStateView.showContent();
            }
        });
    }

    /**
     * 获取key
     */
    private void getKeyData(final boolean go) {
        // Fetches the encryption key as the raw response body; go=true chains straight into
        // passWordLoginData with the current field values.
        String url = ServerConfig.BASE + "/appsysnrblogin/getkey";
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {
                mStateView.showContent();
                try {
                    // The whole body, decoded as UTF-8, becomes the key, with no trimming or
                    // parsing.
                    keyData = new String(responseBody,"utf-8");
                    if (go){
                        String phoneText=phoneEt.getText().toString().trim();
                        String pwText=pwEt.getText().toString().trim();
                        passWordLoginData(phoneText,pwText);//密码登录
                    }
                }catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                // On failure keyData keeps its previous value, so while it is still empty the next
                // submit tries to fetch it again.
                mStateView.showContent();
            }
        });
    }

    /**
     * Posts a what code to handler; within this class it is called with 3 after the token is saved
     * and with 4 on a login failure.
     */
    private void sendMsg(int flag){
        Message msg=new Message();
        msg.what=flag;
        handler.sendMessage(msg);
    }
    /**
     * Bound to the main looper so toasts and navigation run on the UI thread whichever thread
     * calls sendMsg; code 3 opens the main screen and the other codes show fixed texts or the
     * message object.
     */
    private Handler handler=new Handler(Looper.getMainLooper()){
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
                    LoginActivity.openMain(Password_LoginActivity.this);
                    break;
                case 4:
                    ToastUtil.error("登陆失败");
                    break;
                case 5:
                    ToastUtil.error("用户名或密码不正确");
                    break;
                case 6:
                    ToastUtil.error(""+msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the password-reset screen returns, a non-empty stored token means a login has been
        // recorded, so this screen closes; otherwise it stays open.
        if (requestCode==1002){
            String token=sharedPreferences.getString("token","");
            if (!"".equals(token)){
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Empty body: the annotation lets Password_LoginActivityPermissionsDispatcher call this once
     * all six permissions are granted.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.READ_CONTACTS})
    void needCamera(){}
    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the dispatcher, which only acts on its own request code 10; the
        // EasyPermissions request from onResume uses code 0 and falls through its default branch.
        Password_LoginActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.READ_CONTACTS})
    void rationaleCamra(PermissionRequest request) {
        // Requests the permissions at once without showing any rationale first.
        request.proceed();
    }

    /**
     * Left empty, so a denial changes nothing on this screen.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.READ_CONTACTS})
    void deniedCamra() {

    }

    /**
     * Also empty, so a permanent denial is not reported to the user.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.READ_CONTACTS})
    void neverAskCamra() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        reqStr="拍照，读取手机存储，定位，读取联系人信息";
        if (!permissionsRequested) {
            permissionsRequested = true;
            // Asks for the six permissions through EasyPermissions with request code 0 and a
            // rationale message; the flag is set first so the resume after the system dialog
            // closes does not ask again.
            EasyPermissions.requestPermissions(this, "女人帮应用需要以下权限，请允许", 0, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,android.Manifest.permission.WRITE_EXTERNAL_STORAGE,android.Manifest.permission.ACCESS_FINE_LOCATION,android.Manifest.permission.ACCESS_COARSE_LOCATION,android.Manifest.permission.READ_CONTACTS});
        }
    }
}
