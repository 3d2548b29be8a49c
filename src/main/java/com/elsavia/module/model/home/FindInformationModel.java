/*
 * Builds request URLs for the information pages and hands each one to the home API from
 * Networks.getInstance(context). Every method follows the same path: it appends a path and
 * optional query values to ServerConfig.BASE, logs the result under TAG, and returns the home
 * API's Observable as is. No state is shared beyond the TAG constant, and the methods can be
 * called in any order.
 */
package com.elsavia.module.model.home;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.module.bean.FindInformationHomeListEntity;
import com.elsavia.module.bean.FindInformationSeltypeEntity;
import com.elsavia.module.bean.responsebean.HomeBeautyBean;
import com.elsavia.module.bean.responsebean.HomeNewsBean;
import com.elsavia.module.bean.responsebean.MsgDetailEntity;
import com.elsavia.module.contract.home.FindInformationContract;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;

import rx.Observable;

public class FindInformationModel implements FindInformationContract.Model {
    private static final String TAG = FindInformationModel.class.getSimpleName();
    @Override
    public Observable<FindInformationHomeListEntity> getFindInformationHomeList(Context context,String typeId,int pageNum) {
        // typeId and pageNum are concatenated into the query as given, so typeId "4" with pageNum
        // 1 yields a URL ending in gnlg?typeId=4&page=1.
        String endPoint = ServerConfig.BASE + "/service-appapi/appnubl/gnlg?typeId="+typeId+"&page="+pageNum;
        LogUtil.i(TAG,"endPoint:"+endPoint);
        return Networks.getInstance(context).getHomeApi().getFindInformationHomeList(endPoint);
    }

    @Override
    public Observable<FindInformationSeltypeEntity> getFindInformationSeltype(Context context) {
        String endPoint = ServerConfig.BASE + "/service-appapi/appmsgtype/getmsglist";
        LogUtil.i(TAG,"endPoint:"+endPoint);
        return Networks.getInstance(context).getHomeApi().getFindInformationSeltype(endPoint);
    }

    /*
     * 获取新闻
     */
    @Override
    public Observable<HomeNewsBean> getNews(Context context) {
        // This path is appended straight after ServerConfig.BASE with no /service-appapi segment,
        // unlike the list, type and detail requests in this class.
        String endPoint = ServerConfig.BASE + "/appmsghomepage/msgdata";
        LogUtil.i(TAG, "getNews endPoint:" + endPoint);
        return Networks.getInstance(context).getHomeApi().getNews(endPoint);
    }

    /*
     * 获取美容知识
     * param
     * courseTitle
     * page
     */
    @Override
    public Observable<HomeBeautyBean> getBeautyList(Context context, String courseTitle, int page) {
        // courseTitle "acne" with page 2 gives a URL ending in
        // /appnubl/gnlg?courseTitle=acne&page=2, with no /service-appapi segment before it.
        String endPoint = ServerConfig.BASE + "/appnubl/gnlg?courseTitle="+courseTitle+"&page="+page;
        LogUtil.i(TAG, "getBeautyList endPoint:" + endPoint);
        return Networks.getInstance(context).getHomeApi().getBeautyList(endPoint);
    }

    /*
     * blogId 新闻动态表id
     */
    @Override
    public Observable<MsgDetailEntity> getMsgDetail(Context context, String blogId) {
        // The response is decoded as MsgDetailEntity for the one entry that blogId selects.
        String endPoint = ServerConfig.BASE + "/service-appapi/appmsghomepage/msgdetail?blogId="+blogId;
        LogUtil.i(TAG, "getMsgDetail endPoint:" + endPoint);
        return Networks.getInstance(context).getHomeApi().getMsgDetail(endPoint);
    }
}
