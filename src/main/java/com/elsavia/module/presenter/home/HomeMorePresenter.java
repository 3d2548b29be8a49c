/*
 * Sends three home-page requests through mModel: one with a ReqHomeEverydayEntity body, one for
 * news and one for lessons. Each reports its outcome to mView. Every method runs the model call on
 * IO, calls onRequestStart on the main thread when the subscription starts, and calls onRequestEnd
 * on the main thread before picking loadData, loadNoData or an error callback. The three requests
 * use different success tests: the flag alone, the flag with a non-empty list, and a null check
 * with the flag.
 */
package com.elsavia.module.presenter.home;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.requestbean.ReqHomeEverydayEntity;
import com.elsavia.module.bean.responsebean.HomeEverydayBean2;
import com.elsavia.module.bean.responsebean.HomeLessionEntity;
import com.elsavia.module.bean.responsebean.HomeNewsBean;
import com.elsavia.module.contract.home.HomeMoreContract;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomeMorePresenter extends HomeMoreContract.Presenter {
    /**
     * Log tag taken from the class's simple name.
     */
    private static final String TAG = HomeMorePresenter.class.getSimpleName();

    @Override
    public void postEverydayGoods(Context context, ReqHomeEverydayEntity reqHomeEverydayEntity) {
        // Both the caller's Context and the request body go straight to the model. The chain
        // places the model work on IO and the view callbacks on the main thread.
        mRxManager.add(mModel.postEverydayGoods(context,reqHomeEverydayEntity).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HomeEverydayBean2>() {
            @Override
            public void call(HomeEverydayBean2 data) {
                Gson gson = new Gson();
                LogUtil.i(TAG, "postEverydayGoods:" + gson.toJson(data));
                mView.onRequestEnd();
                // Success is decided by the response flag alone, and no list is inspected.
                if (data.isFlag()) {
                    mView.loadData(data);
                } else {
                    mView.loadNoData(data);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                mView.onRequestEnd();
                LogUtil.i(TAG, "postEverydayGoods throwable:" + error.toString());
                // A NoNetworkException gets the dedicated callback, and every other error gets the
                // fixed message.
                if (error instanceof NoNetworkException) {
                    mView.onInternetError();
                } else {
                    mView.onRequestError("数据访问异常");
                }
            }
        }));
    }

    @Override
    public void getNews(Context context) {
        // Uses the Context parameter, which shadows the inherited context field.
        mRxManager.add(mModel.getNews(context).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HomeNewsBean>() {
            @Override
            public void call(HomeNewsBean data) {
                Gson gson = new Gson();
                // This method logs through MyLog rather than LogUtil, under a label that differs
                // from the method name.
                MyLog.w(TAG, "getBeautyList:" + gson.toJson(data));
                mView.onRequestEnd();
                // Content needs a set flag and a list with at least one entry. For example, a
                // flagged response with 0 entries goes to loadNoData.
                if (data.isFlag() && data.getData() != null && data.getData().size() > 0) {
                    mView.loadData(data);
                } else {
                    mView.loadNoData(data);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                mView.onRequestEnd();
                MyLog.w(TAG, "getBeautyList throwable:" + error.toString());
                if (error instanceof NoNetworkException) {
                    mView.onInternetError();
                } else {
                    mView.onRequestError("数据访问异常");
                }
            }
        }));
    }

    @Override
    public void getLession(Context context) {
        // Like getNews, this takes only a Context and passes it to the model.
        mRxManager.add(mModel.getLession(context).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<HomeLessionEntity>() {
            @Override
            public void call(HomeLessionEntity data) {
                Gson gson = new Gson();
                LogUtil.w(TAG, "getUserInfo:" + gson.toJson(data));
                mView.onRequestEnd();
                // A null response or a cleared flag both go to loadNoData, so that callback may
                // receive null.
                if (data != null  && data.isFlag()) {
                    mView.loadData(data);
                } else {
                    mView.loadNoData(data);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                // onRequestEnd is called before classifying the error, matching the success path.
                mView.onRequestEnd();
                LogUtil.w(TAG, "getUserInfo throwable:" + error.toString());
                if (error instanceof NoNetworkException) {
                    mView.onInternetError();
                } else {
                    mView.onRequestError("数据访问异常");
                }
            }
        }));
    }
}
