/*
 * Drives the add-bank-card screen. getCode asks the model to send an SMS verification code to a
 * phone number, and insert submits the card details. Each is an Rx request whose model call runs
 * on the IO scheduler, whose callbacks run on the Android main thread, and whose subscription is
 * registered with mRxManager. The view learns which request finished from the second loadData
 * argument: 0 for the code request and 1 for the card insert.
 */
package com.elsavia.module.presenter.mine;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.contract.mine.AddCardContract;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.ToastUtil;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * mModel, mView, mRxManager and context used below come from AddCardContract.Presenter.
 */
public class AddCardPresenter extends AddCardContract.Presenter {

    private static final String TAG = AddCardPresenter.class.getSimpleName();

    @Override
    public void getCode(String phoneText) {
        // The first subscribeOn, nearest the model's observable, makes the request itself run on
        // an IO thread. The later subscribeOn(mainThread) only moves the doOnSubscribe hook onto
        // the main thread. observeOn brings both callbacks back to the main thread so they may
        // touch the view.
        mRxManager.add(mModel.getCode(context,phoneText)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                               @Override
                               public void call(BaseEntity getCodeEntity) {
                                   // The Gson instance only serialises the whole response for the
                                   // log line; it plays no part in the result.
                                   Gson gson=new Gson();
                                   mView.onRequestEnd();
                                   MyLog.w(TAG,"getCode:" +gson.toJson(getCodeEntity));
                                   // isFlag marks success: a toast confirms the SMS was sent and
                                   // the response data goes to the view with code 0; otherwise the
                                   // response's own message becomes the error text.
                                   if (getCodeEntity.isFlag()) {
                                       ToastUtil.success("已发送短信验证码，请注意查收！");
                                       mView.loadData(getCodeEntity.getData(),0);
                                   } else {
                                       mView.onRequestError(getCodeEntity.getMsg());
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   // onRequestEnd comes first on both the success and the error
                                   // path, so the view's loading state is closed whatever the
                                   // outcome.
                                   mView.onRequestEnd();
                                   MyLog.w(TAG, "getbank throwable:" + throwable.toString());
                                   // A NoNetworkException gets the view's offline handling; any
                                   // other throwable shows the generic 数据访问异常 message.
                                   if (throwable instanceof NoNetworkException)
                                       mView.onInternetError();
                                   else
                                       mView.onRequestError("数据访问异常");
                               }
                           }
                ));
    }

    @Override
    public void insert(String bankType, String bankName, String bankCode, String bankPhone, String callBank) {
        mRxManager.add(mModel.insert(context,bankType,bankName,bankCode,bankPhone,callBank)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                       // Because of the later subscribeOn(mainThread), this hook runs on the main
                       // thread, so the view can show its loading state before the IO work starts.
                       mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                               @Override
                               public void call(BaseSimpleEntity getAddCardEntity) {
                                   Gson gson = new Gson();
                                   mView.onRequestEnd();
                                   MyLog.w(TAG, "insert:" + gson.toJson(getAddCardEntity));
                                   if (getAddCardEntity.isFlag()) {
                                       // Default success text, replaced by the response message
                                       // when CommonUtils.isEmpty reports it non-empty; e.g. a
                                       // flag-true reply with no msg sends 添加成功 to loadData with
                                       // code 1.
                                       String msg="添加成功";
                                       if (!CommonUtils.isEmpty(getAddCardEntity.getMsg()))
                                           msg=getAddCardEntity.getMsg();
                                       mView.loadData(msg,1);
                                   } else {
                                       mView.onRequestError(getAddCardEntity.getMsg());
                                   }
                               }
                           }
                        , new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   MyLog.w(TAG, "insert throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException)
                                       mView.onInternetError();
                                   else
                                       mView.onRequestError("数据访问异常");
                               }
                           }
                ));
    }
}
