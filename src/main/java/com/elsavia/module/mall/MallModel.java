/*
 * Builds the request URLs for the mall screens from ServerConfig.BASE and passes them to the mall
 * API obtained from Networks, returning that API's Observable unchanged. The category and
 * per-category product requests carry the token from PublicData, while the trump request carries
 * only the page. All query values are concatenated into the URL exactly as given.
 */
package com.elsavia.module.mall;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.MallDetailEntity;
import com.elsavia.module.bean.ShopParent;
import com.elsavia.module.bean.TrumpEntity;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;

import rx.Observable;

public class MallModel implements MallContract.Model {

    private static final String TAG = MallModel.class.getCanonicalName();

    @Override
    public Observable<ShopParent> getShopType(Context context) {
        String endPoint = ServerConfig.BASE + "/appShopType/getShopType?"
                + "tokenCode=" + PublicData.getToken();
        // The logged string leaves out the tokenCode parameter.
        MyLog.i(TAG, ServerConfig.BASE + "/appShopType/getShopType");
        return Networks.getInstance(context).getmMallApi().getShopType(endPoint);
    }

    @Override
    public Observable<MallDetailEntity> getShopList(Context context, String typeId, int page) {

        // For example, typeId "5" and page 2 make the URL end with "&typeId=5&page=2".
        String endPoint = ServerConfig.BASE + "/appshop/getShoptype?"
                + "tokenCode=" + PublicData.getToken()
                + "&typeId=" + typeId
                + "&page=" + page;
        // The logged string repeats the path and parameters but leaves out tokenCode.
        MyLog.i(TAG, ServerConfig.BASE + "/appshop/getShoptype?"
                + "typeId=" + typeId
                + "&page=" + page);
        return Networks.getInstance(context).getmMallApi().getShopList(endPoint);
    }

    @Override
    public Observable<TrumpEntity> getTrump(Context context, int page) {
        // No token is added to this request, so the logged string is the complete URL.
        String endPoint = ServerConfig.BASE + "/appcompanyin/gc?"
                + "page=" + page;
        LogUtil.i(TAG, endPoint);
        return Networks.getInstance(context).getmMallApi().getTrump(endPoint);
    }


}
