/*
 * Loads the user's bank card list for display. The request runs on an IO thread, and the loading
 * state is shown from the main thread before it starts. The reply is delivered on the main thread
 * with the subscription kept in mRxManager. The view gets the whole entity through loadData only
 * when the reply is flagged successful and holds at least one card, and gets loadNoData otherwise.
 * Thrown errors become onInternetError or 获取失败.
 */
package com.elsavia.module.presenter.mine;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.responsebean.GetBankEntity;
import com.elsavia.module.contract.mine.BankCardContract;
import com.elsavia.shared.api.network.NoNetworkException;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BankCardPresenter extends BankCardContract.Presenter {

    private static final String TAG = BankCardPresenter.class.getSimpleName();

    @Override
    public void getbank() {
        // Only the first subscribeOn decides where the request runs; the main-thread one moves the
        // doOnSubscribe hook, so onRequestStart can touch the view.
        mRxManager.add(mModel.getbank(context)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetBankEntity>() {
                               @Override
                               public void call(GetBankEntity getBankEntity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG, "getbank:" + gson.toJson(getBankEntity));
                                   mView.onRequestEnd();
                                   // A failed flag and a null or empty list both fall back to
                                   // loadNoData, so the view shows its empty state rather than an
                                   // error message.
                                   if (getBankEntity.isFlag()) {
                                       if (getBankEntity.getData() != null && getBankEntity.getData().size() > 0) {
                                           mView.loadData(getBankEntity);
                                       }else
                                           mView.loadNoData();
                                   }else
                                       mView.loadNoData();
                               }
                           }
                        , new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   MyLog.w(TAG, "getbank throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException)
                                       mView.onInternetError();
                                   else
                                       mView.onRequestError("获取失败");
                               }
                           }
                ));
    }
}
