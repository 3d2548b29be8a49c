/*
 * Declares the mall screens' MVP contract. The Model returns RxJava Observables for categories,
 * products per category and trump data. The View adds nothing beyond the base loading callbacks.
 * The Presenter is the base class that connects the two. Results reach the view through loadData
 * as an untyped Object, so each view casts it to the type of the request it made.
 */
package com.elsavia.module.mall;

import android.content.Context;

import com.elsavia.module.bean.MallDetailEntity;
import com.elsavia.module.bean.ShopParent;
import com.elsavia.module.bean.TrumpEntity;
import com.elsavia.shared.mvpframe.BaseLoadDataView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

public interface MallContract {

    interface Model extends BaseModel {

        Observable<ShopParent> getShopType(Context context);

        Observable<MallDetailEntity> getShopList(Context context, String typeId, int page);

        Observable<TrumpEntity> getTrump(Context context, int page);

    }

    interface View extends BaseLoadDataView {


    }

    abstract class Presenter extends BasePresenter<MallContract.Model, MallContract.View> {

        public abstract void getShopType();

        public abstract void getShopList(String typeId, int page);

        /**
         * isFirstMoreData decides whether an empty result is reported to the view as no data.
         */
        public abstract void getTrump(int page, boolean isFirstMoreData);


    }

}
