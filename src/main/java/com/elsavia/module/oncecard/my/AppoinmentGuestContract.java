/*
 * Declares the MVP pieces for booking a customer: the Model posts an AoppinmentGuessEntity and
 * yields BaseSimpleEntity, and the Presenter exposes the same submit without a Context.
 */
package com.elsavia.module.oncecard.my;

import android.content.Context;

import com.elsavia.module.bean.requestbean.AoppinmentGuessEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.shared.mvpframe.BaseLoadDataView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

public interface AppoinmentGuestContract {
    /**
     * Adds nothing beyond the BaseLoadDataView callbacks the activity implements.
     */
    interface View extends BaseLoadDataView {

    }
    interface Model extends BaseModel {
        Observable<BaseSimpleEntity> commitAoppoinmentInfomation(Context context, AoppinmentGuessEntity aoppinmentGuessEntity);
    }
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void commitAoppoinmentInfomation(AoppinmentGuessEntity aoppinmentGuessEntity);
    }

}
