/*
 * Builds GET endpoint URLs for profit queries and hands each to the shared network client's team
 * API, returning its Observable unchanged. User queries key on userId and team queries key on
 * companyId. Both kinds cover all-time totals, one year, one month and a start/end range. Every
 * method follows the same three steps: it concatenates ServerConfig.BASE, the path and the query
 * string, logs the result, then calls the matching API method with it. No state is kept beyond the
 * log tag, so the calls can be made in any order.
 */
package com.elsavia.module.model.mine;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.MyTeamAllProfitEntity;
import com.elsavia.module.bean.responsebean.MyUserAllProfitEntity;
import com.elsavia.module.contract.mine.ProfitContract1;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;

import rx.Observable;

/**
 * function:收益model
 */
public class ProfitModel1 implements ProfitContract1.Model {

    /**
     * Log tag taken from the simple class name and used by every endpoint log line.
     */
    private static final String TAG = ProfitModel1.class.getSimpleName();

    @Override
    public Observable<MyUserAllProfitEntity> getUserAllProfit(Context context,String userId) {
        // Parameters are concatenated as given: userId "42" gives
        // .../appmyteam/getprofit?userId=42, and a null userId is written as the text null.
        String endPoint = ServerConfig.BASE + "/service-appapi/appmyteam/getprofit" + "?userId=" + userId ;
        LogUtil.i(TAG,"getUserAllProfit endPoint:"+endPoint);
        return Networks.getInstance(context).getMyTeamApi().getUserAllProfit(endPoint);
    }

    @Override
    public Observable<BaseSimpleEntity> getUserYearProfit(Context context,String  userId,String currentYear) {
        String endPoint = ServerConfig.BASE + "/service-appapi/appmyteam/getprofitbyyear" + "?userId=" + userId + "&year=" + currentYear;
        LogUtil.i(TAG,"getUserYearProfit endPoint:"+endPoint);
        return Networks.getInstance(context).getMyTeamApi().getUserYearProfit(endPoint);
    }

    @Override
    public Observable<BaseSimpleEntity> getUserMonthProfit(Context context,String  userId,String month) {
        // The month value goes under the query key date rather than month, in whatever format the
        // caller passed.
        String endPoint = ServerConfig.BASE + "/service-appapi/appmyteam/getprofitbymoon" + "?userId=" + userId + "&date=" + month;
        LogUtil.i(TAG,"getUserMonthProfit endPoint:"+endPoint);
        return Networks.getInstance(context).getMyTeamApi().getUserMonthProfit(endPoint);
    }

    @Override
    public Observable<MyTeamAllProfitEntity> getTeamAllProfit(Context context,String companyId) {
        // Team totals switch the key to companyId and return MyTeamAllProfitEntity rather than the
        // user entity.
        String endPoint = ServerConfig.BASE + "/service-appapi/appmyteam/getcompanyprofit" + "?companyId=" + companyId ;
        LogUtil.i(TAG,"getTeamAllProfit endPoint:"+endPoint);
        return Networks.getInstance(context).getMyTeamApi().getTeamAllProfit(endPoint);
    }

    @Override
    public Observable<BaseSimpleEntity> getTeamYearProfit(Context context,String  companyId,String currentYear) {
        String endPoint = ServerConfig.BASE + "/service-appapi/appmyteam/getcompanyprofitbyyear" + "?companyId=" + companyId + "&year=" + currentYear;
        LogUtil.i(TAG,"getTeamYearProfit endPoint:"+endPoint);
        return Networks.getInstance(context).getMyTeamApi().getTeamYearProfit(endPoint);
    }

    @Override
    public Observable<BaseSimpleEntity> getTeamMonthProfit(Context context,String  companyId,String month) {
        String endPoint = ServerConfig.BASE + "/service-appapi/appmyteam/getcompanyprofitbymoon" + "?companyId=" + companyId + "&date=" + month;
        LogUtil.i(TAG,"getTeamMonthProfit endPoint:"+endPoint);
        return Networks.getInstance(context).getMyTeamApi().getTeamMonthProfit(endPoint);
    }

    @Override
    public Observable<BaseSimpleEntity> getUserFilterProfit(Context context,String startTime, String stopTime, String userId) {
        // Range query order is start, end, then userId, so start "a" and end "b" for user "7" give
        // ?start=a&end=b&userId=7.
        String endPoint = ServerConfig.BASE + "/service-appapi/appmyteam/getprofitbytime" + "?start=" + startTime + "&end=" + stopTime+ "&userId=" + userId;
        LogUtil.i(TAG,"getUserFilterProfit endPoint:"+endPoint);
        return Networks.getInstance(context).getMyTeamApi().getUserFilterProfit(endPoint);
    }

    @Override
    public Observable<BaseSimpleEntity> getTeamFilterProfit(Context context,String startTime, String stopTime, String companyId) {
        // Same range layout as the user filter, with companyId as the last key.
        String endPoint = ServerConfig.BASE + "/service-appapi/appmyteam/getcompanyprofitbytime" + "?start=" + startTime + "&end=" + stopTime+ "&companyId=" + companyId;
        LogUtil.i(TAG,"getTeamFilterProfit endPoint:"+endPoint);
        return Networks.getInstance(context).getMyTeamApi().getTeamFilterProfit(endPoint);
    }

}
