/*
 * Collects a store's sign-up details on one form: store name, region, street address, contact
 * person, phone, SMS code, password and three size figures. The region comes either from a
 * province/city/district wheel or from a Tencent location fix, and both paths write the same
 * mProvince/mCity/mDistrict fields. A code request sends the phone number to the server and keeps
 * the returned code in captchaData, which checkData later compares with what was typed. Next and
 * skip both validate the form, then geocode the full address to a latitude and longitude (empty
 * strings on failure) before isSatrt picks the route. Next forwards everything to
 * SettledPitchAcitvity, while skip submits through the presenter, whose reply reaches LoadData.
 */
package com.elsavia.module.user.settled;
import com.elsavia.shared.api.network.ServerConfig;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.view.activity.LoginActivity;
import com.elsavia.module.bean.SettledEntity;
import com.elsavia.module.bean.responsebean.GetAddressEntity;
import com.elsavia.shared.api.apis.MyApi;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SettledBaseInfoActivity extends BaseOptimizeFrameActivity<SettledPresenter, SettledModel> implements SettledContract.View, TencentLocationListener {

    /**
     * Key under which LoadData stores the entered phone number through PublicData.setKey after a
     * direct submission.
     */
    private static final String key = "login_phone";
    private SharedPreferences sharedPreferences;
    /**
     * code and userReferrer are filled from the intent in initView and passed on unchanged to both
     * the next screen and the presenter.
     */
    private String code = "", userReferrer;
    private String comPanyName;//公司名字
    private String comPanyId;

    /**
     * The extra keys written here must match the ones initView reads back, or those fields arrive
     * as null.
     */
    public static void start(Activity activity, String code, String userReferrer, String comPanyId, String comPanyName) {
        Intent intent = new Intent(activity, SettledBaseInfoActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("userReferrer", userReferrer);
        intent.putExtra("comPanyId", comPanyId);
        intent.putExtra("comPanyName", comPanyName);
        activity.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_comm_name)
    EditText tv_comm_name;

    @BindView(R.id.tv_p_name)
    EditText tv_p_name;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_count)
    EditText et_count;

    @BindView(R.id.et_pwd)
    EditText et_pwd;

    @BindView(R.id.et_getLoacation)
    TextView et_getLoacation;

    @BindView(R.id.et_getLoacation_detail)
    EditText et_getLoacation_detail;

    @BindView(R.id.ed_storeSurare)
    EditText ed_storeSurare;

    @BindView(R.id.ed_staffCount)
    EditText ed_staffCount;

    @BindView(R.id.ed_roomCount)
    EditText ed_roomCount;

    /**
     * The picker's starting province, city and district come from these three fields, so each
     * later choice becomes the wheel's starting point on the next open.
     */
    private CityPickerView mPicker = new CityPickerView();
    private String mProvince = "广东省";
    private String mCity = "广州市";
    private String mDistrict = "市辖区";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settled_layout_2);
        // The picker is initialised with this activity here, before any showCityPicker call in
        // isClick can use it.
        mPicker.init(this);
    }

    @Override
    public void initView() {
        super.initView();
        setDoApplyKitKatTranslucency();
        tv_title.setText("注册");
        // getStringExtra returns null for a missing extra, so these fields can be null when the
        // screen is opened without start.
        code = getIntent().getStringExtra("code");
        userReferrer = getIntent().getStringExtra("userReferrer");
        comPanyId = getIntent().getStringExtra("comPanyId");
        comPanyName = getIntent().getStringExtra("comPanyName");
    }

    @OnClick({R.id.timeBtn, R.id.et_getLoacation, R.id.tv_next, R.id.tv_skip, R.id.tv_getLoacation})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.et_getLoacation:
                CityConfig cityConfig = new CityConfig.Builder()
                        .title("选择地区")
                        .titleTextSize(16)
                        .titleTextColor("#535353")
                        .titleBackgroundColor("#99ffffff")
                        .confirTextColor("#fc4070")
                        .confirmTextSize(14)
                        .cancelTextColor("#fc4070")
                        .cancelTextSize(14)
                        .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                        .showBackground(true)
                        .visibleItemsCount(5)
                        .province(mProvince)
                        .city(mCity)
                        .district(mDistrict)
                        .provinceCyclic(true)
                        .cityCyclic(true)
                        .drawShadows(false)
                        .setLineColor("#f5f8fa")
                        .setLineHeigh(5)
                        .setShowGAT(true)
                        .build();

                mPicker.setConfig(cityConfig);
                //监听选择点击事件及返回结果
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                        //返回结果
                        //ProvinceBean 省份信息
                        //CityBean     城市信息
                        //DistrictBean 区县信息
                        if (province != null) {
                            mProvince = province.getName();
                        }
                        if (city != null) {
                            mCity = city.getName();
                        }
                        // When no district is returned, mDistrict becomes empty instead of keeping
                        // an older value: province "广东省" and city "广州市" with no district give the
                        // label "广东省广州市".
                        if (district != null) {
                            mDistrict = district.getName();

                        } else {
                            mDistrict = "";//有不需要选择到区的
                        }
                        et_getLoacation.setText(mProvince + mCity + mDistrict);

                    }

                    @Override
                    public void onCancel() {

                    }
                });

                //显示
                mPicker.showCityPicker();
                break;
            case R.id.timeBtn:
                String phoneEtText = et_phone.getText().toString().trim();
                LogUtil.i("timeBtn", "phoneEtText" + phoneEtText);
                // A true result from checkPhoneNum is treated as a bad number (checkData uses the
                // same rule), so only numbers for which it returns false reach sendMessageData.
                if (PublicData.checkPhoneNum(phoneEtText)) {
                    sendMsg(1);
                } else {
                    sendMessageData(phoneEtText);
                }
                break;
            case R.id.tv_getLoacation:
                // The fix is delivered asynchronously to onLocationChanged. The manager is kept in
                // a field so onDestroy can stop the updates.
                TencentLocationRequest request = TencentLocationRequest.create();
                request.setAllowCache(true);
                request.setRequestLevel(4);
                request.setInterval(999999);
                locationManager = TencentLocationManager.getInstance(this);
                locationManager.requestLocationUpdates(request, SettledBaseInfoActivity.this);
                break;
            case R.id.tv_next:
                // Next and skip share the same validation and geocoding and differ only in the
                // flag, which isSatrt later uses to choose between forwarding and submitting.
                if (checkData()) {
                    setLatLng(true);
                }
                break;
            case R.id.tv_skip:
                if (checkData()) {
                    setLatLng(false);
                }
                break;
        }
    }

    /**
     * Passes the raw text of every field, the region parts and the coordinates to the next screen.
     * The coordinates may be empty strings when geocoding failed.
     */
    private void startBindData(String getLatitude, String getLongitude) {
        SettledPitchAcitvity.start(this, code, tv_comm_name.getText().toString(), et_getLoacation_detail.getText().toString(), tv_p_name.getText().toString(), et_phone.getText().toString(), et_pwd.getText().toString(), mProvince, mCity, mDistrict, ed_storeSurare.getText().toString(), ed_staffCount.getText().toString(), ed_roomCount.getText().toString(), userReferrer, comPanyId, comPanyName, getLatitude, getLongitude);
    }

    /**
     * Geocodes the region label plus the detail address, then hands the result to isSatrt. isFlag
     * is captured by both callbacks and only carried through.
     */
    private void setLatLng(boolean isFlag) {
        MyApi myApi = Networks.getInstance(this).getMyApi();
        // Uri.encode escapes the Chinese text and spaces of the combined address so it can go into
        // the query string.
        String endPoint = ServerConfig.MAP_API + "/ws/geocoder/v1/?address=" + Uri.encode(et_getLoacation.getText().toString() + et_getLoacation_detail.getText().toString()) + "&key=YOUR_TENCENT_MAP_KEY";
        myApi.getAddress(endPoint)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetAddressEntity>() {
                    @Override
                    public void call(GetAddressEntity getAddressEntity) {
                        Gson gson = new Gson();
                        LogUtil.w("getAddress", "getAddress:" + gson.toJson(getAddressEntity));
                        // Status 0 is the only case that reads coordinates. They become strings by
                        // concatenation, so a latitude of 23.1 is passed as "23.1".
                        if (getAddressEntity.getStatus() == 0) {
                            isSatrt(isFlag, getAddressEntity.getResult().getLocation().getLat() + "", getAddressEntity.getResult().getLocation().getLng() + "");
                        } else {
                            // A non-zero status, like the error callback below, still continues
                            // with empty coordinates, so a failed geocode never blocks next or
                            // skip.
                            isSatrt(isFlag, "", "");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.w("getAddress", "throwable:" + throwable.getMessage());
                        isSatrt(isFlag, "", "");
                    }
                });
    }

    /**
     * Routing point for the geocoding result: true continues to the next sign-up screen, false
     * submits right away.
     */
    private void isSatrt(boolean isFlag, String lat, String lng) {
        if (isFlag) {
            startBindData(lat, lng);
        } else {
            commitData(lat, lng);
        }
    }

    private void commitData(String latitude, String longitude) {
        HashMap<String, String> uploadN = new HashMap<>();
        // uploadN is always an empty map here. The presenter's reply arrives in LoadData.
        mPresenter.insercommrep(code, tv_comm_name.getText().toString(), et_getLoacation_detail.getText().toString(), tv_p_name.getText().toString(), et_phone.getText().toString(), et_pwd.getText().toString(), uploadN, mProvince, mCity, mDistrict, ed_storeSurare.getText().toString(), ed_staffCount.getText().toString(), ed_roomCount.getText().toString(), userReferrer, comPanyId, comPanyName, latitude, longitude);
    }

    /**
     * Fields are checked top to bottom. The first failure shows one toast and returns false, so
     * later fields are not looked at. Some messages come from the layout hints, so that text lives
     * in the layout.
     */
    private boolean checkData() {
        if (CommonUtils.isEmpty(tv_comm_name.getText().toString())) {
            ToastUtil.error("请输入店铺名称");
            return false;
        }
        if (CommonUtils.isEmpty(et_getLoacation.getText().toString())) {
            ToastUtil.error(et_getLoacation.getHint().toString());
            return false;
        }
        if (CommonUtils.isEmpty(et_getLoacation_detail.getText().toString())) {
            ToastUtil.error("请输入店铺详细地址");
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
        // This is an exact string comparison with the last code the server returned. If no code
        // was received yet, captchaData is null, equals returns false and the error is shown.
        if (!et_count.getText().toString().equals(captchaData)) {
            ToastUtil.error("验证码错误，请重新输入");
            return false;
        }
        if (CommonUtils.isEmpty(et_pwd.getText().toString())) {
            ToastUtil.error(et_pwd.getHint().toString());
            return false;
        }
        // The length check rejects 5 characters or fewer, so a password of exactly 6 characters
        // passes.
        if (et_pwd.getText().toString().length() < 6) {
            ToastUtil.error("登录密码必须大于6位");
            return false;
        }
        if (CommonUtils.isEmpty(ed_storeSurare.getText().toString())) {
            ToastUtil.error(ed_storeSurare.getHint().toString());
            return false;
        }
        if (CommonUtils.isEmpty(ed_staffCount.getText().toString())) {
            ToastUtil.error(ed_staffCount.getHint().toString());
            return false;
        }
        if (CommonUtils.isEmpty(ed_roomCount.getText().toString())) {
            ToastUtil.error(ed_roomCount.getHint().toString());
            return false;
        }
        return true;
    }

    @Override
    public void loadData(Object data, int totalPage) {

    }

    public void back(View v) {
        finish();
    }

    /**
     * Called after a successful direct submission. It reads the token from the first data entry,
     * so the reply must hold at least one entry. It then stores the token and the entered phone
     * and opens the main screen.
     */
    @Override
    public void LoadData(HashMap<String, String> maps, Object data) {
        SettledEntity settledEntity = (SettledEntity) data;
        PublicData.setToken(settledEntity.getData().get(0).getTokenCode());
        PublicData.setKey(key, et_phone.getText().toString());
        LoginActivity.openMain(this);
    }

    @Override
    public void loadNoData() {
    }

    /**
     * Bound to the main looper, so messages posted from network callbacks still show toasts and
     * start activities on the UI thread. msg.what selects the text: 1 bad phone, 2 code sent, 4
     * failed request, 6 the text in msg.obj.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ToastUtil.error("请输入正确的手机号码");
                    break;
                case 2:
                    ToastUtil.error("已发向手机发送验证码");
                    break;
                case 3:
                    ToastUtil.error("登陆成功");
                    Intent intent = new Intent(SettledBaseInfoActivity.this, com.elsavia.module.MainActivity.class);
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
                    ToastUtil.error(msg.obj + "");
                    break;
            }
        }
    };

    /**
     * Builds a message carrying only the what code and posts it, so it can be called from any
     * thread.
     */
    private void sendMsg(int i) {
        Message msg = new Message();
        msg.what = i;
        handler.sendMessage(msg);
    }

    //获取验证码
    private String captchaData;//验证码

    /**
     * Requests an SMS code for the phone number with a GET. The reply is JSON holding a boolean
     * flag and a data string, which is the code itself.
     */
    private void sendMessageData(String phoneText) {
        String url = ServerConfig.BASE + "/appMnsTest/send?phone=" + phoneText;
        AsyncHttpClient httpClient = new AsyncHttpClient();
        //然后就是以GET或POST方式请求数据了
        httpClient.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    //设置编码，不会乱码
                    String json = new String(bytes, "utf-8");
                    JSONObject mResponseObject = new JSONObject(json);
                    Boolean flag = mResponseObject.getBoolean("flag");
                    String data = mResponseObject.getString("data");
                    // A false flag returns quietly, with no toast and with captchaData left
                    // unchanged.
                    if (!flag) {
                        return;
                    }
                    sendMsg(2);
                    captchaData = data;
                    LogUtil.i("captchaData", "captchaData received");
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Any failed request shows the toast for message code 4.
                sendMsg(4);
            }
        });

    }


    private TencentLocationManager locationManager;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationManager is only set once the locate button has been tapped, so it stays null
        // otherwise.
        if (locationManager != null) {
            locationManager.removeUpdates(SettledBaseInfoActivity.this);
        }
    }


    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Any non-OK error code leaves the form and the region fields unchanged.
        if (i != TencentLocation.ERROR_OK) {
            return;
        }
        LogUtil.w("getAddress", "getAddress getLatitude:" + tencentLocation.getLatitude());
        // Overwrites any region chosen in the picker, so the most recent fix or choice is what
        // gets validated, geocoded and submitted.
        mProvince = CommonUtils.setEmptyStr(tencentLocation.getProvince());
        mCity = CommonUtils.setEmptyStr(tencentLocation.getCity());
        mDistrict = CommonUtils.setEmptyStr(tencentLocation.getDistrict());
        et_getLoacation.setText(mProvince + mCity + mDistrict);
        // Street and street number fill the detail address, which checkData requires and setLatLng
        // appends to the region label.
        et_getLoacation_detail.setText(CommonUtils.setEmptyStr(tencentLocation.getStreet()) + CommonUtils.setEmptyStr(tencentLocation.getStreetNo()));
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }
}
