/*
 * Ties together the model, view and presenter for the guest appointment record query. The
 * presenter takes user, shop and card type, gets an Observable of the response from the Model, and
 * reports through the View's load-data callbacks.
 */
package com.elsavia.module.oncecard.my;

import android.content.Context;

import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.shared.mvpframe.BaseLoadDataView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

public interface MyOppionmentGuestRecordContract {

    interface Model extends BaseModel {
        Observable<BaseSimpleEntity> getOppionmentGuestRecord(Context context, String userId, String shopId, String cardType);
    }

    interface View extends BaseLoadDataView {
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getOppionmentGuestRecord(String userId, String shopId, String cardType);
    }
}
