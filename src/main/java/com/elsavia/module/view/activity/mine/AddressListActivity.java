/*
 * Shows the user's saved addresses in a list. From it the user can add, edit and delete addresses
 * and change an address's state. When the screen is opened with the "select" extra set to true,
 * tapping a row returns that address to the caller. The presenter's result reaches loadData, which
 * refills the one list object that the adapter also reads, so a click's position indexes straight
 * into this list. Add and edit both open AddressAddActivity, and any RESULT_OK reloads the list;
 * del and up are callbacks that drop one row or refetch everything. A location permission check
 * runs once at startup through the generated dispatcher.
 */
package com.elsavia.module.view.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.module.bean.LocationListEntity;
import com.elsavia.module.bean.updateaddress;
import com.elsavia.module.contract.mine.AddressContract;
import com.elsavia.module.model.mine.AddressModel;
import com.elsavia.module.presenter.mine.AddressPresenter;
import com.elsavia.module.view.adapter.AddressListAdapter;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The annotation ties this class to AddressListActivityPermissionsDispatcher, which calls the
 * permission callbacks below directly, so those callbacks must stay visible within this package.
 */
@RuntimePermissions
public class AddressListActivity extends BaseFrameActivity<AddressPresenter, AddressModel> implements AddressContract.View, View.OnClickListener {
    private TextView add_addressTv, returnTv;
    /**
     * One instance, shared with the adapter for the activity's lifetime. loadData, loadNoData and
     * del change it in place and hand the same object back to setNewData, so click positions and
     * presenter calls all refer to this list.
     */
    private List<LocationListEntity.DataBean> list = new ArrayList<>();
    private AddressListAdapter listAdapter;
    private CommonListView commonListView;
    private View emptyView;
    private StateView mStateView;
    /**
     * Read once in initView; when false, a tap on a row's root does nothing.
     */
    private boolean select = false;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
    }

    @Override
    public void initView() {
        tv_title.setText("地址管理");
        // A missing extra counts as false and keeps the management title; true swaps in the
        // choose-shipping-address title.
        select = getIntent().getBooleanExtra("select", false);
        if (select) {
            tv_title.setText("选择收货地址");
        }
        mStateView = StateView.inject(this);
        returnTv = findViewById(R.id.returnTv);
        add_addressTv = findViewById(R.id.add_address);
        add_addressTv.setOnClickListener(this);
        returnTv.setOnClickListener(this);
        //初始化并new出适配器
        listAdapter = new AddressListAdapter(R.layout.item_address_edit, list);
        RecyclerViewHelper.initRecyclerViewV(this, rv, listAdapter);

        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        // BaseQuickAdapter shows this view whenever its data is empty, which is what loadNoData
        // relies on after clearing the list.
        listAdapter.setEmptyView(emptyView);
        // The fetch and the permission check do not depend on each other. The dispatcher calls
        // needLocation at once if both location permissions are already held, and otherwise starts
        // a request.
        mPresenter.getLocation();
        AddressListActivityPermissionsDispatcher.needLocationWithCheck(this);
    }

    /**
     * Takes a View so it fits a click-handler signature; it closes the screen the same way
     * returnTv does.
     */
    public void back(View v) {
        finish();
    }


    @Override
    public void initListener() {
        super.initListener();
        //列表内item被点击监听事件
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                LogUtil.i("setOnItemChildClickListener", "setOnItemChildClickListener:" + view.getId());
                switch (view.getId()) {
                    case R.id.ll_edt:
                        Intent intent = new Intent();
                        // The row bean goes to the editor as a Serializable with add=false.
                        // Request code 100 is shared with the add button, and onActivityResult
                        // does not tell the two apart.
                        intent.putExtra("address", (Serializable) list.get(position));
                        intent.putExtra("add", false);
                        intent.setClass(AddressListActivity.this, AddressAddActivity.class);
                        startActivityForResult(intent, 100);
                        break;
                    case R.id.ll_del:
                        // Nothing is deleted until the positive button is pressed. The presenter
                        // receives both the address id and the position captured at tap time, and
                        // del(int) later removes that position.
                        new MaterialDialog.Builder(AddressListActivity.this)
                                .content("确认删除吗？")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        mPresenter.delLocation(list.get(position).getAddressid(), position);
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
                        break;
                    case R.id.tv_state:
                        // equals is called on the literal, so a null state counts as "not 1" and
                        // triggers updateOtherLocation; rows already in state "1" send nothing.
                        if (!"1".equals(list.get(position).getState())) {
                            mPresenter.updateOtherLocation(list.get(position).getAddressid());
                        }
                        break;
                    case R.id.root:
                        if (select) {
                            // The row is copied field by field into a TakeAddressBean and returned
                            // under "takeAddress" with RESULT_OK, and the screen then closes.
                            updateaddress.TakeAddressBean entity = new updateaddress.TakeAddressBean();
                            entity.setAddressid(list.get(position).getAddressid());
                            entity.setDetaddress(list.get(position).getDetaddress());
                            entity.setGonsignee(list.get(position).getGonsignee());
                            entity.setPhone(list.get(position).getPhone());
                            entity.setRegion(list.get(position).getRegion());
                            entity.setState(list.get(position).getState());
                            entity.setUserId(list.get(position).getUserId());
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("takeAddress", entity);
                            setResult(Activity.RESULT_OK, resultIntent);
                            finish();
                        }
                        break;
                }
            }

        });
    }


    @Override
    public void onClick(View view) {
        // Both buttons share this listener and are told apart by view id.
        if (view.getId() == add_addressTv.getId()) {
            Intent it = new Intent(this, AddressAddActivity.class);
            it.putExtra("add", true);
            startActivityForResult(it, 100);

        } else if (view.getId() == returnTv.getId()) {
            finish();
        }
    }


    @Override
    public void loadData(Object data) {

        // Expects a LocationListEntity. Clearing and refilling, instead of assigning a new list,
        // keeps the adapter and the click handlers on the same object.
        LocationListEntity entity = (LocationListEntity) data;
        list.clear();
        list.addAll(entity.getData());
        listAdapter.setNewData(list);
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {
        // Clearing the data makes the adapter fall back to the empty view set in initView.
        list.clear();
        listAdapter.setNewData(list);
    }

    @Override
    public void onRequestStart(String msg) {
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    @Override
    public void del(int position) {
        // Removes the row locally instead of refetching, then passes the same list back to the
        // adapter so it redraws.
        list.remove(position);
        listAdapter.setNewData(list);
    }

    @Override
    public void up() {
        // Refetches the full list instead of patching one row, so every row's state comes from the
        // server.
        mPresenter.getLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result reloads, whichever request code produced it, covering both the add
        // and edit flows.
        if (Activity.RESULT_OK == resultCode) {
            mPresenter.getLocation();
        }
    }


    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION})
    void needLocation() {
        // Runs on the granted path, directly from the startup check or after the permission
        // result; it only logs.
        LogUtil.w("TAG", "needLocation  needLocation");
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION})
    public void needLocationDenied() {
        LogUtil.w("TAG", "needLocation  needLocationDenied");
    }

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION})
    void needLocationRationale(PermissionRequest request) {
        // Only logs; the PermissionRequest it receives is neither proceeded nor cancelled here.
        LogUtil.w("TAG", "needLocation  needLocationRationale");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.w("TAG", "needLocation  onRequestPermissionsResult:" + requestCode);

        // Forwarding here is what turns the system result into a call to needLocation or
        // needLocationDenied.
        AddressListActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
