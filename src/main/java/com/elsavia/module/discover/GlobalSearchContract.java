/*
 * Declares the search screen's MVP contract. The Model turns a product query entity into an
 * Observable of the response. The Presenter, bound to this Model and View through BasePresenter,
 * issues that query, and the View adds nothing to BaseLoadDataView.
 */
package com.elsavia.module.discover;

import android.content.Context;

import com.elsavia.module.bean.requestbean.ProductQueryEntity;
import com.elsavia.module.bean.responsebean.ResProductQueryEntity;
import com.elsavia.shared.mvpframe.BaseLoadDataView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

public interface GlobalSearchContract {
    interface View extends BaseLoadDataView {

    }

    interface Model extends BaseModel {
        /**
         * The query entity goes in as is, and the caller receives the server's response entity
         * through the returned Observable.
         */
        Observable<ResProductQueryEntity> PostProductQuery(Context context, ProductQueryEntity entity);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void PostProductQuery(Context context, ProductQueryEntity entity);
    }
}
