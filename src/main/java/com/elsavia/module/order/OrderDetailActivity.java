/*
 * Shows one order passed in through the launching Intent and offers the actions that its status
 * code allows. initView reads the serialized order, fills the header fields, then setstate parses
 * the order's JSON shop description and delivery address to fill price, shipping and address
 * views, and picks the bottom buttons for the status. Button taps go through isClick, which
 * branches on the same status code to open another screen or call the AddressPresenter. Presenter
 * results return through loadData, which either closes the screen with RESULT_OK or sends a WeChat
 * pay request. A broadcast receiver registered in initView and removed in onDestroy moves the
 * order to status "2" on a payment broadcast and redraws through setstate.
 */
package com.elsavia.module.order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.OrderEntity;
import com.elsavia.module.bean.ShopDescEntity;
import com.elsavia.module.bean.WxPayOrderEntity;
import com.elsavia.module.bean.updateaddress;
import com.elsavia.module.contract.mine.AddressContract;
import com.elsavia.module.model.mine.AddressModel;
import com.elsavia.module.presenter.mine.AddressPresenter;
import com.elsavia.module.view.activity.mine.SelectAddrActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * 说明 : 订单详情
 */

public class OrderDetailActivity extends BaseFrameActivity<AddressPresenter, AddressModel>
        implements AddressContract.View {
    /**
     * Log tag used when the delivery address JSON fails to parse.
     */
    private static final String TAG = OrderDetailActivity.class.getSimpleName();


    /**
     * Values held in payWay. The pay button uses balance payment only when payWay equals YEPAY;
     * any other value pays with type "WXPay".
     */
    public static int WXPAY = 1;
    public static int YEPAY = 2;
    /**
     * Balance radio (iv_s1) and WeChat radio (iv_s2). isClick unchecks the other one by hand, so
     * at most one stays checked.
     */
    @BindView(R.id.iv_s1)
    RadioButton iv_s1;
    @BindView(R.id.iv_s2)
    RadioButton iv_s2;
    /**
     * Payment method panel. It is visible only for an unpaid order (status "1") that is not paid
     * in coins.
     */
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    /**
     * Label that shows the balance read from PublicData, set only for unpaid orders.
     */
    @BindView(R.id.tv_supMoney)
    TextView tv_supMoney;

    /**
     * Coin-priced totals. setstate shows these or tv_all_count / tv_shape_count, never both pairs
     * at once.
     */
    @BindView(R.id.tv_ak_all_count)
    TextView tv_ak_all_count;
    @BindView(R.id.tv_ak_shape_count)
    TextView tv_ak_shape_count;

    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_shape_count)
    TextView tv_shape_count;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_akbi)
    TextView tv_akbi;
    @BindView(R.id.ll_akbi)
    LinearLayout ll_akbi;

    @BindView(R.id.tv_express)
    TextView tv_express;
    @BindView(R.id.tv_all_count)
    TextView tv_all_count;

    @BindView(R.id.tv_person_name)
    TextView tv_person_name;
    @BindView(R.id.tv_person_phone)
    TextView tv_person_phone;
    @BindView(R.id.tv_addr)
    TextView tv_addr;

    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_state_desc)
    TextView tv_state_desc;

    /**
     * The three bottom action buttons. Their text and meaning depend on the order status, and
     * isClick repeats the same status checks.
     */
    @BindView(R.id.tv_bottom_btn1)
    TextView tv_bottom_btn1;
    @BindView(R.id.tv_bottom_btn2)
    TextView tv_bottom_btn2;
    @BindView(R.id.tv_bottom_btn3)
    TextView tv_bottom_btn3;

    @BindView(R.id.tv_comm_name)
    TextView tv_comm_name;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_model)
    TextView tv_model;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    /**
     * The order read from the "bean" extra. pay changes its payType, onActivityResult its address
     * and the receiver its status.
     */
    private OrderEntity.DataBean bean;
    /**
     * Parsed shop description. It stays null when the order has no shop description, and the pay
     * branch of isClick returns early in that case.
     */
    private ShopDescEntity entity;
    /**
     * Loading overlay toggled by onRequestStart / onRequestEnd and by the urge-shipment delay.
     */
    private StateView stateView;


    /**
     * Starts this screen for a result with request code 100, so the caller can tell which screen
     * it came from. The bean goes in as a Serializable extra, which is how initView reads it back.
     */
    public static void startActivity(Activity context, OrderEntity.DataBean bean) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("bean", bean);
        context.startActivityForResult(intent,100);
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // The layout must contain every view id bound above and listed in isClick.
        setContentView(R.layout.order_detail_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("订单详情");
        // Checking iv_s2 first matches payWay's default of WXPAY.
        iv_s2.setChecked(true);

        stateView = StateView.inject(this);
        // The bean must be present: every later step dereferences it without a null check.
        bean = (OrderEntity.DataBean) getIntent().getSerializableExtra("bean");

        tv_order_code.setText(CommonUtils.setEmptyStr(bean.getOrderCode()));
        // The creation date is held in milliseconds and formatted by TimeUtils.
        tv_create_time.setText(CommonUtils.setEmptyStr(TimeUtils.millis2String(bean.getCreateDate())));
        tv_comm_name.setText(CommonUtils.setEmptyStr(bean.getShopCompanyname()));
        tv_num.setText("X" + bean.getShopNumber());
        tv_model.setText(CommonUtils.setEmptyStr(bean.getModelsName()));

        // setstate runs before the receiver is registered. The receiver calls it again later, so
        // setstate must be able to redraw views that already have values.
        setstate();

        listener();
    }

    /**
     * Fills the price, shipping, address, status text and bottom buttons from bean. The price and
     * shipping block runs only when a shop description exists.
     */
    private void setstate() {
        if (!CommonUtils.isEmpty(bean.getShopDesc())) {
            Gson gson = new Gson();
            entity = gson.fromJson(bean.getShopDesc(), ShopDescEntity.class);
            GlideUtil.loadImageViewLodingDontAnimate(this, entity.getURL(), iv, R.drawable.default_image, R.drawable.default_image);
            tv_name.setText(entity.getShopName());

            // The panel is shown for unpaid orders here, and the coin-pay branch below hides it
            // again, so these two steps must stay in this order.
            if("1".equals(bean.getIsSucceed())){   //待付款
                ll_pay.setVisibility(View.VISIBLE);
                tv_supMoney.setText("余额支付(" + PublicData.getSuplusMoney() + ")");
            }else{
                ll_pay.setVisibility(View.GONE);
            }

            if ("Y".equals(entity.getCoinPay())) {
                ll_pay.setVisibility(View.GONE);
                tv_all_count.setVisibility(View.GONE);
                tv_ak_all_count.setVisibility(View.VISIBLE);

                tv_money.setVisibility(View.INVISIBLE);
                ll_akbi.setVisibility(View.VISIBLE);

                tv_shape_count.setVisibility(View.GONE);
                tv_ak_shape_count.setVisibility(View.VISIBLE);

                tv_akbi.setText(entity.getCoinPaycount());
                // Coin total = quantity × coins per item. For example, 3 items at "20" coins gives
                // 60. A non-numeric coin count makes parseInt throw here.
                tv_ak_shape_count.setText(bean.getShopNumber() * Integer.parseInt(entity.getCoinPaycount())+"");
                tv_ak_all_count.setText(bean.getShopNumber() * Integer.parseInt(entity.getCoinPaycount())+"");

            } else {
                tv_all_count.setVisibility(View.VISIBLE);
                tv_ak_all_count.setVisibility(View.GONE);

                // The order total comes from the server's orderMoney. The line subtotal below is
                // computed locally as unit price × quantity, without postage.
                String moeny = CommonUtils.IntegerForDouble2Str(bean.getOrderMoney());
                tv_all_count.setText("¥ " + moeny);

                tv_money.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the coin row's space, so the price row lines up
                // the same in both modes.
                ll_akbi.setVisibility(View.INVISIBLE);

                tv_shape_count.setVisibility(View.VISIBLE);
                tv_ak_shape_count.setVisibility(View.GONE);

                tv_akbi.setText(entity.getCoinPaycount());
                String singlMoney = CommonUtils.IntegerForDouble2Str(entity.getMoney());
                tv_money.setText("¥ " + singlMoney);  //单价
                // Example: unit price 12.5 with quantity 2 gives a subtotal of 25.
                tv_shape_count.setText("¥ " + CommonUtils.IntegerForDouble2Str(entity.getMoney()*bean.getShopNumber()));
            }


            //邮费信息
            if ("到付".equals(entity.getExpressage())) {
                tv_express.setText("到付");
            } else {
                if (entity.getExpressageMoney() > 0) {
                    tv_express.setText("¥ " + CommonUtils.IntegerForDouble2Str(entity.getExpressageMoney()));
                } else {
                    tv_express.setText("包邮");
                }
            }


        }

        //地址
        if (!CommonUtils.isEmpty(bean.getTakeAddress())){
            // A bad address JSON is only logged. The address views then keep whatever text they
            // had.
            try {
                Gson gson = new Gson();
                // This local entity shadows the field, so the field keeps the shop description.
                updateaddress.TakeAddressBean  entity = gson.fromJson(bean.getTakeAddress(), updateaddress.TakeAddressBean.class);
                tv_person_name.setText(CommonUtils.setEmptyStr(entity.getGonsignee()));
                tv_person_phone.setText(CommonUtils.setEmptyStr(entity.getPhone()));
                tv_addr.setText(CommonUtils.setEmptyStr(entity.getRegion()) +CommonUtils.setEmptyStr(entity.getDetaddress()));
            }catch (Exception e){
                LogUtil.d(TAG,e.getMessage());
            }

        }

        //状态
        if("1".equals(bean.getIsSucceed())){   //待付款
            tv_state.setText("待付款");
            tv_state_desc.setText("逾期未付款，订单将自动取消");
            tv_bottom_btn1.setVisibility(View.VISIBLE);
            tv_bottom_btn2.setVisibility(View.VISIBLE);
            tv_bottom_btn3.setVisibility(View.VISIBLE);
            tv_bottom_btn1.setText("立即支付");
            tv_bottom_btn2.setText("修改地址");
            tv_bottom_btn3.setText("取消订单");
        }else if("2".equals(bean.getIsSucceed())){  //待发货
            tv_state.setText("待发货");
            tv_state_desc.setText("等待卖家发货");
            tv_bottom_btn1.setVisibility(View.VISIBLE);
            tv_bottom_btn2.setVisibility(View.GONE);
            tv_bottom_btn3.setVisibility(View.GONE);
            tv_bottom_btn1.setText("催发货");
        }else if("3".equals(bean.getIsSucceed())){  //待收货
            tv_state.setText("待收货");
            tv_state_desc.setText("卖家已发货");
            tv_bottom_btn1.setVisibility(View.VISIBLE);
            tv_bottom_btn2.setVisibility(View.VISIBLE);
            tv_bottom_btn3.setVisibility(View.GONE);
            tv_bottom_btn1.setText("确认收货");
            tv_bottom_btn2.setText("查看物流");
        }else if("4".equals(bean.getIsSucceed())){  //待评价
            tv_state.setText("待评价");
            tv_state_desc.setText("购买成功");
            tv_bottom_btn1.setVisibility(View.VISIBLE);
            tv_bottom_btn2.setVisibility(View.VISIBLE);
            tv_bottom_btn3.setVisibility(View.GONE);
            tv_bottom_btn1.setText("评价");

            // This later GONE wins, so status 4 shows only the review button.
            tv_bottom_btn2.setVisibility(View.GONE);
        }else if("0".equals(bean.getIsSucceed())){   //已关闭
                // The closed state sets no tv_state_desc, so the description keeps its earlier or
                // layout text.
                tv_state.setText("已关闭");
                tv_bottom_btn1.setVisibility(View.VISIBLE);
                tv_bottom_btn1.setText("退款进度");
                tv_bottom_btn2.setVisibility(View.GONE);
                tv_bottom_btn3.setVisibility(View.GONE);
        } else if("5".equals(bean.getIsSucceed())){
            tv_state.setText("交易完成");
            tv_state_desc.setText("交易已完成");
            tv_bottom_btn1.setVisibility(View.GONE);
            tv_bottom_btn2.setVisibility(View.GONE);
            tv_bottom_btn3.setVisibility(View.GONE);
        }else if("6".equals(bean.getIsSucceed())){
            tv_state.setText("交易完成");
            tv_state_desc.setText("交易已完成");
            tv_bottom_btn1.setVisibility(View.GONE);
            tv_bottom_btn2.setVisibility(View.GONE);
            tv_bottom_btn3.setVisibility(View.GONE);
        }
    }


    /**
     * Closes the screen without setting a result.
     */
    public void back(View v) {
        finish();
    }


    /**
     * cl_1 and cl_2 are the payment option rows. Tapping a row sets both radios and payWay
     * together.
     */
    @OnClick({R.id.root, R.id.tv_bottom_btn1, R.id.tv_bottom_btn2, R.id.tv_bottom_btn3, R.id.cl_1, R.id.cl_2, R.id.iv_s1, R.id.iv_s2})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.cl_1:
                iv_s1.setChecked(true);
                iv_s2.setChecked(false);
                payWay = YEPAY;
                break;
            case R.id.cl_2:
                iv_s1.setChecked(false);
                iv_s2.setChecked(true);
                payWay = WXPAY;
                break;

            // Tapping a radio directly checks it by itself. Here the code only clears the other
            // radio and records payWay.
            case R.id.iv_s1:
                payWay = YEPAY;
                iv_s2.setChecked(false);
                break;
            case R.id.iv_s2:
                payWay = WXPAY;
                iv_s1.setChecked(false);
                break;
            // Acts on the current status. The status is read again at tap time, so a redraw from
            // the receiver changes what this button does.
            case R.id.tv_bottom_btn1:   //支付，催发货，确认收货，评价
                if("1".equals(bean.getIsSucceed())){
                    LogUtil.i("OrderPageFragment", "支付");
                    // There is no price information without the shop description, so payment is
                    // skipped.
                    if (entity == null) return;
                    if (("Y").equals(entity.getCoinPay())) {
                        try {
                            LogUtil.i("getCoinPay", "getMyCnt:" + PublicData.getMyCnt() + " getCoinPay:" + entity.getCoinPaycount());
                            // Example: 3 items at 20 coins need 60; a coin count of 50 shows the
                            // shortage toast. A missing or non-numeric count throws, and the catch
                            // shows the same toast.
                            if (Integer.parseInt(PublicData.getMyCnt()) >= bean.getShopNumber() * Integer.parseInt(entity.getCoinPaycount())) {
                                new MaterialDialog.Builder(this)
                                        .content("确认支付" + bean.getShopNumber() * Integer.parseInt(entity.getCoinPaycount()) + "爱康币购买" + bean.getShopNumber() + "件" + CommonUtils.setEmptyStr(entity.getShopName()) + "?")
                                        .positiveText("确定")
                                        .negativeText("取消")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                                pay(bean, "AKBPay");
                                            }
                                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                        .canceledOnTouchOutside(false)
                                        .show();
                            } else {
                                ToastUtil.error("爱康币不足，购买失败！");
                            }
                        } catch (Exception e) {
                            ToastUtil.error("爱康币不足，购买失败！");
                        }
                    } else {
                        if (payWay == YEPAY) {//余额支付
                            String suMoney;
                            // A missing balance counts as zero, so the balance check below fails
                            // instead of throwing.
                            if (CommonUtils.isEmpty(PublicData.getSuplusMoney())) {
                                suMoney = "0";
                            } else {
                                suMoney = PublicData.getSuplusMoney();
                            }
                            double mysuMoney = Double.parseDouble(suMoney);
                            // Amount due = quantity × unit price + postage. For example, 2 × 12.5
                            // + 8 = 33.0. The dialog prints this raw double.
                            double paySplit = bean.getShopNumber() * entity.getMoney() + entity.getExpressageMoney();

                            if( mysuMoney >= paySplit) {
                                new MaterialDialog.Builder(this)
                                        .content("确认支付" + paySplit + "购买" + bean.getShopNumber() + "件" + CommonUtils.setEmptyStr(entity.getShopName()) + "?")
                                        .positiveText("确定")
                                        .negativeText("取消")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                                pay(bean, "YEPay");
                                            }
                                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                        .canceledOnTouchOutside(false)
                                        .show();

                            } else {
                                ToastUtil.error("余额不足，购买失败！");
                            }
                        } else {//微信支付
                            // WeChat payment skips both the confirmation dialog and the balance
                            // check. The presenter's answer arrives in loadData.
                            pay(bean, "WXPay");
                        }

                    }
                }else if("2".equals(bean.getIsSucceed())){
                    LogUtil.i("OrderPageFragment", "催发货");
                    // Urging shipment calls no presenter method. It shows the loader for 500 ms
                    // and then a toast.
                    stateView.showLoading();
                    tv_title.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.success("已提醒卖家尽快发货，客官请耐心等待~");
                            stateView.showContent();
                        }
                    },500);
                }else if("3".equals(bean.getIsSucceed())){
                    LogUtil.i("OrderPageFragment", "确认收货");
                    // Confirms receipt through the presenter, and the result arrives in loadData.
                    mPresenter.orderTake(this,bean);
                }else if("4".equals(bean.getIsSucceed())){
                    LogUtil.i("OrderPageFragment", "评价");
                    OrderEvaluateActivity.startActivity(OrderDetailActivity.this,bean.getShopDesc(),bean.getShopId(),bean.getShopOrderId());
                }else if("0".equals(bean.getIsSucceed())){
                    // Opens the refund progress screen with no extras.
                    startActivity(new Intent(this, RefundProgressActivity.class));
                }
                break;
            case R.id.tv_bottom_btn2:  //修改收货地址与查看物流
                if("1".equals(bean.getIsSucceed())){
                    LogUtil.i("OrderPageFragment", "修改地址");
                    // Passes the order and its current address JSON. onActivityResult reacts only
                    // to request code 100 with RESULT_OK.
                    SelectAddrActivity.startActivity(this,bean,bean.getTakeAddress());
                }else if("3".equals(bean.getIsSucceed())){
                    LogUtil.i("OrderPageFragment", "查看物流");
                    // Statuses 3 and 4 both open the logistics screen. Button 2 is hidden for
                    // status 4, though.
                    OrderLogisticsActivity.startActivity(OrderDetailActivity.this,bean);
                }else if("4".equals(bean.getIsSucceed())){
                    LogUtil.i("OrderPageFragment", "查看物流");
                    OrderLogisticsActivity.startActivity(OrderDetailActivity.this,bean);
                }
                break;
            case R.id.tv_bottom_btn3:   //取消订单
              if("1".equals(bean.getIsSucceed())){
                  LogUtil.i("OrderPageFragment", "取消订单");

                  new MaterialDialog.Builder(this)
                          .content("确定取消本次订单？")
                          .positiveText("确定")
                          .negativeText("取消")
                          .onPositive(new MaterialDialog.SingleButtonCallback() {
                              @Override
                              public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                  dialog.dismiss();
                                  // Cancels only after the user confirms. The result arrives in
                                  // loadData.
                                  mPresenter.cancelOrder(bean);
                              }
                          }).onNegative(new MaterialDialog.SingleButtonCallback() {
                      @Override
                      public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                          dialog.dismiss();
                      }
                  })
                          .canceledOnTouchOutside(false)
                          .show();

              }
                break;
        }
    }


    //立即支付
    private void pay(OrderEntity.DataBean item, String Ptype) {
        // Writes the pay type onto the shared bean so the presenter request carries it. The field
        // stays changed after the call.
        item.setPayType(Ptype);
        mPresenter.shoppayorder(this,item);
    }

    @Override
    public void loadData(Object data) {
        // Any string result is shown as a success toast and ends the screen with RESULT_OK so the
        // caller can refresh.
        if (data instanceof String) {   //修改地址(确认收货、取消订单)
            ToastUtil.success((String) data);
            setResult(Activity.RESULT_OK);
            finish();
        } else if (data instanceof WxPayOrderEntity) {  //支付
            WxPayOrderEntity entity = (WxPayOrderEntity) data;
            // A response with no pay block is treated as already settled. finish does not stop
            // this method, so the refresh event is still posted.
            if (entity.getData().getPay() == null) {
                ToastUtil.success(entity.getMsg());
                setResult(Activity.RESULT_OK);
                finish();
                mPresenter.mRxManager.post("person_reflesh","");
            } else {
                // Copies the server-signed fields into a WeChat PayReq and sends it through
                // MainActivity's static API object. This screen stays open, and the payment
                // broadcast handled in listener updates the status.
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
        } else if (data instanceof OrderEntity.DataBean){   //修改地址(确认收货、取消订单)
            // Hands the updated order back to the caller under the "oreder_entity_databean" key.
            OrderEntity.DataBean  dataBean = (OrderEntity.DataBean) data;
            Intent intent = new Intent();
            intent.putExtra("oreder_entity_databean",dataBean);
            setResult(Activity.RESULT_OK,intent);
            finish();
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
        // Covers the content while a presenter request runs.
        stateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        stateView.showContent();
    }


    /**
     * Defaults to WeChat payment, matching iv_s2 being checked in initView.
     */
    private int payWay = WXPAY;



    @Override
    public void del(int position) {

    }

    @Override
    public void up() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is handled. Other results are ignored.
        if (requestCode==100&&resultCode ==Activity.RESULT_OK){ //添加地址返回
            if (data!=null){
                // Shows the chosen address right away, without waiting for a server reload.
                updateaddress.TakeAddressBean entity = (updateaddress.TakeAddressBean) data.getSerializableExtra("bean");
                tv_person_name.setText(CommonUtils.setEmptyStr(entity.getGonsignee()));
                tv_person_phone.setText(CommonUtils.setEmptyStr(entity.getPhone()));
                tv_addr.setText(CommonUtils.setEmptyStr(entity.getRegion()) +CommonUtils.setEmptyStr(entity.getDetaddress()));
                Gson gson = new Gson();
                // The address is stored back as JSON on the bean, so a later setstate redraw shows
                // the new address. The event asks the order list to refresh.
                bean.setTakeAddress(gson.toJson(entity));
                mPresenter.mRxManager.post("OrderListActivity_reflesh","");
            }else{ //确认收货 取消订单返回
                // An OK result without data closes this screen as well, passing RESULT_OK upward.
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }



    /**
     * Kept in a field so onDestroy can unregister the receiver.
     */
    private BroadcastReceiver broadcastReceiver;
    private void listener() {
        //BroadcastReceiver 监听支付：可支付
        IntentFilter intentFilter = new IntentFilter("android.intent.action.PAY_STATE");
        broadcastReceiver = null;
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 提取消息
                LogUtil.i("MallPurchaseActivity", "BroadcastReceiver 监听支付");

                // A missing "type" extra defaults to 0, so such a broadcast also counts as a
                // successful payment.
                int intExtra = intent.getIntExtra("type", 0);
                if (intExtra == 0) {
                    LogUtil.i("MallPurchaseActivity", "BroadcastReceiver 支付成功");
                    // Moving to "2" and redrawing hides the pay panel, shows the awaiting-shipment
                    // text and leaves only the urge-shipment button.
                    bean.setIsSucceed("2");
                    setstate();

                }
            }
        };
        // Registered once, from initView. A second call would register another receiver and lose
        // the reference to the first.
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen destroyed before initView registered the receiver.
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver);
    }

}
