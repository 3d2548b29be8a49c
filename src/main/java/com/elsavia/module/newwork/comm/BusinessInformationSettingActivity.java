/*
 * Presents a settings menu for the current shop in which each row opens another screen. Two rows,
 * add project and add project category, appear only when CommonUtils.hasJurisdiction() is true. In
 * onCreate, after the layout is set, showCommInfo parses cached shop JSON for the current user
 * into dataBean. The info and photos rows do nothing while dataBean is null, so they stay inert
 * when no usable cache exists. The CustomerContract.View callbacks are empty, and onActivityResult
 * only forwards to super, so results for request codes 100 and 200 are not handled here.
 */
package com.elsavia.module.newwork.comm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.MyApplication;
import com.elsavia.R;
import com.elsavia.module.bean.responsebean.FindShopByPkEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.tutor.addCategory.CategoryListActivity;
import com.elsavia.module.tutor.projectmanage.ProjectManageChangeActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.PublicData;
import com.google.gson.Gson;
import com.vondear.rxtool.RxSPTool;

public class BusinessInformationSettingActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_bussiness_base_info)
    RelativeLayout mRlBussinessBaseInfo;
    @BindView(R.id.rl_bussiness_info)
    RelativeLayout mRlBussinessInfo;
    @BindView(R.id.rl_bussiness_photos)
    RelativeLayout mRlBussinessPhotos;
    @BindView(R.id.rl_attendance_rule)
    RelativeLayout mRlAttendanceRule;
    @BindView(R.id.rl_add_project)
    RelativeLayout mRlAddProject;
    @BindView(R.id.rl_add_project_category)
    RelativeLayout mRlAddProjectCategory;
    /**
     * Null when the cache is missing, empty or unparseable, or when it parsed without data.
     */
    private FindShopByPkEntity.DataEntity dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_information_setting);
        // Runs once per creation, so dataBean is not refreshed when the user returns from a screen
        // opened below.
        showCommInfo();
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("设置");
        // GONE removes the rows from the layout entirely, so users without permission see no gap
        // where they were.
        if (CommonUtils.hasJurisdiction()) {
            mRlAddProject.setVisibility(View.VISIBLE);
            mRlAddProjectCategory.setVisibility(View.VISIBLE);
        } else {
            mRlAddProject.setVisibility(View.GONE);
            mRlAddProjectCategory.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestStart(String serviceNo) {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void loadData(Object obj) {

    }

    @Override
    public void loadMoreData(Object obj) {

    }

    @Override
    public void loadNoData() {

    }


    public void back(View view) {
        finish();
    }

    @OnClick({R.id.rl_bussiness_base_info, R.id.rl_bussiness_info, R.id.rl_bussiness_photos, R.id.rl_add_project, R.id.rl_attendance_rule, R.id.rl_add_project_category})
    public void onViewClicked(View view) {
        Intent intent;
        // All six bound rows share this handler, so it dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.rl_bussiness_base_info://基本资料设置
                intent = new Intent(this, ChangeCommNameActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_bussiness_info://机构信息资料管理
                if (dataBean != null) {
                    intent = new Intent(this, CommMaterialActivity.class);
                    // The shop id comes from PublicData, not from dataBean; dataBean only decides
                    // whether the row responds.
                    intent.putExtra("commId", PublicData.getShopId());
                    // Request code 200 comes back to onActivityResult, which passes it straight to
                    // super.
                    startActivityForResult(intent, 200);
                }
                break;
            case R.id.rl_bussiness_photos://机构风采
                if (dataBean != null) {
                    intent = new Intent(this, ChangeCommPhotoActivity.class);
                    intent.putExtra("photo", dataBean.getOrgPicUrl());
                    intent.putExtra("commId", PublicData.getShopId());
                    startActivity(intent);
                }
                break;
            case R.id.rl_add_project://添加项目
                intent = new Intent(this, ProjectManageChangeActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.rl_add_project_category:
                // The literal "1" is passed through unchanged.
                CategoryListActivity.start(this, "1");
                break;
            case R.id.rl_attendance_rule:
                intent = new Intent(this, AttendanceSettingActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void showCommInfo() {
        // The cache key is the fixed prefix plus the current user id, so each user reads their own
        // cached shop info.
        String json = RxSPTool.readJSONCache(MyApplication.getInstance(), "NRBappCommInformation" + PublicData.getUserId());
        if (!CommonUtils.isEmpty(json)) {
            Gson gson = new Gson();
            // Any parse failure is swallowed and leaves dataBean as it was, which is null on first
            // creation.
            try {
                FindShopByPkEntity entity = gson.fromJson(json, FindShopByPkEntity.class);
                // Both the entity and its data must be non-null; otherwise dataBean is not set.
                if (entity != null && entity.getData() != null) {
                    dataBean = entity.getData();
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No request code is checked here, so results from the project and info screens trigger no
        // reload.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
