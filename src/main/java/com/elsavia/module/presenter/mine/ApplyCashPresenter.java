/*
 * Serves the cash-withdrawal screen with six model requests, each forwarding its arguments to the
 * model call of the same name and routing the typed reply to the view. Every request follows the
 * same chain. The model call runs on an IO thread, and onRequestStart fires from the main thread
 * before it begins. The reply arrives on the main thread, and the subscription is kept in
 * mRxManager. Results reach the single loadData callback tagged with a code so the view can tell
 * which request answered: 0 balance, 1 bank list, 3 deposit or inapply message, 4 getPoit entity,
 * 5 selectcmpapply entity. Thrown errors become onInternetError for NoNetworkException and a
 * generic message otherwise.
 */
package com.elsavia.module.presenter.mine;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.ProfitForwardEntity;
import com.elsavia.module.bean.responsebean.ApplyCashEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.GetBankEntity;
import com.elsavia.module.bean.responsebean.GetReloadBalanceEntity;
import com.elsavia.module.bean.selectcmpapplyEntity;
import com.elsavia.module.contract.mine.ApplyCashContract;
import com.elsavia.shared.api.network.NoNetworkException;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * mModel, mView, mRxManager and context come from ApplyCashContract.Presenter.
 */
public class ApplyCashPresenter extends ApplyCashContract.Presenter {

    private static final String TAG = ApplyCashPresenter.class.getSimpleName();


    public void post() {
        mRxManager.post("123456", "000000");
    }

    @Override
    public void getPoit(String creatDate) {
        // The IO subscribeOn sits next to the source so the network work runs off the main thread.
        // The second subscribeOn puts doOnSubscribe on the main thread, and observeOn returns both
        // callbacks there.
        mRxManager.add(mModel.getPoit(context,creatDate)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApplyCashEntity>() {
                               @Override
                               public void call(ApplyCashEntity applyCashEntity) {
                                   // Gson here only turns the response into JSON for the log line.
                                   Gson gson = new Gson();
                                   MyLog.w(TAG, "getPoit:" + gson.toJson(applyCashEntity));
                                   mView.onRequestEnd();
                                   // On success the whole ApplyCashEntity goes to the view with
                                   // code 4; a failed flag reports an error without forwarding the
                                   // response message.
                                   if (applyCashEntity.isFlag()) {
                                       mView.loadData(applyCashEntity, 4);
                                   } else {
                                       mView.onRequestError("");
                                   }
                               }
                           }
                        , new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   // Closing the loading state before branching keeps
                                   // onRequestStart and onRequestEnd paired on the error path too.
                                   mView.onRequestEnd();
                                   MyLog.w(TAG, "getPoit throwable:" + throwable.toString());
                                   // Only NoNetworkException is singled out; every other throwable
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
    public void insertMyDeposit(String depositMoney, String bankId, String bankName, String accountCode) {
        // The four strings are passed to the model unchanged; no validation or formatting happens
        // in the presenter.
        mRxManager.add(mModel.insertMyDeposit(context,depositMoney,bankId,bankName,accountCode)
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
                               public void call(BaseSimpleEntity baseEntity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG, "insertMyDeposit:" + gson.toJson(baseEntity));
                                   mView.onRequestEnd();
                                   // Success forwards only the message string, with code 3.
                                   // inapply uses the same code, so the view treats both replies
                                   // the same way.
                                   if (baseEntity.isFlag()) {
                                       mView.loadData(baseEntity.getMsg(), 3);
                                   } else {
                                       mView.onRequestError(baseEntity.getMsg());
                                   }
                               }
                           }
                        , new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   MyLog.w(TAG, "insertMyDeposit throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException)
                                       mView.onInternetError();
                                   else
                                       mView.onRequestError("数据访问异常");
                               }
                           }
                ));
    }

    @Override
    public void getReloadBalance() {
        mRxManager.add(mModel.getReloadBalance(context)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetReloadBalanceEntity>() {
                               @Override
                               public void call(GetReloadBalanceEntity getReloadBalanceEntity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG, "getReloadBalance:" + gson.toJson(getReloadBalanceEntity));
                                   mView.onRequestEnd();
                                   if (getReloadBalanceEntity.isFlag()) {
                                       // Only the surplusMoney field of the response data reaches
                                       // the view, with code 0. A flag-true reply is therefore
                                       // expected to carry non-null data.
                                       mView.loadData(getReloadBalanceEntity.getData().getSurplusMoney(), 0);
                                   } else {
                                       mView.onRequestError(getReloadBalanceEntity.getMsg());
                                   }
                               }
                           }
                        , new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   MyLog.w(TAG, "insertMyDeposit throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException)
                                       mView.onInternetError();
                                   else
                                       mView.onRequestError("数据访问异常");
                               }
                           }
                ));
    }

    @Override
    public void getbank() {
        mRxManager.add(mModel.getbank(context)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetBankEntity>() {
                               @Override
                               public void call(GetBankEntity getBankEntity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG, "getbank:" + gson.toJson(getBankEntity));
                                   mView.onRequestEnd();
                                   // The bank list goes to the view with code 1 only when the flag
                                   // is set and the list holds at least one entry. A failed flag
                                   // or a null or empty list leaves the view with nothing but
                                   // onRequestEnd, and no error is shown.
                                   if (getBankEntity.isFlag()) {
                                       if (getBankEntity.getData() != null && getBankEntity.getData().size() > 0) {
                                           mView.loadData(getBankEntity, 1);
                                       }
                                   }
                               }
                           }
                        , new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   MyLog.w(TAG, "getbank throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException)
                                       mView.onInternetError();
                                   else
                                       mView.onRequestError("数据访问异常");
                               }
                           }
                ));
    }

    @Override
    public void inapply(ProfitForwardEntity entity) {
        // The whole ProfitForwardEntity goes to the model as one argument. The reply is handled
        // like insertMyDeposit, with the message sent under code 3 or shown as the error.
        mRxManager.add(mModel.inapply(context,entity)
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
                               public void call(BaseSimpleEntity baseEntity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG, "inapply:" + gson.toJson(baseEntity));
                                   mView.onRequestEnd();
                                   if (baseEntity.isFlag()) {
                                       mView.loadData(baseEntity.getMsg(), 3);
                                   } else {
                                       mView.onRequestError(baseEntity.getMsg());
                                   }
                               }
                           }
                        , new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   MyLog.w(TAG, "inapply throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException)
                                       mView.onInternetError();
                                   else
                                       mView.onRequestError("数据访问异常");
                               }
                           }
                ));
    }

    @Override
    public void selectcmpapply(String creatDate) {
        mRxManager.add(mModel.selectcmpapply(context,creatDate)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<selectcmpapplyEntity>() {
                               @Override
                               public void call(selectcmpapplyEntity entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG, "selectcmpapply:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // Code 5 is used only for a successful reply carrying at least
                                   // one item; a failed flag and a null or empty list both end in
                                   // onRequestError. getbank, by contrast, stays silent in those
                                   // cases.
                                   if (entity.isFlag()) {
                                       if (entity.getData() != null && entity.getData().size() > 0) {
                                           mView.loadData(entity, 5);
                                       } else
                                           mView.onRequestError("");
                                   }else
                                       mView.onRequestError("");
                               }
                           }
                        , new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   MyLog.w(TAG, "selectcmpapply throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException)
                                       mView.onInternetError();
                                   else
                                       mView.onRequestError("数据访问异常");
                               }
                           }
                ));
    }
}
