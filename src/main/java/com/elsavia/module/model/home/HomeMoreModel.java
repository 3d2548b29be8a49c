/*
 * Supplies the requests for the "more" pages off the home screen: news, daily goods and front
 * columns. Each method builds its URL from ServerConfig.BASE, logs it, and returns the home API's
 * Observable from Networks.getInstance(context) unchanged. None of these requests carries a token,
 * and the class keeps no state beyond TAG.
 */
package com.elsavia.module.model.home;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.module.bean.requestbean.ReqHomeEverydayEntity;
import com.elsavia.module.bean.responsebean.HomeEverydayBean2;
import com.elsavia.module.bean.responsebean.HomeLessionEntity;
import com.elsavia.module.bean.responsebean.HomeNewsBean;
import com.elsavia.module.contract.home.HomeMoreContract;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import rx.Observable;

public class HomeMoreModel implements HomeMoreContract.Model {
    private static final String TAG = HomeMoreModel.class.getSimpleName();

    /*
     * 获取新闻动态
     */
    @Override
    public Observable<HomeNewsBean> getNews(Context context){
        String endPoint = ServerConfig.BASE + "/service-appapi/appmsghomepage/msgdata";
        LogUtil.i(TAG,"endPoint:"+endPoint);
        return Networks.getInstance(context).getHomeApi().getNews(endPoint);
    }

    /*
     * 获取每日好货
     */
    @Override
    public Observable<HomeEverydayBean2> postEverydayGoods(Context context, ReqHomeEverydayEntity reqHomeEverydayEntity) {
        // Same request as HomeModel.postEverydayGoods: the entity is posted as the body and
        // decoded as HomeEverydayBean2. The Gson output is used only in the log.
        String endPoint = ServerConfig.BASE + "/service-appapi/appshophomepage/dayshop";
        LogUtil.i(TAG, "postEverydayGoods endPoint:" + endPoint);
        LogUtil.i(TAG, "postEverydayGoods entity:" + new Gson().toJson(reqHomeEverydayEntity));
        return Networks.getInstance(context).getHomeApi().postEverydayGoods(endPoint,reqHomeEverydayEntity);
    }

    @Override
    public Observable<HomeLessionEntity> getLession(Context context) {
        // The same fronttype path as HomeModel.getLession, but called through the home API rather
        // than the my API, with the same HomeLessionEntity result type.
        String endPoint = ServerConfig.BASE + "/service-appapi/appfront/fronttype";
        LogUtil.i("endPoint", "endPoint=" + endPoint);
        return Networks.getInstance(context).getHomeApi().getLession(endPoint);
    }

}
