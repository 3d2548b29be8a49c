/*
 * Creates or edits one shift setup made of one to three work periods, each with a start and end
 * time in "HH:mm" form. The radio group sets how many periods there are and rebuilds that many
 * blank rows. Tapping a row's start or end opens an hour/minute picker, seeded with the stored
 * time or the current time. mType and mPosition record which field the picker's answer writes back
 * to. After each pick the periods are checked for order and the whole hours are summed. Confirm
 * checks again and sends the name, period count and JSON rows to the presenter; setAddSuccess
 * hands rows, name, edit index and hours back to the caller.
 */
package com.elsavia.module.newwork.comm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.form.AddAttendanceClassForm;
import com.elsavia.module.bean.normalbean.AttendanceClassSystemSettingBean;
import com.elsavia.module.bean.normalbean.ClassBean;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.CustomDatePicker;
import com.elsavia.shared.widget.CustomSelectHourAndMinute;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;

public class AddAttendanceClassSystemActivity extends BaseFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View, ClassAdapter.OnClickStartWorklistener, ClassAdapter.OnClickEndWorkListener, CustomSelectHourAndMinute.OnSelectTimesListener, RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "AddAttendance";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_class_name)
    EditText mEtClassName;
    @BindView(R.id.rg_class_setting)
    RadioGroup mRgClassSetting;
    @BindView(R.id.rv_class_setting)
    RecyclerView mRvClassSetting;
    @BindView(R.id.tv_all_hous)
    TextView mtvAllHous;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    private ClassAdapter mClassAdapter;
    /**
     * Number of periods picked in the radio group, 1 to 3. createTime and checkTime go by this
     * value, while calculateAllHours walks classBeans.size().
     */
    private int classSize = 1;  //班次个数，默认为1
    /**
     * Rows shown by mClassAdapter. initData swaps in the list from the passed setup, and a radio
     * change clears and rebuilds it.
     */
    ArrayList<ClassBean> classBeans = new ArrayList<>();
    private CustomSelectHourAndMinute mCustomSelectHourAndMinute;
    /**
     * Last picked time, joined as hour + ":" + minute in selectTimes.
     */
    private String times = "";
    private CustomDatePicker mCustomDatePicker;
    private static final int START_WORK = 1;  //上班
    private static final int END_WORK = 2;  //下班
    /**
     * Row index the picker was opened for. selectTimes writes into classBeans at this index.
     */
    private int mPosition = 0;
    /**
     * START_WORK or END_WORK, telling selectTimes whether to set the row's start ("up") or end
     * ("over"). It stays 0 until a picker is opened.
     */
    private int mType = 0;
    /**
     * Index of the edited entry in the caller's list. It is 0 when the extra is absent, and
     * setAddSuccess returns it unchanged.
     */
    private int mEditPosition = 0;
    /**
     * Total whole working hours shown in mtvAllHous. calculateAllHours recomputes it, and changing
     * the period count resets it to 0.
     */
    long hours = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_attendance_class_system);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("新增班次");
        // Runs before the adapter is built, so the list starts with one blank row, since classSize
        // defaults to 1.
        createTime(); //创建班次
        mClassAdapter = new ClassAdapter(R.layout.item_attendance_class_system, classBeans);
        RecyclerViewHelper.initRecyclerViewV(this, mRvClassSetting, false, mClassAdapter);
        mRvClassSetting.setNestedScrollingEnabled(false);
        mCustomSelectHourAndMinute = new CustomSelectHourAndMinute(this);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        AttendanceClassSystemSettingBean mAttendanceClassSystemSettingBean = (AttendanceClassSystemSettingBean) intent.getSerializableExtra("class_system");
        mEditPosition = intent.getIntExtra("edit_class_system_code", 0);
        if (mAttendanceClassSystemSettingBean != null) {
            hours = mAttendanceClassSystemSettingBean.getHours();
            // From here on the adapter and the pickers work on the passed setup's own list object.
            classBeans = mAttendanceClassSystemSettingBean.getClassBeans(); //班次中时间数组
            mClassAdapter.setNewData(classBeans);
            mEtClassName.setText(mAttendanceClassSystemSettingBean.getAttendanceClassSystemSettingName()); //班次名称
            //判断classbeans的值
            classSize = classBeans.size();
            if(classBeans.size() == 1){
                mRgClassSetting.check(R.id.rb_once);
            }else if(classBeans.size() == 2){
                mRgClassSetting.check(R.id.rb_twice);
            }else if(classBeans.size() == 3){
                mRgClassSetting.check(R.id.rb_thirth);
            }
            // Shows the stored total as passed in, without recomputing it.
            mtvAllHous.setText("总共工作时长：" + hours + "小时");
        }
    }

    /**
     * 根据不同的班次，create不同的时间
     */
    private void createTime() {
        for (int i = 0; i < classSize; i++) {
            if (i == 0) {
                classBeans.add(new ClassBean("", ""));
            } else if (i == 1) {
                classBeans.add(new ClassBean("", ""));
            } else if (i == 2) {
                classBeans.add(new ClassBean("", ""));
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        if (mRgClassSetting != null) {
            mRgClassSetting.setOnCheckedChangeListener(this);
        }
        if (mClassAdapter != null) {
            mClassAdapter.setOnClickStartWorkListener(this);
            mClassAdapter.setOnClickEndWorkListener(this);
        }
        if (mCustomSelectHourAndMinute != null) {
            mCustomSelectHourAndMinute.setOnSelectTimesListener(this);
        }
    }

    @Override
    public void selectedStartWork(int position) {
        //根据上下班选项，返回的position来处理不同的set操作
        String startWork = classBeans.get(position).getUp();  //获取到上班时间
        // A stored time is split on ":" to seed the picker, so "08:30" opens at "08" and "30".
        if (!TextUtils.isEmpty(startWork)) {
            String[] split = startWork.split(":");
            mCustomSelectHourAndMinute.setSelectHour(split[0]);
            mCustomSelectHourAndMinute.setSelectMinute(split[1]);
        } else {
            //获取现在的时间
            Calendar calendar = Calendar.getInstance();
            //设置初始的时间
            String hour = "";
            // With no stored time, the picker opens at the current time padded to two digits; 9:05
            // gives "09" and "05".
            if (calendar.get(Calendar.HOUR_OF_DAY) < 10) {
                hour = "0" + calendar.get(Calendar.HOUR_OF_DAY);
            } else {
                hour = "" + calendar.get(Calendar.HOUR_OF_DAY);
            }
            String maintue = "";
            if (calendar.get(Calendar.MINUTE) < 10) {
                maintue = "0" + calendar.get(Calendar.MINUTE);
            } else {
                maintue = "" + calendar.get(Calendar.MINUTE);
            }
            mCustomSelectHourAndMinute.setSelectHour(hour);
            mCustomSelectHourAndMinute.setSelectMinute(maintue);
        }
        // Set before show() so the selectTimes callback knows which row and which end to fill.
        mType = START_WORK;
        mPosition = position;
        mCustomSelectHourAndMinute.show();
    }

    @Override
    public void selectedEndWork(int position) {
        //根据上下班选项，返回的position来处理不同的set操作
        String endWork = classBeans.get(position).getOver();  //获取到下班时间
        if (!TextUtils.isEmpty(endWork)) {
            String[] split = endWork.split(":");
            mCustomSelectHourAndMinute.setSelectHour(split[0]);
            mCustomSelectHourAndMinute.setSelectMinute(split[1]);
        } else {
            //获取现在的时间
            Calendar calendar = Calendar.getInstance();
            //设置初始的时间
            String hour = "";
            if (calendar.get(Calendar.HOUR_OF_DAY) < 10) {
                hour = "0" + calendar.get(Calendar.HOUR_OF_DAY);
            } else {
                hour = "" + calendar.get(Calendar.HOUR_OF_DAY);
            }
            String maintue = "";
            if (calendar.get(Calendar.MINUTE) < 10) {
                maintue = "0" + calendar.get(Calendar.MINUTE);
            } else {
                maintue = "" + calendar.get(Calendar.MINUTE);
            }
            mCustomSelectHourAndMinute.setSelectHour(hour);
            mCustomSelectHourAndMinute.setSelectMinute(maintue);
        }
        mType = END_WORK;
        mPosition = position;
        mCustomSelectHourAndMinute.show();
    }

    @Override
    public void selectTimes(String hours, String mintue) {
        // Joins the picker strings as given, so "08" and "30" become "08:30", the same form split
        // elsewhere.
        times = hours + ":" + mintue;
        if (mType == START_WORK) {
            classBeans.get(mPosition).setUp(times);
            mClassAdapter.setNewData(classBeans);
        } else if (mType == END_WORK) {
            classBeans.get(mPosition).setOver(times);
            mClassAdapter.setNewData(classBeans);
        }
        // While any row still has an empty time, parsing "" throws inside checkTime, which returns
        // false with no toast, so the total waits until every field is filled. Once all fields are
        // filled, periods out of order bring up the error toast instead.
        if (checkTime()) {  //检查时间的合法性
            //累计所有该班次的工作时长
            calculateAllHours();
        }
    }

    /**
     * 累计所有该班次的工作时长
     */
    private void calculateAllHours() {
        try {
            //设置time1
            Calendar upCalendar = Calendar.getInstance();
            //设置time2
            Calendar overCalendar = Calendar.getInstance();
            for (int i = 0; i < classBeans.size(); i++) {
                String up = classBeans.get(i).getUp();
                String over = classBeans.get(i).getOver();
                String[] upSplit = up.split(":");
                String[] overSplit = over.split(":");
                //载入时间
                upCalendar.set(2018, 7, 10, Integer.parseInt(upSplit[0]), Integer.parseInt(upSplit[1]));
                //载入时间
                overCalendar.set(2018, 7, 10, Integer.parseInt(overSplit[0]), Integer.parseInt(overSplit[1]));
                //获取upCalendar的毫秒数
                long upInMillis = upCalendar.getTimeInMillis();
                //获取overCalendar的毫秒数
                long overInMillis = overCalendar.getTimeInMillis();
                // Zeroing at the first row makes each run replace the earlier total rather than
                // add to it.
                if(i == 0){
                    hours = 0;
                }
                hours += (overInMillis - upInMillis) / (60 * 60 * 1000);
            }
            mtvAllHous.setText("总共工作时长：" + hours + "小时");
        } catch (Exception e) {

        }

    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked() {
        //检查时间的合法性
        if (!checkTime()) {
            // checkTime has already shown its own toast if the periods were out of order.
            return;
        }
        //添加操作
        String  className = mEtClassName.getText().toString();
        // The name must not be empty. The form carries the user id, the commercial code, the name,
        // the row count and the rows serialized by Gson as a JSON array.
        if(!TextUtils.isEmpty(className)){
            mPresenter.addAttendanceClass(new AddAttendanceClassForm(PublicData.getUserId(), PublicData.getCommercialCode(), className, classBeans.size(), new Gson().toJson(classBeans), "", ""));
        }else{
            ToastUtil.error("请填写好班次名称");
        }
    }

    /**
     * 检查时间的合法性
     * @return 时间是否合法
     */
    private boolean checkTime() {
        try {
            //设置number1
            long time1up = 0;
            long time1over = 0;
            //设置number2
            long time2up = 0;
            long time2over = 0;
            //设置number3
            long time3up = 0;
            long time3over = 0;
            for (int i = 0; i < classBeans.size(); i++) {
                if (i == 0) {
                    //设置time1
                    time1up = getTimeInMillis(classBeans.get(i).getUp());
                    time1over = getTimeInMillis(classBeans.get(i).getOver());

                } else if (i == 1) {
                    time2up = getTimeInMillis(classBeans.get(i).getUp());
                    time2over = getTimeInMillis(classBeans.get(i).getOver());
                } else if (i == 2) {
                    time3up = getTimeInMillis(classBeans.get(i).getUp());
                    time3over = getTimeInMillis(classBeans.get(i).getOver());
                }
            }
            if (classSize == 1) {
                if (time1up < time1over) {
                    return true;
                } else {
                    ToastUtil.error("请检查时间的合法性");
                    return false;
                }
            } else if (classSize == 2) {
                if (time1up < time1over && time1over <= time2up && time2up < time2over) {
                    return true;
                } else {
                    ToastUtil.error("请检查时间的合法性");
                    return false;
                }
            } else if (classSize == 3) {
                if (time1up < time1over && time1over <= time2up && time2up < time2over && time2over <= time3up && time3up < time3over) {
                    return true;
                } else {
                    ToastUtil.error("请检查时间的合法性");
                    return false;
                }
            }

            // Reached when classSize is not 1, 2 or 3, and returns false without a toast.
            return false;
        } catch (Exception e) {

            //时间无法解析时视为不合法
        }
        return false;
    }

    /**
     * Parses "HH:mm" onto a Calendar set to the fixed day used by checkTime and calculateAllHours,
     * so returned values compare by time of day.
     */
    private long getTimeInMillis(String up) {
        //设置time1
        Calendar upCalendar = Calendar.getInstance();
        String[] upSplit = up.split(":");
        //载入时间
        upCalendar.set(2018, 7, 10, Integer.parseInt(upSplit[0]), Integer.parseInt(upSplit[1]));
        //获取upCalendar的毫秒数
        long upInMillis = upCalendar.getTimeInMillis();
        return upInMillis;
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

    //添加班次成功后进行返回处理
    public void setAddSuccess() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("class_system", classBeans);
        bundle.putString("class_system_name", mEtClassName.getText().toString());
        intent.putExtra("class_system_bundle", bundle);
        intent.putExtra("edit_class_system_code", mEditPosition);
        intent.putExtra("class_system_hours", hours);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unmatched id leaves classSize as it was, but the rows are still rebuilt below.
        switch (checkedId) {
            case R.id.rb_once:
                classSize = 1;
                break;
            case R.id.rb_twice:
                classSize = 2;
                break;
            case R.id.rb_thirth:
                classSize = 3;
                break;
        }
        // Clearing the rows, rebuilding them and zeroing hours throws away every time already
        // picked, and the label goes back to 0.
        classBeans.clear();
        hours = 0;
        createTime();
        mClassAdapter.setNewData(classBeans); //设置新的班次
        mClassAdapter.notifyDataSetChanged();
        mtvAllHous.setText("总共工作时长：" + hours + "小时");
    }
}
