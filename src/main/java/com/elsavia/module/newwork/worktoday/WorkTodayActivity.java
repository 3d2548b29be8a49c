/*
 * Shows the today's-work screen: initView sets the title, fills a five-entry store list and builds
 * a CustomSelectPicker over it, and isClick routes taps on the bound views. Picking an entry
 * writes it into tv_select_dept, and that label's current text is also the value the picker opens
 * on. The add button opens WorkWriteLogActivity. The CustomerContract.View callbacks are
 * implemented with empty bodies.
 */
package com.elsavia.module.newwork.worktoday;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.widget.CustomSelectPicker;

import java.util.ArrayList;
import java.util.List;

public class WorkTodayActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_select_dept)
    TextView tv_select_dept;
    private List<String> list = new ArrayList<>();
    private CustomSelectPicker selectPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.work_today_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("今日工作");

        // The order these entries are added is the order the picker shows them. The second entry
        // doubles as the starting text of tv_select_dept, so the first time the picker opens it
        // starts from a value that is in the list.
        list.add("全部");
        list.add("示例店总部");
        list.add("示例店1");
        list.add("示例店2");
        list.add("示例店3");
        tv_select_dept.setText("示例店总部");
        // The handler parameter is named time, but it receives the chosen store string, which
        // replaces the displayed label.
        selectPicker = new CustomSelectPicker(this, new CustomSelectPicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tv_select_dept.setText(time);
            }
        }, "请选择门店", list);
    }

    @OnClick({R.id.fl_select, R.id.ll_look_date, R.id.fl_set_goal, R.id.iv_add, R.id.fl_more})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.fl_select:
                // The picker is opened only when the label has text, because that text is passed
                // in as the value to preselect.
                if (!CommonUtils.isEmpty(tv_select_dept.getText().toString())) {
                    selectPicker.show(tv_select_dept.getText().toString());
                }
                break;
            case R.id.iv_add:
                // Started with request code 100 so that a returned result can be matched to this
                // launch.
                startActivityForResult(new Intent(this, WorkWriteLogActivity.class), 100);
                break;
        }
    }

    public void back(View v) {
        finish();
    }


    @Override
    public void loadData(Object data) {

    }

    @Override
    public void loadMoreData(Object data) {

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
}
