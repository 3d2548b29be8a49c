/*
 * Turns payment results from the WX SDK into a toast plus a PAY_STATE broadcast whose "type" extra
 * is PAY_SUCCESS, PAY_CANCEL or PAY_FAIL. Like the login entry activity, it builds and registers
 * the shared MainActivity.iwxapi when needed and passes each intent to handleIntent, which calls
 * onResp. Only responses of type COMMAND_PAY_BY_WX are handled, and only they finish the activity.
 */
package com.galvatec.dsdorg.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elsavia.module.MainActivity;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler{

	/**
	 * Receivers registered for this action read the int extra "type" and compare it with the three
	 * codes below.
	 */
	public static final String PAY_STATE = "android.intent.action.PAY_STATE";
    public static final int PAY_SUCCESS = 0;
    public static final int PAY_FAIL = 1;
    public static final int PAY_CANCEL = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (MainActivity.iwxapi == null) {
            MainActivity.iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
            MainActivity.iwxapi.registerApp("YOUR_WX_APP_ID");
        }
        MainActivity.iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent() calls return this newer intent rather than the one that started
        // the activity.
        setIntent(intent);
        MainActivity.iwxapi.handleIntent(intent, this);
    }

    /**
     * Requests are ignored and, unlike pay responses, leave the activity open.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    //微信支付结果回调
    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type are dropped and the activity is not finished.
        if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            LogUtil.i("onResp","onPayFinish,errCode="+baseResp.errCode);

            switch (baseResp.errCode){
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtil.success("支付成功");
                    Intent intent = new Intent();
                    intent.setAction(PAY_STATE);
                    intent.putExtra("type",PAY_SUCCESS);
                    sendBroadcast(intent);
                    finish();
                    break;
                // Cancellation gets the success-style toast but is broadcast as PAY_CANCEL (2), so
                // receivers can still tell it from a payment.
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.success("已取消支付");
                    Intent intent1 = new Intent();
                    intent1.setAction(PAY_STATE);
                    intent1.putExtra("type",PAY_CANCEL);
                    sendBroadcast(intent1);
                    finish();
                    break;
                // ERR_COMM and every code not matched above land here, broadcasting type 1
                // (PAY_FAIL).
                case BaseResp.ErrCode.ERR_COMM:
                default:
                    ToastUtil.error("支付失败");
                    Intent intent2 = new Intent();
                    intent2.setAction(PAY_STATE);
                    intent2.putExtra("type",PAY_FAIL);
                    sendBroadcast(intent2);
                    finish();
                    break;
            }
        }
    }
}
