/*
 * Gathers the network requests used by the home screen: banner, beauty courses, daily goods, news,
 * version check, user info, front columns, messages and the prize ad image. Each method builds a
 * URL on ServerConfig.BASE, logs it with LogUtil or MyLog, and returns an Observable from one of
 * three APIs reached through Networks.getInstance(context): the home, settings or my API.
 * Token-bound requests read PublicData.getToken() each time they are called. No state is kept
 * apart from TAG, and no call order is required.
 */
package com.elsavia.module.model.home;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;
import android.net.Uri;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.MsgActivityEntity;
import com.elsavia.module.bean.MsgNoticeCashRentEntity2;
import com.elsavia.module.bean.VersionEntity;
import com.elsavia.module.bean.requestbean.ReqHomeEverydayEntity;
import com.elsavia.module.bean.responsebean.BannerEntity;
import com.elsavia.module.bean.responsebean.HomeBeautyBean;
import com.elsavia.module.bean.responsebean.HomeEverydayBean;
import com.elsavia.module.bean.responsebean.HomeEverydayBean2;
import com.elsavia.module.bean.responsebean.HomeLessionEntity;
import com.elsavia.module.bean.responsebean.HomeNewsBean;
import com.elsavia.module.bean.responsebean.PrizeAdImgEntity;
import com.elsavia.module.bean.responsebean.UserInfoEntity;
import com.elsavia.module.discover.HomeContract;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.google.gson.Gson;

import rx.Observable;

public class HomeModel implements HomeContract.Model {
    private static final String TAG = HomeModel.class.getSimpleName();

    @Override
    public Observable<BannerEntity> getBanner(Context context) {
        // The banner depends on the user's token, passed as tokenCode in the query.
        String endPoint = ServerConfig.BASE + "/service-appapi/appmycomm/getbannerimg?tokenCode=" + PublicData.getToken();
        LogUtil.i(TAG, "getBanner endPoint:" + endPoint);
        return Networks.getInstance(context).getHomeApi().getBanner(endPoint);
    }

    /*
     * 获取美容知识
     * param
     * courseTitle
     * page
     */
    @Override
    public Observable<HomeBeautyBean> getBeautyList(Context context, String courseTitle, int page) {
        // Unlike FindInformationModel.getBeautyList, the title is escaped with Uri.encode and the
        // path includes /service-appapi, so a title "dry skin" with page 1 is sent as
        // courseTitle=dry%20skin&page=1.
        String endPoint = ServerConfig.BASE + "/service-appapi/appnubl/gnlg?courseTitle="+Uri.encode(courseTitle)+"&page="+page;
        LogUtil.i(TAG, "getBeautyList endPoint:" + endPoint);
        return Networks.getInstance(context).getHomeApi().getBeautyList(endPoint);
    }

    /*
     * 获取每日好货
     */
    @Override
    public Observable<HomeEverydayBean2> postEverydayGoods(Context context, ReqHomeEverydayEntity reqHomeEverydayEntity) {
        // POST to the same dayshop path as getEverydayGoods. The filters go in the
        // ReqHomeEverydayEntity body, and the reply is decoded as HomeEverydayBean2 rather than
        // HomeEverydayBean.
        String endPoint = ServerConfig.BASE + "/service-appapi/appshophomepage/dayshop";
        LogUtil.i(TAG, "postEverydayGoods endPoint:" + endPoint);
        LogUtil.i(TAG, "postEverydayGoods entity:" + new Gson().toJson(reqHomeEverydayEntity));
        return Networks.getInstance(context).getHomeApi().postEverydayGoods(endPoint,reqHomeEverydayEntity);
    }

    /*
     * 获取每日好货
     */
    @Override
    public Observable<HomeEverydayBean> getEverydayGoods(Context context){
        // No request body: the same path is called through getEverydayGoods and decoded as
        // HomeEverydayBean.
        String endPoint = ServerConfig.BASE + "/service-appapi/appshophomepage/dayshop";
        LogUtil.i(TAG, "getEverydayGoods endPoint:" + endPoint);
        return Networks.getInstance(context).getHomeApi().getEverydayGoods(endPoint);
    }

