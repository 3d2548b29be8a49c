/*
 * Fetches the user's yearly and monthly profit figures and hands each reply to the view: yearly
 * data arrives with code 1 and monthly data with code 2. Both requests run the model call on an IO
 * thread and show the loading state from the main thread before starting. Callbacks are delivered
 * on the main thread, and mRxManager holds the subscription. A reply counts as success only when
 * isFlag is true and getData() is non-null; anything else passes the response message to
 * onRequestError.
 */
package com.elsavia.module.presenter.mine;

import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.contract.mine.ProfitPageContract;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ProfitPagePresenter extends ProfitPageContract.Presenter {

    private static final String TAG = ProfitPagePresenter.class.getSimpleName();

    @Override
    public void getUserYearProfit(String userId, String currentYear) {
           // The IO subscribeOn, nearest the source, runs the network call off the main thread.
           // The later subscribeOn(mainThread) only places the onRequestStart hook, and observeOn
           // returns the results to the main thread for the view.
           mRxManager.add(mModel.getUserYearProfit(context,userId,currentYear)
                   .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                   .doOnSubscribe(new Action0() {
                       @Override
                       public void call() {
                           mView.onRequestStart("");
                       }
                   }).subscribeOn(AndroidSchedulers.mainThread())
                   .observeOn(AndroidSchedulers.mainThread())
                           .subscribe(new Action1<BaseSimpleEntity>() {
                               @Override
                               public void call(BaseSimpleEntity info) {
                                   // The Gson dump feeds the LogUtil line only.
                                   Gson gson = new Gson();
                                   LogUtil.i(TAG, "getUserYearProfit:" + gson.toJson(info));
                                   mView.onRequestEnd();
                                   // A flagged reply with null data is still a failure: isFlag
                                   // true with data null gives onRequestError(info.getMsg())
                                   // rather than loadData.
                                   if (info.isFlag()&& info.getData() != null) {
                                       mView.loadData(info, 1);
                                   }else
                                       mView.onRequestError(info.getMsg());
                               }
                           }
                        , new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   // onRequestEnd is called before the error branch, so the
                                   // loading state started in doOnSubscribe is closed on failure
                                   // too.
                                   mView.onRequestEnd();
                                   LogUtil.i(TAG, "getUserYearProfit throwable:" + throwable.toString());
                                   // Offline failures go to onInternetError; every other throwable
                                   // shows 数据访问异常.
                                   if (throwable instanceof NoNetworkException)
                                       mView.onInternetError();
                                   else
                                       mView.onRequestError("数据访问异常");
                               }
                           }
                   ));
    }

    @Override
    public void getUserMonthProfit(String month, String userId) {
           // The model takes userId before month, the reverse of this method's own parameter
           // order, so the arguments are swapped when forwarding.
           mRxManager.add(mModel.getUserMonthProfit(context, userId,month)
                   .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                   .doOnSubscribe(new Action0() {
                       @Override
                       public void call() {
                           mView.onRequestStart("");
                       }
                   }).subscribeOn(AndroidSchedulers.mainThread())
                   .observeOn(AndroidSchedulers.mainThread())
                           .subscribe(new Action1<BaseSimpleEntity>() {
                               @Override
                               public void call(BaseSimpleEntity info) {
                                   Gson gson = new Gson();
                                   LogUtil.i(TAG, "getUserMonthProfit:" + gson.toJson(info));
                                   mView.onRequestEnd();
                                   // Same success rule as the yearly request, but the reply is
                                   // tagged with code 2 so the view can tell monthly data from
                                   // yearly data.
                                   if (info.isFlag()&& info.getData() != null) {
                                       mView.loadData(info, 2);
                                   }else
                                       mView.onRequestError(info.getMsg());
                               }
                           }
                        , new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   LogUtil.i(TAG, "getUserMonthProfit throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException)
                                       mView.onInternetError();
                                   else
                                       mView.onRequestError("数据访问异常");
                               }
                           }
                   ));
    }
}
