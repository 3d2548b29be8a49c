/*
 * Joins a model returning rx Observables to a presenter whose void calls take the same arguments,
 * and a view that gets results as Object through loadData or loadNoData. Every presenter call here
 * takes a Context, so it can be handed straight to the model.
 */
package com.elsavia.module.contract.home;

import android.content.Context;

import com.elsavia.module.bean.requestbean.ReqHomeEverydayEntity;
import com.elsavia.module.bean.responsebean.HomeEverydayBean2;
import com.elsavia.module.bean.responsebean.HomeLessionEntity;
import com.elsavia.module.bean.responsebean.HomeNewsBean;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;
import com.elsavia.shared.mvpframe.BaseView;

import rx.Observable;

public interface HomeMoreContract {
    interface Model extends BaseModel {
        Observable<HomeNewsBean> getNews(Context context);

        /**
         * Sends a ready ReqHomeEverydayEntity as the request body; the presenter's matching call
         * takes the same object type.
         */
        Observable<HomeEverydayBean2> postEverydayGoods(Context context, ReqHomeEverydayEntity requestBody);

        Observable<HomeLessionEntity> getLession(Context context);
    }

    interface View extends BaseView {

        void loadData(Object data);

        void loadNoData(Object data);


    }

    abstract class Presenter extends BasePresenter<HomeMoreContract.Model, HomeMoreContract.View> {

        public abstract void getNews(Context context);

        public abstract void postEverydayGoods(Context context, ReqHomeEverydayEntity requestBody);

        public abstract void getLession(Context context);
    }
}
