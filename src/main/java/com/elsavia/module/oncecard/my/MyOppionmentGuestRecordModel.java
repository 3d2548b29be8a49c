/*
 * Builds the request URL for the guest appointment record query, logs it, and passes it to the
 * once-card API from Networks. It returns the Observable without subscribing, so nothing is sent
 * until the presenter subscribes.
 */
package com.elsavia.module.oncecard.my;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.shared.api.network.Networks;

import rx.Observable;

public class MyOppionmentGuestRecordModel implements MyOppionmentGuestRecordContract.Model {
    private static final String TAG = MyOppionmentGuestRecordModel.class.getSimpleName();

    @Override
    public Observable<BaseSimpleEntity> getOppionmentGuestRecord(Context context, String userId, String shopId, String cardType) {
        // shopId is sent as the deviceName parameter, and every value is appended as given. For
        // example, userId "7", shopId "s1" and cardType "TYK" yield
        // "?userId=7&deviceName=s1&cardType=TYK".
        String end = ServerConfig.BASE + "/service-appapi/appcardpelations/getpersonnel?userId=" + userId + "&deviceName=" + shopId + "&cardType=" + cardType;
        MyLog.i(TAG, end);
        return Networks.getInstance(context).getOnceCardApi().getOppionmentGuestRecord(end);
    }
}
