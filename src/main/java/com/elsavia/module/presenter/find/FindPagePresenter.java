/*
 * Sends three find-page requests through the model: goods by a request entity, and news and
 * lessons by page number. Each result is reported to the view. Each method registers its
 * subscription with mRxManager and calls mView.onRequestStart on subscribe. When the response or
 * error arrives on the main thread, it calls mView.onRequestEnd first. It then branches on the
 * response flag to loadData or loadNoData, or on the error type to onInternetError or
 * onRequestError. mModel, mView and mRxManager are inherited from the contract's Presenter.
 */
package com.elsavia.module.presenter.find;

import android.content.Context;

import com.elsavia.module.bean.requestbean.ReqFindGoodEntity;
import com.elsavia.module.bean.responsebean.FindGoodsEntity;
import com.elsavia.module.bean.responsebean.FindLessionEntity;
import com.elsavia.module.bean.responsebean.FindNewsEntity;
import com.elsavia.module.contract.find.FindPageContract;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FindPagePresenter extends FindPageContract.Presenter {
    /**
     * Tag passed to LogUtil, resolved from the class to "FindPagePresenter".
     */
    private static final String TAG = FindPagePresenter.class.getSimpleName();

    @Override
    public void postFindGood(Context context, ReqFindGoodEntity entity) {
        // The Subscription from subscribe goes to mRxManager and is not kept here, so the
        // presenter holds no request state of its own and each call starts an independent request.
        mRxManager.add(mModel.postFindGood(context,entity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // In RxJava 1 a doOnSubscribe action runs on the scheduler of the nearest
                    // subscribeOn below it. The later subscribeOn(mainThread) therefore puts
                    // onRequestStart on the UI thread, while the earlier subscribeOn(io) still
                    // decides where the model's Observable is subscribed.
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindGoodsEntity>() {
                    // observeOn(mainThread) delivers this callback on the UI thread. onRequestEnd
                    // comes before the branch, so the loading state ends whether the flag is true
                    // or false.
                    @Override
                    public void call(FindGoodsEntity entity) {
                        // A fresh Gson is built on each response only to turn the entity into JSON
                        // for the log line.
                        Gson gson = new Gson();
                        LogUtil.i(TAG, "postFindGood:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // isFlag picks the view callback. True goes to loadData and false to
                        // loadNoData, and both receive the same entity.
                        if (entity.isFlag()) {
                            mView.loadData(entity);
                        } else {
                            mView.loadNoData(entity);
                        }

                    }
                }, new Action1<Throwable>() {
                    // The error path also calls onRequestEnd before anything else, so a failed
                    // request clears the loading state opened in doOnSubscribe.
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.i(TAG, "postFindGood throwable:" + throwable.toString());
                        // NoNetworkException is the only failure with its own view callback. Any
                        // other Throwable is shown to the user as the fixed message through
                        // onRequestError.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                        else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    @Override
    public void getNews(Context context, int page) {
        // Same pipeline as postFindGood, with page forwarded unchanged to the model for paging.
        mRxManager.add(mModel.getNews(context,page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindNewsEntity>() {
                    @Override
                    public void call(FindNewsEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "getCurrentCommendStore:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        if (entity.isFlag()) {
                            mView.loadData(entity);
                        } else {
                            mView.loadNoData(entity);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getNews throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                        else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    @Override
    public void getLession(Context context, int page) {
        // Same flow as getNews except for the response type FindLessionEntity and the log text.
        mRxManager.add(mModel.getLession(context,page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindLessionEntity>() {
                    @Override
                    public void call(FindLessionEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "getLession:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        if (entity.isFlag()) {
                            mView.loadData(entity);
                        } else {
                            mView.loadNoData(entity);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getLession throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                        else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }
}
