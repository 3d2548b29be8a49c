/*
 * Declares five Retrofit GET endpoints. Each takes a URL built by the caller and emits the parsed
 * response bean through an RxJava Observable once subscribed.
 */
package com.elsavia.shared.api.apis;

import com.elsavia.module.bean.MsgActivityEntity;
import com.elsavia.module.bean.MsgBackProfitEntity;
import com.elsavia.module.bean.MsgNoticeCashRentEntity;
import com.elsavia.module.bean.MsgNoticeCashRentEntity2;
import com.elsavia.module.bean.responsebean.UpdateIsReadEntity;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

/**
 * @describe： 消息中心数据
 */

public interface MessageApi {
    @GET
    Observable<MsgNoticeCashRentEntity> getmes(@Url String path);

    /**
     * Despite its name, this sends a plain GET with no body. Whatever the server should mark as
     * read must be named inside the URL passed as s.
     */
    @GET
    Observable<UpdateIsReadEntity> updateIsRead(@Url String s);

    @GET
    Observable<MsgNoticeCashRentEntity2> getmes2(@Url String path);

    @GET
    Observable<MsgBackProfitEntity> getlist(@Url String path);

    @GET
    Observable<MsgActivityEntity> getmeslist(@Url String path);
}
