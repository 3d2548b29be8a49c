/*
 * Builds the requests behind the instrument browsing pages: the tab types, a banner, brands, a
 * paged shop list and an advertising list. Each method puts together a URL from ServerConfig.BASE,
 * logs it, and returns the Observable from the home API reached through
 * Networks.getInstance(context). Request objects that are sent as bodies are also turned into JSON
 * with Gson, only so they can be logged. The shop list can be fetched two ways: getThird encodes
 * the filters in a GET query, and getShoptypePost sends them as a ShoptypeEntity body that may
 * carry several brands.
 */
package com.elsavia.module.model.home;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;
import android.text.TextUtils;

import com.elsavia.module.bean.requestbean.AdvertisingListEntity;
import com.elsavia.module.bean.requestbean.ResTabTypeEntity;
import com.elsavia.module.bean.requestbean.ShoptypeEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentSecondEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentThirdEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.module.bean.responsebean.HomeTabTypeEntity;
import com.elsavia.module.contract.home.FindInstrumentContract;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import java.util.List;

import rx.Observable;

public class FindInstrumentModel implements FindInstrumentContract.Model {
    private static final String TAG = FindInstrumentModel.class.getSimpleName();

    @Override
    public Observable<HomeTabTypeEntity> postTabType(Context context, ResTabTypeEntity requestEntity) {
        // The request entity is passed to the API unchanged as the body, and the Gson string on
        // the next line only feeds the log.
        String endPoint = ServerConfig.BASE + "/service-appapi/appShopType/getShopType";
        LogUtil.i(TAG, "postTabType endPoint=" + endPoint);
        LogUtil.i(TAG, "postTabType entity=" + new Gson().toJson(requestEntity));
        return Networks.getInstance(context).getHomeApi().postTabType(endPoint, requestEntity);
    }

    @Override
    public Observable<FindInstumentFirstEntity> getBanner(Context context, String findInstrumentTypeId) {
        // The banner is decoded as FindInstumentFirstEntity through getBanner2, which is the same
        // API method that the brand and organisation banner lists in FindKnowledgeModel use.
        String endPoint = ServerConfig.BASE + "/service-appapi/appshopbanner/getbanner?typeId=" + findInstrumentTypeId;
        LogUtil.i(TAG, "getBanner endPoint=" + endPoint);
        return Networks.getInstance(context).getHomeApi().getBanner2(endPoint);
    }

    @Override
    public Observable<FindInstrumentSecondEntity> getSecond(Context context, String findInstrumentTypeId) {
        // Brands are looked up by the same type id that the banner request uses.
        String endPoint = ServerConfig.BASE + "/service-appapi/appbrands/slbrands?typeId=" + findInstrumentTypeId;
        LogUtil.i(TAG, "getSecond endPoint=" + endPoint);
        return Networks.getInstance(context).getHomeApi().getSecond(endPoint);
    }

    @Override
    public Observable<FindInstrumentThirdEntity> getThird(Context context, String brandId, String labelId, int page, String typeId) {
        // Starts empty, but the four checks below between them cover every empty or non-empty
        // combination of brandId and labelId, so exactly one of them replaces this value.
        String endPoint = "";
        // TextUtils.isEmpty treats null and "" alike. With brandId "", labelId "7", typeId "3" and
        // page 2, only this branch runs, giving getShoptype?typeId=3&labelId=7&page=2.
        if(TextUtils.isEmpty(brandId)&&!TextUtils.isEmpty(labelId)){
            endPoint = ServerConfig.BASE + "/service-appapi/appshop/getShoptype?typeId=" + typeId +
                    "&labelId=" + labelId + "&page=" + page;
        }
        // Brand only: the query key is brandsId, not brandId. For example, brandId "9" with typeId
        // "3" and page 1 gives typeId=3&brandsId=9&page=1.
        if(TextUtils.isEmpty(labelId)&&!TextUtils.isEmpty(brandId)){
            endPoint = ServerConfig.BASE + "/service-appapi/appshop/getShoptype?typeId=" + typeId +
                    "&brandsId=" + brandId + "&page=" + page;
        }
        // With neither filter set, only the type and the page are sent.
        if(TextUtils.isEmpty(brandId)&&TextUtils.isEmpty(labelId)){
            endPoint = ServerConfig.BASE + "/service-appapi/appshop/getShoptype?typeId=" + typeId +
                    "&page=" + page;
        }
        // Both filters set: brandsId comes before labelId in the query.
        if(!TextUtils.isEmpty(brandId)&&!TextUtils.isEmpty(labelId)){
            endPoint = ServerConfig.BASE + "/service-appapi/appshop/getShoptype?typeId=" + typeId +
                    "&brandsId="+brandId+"&labelId=" + labelId + "&page=" + page;
        }
        LogUtil.i(TAG, "getThird endPoint=" + endPoint);
        return Networks.getInstance(context).getHomeApi().getThird(endPoint);
    }

    @Override
    public Observable<FindInstrumentEntity> getFindInstrumentData(Context context, String typeId) {
        // This GET request passes typeId only, while advertisinglistPost sends its filters as a
        // body to the same path.
        String endPoint = ServerConfig.BASE + "/service-appapi/appadvertising/advertisinglist?typeId=" + typeId;
        LogUtil.i(TAG, "getSecond endPoint=" + endPoint);
        return Networks.getInstance(context).getHomeApi().getFindInstrumentData(endPoint);
    }

    @Override
    public Observable<FindInstrumentThirdEntity> getShoptypePost(Context context, String typeId, String page, String labelId, List<String> list) {
        // POST version of the getThird shop query: the same getShoptype path, but the filters go
        // in a ShoptypeEntity body, which can carry a whole list of brands where getThird takes
        // one brandId, and the page is passed as a String.
        String endPoint =  ServerConfig.BASE + "/service-appapi/appshop/getShoptype";
        ShoptypeEntity shoptypeEntity = new ShoptypeEntity();
        shoptypeEntity.setBrandList(list);
        shoptypeEntity.setLabelId(labelId);
        shoptypeEntity.setPageNum(page);
        shoptypeEntity.setTypeId(typeId);
        LogUtil.i(TAG, "getShoptypePost endPoint=" + endPoint);
        LogUtil.i(TAG, "getShoptypePost endPoint=" + new Gson().toJson(shoptypeEntity));
        return Networks.getInstance(context).getHomeApi().getShoptypePost(endPoint,shoptypeEntity);
    }

    @Override
    public Observable<FindInstrumentEntity> advertisinglistPost(Context context, AdvertisingListEntity advertisingListEntity) {
        // The caller builds the AdvertisingListEntity, which is posted as is. The Gson
        // serialization below only writes it to the log.
        String endPoint =  ServerConfig.BASE + "/service-appapi/appadvertising/advertisinglist";
        LogUtil.i(TAG, "advertisinglistPost endPoint=" + endPoint);
        LogUtil.i(TAG, "advertisinglistPost Entity=" + new Gson().toJson(advertisingListEntity));
        return Networks.getInstance(context).getHomeApi().advertisinglistPost(endPoint,advertisingListEntity);
    }
}
