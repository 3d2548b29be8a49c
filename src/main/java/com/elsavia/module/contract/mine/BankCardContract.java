/*
 * Declares a single-call contract that fetches bank data as a GetBankEntity through the Model. Its
 * View adds nothing to BaseLoadDataView.
 */
package com.elsavia.module.contract.mine;

import android.content.Context;

import com.elsavia.module.bean.responsebean.GetBankEntity;
import com.elsavia.shared.mvpframe.BaseLoadDataView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

public interface BankCardContract {

    interface View extends BaseLoadDataView {

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getbank();
    }

    interface Model extends BaseModel {
        Observable<GetBankEntity> getbank(Context context);
    }
}
