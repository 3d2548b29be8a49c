/*
 * Builds the demo request from a fixed path on the BASE_8080 server plus a single fixed typeName
 * parameter. It logs the URL and returns the network layer's token API Observable without
 * subscribing to it.
 */
package com.elsavia.module.demo;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.shared.api.network.Networks;

import java.util.HashMap;

import rx.Observable;

public class DemoModel implements DemoContract.Model{

    private static final String TAG = DemoModel.class.getCanonicalName();

    @Override
    public Observable<DemoBean> getDemoData(Context context, String id) {
        String url = ServerConfig.BASE_8080 + "/ayzk/appvideoType/videType";
        HashMap<String,Object> params = new HashMap<>();
        params.put("typeName","新零售");
        MyLog.i(TAG,url);

        return Networks.getInstance(context).getTokenApi().getToken(url,params);
    }
}
