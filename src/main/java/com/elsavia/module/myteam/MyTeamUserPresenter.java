/*
 * Loads two paged lists for the team screen, company records and device usage rankings, and hands
 * each result to the view. Both methods follow the same pattern: mModel builds the request, the
 * chain runs it off the main thread, calls onRequestStart before the request and onRequestEnd
 * after it, then picks a data or no-data callback from the response flag and list size. Each
 * subscription is added to mRxManager. Errors split into a no-network callback and a generic error
 * message.
 */
package com.elsavia.module.myteam;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.MyTeamDetailListEntity;
import com.elsavia.module.bean.responsebean.GetDeviceUseRanking;
import com.elsavia.shared.api.network.NoNetworkException;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyTeamUserPresenter extends MyTeamUserContract.Presenter {
    private static final String TAG = MyTeamUserPresenter.class.getSimpleName();

    @Override
    public void getCommcompany(String provinceCompanyId, String currentlylongincompanyId, String roleid, String province, String city, int currentPage) {
        // Only the subscribeOn nearest the source decides where the request runs, so the request
        // uses the io scheduler. The later subscribeOn(mainThread) only governs where
        // doOnSubscribe runs, which keeps onRequestStart on the UI thread.
        mRxManager.add(mModel.getCommcompany(context,provinceCompanyId, currentlylongincompanyId, roleid, province, city, currentPage)
                .subscribeOn(Schedulers.io())
                //在调用众多请求中需要subscribeOn 、observeOn多次切换线程
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }) // 在观察者订阅之后，被观察者发送之前调用，用于切换线程
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyTeamDetailListEntity>() {

                    @Override
                    public void call(MyTeamDetailListEntity mySaleInfoEntity) {
                        Gson gson=new Gson();
                        // Serializes the whole response with a fresh Gson instance only to write
                        // it to the log.
                        MyLog.w(TAG,"getCommcompany:"+gson.toJson(mySaleInfoEntity));
                        // onRequestEnd runs before the branch, so the loading state ends whatever
                        // the outcome, including a false flag.
                        mView.onRequestEnd();
                        // Example: a true flag with a null or empty data list still goes to
                        // loadBeautyNoData. Only a true flag plus at least one item reaches
                        // loadBeautyData.
                        if (!mySaleInfoEntity.isFlag()) {
                            mView.loadBeautyNoData();
                            return;
                        }else {
                            if (mySaleInfoEntity.getData()!=null&&mySaleInfoEntity.getData().size() > 0) {
                                mView.loadBeautyData(mySaleInfoEntity);
                            } else {
                                mView.loadBeautyNoData();
                            }
                        }
                    }
                    //异常处理
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Ends the loading state first, as on success, so a failed request does
                        // not leave it showing.
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getCommcompany throwable:" + throwable.toString());
                        // NoNetworkException gets its own view callback. Any other throwable shows
                        // the fixed data-access error text.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));

    }

    @Override
    public void getdeviceuseranking(String currentlylongincompanyId, int currentPage) {
        // Same thread switching and start/end signalling as getCommcompany, but results go to the
        // instrument callbacks instead of the beauty ones.
        mRxManager.add(mModel.getdeviceuseranking(context,currentlylongincompanyId, currentPage)
                .subscribeOn(Schedulers.io())
                //在调用众多请求中需要subscribeOn 、observeOn多次切换线程
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }) // 在观察者订阅之后，被观察者发送之前调用，用于切换线程
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetDeviceUseRanking>() {

                    @Override
                    public void call(GetDeviceUseRanking mySaleInfoEntity) {
                        Gson gson=new Gson();
                        MyLog.w(TAG,"getdeviceuseranking:"+gson.toJson(mySaleInfoEntity));
                        mView.onRequestEnd();
                        if (!mySaleInfoEntity.isFlag()) {
                            mView.loadInstrumentNoData();
                            return;
                        }else {
                            // Same rule as the other request: a data list of size 0 counts as no
                            // data even when the flag is true.
                            if (mySaleInfoEntity.getData()!=null&&mySaleInfoEntity.getData().size() > 0) {
                                mView.loadInstrumentData(mySaleInfoEntity);
                            } else {
                                mView.loadInstrumentNoData();
                            }
                        }
                    }
                    //异常处理
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getdeviceuseranking throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));

    }
}
