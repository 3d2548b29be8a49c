package com.elsavia.shared.api.apis;

import com.elsavia.module.bean.InsertshoporderEntity;
import com.elsavia.module.bean.LocationListEntity;
import com.elsavia.module.bean.WxPayOrderEntity;
import com.elsavia.module.bean.requestbean.AddAddrEntity;
import com.elsavia.module.bean.responsebean.BaseEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * <p>
 * 类描述：特产 接口
 * </p>
 */

public interface AddApi {

	/**
	 * 获取地址列表
	 *
	 * @param url 接口注解
	 * @return
	 */
	@GET
	Observable<LocationListEntity> getLocation(@Url String url);

	/**
	 * 新增地址
	 *
	 * @param url 接口注解
	 * @return
	 */
	@Headers("Content-Type:application/json;charset=UTF-8")
	@POST
	Observable<BaseEntity> addLocation(@Url String url, @Body AddAddrEntity addAddrEntity);

	/**
	 * 修改地址
	 *
	 * @param url 接口注解
	 * @return
	 */
	@Headers("Content-Type:application/json;charset=UTF-8")
	@POST
	Observable<BaseEntity> updateLocation(@Url String url, @Body AddAddrEntity addAddrEntity);

	/**
	 * 修改默认地址
	 *
	 * @param url 接口注解
	 * @return
	 */
	@GET
	Observable<BaseEntity> updateOtherLocation(@Url String url);

	/**
	 * 删除地址
	 *
	 * @param url 接口注解
	 * @return
	 */
	@GET
	Observable<BaseEntity> delLocation(@Url String url);

	/**
	 * 下单
	 *
	 * @param url 接口注解
	 * @return
	 */
	@Headers("Content-Type:application/json;charset=UTF-8")
	@POST
	Observable<WxPayOrderEntity> insertshoporder(@Url String url, @Body InsertshoporderEntity insertshoporderEntity);

}
