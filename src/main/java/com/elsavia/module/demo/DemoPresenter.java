/*
 * Runs the demo request and routes its outcome to the view on the main thread, registering the
 * subscription with mRxManager.
 */
package com.elsavia.module.demo;

import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DemoPresenter extends DemoContract.Presenter {

    private static final String TAG = DemoPresenter.class.getCanonicalName();

    @Override
    public void getDemoData(String id) {

        // The first subscribeOn puts the network source on the io scheduler. The later
        // subscribeOn(main) governs doOnSubscribe, so onRequestStart runs on the UI thread, and
        // observeOn moves both result callbacks there too.
        mRxManager.add(mModel.getDemoData(context,id).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DemoBean>() {
                    @Override
                    public void call(DemoBean entity) {
                        mView.onRequestEnd();
                        // Only a flagged response with at least one data item counts as data; a
                        // false flag, null data or an empty list goes to loadNoData.
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            Gson gson = new Gson();
                            LogUtil.i(TAG, "getDemoData:" + gson.toJson(entity));
                            mView.loadData(entity,0);
                        } else mView.loadNoData();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        // onRequestEnd runs for every error, but only a NoNetworkException gets a
                        // view callback; other errors are only logged.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }

                        LogUtil.i(TAG, "throwable=getDemoData==" + throwable.toString());
                    }
                }));
    }
}
