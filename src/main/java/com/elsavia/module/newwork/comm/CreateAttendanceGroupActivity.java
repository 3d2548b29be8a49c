/*
 * Collects a name and a list of members for a new attendance group. Each member comes back from
 * EmployeeManagementActivity (request 10), is inserted at the front, and the list is then
 * deduplicated by userId. Tapping a member removes it, and the count label is kept in step with
 * the list. The next button checks both inputs, sends them in a bundle to
 * AttendanceRuleSettingActivity and closes this screen.
 */
package com.elsavia.module.newwork.comm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.AddAttendanceMemberBean;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.module.newwork.affairs.employee.EmployeeManagementActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 创建考勤组
 */

public class CreateAttendanceGroupActivity extends BaseFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_attendance_group_name)
    EditText mEtAttendanceGroupName;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.tv_add_number)
    TextView mTvAddNumber;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    private AddAttendanceMemberAdapter mAddAttendanceMemberAdapter;
    /**
     * Reassigned after each deduplication, so it is passed to the adapter again with setNewData
     * each time.
     */
    ArrayList<AddAttendanceMemberBean> addAttendanceMemberBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_attendance_group);
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("新建考勤组");
        mAddAttendanceMemberAdapter = new AddAttendanceMemberAdapter(R.layout.item_add_attendance_member, addAttendanceMemberBeans);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, true, mAddAttendanceMemberAdapter);
    }

    @Override
    public void loadData(Object data, int loadType) {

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

    @Override
    public void initListener() {
        super.initListener();
        mAddAttendanceMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter index, which is the same as the index in this list
                // because both hold the same items.
                addAttendanceMemberBeans.remove(position);
                mAddAttendanceMemberAdapter.setNewData(addAttendanceMemberBeans);
                mAddAttendanceMemberAdapter.notifyDataSetChanged();
                // An empty list clears the label instead of showing a count of zero.
                if (addAttendanceMemberBeans.size() > 0) {
                    mTvAddNumber.setText("已经添加" + addAttendanceMemberBeans.size() + "人");
                } else {
                    mTvAddNumber.setText("");
                }
            }
        });
    }

    public void back(View view) {
        finish();
    }

    /**
     * The add button opens the employee picker with is_add set. Next checks the name first and
     * then that the list is not empty.
     */
    @OnClick({R.id.iv_add, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                Intent addIntent = new Intent(this, EmployeeManagementActivity.class);
                addIntent.putExtra("is_add", true);
                startActivityForResult(addIntent, 10);
                break;
            case R.id.btn_next:
                String attendanceGroupName = mEtAttendanceGroupName.getText().toString();
                if (TextUtils.isEmpty(attendanceGroupName)) {
                    ToastUtil.error("请输入考勤组名称");
                    return;
                }
                if (addAttendanceMemberBeans.size() == 0) {
                    ToastUtil.error("请添加参与考勤的人员");
                    return;
                } else {
                    Intent intent = new Intent(this, AttendanceRuleSettingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("attendance_group_name", attendanceGroupName);
                    // ArrayList is Serializable, so the whole member list travels inside the
                    // bundle.
                    bundle.putSerializable("attendance_group_member", addAttendanceMemberBeans);
                    intent.putExtra("create_attendance_group_activity_bundle", bundle);
                    startActivity(intent);
                    // Finishes this screen so going back from the rule screen does not return
                    // here.
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            String clerkName = data.getStringExtra("clerk_name");
            String groveDuty = data.getStringExtra("grove_duty");
            String userId = data.getStringExtra("user_id");
            // Adding at index 0 puts the new member ahead of any older entry with the same userId.
            addAttendanceMemberBeans.add(0, new AddAttendanceMemberBean(clerkName, groveDuty, userId));
            // The cast holds because removeDuplicateCase always returns an ArrayList.
            addAttendanceMemberBeans = (ArrayList<AddAttendanceMemberBean>) removeDuplicateCase(addAttendanceMemberBeans);
            mAddAttendanceMemberAdapter.setNewData(addAttendanceMemberBeans);
            mAddAttendanceMemberAdapter.notifyDataSetChanged();
            if (addAttendanceMemberBeans.size() > 0) {
                mTvAddNumber.setText("已经添加" + addAttendanceMemberBeans.size() + "人");
            } else {
                mTvAddNumber.setText("");
            }
        }
    }

    /**
     * TreeSet keeps the first element it meets for each userId and drops the rest. Because new
     * members sit at index 0, the newest one wins. Example: [B'(u2), A(u1), B(u2)] becomes [A(u1),
     * B'(u2)]. The result is sorted by userId rather than by insertion order, and a null userId
     * throws NullPointerException in compareTo.
     */
    private List<AddAttendanceMemberBean> removeDuplicateCase(List<AddAttendanceMemberBean> cases) {
        Set<AddAttendanceMemberBean> set = new TreeSet<>(new Comparator<AddAttendanceMemberBean>() {
            @Override
            public int compare(AddAttendanceMemberBean o1, AddAttendanceMemberBean o2) {
                return o1.getUserId().compareTo(o2.getUserId());
            }
        });
        set.addAll(cases);

        List<AddAttendanceMemberBean> casesOut = new ArrayList<AddAttendanceMemberBean>(set);

        return casesOut;
    }
}
