/*
 * Loads profit figures for a user or a company team, for all time, a year, a month or a start/stop
 * range, and passes each result to the view. Every method follows one pattern: ask mModel for an
 * Observable, show a loading state on subscription, fetch on an io thread, deliver on the main
 * thread, then end the loading state and route to loadData, loadNoadData or an error callback. The
 * int passed to loadData, from 0 to 7, tells the view which of the eight requests produced the
 * entity.
 */
package com.elsavia.module.presenter.mine;

import android.content.Context;

import com.elsavia.module.contract.mine.ProfitContract1;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Relies on mModel, mView and mRxManager from ProfitContract1.Presenter; none of them is assigned
 * here, so they must be set before any request method runs.
 */
public class ProfitPresenter1 extends ProfitContract1.Presenter {
    private static final String TAG = ProfitPresenter1.class.getSimpleName();

    @Override
    public void getUserAllProfit(Context context,String userId) {
        // The subscribeOn nearest the source decides where the model call runs, so the fetch
        // happens on an io thread. The later subscribeOn(mainThread) makes the subscription, and
        // with it the doOnSubscribe loading callback, happen on the main thread. observeOn then
        // brings results back to the main thread for the view calls. The subscription is handed to
        // mRxManager rather than dropped.
        mRxManager.add(mModel.getUserAllProfit(context,userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> mView.onRequestStart(""))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myUserAllProfitEntity -> {
                    // Serializes the whole entity to JSON only to log it; this runs on the main
                    // thread once per response.
                    Gson gson = new Gson();
                    LogUtil.i(TAG, "getUserAllProfit:" + gson.toJson(myUserAllProfitEntity));
                    // Loading is ended before either branch, so the view leaves its loading state
                    // whether or not data came back.
                    mView.onRequestEnd();
                    // A response counts as data only when its flag is true and data is non-null.
                    // For example, flag true with null data, or flag false with any data, both go
                    // to loadNoadData.
                    if (myUserAllProfitEntity.isFlag() && myUserAllProfitEntity.getData() != null) {
                        // Code 0 marks the user's all-time result.
                        mView.loadData(myUserAllProfitEntity,0);
                    }else{
                        mView.loadNoadData();
                    }
                }, throwable -> {
                    // Loading is also ended first on the error path, so a failed request never
                    // leaves the view in its loading state.
                    mView.onRequestEnd();
                    LogUtil.i(TAG, "getUserAllProfit throwable:" + throwable.toString());
                    // Only NoNetworkException gets the no-network callback; every other failure,
                    // such as a server or parsing error, shows the same fixed message.
                    if (throwable instanceof NoNetworkException) {
                        mView.onInternetError();
                    }else{
                        mView.onRequestError("数据访问异常");
                    }
                }));
    }

    @Override
    public void getUserYearProfit(String userId,String currentYear) {
        // context is not a parameter of this method, so it resolves to an inherited field; that
        // field must be set before this call.
        mRxManager.add(mModel.getUserYearProfit(context,userId,currentYear)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> mView.onRequestStart(""))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myUserYearProfitEntity -> {
                    Gson gson = new Gson();
                    LogUtil.i(TAG, "getUserYearProfit:" + gson.toJson(myUserYearProfitEntity));
                    mView.onRequestEnd();
                    if (myUserYearProfitEntity.isFlag() && myUserYearProfitEntity.getData() != null) {
                        // Code 1 marks one user's result for currentYear.
                        mView.loadData(myUserYearProfitEntity,1);
                    }else{
                        mView.loadNoadData();
                    }
                }, throwable -> {
                    mView.onRequestEnd();
                    LogUtil.i(TAG, "getUserYearProfit throwable:" + throwable.toString());
                    if (throwable instanceof NoNetworkException) {
                        mView.onInternetError();
                    }else{
                        mView.onRequestError("数据访问异常");
                    }
                }));
    }

    @Override
    public void getUserMonthProfit(String month,String userId) {
        // The parameters are declared as (month, userId), but the model receives (context, userId,
        // month), so callers must pass the month first.
        mRxManager.add(mModel.getUserMonthProfit(context,userId,month)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> mView.onRequestStart(""))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myUserMonthProfitEntity -> {
                    LogUtil.i(TAG, "getUserMonthProfit:" + new Gson().toJson(myUserMonthProfitEntity));
                    mView.onRequestEnd();
                    if (myUserMonthProfitEntity.isFlag() && myUserMonthProfitEntity.getData() != null) {
                        // Code 2 marks one user's result for a single month.
                        mView.loadData(myUserMonthProfitEntity,2);
                    }else{
                        mView.loadNoadData();
                    }
                }, throwable -> {
                    mView.onRequestEnd();
                    LogUtil.i(TAG, "getUserMonthProfit throwable:" + throwable.toString());
                    if (throwable instanceof NoNetworkException) {
                        mView.onInternetError();
                    }else{
                        mView.onRequestError("数据访问异常");
                    }
                }));
    }

    @Override
    public void getTeamAllProfit(Context context, String companyId) {
        // Team requests key on companyId instead of userId but share the same success and error
        // handling.
        mRxManager.add(mModel.getTeamAllProfit(context,companyId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> mView.onRequestStart(""))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myTeamAllProfitEntity -> {
                    Gson gson = new Gson();
                    LogUtil.i(TAG, "getTeamAllProfit:" + gson.toJson(myTeamAllProfitEntity));
                    mView.onRequestEnd();
                    if (myTeamAllProfitEntity.isFlag() && myTeamAllProfitEntity.getData() != null) {
                        // Code 3 marks the team's all-time result.
                        mView.loadData(myTeamAllProfitEntity,3);
                    }else{
                        mView.loadNoadData();
                    }
                }, throwable -> {
                    mView.onRequestEnd();
                    LogUtil.i(TAG, "getTeamAllProfit throwable:" + throwable.toString());
                    if (throwable instanceof NoNetworkException) {
                        mView.onInternetError();
                    }else{
                        mView.onRequestError("数据访问异常");
                    }
                }));
    }

    @Override
    public void getTeamYearProfit(String companyId, String currentYear) {
        // Like the yearly user request, this uses the inherited context field instead of a
        // parameter.
        mRxManager.add(mModel.getTeamYearProfit(context,companyId,currentYear)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> mView.onRequestStart(""))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myTeamYearProfitEntity -> {
                    Gson gson = new Gson();
                    LogUtil.i(TAG, "getTeamYearProfit:" + gson.toJson(myTeamYearProfitEntity));
                    mView.onRequestEnd();
                    if (myTeamYearProfitEntity.isFlag() && myTeamYearProfitEntity.getData() != null) {
                        // Code 4 marks the team's result for currentYear.
                        mView.loadData(myTeamYearProfitEntity,4);
                    }else{
                        mView.loadNoadData();
                    }
                }, throwable -> {
                    mView.onRequestEnd();
                    LogUtil.i(TAG, "getTeamYearProfit throwable:" + throwable.toString());
                    if (throwable instanceof NoNetworkException) {
                        mView.onInternetError();
                    }else{
                        mView.onRequestError("数据访问异常");
                    }
                }));
    }

    @Override
    public void getTeamMonthProfit(String companyId, String month) {
        // Unlike getUserMonthProfit, the argument order here matches the model call: companyId
        // first, then month.
        mRxManager.add(mModel.getTeamMonthProfit(context,companyId,month)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> mView.onRequestStart(""))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myTeamMonthProfitEntity -> {
                    LogUtil.i(TAG, "getTeamMonthProfit:" + new Gson().toJson(myTeamMonthProfitEntity));
                    mView.onRequestEnd();
                    if (myTeamMonthProfitEntity.isFlag() && myTeamMonthProfitEntity.getData() != null) {
                        // Code 5 marks the team's result for a single month.
                        mView.loadData(myTeamMonthProfitEntity,5);
                    }else{
                        mView.loadNoadData();
                    }
                }, throwable -> {
                    mView.onRequestEnd();
                    LogUtil.i(TAG, "getTeamMonthProfit throwable:" + throwable.toString());
                    if (throwable instanceof NoNetworkException) {
                        mView.onInternetError();
                    }else{
                        mView.onRequestError("数据访问异常");
                    }
                }));
    }

    @Override
    public void getUserFilterProfit(Context context, String startTime, String stopTime, String userId) {
        // startTime and stopTime go to the model unchanged; no format or ordering check is made
        // here, so an inverted range reaches the model as given.
        mRxManager.add(mModel.getUserFilterProfit(context,startTime,stopTime,userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> mView.onRequestStart(""))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myUserFilterProfitEntity -> {
                    Gson gson = new Gson();
                    LogUtil.i(TAG, "getUserFilterProfit:" + gson.toJson(myUserFilterProfitEntity));
                    mView.onRequestEnd();
                    if (myUserFilterProfitEntity.isFlag() && myUserFilterProfitEntity.getData() != null) {
                        // Code 6 marks the user's result for the filtered range.
                        mView.loadData(myUserFilterProfitEntity,6);
                    }else{
                        mView.loadNoadData();
                    }
                }, throwable -> {
                    mView.onRequestEnd();
                    LogUtil.i(TAG, "getUserFilterProfit throwable:" + throwable.toString());
                    if (throwable instanceof NoNetworkException) {
                        mView.onInternetError();
                    }else{
                        mView.onRequestError("数据访问异常");
                    }
                }));
    }

    @Override
    public void getTeamFilterProfit(Context context, String startTime, String stopTime, String companyId) {
        // Same range handling as the user filter, keyed on companyId.
        mRxManager.add(mModel.getTeamFilterProfit(context,startTime,stopTime,companyId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> mView.onRequestStart(""))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myTeamFilterProfitEntity -> {
                    LogUtil.i(TAG, "getTeamFilterProfit:" + new Gson().toJson(myTeamFilterProfitEntity));
                    mView.onRequestEnd();
                    if (myTeamFilterProfitEntity.isFlag() && myTeamFilterProfitEntity.getData() != null) {
                        // Code 7 marks the team's result for the filtered range.
                        mView.loadData(myTeamFilterProfitEntity,7);
                    }else{
                        mView.loadNoadData();
                    }
                }, throwable -> {
                    mView.onRequestEnd();
                    LogUtil.i(TAG, "getTeamFilterProfit throwable:" + throwable.toString());
                    if (throwable instanceof NoNetworkException) {
                        mView.onInternetError();
                    }else{
                        mView.onRequestError("数据访问异常");
                    }
                }));
    }
}
