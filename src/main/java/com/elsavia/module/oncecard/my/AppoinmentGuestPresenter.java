/*
 * Sends a guest-appointment entity to the model and reports the outcome to the view. The request
 * runs on the IO scheduler and the callbacks run on the main thread. The subscription goes into
 * mRxManager alongside the presenter's other requests. The view sees onRequestStart first, then
 * onRequestEnd, then exactly one of loadData, loadNoData, onInternetError or onRequestError.
 */
package com.elsavia.module.oncecard.my;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.requestbean.AoppinmentGuessEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.shared.api.network.NoNetworkException;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AppoinmentGuestPresenter extends AppoinmentGuestContract.Presenter{
    private final static  String TAG=AppoinmentGuestPresenter.class.getSimpleName();

    @Override
    public void commitAoppoinmentInfomation(AoppinmentGuessEntity aoppinmentGuessEntity) {

        // The first subscribeOn above the source sets where the request itself runs, so the call
        // goes out on the IO scheduler. The later subscribeOn(mainThread) only moves the
        // doOnSubscribe step.
        mRxManager.add(mModel.commitAoppoinmentInfomation(context,aoppinmentGuessEntity).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // This runs on the main thread because of the subscribeOn(mainThread)
                        // below it, so the view can safely show its loading state here.
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity baseSimpleEntity) {

                        Gson g = new Gson();
                        MyLog.w(TAG,"commitAoppoinmentInfomation:"+g.toJson(baseSimpleEntity));

                        // The loading state is closed before branching, so it ends whether or not
                        // the server sets the flag.
                        mView.onRequestEnd();
                        // A response that arrives but has its flag false goes to loadNoData, not
                        // to the error path.
                        if(baseSimpleEntity.isFlag()){
                            mView.loadData(baseSimpleEntity);
                        }else{
                            mView.loadNoData();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        mView.onRequestEnd();
                        MyLog.w(TAG,"commitAoppoinmentInfomation throwable:"+throwable.toString());
                        // Only NoNetworkException gets the dedicated offline callback; every other
                        // throwable shows the fixed generic message.
                        if(throwable instanceof NoNetworkException){
                            mView.onInternetError();
                        }else{
                            mView.onRequestError("数据访问异常");
                        }

                    }
                }));


    }
}
