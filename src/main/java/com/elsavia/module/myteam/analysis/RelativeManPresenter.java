/*
 * Fetches the people related to a commercial id through the model and sends the outcome to the
 * view. Work runs on the I/O scheduler, the loading state is shown when the subscription starts,
 * and results arrive on the Android main thread. A set flag with at least one data entry goes to
 * loadData. A cleared flag, null or empty data, or a JSON parse error ends in loadNoData, and any
 * other error shows a message. The subscription is handed to mRxManager.
 */
package com.elsavia.module.myteam.analysis;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.RelativeManEntity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RelativeManPresenter extends RelativeManContract.Presenter {

    private static final String TAG = RelativeManPresenter.class.getSimpleName();

    @Override
    public void getRelativeMan(String commercialId) {

        // In RxJava 1 the first subscribeOn(io) decides where the model's source runs, while the
        // later subscribeOn(mainThread) makes doOnSubscribe, and so onRequestStart, run on the
        // main thread.
        mRxManager.add(mModel.getRelativeMan(context,commercialId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RelativeManEntity>() {
                    @Override
                    public void call(RelativeManEntity relativeManEntity) {

                        Gson gson = new Gson();
                        MyLog.w(TAG, "getRelativeMan:" +  gson.toJson(relativeManEntity));
                        // Ending the loading state before the flag check clears it on every
                        // success path.
                        mView.onRequestEnd();

                        if(relativeManEntity.isFlag()){

                            if(relativeManEntity.getData() !=null &&
                                    relativeManEntity.getData().size()>0){
                                mView.loadData(relativeManEntity);
                            }else{
                                mView.loadNoData();           //自定义的加载状态
                            }

                        }else{

                            mView.loadNoData();           //自定义的加载状态

                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getRelativeMan throwable:" + throwable.toString());

                        // A malformed response body is treated as an empty result, not as a
                        // failure.
                        if (throwable instanceof JsonSyntaxException) {
                            mView.loadNoData();           //自定义的加载状态
                        } else {
                            mView.onRequestError("数据访问异常");
                        }

                    }
                }));

    }
}
