/*
 * Runs four remote lookups for the team screens and turns each reply into a call on the view.
 * Every method has the same shape: it asks the model for an Observable, runs the network work on
 * the IO scheduler, tells the view a request started, and delivers the result on the main thread.
 * A reply counts as data only when its flag is set and, for the three list requests, its data list
 * is non-empty; otherwise the matching no-data callback runs. Errors end the request and split
 * into a no-network case and a generic message, and each subscription is handed to mRxManager.
 */
package com.elsavia.module.myteam;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.IbcompanyEntity;
import com.elsavia.module.bean.MyTeamDetailListEntity;
import com.elsavia.module.bean.MyTeamListEntity;
import com.elsavia.module.bean.MyTeamUserEntity;
import com.elsavia.shared.api.network.NoNetworkException;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyTeamPresenter extends MyTeamContract.Presenter {
    private static final String TAG = MyTeamPresenter.class.getSimpleName();
    @Override
    public void getCompanyUser(String pCompanyId) {
        // The first subscribeOn decides where the model's source runs, so the request itself goes
        // to the IO pool; the later subscribeOn(mainThread) only moves the doOnSubscribe step, so
        // the start callback touches the view on the UI thread.
        mRxManager.add(mModel.getCompanyUser(context, pCompanyId).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Fires once per subscription, before any result or error, so every
                        // request is bracketed by onRequestStart and exactly one onRequestEnd in
                        // the callbacks below.
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyTeamUserEntity>() {
                    @Override
                    public void call(MyTeamUserEntity entity) {
                        Gson gson = new Gson();
                        // Serialises the whole reply with Gson just for the warning log, and this
                        // runs on the main thread because observeOn comes before this callback.
                        MyLog.w(TAG, "getCompanyUser:" + gson.toJson(entity));
                        // The request is closed before the reply is judged, so the view leaves its
                        // loading state whether data or the empty case follows.
                        mView.onRequestEnd();
                        // A reply with the flag set but an empty list, for example zero users, is
                        // handled the same as a cleared flag and goes to the no-data callback.
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                             mView.loadCompanyUserData(entity);
                        } else {
                            mView.loadCompanyUserNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors also close the request first, mirroring the success path.
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getCompanyUser throwable:" + throwable.toString());
                        // Only NoNetworkException gets its own view callback; any other failure,
                        // such as a server or parse error, shows one fixed message.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    @Override
    public void getCompany(String pCompanyName,int pCurrentPage,String pProvince,String pCity) {
        // Same pipeline as getCompanyUser; the page number and the province and city values are
        // passed to the model unchecked.
        mRxManager.add(mModel.getCompany(context,pCompanyName,pCurrentPage,pProvince,pCity).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyTeamListEntity>() {
                    @Override
                    public void call(MyTeamListEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getCompany:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // Same data test as getCompanyUser, routed to the general loadData and
                        // loadNoData callbacks.
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            mView.loadData(entity);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getCompany throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    @Override
    public void getHeadCompany(String pCompanyId,Context pContext) {
        // Unlike the other requests, this one gives the model the Context supplied by the caller
        // rather than the presenter's context field.
        mRxManager.add(mModel.getHeadCompany(pCompanyId,pContext).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<IbcompanyEntity>() {
                    @Override
                    public void call(IbcompanyEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getHeadCompany:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // Only the flag is checked here; there is no list-size test for this
                        // reply.
                        if (entity.isFlag()) {
                            mView.loadHeadData(entity);
                        } else {
                            // A cleared flag shows the empty state and also passes the server's
                            // message to onRequestError, so the view gets two callbacks in that
                            // case.
                            mView.loadHeadNoData();
                            mView.onRequestError(entity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getHeadCompany throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    @Override
    public void getCommcompany(String pCompanyId,String pUserId,String pUserRoleid,int pCurrentPage) {
        // Same pipeline for the paged detail list; a non-empty flagged page goes to
        // loadBeautyData, and an empty or unflagged page goes to loadBeautyNoData.
        mRxManager.add(mModel.getCommcompany(context,pCompanyId,pUserId,pUserRoleid,pCurrentPage).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyTeamDetailListEntity>() {
                    @Override
                    public void call(MyTeamDetailListEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getCommcompany:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            mView.loadBeautyData(entity);
                        } else {
                            mView.loadBeautyNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getCommcompany throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }
}
