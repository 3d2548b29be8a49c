/*
 * Declares a profit-query contract with matching user and team sets of four queries: by year, by
 * month, All, and a start-to-end filter. Each Presenter call maps to a Model call of the same name
 * that takes a Context first. Only the All queries return dedicated entities; the year, month and
 * filter queries all return BaseSimpleEntity.
 */
package com.elsavia.module.contract.mine;

import android.content.Context;

import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.MyTeamAllProfitEntity;
import com.elsavia.module.bean.responsebean.MyUserAllProfitEntity;
import com.elsavia.shared.mvpframe.BaseLoadMultipleView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

public interface ProfitContract1 {

    interface View extends BaseLoadMultipleView {
         /**
          * This callback is declared on top of the inherited view callbacks. It is spelled
          * loadNoadData, so implementers must match that name exactly.
          */
         void loadNoadData();
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getUserYearProfit(String userId, String year);
        public abstract void getUserMonthProfit(String userId, String  month);
        /**
         * The All and Filter queries take a Context from the caller, while the Year and Month ones
         * do not.
         */
        public abstract void getUserAllProfit(Context context, String userId);
        /**
         * startTime and endTime are plain Strings, so this signature does not constrain their
         * format or check that start comes before end.
         */
        public abstract void getUserFilterProfit(Context context, String userId, String startTime, String endTime);

        public abstract void getTeamYearProfit(String userId,String  year);
        public abstract void getTeamMonthProfit(String userId,String  month);
        public abstract void getTeamAllProfit(Context context,String userId);
        public abstract void getTeamFilterProfit(Context context,String userId, String startTime, String endTime);
    }

    interface Model extends BaseModel {

        Observable<MyUserAllProfitEntity> getUserAllProfit(Context context, String userId);
        Observable<BaseSimpleEntity> getUserYearProfit(Context context, String userId, String year);
        Observable<BaseSimpleEntity> getUserMonthProfit(Context context, String userId, String month);
        Observable<BaseSimpleEntity> getUserFilterProfit(Context context, String userId, String startTime, String endTime);

        Observable<BaseSimpleEntity> getTeamYearProfit(Context context,String userId,String year);
        Observable<BaseSimpleEntity> getTeamMonthProfit(Context context,String userId,String month);
        Observable<BaseSimpleEntity> getTeamFilterProfit(Context context,String userId, String startTime, String endTime);
        Observable<MyTeamAllProfitEntity> getTeamAllProfit(Context context,String userId);

    }
}
