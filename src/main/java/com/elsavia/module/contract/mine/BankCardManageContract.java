/*
 * Declares a contract whose only operation deletes a bank card by id. The Presenter call leaves
 * out the Context that the Model call takes first, and the Model answers with a BaseEntity.
 */
package com.elsavia.module.contract.mine;

import android.content.Context;

import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.shared.mvpframe.BaseLoadMultipleView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

public interface BankCardManageContract {

    interface View extends BaseLoadMultipleView {

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void deleteBank(String bankCardId);

    }

    interface Model extends BaseModel {
        Observable<BaseEntity> deleteBank(Context context, String bankCardId);
    }
}
