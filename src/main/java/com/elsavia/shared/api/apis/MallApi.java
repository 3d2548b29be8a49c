/*
 * Declares three Retrofit GET endpoints whose callers supply the full URL.
 */
package com.elsavia.shared.api.apis;

import com.elsavia.module.bean.MallDetailEntity;
import com.elsavia.module.bean.ShopParent;
import com.elsavia.module.bean.TrumpEntity;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

public interface MallApi {
    /**
     * The request is sent on subscription, not when this method is called.
     */
    @GET
    Observable<MallDetailEntity> getShopList(@Url String path);

    @GET
    Observable<ShopParent> getShopType(@Url String path);

    @GET
    Observable<TrumpEntity> getTrump(@Url String path);

}
