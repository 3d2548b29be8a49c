/*
 * Builds a profit-share query URL from a user id, logs it, and returns the Observable that the
 * shared team API gives for that URL, for the presenter to subscribe to.
 */
package com.elsavia.module.myteam.Instrumentdetails;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.InstrumentSingleEntity;
import com.elsavia.shared.api.network.Networks;

import rx.Observable;

public class InstrumentSingleModel implements InstrumentSingleContract.Model {

    private static final String TAG = InstrumentSingleModel.class.getCanonicalName();

    /*分润详情*/
    @Override
    public Observable<InstrumentSingleEntity> getRelativeMan(Context context, String useId) {
        // The id is concatenated without URL encoding after "?&", so it must already be
        // query-safe; a null id becomes the text "null".
        String url=ServerConfig.BASE + "/appShareProfit/searchShareProfit?&useId="+useId;
        // The logged text adds "?useId=" and the id a second time, so it is not the exact URL
        // requested.
        MyLog.i(TAG, url+"?useId="+useId);
        return Networks.getInstance(context).getMyTeamApi().getShare(url);
    }
}
