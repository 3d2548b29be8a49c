/*
 * Requests one store's details by its commercial code through the home API from Networks and
 * returns that Observable.
 */
package com.elsavia.module.model.find;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.module.bean.responsebean.StorePreviewDetailEntity;
import com.elsavia.module.contract.find.StorePreviewContract;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;

import rx.Observable;

public class StorePreviewModel implements StorePreviewContract.Model {
    private static final String TAG = StorePreviewModel.class.getSimpleName();

    @Override
    public Observable<StorePreviewDetailEntity> getStoreDetail(Context context, String commercialCode) {
        // The code is appended unencoded. Unlike the other models, this path has no
        // service-prefixed segment after ServerConfig.BASE.
        String endPoint = ServerConfig.BASE + "/appcommercial/commercialinfo?commercialCode=" + commercialCode;
        LogUtil.d(TAG, "endPoint=" + endPoint);
        return Networks.getInstance(context).getHomeApi().getStoreDetail(endPoint);
    }
}
