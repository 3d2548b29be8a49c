/*
 * Screen that shows a grid of filter-condition labels plus start and stop time buttons. onCreate
 * binds the views and builds the adapter over mArealist. initView sets the title and attaches the
 * adapter to the RecyclerView, initData fills the list with sample entries, and initListener
 * toasts the tapped label. The activity and the adapter work from the same mArealist, so positions
 * reported by the adapter index it directly.
 */
package com.elsavia.module.myteam;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;

public class FilterRecordActivty extends BaseFrameActivity<FilterRecordPresenter, FilterRecordModel> implements FilterRecordContract.View {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_start_time)
    Button mBtnStartTime;
    @BindView(R.id.btn_stop_time)
    Button mBtnStopTime;
    @BindView(R.id.rv)
    RecyclerView mRv;

    private FilterRecordAdapter mFilterRecordAdapter;
    /**
     * Backing list shared with the adapter; simulate appends to it and then hands that same list
     * back through setNewData.
     */
    private ArrayList<String> mArealist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_record);
        ButterKnife.bind(this);
        // The adapter must exist before initView and initListener use it.
        mFilterRecordAdapter = new FilterRecordAdapter<>(R.layout.item_filter_record, mArealist);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("筛选条件");
        RecyclerViewHelper.initRecyclerViewG(this, mRv, mFilterRecordAdapter, 3);
    }

    @Override
    public void initData() {
        super.initData();
        simulate(10);
    }

    /**
     * Appends length copies of the sample city and, on the last pass, a trailing "更多" entry, so
     * simulate(10) yields 11 items and simulate(0) yields none, not even "更多".
     */
    private void simulate(int length) {
        for (int i = 0; i < length; i++) {
            mArealist.add("广州市");
            if (i == length - 1) {
                mArealist.add("更多");
            }
        }
        mFilterRecordAdapter.setNewData(mArealist);
    }

    @Override
    public void initListener() {
        super.initListener();
        mFilterRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Fires for taps on the row root or the city text, the two children the adapter
                // registers as clickable.
                ToastUtil.success(mArealist.get(position));
            }
        });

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
    public void onRequestStart(String action) {
    }

    @Override
    public void onRequestEnd() {

    }

    public void back(View v){
        finish();
    }


    @OnClick({R.id.btn_start_time, R.id.btn_stop_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start_time:
                break;
            case R.id.btn_stop_time:
                break;
        }
    }
}
