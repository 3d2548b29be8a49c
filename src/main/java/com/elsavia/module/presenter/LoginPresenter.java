/*
 * Bridges the login screen's view and model: each public method takes the model's Observable for
 * one request, runs the request on the RxJava io scheduler and delivers its result on the Android
 * main thread. Every request follows the same order: mView.onRequestStart at subscription, then
 * mView.onRequestEnd before any result or error is passed on. Successful data goes to
 * mView.loadData with an integer that tells the view which request produced it: 0 for key data, 1
 * for login, 2 for user info, 8 for getting a password and 9 for revising one. Every subscription
 * is handed to mRxManager; mModel, mView and mRxManager all come from LoginContract.Presenter.
 */
package com.elsavia.module.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.elsavia.module.bean.requestbean.ResGetPwEntity;
import com.elsavia.module.bean.requestbean.ResRevisePwEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.LoginEntity;
import com.elsavia.module.bean.responsebean.UserInfo_SEntity;
import com.elsavia.module.contract.LoginContract;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginPresenter extends LoginContract.Presenter {
    /**
     * Log tag taken from the simple class name, so every log line here is tagged LoginPresenter.
     */
    private static final String TAG = LoginPresenter.class.getSimpleName();

    /**
     * Fetches key data as a raw String and passes it to the view with request code 0.
     */
    @Override

    public void getKeyData(Context context, boolean isLoading, String type, String communityNumber) {
        // The first subscribeOn(Schedulers.io()) decides where the model's request runs; the later
        // subscribeOn(mainThread) only moves the doOnSubscribe action onto the main thread,
        // because in RxJava 1 the subscribeOn closest to the source wins for the source.
        mRxManager.add(mModel.getKeyData(context, isLoading,type,communityNumber).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the main thread when subscription happens, before the request
                        // starts, so the view can show a loading state.
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String response) {
                        Gson gson = new Gson();
                        // Gson serializes a String as a quoted, escaped JSON string, so the log
                        // shows the raw response inside quotes.
                        LogUtil.i(TAG, "getKeyData:" + gson.toJson(response));
                        mView.onRequestEnd();
                        // TextUtils.isEmpty is true for both null and "", so either case is
                        // reported as an error with a fixed message instead of reaching loadData.
                        if (!TextUtils.isEmpty(response))
                            mView.loadData(response, 0);
                        else
                            mView.onRequestError("网路错误");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.i(TAG, "getKeyData throwable:" + throwable.toString());
                        // A NoNetworkException gets its own view callback so the view can tell a
                        // missing connection apart from any other failure, which all share one
                        // fixed message.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                })
        );
    }

    /**
     * Sends the phone, password, type and user name to the model and passes the LoginEntity on
     * with request code 1 when the server sets its flag.
     */
    @Override
    public void login(Context context, String phone, String pwd, String type,String userName) {
        mRxManager.add(mModel.login(context, phone, pwd, type,userName).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LoginEntity>() {
                    @Override
                    public void call(LoginEntity response) {
                        Gson gson = new Gson();
                        LogUtil.i(TAG, "login:" + gson.toJson(response));
                        mView.onRequestEnd();
                        // The server's flag decides success; on failure the server's own message
                        // from getMsg is shown rather than a fixed text.
                        if(response.isFlag())
                            mView.loadData(response, 1);
                        else{
                            mView.onRequestError(response.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.i(TAG, "login throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                })
        );
    }

    /**
     * Takes no parameters and passes the context field to the model; the user info goes to the
     * view with request code 2.
     */
    @Override
    public void queryInfoByToken() {
        mRxManager.add(mModel.queryInfoByToken(context).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserInfo_SEntity>() {
                    @Override
                    public void call(UserInfo_SEntity response) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "queryInfoByToken:" + gson.toJson(response));
                        mView.onRequestEnd();
                        // A null response or null data produces no further view call after
                        // onRequestEnd, so the view gets neither data nor an error in that case.
                        if (response!=null&&response.getData() != null)
                            mView.loadData(response, 2);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "queryInfoByToken throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                })
        );
    }

    /**
     * Sends the password retrieval request built in ResGetPwEntity and hands the reply to the view
     * with request code 8.
     */
    @Override
    public void postGetPw(Context context, ResGetPwEntity resEntity) {
        mRxManager.add(mModel.postGetPw(context, resEntity).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity response) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "postGetPw:" + gson.toJson(response));
                        mView.onRequestEnd();
                        // Success here is judged only by non-null data; the response's flag is not
                        // checked.
                        if (response != null && response.getData() != null)
                            mView.loadData(response, 8);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "postGetPw throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                })
        );
    }

    /**
     * Sends the password revision request built in ResRevisePwEntity and hands the reply to the
     * view with request code 9 when its data is non-null.
     */
    @Override
    public void postRevisePw(Context context, ResRevisePwEntity resEntity) {
        mRxManager.add(mModel.postRevisePw(context, resEntity).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity response) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "postRevisePw:" + gson.toJson(response));
                        mView.onRequestEnd();
                        if (response != null && response.getData() != null)
                            mView.loadData(response, 9);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "postRevisePw throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                })
        );
    }





}
