/*
 * Defines the model, view and presenter roles for loading one InstrumentSingleEntity by an id. The
 * presenter's getRelativeMan takes just the id, while the model's version also takes a Context,
 * which the presenter supplies.
 */
package com.elsavia.module.myteam.Instrumentdetails;

import android.content.Context;

import com.elsavia.module.bean.InstrumentSingleEntity;
import com.elsavia.shared.mvpframe.BaseLoadDataView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

/**
 * 描述：分润详情
 */
public interface InstrumentSingleContract {
    interface Model extends BaseModel {
        Observable<InstrumentSingleEntity> getRelativeMan(Context context, String commercialId);
    }

    interface View extends BaseLoadDataView {
    }

    abstract class Presenter extends BasePresenter<Model, View> {
       public abstract void getRelativeMan(String commercialId);
    }
}
