/*
 * Presenter for a detail screen: each method forwards its arguments to the matching mModel call
 * and routes the reply to mView. Every request runs on the io scheduler, signals onRequestStart on
 * the main thread, delivers on the main thread and is registered with mRxManager. A non-null
 * entity with a true flag goes to loadData and every other reply to loadNoData, and the data
 * inside is never checked. Failures call onRequestEnd, then onInternetError for NoNetworkException
 * or a fixed message otherwise.
 */
package com.elsavia.module.presenter.home;

import android.content.Context;

import com.elsavia.module.bean.responsebean.FindInstrumentThirdEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.module.contract.home.PrefetureDetailContract;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PrefetureDetailPresenter extends PrefetureDetailContract.Presenter{
    private static final String TAG = PrefeturePresenter.class.getSimpleName();

    /**
     * Passes context, brandsId, labelId, page and typeId to the model in the order received.
     * Nothing is validated here, so null ids or any page number go through as given.
     */
    @Override
    public void getThird(Context context, String brandsId, String labelId, int page, String typeId) {
        mRxManager.add(mModel.getThird(context,brandsId,labelId,page,typeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindInstrumentThirdEntity>() {
                    @Override
                    public void call(FindInstrumentThirdEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "getThird:" + gson.toJson(entity));

                        mView.onRequestEnd();

                        //判断返回的flag是否正确，true表示正确
                        if (entity != null && entity.isFlag()) {
                            // The entity is checked for null before isFlag, so a null reply
                            // reaches loadNoData as null. A false flag also gives loadNoData here,
                            // never onRequestError with a server message.
                            mView.loadData(entity);
                        } else {
                            mView.loadNoData(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getThird throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            // onRequestEnd has already run above, so the view leaves its loading
                            // state before either error callback.
                            mView.onInternetError();

                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads banners for one brand. It shares the FindInstumentFirstEntity reply type and its
     * handling with getbannerlistOrgan, so the view gets the same loadData call from both.
     */
    @Override
    public void getbannerlist(Context context, String brandsId) {
        mRxManager.add(mModel.getbannerlist(context,brandsId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindInstumentFirstEntity>() {
                    @Override
                    public void call(FindInstumentFirstEntity entity) {
                        Gson gson = new Gson();
                        // This method and getbannerlistOrgan log under the same getBanner label,
                        // so the log lines alone do not show which one ran.
                        LogUtil.w(TAG, "getBanner:" + gson.toJson(entity));

                        mView.onRequestEnd();
                        if (entity != null && entity.isFlag()) {
                            mView.loadData(entity);
                        } else {
                            mView.loadNoData(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getBanner throwable:" + throwable.toString());

                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Same flow as getbannerlist, but keyed by orgId and sent through mModel.getbannerlistOrgan.
     */
    @Override
    public void getbannerlistOrgan(Context context, String orgId) {
        mRxManager.add(mModel.getbannerlistOrgan(context,orgId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindInstumentFirstEntity>() {
                    @Override
                    public void call(FindInstumentFirstEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "getBanner:" + gson.toJson(entity));

                        mView.onRequestEnd();
                        // As in the brand version, only a non-null entity with a true flag is
                        // loaded; a false flag or null reply becomes loadNoData rather than an
                        // error.
                        if (entity != null && entity.isFlag()) {
                            mView.loadData(entity);
                        } else {
                            mView.loadNoData(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getBanner throwable:" + throwable.toString());

                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }
}
