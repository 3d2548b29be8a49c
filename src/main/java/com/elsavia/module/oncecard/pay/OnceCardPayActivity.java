/*
 * Pays for a once card through WeChat Pay. initView reads the amount, shop and card type from the
 * Intent and registers a receiver for payment state. Tapping pay asks OnceCardPresenter.cardpay
 * for an order, either for the logged-in user when the card type is "TYK" or for a client picked
 * in CustomerFileActivity and returned through onActivityResult. When the presenter delivers a
 * WxPayEntity to loadData, its first entry becomes a PayReq sent through MainActivity.iwxapi. A
 * PAY_STATE broadcast with type 0 opens MyOnceCardActivity and closes this screen, and onDestroy
 * unregisters the receiver.
 */
package com.elsavia.module.oncecard.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.WxPayEntity;
import com.elsavia.module.bean.responsebean.GetReloadBalanceEntity;
import com.elsavia.module.customer.CustomerFileActivity;
import com.elsavia.module.oncecard.OnceCardContract;
import com.elsavia.module.oncecard.OnceCardModel;
import com.elsavia.module.oncecard.OnceCardPresenter;
import com.elsavia.module.oncecard.my.MyOnceCardActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class OnceCardPayActivity extends BaseFrameActivity<OnceCardPresenter, OnceCardModel> implements OnceCardContract.View {

    private BroadcastReceiver broadcastReceiver;
    private StateView mStateView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.tv_check_1)
    TextView tv_check_1;
    @BindView(R.id.tv_select)
    TextView tv_select;
    /**
     * Amount string from the Intent. It is displayed with a ¥ prefix and passed unchanged to
     * cardpay.
     */
    private String money = "";
    private String shopId = "";
    /**
     * Set only by onActivityResult after a client is picked. clientId stays null until then, which
     * blocks payment for card types other than "TYK".
     */
    private String clientId, clientName, clientPhone;
    private String mCardType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oncecard_pay_activity_layout);

    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("支付订单");
        mStateView = StateView.inject(this);

        // getStringExtra returns null for a missing extra, so these fields can become null despite
        // their "" defaults.
        money = getIntent().getStringExtra("money");
        shopId = getIntent().getStringExtra("shopId");
        mCardType = getIntent().getStringExtra("CardType");

        if (null != mCardType && "TYK".equals(mCardType)){//体验卡支付选择默认为自己
            tv_select.setVisibility(View.GONE);
        }

        tv_price.setText("¥" + money);
        // Registers the PAY_STATE receiver. onDestroy unregisters it.
        listener();
    }

    @OnClick({R.id.rl_1, R.id.rl_2, R.id.tv_pay,R.id.tv_select})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.rl_1:

                break;
            case R.id.rl_2:

                break;
            case R.id.tv_select:
                // Request code 100 is matched in onActivityResult together with result code 101.
                // The "type" 0 and "open" 1 extras are passed to CustomerFileActivity.
                Intent intent = new Intent(this, CustomerFileActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("open", 1);
                startActivityForResult(intent,100);
                break;
            case R.id.tv_pay:
                // The "TYK" branch needs no selected client. Other card types require a clientId
                // from the picker, and a null or empty id only shows an error toast.
                if (null!=mCardType && "TYK".equals(mCardType)) {//体验卡支付   支付人=登录人
                    mPresenter.cardpay(money, shopId, PublicData.getUserId(),PublicData.getUserName(),PublicData.phone);
                    Log.i("mCardType","mCardType");
                }else {
                    if (CommonUtils.isEmpty(clientId)) {
                        ToastUtil.error("请选择客户");
                    } else {
                        mPresenter.cardpay(money, shopId, clientId,clientName,clientPhone);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void loadData(Object o) {
        // Only a WxPayEntity starts a payment, and any other object delivered through the shared
        // contract is ignored. The code reads the first element of getData, so it expects at least
        // one entry.
        if (!(o instanceof GetReloadBalanceEntity) && o instanceof WxPayEntity) {
            WxPayEntity.DataBean payinfo = ((WxPayEntity) o).getData().get(0);
            onPay(payinfo);
        }
    }

    @Override
    public void loadMoreData(Object o) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String msg) {
        // StateView shows its loading overlay while the cardpay request is running.
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }

    private void listener() {
        // Listens for the custom action string "android.intent.action.PAY_STATE".
        IntentFilter intentFilter = new IntentFilter("android.intent.action.PAY_STATE");
        broadcastReceiver = null;
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // State 0 is also the default when the "type" extra is missing. It opens
                // MyOnceCardActivity and finishes this screen, while any other value leaves this
                // screen open.
                int state = intent.getIntExtra("type", 0);
                if (state == 0) {
                    startActivity(MyOnceCardActivity.class, null);
                    finish();
                }
            }
        };
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onDestroy runs before initView has registered the
        // receiver.
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
    }

    // 微信支付
    private void onPay(WxPayEntity.DataBean info) {
        // Copies each field of the server-side WeChat order into a PayReq. sendReq hands it to
        // WeChat through the IWXAPI instance held statically by MainActivity.
        PayReq request = new PayReq();
        request.appId = info.getAppid();
        request.partnerId = info.getPartnerid();
        request.prepayId = info.getPrepayid();
        request.packageValue = info.getPackageX();
        request.nonceStr = info.getNoncestr();
        request.timeStamp = info.getTimestamp();
        request.sign = info.getSign();
        MainActivity.iwxapi.sendReq(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 for request 100 counts as a client selection, and any other result
        // keeps the previous choice. The chosen client is shown as name and phone separated by
        // three spaces.
        if (requestCode==100&&resultCode==101){
            clientId=data.getStringExtra("clientId");
            clientName=data.getStringExtra("clientName");
            clientPhone=data.getStringExtra("clientPhone ");
            tv_select.setText(clientName+"   "+clientPhone);
        }
    }
}
