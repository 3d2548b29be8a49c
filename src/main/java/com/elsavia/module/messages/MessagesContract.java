/*
 * Defines the MVP contract for the message module. The View adds nothing to BaseLoadMultipleView,
 * the Model returns one Observable per server call, and the Presenter exposes the same five calls
 * without a Context.
 */
package com.elsavia.module.messages;

import android.content.Context;

import com.elsavia.module.bean.MsgActivityEntity;
import com.elsavia.module.bean.MsgBackProfitEntity;
import com.elsavia.module.bean.MsgNoticeCashRentEntity;
import com.elsavia.module.bean.MsgNoticeCashRentEntity2;
import com.elsavia.module.bean.responsebean.UpdateIsReadEntity;
import com.elsavia.shared.mvpframe.BaseLoadMultipleView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

/**
 * 消息板块，契约类
 */

public interface MessagesContract {

    interface View extends BaseLoadMultipleView {
    }

    interface Model extends BaseModel {
        //通知  活动  反润
        Observable<MsgNoticeCashRentEntity> getmes(Context context);

        /**
         * In MessagesModel, getmes and getmes2 build the same URL and differ only in the entity
         * type the response is read into.
         */
        Observable<MsgNoticeCashRentEntity2> getmes2(Context context);

        Observable<MsgActivityEntity> getmeslist(Context context);

        Observable<MsgBackProfitEntity> getlist(Context context, int status);

        Observable<UpdateIsReadEntity> updateIsRead(Context context, String newsId);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        //通知  活动  反润
        public abstract void getmes();

        public abstract void getmes2();

        public abstract void getmeslist();

        public abstract void getlist(int status);

        public abstract void updateIsRead(String newsId);
    }
}
