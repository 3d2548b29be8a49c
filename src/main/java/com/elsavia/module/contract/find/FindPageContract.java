/*
 * Defines the MVP contract for a page listing lessons, news and goods. Model calls return rx
 * Observables, and the abstract Presenter mirrors them with void methods that keep the Context.
 * The View's loadData and loadNoData each take an untyped Object, so a View must check or cast it
 * to the entity it expects.
 */
package com.elsavia.module.contract.find;

import android.content.Context;

import com.elsavia.module.bean.requestbean.ReqFindGoodEntity;
import com.elsavia.module.bean.responsebean.FindGoodsEntity;
import com.elsavia.module.bean.responsebean.FindLessionEntity;
import com.elsavia.module.bean.responsebean.FindNewsEntity;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;
import com.elsavia.shared.mvpframe.BaseView;

import rx.Observable;

public interface FindPageContract {
    interface Model extends BaseModel {
        /**
         * Paging here uses an int page, not a String.
         */
        Observable<FindLessionEntity> getLession(Context mContext, int page);

        Observable<FindNewsEntity> getNews(Context mContext, int page);

        Observable<FindGoodsEntity> postFindGood(Context context, ReqFindGoodEntity body);
    }

    interface View extends BaseView {
        void loadData(Object o);

        void loadNoData(Object o);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Empty public constructor; it adds nothing beyond the implicit super call.
         */
        public Presenter() {
        }

        public abstract void getLession(Context mContext, int page);

        public abstract void getNews(Context mContext, int page);

        public abstract void postFindGood(Context context, ReqFindGoodEntity body);
    }
}
