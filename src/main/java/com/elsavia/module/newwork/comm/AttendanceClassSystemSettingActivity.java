/*
 * Lists shift setups for single choice and returns the chosen one to the caller. A setup passed in
 * under "attendance_date" is placed first and pre-selected. Adding (request 11) and editing
 * (request 12) both open AddAttendanceClassSystemActivity. Its result is rebuilt into a new setup
 * bean, which is either appended or put in place of the entry at the returned index. checkedChange
 * keeps exactly one entry checked and tracks it in mcheckedAttendanceClassSystemSettingBean, which
 * confirm hands back.
 */
package com.elsavia.module.newwork.comm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.AttendanceClassSystemSettingBean;
import com.elsavia.module.bean.normalbean.ClassBean;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;

public class AttendanceClassSystemSettingActivity extends BaseFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View, AttendanceClassSystemSettingAdapter.OnEditChangeContentListener, AttendanceClassSystemSettingAdapter.OnCheckedChangeListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.tv_add_class_system)
    TextView mTvAddClassSystem;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    private StateView mStateView;
    private CommonListView commonListView;
    private View emptyView;
    private AttendanceClassSystemSettingAdapter mAttendanceClassSystemSettingAdapter;
    /**
     * The selected setup, kept as the same object that sits in the list so its checked flag
     * matches the list. Confirm returns this object, and edits re-point it to the replacement
     * bean.
     */
    private AttendanceClassSystemSettingBean mcheckedAttendanceClassSystemSettingBean;
    /**
     * Created in initView on the UI thread and used to defer adapter refreshes from checkedChange.
     */
    private Handler mHandler;
    ArrayList<AttendanceClassSystemSettingBean> mAttendanceClassSystemSettingBeans = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_class_system_setting);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("班次设置");
        mStateView = StateView.inject(this);
        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        mAttendanceClassSystemSettingAdapter = new AttendanceClassSystemSettingAdapter(R.layout.item_attendance_class_system_setting, mAttendanceClassSystemSettingBeans);
        RecyclerViewHelper.initRecyclerViewV(this, mRv,mAttendanceClassSystemSettingAdapter);
        mHandler = new Handler();
    }

    @Override
    public void initData() {
        super.initData();
        //如果为编辑该班次设置
        Intent intent = getIntent();
        AttendanceClassSystemSettingBean mAttendanceClassSystemSettingBean = (AttendanceClassSystemSettingBean) intent.getSerializableExtra("attendance_date");
        if (mAttendanceClassSystemSettingBean != null) {
            // This entry is pre-checked below and also becomes the selected one.
            mAttendanceClassSystemSettingBeans.add(0, mAttendanceClassSystemSettingBean); //添加到数组0
            mcheckedAttendanceClassSystemSettingBean = mAttendanceClassSystemSettingBean;
        }
        // Marks index 0 checked and every later entry unchecked. Because the list starts empty, it
        // holds at most the passed setup at this point.
        if (mAttendanceClassSystemSettingBeans.size() > 0) {
            for (int i = 0; i < mAttendanceClassSystemSettingBeans.size(); i++) {
                if (i == 0) {
                    mAttendanceClassSystemSettingBeans.get(0).setChecked(true);
                } else {
                    mAttendanceClassSystemSettingBeans.get(i).setChecked(false);
                }
            }
            mAttendanceClassSystemSettingAdapter.setNewData(mAttendanceClassSystemSettingBeans); //当所选项的时候，选中其中一个
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mAttendanceClassSystemSettingAdapter.setOnEditChangeContentListener(this);
        mAttendanceClassSystemSettingAdapter.setOnCheckChangeListener(this);
    }

    @Override
    public void loadData(Object data, int type) {

    }

    @Override
    public void loadNoData() {
        // The empty placeholder from CommonListView appears only when the presenter reports no
        // data.
        mAttendanceClassSystemSettingAdapter.setEmptyView(emptyView);
    }

    @Override
    public void onRequestStart(String msg) {
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    public void back(View view) {
        finish();
    }

    @OnClick({R.id.tv_search, R.id.tv_add_class_system, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_class_system:
                Intent intent = new Intent(this, AddAttendanceClassSystemActivity.class);
                // Request code 11 marks an add, and onActivityResult appends its result.
                startActivityForResult(intent, 11);
                break;
            case R.id.btn_confirm:
                // Confirm needs a tracked selection whose flag is still set. Otherwise a toast is
                // shown and the screen stays open.
                if (mcheckedAttendanceClassSystemSettingBean == null || !mcheckedAttendanceClassSystemSettingBean.isChecked()) {
                    ToastUtil.error("请选中班次");
                    return;
                }
                Intent result = new Intent();
                Bundle bundle = new Bundle();
                // The caller reads the chosen setup from this bundle key inside the
                // "get_attendance_class_bundle" extra.
                bundle.putSerializable("get_attendance_class", mcheckedAttendanceClassSystemSettingBean);
                result.putExtra("get_attendance_class_bundle", bundle);
                setResult(RESULT_OK, result);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so backing out of the add/edit screen leaves the list
        // unchanged.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            Bundle bundle = data.getBundleExtra("class_system_bundle");
            String class_system_name = bundle.getString("class_system_name");
            long class_system_hours = data.getLongExtra("class_system_hours",0);
            ArrayList<ClassBean> classBeans = (ArrayList<ClassBean>) bundle.getSerializable("class_system");
            // The new setup is appended unchecked, so the current selection does not change.
            mAttendanceClassSystemSettingBeans.add(new AttendanceClassSystemSettingBean(class_system_name, classBeans,false,class_system_hours));
            mAttendanceClassSystemSettingAdapter.setNewData(mAttendanceClassSystemSettingBeans);
        } else if (requestCode == 12 && resultCode == RESULT_OK) {
            Bundle bundle = data.getBundleExtra("class_system_bundle");
            String class_system_name = bundle.getString("class_system_name");
            long class_system_hours = data.getLongExtra("class_system_hours",0);
            // The index echoed back is the one editChangeContent sent; it is 0 when the extra is
            // missing.
            int edit_class_system_code = data.getIntExtra("edit_class_system_code", 0);
            ArrayList<ClassBean> classBeans = (ArrayList<ClassBean>) bundle.getSerializable("class_system");
            // The replaced entry is new and keeps the old entry's checked state. If it was the
            // selected one, mcheckedAttendanceClassSystemSettingBean moves to the new object.
            AttendanceClassSystemSettingBean oldBean = mAttendanceClassSystemSettingBeans.get(edit_class_system_code);
            AttendanceClassSystemSettingBean newBean = new AttendanceClassSystemSettingBean(class_system_name, classBeans, oldBean.isChecked(), class_system_hours);
            mAttendanceClassSystemSettingBeans.set(edit_class_system_code, newBean);
            if (oldBean == mcheckedAttendanceClassSystemSettingBean) {
                mcheckedAttendanceClassSystemSettingBean = newBean;
            }
            mAttendanceClassSystemSettingAdapter.setNewData(mAttendanceClassSystemSettingBeans);
        }
    }

    @Override
    public void editChangeContent(int position) {
        //获取当前的值,点击更改
        Intent intent = new Intent(this, AddAttendanceClassSystemActivity.class);
        // Sends the entry's current data together with its index, so the result can replace that
        // same entry.
        intent.putExtra("class_system", mAttendanceClassSystemSettingBeans.get(position));
        intent.putExtra("edit_class_system_code", position);
        startActivityForResult(intent, 12);
    }

    /**
     * 选中单选框的操作
     *
     * @param item 选中的班次
     */
    @Override
    public void checkedChange(AttendanceClassSystemSettingBean item) {
        // Clearing every flag before setting the tapped one keeps at most one entry checked.
        for (int i = 0; i < mAttendanceClassSystemSettingBeans.size(); i++) {
            mAttendanceClassSystemSettingBeans.get(i).setChecked(false);
        }
        item.setChecked(true);
        mcheckedAttendanceClassSystemSettingBean = item;
        // Posting puts the refresh on the UI thread's queue, so it runs after the current check
        // callback returns instead of inside it.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                //更新adapter的值
                mAttendanceClassSystemSettingAdapter.setNewData(mAttendanceClassSystemSettingBeans);
            }
        });
    }
}
