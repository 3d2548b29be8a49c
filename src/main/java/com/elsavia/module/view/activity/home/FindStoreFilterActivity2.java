/*
 * Shows a store-finding region picker at one of two depths, set by the "type" extra. Depth 0 lists
 * provinces, with an added nationwide row first. Tapping a province opens another instance at
 * depth 1 that lists that province's cities. At depth 1, a city whose isCheck is true opens
 * FindStoreActivity2 at once. Any other city opens a pay dialog: confirming asks the presenter for
 * an order, loadData hands the returned pay parameters to the WeChat SDK, and a broadcast receiver
 * waits for the pay result. Breadcrumb taps return the tapped position as a result, and each
 * ancestor in onActivityResult either keeps passing it up or stops.
 */
package com.elsavia.module.view.activity.home;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.responsebean.FindStoreFilterCEntity;
import com.elsavia.module.bean.responsebean.FindStoreFilterGEntity;
import com.elsavia.module.bean.responsebean.FindStoreOrderEntity;
import com.elsavia.module.common.CommomModel;
import com.elsavia.module.common.CommomPresenter;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.module.view.adapter.FindFilterStoreAdapter2;
import com.elsavia.module.view.adapter.FindStoreFilterGAdapter;
import com.elsavia.shared.mvpframe.base.BaseOptimizeFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.dialog.CommonDropDialog;
import com.elsavia.shared.widget.dialog.StoresPayDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

