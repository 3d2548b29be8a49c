/*
 * Loads the store screen's data through the model, one method per request: banners, stores by
 * coordinates and area names, recommended stores, and order store data. Every method uses one Rx
 * shape. onRequestStart runs on subscribe, results are observed on the main thread, and
 * onRequestEnd is called before any outcome handling. NoNetworkException is then routed to
 * onInternetError and any other Throwable to a fixed onRequestError message. Only getBanner and
 * getCurrentCityStore take a Context argument. The other two pass the presenter's inherited
 * context to the model.
 */
package com.elsavia.module.presenter.find;

import android.content.Context;

import com.elsavia.module.bean.responsebean.BannerEntity;
import com.elsavia.module.bean.responsebean.FindStoreEntity;
import com.elsavia.module.bean.responsebean.FindStoreEntity2;
import com.elsavia.module.bean.responsebean.OrderStoredataEntity;
import com.elsavia.module.contract.find.FindStoreContract;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FindStorePresenter extends FindStoreContract.Presenter {
    /**
     * Tag passed to LogUtil, resolved from the class to "FindStorePresenter".
     */
    private static final String TAG = FindStorePresenter.class.getSimpleName();

    @Override
    public void getBanner(Context context) {
        mRxManager.add(mModel.getBanner(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // Because the subscribeOn(mainThread) after this doOnSubscribe is the nearest
                    // one below it, onRequestStart runs on the UI thread. The subscribeOn(io)
                    // above still controls where the model's request is subscribed.
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BannerEntity>() {
                    @Override
                    public void call(BannerEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.i(TAG, "getBanner:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // A false flag shows the server's msg through onRequestError and then
                        // calls the no-argument loadNoData. The store list methods below call
                        // loadNoData without showing any message.
                        if (entity.isFlag()) {
                            mView.loadData(entity);
                        } else {
                            mView.onRequestError(entity.getMsg());
                            mView.loadNoData();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.i(TAG, "getCommDetail throwable:" + throwable.toString());
                        // A missing connection is reported through onInternetError. Every other
                        // Throwable becomes the same fixed onRequestError text used throughout
                        // this class.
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
    public void getCurrentCityStore(Context context, double lat, double lng, String provinceName, String cityName, String areaName, int pageNum) {
        // lat, lng, the three area names and pageNum are forwarded to the model as given, so zero
        // coordinates or null names reach the model unchanged.
        mRxManager.add(mModel.getCurrentCityStore(context,lat,lng,provinceName,cityName,areaName,pageNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindStoreEntity>() {
                    @Override
                    public void call(FindStoreEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "getCurrentCityStore:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // On a false flag only loadNoData is called, with no message, so the view
                        // shows its empty state.
                        if (entity.isFlag()) {
                            mView.loadData(entity);
                        } else {
                            mView.loadNoData();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "check throwable:" + throwable.toString());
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
    public void getCurrentCommendStore(String uId, String provinceName, String cityName, int pageNum) {
        // This method has no Context parameter and hands the presenter's inherited context to the
        // model. The request therefore uses whatever that inherited value holds at call time.
        mRxManager.add(mModel.getCurrentCommendStore(context,uId,provinceName,cityName,pageNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindStoreEntity2>() {
                    @Override
                    public void call(FindStoreEntity2 entity) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "getCurrentCommendStore:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        if (entity.isFlag()) {
                            mView.loadData(entity);
                        } else {
                            mView.loadNoData();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "check throwable:" + throwable.toString());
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
    public void getOrderStoredata(String provinceName, String cityName, String uid) {
        // Also uses the inherited context. The model receives province, city, then uid, whereas
        // getCurrentCommendStore takes uId first, so keep the two argument orders apart when
        // editing.
        mRxManager.add(mModel.getOrderStoredata(context,provinceName,cityName,uid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<OrderStoredataEntity>() {
                    @Override
                    public void call(OrderStoredataEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "getCurrentCommendStore:" + gson.toJson(entity));
                        mView.onRequestEnd();


                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failure handling is the same as in the other methods of this class: the
                        // request is ended first, then the error type is checked.
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "check throwable:" + throwable.toString());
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
