/*
 * Declares Retrofit endpoints for withdrawal, card transfer, deposit, project and balance records,
 * each returning an RxJava Observable that performs the call when subscribed. Every method takes
 * the request address through @Url, so the caller supplies the path and any query string, and
 * Retrofit resolves a relative value against its base URL. GET methods send no body; POST methods
 * send the @Body argument with the Content-Type header fixed to JSON in UTF-8. Which server
 * operation runs depends only on the URL passed, not on the method chosen.
 */
package com.elsavia.shared.api.apis;

import com.elsavia.module.bean.ProfitForwardEntity;
import com.elsavia.module.bean.WxPayEntity;
import com.elsavia.module.bean.ex.commProject;
import com.elsavia.module.bean.insertMyDepositEntity;
import com.elsavia.module.bean.requestbean.CardTransferOrderEntity;
import com.elsavia.module.bean.requestbean.CommProject;
import com.elsavia.module.bean.responsebean.ApplyCashEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.GetDealMonthEntity;
import com.elsavia.module.bean.responsebean.GetReloadBalanceEntity;
import com.elsavia.module.bean.responsebean.GetcardtransferEntity;
import com.elsavia.module.bean.responsebean.GetcompanyProjectEntity;
import com.elsavia.module.bean.responsebean.GetcrdeorderBIEntity;
import com.elsavia.module.bean.responsebean.GetcrdeorderEntity;
import com.elsavia.module.bean.selectcmpapplyEntity;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * <p>
 * 类描述：提现 接口
 * </p>
 */

public interface ApplyCashApi {

	/**
	 * 1.获取提现页面数据
	 *
	 * @param url 接口注解
	 * @return
	 */
	@GET
	Observable<GetcrdeorderEntity> getcrdeorder(@Url String url);

	/**
	 * Same return type as getcrdeorder and takes only a URL, so the two differ only by the address
	 * the caller passes.
	 */
	@GET
	Observable<GetcrdeorderEntity> getcrdeorder1(@Url String url);

	/**
	 * GET call whose response is parsed as GetcrdeorderBIEntity instead of GetcrdeorderEntity.
	 */
	@GET
	Observable<GetcrdeorderBIEntity> getcrdeorderBI(@Url String url);

	/**
	 * 2.用户绑定卡信息
	 *
	 * @param url 接口注解
	 * @return
	 */
	@GET
	Observable<GetcardtransferEntity> getcardtransfer(@Url String url);

	/**
	 * 3.申请提现
	 *
	 * @param url 接口注解
	 * @return
	 */
	@Headers("Content-Type:application/json;charset=UTF-8")
	@POST
	Observable<BaseSimpleEntity> inapply(@Url String url, @Body ProfitForwardEntity profitForwardEntity);

	/**
	 * GET call with no body whose response is parsed as ApplyCashEntity.
	 */
	@GET
	Observable<ApplyCashEntity> getPoit(@Url String url);
	/**
	 * 4.收益提现中转
	 *
	 * @param url 接口注解
	 * @return
	 */
	@Headers("Content-Type:application/json;charset=UTF-8")
	@POST
	Observable<BaseSimpleEntity> incarddata(@Url String url, @Body CardTransferOrderEntity cardTransferOrderEntity);


	/**
	 * 获得提现记录列表集合
	 *
	 * @param url 接口注解
	 * @return
	 */
	@GET
	Observable<selectcmpapplyEntity> selectcmpapply(@Url String url);

	/**
	 * 添加入账记录
	 *
	 * @param url 接口注解
	 * @return
	 */
	@Headers("Content-Type:application/json;charset=UTF-8")
	@POST
	Observable<BaseSimpleEntity> insertMyDeposit(@Url String url, @Body insertMyDepositEntity deposit);

	/**
	 * 获取项目列表
	 *
	 * @param url 接口注解
	 * @return
	 */
	@GET
	Observable<GetcompanyProjectEntity> getcompanyProject(@Url String url);

	/**
	 * 计价-转项目
	 *
	 * @param url 接口注解
	 * @return
	 */
	@Headers("Content-Type:application/json;charset=UTF-8")
	@POST
	Observable<BaseSimpleEntity> inserttatch(@Url String url, @Body commProject bargainid);

	/**
	 * 获取微信卡券流水列表
	 *
	 * @param url 接口注解
	 * @return
	 */
	@GET
	Observable<GetDealMonthEntity> getdealmonth(@Url String url);

	/**
	 * 余额记录
	 *
	 * @param url 接口注解
	 * @return
	 */
	@Headers("Content-Type:application/json;charset=UTF-8")
	@POST
	Observable<BaseSimpleEntity> updateCard(@Url String url, @Body CommProject id);

	/**
	 * 获取余额记录列表
	 *
	 * @param url 接口注解
	 * @return
	 */
	@GET
	Observable<GetReloadBalanceEntity> getReloadBalance(@Url String url);

	/**
	 * 获取余额充值的微信js签名
	 *
	 * @param url 接口注解
	 * @return
	 */
	@GET
	Observable<WxPayEntity> getWxh5(@Url String url);

	/**
	 * Takes an okhttp RequestBody, which Retrofit sends as given without running a converter, so
	 * the caller builds the serialized body; the JSON Content-Type header is still declared on the
	 * request.
	 */
	@Headers("Content-Type:application/json;charset=UTF-8")
	@POST
	Observable<BaseSimpleEntity> updatecarddata(@Url String url, @Body RequestBody id);
}
