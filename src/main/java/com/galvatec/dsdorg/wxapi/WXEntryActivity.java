/*
 * Receives callbacks that the WX SDK delivers to this activity and, when an authorization response
 * succeeds, sends its code with the stored user id and token to the server's binding endpoint. The
 * shared static MainActivity.iwxapi is created and registered here if nothing else has done so,
 * then given each incoming intent so the SDK calls onReq or onResp. Both callbacks finish the
 * activity at once, while the HTTP request started by getOpenId keeps running; its handler
 * broadcasts BIND_SUCCESS, shows a toast and stores the returned data as the unionid.
 */
package com.galvatec.dsdorg.wxapi;
import com.elsavia.shared.api.network.ServerConfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.WxBingEntity;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Action of the broadcast sent after the server reports a successful binding; receivers
     * elsewhere must register for this exact string.
     */
    public static final String BIND_SUCCESS = "android.intent.action.BIND_SUCCESS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the process is started by the SDK callback, MainActivity may not have run, so the
        // shared handle is built here with the same app id before handleIntent is used.
        if (MainActivity.iwxapi == null) {
            MainActivity.iwxapi = WXAPIFactory.createWXAPI(this, MainActivity.WX_APP_ID, true);
            MainActivity.iwxapi.registerApp(MainActivity.WX_APP_ID);
        }
        MainActivity.iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike the pay entry activity, setIntent is not called, so getIntent() keeps returning
        // the intent that first started this activity.
        MainActivity.iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from the other app are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a zero error code goes further; any other code, including cancellation, falls
        // through to finish() with no message.
        if (resp.errCode==SendAuth.Resp.ErrCode.ERR_OK) {
            //code请求成功，通知前端绑定微信号

            LogUtil.i("WXEntryActivity","handleIntent"+resp.toString());//返回一个字符串，描述请求（response）的内容
            LogUtil.i("WXEntryActivity","handleIntent"+resp.errStr);//返回错误描述
            LogUtil.i("WXEntryActivity","handleIntent openId："+resp.openId);

            // The code field exists only on SendAuth.Resp; other response types with ERR_OK are
            // only logged.
            if (resp instanceof SendAuth.Resp) {
                String code = ((SendAuth.Resp) resp).code;
                String openId = ((SendAuth.Resp) resp).openId;
                LogUtil.i("WXEntryActivity","handleIntent openId.code：*** openId:"+openId);
                getOpenId(code);
            }
        }
        // Runs as soon as getOpenId has started the async request, so the callbacks below run
        // after the activity has finished and use its context for sendBroadcast.
        finish();
    }

    //请求openID
    private void getOpenId(String code) {
        String url = ServerConfig.BASE + "/appwxbinding/wxoauth?code="+code+"&userId="+PublicData.getUserId();
        AsyncHttpClient client = new AsyncHttpClient();
        //请求头中添加token
        client.addHeader("tokenCode", PublicData.getToken());
        client.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // The body is decoded as UTF-8 and parsed into WxBingEntity; isFlag() decides
                    // success, getMsg() is shown to the user and getData() is kept as the unionid.
                    String json = new String(responseBody, "utf-8");
                    Gson gson = new Gson();
                    WxBingEntity bindResult = gson.fromJson(json, WxBingEntity.class);
                    if (bindResult.isFlag()) {
                        //在绑定成功后发送广播
                        Intent intent = new Intent();
                        intent.setAction(BIND_SUCCESS);
                        sendBroadcast(intent);
                        ToastUtil.success(bindResult.getMsg());
                        PublicData.setUnionid(bindResult.getData());
                        LogUtil.i("WXEntryActivity","handleIntent json:"+bindResult.getData());
                    } else {
                        // A false flag ignores the server's message and shows the generic failure
                        // text instead.
                        ToastUtil.error("绑定失败");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    ToastUtil.error("绑定失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A non-success status or a network error ends here with the same toast as a false
                // flag, so the user cannot tell the two apart.
                ToastUtil.error("绑定失败");
            }
        });
    }
}
