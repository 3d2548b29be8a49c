package com.elsavia.shared.api.apis;

import com.elsavia.module.demo.DemoBean;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * <p>
 * 类描述：demo 接口
 * </p>
 */

public interface DemoApi {

	/**
	 * 获取Token
	 *
	 * @param url 接口注解
	 * @param map 请求map
	 * @return
	 */
	@FormUrlEncoded
	@POST
	Observable<DemoBean> getToken(@Url String url, @FieldMap HashMap<String, Object> map);

}
