/*
 * Fetches one user's profit for a single year or month by building the same getprofitbyyear and
 * getprofitbymoon URLs as ProfitModel1. It logs each URL and returns the team API's Observable,
 * and holds no state apart from its log tag.
 */
package com.elsavia.module.model.mine;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.contract.mine.ProfitPageContract;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;

import rx.Observable;

public class ProfitPageModel implements ProfitPageContract.Model {

    private static final String TAG = ProfitPageModel.class.getSimpleName();

    @Override
    public Observable<BaseSimpleEntity> getUserYearProfit(Context context, String userID,String currentYear) {
        String endPoint = ServerConfig.BASE + "/service-appapi/appmyteam/getprofitbyyear" + "?userId=" + userID + "&year=" + currentYear;
        LogUtil.i(TAG,"getUserYearProfit endPoint:"+endPoint);
        return Networks.getInstance(context).getMyTeamApi().getUserYearProfit(endPoint);
    }

    @Override
    public Observable<BaseSimpleEntity> getUserMonthProfit(Context context, String userID,String month) {
        // The month string is sent under the key date, so for userID "5" and month "m" the query
        // is ?userId=5&date=m.
        String endPoint = ServerConfig.BASE + "/service-appapi/appmyteam/getprofitbymoon" + "?userId=" + userID + "&date=" + month;
        LogUtil.i(TAG,"getUserMonthProfit endPoint:"+endPoint);
        return Networks.getInstance(context).getMyTeamApi().getUserMonthProfit(endPoint);
    }
}
