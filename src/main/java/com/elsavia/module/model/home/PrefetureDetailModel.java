/*
 * Builds GET URLs for a detail screen's shop listing and banner data and hands each to the shared
 * home API client, returning that client's Observable. Every method joins ServerConfig.BASE, a
 * path and query values appended as given, logs the URL through LogUtil, then calls one method on
 * Networks.getInstance(context).getHomeApi(). getThird picks among four query shapes by which of
 * brandsId and labelId are present. The two banner methods differ only in path and in sending
 * brandsId or orgId, and both share getBanner2.
 */
package com.elsavia.module.model.home;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;
import android.text.TextUtils;

import com.elsavia.module.bean.responsebean.FindInstrumentThirdEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.module.contract.home.PrefetureDetailContract;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;

import rx.Observable;

public class PrefetureDetailModel implements PrefetureDetailContract.Model {


    private static final String TAG = PrefetureDetailModel.class.getSimpleName();

    @Override
    public Observable<FindInstrumentThirdEntity> getThird(Context context, String brandsId, String labelId,int page,String typeId) {
        // The four checks below cover each empty or non-empty pairing of brandsId and labelId
        // exactly once, so exactly one of them assigns endPoint and the empty starting value never
        // reaches the request. TextUtils.isEmpty treats null as empty. Example: brandsId null,
        // labelId "7", page 2, typeId "3" takes the first branch and gives BASE +
        // "/appshop/getShoptype?typeId=3&labelId=7&page=2".
        String endPoint = "";
        if (TextUtils.isEmpty(brandsId) && !TextUtils.isEmpty(labelId)) {
            endPoint= ServerConfig.BASE + "/appshop/getShoptype?typeId=" + typeId + "&labelId=" + labelId+"&page="+page;
        }
        if (TextUtils.isEmpty(labelId) && !TextUtils.isEmpty(brandsId)) {
            endPoint= ServerConfig.BASE + "/appshop/getShoptype?typeId=" + typeId + "&brandsId=" + brandsId+"&page="+page;
        }

        if (TextUtils.isEmpty(brandsId) && TextUtils.isEmpty(labelId)) {
            endPoint=ServerConfig.BASE + "/appshop/getShoptype?typeId=" + typeId+"&page="+page;
        }

        if (!TextUtils.isEmpty(brandsId) && !TextUtils.isEmpty(labelId)) {
            endPoint=ServerConfig.BASE + "/appshop/getShoptype?typeId=" + typeId + "&brandsId=" + brandsId + "&labelId=" + labelId+"&page="+page;
        }
        LogUtil.i("endPoint","endPoint="+endPoint);
        return Networks.getInstance(context).getHomeApi().getThird(endPoint);
    }

    @Override
    public Observable<FindInstumentFirstEntity> getbannerlist(Context context, String brandsId) {

        String endPoint = ServerConfig.BASE + "/appbrandsbanner/getbannerlist?brandsId=" + brandsId;
        LogUtil.i("endPoint", "appbrandsbanner/getbannerlist=" + endPoint);
        return Networks.getInstance(context).getHomeApi().getBanner2(endPoint);
    }

    @Override
    public Observable<FindInstumentFirstEntity> getbannerlistOrgan(Context context, String orgId) {
        String endPoint = ServerConfig.BASE + "/appbrandsbanner/getbannerlistOrgan?orgId=" + orgId;
        LogUtil.i("endPoint", "appbrandsbanner/getbannerlistOrgan=" + endPoint);
        return Networks.getInstance(context).getHomeApi().getBanner2(endPoint);
    }

}
