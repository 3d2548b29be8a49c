/*
 * Drives a registration screen with two account kinds: a professional member, who gives a name and
 * a role, and an organisation, which gives a company name, an area and an invite code. The
 * activity asks its presenter for the role list and an encryption key, then receives every server
 * reply through loadData, told apart by an integer code. A verification code is requested for the
 * phone number and its countdown locks the send button. Registration validates the form, encrypts
 * the password with the received key, and builds one of two request beans for userType. On success
 * the token and user info are stored in PublicData before MainActivity replaces the whole activity
 * stack.
 */
package com.elsavia.module.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.SettledEntity;
import com.elsavia.module.bean.requestbean.RegisterOrganizeUser;
import com.elsavia.module.bean.requestbean.UsrCommerical;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.RoleListEntity;
import com.elsavia.module.bean.responsebean.UserInfo_SEntity;
import com.elsavia.module.contract.RegisterContract;
import com.elsavia.module.model.RegisterModel;
import com.elsavia.module.news.NewsList2Activity;
import com.elsavia.module.presenter.RegisterPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.DESEncode;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.CustomSelectPicker2;
import com.elsavia.shared.widget.StateView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.vondear.rxtool.RxActivityTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the MVP view for RegisterContract and as the listener for Tencent location results, so
 * both network replies and location fixes land on this instance.
 */
