/*
 * Declares the Retrofit endpoints for the shopping cart, product queries and the recommended-goods
 * lists, and each returns an RxJava Observable. Every method takes its address through @Url, so
 * callers build the whole URL, query string included; a relative value is resolved against the
 * base URL that Networks configures. POST methods send their body as JSON through the Gson
 * converter. Some request bodies are the nested DataBean types of the GET responses, so an item
 * read from a cart listing can be posted back as it is.
 */
package com.elsavia.shared.api.apis;

import com.elsavia.module.bean.requestbean.ProductQueryEntity;
import com.elsavia.module.bean.requestbean.ResYourLoveEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.GoodsSelectSingleEntity;
import com.elsavia.module.bean.responsebean.ResProductQueryEntity;
import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity;
import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity2;
import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity3;
import com.elsavia.module.bean.responsebean.YourLoveGoodEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface ShoppingCarApi {

    /**
     * Gson serializes the ProductQueryEntity into the JSON body, and the reply is parsed into
     * ResProductQueryEntity.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<ResProductQueryEntity> PostProductQuery(@Url String url, @Body ProductQueryEntity params);

    //查询购物车列表信息
    @GET
    public Observable<ShoppingCarBuyGoodEntity> getBuyGoods(@Url String url);

    @GET
    Observable<ShoppingCarBuyGoodEntity3> getBuyGoods2(@Url String url);

    @GET
    Observable<BaseSimpleEntity> removeShoppingCar(@Url String url);

    /**
     * Takes the nested DataBean of the getBuyGoods response type, so an item from that listing can
     * be sent back without being converted.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> addShoppingCar(@Url String url, @Body ShoppingCarBuyGoodEntity.DataBean dataBeanEntity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> addShoppingCar2(@Url String url, @Body ShoppingCarBuyGoodEntity2 dataBeanEntity);

    /**
     * Pairs with getBuyGoods2, whose response type owns this DataBean; do not pass the
     * ShoppingCarBuyGoodEntity.DataBean used by addShoppingCar.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> addShoppingCar3(@Url String url, @Body ShoppingCarBuyGoodEntity3.DataBean dataBeanEntity);

    @GET
    Observable<YourLoveGoodEntity> getYourLove(@Url String url);

    @GET
    Observable<GoodsSelectSingleEntity> getSelectsingle(@Url String url);

    /**
     * Gets the same YourLoveGoodEntity type as getYourLove, but the filter travels in a JSON body
     * rather than in the URL.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<YourLoveGoodEntity> postYourLove(@Url String url, @Body ResYourLoveEntity dataBeanEntity);
}
