/*
 * Fetches message data for the view through mModel. Five requests are built the same way: the
 * network source is subscribed on the io scheduler, and doOnSubscribe calls onRequestStart on the
 * main thread. Results and errors are delivered on the main thread, and each Subscription is added
 * to mRxManager. Every outcome calls onRequestEnd first. Non-empty results go to loadData with a
 * code: 1 for getmes and getmes2, 2 for getmeslist, 3 for getlist, and 0 for updateIsRead. A
 * NoNetworkException becomes onInternetError; any other error becomes onRequestError with one
 * fixed message.
 */
package com.elsavia.module.messages;

import com.elsavia.module.bean.MsgActivityEntity;
import com.elsavia.module.bean.MsgBackProfitEntity;
import com.elsavia.module.bean.MsgNoticeCashRentEntity;
import com.elsavia.module.bean.MsgNoticeCashRentEntity2;
import com.elsavia.module.bean.responsebean.UpdateIsReadEntity;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * mModel, mView, mRxManager and context are not declared here and come from
 * MessagesContract.Presenter, so they must be set up before any request method runs.
 */
public class MessagesPresenter extends MessagesContract.Presenter {
    private static final String TAG = MessagesPresenter.class.getSimpleName();

    @Override
    public void getmes() {
        // The first subscribeOn(io) is nearest the source, so the request runs on io. The second
        // subscribeOn(mainThread) only decides where doOnSubscribe runs, which is the main thread,
        // so onRequestStart can touch views.
        mRxManager.add(mModel.getmes(context).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MsgNoticeCashRentEntity>() {

            @Override
            public void call(MsgNoticeCashRentEntity entity) {
                Gson gson = new Gson();
                LogUtil.w(TAG, "getmes:" + gson.toJson(entity));
                // onRequestEnd comes before the checks, so the loading state ends even when the
                // result is dropped below.
                mView.onRequestEnd();
                // The conditions short-circuit in order. For example, flag true with an empty data
                // list gives size 0, so loadData is skipped and the view only sees the request
                // end.
                if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                    mView.loadData(entity, 1);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mView.onRequestEnd();
                LogUtil.w(TAG, "getmes throwable:" + throwable.toString());
                // Only NoNetworkException gets its own view callback. Server, parse or timeout
                // errors all collapse into the same onRequestError text.
                if (throwable instanceof NoNetworkException) {
                    mView.onInternetError();
                } else {
                    mView.onRequestError("数据访问异常");
                }
            }
        }));
    }

    @Override
    public void getmes2() {
        // Works like getmes, but the entity wraps its items in an object, and the log lines reuse
        // the getmes label.
        mRxManager.add(mModel.getmes2(context).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MsgNoticeCashRentEntity2>() {

            @Override
            public void call(MsgNoticeCashRentEntity2 entity) {
                Gson gson = new Gson();
                LogUtil.w(TAG, "getmes:" + gson.toJson(entity));
                mView.onRequestEnd();
                // getData must be non-null before getNewList is read. The size is taken from
                // newList, not from data itself.
                if (entity.isFlag() && entity.getData() != null && entity.getData().getNewList().size() > 0) {
                    mView.loadData(entity, 1);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mView.onRequestEnd();
                LogUtil.w(TAG, "getmes throwable:" + throwable.toString());
                if (throwable instanceof NoNetworkException) {
                    mView.onInternetError();
                } else {
                    mView.onRequestError("数据访问异常");
                }
            }
        }));
    }

    @Override
    public void getmeslist() {
        mRxManager.add(mModel.getmeslist(context).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MsgActivityEntity>() {

            @Override
            public void call(MsgActivityEntity entity) {
                Gson gson = new Gson();
                LogUtil.w(TAG, "getmeslist:" + gson.toJson(entity));
                mView.onRequestEnd();
                if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                    // Code 2 tells the view this is the activity-message list, unlike the code 1
                    // used by both getmes variants.
                    mView.loadData(entity, 2);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mView.onRequestEnd();
                LogUtil.w(TAG, "getmeslist throwable:" + throwable.toString());
                if (throwable instanceof NoNetworkException) {
                    mView.onInternetError();
                } else {
                    mView.onRequestError("数据访问异常");
                }
            }
        }));
    }

    @Override
    public void getlist(int page) {
        // page is handed to the model unchanged; the presenter keeps no page counter of its own.
        mRxManager.add(mModel.getlist(context, page).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MsgBackProfitEntity>() {

            @Override
            public void call(MsgBackProfitEntity entity) {
                Gson gson = new Gson();
                LogUtil.w(TAG, "getlist:" + gson.toJson(entity));
                mView.onRequestEnd();
                if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                    // Code 3 marks this paged list; each call delivers only the page it asked for,
                    // so any appending is left to the view.
                    mView.loadData(entity, 3);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mView.onRequestEnd();
                LogUtil.w(TAG, "getlist throwable:" + throwable.toString());
                if (throwable instanceof NoNetworkException) {
                    mView.onInternetError();
                } else {
                    mView.onRequestError("数据访问异常");
                }
            }
        }));
    }

    @Override
    public void updateIsRead(String newsId) {
        // Sends one newsId to be marked read. The log lines here reuse the getlist label.
        mRxManager.add(mModel.updateIsRead(context, newsId).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<UpdateIsReadEntity>() {
            @Override
            public void call(UpdateIsReadEntity entity) {
                Gson gson = new Gson();
                LogUtil.w(TAG, "getlist:" + gson.toJson(entity));
                mView.onRequestEnd();
                // Only flag is checked because this reply has no list. Code 0 lets the view treat
                // it as a read confirmation.
                if (entity.isFlag()) {
                    mView.loadData(entity, 0);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mView.onRequestEnd();
                LogUtil.w(TAG, "getlist throwable:" + throwable.toString());
                if (throwable instanceof NoNetworkException) {
                    mView.onInternetError();
                } else {
                    mView.onRequestError("数据访问异常");
                }
            }
        }));
    }

}
