/*
 * Declares the withdrawal contract. The Presenter exposes six requests, and the Model mirrors each
 * with a Context-first method that returns an rx Observable of a response entity.
 */
package com.elsavia.module.contract.mine;

import android.content.Context;

import com.elsavia.module.bean.ProfitForwardEntity;
import com.elsavia.module.bean.responsebean.ApplyCashEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.GetBankEntity;
import com.elsavia.module.bean.responsebean.GetReloadBalanceEntity;
import com.elsavia.module.bean.selectcmpapplyEntity;
import com.elsavia.shared.mvpframe.BaseLoadMultipleView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

public interface ApplyCashContract {

    interface View extends BaseLoadMultipleView {

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getPoit(String userId);

        /**
         * The whole request travels as one ProfitForwardEntity rather than as separate fields, and
         * the Model answers with a BaseSimpleEntity.
         */
        public abstract void inapply(ProfitForwardEntity entity);

        public abstract void getReloadBalance();

        /**
         * Model.getbank here has the same signature and GetBankEntity result as in
         * BankCardContract.
         */
        public abstract void getbank();

        public abstract void selectcmpapply(String userId);

        /**
         * All four values, including depotMoney, are Strings, so this signature does no numeric
         * checking of the amount.
         */
        public abstract void insertMyDeposit(String depotName, String depotNum,
                                             String depotMoney, String depotPhone);
    }

    interface Model extends BaseModel {

        Observable<ApplyCashEntity> getPoit(Context context, String userId);

        //余额提现
        Observable<BaseSimpleEntity> inapply(Context context, ProfitForwardEntity entity);

        //查询余额提现
        Observable<GetReloadBalanceEntity> getReloadBalance(Context context);

        Observable<GetBankEntity> getbank(Context context);

        Observable<selectcmpapplyEntity> selectcmpapply(Context context, String userId);

        Observable<BaseSimpleEntity> insertMyDeposit(Context context, String depotName, String depotNum,
                                                     String depotMoney, String depotPhone);
    }
}
