/*
 * Shows one employee's record, passed in as a serializable "item" extra, and offers four actions:
 * list that employee's customers, assign a service, edit or delete (the edit/delete menu only when
 * CommonUtils.hasJurisdiction() is true), and open the dialer. initView fills dataBean, and every
 * click handler reads it, so it must run before any click is handled. Deleting goes through
 * mPresenter.delgrovelist, and the presenter's loadData callback toasts the message, returns
 * RESULT_OK and closes the screen. The edit and assign-service screens are started with request
 * code 100, and a RESULT_OK from either is passed up the same way. Dialing goes through
 * EmployeeDetailActivityPermissionsDispatcher, which calls needCall once CALL_PHONE is held.
 */
package com.elsavia.module.newwork.affairs.employee;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.module.bean.responsebean.AddGrovedEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.customer.EmployeeOfCustomerActivity;
import com.elsavia.module.tutor.addtutor.AddTutorServiceActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.elsavia.shared.widget.dialog.CommonDropDialog;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * 员工详情
 */
@RuntimePermissions
public class EmployeeDetailActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel>
                                                                            implements CustomerContract.View {
    /**
     * Loading/content overlay, injected in initView and switched by onRequestStart and
     * onRequestEnd.
     */
    private StateView mStateView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birth)
    TextView tv_birth;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_dept)
    TextView tv_dept;
    @BindView(R.id.tv_zhicheng)
    TextView tv_zhicheng;
    @BindView(R.id.person_head)
    ImageView person_head;
    @BindView(R.id.tv_right_img)
    TextView tv_right_img;
    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.tv_remarks)
    TextView tv_remarks;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_married)
    TextView tv_married;
    @BindView(R.id.tv_educationLevel)
    TextView tv_educationLevel;
    @BindView(R.id.tv_educationSchool)
    TextView tv_educationSchool;
    @BindView(R.id.tv_netryDate)
    TextView tv_netryDate;
    @BindView(R.id.tv_clerkState)
    TextView tv_clerkState;

    @BindView(R.id.rl_add_service)
    RelativeLayout rl_add_service;
    @BindView(R.id.tv_add_service_line)
    TextView tv_add_service_line;

    /**
     * Employee record taken from the launching intent, set once in initView and handed unchanged
     * to the edit screen.
     */
    private AddGrovedEntity.DataBean dataBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_detail_activity_layout);
    }
    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(this);
        // Without jurisdiction the top-right entry is removed, so the edit/delete menu cannot be
        // opened at all.
        if(!CommonUtils.hasJurisdiction()){
            ll_right_img.setVisibility(View.GONE);
        }else {
            ll_right_img.setVisibility(View.VISIBLE);
            tv_right_img.setBackgroundResource(R.mipmap.mentor_editor2);
        }
        // The caller must put an AddGrovedEntity.DataBean under "item", or this cast fails.
        dataBean  = (AddGrovedEntity.DataBean) getIntent().getSerializableExtra("item");
        GlideUtil.loadImageViewLodingCropNoCache(this, dataBean.getClerkIcon(), person_head, R.drawable.personal_head_male, R.drawable.personal_head_male);
        tv_title.setText("主页");
        // A null or empty name shows as an empty string rather than the layout's default text.
        tv_name.setText(CommonUtils.isEmpty(dataBean.getClerkName()) ? "":dataBean.getClerkName());
        // Only the exact value "2" selects the female label; "1", null, empty or any other value
        // shows the male label.
        if ("2".equals(dataBean.getClerkSex())) {
            tv_sex.setText("女");
        } else {
            tv_sex.setText("男");
        }
        // The birthday is a string of epoch milliseconds, for example "0" or "" is skipped and the
        // layout's default text stays, while any other value is parsed and formatted as
        // year/month/day.
        if (!CommonUtils.isEmpty(dataBean.getClerkDay()) && !"0".equals(dataBean.getClerkDay())) {
            tv_birth.setText(TimeUtils.millis2String(Long.parseLong(dataBean.getClerkDay()), "yyyy年MM月dd日"));
        }
        // Each optional field below is set only when non-empty, so missing data leaves the
        // inflated placeholder text.
        if(!CommonUtils.isEmpty(dataBean.getClerkPhone())){
            tv_tel.setText(dataBean.getClerkPhone());
        }
        if(!CommonUtils.isEmpty(dataBean.getClerkDept())){
            tv_dept.setText(dataBean.getClerkDept());
        }
        if(!CommonUtils.isEmpty(dataBean.getGroveDuty())){
            tv_zhicheng.setText(dataBean.getGroveDuty());
        }

        if(!CommonUtils.isEmpty(dataBean.getRemark())){
            tv_remarks.setText(dataBean.getRemark());//员工备注
        }

        if(!CommonUtils.isEmpty(dataBean.getContactAddress())){
            tv_addr.setText(dataBean.getContactAddress());//联系地址
        }

        if(!CommonUtils.isEmpty(dataBean.getIsMarried())){
            // "1" shows married; any other non-empty value shows unmarried.
            tv_married.setText(dataBean.getIsMarried().equals("1") ? "已婚":"未婚");//是否结婚
        }
        if(!CommonUtils.isEmpty(dataBean.getEducationLevel())){
            tv_educationLevel.setText(dataBean.getEducationLevel());//教育水平
        }
        if(!CommonUtils.isEmpty(dataBean.getEducationSchool())){
            tv_educationSchool.setText(dataBean.getEducationSchool());//毕业院校
        }
        // Same millisecond format and "0"/empty skip rule as the birthday above.
        if(!CommonUtils.isEmpty(dataBean.getNetryDate()) && !"0".equals(dataBean.getNetryDate())){
            tv_netryDate.setText(TimeUtils.millis2String(Long.parseLong(dataBean.getNetryDate()), "yyyy年MM月dd日"));//入职时间
        }
        if(!CommonUtils.isEmpty(dataBean.getClerkState())) {
            // "1" shows probation; any other non-empty value shows regular staff.
            tv_clerkState.setText(dataBean.getClerkState().equals("1") ? "试用期" : "正式");//转正状态
        }
    }

    /**
     * One handler serves four views, and the view id picks the action.
     */
    @OnClick({R.id.rl_add_service,R.id.ll_right_img,R.id.tv_call,R.id.ll_look_customer})
    public void isClick(View view){
        switch (view.getId()){
            case R.id.ll_look_customer:
                LogUtil.i("getClient", "getClient dataBean.getUserId():"+dataBean.getUserId());
                // The customer list gets a title built from the employee's name plus a fixed
                // suffix, along with the employee's userId and commercial code.
                startActivity(new Intent(this, EmployeeOfCustomerActivity.class).putExtra("title",dataBean.getClerkName()+"的客户").putExtra("userId",dataBean.getUserId()).putExtra("commercialcode",dataBean.getCommercialCode()));
                break;
            case R.id.rl_add_service://指派服务
                Intent intent = new Intent(this, AddTutorServiceActivity.class);
                // Request code 100 is shared with the edit screen, and onActivityResult treats
                // both the same way.
                startActivityForResult(intent,100);
                break;
            case R.id.ll_right_img:
                List<String> strings = new ArrayList<>();
                strings.add("编辑员工资料");
                strings.add("删除该员工");
                new CommonDropDialog(this,"编辑",strings, new CommonDropDialog.ClickPosition() {
                    @Override
                    public void position(int position) {
                        // Entry 1 opens the editor in edit mode with the current record; entry 2
                        // asks for confirmation before deleting.
                        switch (position){
                            case 1://编辑
                                Intent intent = new Intent(EmployeeDetailActivity.this,ManageEmployeeActivity.class);
                                intent.putExtra("edit",true);
                                intent.putExtra("item",dataBean);
                                startActivityForResult(intent, 100);
                                break;
                            case 2://删除
                                new MaterialDialog.Builder(EmployeeDetailActivity.this)
                                        .content("是否删除该员工")
                                        .positiveText("确定")
                                        .negativeText("取消")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                                // The dialog is dismissed before the request starts,
                                                // and the outcome arrives later through loadData.
                                                mPresenter.delgrovelist(dataBean.getCommGroveId());
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .canceledOnTouchOutside(false)
                                        .show();
                        }
                    }
                }).show();
                break;
            case R.id.tv_call://打电话
                // Calls needCall at once if CALL_PHONE is already held; otherwise it asks for the
                // permission first.
                EmployeeDetailActivityPermissionsDispatcher.needCallWithCheck(this);
                break;
        }
    }

    public void back(View view) {finish();}

    @Override
    public void loadData(Object o) {
        // Expects the presenter to pass a String message here; the only request this screen sends
        // is the delete.
        ToastUtil.success((String) o);
        // RESULT_OK tells the caller the employee changed, and then this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void loadMoreData(Object o) {}

    @Override
    public void loadNoData() { }

    @Override
    public void onRequestStart(String msg) {
        // Covers the content with a loading view while a presenter request runs.
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK under code 100, from the edit or the assign-service screen, is forwarded
        // to this screen's caller and closes it; cancelled results leave the screen open.
        if (requestCode == 100){
            if (resultCode == RESULT_OK){
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /*打电话*/
    private void call(String number) {
        try {
            if (!CommonUtils.isEmpty(number)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } catch (Exception e) {}
    }

    /**
     * Run only by the dispatcher, either straight away or after the user grants CALL_PHONE.
     */
    @NeedsPermission({Manifest.permission.CALL_PHONE})
    void needCall(){call(dataBean.getClerkPhone());}

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to the dispatcher, which may then run needCall.
        EmployeeDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this,requestCode, grantResults);
    }
}
