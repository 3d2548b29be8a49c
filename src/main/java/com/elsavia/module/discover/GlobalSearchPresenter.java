/*
 * Runs the product query from the Model and routes the outcome to the View. The subscription is
 * handed to mRxManager, inherited from BasePresenter. Each outcome first ends the View's loading
 * state, then shows data, an empty state, a network error or a generic request error.
 */
package com.elsavia.module.discover;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.requestbean.ProductQueryEntity;
import com.elsavia.module.bean.responsebean.ResProductQueryEntity;
import com.elsavia.shared.api.network.NoNetworkException;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GlobalSearchPresenter extends GlobalSearchContract.Presenter {

    @Override
    public void PostProductQuery(Context context, ProductQueryEntity requestEntity) {
        // The model call is subscribed on the io scheduler and its result is observed on the main
        // thread, so the View callbacks below run on that thread; the resulting Subscription goes
        // to mRxManager.
        mRxManager.add(mModel.PostProductQuery(context, requestEntity).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResProductQueryEntity>() {
            @Override
            public void call(ResProductQueryEntity responseEntity) {
                Gson gson = new Gson();
                MyLog.w(SimpleClickListener.TAG, "PostProductQuery:" + gson.toJson(responseEntity));
                // onRequestEnd comes before any data or empty-state callback, in both the success
                // and error paths.
                mView.onRequestEnd();
                // A response with its flag set counts as data; a false flag means the server
                // answered, but the View shows its no-data state.
                if (responseEntity.isFlag()) {
                    mView.loadData(responseEntity);
                } else {
                    mView.loadNoData();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mView.onRequestEnd();
                MyLog.w(SimpleClickListener.TAG, "PostProductQuery throwable:" + throwable.toString());
                // Only NoNetworkException gets the dedicated internet-error callback; every other
                // throwable gets the same fixed message through onRequestError.
                if (throwable instanceof NoNetworkException) {
                    mView.onInternetError();
                } else {
                    mView.onRequestError("数据访问异常");
                }
            }
        }));

    }
}
