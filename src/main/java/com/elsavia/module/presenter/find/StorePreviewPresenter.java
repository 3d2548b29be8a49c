/*
 * Fetches one store's detail by id through the model, passing the presenter's inherited context
 * rather than a parameter. The view gets onRequestStart on subscribe and onRequestEnd once a
 * response or error arrives on the main thread. A true flag then leads to loadData and a false one
 * to the server's msg via onRequestError.
 */
package com.elsavia.module.presenter.find;

import com.elsavia.module.bean.responsebean.StorePreviewDetailEntity;
import com.elsavia.module.contract.find.StorePreviewContract;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class StorePreviewPresenter extends StorePreviewContract.Presenter {
    private static final String TAG = StorePreviewPresenter.class.getSimpleName();

    @Override
    public void getStoreDetail(String storeId) {
        mRxManager.add(mModel.getStoreDetail(context,storeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // The later subscribeOn(mainThread) puts this onRequestStart on the UI thread,
                    // while the model request itself is subscribed on the io scheduler.
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<StorePreviewDetailEntity>() {
                    @Override
                    public void call(StorePreviewDetailEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "getCurrentCommendStore:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // A false flag has no empty-state callback here. Only the message from the
                        // entity reaches the view.
                        if (entity.isFlag()) {
                            mView.loadData(entity);
                        } else {
                            mView.onRequestError(entity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "check throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                        else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

}
