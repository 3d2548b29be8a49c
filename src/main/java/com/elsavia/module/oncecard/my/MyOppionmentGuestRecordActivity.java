/*
 * Shows a read-only list of guest appointment records that arrives through the launching Intent;
 * this screen does not fetch it. initView builds the RecyclerView and adapter over an empty list.
 * initData then either swaps in the serialized list from the "myOppionmentGuestRecordList" extra
 * or shows an empty view when that extra is null or empty. The header text comes from the
 * "projectName" extra. The activity itself issues no request, and its load-data callbacks have
 * empty bodies.
 */
package com.elsavia.module.oncecard.my;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.GetcrdetypeEntity;
import com.elsavia.module.bean.responsebean.MyOppionmentGuestRecordEntity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class MyOppionmentGuestRecordActivity extends BaseFrameActivity<MyOppionmentGuestRecordPresenter, MyOppionmentGuestRecordModel> implements MyOppionmentGuestRecordContract.View {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_top_name)
    TextView tv_top_name;
    private MyAppoinmentGuestRecordAdapter adapter;
    private List<MyOppionmentGuestRecordEntity> list = new ArrayList<>();
    /**
     * Starts empty so the adapter has a list to bind in initView, before the Intent data is read
     * in initData.
     */
    ArrayList<GetcrdetypeEntity.DataBean.MyOppionmentGuestRecord> myOppionmentGuestRecordList = new ArrayList<>();
    private StateView mStateView;
    private CommonListView mCommonListView;
    private View mEmptyView;
    private String projectName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_appoinment_guest_record);
    }

    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(this);
        tv_title.setText("预约记录");

        mCommonListView = new CommonListView(this);
        // Empty-state view that initData hands to the adapter when no records were passed in.
        mEmptyView = mCommonListView.getCommonListView();

        adapter = new MyAppoinmentGuestRecordAdapter(R.layout.item_my_oppionment_guest_record, myOppionmentGuestRecordList);
        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
    }

    @Override
    public void initData() {
        super.initData();
        myOppionmentGuestRecordList.clear();
        // getSerializableExtra returns null when the extra is missing, and the null check further
        // down handles that case.
        myOppionmentGuestRecordList = (ArrayList<GetcrdetypeEntity.DataBean.MyOppionmentGuestRecord>) getIntent().getSerializableExtra("myOppionmentGuestRecordList");
        projectName=getIntent().getStringExtra("projectName");
        // Only an exact "TYK" gets the card suffix, so "TYK" is shown as "TYK 体验卡". Any other
        // value is shown as returned by CommonUtils.setEmptyStr.
        if ("TYK".equals(CommonUtils.setEmptyStr(projectName))){
            tv_top_name.setText(projectName+" 体验卡");
        }else {
            tv_top_name.setText(CommonUtils.setEmptyStr(projectName));
        }
        // setNewData replaces the adapter's data with the Intent list. Otherwise the empty view is
        // shown over the empty list bound in initView.
        if (null != myOppionmentGuestRecordList && myOppionmentGuestRecordList.size() != 0) {
            adapter.setNewData(myOppionmentGuestRecordList);
        } else {
            adapter.setEmptyView(mEmptyView);
        }
    }

    @Override
    public void onRequestStart(String msg) {

    }

    @Override
    public void onRequestEnd() {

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

    /**
     * Closes this screen. The View parameter matches the signature of a click handler.
     */
    public void back(View view) {
        finish();
    }
}
