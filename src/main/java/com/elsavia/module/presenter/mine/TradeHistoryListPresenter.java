/*
 * Fetches one page of trade history for a time string and a type filter and passes it to the view.
 * It uses the same flow as the profit requests: fetch on an io thread, main-thread callbacks, and
 * the loading state ended on both the success and the error path.
 */
package com.elsavia.module.presenter.mine;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.contract.mine.TradeHistoryListContract;
import com.elsavia.shared.api.network.NoNetworkException;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TradeHistoryListPresenter extends TradeHistoryListContract.Presenter {
    private static final String TAG = TradeHistoryListPresenter.class.getSimpleName();

    @Override
    public void getTradeListData(Context context, String nowTimeString, String typeText, final int page) {
        // page is passed through untouched; this presenter keeps no paging state of its own.
        mRxManager.add(mModel.getTradeListData(context,nowTimeString,typeText,page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> mView.onRequestStart(""))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    Gson gson = new Gson();
                    MyLog.w(TAG, "getTradeListData:" + gson.toJson(entity));
                    mView.onRequestEnd();
                    // Unlike the profit requests, an empty list also counts as no data. A page
                    // with size 0 goes to loadNoData, just as a false flag or null data would.
                    if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                        mView.loadData(entity,0);
                    }else{
                        mView.loadNoData();
                    }
                }, throwable -> {
                    mView.onRequestEnd();
                    MyLog.w(TAG, "getTradeListData throwable:" + throwable.toString());
                    // Only NoNetworkException gets the no-network callback; any other failure
                    // shows the fixed message.
                    if (throwable instanceof NoNetworkException) {
                        mView.onInternetError();
                    }else{
                        mView.onRequestError("数据访问异常");
                    }
                }));
    }
}
