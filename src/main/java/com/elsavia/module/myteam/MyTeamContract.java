/*
 * Defines the MVP contract for the team screen, with a view, a model and a presenter. The Model
 * builds requests that return rx Observables, one per endpoint. The Presenter extends
 * BasePresenter<Model, View> and drives the Model, then reports each outcome to the View. For each
 * kind of result the View has a pair of callbacks, one that carries data and one for when there is
 * none.
 */
package com.elsavia.module.myteam;

import android.content.Context;

import com.elsavia.module.bean.IbcompanyEntity;
import com.elsavia.module.bean.MyTeamDetailListEntity;
import com.elsavia.module.bean.MyTeamListEntity;
import com.elsavia.module.bean.MyTeamUserEntity;
import com.elsavia.shared.mvpframe.BaseLoadDataView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

public interface MyTeamContract {
    interface View extends BaseLoadDataView {

        /**
         * Header company data: loadHeadData receives the parsed entity, and loadHeadNoData stands
         * for the case without it.
         */
        void loadHeadData(IbcompanyEntity entity);
        void loadHeadNoData();

        /**
         * The same data/no-data pairing for the company's user list.
         */
        void loadCompanyUserData(MyTeamUserEntity entity);
        void loadCompanyUserNoData();

        void loadBeautyData(MyTeamDetailListEntity entity);
        void loadBeautyNoData();

    }

    interface Model extends BaseModel {
        /**
         * provinceName and cityName act as an optional filter that the implementation adds to the
         * request.
         */
        Observable<MyTeamListEntity> getCompany(Context context, String companyId, int pageno,String provinceName,String cityName);

        Observable<IbcompanyEntity> getHeadCompany(String companyId, Context context);

        Observable<MyTeamUserEntity> getCompanyUser(Context context,String companyId);

        Observable<MyTeamDetailListEntity> getCommcompany(Context context, String companyId, String userId, String roleId, int page);
    }
    /**
     * Unlike the Model, the Presenter methods mostly take no Context, so the presenter must supply
     * one itself when it calls the Model.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getCompany(String companyId, int pageLast, String provinceName,String cityName);

        public abstract void getHeadCompany(String companyId, Context context);

        public abstract void getCompanyUser(String userId);

        /**
         * The argument order here is roleId, userId, companyId, while Model.getCommcompany takes
         * companyId, userId, roleId, so callers must map the arguments by name.
         */
        public abstract void getCommcompany(String roleId, String userId, String companyId, int page);
    }

}
