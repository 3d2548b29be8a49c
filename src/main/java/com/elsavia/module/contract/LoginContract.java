/*
 * Defines the login screen's MVP contract: a Model whose calls each return an rx Observable for
 * login, password recovery, password change, key data and user lookup by token, and an abstract
 * Presenter with a void method of the same name for each. Because the Presenter methods return
 * nothing, results have to reach callers through another route. The View adds no methods of its
 * own to BaseLoadMultipleView.
 */
package com.elsavia.module.contract;

import android.content.Context;

import com.elsavia.module.bean.requestbean.ResGetPwEntity;
import com.elsavia.module.bean.requestbean.ResRevisePwEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.LoginEntity;
import com.elsavia.module.bean.responsebean.UserInfo_SEntity;
import com.elsavia.shared.mvpframe.BaseLoadMultipleView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

public interface LoginContract {
    interface Model extends BaseModel {

        Observable<LoginEntity> login(Context context, String telephone, String password, String yonghuleibie, String appType);

        Observable<BaseSimpleEntity> postGetPw(Context context, ResGetPwEntity body);

        Observable<BaseSimpleEntity> postRevisePw(Context context, ResRevisePwEntity body);

        /**
         * Emits a plain String rather than a typed entity, unlike every other Model call in this
         * contract.
         */
        Observable<String> getKeyData(Context context, boolean isPort, String port, String body);

        Observable<UserInfo_SEntity> queryInfoByToken(Context context);

    }

    interface View extends BaseLoadMultipleView {

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void login(Context context, String telephone, String password, String yonghuleibie, String appType);

        public abstract void postGetPw(Context context, ResGetPwEntity body);

        public abstract void postRevisePw(Context context, ResRevisePwEntity body);

        public abstract void getKeyData(Context context, boolean isPort, String port, String body);
        /**
         * Unlike the Model's queryInfoByToken, this takes no Context, so an implementation must
         * obtain one itself before delegating.
         */
        public abstract void queryInfoByToken();
    }
}
