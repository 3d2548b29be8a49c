/*
 * Builds a GET endpoint for each wallet request by appending query parameters to
 * ServerConfig.BASE, then passes that endpoint to the ApplyCash API obtained from Networks. The
 * balance and payment calls identify the caller with the stored token, while the month call uses
 * the stored user id instead.
 */
package com.elsavia.module.wallet;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.module.bean.WxPayEntity;
import com.elsavia.module.bean.responsebean.GetDealMonthEntity;
import com.elsavia.module.bean.responsebean.GetReloadBalanceEntity;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.PublicData;

import rx.Observable;

public class WalletModel implements WalletContract.Model {

    private static final String TAG = WalletModel.class.getCanonicalName();


    @Override
    public Observable<WxPayEntity> wxh5(Context context, String money) {
        // The amount is placed into the query string exactly as the caller passes it.
        String endPoint = ServerConfig.BASE + "/service-appapi/apppay/wxh5"
                + "?tokenCode=" + PublicData.getToken() + "&money=" + money;
        return Networks.getInstance(context)
                .getApplyCashApi()
                .getWxh5(endPoint);
    }

    @Override
    public Observable<GetReloadBalanceEntity> getReloadBalance(Context context) {
        String endPoint = ServerConfig.BASE + "/service-appapi/appsysnrblogin/getReloadBalance"
                + "?tokenCode=" + PublicData.getToken();
        return Networks.getInstance(context)
                .getApplyCashApi()
                .getReloadBalance(endPoint);
    }

    @Override
    public Observable<GetDealMonthEntity> getdealmonth(Context context, String month) {
        // month is expected in 'yyyy-MM' form, which is the form WalletActivity produces for both
        // the initial request and picker results.
        String endPoint = ServerConfig.BASE + "/service-appapi/appdealrecord/getdealmonth"
                + "?userId=" + PublicData.getUserId() + "&month=" + month;
        return Networks.getInstance(context)
                .getApplyCashApi()
                .getdealmonth(endPoint);
    }
}
