/*
 * Retrofit endpoints for cards: claiming one, reading its usage record and project details,
 * fetching payment parameters, listing claimable cards directly or after a scan, and checking and
 * submitting appearance information. GETs take a caller-built address through @Url, and the two
 * POSTs send their bean as UTF-8 JSON.
 */
package com.elsavia.shared.api.apis;

import com.elsavia.module.bean.OnceCardListEntity;
import com.elsavia.module.bean.WxPayEntity;
import com.elsavia.module.bean.requestbean.AoppinmentGuessEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.CrdeProjectEntity;
import com.elsavia.module.bean.responsebean.GetWelfareCardSuccess;
import com.elsavia.module.bean.responsebean.GetcrdetypeEntity;
import com.elsavia.module.bean.responsebean.UseRecordEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * getcrdetype and getcrdetypeScan share one signature and return type. The scan flow therefore
 * differs from the plain list only by the url the caller passes, and both answers parse into the
 * same bean.
 */
public interface OnceCardApi {

    //领取卡
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<GetWelfareCardSuccess> getWelfareCard(@Url String url, @Body OnceCardListEntity onceCardListEntity);

    //卡消费记录
    @GET
    Observable<UseRecordEntity> getUseRecord(@Url String url);

    //卡消息详情
    @GET
    Observable<CrdeProjectEntity> getCrdeProject(@Url String url);

    //获取微信支付和支付宝支付
    @GET
    Observable<WxPayEntity> cardpay(@Url String url);

    //获取领取列表
    @GET
    Observable<GetcrdetypeEntity> getcrdetype(@Url String url);

    //扫码获取领取
    @GET
    Observable<GetcrdetypeEntity> getcrdetypeScan(@Url String url);

    //获取是否有填写形象信息
    @GET
    Observable<BaseSimpleEntity> getOppionmentGuestRecord(@Url String url);

    //提交形象信息
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> commitAoppoinmentInfomation(@Url String url, @Body AoppinmentGuessEntity Entity);

}
