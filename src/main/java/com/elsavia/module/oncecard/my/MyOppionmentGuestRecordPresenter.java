/*
 * Runs the guest appointment record request and registers the subscription with mRxManager. The
 * Model's Observable is subscribed on the io scheduler, the View is told when the subscription
 * starts, and the outcome is observed on the main thread. A successful response is only serialized
 * to JSON and logged before the request is ended, so no record data reaches the View. Failures are
 * split into a no-network case and a generic error.
 */
package com.elsavia.module.oncecard.my;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.shared.api.network.NoNetworkException;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyOppionmentGuestRecordPresenter extends MyOppionmentGuestRecordContract.Presenter {

    private static final String TAG = MyOppionmentGuestRecordPresenter.class.getSimpleName();

    @Override
    public void getOppionmentGuestRecord(String userId, String shopId, String cardType) {
        mRxManager.add(mModel.getOppionmentGuestRecord(context, userId, shopId, cardType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the main thread because of the subscribeOn(mainThread) placed
                        // after doOnSubscribe. The earlier subscribeOn(io) still keeps the network
                        // source itself on the io scheduler.
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity baseStatusEntity) {
                        Gson gson = new Gson();
                        String jsonData = gson.toJson(baseStatusEntity);
                        MyLog.w(TAG, "getOppionmentGuestRecord:" + jsonData);

                        // onRequestEnd is called in both the success and the error path, so
                        // whatever onRequestStart began is always closed.
                        mView.onRequestEnd();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getOppionmentGuestRecord throwable:" + throwable.toString());
                        // NoNetworkException gets the dedicated offline callback. Any other
                        // throwable is shown as a generic data access error message.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }
}
