package com.elsavia.module.myteam.Instrumentdetails;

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
        String url="http://203.0.113.10:14000/appShareProfit/searchShareProfit?&useId="+useId;
        MyLog.i(TAG, url+"?useId="+useId);
        return Networks.getInstance(context).getMyTeamApi().getShare(url);
    }
}
