/*
 * Lets a user edit a shop's basic details. It loads the shop record cached as JSON for the current
 * user, fills the form from it, validates the edits and sends them to the presenter as an update
 * request. The region text can come from the city wheel picker or from a Tencent location
 * callback. Latitude and longitude come from the cached record or from the map screen's result.
 * mProvince, mCity, mDistrict, lat and lng are shared state that the form, the pickers, commitData
 * and setViewAndData all read or write, and setViewAndData writes the edited record back under the
 * same cache key that showCommInfo reads.
 */
package com.elsavia.module.newwork.comm;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.module.bean.requestbean.UpdateFindShopByPkEntity;
import com.elsavia.module.bean.responsebean.FindShopByPkEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.location.LocationActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.RxSPTool;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * 商铺信息，修改基本信息
 */

@RuntimePermissions
public class ChangeCommNameActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View, TencentLocationListener {
    public LocationClient mLocationClient = null;

    @BindView(R.id.tv_title)
    TextView tv_title;
    //保存
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    //商铺名称
    @BindView(R.id.et_comm_name)
    EditText et_comm_name;
    //负责人
    @BindView(R.id.et_p_name)
    TextView et_p_name;
    //邮箱
    @BindView(R.id.et_email)
    EditText et_email;

    //简介
    @BindView(R.id.et_introduce)
    EditText et_introduce;

    //地址
    @BindView(R.id.et_getLoacation)
    TextView et_getLoacation;

    //详细地址
    @BindView(R.id.et_getLoacation_detail)
    EditText et_getLoacation_detail;

    //营业面积
    @BindView(R.id.ed_storeSurare)
    EditText ed_storeSurare;


    //人数
    @BindView(R.id.ed_staffCount)
    EditText ed_staffCount;

    //房间数
    @BindView(R.id.ed_roomCount)
    EditText ed_roomCount;


    /**
     * Record shown and edited here. It stays null when the cache is empty or fails to parse;
     * initView then leaves the form blank and the save button does nothing.
     */
    private FindShopByPkEntity.DataEntity dataBean; //显示用到的数据

    /**
     * Whole parsed cache entry. setViewAndData puts the edited dataBean back into it and
     * serializes it again, so it must be non-null by then.
     */
    private FindShopByPkEntity mMyCommercialEntity; //缓存中的完整商铺数据


    //-----更改地址使用----
    private String mProvince = "";
    /**
     * Region parts are kept apart but shown joined with no separator: province "A", city "B" and
     * an empty district show as "AB". Each part is sent as its own field on save.
     */
    private String mCity = "";
    private String mDistrict = "";
    /**
     * Built when the activity is created but usable only after mPicker.init(this) in onCreate.
     */
    private CityPickerView mPicker = new CityPickerView();

    private InputMethodManager inputMethodManager;
    private StateView stateView;

    /**
     * Both start at 0.0 and keep that value until initView parses them from dataBean or
     * onActivityResult returns coordinates from the map screen.
     */
    private double lat, lng; //当前商铺经纬度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_comm_name_activity_layout);

        // Must come before any showCityPicker call in isClick.
        mPicker.init(this);

