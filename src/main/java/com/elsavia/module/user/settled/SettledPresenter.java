/*
 * Sends the merchant registration and invitation-code requests through the model and reports their
 * results to the view. Both methods follow the same pattern: the model call runs on the io
 * scheduler, the view is told the request started on the main thread, results arrive on the main
 * thread, and the subscription is added to mRxManager. A response counts as success only when its
 * flag is set and it carries data; otherwise its message goes to onRequestError. A
 * NoNetworkException goes to onInternetError instead of the generic error.
 */
package com.elsavia.module.user.settled;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.SettledEntity;
import com.elsavia.module.bean.responsebean.CicEntity;
import com.elsavia.shared.api.network.NoNetworkException;
import com.google.gson.Gson;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SettledPresenter extends SettledContract.Presenter {
    private static final String TAG = SettledPresenter.class.getSimpleName();
    @Override
    public void insercommrep(final String invitationCode, final String commName, final String commAdd, String PersonName, final String commPhone,
                             final String pwd, final HashMap<String,String> uploadN, final String mProvince, final String mCity, final String mDistrict,  final String storeSurare,
                             final String staffCount,final String roomCount, final String userReferrer,final String comPanyId,final String comPanyName, final String lat, final String lng) {
        // uploadN is passed to the model and is also kept for the success callback, so the view
        // uploads to the same keys the request carried.
        mRxManager.add(mModel.insercommrep(context, invitationCode,commName, commAdd, PersonName, commPhone, pwd, uploadN,
                mProvince,  mCity,  mDistrict, storeSurare, staffCount,  roomCount,userReferrer,comPanyId,comPanyName, lat,  lng).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The later subscribeOn(mainThread) makes this start callback run on the
                        // main thread, while the first subscribeOn keeps the model work on io.
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SettledEntity>() {
                    @Override
                    public void call(SettledEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "insercommrep:" + gson.toJson(entity));
                        // Request end is signalled before the outcome check, so loading ends on
                        // success and failure alike.
                        mView.onRequestEnd();
                        // A non-empty data list is required because the activity reads the token
                        // from its first element.
                        if (entity.isFlag()&&entity.getData()!=null&& entity.getData().size()>0) {
                            mView.LoadData(uploadN, entity);
                        } else {
                            mView.onRequestError(entity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "insercommrep throwable:" + throwable.toString());
                        // Only a missing network gets its own callback; every other error shows a
                        // fixed message.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    @Override
    public void cic(String invitationCode) {
        // Same scheduling as insercommrep: the model runs on io, while the start callback and
        // results run on the main thread.
        mRxManager.add(mModel.cic(context, invitationCode).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CicEntity>() {
                    @Override
                    public void call(CicEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "cic:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // Unlike registration, an empty data list still counts as success here;
                        // the entity goes to loadData with type 0.
                        if (entity.isFlag()&&entity.getData()!=null) {

                            mView.loadData(entity, 0);
                        } else {
                            mView.onRequestError(entity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "insercommrep throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }
}
