/*
 * Builds request URLs and one request body for a shop-area screen and passes each to the shared
 * home API client, returning the client's Observable. Most methods join ServerConfig.BASE, a
 * "/service-appapi" path and query values appended as given, log the URL through LogUtil, and call
 * one method on Networks.getInstance(context).getHomeApi(). getThird chooses its query by which of
 * brandsId and labelId are present, while getShoptypePost sends the same listing filters as a
 * ShoptypeEntity body and takes a list of brands. Brand and organisation variants (getbannerlist
 * and getbannerlistOrg, getGk and getGkOrgan) each share one client call and differ only in path
 * and key parameter.
 */
package com.elsavia.module.model.home;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;
import android.text.TextUtils;

import com.elsavia.module.bean.FindPrefectureInformationEntity;
import com.elsavia.module.bean.requestbean.ShoptypeEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentSecondEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentThirdEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.module.bean.responsebean.PrefectureHomeToolsEntity;
import com.elsavia.module.contract.home.PrefetureContract;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import java.util.List;

import rx.Observable;

public class PrefetureModel implements PrefetureContract.Model {

    private static final String TAG = PrefetureModel.class.getSimpleName();

    /**
     * Uses the same slbrands URL as getSecond but parses the reply as FindInstrumentThirdEntity
     * through the client's getThird.
     */
    @Override
    public Observable<FindInstrumentThirdEntity> getThird1(Context context, String typeId) {
        String endPoint = ServerConfig.BASE + "/service-appapi/appbrands/slbrands?typeId=" + typeId;
        LogUtil.i("endPoint", "endPoint=" + endPoint);
        return Networks.getInstance(context).getHomeApi().getThird(endPoint);
    }

    @Override
    public Observable<FindInstrumentThirdEntity> getThird(Context context, String brandsId, String labelId,int page,String typeId) {
        // Exactly one of the four checks below holds for any pairing of empty (null or "") and
        // non-empty brandsId and labelId, so endPoint is always replaced. Example: brandsId "b1",
        // labelId "l2", page 1, typeId "5" takes the last branch and yields
        // typeId=5&brandsId=b1&labelId=l2&page=1.
        String endPoint = "";
        if (TextUtils.isEmpty(brandsId) && !TextUtils.isEmpty(labelId)) {
            endPoint= ServerConfig.BASE + "/service-appapi/appshop/getShoptype?typeId=" + typeId + "&labelId=" + labelId+"&page="+page;
        }
        if (TextUtils.isEmpty(labelId) && !TextUtils.isEmpty(brandsId)) {
            endPoint= ServerConfig.BASE + "/appshop/getShoptype?typeId=" + typeId + "&brandsId=" + brandsId+"&page="+page;
        }
        if (TextUtils.isEmpty(brandsId) && TextUtils.isEmpty(labelId)) {
            endPoint=ServerConfig.BASE + "/service-appapi/appshop/getShoptype?typeId=" + typeId+"&page="+page;
        }
        if (!TextUtils.isEmpty(brandsId) && !TextUtils.isEmpty(labelId)) {
            endPoint=ServerConfig.BASE + "/service-appapi/appshop/getShoptype?typeId=" + typeId + "&brandsId=" + brandsId + "&labelId=" + labelId+"&page="+page;
        }
        LogUtil.i("endPoint","endPoint="+endPoint);
        return Networks.getInstance(context).getHomeApi().getThird(endPoint);
    }


    @Override
    public Observable<FindInstumentFirstEntity> getBanner(Context context, String findInstrumentTypeId) {
        // The id is sent as the typeId query parameter, and the reply is parsed through getBanner2
        // like the brand and organisation banner lists.
        String endPoint = ServerConfig.BASE + "/service-appapi/appshopbanner/getbanner?typeId=" + findInstrumentTypeId;
        LogUtil.i("endPoint", "endPoint=" + endPoint);
        return Networks.getInstance(context).getHomeApi().getBanner2(endPoint);
    }

