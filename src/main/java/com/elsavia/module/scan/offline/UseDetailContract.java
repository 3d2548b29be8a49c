/*
 * Declares the contract for fetching use details by device key: the model returns an observable
 * entity, and the presenter's getkey drives it and reports to a view that adds nothing beyond
 * BaseLoadMultipleView.
 */
package com.elsavia.module.scan.offline;

import android.content.Context;

import com.elsavia.module.bean.OffLineUseDetailEntity;
import com.elsavia.shared.mvpframe.BaseLoadMultipleView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

public interface UseDetailContract {

    interface Model extends BaseModel {

        Observable<OffLineUseDetailEntity> getkey(Context context, String deviceCodekey);
    }

    interface View extends BaseLoadMultipleView {

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getkey(String deviceCodekey);
    }
}
