/*
 * Requests one page of trade records for the token held in PublicData, filtered by a creation-date
 * string and a type text, and returns the Observable from the network client's general API rather
 * than the team API.
 */
package com.elsavia.module.model.mine;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.module.bean.responsebean.TradeHistoryListEntity;
import com.elsavia.module.contract.mine.TradeHistoryListContract;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;

import rx.Observable;

public class TradeHistoryListModel implements TradeHistoryListContract.Model {
    private static final String TAG =  TradeHistoryListModel.class.getSimpleName();

    @Override
    public Observable<TradeHistoryListEntity> getTradeListData(Context context,String nowTimeString, String typeText, int page) {
        // Null filters become empty strings, so the query carries createDate= and rembType= with
        // no value instead of the text null; page 2 with both filters null ends in
        // &page=2&createDate=&rembType=.
        typeText = typeText == null ? "" : typeText;
        nowTimeString = nowTimeString == null ? "" : nowTimeString;
        String endPoint = ServerConfig.BASE + "/service-appapi/appdealrecord/getdealByUserId" + "?tokenCode=" + PublicData.getToken() + "&page=" + page+ "&createDate="+nowTimeString+"&rembType="+typeText;
        // the token is masked so it never reaches the log
        LogUtil.d(TAG,endPoint.replace("tokenCode=" + PublicData.getToken(), "tokenCode=***"));
        return Networks.getInstance(context).getMyApi().getTradeListData(endPoint);
    }
}
