/*
 * Lets the user pick a picture template from a two-column grid and returns its path to the caller.
 * initView sets up the title bar, the grid and the adapter, then asks the presenter for the
 * template list. loadData swaps in the returned list, a tap on an item records its path in
 * selectUrl and marks it as selected, and the confirm button either ends with RESULT_OK and a
 * "selectUrl" extra or shows a toast. initListener uses the adapter created in initView.
 */
package com.elsavia.module.tutor.projectmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.responsebean.MobanEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.view.widget.SpaceItemDecoration;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.util.ArrayList;

public class ProjectManageMobanActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.rv)
    RecyclerView rv;

    private PMMobanAdapter adapter;
    /**
     * Replaced by loadData; the tap handler indexes this field, so positions refer to the latest
     * list delivered.
     */
    private ArrayList<MobanEntity.DataBean> beanListthis = new ArrayList<>();
    private StateView stateView;
    private MobanEntity.DataBean mDataBean;

    /**
     * Path of the tapped template; null until an item is tapped.
     */
    private String selectUrl;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.project_manage_moban_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        stateView = StateView.inject(this);
        tv_right_text.setText("确定");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_title.setText("选择图片模板");
        adapter = new PMMobanAdapter(R.layout.moban_adapter_layout, beanListthis);
        // Two-column grid with a 10dp gap converted to pixels for the item decoration.
        RecyclerViewHelper.initRecyclerViewG(this, rv, adapter, 2);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(CommonUtils.dip2px(this, 10));
        rv.addItemDecoration(spaceItemDecoration);
        mPresenter.getpicturelist();
    }

    /**
     * Finishing without setResult returns RESULT_CANCELED to the caller.
     */
    public void back(View v) {
        finish();
    }

    @OnClick({R.id.tv_right_text})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right_text:
                // Confirming is refused with a toast until a template has been tapped.
                if (!CommonUtils.isEmpty(selectUrl)) {
                    Intent it = new Intent();
                    it.putExtra("selectUrl", selectUrl);
                    setResult(RESULT_OK, it);
                    finish();
                } else {
                    ToastUtil.error("请选择图片");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadData(Object data) {
        // Unchecked cast: the presenter must deliver an ArrayList of MobanEntity.DataBean, or this
        // throws ClassCastException.
        beanListthis = (ArrayList<MobanEntity.DataBean>) data;
        adapter.setNewData(beanListthis);
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String msg) {
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter mAdapter, View view, int position) {
                // Stores the tapped item's path and lets the adapter highlight that position.
                selectUrl = beanListthis.get(position).getPicturePath();
                adapter.setSelect(position);
            }

        });
    }
}
