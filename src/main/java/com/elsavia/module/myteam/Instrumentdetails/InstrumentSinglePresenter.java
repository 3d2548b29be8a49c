/*
 * Runs the single profit-share request and maps its outcome onto view callbacks. The model's
 * Observable is subscribed on an io thread and its results arrive on the main thread. Every
 * outcome, success or error, first calls onRequestEnd and then picks one of loadData, loadNoData,
 * onInternetError or onRequestError.
 */
package com.elsavia.module.myteam.Instrumentdetails;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.InstrumentSingleEntity;
import com.elsavia.shared.api.network.NoNetworkException;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class InstrumentSinglePresenter extends InstrumentSingleContract.Presenter {

    private static final String TAG = InstrumentSinglePresenter.class.getSimpleName();

    @Override
    public void getRelativeMan(String userId) {
        // The returned Subscription is handed to mRxManager. context, mModel and mView come from
        // BasePresenter and are used here without null checks.
        mRxManager.add(mModel.getRelativeMan(context, userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // In RxJava 1 the subscribeOn nearest the source decides where the request
                        // runs, which is io. doOnSubscribe runs on the thread of the subscribeOn
                        // below it, the main thread, so this loading callback reaches the view on
                        // the UI thread.
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<InstrumentSingleEntity>() {
                    @Override
                    public void call(InstrumentSingleEntity instrumentSingleEntity) {
                        // A Gson instance is built on each result only to serialize it for the log
                        // line below.
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getRelativeMan:" + gson.toJson(instrumentSingleEntity));
                        mView.onRequestEnd();
                        // Example: flag true with a null or empty data list gives loadNoData, flag
                        // true with one item gives loadData, and flag false gives loadNoData
                        // whatever data holds.
                        if (instrumentSingleEntity.isFlag()) {
                            if (instrumentSingleEntity.getData() == null || instrumentSingleEntity.getData().size() <= 0) {
                                mView.loadNoData();
                            } else {
                                mView.loadData(instrumentSingleEntity);
                            }
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getRelativeMan throwable:" + throwable.toString());
                        // Only NoNetworkException is told apart; any other Throwable becomes
                        // onRequestError with a fixed message.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }
}
