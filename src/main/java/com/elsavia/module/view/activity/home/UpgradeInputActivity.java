/*
 * Collects brand, person in charge, company and region for an account upgrade, validates them and
 * posts an upgrade request through the presenter. Tapping the region row opens a province, city
 * and district wheel. Its selection goes into mProvince, mCity and mDistrict and is shown in the
 * region field. The request sends those three fields, not the region field's text. In loadData, a
 * flagged response clears the stored session, saves the returned token and starts ADActivity; any
 * other response only shows its message.
 */
package com.elsavia.module.view.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.module.bean.requestbean.ResUpGradeEntity;
import com.elsavia.module.bean.responsebean.UpGradeEntity;
import com.elsavia.module.contract.RegisterContract;
import com.elsavia.module.model.RegisterModel;
import com.elsavia.module.news.NewsList2Activity;
import com.elsavia.module.presenter.RegisterPresenter;
import com.elsavia.module.splash.ADActivity;
import com.elsavia.module.view.activity.LoginActivity;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.tencent.android.tpush.XGPushManager;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxSPTool;

/**
 * @FileName:UpgradeInputActivity
 * @Description: 升级
 */
public class UpgradeInputActivity extends BaseOptimizeFrameActivity<RegisterPresenter, RegisterModel> implements RegisterContract.View {


    private static final String TAG = UpgradeInputActivity.class.getSimpleName();

    @BindView(R.id.et_brand)
    EditText et_brand;
    @BindView(R.id.et_manager)
    EditText et_manager;
    @BindView(R.id.et_company)
    EditText et_company;
    @BindView(R.id.et_area)
    EditText et_area;


