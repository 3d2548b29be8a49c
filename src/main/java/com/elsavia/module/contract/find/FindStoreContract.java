/*
 * Defines the MVP contract for store discovery: recommended stores, banners, stores near a
 * location in a city, and a paged store list, each returned by the Model as an rx Observable. The
 * abstract Presenter has a void method of the same name for each, keeping the Context on getBanner
 * and getCurrentCityStore but dropping it on the other two. The View receives results through
 * loadData(Object) or an argument-less loadNoData.
 */
package com.elsavia.module.contract.find;

import android.content.Context;

import com.elsavia.module.bean.responsebean.BannerEntity;
import com.elsavia.module.bean.responsebean.FindStoreEntity;
import com.elsavia.module.bean.responsebean.FindStoreEntity2;
import com.elsavia.module.bean.responsebean.OrderStoredataEntity;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;
import com.elsavia.shared.mvpframe.BaseView;

import rx.Observable;

public interface FindStoreContract {
    interface Model extends BaseModel {
        /**
         * Emits FindStoreEntity2, a different type from the FindStoreEntity emitted by
         * getCurrentCityStore.
         */
        Observable<FindStoreEntity2> getCurrentCommendStore(Context context, String appuserID, String zuzhiid, String storename, int type);

        Observable<BannerEntity> getBanner(Context context);

        /**
         * Coordinates are doubles, passed alongside two key Strings, a city code and an int type.
         */
        Observable<FindStoreEntity>  getCurrentCityStore(Context context, double newXorMoveLong, double newYorMoveLat, String
                mCurrentLongKey, String mCurentLatKey, String city_code, int type);

        Observable<OrderStoredataEntity> getOrderStoredata(Context context, String loginpageno, String loginpagesize, String zuzhiid);


    }

    interface View extends BaseView {
        void loadData(Object o);

        /**
         * Takes no argument, unlike FindPageContract's loadNoData(Object).
         */
        void loadNoData();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public Presenter() {
        }

        /**
         * Drops the Context, so the implementation must supply one when it calls the Model.
         */
        public abstract void getCurrentCommendStore(String appuserID, String zuzhiid, String storename, int type);

        public abstract void getBanner(Context context);

        public abstract void getCurrentCityStore(Context context, double newXorMoveLong, double newYorMoveLat, String
                mCurrentLongKey, String mCurentLatKey, String city_code, int type);

        public abstract void getOrderStoredata(String loginpageno, String loginpagesize, String zuzhiid);
    }
}
