/*
 * Declares the model, view and presenter for saving the user's profile. The presenter calls the
 * model's updateCommUserInfoPost, which returns an Observable of the server's BaseEntity. It
 * reports the outcome to a view that has the loading callbacks of BaseLoadMultipleView.
 */
package com.elsavia.module.user;

import android.content.Context;

import com.elsavia.module.bean.requestbean.UpdateCommUserInfoEntity;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.shared.mvpframe.BaseLoadMultipleView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

/**
 * 个人信息: saves the user's name, sex and avatar.
 */
public interface UserContract {

    interface Model extends BaseModel {
        //修改个人信息
        Observable<BaseEntity> updateCommUserInfoPost(Context context, UpdateCommUserInfoEntity entity);
    }

    interface View extends BaseLoadMultipleView {

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void updateCommUserInfoPost(UpdateCommUserInfoEntity entity);
    }
}
