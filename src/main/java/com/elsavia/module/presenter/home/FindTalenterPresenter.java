/*
 * Loads the talent screens' data through mModel and reports each result to mView. Each of the
 * three methods runs the model call on the IO scheduler, calls onRequestStart on the main thread
 * when the subscription begins, and calls onRequestEnd on the main thread before choosing
 * loadData, loadNoData, onInternetError or onRequestError. The methods differ only in their
 * request arguments and in how strict the content check is. All of them rely on the inherited
 * mModel, mView and context being set, and they hand their subscriptions to mRxManager.
 */
package com.elsavia.module.presenter.home;

import com.elsavia.module.bean.FindTalenterHomeListEntity;
import com.elsavia.module.bean.FindTalenterSearchEntity;
import com.elsavia.module.bean.FindTalenterSeltypeEntity;
import com.elsavia.module.contract.home.FindTalenterContract;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FindTalenterPresenter extends FindTalenterContract.Presenter {
    /**
     * Log tag taken from the class's simple name.
     */
    private static final String TAG = FindTalenterPresenter.class.getSimpleName();


    @Override
    public void getFindTalenterHomeList(String talented_type, int page) {
        // The first subscribeOn sends the model's work to IO. The following
        // subscribeOn(mainThread) makes doOnSubscribe, and so onRequestStart, run on the main
        // thread, and observeOn delivers both callbacks there.
        mRxManager.add(mModel.getFindTalenterHomeList(context,talented_type,page).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<FindTalenterHomeListEntity>() {
            @Override
            public void call(FindTalenterHomeListEntity data) {
                Gson gson = new Gson();
                LogUtil.w(TAG, "getFindTalenterHomeList:" + gson.toJson(data));
                mView.onRequestEnd();
                // Content needs a non-null response and a list with at least one entry. Anything
                // else, including a null response, goes to loadNoData.
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    mView.loadData(data);
                } else {
                    mView.loadNoData(data);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                // onRequestEnd runs first so the loading state is closed on every failure. A
                // missing network is then separated from all other errors, which share one fixed
                // message.
                mView.onRequestEnd();
                LogUtil.w(TAG, "getFindTalenterHomeList throwable:" + error.toString());
                if (error instanceof NoNetworkException) {
                    mView.onInternetError();
                } else {
                    mView.onRequestError("数据访问异常");
                }
            }
        }));
    }

    @Override
    public void getFindTalenterSeltype() {
        // Takes no arguments and uses only the inherited context.
        mRxManager.add(mModel.getFindTalenterSeltype(context).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<FindTalenterSeltypeEntity>() {
            @Override
            public void call(FindTalenterSeltypeEntity data) {
                Gson gson = new Gson();
                LogUtil.w(TAG, "getFindTalenterSeltype:" + gson.toJson(data));
                mView.onRequestEnd();
                // No size check is made here, so an empty type list still reaches loadData.
                if (data != null && data.getData() != null) {
                    mView.loadData(data);
                } else {
                    mView.loadNoData(data);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                mView.onRequestEnd();
                LogUtil.w(TAG, "getFindTalenterSeltype throwable:" + error.toString());
                if (error instanceof NoNetworkException) {
                    mView.onInternetError();
                } else {
                    mView.onRequestError("数据访问异常");
                }
            }
        }));
    }

    @Override
    public void getFindTalenterSearch(String teacherName, int page) {
        // Searches by teacherName with paging. The name is passed to the model as given, with no
        // trimming or empty check here.
        mRxManager.add(mModel.getFindTalenterSearch(context,teacherName,page).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<FindTalenterSearchEntity>() {
            @Override
            public void call(FindTalenterSearchEntity data) {
                Gson gson = new Gson();
                // The log label differs from the method name, so search responses appear under
                // getUserInfo in the logs.
                LogUtil.w(TAG, "getUserInfo:" + gson.toJson(data));
                mView.onRequestEnd();
                // A non-null list counts as content even when it is empty, so a search with no
                // matches reaches loadData rather than loadNoData.
                if (data != null && data.getData() != null) {
                    mView.loadData(data);
                } else {
                    mView.loadNoData(data);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                // Error handling is the same as in the other two methods: end the request, then
                // split no-network from every other failure.
                mView.onRequestEnd();
                LogUtil.w(TAG, "getUserInfo throwable:" + error.toString());
                if (error instanceof NoNetworkException) {
                    mView.onInternetError();
                } else {
                    mView.onRequestError("数据访问异常");
                }
            }
        }));
    }
}
