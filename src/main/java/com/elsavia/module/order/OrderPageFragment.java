/*
 * Shows one tab of the order list. It takes the orders held by the hosting OrderListActivity and
 * keeps those whose status code equals this tab's type, with type 0 keeping all of them, then
 * shows them through OrderPageAdapter. Row buttons act by status: status "1" can pay, change the
 * address or cancel; "2" shows a reminder toast; "3" confirms receipt or shows logistics; "4"
 * opens the evaluation or shows logistics. Requests go through AddressPresenter, and their replies
 * come back in loadData. That method shows a message, sends a payment SDK request or asks the
 * activity to refresh. The host must be an OrderListActivity, because its "OrderListActivity"
 * event triggers every rebuild of the rows.
 */
package com.elsavia.module.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.OrderEntity;
import com.elsavia.module.bean.ShopDescEntity;
import com.elsavia.module.bean.WxPayOrderEntity;
import com.elsavia.module.contract.mine.AddressContract;
import com.elsavia.module.model.mine.AddressModel;
import com.elsavia.module.presenter.mine.AddressPresenter;
import com.elsavia.module.view.activity.mine.SelectAddrActivity;
import com.elsavia.shared.callback.ListUtilsHook;
import com.elsavia.shared.mvpframe.base.BaseFrameFragment;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.ListUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.CommonListView;
import com.elsavia.shared.widget.StateView;
import com.elsavia.shared.widget.dialog.CommonDropDialog;
import com.elsavia.shared.widget.dialog.OrderPayDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class OrderPageFragment extends BaseFrameFragment<AddressPresenter, AddressModel> implements AddressContract.View {
    /**
     * Bundle key for the tab's status code; newInstance writes it and initView reads it back.
     */
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    private View mRootView;
    /**
     * Status code this tab shows. 0 shows every order; any other value is compared with the parsed
     * isSucceed of each order.
     */
    private int type;
    /**
     * Rows shown by the adapter. A filtered rebuild replaces this reference, so the click handler
     * always reads the current field, not a captured copy.
     */
    private List<OrderEntity.DataBean> list = new ArrayList<>();
    private StateView mStateView;
    public OrderPageAdapter adapter;
    /**
     * Row clicked last. The pay-method callback reads it because its own position argument is the
     * chosen method, not a row.
     */
    private int mChangePosition;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.rv)
    RecyclerView rv;
    private CommonListView commonListView;
    private View emptyView;
    /**
     * Keeps the status code in the arguments bundle rather than a field, so it survives recreation
     * of the fragment by the system and is read in initView.
     */
    public static OrderPageFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TIMELINE_TYPE, type);
        OrderPageFragment fragment = new OrderPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused. bindView, initView and initListener still run
        // on every call, so the adapter and the event subscription are rebuilt each time the view
        // is recreated.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.coupon_page_fragment_layout, null);
        }
        //缓存的rootView需要判断是否已经被加过parent，
        //如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        bindView(mRootView);
        initView();
        initListener();
        return mRootView;
    }
    @Override
    @SuppressLint("ResourceType")
    public void initView() {
        super.initView();
        // getArguments is set only on instances built through newInstance.
        type = getArguments().getInt(ARG_TIMELINE_TYPE);
        mStateView = StateView.inject(getActivity());
        root.setBackgroundColor(getResources().getColor(R.color.color_f5));
        adapter = new OrderPageAdapter(R.layout.order_page_adapter_layout, list, type);
        RecyclerViewHelper.initRecyclerViewV(getActivity(), rv, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Final so that the dialog callbacks created below can still use this row after
                // the click handler returns.
                final OrderEntity.DataBean bean = list.get(position);
                mChangePosition = position;

                LogUtil.i("OrderPageFragment","bean.getIsSucceed():"+position);
                LogUtil.i("OrderPageFragment","bean.getIsSucceed():"+bean.getIsSucceed());
                LogUtil.i("OrderPageFragment","bean.getIsSucceed():"+bean.getShopDesc());
                // Dispatches first on the tapped view, then on the status string. A status outside
                // "1" to "4", or a button with no case for that status, does nothing.
                if (view.getId() == R.id.root) {
                    OrderDetailActivity.startActivity(getActivity(), bean);
                } else if (view.getId() == R.id.tv_bottom_btn1) {
                    if ("1".equals(bean.getIsSucceed())) {
                        LogUtil.i("OrderPageFragment", "支付");

                        Gson gson = new Gson();
                        // shopDesc holds the item details as a JSON string; it is parsed again on
                        // every click.
                        ShopDescEntity entity = gson.fromJson(bean.getShopDesc(), ShopDescEntity.class);
                        // A coinPay of "Y" makes the order payable only in coins, so the
                        // pay-method dialog is skipped.
                        if ("Y".equals(entity.getCoinPay())) {
                            try {
                                LogUtil.i("getCoinPay", "getMyCnt:"+PublicData.getMyCnt()+" getCoinPay:"+entity.getCoinPaycount());
                                // Cost is quantity times the per-item coin price: 3 items at "20"
                                // need 60, so a balance of "50" shows the shortage toast. A
                                // non-numeric balance or price makes parseInt throw, and the catch
                                // below shows the same toast.
                                if (Integer.parseInt(PublicData.getMyCnt()) >= bean.getShopNumber() * Integer.parseInt(entity.getCoinPaycount())) {
                                    //钱币足够
                                    new MaterialDialog.Builder(getActivity())
                                            .content("确认支付" + bean.getShopNumber() * Integer.parseInt(entity.getCoinPaycount()) + "爱康币购买" + bean.getShopNumber() + "件" + CommonUtils.setEmptyStr(entity.getShopName()) + "?")
                                            .positiveText("确定")
                                            .negativeText("取消")
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                    // The result of this request arrives later in
                                                    // loadData, not here.
                                                    pay(bean,"AKBPay");
                                                }
                                            })
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    dialog.dismiss();
                                                }
                                            }).canceledOnTouchOutside(false)
                                            .show();

                                } else {
                                    ToastUtil.error("爱康币不足，购买失败！");
                                }
                            } catch (Exception e) {
                                ToastUtil.error("爱康币不足，购买失败！");
                            }

                        } else {
                            // The callback gets 1 for a balance payment and 2 for a WXPay request;
                            // any other value only asks the user to choose.
                            OrderPayDialog payDialog = OrderPayDialog.getInstance(getActivity(), new CommonDropDialog.ClickPosition() {
                                @Override
                                public void position(int position) {
                                    // The row is read again through mChangePosition because this
                                    // callback's position parameter shadows the clicked row.
                                    final OrderEntity.DataBean bean = list.get(mChangePosition);
                                    Gson gson = new Gson();
                                    ShopDescEntity entity = gson.fromJson(bean.getShopDesc(), ShopDescEntity.class);

                                    LogUtil.i("OrderPageFragment","bean.getIsSucceed2():"+position);
                                    LogUtil.i("OrderPageFragment","bean.getIsSucceed2():"+bean.getIsSucceed());
                                    LogUtil.i("OrderPageFragment","bean.getIsSucceed2():"+bean.getShopDesc());
                                    if (position == 1) {///ye
                                        LogUtil.i("getSuplusMoney", "getSuplusMoney:"+PublicData.getSuplusMoney());
                                        // An empty stored balance counts as "0", so the check
                                        // fails for any positive total.
                                        double suplusMoney = Double.parseDouble(CommonUtils.isEmpty(PublicData.getSuplusMoney())?"0":PublicData.getSuplusMoney());
                                        // Total is quantity times unit price plus one shipping
                                        // fee: 2 items at 9.5 with 6.0 shipping need 25.0.
                                        if (suplusMoney >= (bean.getShopNumber() * entity.getMoney() + entity.getExpressageMoney())) {
                                            //余额足够
                                            new MaterialDialog.Builder(getActivity())
                                                    .content("确认支付" + (bean.getShopNumber() * entity.getMoney()+entity.getExpressageMoney()) + "购买" + bean.getShopNumber() + "件" + CommonUtils.setEmptyStr(entity.getShopName()) + "?")
                                                    .positiveText("确定")
                                                    .negativeText("取消")
                                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            dialog.dismiss();
                                                            pay(bean,"YEPay");
                                                        }
                                                    })
                                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            dialog.dismiss();
                                                        }
                                                    }).canceledOnTouchOutside(false)
                                                    .show();

                                        } else {
                                            ToastUtil.error("余额不足！");
                                        }

                                    } else if (position == 2) {///wx
                                        // Here the method dialog closes before the request. On the
                                        // balance path it stays open until loadData dismisses it
                                        // after a reply with no pay block.
                                        if (OrderPayDialog.orderPayDialog!=null){
                                            OrderPayDialog.orderPayDialog.dismiss();
                                        }
                                        pay(bean,"WXPay");


                                    } else {
                                        ToastUtil.error("请选择支付方式");
                                    }
                                }
                            });
                            // The isShowing check avoids calling show on a dialog that is already
                            // visible.
                            if (!payDialog.isShowing()) {
                                payDialog.show();
                            }
                        }

                    } else if ("2".equals(bean.getIsSucceed())) {
                        LogUtil.i("OrderPageFragment", "催发货");

                        // No request is sent for this status. The reminder is only a toast after
                        // 500 ms, and showContent clears any loading state left on the StateView.
                        rv.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.success("已提醒卖家尽快发货，客官请耐心等待~");
                                mStateView.showContent();
                            }
                        }, 500);
                    } else if ("3".equals(bean.getIsSucceed())) {
                        LogUtil.i("OrderPageFragment", "确认收货");
                        Gson gson = new Gson();
                        ShopDescEntity entity = gson.fromJson(bean.getShopDesc(), ShopDescEntity.class);

                        new MaterialDialog.Builder(getActivity())
                                .content("确认收货" + bean.getShopNumber() + "件" + CommonUtils.setEmptyStr(entity.getShopName()) + "?")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        // A reply bean with status "3" makes loadData refresh the
                                        // list and open the evaluation screen for that bean.
                                        mPresenter.orderTake(getActivity(),  bean);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                }).canceledOnTouchOutside(false)
                                .show();
                    } else if ("4".equals(bean.getIsSucceed())) {
                        LogUtil.i("OrderPageFragment", "评价");
                        // The evaluation screen gets the raw shopDesc JSON along with the shop and
                        // order ids.
                        OrderEvaluateActivity.startActivity(getActivity(), bean.getShopDesc(), bean.getShopId(), bean.getShopOrderId());
                    }
                } else if (view.getId() == R.id.tv_bottom_btn2) {
                    // The second button changes the delivery address for status "1"; statuses "3"
                    // and "4" both open the logistics screen.
                    if ("1".equals(bean.getIsSucceed())) {
                        LogUtil.i("OrderPageFragment", "修改地址");
                        SelectAddrActivity.startActivity(getActivity(),bean,bean.getTakeAddress());
                    } else if ("3".equals(bean.getIsSucceed())) {
                        LogUtil.i("OrderPageFragment", "查看物流");
                        OrderLogisticsActivity.startActivity(getActivity(), bean);
                    } else if ("4".equals(bean.getIsSucceed())) {
                        LogUtil.i("OrderPageFragment", "查看物流");
                        OrderLogisticsActivity.startActivity(getActivity(), bean);
                    }

                } else if (view.getId() == R.id.tv_bottom_btn3) {
                    if ("1".equals(bean.getIsSucceed())) {
                        LogUtil.i("OrderPageFragment", "取消订单");
                        new MaterialDialog.Builder(getActivity())
                                .content("确定取消本次订单？")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        // The loading state stays until onRequestEnd. A reply bean
                                        // with status "1" reaching loadData shows the cancel toast
                                        // and refreshes.
                                        mStateView.showLoading();
                                        mPresenter.cancelOrder(bean);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                }).canceledOnTouchOutside(false)
                                .show();

                    }
                }
            }
        });

        ((OrderListActivity) getActivity()).mPresenter.mRxManager.on("OrderListActivity", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Runs each time the activity posts "OrderListActivity" and rebuilds this tab from
                // the activity's dataBeans, the same steps as reFreshAndBindData.
                list.clear();
                // Tab 0 copies every order into the existing list, keeping the same list object.
                if (type == 0) {
                    List<OrderEntity.DataBean> alllist = ((OrderListActivity) getActivity()).dataBeans;
                    list.addAll(alllist);
                    adapter.setNewData(list);
                } else {
                    List<OrderEntity.DataBean> alllist = ((OrderListActivity) getActivity()).dataBeans;
                    // Other tabs replace list with a new filtered list. An order with an empty
                    // isSucceed counts as 0, so it appears only in tab 0. A non-numeric status
                    // makes parseInt throw inside the filter.
                    list = ListUtils.filter(alllist, new ListUtilsHook<OrderEntity.DataBean>() {
                        @Override
                        public boolean test(OrderEntity.DataBean b) {
                            LogUtil.i("OrderListActivity", "type:" + type + "  b.getIsSucceed():" + b.getIsSucceed());
                            int mType = 0;
                            if (!CommonUtils.isEmpty(b.getIsSucceed())) {
                                mType = Integer.parseInt(b.getIsSucceed());
                            }
                            return mType == type;
                        }
                    });
                    LogUtil.i("OrderListActivity", "list:" + list.size());
                    // The adapter is pointed at the new list, so its rows and the list read by the
                    // click handler stay the same object.
                    adapter.setNewData(list);
                }
            }
        });
        commonListView = new CommonListView(getActivity());
        emptyView = commonListView.getCommonListView();
        // The background is cleared so the grey root color set above shows behind the empty state.
        emptyView.setBackgroundResource(0);
        adapter.setEmptyView(emptyView);

    }

    @Override
    public void initListener() {
        super.initListener();

    }

    /**
     * Records "AKBPay", "YEPay" or "WXPay" on the bean itself before handing it to the presenter.
     */
    private void pay(OrderEntity.DataBean bean ,String payType) {
        bean.setPayType(payType);
        mPresenter.shoppayorder(getActivity(),bean);

    }

    @Override
    public void del(int position) {

    }

    @Override
    public void up() {


    }

    @Override
    public void loadData(Object data) {
        // Replies are told apart by runtime type: a String is a success message, a
        // WxPayOrderEntity is a payment reply, and an order bean is a status update. Any other
        // type is ignored.
        if (data instanceof String) {
            ToastUtil.success(data.toString());

            ((OrderListActivity) getActivity()).reflesh();
        } else if (data instanceof WxPayOrderEntity) {
            WxPayOrderEntity entity = (WxPayOrderEntity) data;
            // With no pay block there is nothing for the payment SDK to do. The fragment posts
            // "person_reflesh", shows the server message, closes the method dialog if it is
            // showing and refreshes the list.
            if (entity.getData().getPay() == null) {
                mPresenter.mRxManager.post("person_reflesh", "");
                ToastUtil.success(entity.getMsg());
                if (OrderPayDialog.orderPayDialog != null&&OrderPayDialog.orderPayDialog.isShowing()) {
                    OrderPayDialog.orderPayDialog.dismiss();
                }
                ((OrderListActivity) getActivity()).reflesh();
            }else {
                // Each field of the pay block is copied into a PayReq and sent through the IWXAPI
                // held on MainActivity, which must be set up before this runs.
                PayReq request = new PayReq();
                request.appId = entity.getData().getPay().getAppid();
                request.partnerId = entity.getData().getPay().getPartnerid();
                request.prepayId = entity.getData().getPay().getPrepayid();
                request.packageValue = entity.getData().getPay().getPackageX();
                request.nonceStr = entity.getData().getPay().getNoncestr();
                request.timeStamp = entity.getData().getPay().getTimestamp();
                request.sign = entity.getData().getPay().getSign();
                MainActivity.iwxapi.sendReq(request);
            }

        } else if(data instanceof OrderEntity.DataBean){

            OrderEntity.DataBean dataBean = (OrderEntity.DataBean) data;
            // Status "3" refreshes and opens the evaluation screen; status "1" confirms a
            // cancellation. Other statuses do nothing.
            if ("3".equals(dataBean.getIsSucceed())) {
                ((OrderListActivity) getActivity()).reflesh();
                // This reads the returned bean, not the row clicked last.
                OrderEntity.DataBean bean = dataBean;
                OrderEvaluateActivity.startActivity(getActivity(), bean.getShopDesc(), bean.getShopId(), bean.getShopOrderId());
            }else if("1".equals(dataBean.getIsSucceed())){
                Toast.makeText(getActivity().getApplicationContext(),"取消订单成功",Toast.LENGTH_SHORT).show();
                ((OrderListActivity) getActivity()).reflesh();
            }

        }
    }
    /**
     * Does the same rebuild as the event handler in initView, filtering the activity's dataBeans
     * by type.
     */
    private void reFreshAndBindData() {
        list.clear();
        if (type == 0) {
            List<OrderEntity.DataBean> alllist = ((OrderListActivity) getActivity()).dataBeans;
            list.addAll(alllist);
            adapter.setNewData(list);
        } else {
            List<OrderEntity.DataBean> alllist = ((OrderListActivity) getActivity()).dataBeans;
            list = ListUtils.filter(alllist, new ListUtilsHook<OrderEntity.DataBean>() {
                @Override
                public boolean test(OrderEntity.DataBean b) {
                    LogUtil.i("OrderListActivity", "type:" + type + "  b.getIsSucceed():" + b.getIsSucceed());


                    int mType = 0;
                    if (!CommonUtils.isEmpty(b.getIsSucceed())) {

                        mType = Integer.parseInt(b.getIsSucceed());
                    }
                    return mType == type;
                }
            });
            LogUtil.i("OrderListActivity", "list:" + list.size());
            adapter.setNewData(list);
        }
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String msg) {
        // Shown for the length of each presenter request, together with onRequestEnd below.
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static dialog reference held on OrderPayDialog, so the pay callback and
        // loadData no longer reach a dialog from this destroyed screen.
        OrderPayDialog.orderPayDialog = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 100 with RESULT_OK, the order in the result extra is removed. The extra
        // is a deserialized copy, so List.remove matches it through the bean's equals.
        if(requestCode==100&&resultCode==Activity.RESULT_OK){
            OrderEntity.DataBean dataBean = (OrderEntity.DataBean) data.getSerializableExtra("oreder_entity_databean");
            list.remove(dataBean);
            adapter.setNewData(list);
        }

    }
}
