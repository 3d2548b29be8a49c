/*
 * Defines the MVP contract for fetching one store's detail: Model.getStoreDetail emits a
 * StorePreviewDetailEntity for a storedataid. The Presenter's void counterpart drops the Context.
 * The View offers loadData(Object) and an argument-less loadNoData.
 */
package com.elsavia.module.contract.find;

import android.content.Context;

import com.elsavia.module.bean.responsebean.StorePreviewDetailEntity;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;
import com.elsavia.shared.mvpframe.BaseView;

import rx.Observable;

public interface StorePreviewContract {
    interface Model extends BaseModel {
        Observable<StorePreviewDetailEntity> getStoreDetail(Context context,String storedataid);

    }

    interface View extends BaseView {
        void loadData(Object o);

        void loadNoData();
    }

    abstract class Presenter extends BasePresenter<Model, StorePreviewContract.View> {
        public Presenter() {
        }

        /**
         * Has no Context parameter, unlike the Model method, so the implementation must provide
         * one.
         */
        public abstract void getStoreDetail(String storedataid);
    }
}
