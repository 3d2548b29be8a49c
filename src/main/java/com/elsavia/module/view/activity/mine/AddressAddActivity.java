/*
 * Runs a form for adding a new delivery address or editing an existing one, with the mode set by
 * the "add" intent extra. In edit mode it fills the form from the "address" extra, shows the
 * delete button and hides rl_state. The region text can come from the city picker or from a Baidu
 * location fix. Both paths write mProvince, mCity and mDistrict and show them joined in et_region.
 * The confirm button runs check() and then asks the presenter to add or update. The presenter
 * reports back through del() and up(), which both return RESULT_OK and close the screen. Each
 * input field has a clear button that is visible only while the field holds text.
 */
package com.elsavia.module.view.activity.mine;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.LocationListEntity;
import com.elsavia.module.contract.mine.AddressContract;
import com.elsavia.module.model.mine.AddressModel;
import com.elsavia.module.presenter.mine.AddressPresenter;
import com.elsavia.module.user.settled.MyLocationListener;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * 添加收货地址
 */
@RuntimePermissions
public class AddressAddActivity extends BaseFrameActivity<AddressPresenter, AddressModel> implements AddressContract.View, View.OnClickListener {

    /**
     * Filled in by AddressAddActivity_ViewBinding, which also sends clicks on et_region and tv_del
     * to isClick.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;//头部标题
    @BindView(R.id.et_region)
    TextView et_region;//选择地区
    @BindView(R.id.rl_state)
    RelativeLayout rl_state;//修改地址时隐藏
    @BindView(R.id.tv_del)
    TextView tv_del;//修改地址时才显示

    /**
     * Each clear button's visibility is driven by its field's TextWatcher below. Clicking one
     * empties the field and hides the button in onClick.
     */
    private TextView contactsClearTv;//联系人清空
    private TextView phone_clearTv;//手机号清空
    private TextView address_detail_clearTv;//详细地址清空

    private EditText contactsEdit;//收货人
    private EditText phoneEdit;//手机号
    private EditText address_detailEdit;//详细地址

    private CheckBox default_checkCb;//默认地址
    private TextView returnTv;//返回键

    /**
     * Replaced with a new client on every location tap in isClick. It is stopped when a fix
     * arrives and in onDestroy, so it is null until the first tap.
     */
    public LocationClient mLocationClient = null;
    /**
     * One listener is shared by every LocationClient created here. Its callback is set once in
     * initView.
     */
    private MyLocationListener myListener = new MyLocationListener();

    /**
     * init(this) in onCreate runs before any showCityPicker call. setConfig and the item listener
     * are set again on every region tap.
     */
    private CityPickerView mPicker = new CityPickerView();
    /**
     * These give the wheel's starting position each time the picker opens. They are overwritten by
     * a picker choice or a location fix, so reopening the picker starts at the last region chosen.
     */
    private String mProvince = "广东省";
    private String mCity = "广州市";
    private String mDistrict = "市辖区";