    @Override
    public Observable<FindInstumentFirstEntity> getbannerlist(Context context, String brandsId) {

        String endPoint = ServerConfig.BASE + "/service-appapi/appbrandsbanner/getbannerlist?brandsId=" + brandsId;
        LogUtil.i("endPoint", "appbrandsbanner/getbannerlist=" + endPoint);
        return Networks.getInstance(context).getHomeApi().getBanner2(endPoint);
    }

    @Override
    public Observable<FindInstumentFirstEntity> getbannerlistOrg(Context context, String orgId) {
        String endPoint = ServerConfig.BASE + "/service-appapi/appbrandsbanner/getbannerlistOrgan?orgId=" + orgId;
        LogUtil.i("endPoint", "getbannerlistOrg=" + endPoint);
        return Networks.getInstance(context).getHomeApi().getBanner2(endPoint);
    }

    @Override
    public Observable<FindInstrumentSecondEntity> getSecond(Context context, String findInstrumentTypeId) {
        // Shares its URL with getThird1 but calls the client's getSecond, which returns
        // FindInstrumentSecondEntity.
        String endPoint = ServerConfig.BASE + "/service-appapi/appbrands/slbrands?typeId=" + findInstrumentTypeId;
        LogUtil.i("endPoint", "appbrands/slbrands=" + endPoint);
        return Networks.getInstance(context).getHomeApi().getSecond(endPoint);
    }

    @Override
    public Observable<FindPrefectureInformationEntity> gc(Context context, String companyId) {
        String endPoint = ServerConfig.BASE + "/service-appapi/appcompanyin/gc?companyId=" + companyId;
        LogUtil.i("endPoint", "appcompanyin/gc=" + endPoint);
        return Networks.getInstance(context).getHomeApi().gc(endPoint);
    }

    @Override
    public Observable<PrefectureHomeToolsEntity> getGk(Context context, String brandsId, String keyName) {
        //获取工具/在线客服
        String endPoint = ServerConfig.BASE + "/service-appapi/appci/gk?brandId=" + brandsId + "&keyName=" + keyName;
        LogUtil.i("endPoint", "appcompanyin/gc=" + endPoint);
        return Networks.getInstance(context).getHomeApi().getGk(endPoint);
    }

    @Override
    public Observable<PrefectureHomeToolsEntity> getGkOrgan(Context context, String orgId, String keyName) {
        // Mirrors getGk with orgId in place of brandId and a gkOrgan path; keyName is passed
        // through unchanged and both replies parse as PrefectureHomeToolsEntity.
        String endPoint = ServerConfig.BASE + "/service-appapi/appci/gkOrgan?orgId=" + orgId + "&keyName=" + keyName;
        LogUtil.i("endPoint", "getGkOrgan=" + endPoint);
        return Networks.getInstance(context).getHomeApi().getGk(endPoint);
    }

    @Override
    public Observable<FindInstrumentThirdEntity> getShoptypePost(Context context, String typeId, String page, String labelId, List<String> brandList) {
        /**
         * {
         "typeId":"1",
         "pageNum":"1",
         "labelId":"01",
         "brandList":["asdf","asdf"]
         }
         */
        String endPoint = ServerConfig.BASE + "/service-appapi/appshop/getShoptype";
        // Unlike getThird, the filters travel in a request body: page goes into pageNum as a
        // string, and brandList can carry any number of brand ids where getThird takes one.
        ShoptypeEntity entity = new ShoptypeEntity();
        entity.setBrandList(brandList);
        entity.setLabelId(labelId);
        entity.setPageNum(page);
        entity.setTypeId(typeId);
        LogUtil.i(TAG, "getShoptypePost endPoint=" + endPoint);
        // A fresh Gson serialises the entity only for this log line; the request itself is built
        // from the entity object by the client's getShoptypePost.
        LogUtil.i(TAG, "getShoptypePost endPoint=" + new Gson().toJson(entity));
        return Networks.getInstance(context).getHomeApi().getShoptypePost(endPoint, entity);
    }

}
