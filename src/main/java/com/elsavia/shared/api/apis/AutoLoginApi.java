package com.elsavia.shared.api.apis;

import com.elsavia.module.bean.responsebean.Appsysnrblogin_testToken;
import com.elsavia.module.bean.responsebean.GetStartDataEntity;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

/**
 * <p>
 * 类描述：自动登录 接口
 * </p>
 */

public interface AutoLoginApi {

	/**
	 * 通过userId和httpTimeId验证登录
	 *
	 * @param url 接口注解
	 * @return
	 */
	@GET
	Observable<Appsysnrblogin_testToken> getToken(@Url String url);

	/**
	 * 获取启动页数据
	 *
	 * @param url 接口注解
	 * @return
	 */
	@GET
	Observable<GetStartDataEntity> getstartdata(@Url String url);

}