    private InputMethodManager inputMethodManager;
    /**
     * True when the extra is missing, so a plain launch opens in add mode.
     */
    private boolean add;//前一页传入的操作类型
    private StateView mStateView;
    /**
     * Set only when add is false. The update and delete calls read its id, so they are only
     * reached in edit mode, where tv_del is visible.
     */
    private LocationListEntity.DataBean bean;//前页传入的是编辑地址时的地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_add);
        //初始化地址选择器
        mPicker.init(this);
    }

    @Override
    protected void onDestroy() {
        // Stops a location request that is still running, so the shared listener gets no more
        // fixes for this screen.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void initView() {
        // Used by hideKeyboard before the city picker opens.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Calls needLocation right away if both location permissions are held. Otherwise it asks
        // for them and the answer comes back through onRequestPermissionsResult.
        AddressAddActivityPermissionsDispatcher.needLocationWithCheck(this);//检查权限

        mStateView = StateView.inject(this);
        add = getIntent().getBooleanExtra("add", true);

        contactsClearTv = (TextView) findViewById(R.id.contacts_clear);
        phone_clearTv = (TextView) findViewById(R.id.phone_clear);
        address_detail_clearTv = (TextView) findViewById(R.id.address_detail_clear);

        contactsEdit = (EditText) findViewById(R.id.contacts_edit);
        default_checkCb = (CheckBox) findViewById(R.id.default_check);
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        address_detailEdit = (EditText) findViewById(R.id.detail_edit);
        returnTv = (TextView) findViewById(R.id.returnTv);
        returnTv.setOnClickListener(this);

        // The watchers are attached before the edit-mode prefill below, so those setText calls
        // already show the clear buttons for non-empty saved values.
        contactsEdit.addTextChangedListener(new ContactsChangedListener());
        phoneEdit.addTextChangedListener(new PhoneEditChangedListener());
        address_detailEdit.addTextChangedListener(new Address_detailChangedListener());

        contactsClearTv.setOnClickListener(this);
        phone_clearTv.setOnClickListener(this);
        address_detail_clearTv.setOnClickListener(this);

        // Edit mode needs a serializable "address" extra whose consignee, phone and detail strings
        // are non-null, because their lengths place each cursor at the end of the text.
        if (!add) {//不是添加地址时
            bean = (LocationListEntity.DataBean) getIntent().getSerializableExtra("address");
            tv_title.setText("修改地址");
            contactsEdit.setText(bean.getGonsignee());
            contactsEdit.setSelection(bean.getGonsignee().length());
            phoneEdit.setText(bean.getPhone());
            phoneEdit.setSelection(bean.getPhone().length());
            et_region.setText(bean.getRegion());
            address_detailEdit.setText(bean.getDetaddress());
            address_detailEdit.setSelection(bean.getDetaddress().length());
            // When editing, the saved default flag comes from bean.getState() in the update call,
            // not from default_checkCb.
            rl_state.setVisibility(View.GONE);
            tv_del.setVisibility(View.VISIBLE);
        }

        //百度地图
        myListener.setCallback(new MyLocationListener.addrCallback() {
            @Override
            public void addrStr(String province, String city, String district, String address) {
                mProvince = CommonUtils.setEmptyStr(province);
                mCity = CommonUtils.setEmptyStr(city);
                mDistrict = CommonUtils.setEmptyStr(district);
                et_region.setText(mProvince + mCity + mDistrict);
                address_detailEdit.setText(CommonUtils.setEmptyStr(address));
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by id against the four click targets registered in initView.
        if (v.getId() == contactsClearTv.getId()) {
            contactsEdit.setText("");
            contactsClearTv.setVisibility(View.GONE);
        } else if (v.getId() == phone_clearTv.getId()) {
            phoneEdit.setText("");
            phone_clearTv.setVisibility(View.GONE);
        } else if (v.getId() == address_detail_clearTv.getId()) {
            address_detailEdit.setText("");
            address_detail_clearTv.setVisibility(View.GONE);
        } else if (v.getId() == returnTv.getId()) {
            finish();
        }
    }

    //手机号输入EditText监听
    class PhoneEditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // An empty field hides its clear button and any other text shows it. The other two
            // watchers follow the same rule.
            if ("".equals(editable.toString())) {
                phone_clearTv.setVisibility(View.GONE);
            } else {
                phone_clearTv.setVisibility(View.VISIBLE);
            }
        }
    }

    //联系人输入EditText监听
    class ContactsChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if ("".equals(editable.toString())) {
                contactsClearTv.setVisibility(View.GONE);
            } else {
                contactsClearTv.setVisibility(View.VISIBLE);
            }
        }
    }

    //详细地址输入EditText监听
    class Address_detailChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if ("".equals(editable.toString())) {
                address_detail_clearTv.setVisibility(View.GONE);
            } else {
                address_detail_clearTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.et_region, R.id.operation, R.id.tv_getLoacation, R.id.tv_del})
    public void isClick(View view) {
        // The four ids match the @OnClick list, and the binding class routes each of them here
        // through a debouncing listener.
        switch (view.getId()) {
            case R.id.et_region://地址选择器
                // The config is rebuilt on every tap so the wheel opens at the current mProvince,
                // mCity and mDistrict, with three linked levels.
                CityConfig cityConfig = new CityConfig.Builder()
                        .title("选择地区")//标题
                        .titleTextSize(16)//标题文字大小
                        .titleTextColor("#535353")//标题文字颜色
                        .titleBackgroundColor("#99ffffff")//标题栏背景色
                        .confirTextColor("#fc4070")//确认按钮文字颜色
                        .confirmTextSize(14)//确认按钮文字大小
                        .cancelTextColor("#fc4070")//取消按钮文字颜色
                        .cancelTextSize(14)//取消按钮文字大小
                        .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//显示类别：省市区三级联动
                        .showBackground(true)//是否显示半透明背景
                        .visibleItemsCount(5)//显示item的数量
                        .province(mProvince)//默认显示的省份
                        .city(mCity)//默认显示省份下面的城市
                        .district(mDistrict)//默认显示省市下面的地区数据
                        .provinceCyclic(true)//省份滚轮是否可以循环滚动
                        .cityCyclic(true)//城市滚轮是否可以循环滚动
                        .drawShadows(false)//滚轮不显示模糊效果
                        .setLineColor("#f5f8fa")//中间横线的颜色
                        .setLineHeigh(5)//中间横线的高度
                        .setShowGAT(true)//是否显示港澳台数据
                        .build();
                mPicker.setConfig(cityConfig);
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // A null province or city keeps its previous value, but a null district
                        // clears it. For example, with the defaults, picking a province X and city
                        // Y with no district shows "XY" instead of keeping "市辖区".
                        if (province != null) {
                            mProvince = province.getName();
                        }
                        if (city != null) {
                            mCity = city.getName();
                        }
                        if (district != null) {
                            mDistrict = district.getName();
                        } else {
                            //没有选择到区就设置区为空
                            mDistrict = "";
                        }
                        et_region.setText(mProvince + mCity + mDistrict);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                //显示
                hideKeyboard();
                // The keyboard is hidden first, and the picker is posted 150 ms later on et_region
                // instead of being shown inside the click itself.
                et_region.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPicker.showCityPicker();
                    }
                }, 150);
                break;
            case R.id.operation://确定
                // add mode sends the checkbox as "1" or "0". Edit mode sends bean's id and its
                // stored state instead. Nothing is sent if check() fails.
                boolean save = check();
                if (save && add) {//添加时
                    mPresenter.addLocation(address_detailEdit.getText().toString(), contactsEdit.getText().toString(),
                            phoneEdit.getText().toString(), et_region.getText().toString(), default_checkCb.isChecked() ? "1" : "0");
                } else if (save) {//编辑时
                    mPresenter.updateLocation(bean.getAddressid(), address_detailEdit.getText().toString(), contactsEdit.getText().toString(),
                            phoneEdit.getText().toString(), et_region.getText().toString(), bean.getState());
                }
                break;
            case R.id.tv_del://只有修改地址显示，要把id传进去删除
                // Deletes by the edited address's id. The result arrives through del().
                mPresenter.delLocation(bean.getAddressid(), 0);
                break;
            case R.id.tv_getLoacation://获取定位
                //获取到后显示在地址框中
                //声明LocationClient类
                if (mLocationClient != null) {
                    // Any earlier client is stopped before it is replaced, so repeated taps leave
                    // only the newest one running.
                    mLocationClient.stop();
                }
                mLocationClient = new LocationClient(getApplicationContext());
                //注册监听函数
                mLocationClient.registerLocationListener(myListener);
                LocationClientOption option = new LocationClientOption();
                // Asks the SDK for address details, which the listener's callback needs to fill
                // province, city, district and address.
                option.setIsNeedAddress(true);
                mLocationClient.setLocOption(option);
                mLocationClient.start();
                break;
        }
    }

    /**
     * Does nothing when the window's soft input mode is SOFT_INPUT_STATE_HIDDEN, or when no view
     * has focus to supply a window token.
     */
    private void hideKeyboard() {
        //判断当前输入法的模式，避免异常状况
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                //关闭键盘
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    //检查必输项
    private boolean check() {
        // Checks run in form order and stop at the first failure, so each tap shows at most one
        // error toast. The phone number is rejected when PublicData.checkPhoneNum returns true.
        String name = contactsEdit.getText().toString();
        String num = phoneEdit.getText().toString();
        String region = et_region.getText().toString();
        String detailEdit = address_detailEdit.getText().toString();
        if (name == null || name.length() == 0) {
            ToastUtil.error("请输入收货人姓名");
            return false;
        }
        if (num == null || num.length() == 0) {
            ToastUtil.error("请输入手机号码");
            return false;
        }
        if (PublicData.checkPhoneNum(num)) {
            ToastUtil.error("请输入正确的手机号码");
            return false;
        }
        if (region == null || region.length() == 0) {
            ToastUtil.error("请输入省市区");
            return false;
        }
        if (detailEdit == null || detailEdit.length() == 0) {
            ToastUtil.error("请输入详细地址");
            return false;
        }
        return true;
    }

    @Override
    public void loadData(Object o) {

    }

    @Override
    public void loadMoreData(Object o) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String msg) {
        // The loading state covers the form from the start of a presenter request until
        // onRequestEnd shows the content again.
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    @Override
    public void del(int code) {
        // The code argument is ignored. A delete always reports RESULT_OK to the caller and closes
        // the screen, just as up() does after an update.
        setResult(RESULT_OK);
        AddressAddActivity.this.finish();
    }

    @Override
    public void up() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The dispatcher calls this when both location permissions are already held or have just been
     * granted.
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void needLocation() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which acts only on its own request code.
        AddressAddActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
