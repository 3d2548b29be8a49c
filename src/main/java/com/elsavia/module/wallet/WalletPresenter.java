/*
 * Runs each wallet request from the model and turns its outcome into calls on the view. Every
 * chain subscribes on an IO thread, delivers on the main thread and is registered with mRxManager.
 * On success it logs the response as JSON, and on failure it reports NoNetworkException separately
 * from every other error. The three methods differ in what counts as success and in which loadData
 * type code they send.
 */
package com.elsavia.module.wallet;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.WxPayEntity;
import com.elsavia.module.bean.responsebean.GetDealMonthEntity;
import com.elsavia.module.bean.responsebean.GetReloadBalanceEntity;
import com.elsavia.shared.api.network.NoNetworkException;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WalletPresenter extends WalletContract.Presenter {

    private static final String TAG = WalletPresenter.class.getSimpleName();

    @Override
    public void wxh5(String money) {

        // The first subscribeOn, nearest the source, puts the request on the IO scheduler. The
        // later main-thread subscribeOn only decides where doOnSubscribe runs, so onRequestStart
        // reaches the view on the UI thread.
        mRxManager.add(mModel.wxh5(context, money).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WxPayEntity>() {
                    @Override
                    public void call(WxPayEntity createOrderEntity) {

                        Gson gson = new Gson();
                        MyLog.w(TAG, "wxh5:" + gson.toJson(createOrderEntity));

                        mView.onRequestEnd();
                        // Success needs both the flag and at least one data item; a true flag with
                        // null or empty data is reported as an error carrying the server's
                        // message.
                        if (createOrderEntity.isFlag() && createOrderEntity.getData() != null && createOrderEntity.getData().size() > 0) {
                            mView.loadData(createOrderEntity, 1);
                        } else {
                            mView.onRequestError(createOrderEntity.getMsg());
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        mView.onRequestEnd();
                        MyLog.w(TAG, "wxh5 throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            // Any failure other than a missing network is shown with a fixed
                            // generic message rather than the exception text.
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    @Override
    public void getReloadBalance() {

        // Unlike the other two calls, no loading state is shown when the balance request starts,
        // yet onRequestEnd still runs on both success and failure.
        mRxManager.add(mModel.getReloadBalance(context).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetReloadBalanceEntity>() {
                    @Override
                    public void call(GetReloadBalanceEntity getReloadBalanceEntity) {

                        Gson gson = new Gson();
                        MyLog.w(TAG, "getReloadBalance:" + gson.toJson(getReloadBalanceEntity));
                        mView.onRequestEnd();
                        if (getReloadBalanceEntity.isFlag()) {
                            // Only the surplus money is passed on, as type 0; getData() has to be
                            // non-null whenever the flag is true.
                            mView.loadData(getReloadBalanceEntity.getData().getSurplusMoney(), 0);
                        } else {

                            mView.onRequestError(getReloadBalanceEntity.getMsg());

                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        mView.onRequestEnd();
                        MyLog.w(TAG, "getReloadBalance throwable:" + throwable.toString());

                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    @Override
    public void getdealmonth(String month) {

        mRxManager.add(mModel.getdealmonth(context, month).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetDealMonthEntity>() {
                    @Override
                    public void call(GetDealMonthEntity getDealMonthEntity) {

                        Gson gson = new Gson();
                        MyLog.w(TAG, "GetDealMonthEntity:" + gson.toJson(getDealMonthEntity));

                        mView.onRequestEnd();
                        // A false flag is not treated as an error here: type 21 makes the view
                        // clear the chart and show a zero total.
                        if (getDealMonthEntity.isFlag()) {
                            mView.loadData(getDealMonthEntity, 1);
                        } else {
                            mView.loadData(getDealMonthEntity, 21);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        mView.onRequestEnd();
                        MyLog.w(TAG, "GetDealMonthEntity throwable:" + throwable.toString());
                        // Network failures go to onInternetError; everything else, including a
                        // malformed response, gets the generic error message.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }
}
