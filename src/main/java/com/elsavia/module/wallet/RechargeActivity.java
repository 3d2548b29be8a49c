/*
 * Wallet top-up screen: the user taps a preset amount or types one, then the entered text is sent
 * to the presenter through wxh5. The presenter answers through loadData, where type 1 carries
 * payment parameters that onPay turns into a PayReq and sends through MainActivity.iwxapi, and any
 * other type carries the balance as a Double. The balance starts from the "balance" intent extra
 * and is fetched again by getReloadBalance on every onResume, so it also refreshes after returning
 * from payment. A StateView shows loading between onRequestStart and onRequestEnd.
 */
package com.elsavia.module.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.WxPayEntity;
import com.elsavia.module.view.activity.mine.ApplyCashActivity;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class RechargeActivity extends BaseFrameActivity<WalletPresenter, WalletModel> implements WalletContract.View, View.OnClickListener {

    private StateView mStateView;

    private Context context;
    private TextView recharge10Tv;
    private TextView recharge30Tv;
    private TextView recharge50Tv;
    private TextView recharge100Tv;
    private TextView recharge300Tv;
    private TextView recharge500Tv;
    private TextView rechargeTv;
    private EditText rechargeEt;
    private TextView returnTv;
    private TextView balanceTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the history intent in history can use the activity as its Context.
        this.context = this;
        setContentView(R.layout.activity_recharge);
        initViews();
    }

    @Override
    public void initView() {
        super.initView();
    }

    public void back(View v) {
        // Same exit as the returnTv branch in onClick: the caller gets RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    public void history(View v) {
        startActivity(new Intent(context, RechargeHistoryListActivity.class));
    }

    private void initViews() {
        // The StateView is injected before the other views are looked up, so onRequestStart and
        // onRequestEnd can switch between loading and content.
        mStateView = StateView.inject(this);

        returnTv = (TextView) findViewById(R.id.returnTv);
        balanceTv = (TextView) findViewById(R.id.balanceTv);
        rechargeEt = (EditText) findViewById(R.id.rechargeEt);

        recharge10Tv=(TextView)findViewById(R.id.recharge10Tv);
        recharge30Tv=(TextView)findViewById(R.id.recharge30Tv);
        recharge50Tv=(TextView)findViewById(R.id.recharge50Tv);
        recharge100Tv=(TextView)findViewById(R.id.recharge100Tv);
        recharge300Tv=(TextView)findViewById(R.id.recharge300Tv);
        recharge500Tv=(TextView)findViewById(R.id.recharge500Tv);
        rechargeTv = (TextView) findViewById(R.id.rechargeTv);

        returnTv.setOnClickListener(this);
        rechargeTv.setOnClickListener(this);

        recharge10Tv.setOnClickListener(this);
        recharge30Tv.setOnClickListener(this);
        recharge50Tv.setOnClickListener(this);
        recharge100Tv.setOnClickListener(this);
        recharge300Tv.setOnClickListener(this);
        recharge500Tv.setOnClickListener(this);

        // Shows the balance passed by the caller at once; onResume then asks the presenter for a
        // fresh value.
        String balanceText = getIntent().getStringExtra("balance");
        balanceTv.setText(balanceText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first time, so the balance is reloaded
        // each time.
        mPresenter.getReloadBalance();
    }

    @Override
    public void onClick(View view) {
        // Branches compare view ids, so each listened view needs a distinct id in the layout.
        if (view.getId() == returnTv.getId()) {
            setResult(RESULT_OK);
            finish();
        }else if (view.getId() == recharge10Tv.getId()) {
            rechargeEt.setText("10.00");
            // Moves the cursor after the preset text; for "10.00" the length is 5, so the cursor
            // goes to index 5.
            rechargeEt.setSelection(rechargeEt.getText().toString().length());
        }else if (view.getId() == recharge30Tv.getId()) {
            rechargeEt.setText("30.00");
            rechargeEt.setSelection(rechargeEt.getText().toString().length());
        }else if (view.getId() == recharge50Tv.getId()) {
            rechargeEt.setText("50.00");
            rechargeEt.setSelection(rechargeEt.getText().toString().length());
        }else if (view.getId() == recharge100Tv.getId()) {
            rechargeEt.setText("100.00");
            rechargeEt.setSelection(rechargeEt.getText().toString().length());
        }else if (view.getId() == recharge300Tv.getId()) {
            rechargeEt.setText("300.00");
            rechargeEt.setSelection(rechargeEt.getText().toString().length());
        }else if (view.getId() == recharge500Tv.getId()) {
            rechargeEt.setText("500.00");
            rechargeEt.setSelection(rechargeEt.getText().toString().length());
        }else if (view.getId() == rechargeTv.getId()) {
            // Only an empty field is refused with an error toast; any other text, including text
            // that is not a number, goes to the presenter as it was typed.
            if (CommonUtils.isEmpty(rechargeEt.getText().toString())) {
                ToastUtil.error("请输入充值金额");
            }else {
                mPresenter.wxh5(rechargeEt.getText().toString());
            }
        }
    }

    /**
     * wx的支付参数
     * @param entity
     */
    public static void onPay(WxPayEntity.DataBean entity) {
        // Each field of the opensdk PayReq is copied as is from the server bean; none of them is
        // computed here.
        PayReq request = new PayReq();
        request.appId = entity.getAppid();
        request.partnerId = entity.getPartnerid();
        request.prepayId = entity.getPrepayid();
        request.packageValue = entity.getPackageX();
        request.nonceStr = entity.getNoncestr();
        request.timeStamp = entity.getTimestamp();
        request.sign = entity.getSign();

        MainActivity.iwxapi.sendReq(request);
    }

    @Override
    public void loadData(Object data, int type) {
        // Type 1 is the wxh5 answer: only the first element of its data list is used for payment.
        if (type == 1) {
            WxPayEntity entity = (WxPayEntity) data;
            onPay(entity.getData().get(0));
        } else {
            // Any other type is read as the balance, so the presenter must pass a Double or this
            // cast fails.
            Double aDouble = (Double) data;
            balanceTv.setText(ApplyCashActivity.formatMoney(aDouble));

        }
    }

    @Override
    public void onRequestStart(String msg) {
        mStateView.showLoading();
    }

    @Override
    public void onRequestEnd() {
        mStateView.showContent();
    }
}
