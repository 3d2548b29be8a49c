/*
 * Registration screen for a store: it collects a phone number, an SMS code, a password, an invite
 * code (typed or scanned from a QR code), the store name, an address (filled by a location
 * lookup), the responsible person, and pictures of the business license, the storefront and at
 * least two indoor shots. timeBtn asks the server to send a code and keeps the returned code in
 * captchaData. The picture slots fill picPath1, picPath2 and ImgSN through picker and crop results
 * in onActivityResult. saveTv validates with checkData, builds remote file names and hands
 * everything to the presenter, whose LoadData callback uploads the pictures and closes the screen.
 * Background results reach the UI as handler messages.
 */
package com.elsavia.module.user.settled;
import com.elsavia.shared.api.network.ServerConfig;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.QRCodeEntity;
import com.elsavia.module.bean.SettledEntity;
import com.elsavia.module.news.NewsList2Activity;
import com.elsavia.module.user.SelectPersonPicActivity;
import com.elsavia.shared.callback.UploadCallBack;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.oss.MultipartUpLoadPitcher;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.CropUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.SelectPicActivity;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.yalantis.ucrop.UCrop;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher generates SettledActivittyPermissionsDispatcher from this annotation, so
 * the annotated permission methods below must stay non-private.
 */
@RuntimePermissions
public class SettledActivitty extends BaseFrameActivity<SettledPresenter, SettledModel> implements SettledContract.View {


    /**
     * The crop branch of onActivityResult finds a crop's slot only by checking whether the output
     * path contains one of these names, so every name must stay distinct.
     */
    private static final String INDOOR1_PHONE_NAME = "indoor1.jpg";
    private static final String INDOOR2_PHONE_NAME = "indoor2.jpg";
    private static final String INDOOR3_PHONE_NAME = "indoor3.jpg";
    private static final String INDOOR4_PHONE_NAME = "indoor4.jpg";
    /**
     * The storefront crop is saved under this name, and its path goes to picPath2.
     */
    private static final String MD_PHONE_NAME = "store.jpg";

    @BindView(R.id.et_phone)
    EditText et_phone;//手机号
    @BindView(R.id.et_count)
    EditText et_count;//验证码
    @BindView(R.id.et_pwd)
    EditText et_pwd;//密码

    @BindView(R.id.ed_invite)
    EditText ed_invite;//邀请人代码
    @BindView(R.id.tv_comm_name)
    EditText tv_comm_name;//店铺名称
    @BindView(R.id.et_getLoacation)
    EditText et_getLoacation;//地址
    @BindView(R.id.tv_p_name)
    EditText tv_p_name;//法人or负责人
    @BindView(R.id.iv_yyzz)
    ImageView iv_yyzz;
    @BindView(R.id.iv_mdzp)
    ImageView iv_mdzp;
    @BindView(R.id.iv_snzp_1)
    ImageView iv_snzp_1;
    @BindView(R.id.iv_snzp_2)
    ImageView iv_snzp_2;
    @BindView(R.id.iv_snzp_3)
    ImageView iv_snzp_3;
    @BindView(R.id.iv_snzp_4)
    ImageView iv_snzp_4;

