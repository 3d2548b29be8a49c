/*
 * Screen for setting an attendance group's rules: the mode (fixed or shift), the class system, the
 * working days, the allowed area and the location. Each setting row opens a child activity under
 * its own request code: 13 for the class system, 14 for the days and 15 for the location.
 * onActivityResult writes each answer into labels and fields. The day picker opens only in fixed
 * mode and only after a class system has been chosen, because it needs that system's bean. The
 * group name and members arrive in a bundle from the launching intent.
 */
package com.elsavia.module.newwork.comm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.AddAttendanceMemberBean;
import com.elsavia.module.bean.normalbean.AttendanceClassSystemSettingBean;
import com.elsavia.module.bean.normalbean.AttendanceDateBean;
import com.elsavia.module.bean.normalbean.ClassBean;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.module.location.LocationSettingActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.ToastUtil;

import java.util.ArrayList;

public class AttendanceRuleSettingActivity extends BaseFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View {

    /**
     * The two values mAttendanceType takes from the radio group; it starts as fixed.
     */
    private static final int ATTENDANCE_GU_DING = 0;
    private static final int ATTENDANCE_PAI_BANG = 1;
    @BindView(R.id.profile_instru_return)
    TextView mProfileInstruReturn;
    @BindView(R.id.rl_attendance_time)
    RelativeLayout mRlAttendanceTime;
    @BindView(R.id.rl_attendance_date)
    RelativeLayout mRlAttendanceDate;
    @BindView(R.id.tv_class_date)
    TextView mTvClassDate;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.rg_select_mode)
    RadioGroup mRgSelectMode;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_provice)
    TextView mTvProvice;
    @BindView(R.id.tv_detail_loaction)
    TextView mTvDetailLoaction;
    @BindView(R.id.sp_attendance_area)
    Spinner mSpAttendanceArea;
    @BindView(R.id.rl_location)
    RelativeLayout mRlLocation;
    @BindView(R.id.tv_tips2)
    TextView mTvTips2;
    private AttendanceClassSystemSettingBean mAttendanceClassSystemSettingBean;
    private int mAttendanceType = 0;
    private String mAttendanceGroupName;
    private ArrayList<AddAttendanceMemberBean> mAddAttendanceMemberBeans;
    /**
     * Starts at "200米" until the spinner reports a selection, and is sent to the location screen
     * as the "area" extra.
     */
    private String mArea = "200米";
    private String[] mAreaArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_rule_setting);
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("考勤设置");
        // The launching intent must carry this bundle, because it is read without a null check.
        Bundle bundle = getIntent().getBundleExtra("create_attendance_group_activity_bundle");
        mAttendanceGroupName = bundle.getString("attendance_group_name");
        mAddAttendanceMemberBeans = (ArrayList<AddAttendanceMemberBean>) bundle.getSerializable("attendance_group_member");
    }

    @Override
    public void initData() {
        super.initData();
        mAreaArray = getResources().getStringArray(R.array.spingarr);

    }

    @Override
    public void initListener() {
        super.initListener();
        mRgSelectMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any other checked id leaves the mode unchanged.
                if (checkedId == R.id.rb_gu_ding) {
                    mAttendanceType = ATTENDANCE_GU_DING;
                    Log.d("setOnCheckedChange", "固定");
                } else if (checkedId == R.id.rb_pai_ban) {
                    Log.d("setOnCheckedChange", "排班");
                    mAttendanceType = ATTENDANCE_PAI_BANG;
                }
            }
        });

        mSpAttendanceArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The array is loaded in initData; if the spinner reports a selection before then,
                // the default area is kept.
                if (mAreaArray != null) {
                    // The spinner position indexes this array directly, so the spinner's entries
                    // must match the "spingarr" resource one for one.
                    mArea = mAreaArray[position];
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void loadData(Object data, int type) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String msg) {

    }

    @Override
    public void onRequestEnd() {

    }

    public void back(View view) {
        finish();
    }

    @OnClick({R.id.tv_tips2, R.id.rl_attendance_time, R.id.rl_attendance_date, R.id.rl_location, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_attendance_date:
                // In shift mode this row does nothing. In fixed mode it needs a class system
                // first, otherwise it shows an error toast and stays put.
                if (mAttendanceType == ATTENDANCE_GU_DING) {
                    if (mAttendanceClassSystemSettingBean == null) {
                        ToastUtil.error("请先选择好考勤日期");
                        return;
                    }
                    Intent intent2 = new Intent(this, AttendanceDateActivity.class);
                    intent2.putExtra("get_attendance_class", mAttendanceClassSystemSettingBean);
                    startActivityForResult(intent2, 14);
                }
                break;
            case R.id.rl_attendance_time:
                Intent intent1 = new Intent(this, AttendanceClassSystemSettingActivity.class);
                // Passes the current class system, if there is one, so the setting screen can
                // start from it.
                if (mAttendanceClassSystemSettingBean != null) {
                    intent1.putExtra("attendance_date", mAttendanceClassSystemSettingBean);
                }
                startActivityForResult(intent1, 13);

                break;
            case R.id.rl_location:
                Intent intent = new Intent(this, LocationSettingActivity.class);
                intent.putExtra("area",mArea);
                startActivityForResult(intent, 15);

                break;
            // The confirm button and the tips text are routed here but do nothing.
            case R.id.btn_confirm:
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 13 && resultCode == RESULT_OK) {
            // The class system comes back inside a nested bundle. The label then shows the name,
            // the first class's start, the last class's end and the hours: for example "A
            // 09:00-18:00  9时".
            mAttendanceClassSystemSettingBean = (AttendanceClassSystemSettingBean) data.getBundleExtra("get_attendance_class_bundle").getSerializable("get_attendance_class");
            mProfileInstruReturn.setText(mAttendanceClassSystemSettingBean.getAttendanceClassSystemSettingName() + "    " + mAttendanceClassSystemSettingBean.getClassBeans().get(0).getUp() +
                    "-" + mAttendanceClassSystemSettingBean.getClassBeans().get(mAttendanceClassSystemSettingBean.getClassBeans().size() - 1).getOver() + "  " + mAttendanceClassSystemSettingBean.getHours() + "时");
        } else if (requestCode == 14 && resultCode == RESULT_OK) {
            ArrayList<AttendanceDateBean> mAttendanceDateBeans = (ArrayList<AttendanceDateBean>) data.getSerializableExtra("attendance_date");
            String attendanceWeekString = "";
            // Joins the returned day labels with "、", so Monday and Wednesday give "周一、周三". An
            // empty list gives an empty label.
            for (int i = 0; i < mAttendanceDateBeans.size(); i++) {
                if (i == mAttendanceDateBeans.size() - 1) {
                    attendanceWeekString += mAttendanceDateBeans.get(i).getWeekString();
                } else {
                    attendanceWeekString += mAttendanceDateBeans.get(i).getWeekString() + "、";
                }
            }
            mTvClassDate.setText(attendanceWeekString);
            // The stored class system is overwritten only when the day screen returns both a class
            // list and a non-empty name, which it does only when each was set there.
            if (data.getSerializableExtra("class_system") != null && !TextUtils.isEmpty(data.getStringExtra("class_system_name"))) {
                mAttendanceClassSystemSettingBean.setClassBeans((ArrayList<ClassBean>) data.getSerializableExtra("class_system"));
                mAttendanceClassSystemSettingBean.setAttendanceClassSystemSettingName(data.getStringExtra("class_system_name"));
                // All day rows carry the same hours, so the first row's value stands for the
                // system. This needs at least one returned day.
                mAttendanceClassSystemSettingBean.setHours(mAttendanceDateBeans.get(0).getHours());
                mProfileInstruReturn.setText(mAttendanceClassSystemSettingBean.getAttendanceClassSystemSettingName() + "    " + mAttendanceClassSystemSettingBean.getClassBeans().get(0).getUp() +
                        "-" + mAttendanceClassSystemSettingBean.getClassBeans().get(mAttendanceClassSystemSettingBean.getClassBeans().size() - 1).getOver() + "  " + mAttendanceClassSystemSettingBean.getHours() + "时");
            }
        } else if (requestCode == 15 && resultCode == RESULT_OK) {
            String attendaceAddress = data.getStringExtra("address");
            String attendaceProvice = data.getStringExtra("provice");
            String attendaceCity = data.getStringExtra("city");
            // Province and city are joined with no separator, and the street address goes to its
            // own label.
            mTvProvice.setText(attendaceProvice+attendaceCity);
            mTvDetailLoaction.setText(attendaceAddress);
        }
    }


}