public class RegisterActivity extends BaseFrameActivity<RegisterPresenter, RegisterModel> implements RegisterContract.View, TencentLocationListener {
    /**
     * Value of userType for an organisation account; it is also sent to the server as a string in
     * the registration request.
     */
    public static final int USER_TYPE_ORGANIZATION = 1;
    /**
     * 行业会员USER_TYPE_PROFESSION
     */
    public static final int USER_TYPE_PROFESSION = 2;
    /**
     * Key under which the trimmed phone number is saved to PublicData after a successful
     * registration.
     */
    private static final String key = "login_phone";
    private static final String TAG = RegisterActivity.class.getSimpleName();
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.tv_getLoacation)
    TextView tv_getLoacation;
    @BindView(R.id.rl_tv_p_name)
    RelativeLayout mRlPName;
    @BindView(R.id.et_p_name)
    TextView et_p_name;
    @BindView(R.id.rl_company_name)
    RelativeLayout mRlCompanyName;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.rl_area)
    RelativeLayout mRlArea;
    @BindView(R.id.et_area)
    EditText mEtArea;
    @BindView(R.id.rl_invite_code)
    RelativeLayout mRlInviteCode;
    @BindView(R.id.et_invite_code)
    EditText mEtInviteCode;
    @BindView(R.id.tv_get_default_invite_code)
    TextView mTvGetDefaultInviteCode;
    @BindView(R.id.ll_register_protocol)
    LinearLayout mLlRegisterProtocol;
    @BindView(R.id.rl_profession_name)
    RelativeLayout mRlProfessionName;
    @BindView(R.id.et_profession_name)
    EditText mEtProfessionName;
    @BindView(R.id.rl_role)
    RelativeLayout mRlRole;
    @BindView(R.id.et_role)
    EditText mEtRole;
    @BindView(R.id.rl_type)
    RelativeLayout mRlType;
    @BindView(R.id.et_type)
    EditText mEtType;
    /**
     * Created once in initView; onDestroy cancels it so no tick touches views after the activity
     * is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Tracks whether the password field currently shows plain text; each tap on the eye icon flips
     * it.
     */
    private boolean showPassword = false;
    /**
     * 地区选择
     */
    private CityPickerView mPicker = new CityPickerView();
    /**
     * Province, city and district are sent with an organisation registration and preset the area
     * picker wheels. They start at these defaults, and switching to the professional type resets
     * them to the same values.
     */
    private String mProvince = "广东省";
    private String mCity = "广州市";
    private String mDistrict = "市辖区";
    /**
     * Code returned by the server for the last send request. It starts empty, so any non-empty
     * code typed before a reply arrives fails the equality check in check.
     */
    private String serverCode = "";
    private StateView mStateView;
    /**
     * Filled from the reply handled as code 5 and used as the key for DESEncode when building a
     * registration request.
     */
    private String publicKey;
    /**
     * True while no countdown is running; the send-code button only starts the timer and a request
     * when it is true.
     */
    private boolean isFinish = true;
    /**
     * 2为行业会员 1为机构账户
     */
    private int userType = USER_TYPE_PROFESSION;
    /**
     * roleList keeps role names in server order for the picker. roleDataMaps maps each name to its
     * id so the chosen name can be turned back into a roleId at registration.
     */
    private List<String> roleList = new ArrayList<>();
    private HashMap<String, String> roleDataMaps = new HashMap<>();
    private CustomSelectPicker2 selectIdentityPicker;
    /**
     * Name of the role currently chosen; its id is looked up in roleDataMaps when a professional
     * account registers.
     */
    private String selectedRole = "";
    /**
     * Id of the deepest level picked in the area picker, or -1 until a pick is made.
     */
    private String addressCode = "-1";

    /**
     * Inflates the layout and binds the annotated views; the init methods below depend on these
     * bindings being in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The activity itself is the registered location listener, so it must be removed here or
        // location callbacks could reach a destroyed activity.
        if (null != locationManager) {
            locationManager.removeUpdates(this);
        }
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        // The StateView drives the loading and content states toggled in onRequestStart and
        // onRequestEnd.
        mStateView = StateView.inject(this);
        initSelectIdentityPicker();
        initSelectAreaPicker();
        initSelectTypePicker();
        // Sixty one-second ticks. For example, a tick with 59500 ms left shows 59 because the
        // division drops the fraction. onFinish restores the button text and reopens sending.
        if (null == countDownTimer) {
            // 总计60秒，间隔1秒
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    isFinish = false;
                    mTvGetCode.setText(millisUntilFinished / 1000 + "秒后可重发");
                }

                @Override
                public void onFinish() {
                    isFinish = true;
                    mTvGetCode.setText("获取验证码");
                }
            };
        }

    }

    /**
     * Starts two requests: one for the role list, whose reply is handled as code 2, and one for
     * the encryption key, handled as code 5.
     */
    @Override
    public void initData() {
        super.initData();
        // 获取角色列表
        mPresenter.getRoleList(this, "2", "", "", "1");
        // 获取加密公钥
        mPresenter.getKeyData(this, true, "", "");
    }


    /**
     * Account type picker state; selectedType holds the label last chosen and stays null until the
     * first pick.
     */
    private CustomSelectPicker2 selectTypePicker;
    private String selectedType;
    private List<String> typeList = new ArrayList<>();

    /**
     * Builds the role picker over roleList itself, so the entries filled in by loadData later
     * appear without rebuilding the picker.
     */
    private void initSelectIdentityPicker() {
        selectIdentityPicker = new CustomSelectPicker2(this, new CustomSelectPicker2.ResultHandler() {
            @Override
            public void handle(String s) {
                LogUtil.d(TAG, "角色：" + s);
                // A null pick falls back to the first role. With an empty list, s stays null, and
                // selectedRole and the field are set to null.
                if (s == null) {
                    if (roleList != null && roleList.size() > 0) {
                        s = roleList.get(0);
                    }
                }
                selectedRole = s;
                mEtRole.setText(s);
                selectIdentityPicker.dismiss();
            }
        }, "请选择角色", roleList);
        selectIdentityPicker.setCanLoop(false);
    }

    /**
     * 地区选择
     */
    private void initSelectAreaPicker() {
        //添加默认的配置，不需要自己定义
        mPicker.init(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        //监听选择点击事件及返回结果
        if (mPicker != null) {
            // Each non-null level overwrites addressCode, so it ends as the id of the deepest
            // level returned. For example, a province and city with no district leave the city id,
            // set mDistrict to empty, and show only province plus city in the field.
            mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    //返回结果
                    // ProvinceBean  省份对象
                    // CityBean      地级市对象
                    // DistrictBean  区县对象
                    if (null != province) {
                        mProvince = province.getName();
                        addressCode = province.getId();
                    }
                    if (null != city) {
                        mCity = city.getName();
                        addressCode = city.getId();
                    }
                    if (null != district) {
                        mDistrict = district.getName();
                        addressCode = district.getId();
                    } else {
                        mDistrict = "";
                    }
                    mEtArea.setText(mProvince + mCity + mDistrict);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * 根据userType更新UI
     *
     * @param userType
     */
    private void updateUI(int userType) {
        // 清空原有数据
        mEtPhone.setText("");
        // Clears the credential fields, then shows the rows of the chosen type and empties the
        // hidden ones so no stale values reach check.
        mEtCode.setText("");
        mEtPwd.setText("");
        if (userType == 1) {
            mRlCompanyName.setVisibility(View.VISIBLE);
            mRlArea.setVisibility(View.VISIBLE);
            mRlInviteCode.setVisibility(View.VISIBLE);

            mRlProfessionName.setVisibility(View.GONE);
            mRlRole.setVisibility(View.GONE);

            mEtProfessionName.setText("");
            mEtRole.setText("");
        } else if (userType == 2) {
            mRlCompanyName.setVisibility(View.GONE);
            mRlPName.setVisibility(View.GONE);
            mRlArea.setVisibility(View.GONE);
            mRlInviteCode.setVisibility(View.GONE);

            mRlProfessionName.setVisibility(View.VISIBLE);
            mRlRole.setVisibility(View.VISIBLE);

            mEtCompanyName.setText("");
            et_p_name.setText("");
            mEtArea.setText("");
            mEtInviteCode.setText("");

            // Resets the area to the defaults so the picker opens there next time.
            mProvince = "广东省";
            mCity = "广州市";
            mDistrict = "市辖区";
        }
    }

    @Override
    public void loadData(Object data, int what) {
        // The integer codes split the replies: 0 is a sent verification code, 1 a registration
        // result carrying a token, 2 the role list, 3 user info, and 5 the public key.
        if (0 == what) {
            BaseEntity baseEntity = (BaseEntity) data;
            serverCode = baseEntity.getData();
            LogUtil.d(TAG, "code received");
            Toast.makeText(getApplicationContext(), "已发向手机发送验证码", Toast.LENGTH_SHORT).show();
        } else if (1 == what) {
            SettledEntity entity = (SettledEntity) data;
            // Takes the token from the first data entry, stores it with the phone number, and then
            // asks for the user info linked to that token.
            PublicData.setToken(entity.getData().get(0).getTokenCode());
            PublicData.setKey(key, mEtPhone.getText().toString().trim());
            mPresenter.queryInfoByToken();
        } else if (2 == what) {
            RoleListEntity entity = (RoleListEntity) data;
            List<RoleListEntity.DataBean.ListBean> roleDataList = entity.getData().getList();
            roleList.clear();
            roleDataMaps.clear();
            // Names are added to the list in order, but a repeated name keeps only its last id in
            // the map.
            for (int i = 0; i < roleDataList.size(); i++) {
                roleList.add(roleDataList.get(i).getRoleName());
                roleDataMaps.put(roleDataList.get(i).getRoleName(), roleDataList.get(i).getId());
            }
            // Preselects the first role so a professional user can register without opening the
            // picker.
            if (roleList.size() > 0) {
                selectedRole = roleList.get(0);
                mEtRole.setText(CommonUtils.setEmptyStr(roleList.get(0)));
            }
        } else if (3 == what) {
            UserInfo_SEntity userInfoEntity = (UserInfo_SEntity) data;
            UserInfo_SEntity.DataBean bean = userInfoEntity.getData();
            // Replaces the global brand id list instead of appending to it, then stores the id and
            // type and clears the back stack by starting MainActivity.
            PublicData.brandsIds.clear();
            if (bean.getBrandsIds() != null && bean.getBrandsIds().size() > 0) {
                PublicData.brandsIds.addAll(bean.getBrandsIds());
            }
            PublicData.setUserId(bean.getUserId());
            PublicData.setUserType(bean.getUserType() + "");
            RxActivityTool.skipActivityAndFinishAll(this, MainActivity.class);
        } else if (5 == what) {
            publicKey = (String) data;
        }
    }

    @Override
    public void onRequestStart(String requestCode) {
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    @OnClick({R.id.iv_back, R.id.tv_login, R.id.tv_register, R.id.tv_get_code, R.id.iv_see_psw, R.id.ll_register_protocol,
            R.id.rl_area, R.id.rl_role, R.id.rl_type, R.id.tv_getLoacation, R.id.tv_get_default_invite_code})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_default_invite_code:
                // Fills in a fixed default invite code for organisation accounts.
                mEtInviteCode.setText("888888");
                break;
            case R.id.tv_getLoacation:
                // Each tap registers this activity for location updates again with the same
                // request; results arrive in onLocationChanged.
                TencentLocationRequest request = TencentLocationRequest.create();
                request.setAllowCache(true);
                request.setRequestLevel(4);
                request.setInterval(999999);
                //获取单例对象
                locationManager = TencentLocationManager.getInstance(this);
                locationManager.requestLocationUpdates(
                        request,                //定位请求参数
                        this  //监听回调
                );
                break;
            case R.id.tv_get_code:
                String phone = mEtPhone.getText().toString().trim();
                // The same empty and format checks as in check run here, so no code is requested
                // for a bad number. A true result from PublicData.checkPhoneNum rejects the
                // number.
                if (CommonUtils.isEmpty(phone)) {
                    Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (PublicData.checkPhoneNum(phone)) {
                    Toast.makeText(getApplicationContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The timer starts before the request, and further taps are ignored until onFinish
                // sets isFinish back to true.
                if (null != countDownTimer && isFinish) {
                    countDownTimer.start();
                    mPresenter.getCode(this, phone);
                }
                break;
            case R.id.tv_login:
                //登录
                intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_register:
                String mobile = mEtPhone.getText().toString().trim();
                String code = mEtCode.getText().toString().trim();
                String passWord = mEtPwd.getText().toString().trim();
                String shopName = mEtCompanyName.getText().toString().trim();
                String area = mEtArea.getText().toString().trim();
                String inviteCode = mEtInviteCode.getText().toString().trim();
                String p_name = et_p_name.getText().toString().trim();

                String roleName = mEtRole.getText().toString().trim();
                String professionName = mEtProfessionName.getText().toString().trim();

                // All fields are read whatever the type; check decides which ones matter for the
                // current userType.
                if (check(mobile, code, passWord, shopName, area, inviteCode, p_name, roleName, professionName)) {
                    // A professional account sends a UsrCommerical with the role id looked up from
                    // the selected name. An organisation sends a RegisterOrganizeUser carrying the
                    // picked or located area. Each call passes null for the other bean.
                    if (userType == 2) {
                        UsrCommerical usrCommerical = new UsrCommerical();
                        usrCommerical.setMobile(mobile);
                        usrCommerical.setName(professionName);
                        usrCommerical.setPassword(DESEncode.encode(publicKey, passWord));
                        usrCommerical.setCaptcha(code);
                        usrCommerical.setUserType(userType + "");
                        usrCommerical.setRoleId(roleDataMaps.get(selectedRole));
                        mPresenter.registerAppUser(this, null, usrCommerical);
                    } else if (userType == 1) {
                        RegisterOrganizeUser registerOrganizeUser = new RegisterOrganizeUser();
                        registerOrganizeUser.setMobile(mobile);
                        registerOrganizeUser.setPassword(DESEncode.encode(publicKey, passWord));
                        registerOrganizeUser.setProvince(mProvince);
                        registerOrganizeUser.setCity(mCity);
                        registerOrganizeUser.setArea(mDistrict);
                        registerOrganizeUser.setCaptcha(code);
                        registerOrganizeUser.setShopName(shopName);
                        registerOrganizeUser.setInviteCode(inviteCode);
                        registerOrganizeUser.setUserType(userType + "");
                        mPresenter.registerAppUser(this, registerOrganizeUser, null);
                    }
                }
                break;
            case R.id.iv_see_psw:
                // HideReturnsTransformationMethod shows the text as typed, while
                // PasswordTransformationMethod masks it again.
                if (!showPassword) {
                    showPassword = true;
                    mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    showPassword = false;
                    mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.ll_register_protocol:
                // Opens the service agreement page bundled in the app assets, passing a title and
                // a file URL as extras.
                Intent it = new Intent(this, NewsList2Activity.class);
                it.putExtra("title", "服务协议");
                it.putExtra("url", "file:///android_asset/server_agreement.html");
                startActivity(it);
                break;
            case R.id.rl_area:
                // Builds the picker config on each open so the wheels start at the current
                // mProvince, mCity and mDistrict, including values set by a location fix.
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
                mPicker.showCityPicker();
                break;
            case R.id.rl_role:
                // If nothing is selected yet, the picker opens on the first role, which is also
                // recorded as selected even if the user cancels. An empty list only shows a
                // message.
                if (TextUtils.isEmpty(selectedRole)) {
                    if (roleList.size() == 0) {
                        Toast.makeText(getApplicationContext(), "没有角色可供选择", Toast.LENGTH_SHORT).show();
                    } else {
                        selectIdentityPicker.show(roleList.get(0));
                        selectedRole = roleList.get(0);
                    }
                } else {
                    selectIdentityPicker.show(selectedRole);
                }
                break;
            case R.id.rl_type:
                // Opens the type picker positioned on the current type. While selectedType is
                // null, that is the organisation entry.
                if ("行业会员".equals(selectedType)) {
                    selectTypePicker.show("行业会员");
                } else
                    selectTypePicker.show("机构账户");
                break;
            default:
                break;
        }
    }

    /**
     * 信息合法验证 注册信息验证
     *
     * @param phoneNum       手机号
     * @param phoneCode      验证码
     * @param password       登录密码
     * @param companyName    公司名称
     * @param areaName       区域名称
     * @param inviteCode     邀请码
     * @param p_name         用户名称
     * @param roleName       角色名称
     * @param professionName 姓名
     * @return 验证是否通过
     */
    private boolean check(String phoneNum, String phoneCode, String password, String companyName, String areaName,
                          String inviteCode, String p_name, String roleName, String professionName) {
        // Checks run in order and stop at the first failure, which shows a message. The phone,
        // code and password are checked for every type, then only the fields of the active
        // userType.
        if (CommonUtils.isEmpty(phoneNum)) {
            Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (PublicData.checkPhoneNum(phoneNum)) {
            Toast.makeText(getApplicationContext(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CommonUtils.isEmpty(phoneCode)) {
            Toast.makeText(getApplicationContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The entered code must equal the code from the last send reply. For example, typing 1234
        // while serverCode is still empty fails here.
        if (!phoneCode.equals(serverCode)) {
            Toast.makeText(getApplicationContext(), "验证码错误，请重新输入", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CommonUtils.isEmpty(password)) {
            ToastUtil.error(mEtPwd.getHint().toString());
            return false;
        }
        // Passwords shorter than 6 characters are rejected; exactly 6 passes.
        if (password.length() < 6) {
            Toast.makeText(getApplicationContext(), "登录密码必须大于6位", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (userType == USER_TYPE_PROFESSION) {
            if (CommonUtils.isEmpty(roleName)) {
                Toast.makeText(getApplicationContext(), "请选择角色", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (CommonUtils.isEmpty(professionName)) {
                Toast.makeText(getApplicationContext(), "请输入姓名", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (userType == USER_TYPE_ORGANIZATION) {
            if (CommonUtils.isEmpty(companyName)) {
                Toast.makeText(getApplicationContext(), "请输入公司名称", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (CommonUtils.isEmpty(areaName)) {
                Toast.makeText(getApplicationContext(), "请输入地区", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (CommonUtils.isEmpty(inviteCode)) {
                Toast.makeText(getApplicationContext(), "请输入邀请码", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    /**
     * Assigned on the first location button tap, so onDestroy checks it for null.
     */
    private TencentLocationManager locationManager;

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Any error code other than ERROR_OK leaves the current area untouched.
        if (i != TencentLocation.ERROR_OK) {
            return;
        }
        LogUtil.w("getAddress", "getAddress getLatitude:" + tencentLocation.getLatitude());
        // A fix overwrites the three area parts and the displayed text, but not addressCode.
        mProvince = CommonUtils.setEmptyStr(tencentLocation.getProvince());
        mCity = CommonUtils.setEmptyStr(tencentLocation.getCity());
        mDistrict = CommonUtils.setEmptyStr(tencentLocation.getDistrict());
        mEtArea.setText(mProvince + mCity + mDistrict);
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    /**
     * Adds the two type labels, then builds a picker whose handler sets selectedType and switches
     * the form through selectType before showing the label.
     */
    private void initSelectTypePicker() {
        typeList.add("行业会员");
        typeList.add("机构账户");
        selectTypePicker = new CustomSelectPicker2(this, new CustomSelectPicker2.ResultHandler() {
            @Override
            public void handle(String s) {
                LogUtil.d("initSelectTypePicker", "账号：" + s);
                // A null pick is treated as an organisation account.
                if (s == null)
                    s = "机构账户";
                selectedType = s;
                selectType();
                mEtType.setText(s);
                selectTypePicker.dismiss();
            }
        }, "请选择账号类型", typeList);
        selectTypePicker.setCanLoop(false);
    }

    /**
     * 根据所选账号类型切换界面
     */
    private void selectType() {
        // Only the professional label selects USER_TYPE_PROFESSION; any other value, including the
        // null fallback, switches to the organisation layout.
        if ("行业会员".equals(selectedType)) {
            userType = USER_TYPE_PROFESSION;
            mRlCompanyName.setVisibility(View.GONE);
            mRlPName.setVisibility(View.GONE);
            mRlArea.setVisibility(View.GONE);
            mRlInviteCode.setVisibility(View.GONE);

            mRlProfessionName.setVisibility(View.VISIBLE);
            mRlRole.setVisibility(View.VISIBLE);

            // Empties the organisation-only fields hidden above so their old text does not persist
            // if the user switches back.
            mEtCompanyName.setText("");
            et_p_name.setText("");
            mEtArea.setText("");
            mEtInviteCode.setText("");

            mProvince = "广东省";
            mCity = "广州市";
            mDistrict = "市辖区";
        } else {
            userType = USER_TYPE_ORGANIZATION;
            mRlCompanyName.setVisibility(View.VISIBLE);
            mRlArea.setVisibility(View.VISIBLE);
            mRlInviteCode.setVisibility(View.VISIBLE);

            mRlProfessionName.setVisibility(View.GONE);
            mRlRole.setVisibility(View.GONE);

            // Clears the role field, but selectedRole keeps its last value for when the
            // professional type is chosen again.
            mEtProfessionName.setText("");
            mEtRole.setText("");
        }
    }
}
