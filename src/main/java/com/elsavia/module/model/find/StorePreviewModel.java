package com.elsavia.module.model.find;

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
        String endPoint = "http://203.0.113.10:14000/appcommercial/commercialinfo?commercialCode=" + commercialCode;
        LogUtil.d(TAG, "endPoint=" + endPoint);
        return Networks.getInstance(context).getHomeApi().getStoreDetail(endPoint);
    }
}
