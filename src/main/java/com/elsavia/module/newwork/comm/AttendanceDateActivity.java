/*
 * Shows seven weekday rows (Monday to Sunday), each labelled with the class system passed in by
 * the caller, and lets the user tick the days to attend. Confirming joins the ticked day labels
 * into a brace-wrapped string and submits it to the presenter with the commercial code. Editing
 * any row opens the class system editor, and on return the seven rows are rebuilt from the edited
 * system. setAddSuccess returns the ticked rows and any edited class system to the caller.
 */
package com.elsavia.module.newwork.comm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.form.AddAttendanceDateForm;
import com.elsavia.module.bean.normalbean.AttendanceClassSystemSettingBean;
import com.elsavia.module.bean.normalbean.AttendanceDateBean;
import com.elsavia.module.bean.normalbean.ClassBean;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AttendanceDateActivity extends BaseFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View, AttendanceDateAdapter.OnCheckChangeListener, AttendanceDateAdapter.OnEditChangeContentListener {


    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private AttendanceDateAdapter mAttendanceDateAdapter;
    private Handler mHandler;
    /**
     * Comes in through the "get_attendance_class" extra and is replaced when the editor returns a
     * result; the edit click does nothing while it is null.
     */
    private AttendanceClassSystemSettingBean mAttendanceClassSystemSettingBean;
    private ArrayList<ClassBean> mClassBeans;
    private String mClassSystemName;
    /**
     * The single list the adapter is built on. setListData refills it in place, so the adapter and
     * this field keep sharing one object.
     */
    ArrayList<AttendanceDateBean> mAttendanceDateBeans = new ArrayList<>();
    /**
     * Rebuilt on each confirm click; setAddSuccess later returns it to the caller.
     */
    ArrayList<AttendanceDateBean> mCheckedAttendanceDateBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_date);
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("考勤日期");
        mHandler = new Handler();

        mAttendanceClassSystemSettingBean = (AttendanceClassSystemSettingBean) getIntent().getSerializableExtra("get_attendance_class");
        // Without the extra, no rows are built and the list stays empty.
        if (mAttendanceClassSystemSettingBean != null) {
            mClassBeans = mAttendanceClassSystemSettingBean.getClassBeans();
            mClassSystemName = mAttendanceClassSystemSettingBean.getAttendanceClassSystemSettingName();
            String startWork = mAttendanceClassSystemSettingBean.getClassBeans().get(0).getUp();
            String endWork = mAttendanceClassSystemSettingBean.getClassBeans().get(mAttendanceClassSystemSettingBean.getClassBeans().size() - 1).getOver();
            long hours = mAttendanceClassSystemSettingBean.getHours();
            setListData(mClassSystemName, startWork, endWork, hours);
        }
        mAttendanceDateAdapter = new AttendanceDateAdapter(R.layout.item_attendance_date, mAttendanceDateBeans);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, true, mAttendanceDateAdapter);
        mRv.setNestedScrollingEnabled(false);
    }

    /**
     * Clears and refills the shared list with seven unchecked rows in Monday-to-Sunday order, and
     * every row gets the same text and hours. For example, name "A", 09:00 and 18:00 give "A
     * 09:00-18:00" on each day. Because every row starts unchecked, any earlier ticks are lost on
     * each call.
     */
    private void setListData(String attendanceClassSystemSettingName, String startWork, String endWork, long hours) {
        mAttendanceDateBeans.clear();
        for (int i = 0; i < 7; i++) {
            if (i == 0) {
                mAttendanceDateBeans.add(i, new AttendanceDateBean("周一", attendanceClassSystemSettingName + "  " + startWork + "-" + endWork, false, hours));
            } else if (i == 1) {
                mAttendanceDateBeans.add(i, new AttendanceDateBean("周二", attendanceClassSystemSettingName + "  " + startWork + "-" + endWork, false, hours));
            } else if (i == 2) {
                mAttendanceDateBeans.add(i, new AttendanceDateBean("周三", attendanceClassSystemSettingName + "  " + startWork + "-" + endWork, false, hours));
            } else if (i == 3) {
                mAttendanceDateBeans.add(i, new AttendanceDateBean("周四", attendanceClassSystemSettingName + "  " + startWork + "-" + endWork, false, hours));
            } else if (i == 4) {
                mAttendanceDateBeans.add(i, new AttendanceDateBean("周五", attendanceClassSystemSettingName + "  " + startWork + "-" + endWork, false, hours));
            } else if (i == 5) {
                mAttendanceDateBeans.add(i, new AttendanceDateBean("周六", attendanceClassSystemSettingName + "  " + startWork + "-" + endWork, false, hours));
            } else if (i == 6) {
                mAttendanceDateBeans.add(i, new AttendanceDateBean("周日", attendanceClassSystemSettingName + "  " + startWork + "-" + endWork, false, hours));
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Registers this activity for both adapter callbacks; the adapter calls them without null
        // checks.
        mAttendanceDateAdapter.setOncheckChangeListener(this);
        mAttendanceDateAdapter.setOnEditChangeContentListener(this);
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

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Collects the ticked rows in list order, so the output keeps the Monday-to-Sunday order.
        mCheckedAttendanceDateBeans.clear();
        for (int i = 0; i < mAttendanceDateBeans.size(); i++) {
            boolean checked = mAttendanceDateBeans.get(i).isChecked();
            if (checked) {
                mCheckedAttendanceDateBeans.add(mAttendanceDateBeans.get(i));
            }
        }
        // Builds a brace-wrapped, comma-joined string. Monday and Wednesday give "{周一,周三}"; with
        // nothing ticked it is "{}".
        String week = mCheckedAttendanceDateBeans.isEmpty() ? "{}" : "{";
        for (int i = 0; i < mCheckedAttendanceDateBeans.size(); i++) {
            String weekString = mCheckedAttendanceDateBeans.get(i).getWeekString();
            if (i == mCheckedAttendanceDateBeans.size() - 1) {
                week += weekString + "}";
            } else {
                week += weekString + ",";
            }
        }
        // Gson turns the plain string into a quoted JSON string literal, so the form receives the
        // brace string wrapped in double quotes rather than a JSON array.
        LogUtil.d("onViewClicked", new Gson().toJson(week));
        mPresenter.addAttendanceDate(new AddAttendanceDateForm(PublicData.getCommercialCode(), new Gson().toJson(week)));
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void checkChange(List<AttendanceDateBean> data) {
        // The adapter passes back the list it was built with, which is this same ArrayList, so
        // this normally reassigns the same object; the cast relies on that.
        mAttendanceDateBeans = (ArrayList<AttendanceDateBean>) data;
    }

    @Override
    public void onEditChangeContent() {
        if (mAttendanceClassSystemSettingBean != null) {
            Intent intent = new Intent(this, AddAttendanceClassSystemActivity.class);
            intent.putExtra("class_system", mAttendanceClassSystemSettingBean);
            // Request code 12 is matched in onActivityResult below.
            startActivityForResult(intent, 12);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On any other code or result the rows keep their current state.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            // The name and class list come from the nested bundle, but the hours come from the
            // intent's own extras and fall back to 0 when absent.
            Bundle bundle = data.getBundleExtra("class_system_bundle");
            mClassSystemName = bundle.getString("class_system_name");
            long hours = data.getLongExtra("class_system_hours", 0);
            mClassBeans = (ArrayList<ClassBean>) bundle.getSerializable("class_system");
            // The old bean is non-null here, because the editor is only launched when one exists;
            // its checked flag carries over to the rebuilt bean.
            mAttendanceClassSystemSettingBean = new AttendanceClassSystemSettingBean(mClassSystemName, mClassBeans, mAttendanceClassSystemSettingBean.isChecked(), hours);
            String startWork = mClassBeans.get(0).getUp();
            String endWork = mClassBeans.get(mClassBeans.size() - 1).getOver();
            // Rebuilding clears every tick the user made before editing; setNewData then redraws
            // the adapter from the refilled list.
            setListData(mClassSystemName, startWork, endWork, hours);
            mAttendanceDateAdapter.setNewData(mAttendanceDateBeans);
        }
    }

    /**
     * Returns the ticked rows and, when set, the class list and name. The caller treats both as an
     * edited class system.
     */
    public void setAddSuccess() {
        Intent intent = new Intent();
        intent.putExtra("attendance_date", mCheckedAttendanceDateBeans);
        if (mClassBeans != null) {
            intent.putExtra("class_system", mClassBeans);
        }
        if (!TextUtils.isEmpty(mClassSystemName)) {
            intent.putExtra("class_system_name", mClassSystemName);
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
