/*
 * Declares the three roles of the shopping-cart screen's model-view-presenter split. Each Model
 * method stands for one backend request and returns an RxJava Observable of the decoded reply.
 * Presenter declares one abstract void method per request and is typed on this Model and View
 * through BasePresenter. Because the presenter methods return nothing, results reach the screen
 * only through the View's two callbacks, which carry the result object and a string naming the
 * request that produced it.
 */
package com.elsavia.module.shoppingcard;

import android.content.Context;

import com.elsavia.module.bean.requestbean.ResYourLoveEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.GoodsSelectSingleEntity;
import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity;
import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity2;
import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity3;
import com.elsavia.module.bean.responsebean.YourLoveGoodEntity;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;
import com.elsavia.shared.mvpframe.BaseView;

import rx.Observable;

public interface ShoppingCardContract {

    /**
     * Every method takes a Context alongside its request data. The three add variants and the two
     * fetch variants differ only in the entity class they send or decode.
     */
    interface Model extends BaseModel{
        Observable<ShoppingCarBuyGoodEntity> getBuyGoods(Context context, String userId);

        Observable<ShoppingCarBuyGoodEntity3> getBuyGoods2(Context context, String userId);

        Observable<BaseSimpleEntity> addShoppingCar(Context context, ShoppingCarBuyGoodEntity.DataBean dataBean);

        Observable<BaseSimpleEntity> addShoppingCar2(Context context, ShoppingCarBuyGoodEntity2 shoppingCarBuyGoodEntity2);

        Observable<BaseSimpleEntity> addShoppingCar3(Context context, ShoppingCarBuyGoodEntity3.DataBean dataBean);

        Observable<BaseSimpleEntity> removeShoppingCar(Context context, String homeshopId, String sku, String userId);

        Observable<YourLoveGoodEntity> getYourLove(Context context, String userId, int pageNum);

        Observable<YourLoveGoodEntity> postYourLove(Context context, ResYourLoveEntity resYourLoveEntity);

        Observable<GoodsSelectSingleEntity> getSelectsingle(Context context, String id);

        Observable<GoodsSelectSingleEntity> getSelectsingleWeb(Context context, String id);
    }

    /**
     * A single pair of callbacks serves every request. The which string lets the implementation
     * tell which request a given object belongs to before it uses that object.
     */
    interface View extends BaseView {
        void loadData(Object object, String which);
        void loadNoData(Object object, String which);
    }

    abstract class Presenter extends BasePresenter<ShoppingCardContract.Model, ShoppingCardContract.View>{
        /**
         * Unlike the other presenter methods, getBuyGoods and getBuyGoods2 take no Context,
         * although the matching Model calls require one.
         */
        public abstract void getBuyGoods(String userId);
        public abstract void getBuyGoods2(String userId);
        public abstract void addShoppingCar(Context context, ShoppingCarBuyGoodEntity.DataBean dataBean);
        public abstract void addShoppingCar2(Context context, ShoppingCarBuyGoodEntity2 dataBean);
        public abstract void addShoppingCar3(Context context, ShoppingCarBuyGoodEntity3.DataBean dataBean);

        public abstract void removeShoppingCar(Context context, String homeshopId, String sku, String userId);

        public abstract void getYourLove(Context mContext, String userId, int pageNum);

        public abstract void postYourLove(Context mContext, ResYourLoveEntity resYourLoveEntity);
        public abstract void getSelectsingle(Context mContext, String shopId);
        public abstract void getSelectsingleWeb(Context mContext, String shopId);
    }
}
