/*
 * Declares the contract for fetching the people linked to a commercial id. The model returns an
 * Observable of RelativeManEntity given a Context and the id, and the presenter takes only the id.
 */
package com.elsavia.module.myteam.analysis;

import android.content.Context;

import com.elsavia.module.bean.RelativeManEntity;
import com.elsavia.shared.mvpframe.BaseLoadDataView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

public interface RelativeManContract {
    interface Model extends BaseModel {

        Observable<RelativeManEntity> getRelativeMan(Context context, String commercialId);
    }

    interface View extends BaseLoadDataView {

    }

    abstract class Presenter extends BasePresenter<Model, View> {


        public abstract void getRelativeMan(String commercialId);
    }
}
