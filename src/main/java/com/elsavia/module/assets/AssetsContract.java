/*
 * Declares the MVP contract for the assets screen: Model turns each request into an rx Observable
 * of a response entity, View adds nothing to BaseLoadDataView, and Presenter, typed on both
 * through BasePresenter, exposes one abstract method per request. Presenter methods take no
 * Context, while every Model method needs one to reach the network layer.
 */
package com.elsavia.module.assets;

import android.content.Context;

import com.elsavia.module.bean.MonthIncomeEntity;
import com.elsavia.module.bean.OrderEntity;
import com.elsavia.module.bean.responsebean.AssetsListEntity;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.FindShopByPkEntity;
import com.elsavia.module.bean.responsebean.GetDayTeamIncomeEntity;
import com.elsavia.module.bean.responsebean.GetDayUserIncomeEntity;
import com.elsavia.module.bean.responsebean.GetFollowEntity;
import com.elsavia.module.bean.responsebean.GetIncomeEntity;
import com.elsavia.module.bean.responsebean.MyBingOrganEntity;
import com.elsavia.module.bean.responsebean.UserInfoEntity;
import com.elsavia.module.bean.responsebean.UserInfo_SEntity;
import com.elsavia.module.bean.responsebean.UserPropertyEntity;
import com.elsavia.shared.mvpframe.BaseLoadDataView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

public interface AssetsContract {

    /**
     *
     * api
     */
    interface Model extends BaseModel {
        /**
         * AssetsModel builds this URL from PublicData's shop id and token, and sends it and
         * getMyBindOrgan through getWrokApi rather than getMyApi.
         */
        Observable<FindShopByPkEntity> getFindShopByPk(Context context);

        Observable<MyBingOrganEntity> getMyBindOrgan(Context context);

        Observable<AssetsListEntity> getmes(Context context);

        Observable<BaseEntity> createUserCode(Context context);

        Observable<GetFollowEntity> getFollow(Context context, int userId);

        Observable<GetIncomeEntity> getIncome(Context context, String companyId);

        /**
         * page and day go into the query string as given; AssetsModel does no checking or encoding
         * of them.
         */
        Observable<GetDayTeamIncomeEntity> getTeamDayIncome(Context context, String companyId, int page, String day);

        Observable<GetDayUserIncomeEntity> getUserDayIncome(Context context, String userId, int page, String day);

        Observable<MonthIncomeEntity> getMonthIncome(Context context, String companyId, String createDate);

        Observable<UserInfoEntity> getUserInfo(Context context);

        Observable<UserInfo_SEntity> queryInfoByToken(Context context);

        /**
         * The session token is not a parameter; AssetsModel adds it from PublicData alongside
         * these two ids.
         */
        Observable<UserPropertyEntity> getProperty(Context context, String authorizationTeamid, String userId);

        /**
         * Unlike the other calls, AssetsModel posts a JSON body holding the current user id
         * instead of using a query string.
         */
        Observable<OrderEntity> selectOrder(Context context);

    }

    /**
     *
     * 绑定view
     */
    interface View extends BaseLoadDataView {

    }

    /**
     *
     * 表示层
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * Each Model request has a matching method here without the Context, which a subclass has
         * to supply when it calls the Model.
         */
        public abstract void getmes();

        public abstract void getIncome(String companyId);

        public abstract void getTeamDayIncome(String companyId, int page, String day);

        public abstract void getUserDayIncome(String userId, int page, String day);

        public abstract void getMonthIncome(String companyId, String createDate);

        public abstract void createUserCode();

        public abstract void getFollow(int userId);

        public abstract void getUserInfo();

        public abstract void queryInfoByToken();

        public abstract void getProperty(String authorizationTeamid, String userId);

        public abstract void selectOrder();

        public abstract void getFindShopByPk();

        public abstract void getMyBindOrgan();

    }
}
