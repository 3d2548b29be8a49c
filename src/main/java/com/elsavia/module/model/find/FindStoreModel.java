/*
 * Builds query addresses for store listings, the banner and store order data, and returns the
 * Observables from the home API in Networks for the Context. Each address is plain string
 * concatenation from ServerConfig.BASE. Values are inserted as given with no encoding, so city or
 * province names go into the URL exactly as passed.
 */
package com.elsavia.module.model.find;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.module.bean.responsebean.BannerEntity;
import com.elsavia.module.bean.responsebean.FindStoreEntity;
import com.elsavia.module.bean.responsebean.FindStoreEntity2;
import com.elsavia.module.bean.responsebean.OrderStoredataEntity;
import com.elsavia.module.contract.find.FindStoreContract;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;

import rx.Observable;

public class FindStoreModel implements FindStoreContract.Model {
    private static final String TAG = FindStoreModel.class.getSimpleName();

    @Override
    public Observable<FindStoreEntity2> getCurrentCommendStore(Context context, String userId, String provinceName, String cityName, int pageNum) {
        // Parameters appear in a fixed order: cityName, pageNum, provinceName, then userId.
        String endPoint = ServerConfig.BASE + "/service-appapi/appcommercialinfo/queryinfobycity?cityName=" + cityName + "&pageNum=" + pageNum + "&provinceName=" + provinceName + "&userId=" + userId;
        LogUtil.d("FindStoreModel", "getCurrentCommendStore endPoint=" + endPoint);
        return Networks.getInstance(context).getHomeApi().getCurrentCommendStore(endPoint);
    }

    @Override
    public Observable<FindStoreEntity> getCurrentCityStore(Context context, double lat, double lng, String provinceName, String cityName, String areaName, int searchPageNum) {
        // The doubles become text through Java string conversion, so lat 31.23 and lng 121.47 give
        // Lat=31.23&Lng=121.47. searchPageNum is sent under the name pageNum.
        String endPoint = ServerConfig.BASE + "/service-appapi/appcommercial/commerciallist?Lat=" + lat + "&Lng=" + lng + "&cityName=" + cityName + "&pageNum=" + searchPageNum + "&provinceName=" + provinceName + "&areaName=" + areaName;
        LogUtil.d("FindStoreModel", " getCurrentCity StoreendPoint=" + endPoint);
        return Networks.getInstance(context).getHomeApi().getCurrentCityStore(endPoint);
    }

    @Override
    public Observable<BannerEntity> getBanner(Context context) {
        // The token string follows the question mark directly, with no parameter name before it.
        String endPoint = ServerConfig.BASE + "/service-appapi/appmycomm/getbannerimg?" + PublicData.getToken();
        return Networks.getInstance(context).getHomeApi().getBanner(endPoint);
    }

    @Override
    public Observable<OrderStoredataEntity> getOrderStoredata(Context mContext, String provinceName, String cityName, String userId) {
        // Unlike the two listing calls, this one and getBanner log nothing.
        String endPoint = ServerConfig.BASE + "/service-appapi/appcommercialinfo/orderdata?cityName=" + cityName + "&provinceName=" + provinceName + "&userId=" + userId;
        return Networks.getInstance(mContext).getHomeApi().getOrderStoredata(endPoint);
    }
}
