/*
 * Deletes one of the user's bank cards by id through the model. The view's loading state is shown
 * before the request runs on an IO thread, and the reply is handled on the main thread. A
 * successful reply passes its data to loadData with code 0, and a failed flag shows the response
 * message. A NoNetworkException triggers onInternetError, and any other throwable shows 获取失败.
 */
package com.elsavia.module.presenter.mine;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.contract.mine.BankCardManageContract;
import com.elsavia.shared.api.network.NoNetworkException;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BankCardManagePresenter extends BankCardManageContract.Presenter {

    private static final String TAG = BankCardManagePresenter.class.getSimpleName();

    @Override
    public void deleteBank(String userBnakId) {
        // The IO subscribeOn governs where the delete runs. The later main-thread subscribeOn
        // moves only the onRequestStart hook, and observeOn delivers both callbacks on the main
        // thread.
        mRxManager.add(mModel.deleteBank(context,userBnakId)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                               @Override
                               public void call(BaseEntity getBankCardEntity) {
                                   Gson gson = new Gson();
                                   // onRequestEnd runs before the flag check, so the loading state
                                   // closes whether the delete succeeded or not.
                                   mView.onRequestEnd();
                                   MyLog.w(TAG, "deleteBank:" + gson.toJson(getBankCardEntity));
                                   if (getBankCardEntity.isFlag()) {
                                       mView.loadData(getBankCardEntity.getData(),0);
                                   } else {
                                       mView.onRequestError(getBankCardEntity.getMsg());
                                   }
                               }
                           }
                        , new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   MyLog.w(TAG, "deleteBank throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException)
                                       mView.onInternetError();
                                   else
                                       mView.onRequestError("获取失败");
                               }
                           }
                ));
    }
}
