/*
 * Runs the key lookup and routes its outcome to the view. getkey subscribes to the model's
 * observable and shows loading on start. On completion it always ends loading first. It then
 * passes a flagged-success entity to loadData, a flag-false entity's message to onRequestError,
 * and a thrown failure to either the no-network or the generic error callback.
 */
package com.elsavia.module.scan.offline;

import com.elsavia.module.bean.OffLineUseDetailEntity;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UseDetailPresenter extends UseDetailContract.Presenter {

    private static final String TAG = UseDetailPresenter.class.getCanonicalName();

    @Override
    public void getkey(String deviceCodekey) {
        mRxManager.add(mModel.getkey(context, deviceCodekey)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<OffLineUseDetailEntity>() {
                    @Override
                    public void call(OffLineUseDetailEntity offLineUseDetailEntity) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "getkey:" + gson.toJson(offLineUseDetailEntity));
                        // Loading ends before the flag is checked, so the state view returns to
                        // content whichever way the result goes.
                        mView.onRequestEnd();
                        if (offLineUseDetailEntity.isFlag()) {
                            mView.loadData(offLineUseDetailEntity,1);
                        }else {
                            mView.onRequestError(offLineUseDetailEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getkey throwable:" + throwable.toString());
                        // Only NoNetworkException gets the dedicated callback; any other
                        // throwable, including server or parse errors, shows the generic message.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

}
