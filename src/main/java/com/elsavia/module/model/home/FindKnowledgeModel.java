/*
 * Builds the course (knowledge) requests: course lists, course types, course update posts and
 * brand or organisation banners. Most URLs carry the current token as a tokenCode query value read
 * from PublicData.getToken() each time a request is built, so a token change takes effect on the
 * next call. Each method logs its URL and returns the home API's Observable from
 * Networks.getInstance(context) without changing it. The update request is the only one that
 * builds its own JSON body.
 */
package com.elsavia.module.model.home;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.module.bean.FindKnowledgeHomeListEntity;
import com.elsavia.module.bean.FindKnowledgeSeltypeEntity;
import com.elsavia.module.bean.UpdateFindKnowledgeEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.module.contract.home.FindKnowledgeContract;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class FindKnowledgeModel implements FindKnowledgeContract.Model{
    private static final String TAG = FindKnowledgeModel.class.getSimpleName();

    @Override
    public Observable<FindKnowledgeHomeListEntity> getFindKnowledgeHomeList(Context context,String typeId,int pageNum) {
        // The page index goes in under pageNums, not page. typeId "2" with pageNum 1 gives
        // getcourse?typeId=2&pageNums=1&tokenCode= followed by the token.
        String endPoint = ServerConfig.BASE + "/service-appapi/appcourseintroduce/getcourse?typeId="+typeId+"&pageNums="+pageNum+"&tokenCode="+PublicData.getToken();
        LogUtil.i(TAG,"endPoint:"+endPoint);
        return Networks.getInstance(context).getHomeApi().getFindKnowledgeHomeList(endPoint);
    }

    @Override
    public Observable<FindKnowledgeHomeListEntity> getFindKnowledgeHomeList2(Context context,String typeId ,String companyId, int pageNum) {
        // Same request as getFindKnowledgeHomeList, with a companyId filter placed between typeId
        // and pageNums. It goes through the same API method and response type.
        String endPoint = ServerConfig.BASE + "/service-appapi/appcourseintroduce/getcourse?typeId="+typeId+"&companyId="+companyId+"&pageNums="+pageNum+"&tokenCode="+PublicData.getToken();
        LogUtil.i(TAG,"endPoint:"+endPoint);
        return Networks.getInstance(context).getHomeApi().getFindKnowledgeHomeList(endPoint);
    }

    @Override
    public Observable<FindKnowledgeSeltypeEntity> getFindKnowledgeSeltype(Context context) {
        // Course types depend only on the token, so this takes no other input.
        String endPoint = ServerConfig.BASE + "/service-appapi/appcoursetype/gettype?tokenCode="+PublicData.getToken();
        LogUtil.i(TAG,"endPoint:"+endPoint);
        return Networks.getInstance(context).getHomeApi().getFindKnowledgeSeltype(endPoint);
    }

    @Override
    public Observable<UpdateFindKnowledgeEntity> updateFindKnowdata(Context context,String courseId,String collectTime,String forwardTime,int type) {
        String endPoint = ServerConfig.BASE + "/service-appapi/appcourseintroduce/updatecourse";
        // The JSON is built by string concatenation. courseId "12" with collectTime "3" gives
        // {"courseId":"12","collectTime":"3"}, so each time is sent as a quoted string.
        String json = "{\"courseId\":\"" + courseId + "\",\"collectTime\":\"" + collectTime + "\"}";
        // a collect time of "0" means the forward time is updated instead
        if("0".equals(collectTime)){
            json = "{\"courseId\":\"" + courseId + "\",\"forwardTime\":\"" + forwardTime + "\"}";
        }
        // Wrapping the text in a RequestBody with a JSON media type sends it exactly as built,
        // without passing it through a converter. With collectTime "0" and forwardTime "5" the
        // body is {"courseId":"12","forwardTime":"5"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        LogUtil.i("updateFindKnowdata", "updateFindKnowdata:" + endPoint);
        LogUtil.i("updateFindKnowdata", "updateFindKnowdata:" + json);
        return Networks.getInstance(context).getHomeApi().insertFindKnow(endPoint, body);
    }

    @Override
    public Observable<FindInstumentFirstEntity> getbannerlist(Context context, String brandsId) {
        // Brand banners are decoded as FindInstumentFirstEntity through getBanner2, the same call
        // that FindInstrumentModel uses for type banners.
        String endPonit = ServerConfig.BASE + "/service-appapi/appbrandsbanner/getbannerlist?brandsId="+brandsId;
        LogUtil.i("endPoint","appbrandsbanner/getbannerlist="+endPonit);
        return Networks.getInstance(context).getHomeApi().getBanner2(endPonit);
    }

    @Override
    public Observable<FindInstumentFirstEntity> getbannerlistOrgan(Context context, String orgId) {
        // Organisation banners go to a separate path keyed by orgId, but they share getBanner2 and
        // its response type with the brand banners above.
        String endPonit = ServerConfig.BASE + "/service-appapi/appbrandsbanner/getbannerlistOrgan?orgId="+orgId;
        LogUtil.i("endPoint","appbrandsbanner/getbannerlistOrgan="+endPonit);
        return Networks.getInstance(context).getHomeApi().getBanner2(endPonit);
    }
}
