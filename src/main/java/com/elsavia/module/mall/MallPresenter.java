/*
 * Runs each mall request through the model, shows a loading state when it starts, and reports the
 * outcome to the view on the main thread; every subscription is added to mRxManager. On success,
 * loading ends and the entity goes to loadData only when its flag is set and its data list is
 * non-empty. On error, loading ends and the view gets either the no-network callback or a generic
 * error message. getTrump differs only in reporting an empty result when its caller asks for that.
 */
package com.elsavia.module.mall;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.MallDetailEntity;
import com.elsavia.module.bean.ShopParent;
import com.elsavia.module.bean.TrumpEntity;
import com.elsavia.shared.api.network.NoNetworkException;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MallPresenter extends MallContract.Presenter {

    private final static String TAG = MallPresenter.class.getSimpleName();

    @Override
    public void getShopType() {

        // The first subscribeOn places the model's request on the io scheduler. The later
        // subscribeOn(mainThread) controls where doOnSubscribe runs, so onRequestStart reaches the
        // view on the main thread.
        mRxManager.add(mModel.getShopType(context).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ShopParent>() {
                    @Override
                    public void call(ShopParent entity) {
                        // The entity is serialized only for the log line and is not changed before
                        // it reaches the view.
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getShopType:" + gson.toJson(entity));
                        // onRequestEnd runs before loadData or loadNoData, so StateView switches
                        // to content first and then to empty when there is no data.
                        mView.onRequestEnd();
                        // For example, a true flag with an empty list goes to loadNoData, and so
                        // does a null list or a false flag.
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
                        MyLog.w(TAG, "getShopType throwable:" + throwable.toString());
                        // NoNetworkException has its own callback; every other failure shows the
                        // same generic message.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    @Override
    public void getShopList(String typeId, int page) {
        // Same chain as getShopType, but here loadData receives a MallDetailEntity, so the view
        // must cast to that type.
        mRxManager.add(mModel.getShopList(context, typeId, page).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MallDetailEntity>() {
                    @Override
                    public void call(MallDetailEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getShopList:" + gson.toJson(entity));
                        mView.onRequestEnd();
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
                        MyLog.w(TAG, "getShopList throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));

    }

    @Override
    public void getTrump(int page, final boolean isFirstMoreData) {
        mRxManager.add(mModel.getTrump(context, page).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TrumpEntity>() {
                    @Override
                    public void call(TrumpEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getTrump:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            mView.loadData(entity);
                        } else if (isFirstMoreData) {
                            mView.loadNoData();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getTrump throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

}
