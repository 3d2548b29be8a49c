/*
 * Runs the profile update from the model off the main thread and maps its outcome onto the view.
 * Loading starts on subscribe and ends on any answer or error, and the server's flag decides
 * between loadData and an error message.
 */
package com.elsavia.module.user;

import com.elsavia.module.bean.requestbean.UpdateCommUserInfoEntity;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter of the profile screen: loadData(msg, 0) when the server took the new profile.
 */
public class UserPresenter extends UserContract.Presenter {
    private static final String TAG = UserPresenter.class.getSimpleName();

    @Override
    public void updateCommUserInfoPost(UpdateCommUserInfoEntity entity) {
        // The request runs on the io scheduler. The second subscribeOn applies only to the
        // doOnSubscribe step above it, so onRequestStart touches the view on the main thread.
        mRxManager.add(mModel.updateCommUserInfoPost(context, entity).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity response) {
                        mView.onRequestEnd();
                        // A false flag is a refusal from the server, so the server's message is
                        // shown instead of a success.
                        if (response.isFlag()) {
                            mView.loadData(response.getMsg(), 0);
                        } else {
                            mView.onRequestError(response.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.i(TAG, "updateCommUserInfoPost throwable:" + throwable.toString());
                        // A lack of network gets its own view callback. Any other error shows a
                        // fixed generic message, and the throwable itself goes only to the log.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }
}
