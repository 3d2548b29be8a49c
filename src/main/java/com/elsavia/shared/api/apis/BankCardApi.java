package com.elsavia.shared.api.apis;

import com.elsavia.module.bean.requestbean.AddCardEntity;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.GetBankEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * <p>
 * 类描述：银行卡 接口
 * </p>
 */

public interface BankCardApi {
	/**
	 * 银行卡列表
	 *
	 * @param url 接口注解
	 * @return
	 */
	@GET
	Observable<GetBankEntity> getbank(@Url String url);

	/**
	 * 添加银行卡
	 *
	 * @param url 接口注解
	 * @return
	 */
	@Headers("Content-Type:application/json;charset=UTF-8")
	@POST
	Observable<BaseSimpleEntity> insert(@Url String url, @Body AddCardEntity addCardEntity);

	/**
	 * 删除银行卡
	 *
	 * @param url 接口注解
	 * @return
	 */
	@GET
	Observable<BaseEntity> deleteBank(@Url String url);


	/**
	 * 验证码
	 *
	 * @param url 接口注解
	 * @return
	 */
	@GET
	Observable<BaseEntity> getCode(@Url String url);
}
