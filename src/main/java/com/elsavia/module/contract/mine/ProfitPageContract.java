/*
 * Declares a contract with only the user year and month profit queries. Their Presenter and Model
 * signatures match the same-named ones in ProfitContract1, and the Model returns BaseSimpleEntity
 * for both.
 */
package com.elsavia.module.contract.mine;

import android.content.Context;

import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.shared.mvpframe.BaseLoadMultipleView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

public interface ProfitPageContract {

    interface View extends BaseLoadMultipleView {

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * year and month are plain Strings, so no range or format is enforced here.
         */
        public abstract void getUserYearProfit(String userId, String year);
        public abstract void getUserMonthProfit(String userId, String  month);
    }

    interface Model extends BaseModel {

        Observable<BaseSimpleEntity> getUserYearProfit(Context context, String userId, String year);
        Observable<BaseSimpleEntity> getUserMonthProfit(Context context, String userId, String month);
    }
}
