/*
 * Implements the shopping-cart Model by building a request URL under ServerConfig.BASE and passing
 * it to the shopping-car API obtained from Networks.getInstance(context). Lookups and removal
 * carry their parameters in the query string, concatenated exactly as given. The add calls and
 * postYourLove instead send an entity to a fixed path. Each method logs what it built and returns
 * the API's Observable unchanged, leaving subscription and threading to the caller.
 */
package com.elsavia.module.shoppingcard;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.module.bean.requestbean.ResYourLoveEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.GoodsSelectSingleEntity;
import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity;
import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity2;
import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity3;
import com.elsavia.module.bean.responsebean.YourLoveGoodEntity;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import rx.Observable;

public class ShoppingCardModel implements ShoppingCardContract.Model {

    /**
     * Log tag holding the fully qualified class name.
     */
    private static final String TAG = ShoppingCardModel.class.getCanonicalName();
    //获取购物车的商品
    @Override
    public Observable<ShoppingCarBuyGoodEntity> getBuyGoods(Context context, String userId) {
        // For example, userId "42" yields BASE +
        // "/service-appapi/appmyshoppingcart/getshoppingcart?userId=42".
        String endPoint = ServerConfig.BASE + "/service-appapi/appmyshoppingcart/getshoppingcart" + "?" + "userId=" + userId;
        LogUtil.i(TAG, "endPoint:" + endPoint);
        return Networks.getInstance(context).getShoppingCarApi().getBuyGoods( endPoint);
    }
    //获取购物车的商品
    @Override
    public Observable<ShoppingCarBuyGoodEntity3> getBuyGoods2(Context context, String userId) {
        // Same URL as getBuyGoods; only the API method differs, and with it the decoded type,
        // ShoppingCarBuyGoodEntity3.
        String endPoint = ServerConfig.BASE + "/service-appapi/appmyshoppingcart/getshoppingcart" + "?" + "userId=" + userId;
        LogUtil.i(TAG, "endPoint:" + endPoint);
        return Networks.getInstance(context).getShoppingCarApi().getBuyGoods2( endPoint);
    }
//购物车添加商品
    @Override
    public Observable<BaseSimpleEntity> addShoppingCar(Context context , ShoppingCarBuyGoodEntity.DataBean dataBean) {
        // All three add methods post to this one path and differ only in the body type handed to
        // the API.
        String endPoint = ServerConfig.BASE + "/service-appapi/appmyshoppingcart/inshoppingcart";
        LogUtil.i(TAG, "addShoppingCar:" + endPoint);
        return Networks.getInstance(context).getShoppingCarApi().addShoppingCar(endPoint,dataBean);
    }
    @Override
    public Observable<BaseSimpleEntity> addShoppingCar2(Context context, ShoppingCarBuyGoodEntity2 shoppingCarBuyGoodEntity2) {
        String endPoint = ServerConfig.BASE + "/service-appapi/appmyshoppingcart/inshoppingcart";
        LogUtil.i(TAG, "addShoppingCar:" + endPoint);
        return Networks.getInstance(context).getShoppingCarApi().addShoppingCar2(endPoint,shoppingCarBuyGoodEntity2);
    }
    @Override
    public Observable<BaseSimpleEntity> addShoppingCar3(Context context, ShoppingCarBuyGoodEntity3.DataBean dataBean) {
        String endPoint = ServerConfig.BASE + "/service-appapi/appmyshoppingcart/inshoppingcart";
        LogUtil.i(TAG, "addShoppingCar:" + endPoint);
        return Networks.getInstance(context).getShoppingCarApi().addShoppingCar3(endPoint,dataBean);
    }

    //删除购物车的商品
    @Override
    public Observable<BaseSimpleEntity> removeShoppingCar(Context context ,String homeshopId, String sku, String userId) {
        // The query order differs from the parameter order. For example, homeshopId "7", sku "A1"
        // and userId "42" give "...dlshoppingcart?homeshopId=7&userId=42&sku=A1".
        String endPoint = ServerConfig.BASE + "/service-appapi/appmyshoppingcart/dlshoppingcart" + "?" + "homeshopId="+ homeshopId + "&" + "userId=" + userId + "&" + "sku=" + sku;
        LogUtil.i(TAG, "removeShoppingCar:" + endPoint);
        return Networks.getInstance(context).getShoppingCarApi().removeShoppingCar( endPoint);
    }
    //猜你喜欢的商品数据
    @Override
    public Observable<YourLoveGoodEntity> getYourLove(Context context, String userId, int pageNum) {
        // pageNum is appended as its decimal text. For example, userId "42" with page 2 gives
        // "...selectrecommend?userId=42&pageNum=2".
        String endPoint = ServerConfig.BASE + "/service-appapi/appmyshoppingcart/selectrecommend" + "?" + "userId="+ userId + "&" + "pageNum=" + pageNum;
        LogUtil.i(TAG, "getYourLove:" + endPoint);
        return Networks.getInstance(context).getShoppingCarApi().getYourLove( endPoint);
    }

    @Override
    public Observable<YourLoveGoodEntity> postYourLove(Context context , ResYourLoveEntity resYourLoveEntity) {
        // Same path as getYourLove, but the parameters travel in resYourLoveEntity rather than in
        // the query string.
        String endPoint = ServerConfig.BASE + "/service-appapi/appmyshoppingcart/selectrecommend";
        LogUtil.i(TAG, "postYourLove:" + endPoint);
        // The entity is serialised with Gson only for this log line; the API call receives the
        // entity object itself.
        LogUtil.i(TAG, "postYourLove:" + new Gson().toJson(resYourLoveEntity));
        return Networks.getInstance(context).getShoppingCarApi().postYourLove( endPoint, resYourLoveEntity);
    }

//单家店铺信息
    @Override
    public Observable<GoodsSelectSingleEntity> getSelectsingle(Context context, String shopId) {
        // Fetches one shop's details; for example, shopId "9" gives
        // "...appshop/selectsingle?shopId=9".
        String endPoint = ServerConfig.BASE + "/service-appapi/appshop/selectsingle" + "?" + "shopId="+ shopId;
        LogUtil.i(TAG, "getYourLove:" + endPoint);
        return Networks.getInstance(context).getShoppingCarApi().getSelectsingle( endPoint);
    }

    @Override
    public Observable<GoodsSelectSingleEntity> getSelectsingleWeb(Context context, String shopId) {
        // Uses the reward path but the same getSelectsingle API call as above, so this reply is
        // also decoded as GoodsSelectSingleEntity.
        String endPoint = ServerConfig.BASE + "/service-appapi/appshop/reward" + "?" + "shopId="+ shopId;
        LogUtil.i(TAG, "reward:" + endPoint);
        return Networks.getInstance(context).getShoppingCarApi().getSelectsingle( endPoint);
    }

}
