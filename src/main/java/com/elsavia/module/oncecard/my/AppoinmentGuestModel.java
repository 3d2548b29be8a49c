/*
 * Posts the booking entity to the insert endpoint under ServerConfig.BASE through the once-card
 * API and returns that call's Observable.
 */
package com.elsavia.module.oncecard.my;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.requestbean.AoppinmentGuessEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.shared.api.network.Networks;

import rx.Observable;

public class AppoinmentGuestModel implements AppoinmentGuestContract.Model {
    private static final String TAG = AppoinmentGuestModel.class.getCanonicalName();

    @Override
    public Observable<BaseSimpleEntity> commitAoppoinmentInfomation(Context context, AoppinmentGuessEntity aoppinmentGuessEntity) {
        // The endpoint is a fixed path; the entity is passed to the API method along with it.
        String endPoint = ServerConfig.BASE + "/service-appapi/appcardpelations/insert";
        MyLog.i(TAG, endPoint);
        return Networks.getInstance(context).getOnceCardApi().commitAoppoinmentInfomation(endPoint, aoppinmentGuessEntity);
    }
}
