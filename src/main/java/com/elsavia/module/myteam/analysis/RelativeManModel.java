/*
 * Builds the linked-people query URL from a commercial id, logs it, and returns the Observable
 * that the shared team API gives for that URL.
 */
package com.elsavia.module.myteam.analysis;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.RelativeManEntity;
import com.elsavia.shared.api.network.Networks;

import rx.Observable;

public class RelativeManModel implements RelativeManContract.Model {

    private static final String TAG = RelativeManModel.class.getCanonicalName();


    @Override
    public Observable<RelativeManEntity> getRelativeMan(Context context, String commercialId) {
        // The id is concatenated without encoding after "?&", so it must already be query-safe; a
        // null id becomes the text "null".
        String url = ServerConfig.BASE + "/appstoreinterest/storeaffiliated?&commercialId=" + commercialId;
        // The log appends "?commercialId=" and the id a second time, so it differs from the URL
        // requested.
        MyLog.i(TAG, url + "?commercialId=" + commercialId);
        return Networks.getInstance(context).getMyTeamApi().getRelativeMan(url);
    }
}