public class FindStoreFilterActivity2 extends BaseOptimizeFrameActivity<CommomPresenter, CommomModel> implements CommomContract.View {
    private FindStoreFilterGAdapter adapter;
    private CommonListView commonListView;
    private Context mContext;
    private View emptyView;
    /**
     * Province rows for depth 0; index 0 is the nationwide row that loadData inserts, which the
     * click handler relies on.
     */
    private List<FindStoreFilterGEntity.DataBean.ProvinceBean> listG = new ArrayList<>();
    /**
     * City rows for depth 1, refilled from the city query response.
     */
    private List<FindStoreFilterCEntity.DataBean.CityBean> listC = new ArrayList<>();
    /**
     * Depth read from the intent; 0 means the province list, 1 means the cities of mProvinceName.
     * loadData, the click handler and onActivityResult all branch on it.
     */
    private int type = 0;
    /**
     * Breadcrumb labels; the position of the tapped label is sent back as the result "type".
     */
    private List<String> topList = new ArrayList<>();
    private FindFilterStoreAdapter2 mTopAdapter;
    @BindView(R.id.rv_top)
    RecyclerView rv_top;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;
    private String mProvinceName;
    /**
     * Last city tapped; commitData and the pay receiver both read it, so they act on whichever
     * city was tapped most recently.
     */
    private FindStoreFilterCEntity.DataBean.CityBean mCityEntity;
    private StoresPayDialog payDialog;
    private String mPrice;
    private int mCount;
    private BroadcastReceiver broadcastReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_findstore_filter_layout);

    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("找店铺地区筛选");

        type = getIntent().getIntExtra("type", 0);
        mProvinceName = getIntent().getStringExtra("provinceName");

        // The breadcrumb row only exists below the top level, where there is somewhere to go back
        // to.
        if (type > 0) {
            topList.add("全国");
            topList.add(mProvinceName);
            mTopAdapter = new FindFilterStoreAdapter2(R.layout.findstore_filter_top_adapter_layout, topList);
            RecyclerViewHelper.initRecyclerViewH(this, rv_top, mTopAdapter);

            // Returns the tapped breadcrumb position as "type" and closes; e.g. at depth 1,
            // tapping position 0 returns type 0 to the parent's onActivityResult.
            mTopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent();
                    intent.putExtra("type", position);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        adapter = new FindStoreFilterGAdapter(R.layout.findstore_filter_adapter_gcn_layout, listG);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // At depth 0, position 0 is the nationwide row added in loadData, and tapping it
                // does nothing.
                if (type == 0 && position == 0) { //全国
                } else {
                    if (type == 1) { //已经跳到市的列表
                        mCityEntity = listC.get(position);
                        if (mCityEntity != null && mCityEntity.isCheck()) {   //已经购买 跳到区县列表
                            Intent it = new Intent(mContext, FindStoreActivity2.class);
                            it.putExtra("ProvinceName", mProvinceName);
                            it.putExtra("CityName", mCityEntity.getCityName());
                            it.putExtra("Count", mCityEntity.getCount());
                            startActivity(it);
                        } else {   //没有购买
                            // payDialog is built by initPayData during initView, before any tap
                            // can arrive; the isShowing check keeps a repeat tap from reopening
                            // it.
                            if (!payDialog.isShowing()) {
                                payDialog.setData(mProvinceName, mCityEntity);
                                payDialog.show();
                            }
                        }
                    } else {    //市的列表
                        // Any other depth indexes listG and opens the next depth for that province
                        // with request code 101 (see start).
                        FindStoreFilterGEntity.DataBean.ProvinceBean mEntity = listG.get(position);
                        FindStoreFilterActivity2.start(type + 1, CommonUtils.setEmptyStr(mEntity.getProvinceName()), FindStoreFilterActivity2.this);
                    }
                }
            }
        });

        commonListView = new CommonListView(this);
        emptyView = commonListView.getCommonListView();
        adapter.setEmptyView(emptyView);

        RecyclerViewHelper.initRecyclerViewV(this, rv, adapter);
        // Data is requested before the dialog and receiver are set up; responses arrive
        // asynchronously in loadData.
        getData();
        initPayData();
        // The pay receiver is registered only at depth 1, where the pay dialog can be used;
        // onDestroy unregisters it only when it is non-null.
        if (type == 1) {
            listener();
        }
    }


    public void back(View view) {
        finish();
    }

    @Override
    public void loadData(Object entity, int type) {
        // Dispatches on the response class; the int parameter hides the field, so depth checks use
        // this.type.
        if (entity instanceof FindStoreFilterGEntity) {
            FindStoreFilterGEntity.DataBean entity2 = ((FindStoreFilterGEntity) entity).getData();
            // Clearing first makes a reload (request 102) replace the rows rather than append to
            // them.
            listG.clear();
            if (this.type == 0) {
                // Adds a leading nationwide row whose count is the response's ALL total, turned
                // into a string.
                FindStoreFilterGEntity.DataBean.ProvinceBean dataBean = new FindStoreFilterGEntity.DataBean.ProvinceBean();
                dataBean.setProvinceName("全国");
                dataBean.setCount(entity2.getALL() + "");
                listG.add(dataBean);
            }
            listG.addAll(entity2.getProvince());

            adapter.loadMoreComplete();
            adapter.setNewData(listG);
        } else if (entity instanceof FindStoreFilterCEntity) {
            FindStoreFilterCEntity.DataBean entity2 = ((FindStoreFilterCEntity) entity).getData();
            listC.clear();
            listC.addAll(entity2.getCity());
            adapter.loadMoreComplete();
            adapter.setNewData(listC);
        } else if (entity instanceof FindStoreOrderEntity) {//可支付页面
            // The order response carries the signed pay fields, which are passed straight to
            // WXpay.
            FindStoreOrderEntity.DataBean.PayBean mPayBean = ((FindStoreOrderEntity) entity).getData().getPay();
            WXpay(mPayBean);//微信支付
        }
    }

    @Override
    public void loadNoData() {
        // No data: ends the load-more state so the footer stops loading.
        adapter.loadMoreComplete();
        adapter.loadMoreEnd();
    }

    @Override
    public void onRequestError(String msg) {
        super.onRequestError(msg);
        adapter.loadMoreEnd();
    }

    private void getData() {
        // Depth 0 asks for nationwide province data; any other depth asks for the cities of
        // mProvinceName and passes the current user id.
        if (type == 0) { //全国的数据
            mPresenter.getQueryGFindStoreFilter();
        } else {
            mPresenter.getQueryInfoByprovince(mProvinceName, PublicData.getUserId());
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 results come from a child picker's breadcrumb. A deeper level passes the
        // same type up and finishes; e.g. depth 2 receiving type 0 forwards it (2 > 0), while
        // depth 0 receiving type 0 stays. A missing extra defaults to 99, so it is never
        // forwarded.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            int mType = data.getIntExtra("type", 99);

            if (type > mType) {
                Intent intent = new Intent();
                intent.putExtra("type", mType);
                setResult(RESULT_OK, intent);
                finish();

            }
        } else if (requestCode == 102) {
            if (type == 0) { //全国的数据
                mPresenter.getQueryGFindStoreFilter();
            } else {
                mPresenter.getQueryInfoByprovince(mProvinceName, PublicData.getUserId());
            }
        }
    }

    private void initPayData() {
        // mPrice and mCount are only the initial dialog values; per-city data is set through
        // setData before each show. Choice 1 closes the dialog and places the order, choice 2 only
        // closes it, and any other value is ignored.
        payDialog = new StoresPayDialog(this, mPrice, mCount + "", new CommonDropDialog.ClickPosition() {
            @Override
            public void position(int position) {
                if (position == 1) {
                    payDialog.dismiss();
                    commitData();   //支付
                } else if (position == 2) {
                    payDialog.dismiss();
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing so its window does not outlive the activity; the
        // field is then cleared.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        payDialog = null;
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    //微信支付
    private void WXpay(FindStoreOrderEntity.DataBean.PayBean mPayBean) {
        // Copies each server-signed field into the SDK request and sends it through the shared
        // MainActivity.iwxapi instance, which must already be initialised.
        PayReq request = new PayReq();
        request.appId = mPayBean.getAppid();
        request.partnerId = mPayBean.getPartnerid();
        request.prepayId = mPayBean.getPrepayid();
        request.packageValue = mPayBean.getPackageX();
        request.nonceStr = mPayBean.getNoncestr();
        request.timeStamp = mPayBean.getTimestamp();
        request.sign = mPayBean.getSign();
        MainActivity.iwxapi.sendReq(request);
    }

    //启动一个监听事件
    private void listener() {
        // 常规交易的微信支付回调
        IntentFilter intentFilter = new IntentFilter("android.intent.action.PAY_STATE");
        // The field is reset before a new receiver replaces it, and only the newest receiver is
        // kept for unregistering.
        broadcastReceiver = null;
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtil.i("MallPurchaseActivity", "BroadcastReceiver 监听支付");
                if (0 == intent.getIntExtra("type", 0)) {
                    LogUtil.i("MallPurchaseActivity", "BroadcastReceiver 支付成功");
                    if (isFindStoreFilterActivity2Top()) { //激活的是支付对话框的Activity才能跳转
                        if (mProvinceName != null && mCityEntity != null) {
                            Intent it = new Intent(mContext, FindStoreActivity2.class);
                            it.putExtra("ProvinceName", mProvinceName);
                            it.putExtra("CityName", mCityEntity.getCityName());
                            it.putExtra("Count", mCityEntity.getCount());
                            // Started for result 102 so that returning here triggers a reload in
                            // onActivityResult.
                            startActivityForResult(it, 102);
                        }
                    }
                } else if (1 == intent.getIntExtra("type", 0)) {
                    LogUtil.i("FindStoreActivity2", "BroadcastReceiver 支付失败");
                } else if (2 == intent.getIntExtra("type", 0)) {
                    LogUtil.i("FindStoreActivity2", "BroadcastReceiver 支付取消");
                }
            }
        };
        registerReceiver(broadcastReceiver, intentFilter);
    }


    /**
     * Opens a picker at the given depth with request code 101, which links the new level's
     * breadcrumb results to the caller's onActivityResult.
     */
    public static void start(int type, String provinceName, Activity activity) {
        Intent starter = new Intent(activity, FindStoreFilterActivity2.class);
        starter.putExtra("provinceName", provinceName);
        starter.putExtra("type", type);
        activity.startActivityForResult(starter, 101);
    }

    //判断当前activity是否是顶部 支付对话框支付成功
    private boolean isFindStoreFilterActivity2Top() {
        // Reads the top activity of the first running task and compares class names only, so any
        // instance of this class on top passes the check.
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        String name = manager.getRunningTasks(1).get(0).topActivity.getClassName();
        return name.equals(FindStoreFilterActivity2.class.getName());
    }

    private void commitData() {
        // Needs mCityEntity set by a city tap, which always happens before the dialog opens; the
        // price is sent as a string.
        mPresenter.getFindStoreOrder(mProvinceName, mCityEntity.getCityName(), mCityEntity.getPrice() + "", PublicData.getUserId());
    }
}