        showCommInfo();
    }

    /**
     * Reads the cache key "NRBappCommInformation" plus the user id, so each user id has its own
     * entry; setViewAndData writes the same key.
     */
    private void showCommInfo() {
        String cacheInfo = RxSPTool.readJSONCache(MyApplication.getInstance(), "NRBappCommInformation" + PublicData.getUserId());
        if (!CommonUtils.isEmpty(cacheInfo)) {
            Gson gson = new Gson();
            // Malformed JSON is swallowed here, leaving dataBean null, and the form then opens
            // empty.
            try {
                mMyCommercialEntity = gson.fromJson(cacheInfo, FindShopByPkEntity.class);
                if (mMyCommercialEntity != null) {
                    if (mMyCommercialEntity.getData() != null)
                        dataBean = mMyCommercialEntity.getData();
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        if (dataBean != null) {
            //获取商铺名
            et_comm_name.setText(CommonUtils.isEmpty(dataBean.getShopName()) ? "" : dataBean.getShopName());
            // Puts the cursor after the loaded name, not at its start.
            et_comm_name.setSelection(et_comm_name.getText().length());
            //获取地址
            mProvince = CommonUtils.setEmptyStr(dataBean.getProvinceName());
            mCity = CommonUtils.setEmptyStr(dataBean.getCityName());
            mDistrict = CommonUtils.setEmptyStr(dataBean.getAreaName());
            et_getLoacation.setText(mProvince + mCity + mDistrict);
            ////获取email
            et_email.setText(CommonUtils.isEmpty(dataBean.getShopEmail()) ? "" : dataBean.getShopEmail());

            ////获取简介
            et_introduce.setText(CommonUtils.isEmpty(dataBean.getCommIntroduce()) ? "" : dataBean.getCommIntroduce());

            ////获取负责人
            et_p_name.setText(CommonUtils.isEmpty(dataBean.getPersonInChrg()) ? "" : dataBean.getPersonInChrg());

            ////获取详细地址
            et_getLoacation_detail.setText(CommonUtils.setEmptyStr(dataBean.getAddrDetail()));

            ed_storeSurare.setText(CommonUtils.setEmptyStr(dataBean.getStoreArea()));

            ed_staffCount.setText(CommonUtils.setEmptyStr(dataBean.getStaffCount()));
            LogUtil.i("initView", "initView:人数是" + dataBean.getStaffCount());
            ed_roomCount.setText(CommonUtils.setEmptyStr(dataBean.getRoomCount()));
        }

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        stateView = StateView.inject(this);
        tv_title.setText("修改基础信息");
        tv_right_text.setText("保存");
        tv_right_text.setVisibility(View.VISIBLE);

        // If both location permissions are already held, needlocation runs at once; otherwise the
        // system dialog is shown and the answer comes back through onRequestPermissionsResult.
        ChangeCommNameActivityPermissionsDispatcher.needlocationWithCheck(this);


        ///得到当前商铺经纬度
        try {
            lat = Double.parseDouble(dataBean.getLat());
            lng = Double.parseDouble(dataBean.getLng());
        } catch (Exception e) {

        }
    }


    public void back(View view) {
        finish();
    }

    @OnClick({R.id.et_getLoacation, R.id.tv_getLoacation, R.id.tv_right_text})
    public void isClick(View view) {
        // Single handler for the three views wired in the binding class, told apart by view id.
        switch (view.getId()) {

            case R.id.tv_right_text:
                // Saving needs every check to pass and a loaded record; with dataBean null the tap
                // is ignored without a message.
                if (check() && dataBean != null) {
                    // Doubles become strings through concatenation: 30.5 gives "30.5" and an unset
                    // value gives "0.0".
                    commitData(lat + "", lng +"");
                }
                break;

            case R.id.tv_getLoacation:
                // 打开地图选择位置
                LocationActivity.start(this, et_comm_name.getText().toString(), lat + "", lng + "", true);
                break;
            case R.id.et_getLoacation:
                // The wheel opens on the current mProvince, mCity and mDistrict.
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
                //设置自定义的属性配置
                mPicker.setConfig(cityConfig);
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // A null province or city keeps the previous value, but a null district
                        // clears it. Picking A/B with no district shows "AB".
                        if (province != null) {
                            mProvince = province.getName();
                        }
                        if (city != null) {
                            mCity = city.getName();
                        }
                        if (district != null) {
                            //District可能为null
                            mDistrict = district.getName();
                        } else {
                            mDistrict = "";
                        }
                        et_getLoacation.setText(mProvince + mCity + mDistrict);
                    }

                    @Override
                    public void onCancel() {
                    }
                });

                // The keyboard hide is requested first, and the picker is shown 150 ms later on
                // the region view's message queue.
                hideKeyboard();
                et_getLoacation.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPicker.showCityPicker();
                    }
                }, 150);
                break;
        }
    }

    /**
     * 更改地址，修改的是基本信息
     * @param lat
     * @param lng
     */
    private void commitData(String lat, String lng) {
        // Builds the request from the current text of each field and the shared region values.
        // dataBean must be non-null for its id, which isClick ensures.
        UpdateFindShopByPkEntity commercial = new UpdateFindShopByPkEntity();
        commercial.setAddrDetail(et_getLoacation_detail.getText().toString());
        commercial.setShopEmail(et_email.getText().toString());  //邮箱
        commercial.setId(dataBean.getId());  //商铺id
        commercial.setCommIntroduce(et_introduce.getText().toString());//简介
        commercial.setShopName(et_comm_name.getText().toString());//商铺名字
        commercial.setProvinceName(mProvince);
        commercial.setCityName(mCity);
        commercial.setAreaName(mDistrict);
        commercial.setStoreArea(ed_storeSurare.getText().toString());
        commercial.setStaffCount(ed_staffCount.getText().toString());
        commercial.setRoomCount(ed_roomCount.getText().toString());

        commercial.setLat(lat);  //保存经纬度
        commercial.setLng(lng);
        LogUtil.i("LocationActivity001", "LocationActivity.. latlng:" + "" + lat + lng);

        // What happens after sending is up to the presenter and the View callbacks below.
        mPresenter.updateFindShopByPkPost(commercial);
    }

    /**
     * Fields are checked in on-screen order and the first empty one stops the check; its hint text
     * is shown as the error message.
     */
    private boolean check() {
        if (CommonUtils.isEmpty(et_comm_name.getText().toString())) {
            ToastUtil.error(et_comm_name.getHint().toString());
            return false;
        }
        if (CommonUtils.isEmpty(et_getLoacation.getText().toString())) {
            ToastUtil.error(et_getLoacation.getHint().toString());
            return false;
        }
        if (CommonUtils.isEmpty(et_getLoacation_detail.getText().toString())) {
            ToastUtil.error(et_getLoacation_detail.getHint().toString());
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
        // Email is optional: an empty box passes, and a non-empty one must satisfy
        // RxRegTool.isEmail.
        if (!CommonUtils.isEmpty(et_email.getText().toString()) && !RxRegTool.isEmail(et_email.getText().toString())) {
            ToastUtil.error("请输入正确的邮箱");
            return false;
        }

        return true;
    }

    //----------------------------------------------权限管理---------------------------------------------------

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void needlocation() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the dispatcher map the location request's result to needlocation or nolocation;
        // other request codes are ignored there.
        ChangeCommNameActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void nolocation() {
        //从不再询问时的回调
    }

    @Override
    public void loadData(Object object) {
        // Assumes the presenter passes a String message. Any other type throws ClassCastException
        // before the screen closes.
        ToastUtil.success((String) object);
        finish();
    }

    @Override
    public void loadMoreData(Object object) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String msg) {
        // stateView is created in initView, so these callbacks need initView to have run first.
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }

    private void hideKeyboard() {
        // Does nothing if the window's soft input state is already hidden or if no view has focus.
        if (getWindow().getAttributes().softInputMode !=
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private TencentLocationManager locationManager;

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Any error code other than ERROR_OK is ignored and leaves the form unchanged.
        if (i != TencentLocation.ERROR_OK) {
            return;
        }
        LogUtil.w("getAddress", "getAddress getLatitude:" + tencentLocation.getLatitude());
        // Overwrites the region and the detail address with the located values, replacing whatever
        // the user typed; lat and lng are not changed here.
        mProvince = CommonUtils.setEmptyStr(tencentLocation.getProvince());
        mCity = CommonUtils.setEmptyStr(tencentLocation.getCity());
        mDistrict = CommonUtils.setEmptyStr(tencentLocation.getDistrict());
        et_getLoacation.setText(mProvince + mCity + mDistrict);
        et_getLoacation_detail.setText(CommonUtils.setEmptyStr(tencentLocation.getStreet()) + CommonUtils.setEmptyStr(tencentLocation.getStreetNo()));
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Updates are removed only if a manager was set; while it is null nothing is removed.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 108 with RESULT_OK updates the coordinates. A missing extra falls back
        // to 0, and data must be non-null on that path.
        if (requestCode == 108 && resultCode == RESULT_OK) {
            lat = data.getDoubleExtra("lat", 0);
            lng = data.getDoubleExtra("lng", 0);
        }
    }

    /**
     * 保存用户输入信息的数据到本地
     * @param commercial
     */
    public void setViewAndData(UpdateFindShopByPkEntity commercial) {
        // Copies every submitted field into dataBean, stores it in mMyCommercialEntity and
        // rewrites the per-user cache, so the next showCommInfo shows the saved values. Both
        // dataBean and mMyCommercialEntity must be non-null.
        Gson gson = new Gson();
        dataBean.setAddrDetail(commercial.getAddrDetail());
        dataBean.setShopEmail(commercial.getShopEmail());  //邮箱
        dataBean.setCommIntroduce(commercial.getCommIntroduce());//简介
        dataBean.setShopName(commercial.getShopName());//商铺名字
        dataBean.setProvinceName(commercial.getProvinceName());
        dataBean.setCityName(commercial.getCityName());
        dataBean.setAreaName(commercial.getAreaName());
        dataBean.setStoreArea(commercial.getStoreArea());  //店铺面积
        dataBean.setStaffCount(commercial.getStaffCount());  //人数

        dataBean.setRoomCount(commercial.getRoomCount());//房间数

        dataBean.setLat(commercial.getLat());  //经纬度lat lng
        dataBean.setLng(commercial.getLng());
        mMyCommercialEntity.setData(dataBean);


        RxSPTool.putJSONCache(MyApplication.getInstance(), "NRBappCommInformation" + PublicData.getUserId(), gson.toJson(mMyCommercialEntity));
        ToastUtil.success("修改成功");
        finish();
    }
}
