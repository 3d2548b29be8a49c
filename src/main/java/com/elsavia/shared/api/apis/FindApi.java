package com.elsavia.shared.api.apis;

import com.elsavia.module.bean.requestbean.ReqFindGoodEntity;
import com.elsavia.module.bean.responsebean.FindGoodsEntity;
import com.elsavia.module.bean.responsebean.FindLessionEntity;
import com.elsavia.module.bean.responsebean.FindNewsEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * <p>
 * 类描述：发现 接口
 * </p>
 */

public interface FindApi {

	/**
	 * 获取资讯首页精选和轮播图
	 *
	 * @param url 接口注解
	 * @return
	 */
	@GET
	Observable<FindNewsEntity> getNews(@Url String url);

	/**
	 * 获取课程首页精选和轮播图
	 *
	 * @param url 接口注解
	 * @return
	 */
	@GET
	Observable<FindLessionEntity> getLession(@Url String url);

	/**
	 * 获取好货首页精选和轮播图
	 *
	 * @param url 接口注解
	 * @return
	 */
	@Headers("Content-Type:application/json;charset=UTF-8")
	@POST
	Observable<FindGoodsEntity> postFindGood(@Url String url,@Body ReqFindGoodEntity reqFindGoodEntity);


}
