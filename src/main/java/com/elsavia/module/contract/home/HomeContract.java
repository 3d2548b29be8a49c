/*
 * Connects a model of four rx Observable requests to a presenter that starts each one and a view
 * with a single loadData(Object) callback. With no loadNoData here, an empty or failed outcome has
 * no dedicated view method.
 */
package com.elsavia.module.contract.home;

import android.content.Context;

import com.elsavia.module.bean.VersionEntity;
import com.elsavia.module.bean.responsebean.BannerEntity;
import com.elsavia.module.bean.responsebean.BeautyListEntity;
import com.elsavia.module.bean.responsebean.HomeNewsBean;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;
import com.elsavia.shared.mvpframe.BaseView;

import rx.Observable;

public interface HomeContract {
    interface Model extends BaseModel {
        Observable<BannerEntity> getBanner(Context context);
        Observable<HomeNewsBean> getNews(Context context);
        Observable<BeautyListEntity> getBeautyList(Context context, String type,int page);

        Observable<VersionEntity> check(Context context);
    }

    interface View extends BaseView {

        void loadData(Object data);

    }

    abstract class Presenter extends BasePresenter<HomeContract.Model, HomeContract.View> {

        public abstract void getBanner(Context context);

        /**
         * Omits the type string that the model's getBeautyList needs, so the implementation
         * supplies it.
         */
        public abstract void getBeautyList(Context context, int page);

        public abstract void getNews(Context context);

        public abstract void check(Context context);
    }
}