    @BindView(R.id.iv_show_view)
    ImageView iv_show_view;
    @BindView(R.id.saveTv)
    TextView saveTv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_back)
    LinearLayout title_back;
    @BindView(R.id.sv_root)
    ScrollView sv_root;
    private StateView mStateView;

    /**
     * An empty string means no picture has been chosen. picPath1 holds the business-license path
     * returned for request 1, and picPath2 holds the storefront crop path.
     */
    private String picPath1 = "", picPath2 = "";
    private Timer timer = new Timer();
    private TimerTask task;
    /**
     * This stays null until tv_getLoacation is tapped. Each tap stops the previous client and
     * builds a new one, and onDestroy stops whichever one is current.
     */
    public LocationClient mLocationClient = null;
    /**
     * One listener instance serves every LocationClient created. Its callback, set in initView,
     * writes the address into et_getLoacation.
     */
    private MyLocationListener myListener = new MyLocationListener();


    /**
     * Holds the indoor crop paths in the order they last came back. A path is removed before it is
     * added again, so a re-crop that returns the same path moves it to the end instead of
     * duplicating it. The list order decides the file2, file3… names in saveTv and the upload
     * order in LoadData.
     */
    private List<String> ImgSN = new ArrayList<>();
    /**
     * Holds the code returned by the send endpoint. It stays null until a send succeeds, so
     * checkData's comparison fails before that.
     */
    private String captchaData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settledactivitty_layout);
    }

    @Override
    public void initView() {
        super.initView();
        // StateView switches between a loading view and the content view. Presenter callbacks and
        // the upload in LoadData use it.
        mStateView = StateView.inject(this);
        // Each WithCheck call asks for the permission if it is missing. needLocation and
        // needCamera have empty bodies, so a grant only matters for the later location and camera
        // use.
        SettledActivittyPermissionsDispatcher.needLocationWithCheck(this);
        SettledActivittyPermissionsDispatcher.needCameraWithCheck(this);
        tv_title.setText("注册");
        title_back.setVisibility(View.VISIBLE);
        // Each part goes through CommonUtils.setEmptyStr and the parts are joined with no
        // separator, e.g. province + city + district + street.
        myListener.callback = new MyLocationListener.addrCallback() {
            @Override
            public void addrStr(String provinceName, final String cityName, final String districtName, final String streetName) {
                et_getLoacation.setText(CommonUtils.setEmptyStr(provinceName) + CommonUtils.setEmptyStr(cityName) + CommonUtils.setEmptyStr(districtName) + CommonUtils.setEmptyStr(streetName));
            }
        };
        // The ScrollView takes focus before its children and on touch. A tap outside an EditText
        // therefore pulls focus off it. Returning false lets the touch still scroll the view.
        sv_root.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);
        sv_root.setFocusable(true);
        sv_root.setFocusableInTouchMode(true);
        sv_root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the location client and unregistering the listener keeps the address callback
        // from writing into a destroyed screen.
        timer.cancel();
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
    }

    @OnClick({R.id.timeBtn, R.id.tv_xieyi, R.id.iv_yyzz, R.id.iv_snzp_1, R.id.iv_mdzp, R.id.iv_snzp_2, R.id.tv_getLoacation, R.id.iv_snzp_3, R.id.fl_scan, R.id.iv_snzp_4, R.id.saveTv, R.id.iv_show_view})
    public void ivClick(View iv) {
        LogUtil.i("timeBtn", "View" + iv.getId());
        switch (iv.getId()) {
            case R.id.tv_xieyi://服务协议
                Intent it = new Intent(SettledActivitty.this, NewsList2Activity.class);
                it.putExtra("title", "服务协议");
                it.putExtra("url", "file:///android_asset/server_agreement.html");
                startActivity(it);
                break;
            // Opens the QR scanner with type 3 under request 200. The scanned text is handled in
            // the last branch of onActivityResult.
            case R.id.fl_scan:
                startActivityForResult(new Intent(SettledActivitty.this, CaptureActivity.class).
                        putExtra("type", 3), 200);
                break;
            // Request codes 1–6 identify the picture slots. Code 1 (license) uses
            // SelectPicActivity, which returns a ready "photo_path". Codes 2–6 use
            // SelectPersonPicActivity, which returns a "uri" that is cropped first.
            case R.id.iv_yyzz://营业执照
                Intent intent = new Intent(this, SelectPicActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_mdzp://门店照片
                Intent intent1 = new Intent(this, SelectPersonPicActivity.class);
                startActivityForResult(intent1, 2);

                break;
            case R.id.iv_snzp_1:
                Intent intent3 = new Intent(this, SelectPersonPicActivity.class);
                startActivityForResult(intent3, 3);
                break;
            case R.id.iv_snzp_2:
                Intent intent4 = new Intent(this, SelectPersonPicActivity.class);
                startActivityForResult(intent4, 4);
                break;
            case R.id.iv_snzp_3:
                Intent intent5 = new Intent(this, SelectPersonPicActivity.class);
                startActivityForResult(intent5, 5);
                break;
            case R.id.iv_snzp_4:
                Intent intent6 = new Intent(this, SelectPersonPicActivity.class);
                startActivityForResult(intent6, 6);
                break;
            case R.id.timeBtn://验证码
                String phoneEtText = et_phone.getText().toString().trim();
                LogUtil.i("timeBtn", "phoneEtText" + phoneEtText);
                // A true result from checkPhoneNum is treated as an invalid number and shows
                // message 1. Only a false result sends the code request.
                if (PublicData.checkPhoneNum(phoneEtText)) {
                    sendMsg(1);// 不符合
                } else {
                    sendMessageData(phoneEtText);
                }
                break;
            case R.id.tv_getLoacation://定位
                // The old client is stopped before it is replaced, so only the newest client keeps
                // locating.
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }
                mLocationClient = new LocationClient(getApplicationContext()); //声明LocationClient类
                mLocationClient.registerLocationListener(myListener);       //注册监听函数
                LocationClientOption option = new LocationClientOption();
                // Address resolution must be on, or the callback gets no province, city, district
                // or street to fill the field with.
                option.setIsNeedAddress(true);  //打开地址
                mLocationClient.setLocOption(option);
                mLocationClient.start();   //开始定位
                break;
            case R.id.saveTv:
                // Nothing is sent unless every field and picture passes checkData.
                boolean check = checkData();
                if (check) {
                    HashMap<String, String> maps = new HashMap<>();
                    // Each submission gets its own folder named by the current milliseconds. Each
                    // picture name adds its slot index, another timestamp and the local file's
                    // extension. E.g. picPath1 "/c/a.jpg" at 1700 gives
                    // "RegStore/1700/file0_1700.jpg".
                    String obsFilePath = "RegStore/" + System.currentTimeMillis() + "/";
                    String file0 = obsFilePath + "file0_" + System.currentTimeMillis() + picPath1.substring(picPath1.lastIndexOf("."));
                    String file1 = obsFilePath + "file1_" + System.currentTimeMillis() + picPath2.substring(picPath2.lastIndexOf("."));
                    maps.put("file0", file0);
                    maps.put("file1", file1);
                    // Indoor pictures take keys from file2 upward in ImgSN order, so two indoor
                    // pictures give file2 and file3. LoadData lists the local paths in the same
                    // order: picPath1, picPath2, then ImgSN.
                    for (int i = 0; i < ImgSN.size(); i++) {
                        String file = obsFilePath + "file" + (i + 2) + "_" + System.currentTimeMillis() + ImgSN.get(i).substring(ImgSN.get(i).lastIndexOf("."));
                        maps.put("file" + (i + 2), file);
                        LogUtil.i("upload", "upload..:" + file);
                    }
                    // The map comes back through LoadData once the application is saved, and the
                    // pictures then go up under its names. This screen asks for no region, store
                    // size, referrer or position, so those are sent empty.
                    mPresenter.insercommrep(ed_invite.getText().toString(), tv_comm_name.getText().toString(), et_getLoacation.getText().toString(), tv_p_name.getText().toString(), et_phone.getText().toString(), et_pwd.getText().toString(), maps,
                            "", "", "", "", "", "", "", "", "", "", "");
                }
                break;

        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure with a toast. The invite
     * code is required, and its hint text serves as the message.
     */
    private boolean checkData() {
        if (CommonUtils.isEmpty(ed_invite.getText().toString())) {
            ToastUtil.error(ed_invite.getHint().toString());
            return false;
        }
        if (CommonUtils.isEmpty(tv_comm_name.getText().toString())) {
            ToastUtil.error("请输入店铺名称");
            return false;
        }
        if (CommonUtils.isEmpty(et_getLoacation.getText().toString())) {
            ToastUtil.error("请输入店铺地址");
            return false;
        }
        if (CommonUtils.isEmpty(tv_p_name.getText().toString())) {
            ToastUtil.error("请输入法人或负责人姓名");
            return false;
        }

        if (CommonUtils.isEmpty(et_phone.getText().toString())) {
            ToastUtil.error("请输入联系方式");
            return false;
        }
        if (PublicData.checkPhoneNum(et_phone.getText().toString())) {
            ToastUtil.error("请输入正确的手机号码");
            return false;
        }

        if (CommonUtils.isEmpty(et_count.getText().toString())) {
            ToastUtil.error("请输入验证码");
            return false;
        }
        // The SMS code is checked here on the device against the value the server returned. A null
        // captchaData never matches.
        if (!et_count.getText().toString().equals(captchaData)) {
            ToastUtil.error("验证码错误，请重新输入");
            return false;
        }

        if (CommonUtils.isEmpty(et_pwd.getText().toString())) {
            ToastUtil.error(et_pwd.getHint().toString());
            return false;
        }
        // Only lengths below 6 are rejected, so a six-character password passes.
        if (et_pwd.getText().toString().length() < 6) {
            ToastUtil.error("登录密码必须大于6位");
            return false;
        }

        if (CommonUtils.isEmpty(picPath1)) {
            ToastUtil.error("请上传营业执照图片");
            return false;
        }
        if (CommonUtils.isEmpty(picPath2)) {
            ToastUtil.error("请上传门店照片");
            return false;
        }
        // At least two of the four indoor slots must hold a crop.
        if (ImgSN.size() < 2) {
            ToastUtil.error("最少上传2张室内照片");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The license picture is used as returned and is never cropped.
        if (resultCode == RESULT_OK && requestCode == 1) {
            picPath1 = data.getStringExtra("photo_path");
            CropUtils.showCompanyImg(picPath1, iv_yyzz, R.mipmap.set_up_add_images);
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            String uri = data.getStringExtra("uri");
            LogUtil.i("picpath", "headPicPath uri:" + uri);
            Uri u = Uri.parse(uri);
            // The crop output file is named after the slot. That name is how the REQUEST_CROP
            // branch later knows where the result belongs.
            CropUtils.startCrop(this, u, false, 2, 1, MD_PHONE_NAME);
        } else if (resultCode == RESULT_OK && requestCode == 3) {
            String uri = data.getStringExtra("uri");
            LogUtil.i("picpath", "indoor1 uri:" + uri);
            Uri u = Uri.parse(uri);
            CropUtils.startCrop(this, u, false, 2, 1, INDOOR1_PHONE_NAME);
        } else if (resultCode == RESULT_OK && requestCode == 4) {
            String uri = data.getStringExtra("uri");
            LogUtil.i("picpath", "indoor2 uri:" + uri);
            Uri u = Uri.parse(uri);
            CropUtils.startCrop(this, u, false, 2, 1, INDOOR2_PHONE_NAME);
        } else if (resultCode == RESULT_OK && requestCode == 5) {
            String uri = data.getStringExtra("uri");
            LogUtil.i("picpath", "indoor3 uri:" + uri);
            Uri u = Uri.parse(uri);
            CropUtils.startCrop(this, u, false, 2, 1, INDOOR3_PHONE_NAME);
        } else if (resultCode == RESULT_OK && requestCode == 6) {
            String uri = data.getStringExtra("uri");
            LogUtil.i("picpath", "indoor4 uri:" + uri);
            Uri u = Uri.parse(uri);
            CropUtils.startCrop(this, u, false, 2, 1, INDOOR4_PHONE_NAME);
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // The output path is matched against the slot file names in order. The first name it
            // contains decides which field and ImageView it fills.
            final Uri resultUri = UCrop.getOutput(data);
            String uriStr = resultUri.getPath();
            LogUtil.i("picpath", "ImgSN:" + uriStr);
            if (uriStr.contains(MD_PHONE_NAME)) {
                picPath2 = uriStr;

                CropUtils.showCompanyImg2(uriStr, iv_mdzp);
            } else if (uriStr.contains(INDOOR1_PHONE_NAME)) {
                // Removing first keeps at most one entry per path in ImgSN when the same slot is
                // cropped again.
                ImgSN.remove(uriStr);
                ImgSN.add(uriStr);
                CropUtils.showCompanyImg2(uriStr, iv_snzp_1);
            } else if (uriStr.contains(INDOOR2_PHONE_NAME)) {
                ImgSN.remove(uriStr);
                ImgSN.add(uriStr);
                CropUtils.showCompanyImg2(uriStr, iv_snzp_2);
            } else if (uriStr.contains(INDOOR3_PHONE_NAME)) {
                ImgSN.remove(uriStr);
                ImgSN.add(uriStr);
                CropUtils.showCompanyImg2(uriStr, iv_snzp_3);
            } else if (uriStr.contains(INDOOR4_PHONE_NAME)) {
                ImgSN.remove(uriStr);
                ImgSN.add(uriStr);
                CropUtils.showCompanyImg2(uriStr, iv_snzp_4);
            }
        } else if (resultCode == 96) {
            final Throwable cropError = UCrop.getError(data);
            LogUtil.i("picpath", "cropError:" + cropError.toString());
            ToastUtil.error("遇到点小错误，剪裁失败了~");
        } else if (resultCode == RESULT_OK && requestCode == 200) {
            String code = data.getStringExtra("code");

            // A valid scan is framed as "ZZ" + payload + "END". The shortest text that passes both
            // tests is "ZZEND", so substring(2, length-3) is never out of range; e.g. "ZZabcEND"
            // gives "abc". The payload is decrypted, parsed as JSON into QRCodeEntity, and its
            // invitation code fills ed_invite.
            if (code != null && code.startsWith("ZZ") && code.endsWith("END")) {
                String QRCode = code.substring(2, code.length() - 3);
                LogUtil.i("QRCode", "QRCode00:" + QRCode);
                //解密代码
                try {
                    QRCode = CaptureActivity.decrypt(QRCode);
                    LogUtil.i("QRCode", "QRCode11:" + QRCode);
                    Gson gson = new Gson();
                    QRCodeEntity entity = gson.fromJson(QRCode, QRCodeEntity.class);
                    ed_invite.setText(entity.getQrinvitationCode());
                    // The cursor is moved to the end of the filled invite code.
                    ed_invite.setSelection(ed_invite.getText().toString().length());
                } catch (Exception err) {
                    err.printStackTrace();
                    ToastUtil.success("未识别到邀请码");
                }
            } else {
                ToastUtil.success("未识别到邀请码");
            }
        }
    }

    private void sendMessageData(String phoneText) {
        // The phone number is sent as a query parameter on a GET to the server's send endpoint.
        String url = ServerConfig.BASE + "/appMnsTest/send?phone=" + phoneText;
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.get(url, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // The response must be JSON with a boolean "flag". A false flag, a missing key
                    // or a parse error all show message 4. Otherwise "data" becomes the code that
                    // checkData compares against.
                    String json = new String(responseBody, "utf-8");
                    JSONObject mResponseObject = new JSONObject(json);
                    if (!mResponseObject.getBoolean("flag")) {
                        sendMsg(4);
                        return;
                    }
                    String data = mResponseObject.getString("data");
                    captchaData = data;
                    sendMsg(2);
                } catch (Exception e) {
                    sendMsg(4);
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A network or HTTP failure shows the same message 4 as a rejected request.
                sendMsg(4);
            }
        });
    }

    /**
     * Bound to the main looper, so the toasts and navigation run on the UI thread whichever thread
     * sends the message. Codes 1, 2 and 4 come from the SMS code flow above.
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
                    ToastUtil.error("登陆成功");
                    Intent intent = new Intent(SettledActivitty.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case 4:
                    ToastUtil.error("登陆失败");
                    break;
                case 5:
                    ToastUtil.error("用户名或密码不正确");
                    break;
                case 6:
                    ToastUtil.error("" + msg.obj);
                    break;
            }
        }
    };

    /**
     * Sends a message carrying only a code, so msg.obj is left unset.
     */
    private void sendMsg(int flag) {
        Message msg = new Message();
        msg.what = flag;
        handler.sendMessage(msg);
    }

    /**
     * Closes the screen without validating or saving anything.
     */
    public void back(View v) {
        finish();
    }

    /**
     * The body is empty on purpose. The generated dispatcher performs the check, and the location
     * client is started only from the tv_getLoacation tap.
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void needLocation() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to the generated dispatcher is what invokes the annotated granted,
        // denied and never-ask methods.
        SettledActivittyPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 当请求权限弹出提示框时
     */
    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void rationaleLocation(PermissionRequest request) {
        // The request goes ahead at once, with no rationale shown to the user.
        request.proceed();
    }

    /**
     * 当拒绝了请求的权限时
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void deniedLocation() {
    }

    /**
     * 当勾选了不再提醒、并且拒绝权限时
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void neverAskLocation() {
    }

    /**
     * The presenter calls this after the application is saved. The local paths are listed in the
     * same order as the file0, file1, file2… keys built in saveTv. On success the server's message
     * from SettledEntity is shown, the crop files are deleted and the screen closes. On failure
     * the form is shown again so the user can tap save once more, which submits the application
     * again.
     */
    @Override
    public void LoadData(HashMap<String, String> maps, Object data) {
        ArrayList<String> strings = new ArrayList<>();
        strings.add(picPath1);
        strings.add(picPath2);
        strings.addAll(ImgSN);
        mStateView.showLoading();
        MultipartUpLoadPitcher.uploadFilesForLater(maps, strings, new UploadCallBack() {
            @Override
            public void patch(HashMap<String, String> maps) {
                ToastUtil.success(((SettledEntity) data).getMsg());
                CropUtils.delectCrop(SettledActivitty.this);
                finish();
            }

            @Override
            public void upFail() {
                mStateView.showContent();
                ToastUtil.error("图片上传失败,请重新尝试");
            }
        });
    }

    @Override
    public void onRequestStart(String msg) {
        // Shows the loading view while a presenter request is running, and onRequestEnd switches
        // back to the content view.
        mStateView.showLoading();
    }

    @Override
    public void loadData(Object data, int type) {
    }

    @Override
    public void loadNoData() {
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    /**
     * The camera check is requested at start, and the body is empty because the picker screens use
     * the camera themselves.
     */
    @NeedsPermission({Manifest.permission.CAMERA})
    void needCamera() {
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void noAskneedCamera() {
        // Once the user has denied the camera and chosen not to be asked again, this toast tells
        // them to allow it in the system settings.
        ToastUtil.error("请到设置-应用权限管理中允许拍照功能，否则将无法使用拍照功能!");
    }
}
