/*
 * Declares the contract for submitting a bank card and requesting a code for it. The View adds
 * nothing to BaseLoadMultipleView, the Presenter is bound to Model and View through
 * BasePresenter's type parameters, and the Model returns rx Observables.
 */
package com.elsavia.module.contract.mine;

import android.content.Context;

import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.shared.mvpframe.BaseLoadMultipleView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

public interface AddCardContract {

    interface View extends BaseLoadMultipleView {

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Unlike Model.insert, this takes no Context. The five Strings follow the same order as
         * the Model's parameters after its Context.
         */
        public abstract void insert(String bankCardNum, String bankName, String trueName,
                                    String idCard, String areaNum);

        /**
         * The Model returns a BaseEntity here but a BaseSimpleEntity from insert, so the two
         * responses are handled as different types.
         */
        public abstract void getCode(String mobile);
    }

    interface Model extends BaseModel {
        //添加银行卡
        Observable<BaseSimpleEntity> insert(Context context, String bankCardNum, String bankName,
                                            String trueName, String idCard, String areaNum);

        //添加银行卡验证码
        Observable<BaseEntity> getCode(Context context, String mobile);
    }
}
