/*
 * Fetches the discover page's lessons and news by page number and posts a goods search body, each
 * through the Find API from Networks for the Context. Addresses are built from ServerConfig.BASE
 * and logged, and the returned Observable is handed back unsubscribed.
 */
package com.elsavia.module.model.find;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.requestbean.ReqFindGoodEntity;
import com.elsavia.module.bean.responsebean.FindGoodsEntity;
import com.elsavia.module.bean.responsebean.FindLessionEntity;
import com.elsavia.module.bean.responsebean.FindNewsEntity;
import com.elsavia.module.contract.find.FindPageContract;
import com.elsavia.shared.api.network.Networks;
import com.google.gson.Gson;

import rx.Observable;

public class FindPageModel implements FindPageContract.Model {
    private static final String TAG = FindPageModel.class.getSimpleName();

    @Override
    public Observable<FindLessionEntity> getLession(Context context, int page) {
        // The page number is turned into text directly, so page 2 gives discourse?page=2. No range
        // check happens here.
        String endPoint = ServerConfig.BASE + "/service-appapi/appdiscover/discourse?page=" + page;
        MyLog.i(TAG, endPoint);
        return Networks.getInstance(context).getFindApi().getLession(endPoint);
    }

    @Override
    public Observable<FindNewsEntity> getNews(Context context, int page) {
        String endPoint = ServerConfig.BASE + "/service-appapi/appdiscover/dismsg?page=" + page;
        MyLog.i(TAG, endPoint);
        return Networks.getInstance(context).getFindApi().getNews(endPoint);
    }

    @Override
    public Observable<FindGoodsEntity> postFindGood(Context mContext, ReqFindGoodEntity body) {
        String endPoint = ServerConfig.BASE + "/service-appapi/appdiscover/product";
        MyLog.i(TAG, "appdiscover/product=" + endPoint);
        // Gson serializes the body here only for the log; the original object is what gets posted.
        MyLog.i(TAG, "appdiscover/product-ReqFindGoodEntity=" + new Gson().toJson(body));
        return Networks.getInstance(mContext).getFindApi().postFindGood(endPoint, body);
    }
}