    /**
     * Region picker shared by two paths: the area row click configures and shows it, and the
     * listener set in initListener receives what the user picks.
     */
    private CityPickerView mPicker = new CityPickerView();
    /**
     * Current region selection: these defaults are the wheel's starting position and are what the
     * request sends if nothing is ever picked.
     */
    private String mProvince = "广东省";
    private String mCity = "广州市";
    private String mDistrict = "市辖区";
    /**
     * Id of the deepest level in the last selection, starting as the literal -1; the upgrade
     * request does not carry it.
     */
    private String addressCode = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_input);
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        super.initView();
        // Binds the picker to this activity so the area row can later configure and show it.
        initSelectAreaPicker();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        if (mPicker != null) {
            mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    // Each non-null level overwrites addressCode, so it ends with the deepest id.
                    // Picking province, city and district leaves the district id. A null district
                    // keeps the city id and empties mDistrict, so the shown text stops at the
                    // city.
                    if (province != null) {
                        mProvince = province.getName();
                        addressCode = province.getId();
                    }
                    if (city != null) {
                        mCity = city.getName();
                        addressCode = city.getId();
                    }
                    if (district != null) {
                        mDistrict = district.getName();
                        addressCode = district.getId();
                    } else {
                        mDistrict = "";
                    }
                    // Names are joined with no separator; this also makes the region field
                    // non-empty for check.
                    et_area.setText(mProvince + mCity + mDistrict);
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    @Override
    public void loadData(Object data, int type) {
        // The object is cast to UpGradeEntity without checking its type.
        final UpGradeEntity mEntity = (UpGradeEntity)data;
        if (mEntity.isFlag()) {
            /*--记录登录状态--*/
            clearData();
            ToastUtil.success(mEntity.getMsg());
            PublicData.setToken(mEntity.getData());
            Intent mainActivityIntent = new Intent(this, ADActivity.class);
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mainActivityIntent);
        } else {
            ToastUtil.error(mEntity.getMsg());
        }
    }



    @OnClick({ R.id.iv_back, R.id.ll_register_protocol, R.id.rl_area, R.id.tv_creat })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_register_protocol:
                Intent it = new Intent(this, NewsList2Activity.class);
                it.putExtra("title","服务协议");
                it.putExtra("url", "file:///android_asset/server_agreement.html");
                startActivity(it);
                break;
            case R.id.rl_area:
                // The config is rebuilt on every tap so the wheel opens at the current mProvince,
                // mCity and mDistrict, that is the last selection or the defaults.
                CityConfig cityConfig = new CityConfig.Builder()
                        .title("选择地区")//标题
                        .titleTextSize(16)
                        .titleTextColor("#535353")
                        .titleBackgroundColor("#99ffffff")
                        .confirTextColor("#fc4070")
                        .confirmTextSize(14)
                        .cancelTextColor("#fc4070")
                        .cancelTextSize(14)
                        .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//显示类，只显示省份一级，显示省市两级还是显示省市区三级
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
            case R.id.tv_creat:
                // All four values are trimmed before both validation and sending.
                String brandText =  et_brand.getText().toString().trim();
                String managerText =  et_manager.getText().toString().trim();
                String companyText =  et_company.getText().toString().trim();
                String areaText =  et_area.getText().toString().trim();
                if(check(brandText,managerText,companyText,areaText)){
                    ResUpGradeEntity mEntity = new ResUpGradeEntity();
                    mEntity.setUserId(PublicData.getUserId());
                    // Grade id and invite code are fixed literals; province, city and area come
                    // from the picker state.
                    mEntity.setGradeId("1");
                    mEntity.setBrand(brandText);
                    mEntity.setPersonInChrg(managerText);
                    mEntity.setInviteCode("888888");
                    mEntity.setOrgName(companyText);
                    mEntity.setProvince(mProvince);
                    mEntity.setCity(mCity);
                    mEntity.setArea(mDistrict);
                    mPresenter.postUpgrade(this,mEntity);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks brand, person in charge, company and region in that order and stops at the first one
     * CommonUtils.isEmpty reports, so at most one toast shows per tap. Returns true only when all
     * four pass.
     */
    private boolean check(String brandText,String managerText,String companyText,String areaText){

        if(CommonUtils.isEmpty(brandText)){
            Toast.makeText(getApplicationContext(), "请输入品牌", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(CommonUtils.isEmpty(managerText)){
            Toast.makeText(getApplicationContext(), "请输入负责人", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(CommonUtils.isEmpty(companyText)){
            Toast.makeText(getApplicationContext(), "请输入公司", Toast.LENGTH_SHORT).show();
            return false;
        }
        if(CommonUtils.isEmpty(areaText)){
            Toast.makeText(getApplicationContext(), "请输入地区", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    @Override
    public void onRequestStart(String msg) {

    }

    private void initSelectAreaPicker() {
        mPicker.init(this);
    }

    /**
     * Starts LoginActivity and finishes all other activities, nulls each stored session value, and
     * clears the phone field and WeChat data. It then empties the JSON_CACHE preference file and
     * binds the push account to PublicData.getUserId().
     */
    private void clearData(){
        RxActivityTool.skipActivityAndFinishAll(this, LoginActivity.class);
        PublicData.setTokenNull();
        PublicData.setInvitCodeNull();
        PublicData.setCompanyIdNull();
        PublicData.setCompanyNameNull();
        PublicData.setUserPathNull();
        PublicData.setCommercialCodeeNull();
        PublicData.setUserIdNull();
        PublicData.setGradeNull();
        PublicData.setUnionidNull();
        PublicData.setUserNameNull();
        PublicData.setCommRoleIdNull();
        PublicData.setBangCoinNull();
        PublicData.setMyCntNull();
        PublicData.phone = "";
        PublicData.clearWX();
        PublicData.setGuideNull();
        PublicData.setAuthorizationTeamidNull();
        PublicData.setuserBeanNull();
        PublicData.setShoppingCarGoodsJsonNull();
        PublicData.setOrgIdNull();
        PublicData.setBrandsIdsNull();
        PublicData.setUsePriceTypeNull();
        PublicData.setShopIdNull();
        PublicData.clearKey2();

        RxSPTool.clearPreference(this,"JSON_CACHE",null);

        XGPushManager.bindAccount(MyApplication.getInstance(), PublicData.getUserId());
    }


}