    /*
     * 获取新闻
     */
    @Override
    public Observable<HomeNewsBean> getNews(Context context) {
        String endPoint = ServerConfig.BASE + "/service-appapi/appmsghomepage/msgdata";
        LogUtil.i(TAG, "getNews endPoint:" + endPoint);
        return Networks.getInstance(context).getHomeApi().getNews(endPoint);
    }

    /*
     * 检查版本更新
     */
    @Override
    public Observable<VersionEntity> check(Context context) {
        // Goes through the settings API, not the home API. The platform is fixed as android in the
        // query, and the token is passed to check as a separate argument rather than put in the
        // URL.
        String endPoint = ServerConfig.BASE + "/service-appapi/appversion/check?versionType=android";
        MyLog.i(TAG, endPoint);
        return Networks.getInstance(context).getSettiingApi().check(endPoint, PublicData.getToken());
    }

    /*
     * 获取用户信息
     */
    @Override
    public Observable<UserInfoEntity> getUserInfo(Context context) {
        // User info goes through the my API, with the token in the query.
        String endPoint = ServerConfig.BASE + "/service-appapi/appsysnrblogin/getUserInfo?tokenCode=" + PublicData.getToken();
        LogUtil.i("endPoint", "endPoint=" + endPoint);
        return Networks.getInstance(context).getMyApi().getUserInfo(endPoint);
    }


    /*
     * 前台栏目
     */
    @Override
    public Observable<HomeLessionEntity> getLession(Context context) {
        // Front columns are fetched without a token through the my API, while
        // HomeMoreModel.getLession calls the same path through the home API.
        String endPoint = ServerConfig.BASE + "/service-appapi/appfront/fronttype";
        LogUtil.i("endPoint", "endPoint=" + endPoint);
        return Networks.getInstance(context).getMyApi().getLession(endPoint);
    }

    /*
     * 获取消息类型
     */
    @Override
    public Observable<MsgNoticeCashRentEntity2> getmes2(Context context) {
        // The token is the only input, so the message types follow whichever user is logged in
        // when the call is made.
        String endPoint = ServerConfig.BASE + "/service-appapi/appmsg/getmes?tokenCode=" + PublicData.getToken();
        MyLog.i(TAG, endPoint);
        return Networks.getInstance(context).getMyApi().getmes2(endPoint);
    }

    @Override
    public Observable<MsgActivityEntity> getmeslist(Context context) {
        // Shares its path, API method and MsgActivityEntity result with getmeslist1. The two
        // differ only in typeState, which is 2 here and 1 there.
        String endPoint = ServerConfig.BASE + "/service-appapi/appfront/getmeslist?tokenCode=" + PublicData.getToken() + "&typeState=2";
        MyLog.i(TAG, endPoint);
        return Networks.getInstance(context).getMyApi().getmeslist(endPoint);
    }

    /*
     * 获取消息列表 typeState=1
     */
    @Override
    public Observable<MsgActivityEntity> getmeslist1(Context context) {
        // Same request as getmeslist except for typeState=1.
        String endPoint = ServerConfig.BASE + "/service-appapi/appfront/getmeslist?tokenCode=" + PublicData.getToken() + "&typeState=1";
        MyLog.i(TAG, endPoint);
        return Networks.getInstance(context).getMyApi().getmeslist(endPoint);
    }

    /*
     * 获取抽奖广告图
     */
    @Override
    public Observable<PrizeAdImgEntity> getPrizeAdImg(Context context) {
        // The token is appended last, and the URL is logged with a getPrizeAdImg= prefix.
        String endPoint = ServerConfig.BASE + "/service-appapi/prize/getPrizeAdImg?tokenCode="+PublicData.getToken();
        MyLog.i(TAG,"getPrizeAdImg="+endPoint);
        return Networks.getInstance(context).getMyApi().getPrizeAdImg(endPoint);
    }
}
