/*
 * Retrofit endpoints for team and company data and for user and team profit figures, all plain
 * GETs that return RxJava 1 Observables. Every method takes its full address through @Url, so any
 * filter, period or id must already be in the query string the caller builds. None sends a body or
 * a custom header.
 */
package com.elsavia.shared.api.apis;

import com.elsavia.module.bean.IbcompanyEntity;
import com.elsavia.module.bean.InstrumentSingleEntity;
import com.elsavia.module.bean.MyTeamDetailListEntity;
import com.elsavia.module.bean.MyTeamListEntity;
import com.elsavia.module.bean.MyTeamUserEntity;
import com.elsavia.module.bean.RelativeManEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.CountAllEntity;
import com.elsavia.module.bean.responsebean.MyTeamAllProfitEntity;
import com.elsavia.module.bean.responsebean.MyUserAllProfitEntity;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Six of the profit methods (filter, month and year, each for user and team) return the generic
 * BaseSimpleEntity rather than a dedicated bean, so callers read their figures out of that
 * wrapper. Only the total-profit pair has its own response types.
 */
public interface MyTeamApi {

    //自己的公司
    @GET
    Observable<MyTeamListEntity> getCompany(@Url String url);

    //所介绍的公司
    @GET
    Observable<IbcompanyEntity> ibcompany(@Url String url);

    //企业信息
    @GET
    Observable<MyTeamDetailListEntity> getCommcompany(@Url String url);

    //企业用户
    @GET
    Observable<MyTeamUserEntity> getCompanyUser(@Url String url);

    //获取企业分享内容
    @GET
    Observable<InstrumentSingleEntity> getShare(@Url String url);

    //获取当前离我最近的人
    @GET
    Observable<RelativeManEntity> getRelativeMan(@Url String url);

    //统计我所有的客户，以及我的推荐人，以及我的客户
    @GET
    Observable<CountAllEntity> countAll(@Url String url);

    //获取用户过滤收益
    @GET
    Observable<BaseSimpleEntity> getUserFilterProfit(@Url String url);

    //获取团队过滤收益
    @GET
    Observable<BaseSimpleEntity> getTeamFilterProfit(@Url String url);

    //获取用户月收益
    @GET
    Observable<BaseSimpleEntity> getUserMonthProfit(@Url String url);

    //获取团队月收益
    @GET
    Observable<BaseSimpleEntity> getTeamMonthProfit(@Url String url);

    //获取用户年收益
    @GET
    Observable<BaseSimpleEntity> getUserYearProfit(@Url String url);

    //获取团队年收益
    @GET
    Observable<BaseSimpleEntity> getTeamYearProfit(@Url String url);

    //获取团队总收益
    @GET
    Observable<MyTeamAllProfitEntity> getTeamAllProfit(@Url String url);

    //获取个人总收益
    @GET
    Observable<MyUserAllProfitEntity> getUserAllProfit(@Url String url);

}
