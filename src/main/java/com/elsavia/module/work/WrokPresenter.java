/*
 * Sends a screen's server requests and reports each outcome back to its view. Every public method
 * asks the inherited mModel for an RxJava Observable, runs the request on an IO thread and
 * delivers the reply on the Android main thread to the inherited mView. Each method calls
 * onRequestStart before the request and onRequestEnd when a reply or error arrives, then one of
 * loadData, loadNoData, onRequestError or onInternetError. List queries treat a false flag or an
 * empty list as no data, while create and update calls report a false flag with the server's own
 * message. The presenter keeps no state of its own beyond the TAG constant.
 */
package com.elsavia.module.work;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.RecordEntity;
import com.elsavia.module.bean.TalldetailEntity;
import com.elsavia.module.bean.TemplateEntity;
import com.elsavia.module.bean.WrokPageEntity;
import com.elsavia.module.bean.requestbean.AddCustomerEntity;
import com.elsavia.module.bean.requestbean.BatchImportEntity;
import com.elsavia.module.bean.responsebean.BargainEntity;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.ChaseShopEntity;
import com.elsavia.module.bean.responsebean.CommTookeenEntity;
import com.elsavia.shared.api.network.NoNetworkException;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Fills in the presenter side of WrokContract. mModel, mView, mRxManager and context are used here
 * but not declared, so they come from the WrokContract.Presenter base class. Each of them is
 * dereferenced without a null check, so all four must be set before any method is called.
 */
public class WrokPresenter extends WrokContract.Presenter {
    /**
     * Log tag built from the class name and shared by every MyLog line below. Each message is
     * prefixed with the method name so the calls can be told apart in the log.
     */
    private static final String TAG = WrokPresenter.class.getSimpleName();

    /**
     * Loads a list of WrokPageEntity with no arguments. The view gets loadData only when the flag
     * is true and there is at least one item. A true flag with null or empty data, or a false
     * flag, gives loadNoData. A thrown error goes to one of the two error callbacks.
     */
    @Override
    public void getFightGroup() {
        // The first subscribeOn(Schedulers.io()) is nearest the source, so the model request runs
        // on an IO thread. The later subscribeOn(mainThread) only governs the doOnSubscribe step,
        // so onRequestStart runs on the main thread, where view calls are allowed.
        // observeOn(mainThread) then brings both results and errors back to the UI thread.
        mRxManager.add(mModel.getFightGroup(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs when the chain is subscribed, before the model request starts, so
                        // the view can show progress for the whole round trip. It is paired with
                        // the onRequestEnd calls in both callbacks below.
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WrokPageEntity>() {
                    @Override
                    public void call(WrokPageEntity wrokPageEntity) {
                        // A new Gson is created on every response only to turn the whole entity
                        // into JSON for the log line. The JSON string is built before MyLog.w is
                        // called, whatever MyLog then does with it.
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getFightGroup:" + gson.toJson(wrokPageEntity));
                        // onRequestEnd comes before the branch, so the loading state is closed on
                        // every success path, including the no-data paths.
                        mView.onRequestEnd();
                        if (wrokPageEntity.isFlag()) {
                            // Both checks are needed: null data would throw on size(), and an
                            // empty list must show the empty state. Example: flag true with 0
                            // items goes to loadNoData, while flag true with 3 items goes to
                            // loadData.
                            if (null != wrokPageEntity.getData() && wrokPageEntity.getData().size() > 0)
                                (mView).loadData(wrokPageEntity);
                            else
                                mView.loadNoData();
                        } else {
                            // A false flag is not reported as an error here. It takes the same
                            // loadNoData path as an empty list, and the server's message is not
                            // shown.
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Error path. onRequestEnd is called first so the loading state also
                        // closes when the request fails. An RxJava error ends the subscription, so
                        // no success callback follows it.
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getFightGroup throwable:" + throwable.toString());
                        // Only NoNetworkException gets its own callback. Any other Throwable is
                        // shown with one fixed generic message instead of the throwable's own
                        // text.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Submits a new record built from the form strings plus the gmtStart/gmtOver longs,
     * advancePrivilege and makeParams. All of them go to mModel.insertcon unchanged and in the
     * same order. Nothing is checked here, so empty or malformed strings reach the model as they
     * are.
     */
    @Override
    public void insertcon(String name, String remark, String price, String userNumber, String
            advanceMoney, String activityNotice, String publicizePic, long gmtStart, long gmtOver,
                          boolean advancePrivilege, String makeParams) {
        // The Subscription returned by subscribe is handed to mRxManager.add. Nothing here cancels
        // an earlier request, so two quick calls start two separate requests, and each one reports
        // to the view on its own.
        mRxManager.add(mModel.insertcon(context, name, remark, price, userNumber,
                advanceMoney, activityNotice, publicizePic, gmtStart, gmtOver, advancePrivilege,
                makeParams)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity baseSimpleEntity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "insertcon:" + gson.toJson(baseSimpleEntity));
                        mView.onRequestEnd();
                        // Create-style handling, unlike the list queries. A false flag goes to
                        // onRequestError with the server's getMsg() text. A true flag passes the
                        // whole BaseSimpleEntity to loadData without looking at its contents.
                        if (baseSimpleEntity.isFlag()) {
                            mView.loadData(baseSimpleEntity);
                        }else
                            mView.onRequestError(baseSimpleEntity.getMsg());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "insertcon throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Same flow as insertcon but with nine form values. There is no advancePrivilege or makeParams
     * argument, and the request goes through mModel.insertconHB.
     */
    @Override
    public void insertconHB(String name, String remark, String price, String userNumber, String
            advanceMoney, String activityNotice, String publicizePic, long gmtStart, long gmtOver) {
        // The argument order must match mModel.insertconHB's parameter list. All the text fields
        // are Strings, so swapping two of them would still compile.
        mRxManager.add(mModel.insertconHB(context, name, remark, price, userNumber,
                advanceMoney, activityNotice, publicizePic, gmtStart, gmtOver)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity baseSimpleEntity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "insertconHB:" + gson.toJson(baseSimpleEntity));
                        mView.onRequestEnd();
                        if (baseSimpleEntity.isFlag()) {
                            mView.loadData(baseSimpleEntity);
                        }else
                            mView.onRequestError(baseSimpleEntity.getMsg());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "insertconHB throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }



    /**
     * Same shape as insertconHB but sent through mModel.insertconQG. Replies are judged by the
     * same flag-or-message rule as insertcon.
     */
    @Override
    public void insertconQG(String name, String remark, String price, String userNumber,
                            String advanceMoney, String activityNotice, String publicizePic,
                            long gmtStart, long gmtOver) {
        // As in the other insert calls, the timestamps pass through unchanged. Any check that
        // gmtStart comes before gmtOver would have to happen in the caller or the model.
        mRxManager.add(mModel.insertconQG(context, name, remark, price, userNumber,
                advanceMoney, activityNotice, publicizePic, gmtStart, gmtOver)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity baseSimpleEntity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "insertconQG:" + gson.toJson(baseSimpleEntity));
                        mView.onRequestEnd();
                        if (baseSimpleEntity.isFlag()) {
                            mView.loadData(baseSimpleEntity);
                        }else
                            mView.onRequestError(baseSimpleEntity.getMsg());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "insertconQG throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Sends activityItmeId and an int type to mModel.advanceEnd. The reply is a BaseEntity rather
     * than a BaseSimpleEntity, but it is judged by the same isFlag/getMsg rule as the insert
     * calls.
     */
    @Override
    public void advanceEnd(String activityItmeId, int type) {
        mRxManager.add(mModel.advanceEnd(context, activityItmeId, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    // The parameter is declared as BaseEntity, so loadData receives a BaseEntity
                    // on this path.
                    @Override
                    public void call(BaseEntity baseSimpleEntity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "advanceEnd:" + gson.toJson(baseSimpleEntity));
                        mView.onRequestEnd();
                        // A true flag passes the entity to the view as it is, and a false flag
                        // shows the server's message. No data list is checked, unlike the list
                        // queries.
                        if (baseSimpleEntity.isFlag()) {
                            mView.loadData(baseSimpleEntity);
                        }else
                            mView.onRequestError(baseSimpleEntity.getMsg());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "advanceEnd throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * 预约用户列表
     */
    @Override
    public void listHasYuyue(String activityId, int type) {
        // Fetches a RecordEntity for the given activityId and type. It follows the list rule, so
        // an empty list shows the empty state rather than an error.
        mRxManager.add(mModel.listHasYuyue(context, activityId, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RecordEntity>() {
                    @Override
                    public void call(RecordEntity recordEntity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "listHasYuyue:" + gson.toJson(recordEntity));
                        mView.onRequestEnd();
                        if (recordEntity.isFlag()) {
                            if (null != recordEntity.getData() && recordEntity.getData().size() > 0)
                                (mView).loadData(recordEntity);
                            else
                                mView.loadNoData();
                        } else {
                            // A false flag also shows the empty state, so the view cannot tell a
                            // server refusal from an empty result for this query.
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "listHasYuyue throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * No-argument list query returning BargainEntity, with the same three outcomes as
     * getFightGroup.
     */
    @Override
    public void getBargain() {
        mRxManager.add(mModel.getBargain(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BargainEntity>() {
                    @Override
                    public void call(BargainEntity bargainEntity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getBargain:" + gson.toJson(bargainEntity));
                        mView.onRequestEnd();
                        if (bargainEntity.isFlag()) {
                            // Example: a reply with flag true and a null data field reaches
                            // loadNoData, because the null check stops the size() call from
                            // running.
                            if (null != bargainEntity.getData() && bargainEntity.getData().size() > 0)
                                (mView).loadData(bargainEntity);
                            else
                                mView.loadNoData();
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getBargain throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * No-argument list query returning CommTookeenEntity. It uses the same null-or-empty check as
     * the other list queries before calling loadData.
     */
    @Override
    public void getCommTookeen() {
        mRxManager.add(mModel.getCommTookeen(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CommTookeenEntity>() {
                    @Override
                    public void call(CommTookeenEntity commTookeenEntity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getCommTookeen:" + gson.toJson(commTookeenEntity));
                        mView.onRequestEnd();
                        if (commTookeenEntity.isFlag()) {
                            if (null != commTookeenEntity.getData() && commTookeenEntity.getData().size() > 0)
                                (mView).loadData(commTookeenEntity);
                            else
                                mView.loadNoData();
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getCommTookeen throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * templateType is passed to mModel.gettemplate unchanged. It is not checked here, so a null or
     * empty value reaches the model.
     */
    @Override
    public void gettemplate(String templateType) {
        mRxManager.add(mModel.gettemplate(context, templateType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TemplateEntity>() {
                    @Override
                    public void call(TemplateEntity templateEntity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "gettemplate:" + gson.toJson(templateEntity));
                        mView.onRequestEnd();
                        if (templateEntity.isFlag()) {
                            // Only a non-empty template list reaches loadData. Every other reply,
                            // flag false included, goes to loadNoData.
                            if (null != templateEntity.getData() && templateEntity.getData().size() > 0)
                                (mView).loadData(templateEntity);
                            else
                                mView.loadNoData();
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "gettemplate throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Pages through TalldetailEntity results: makeParam and the page number go straight to the
     * model. Each page is judged on its own, so a page with no items calls loadNoData even after
     * earlier pages loaded data. The view has to tell a finished list from an empty one.
     */
    @Override
    public void getalldetail(String makeParam, int page) {
        mRxManager.add(mModel.getalldetail(context, makeParam, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TalldetailEntity>() {
                    @Override
                    public void call(TalldetailEntity talldetailEntity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "gettemplate:" + gson.toJson(talldetailEntity));
                        mView.onRequestEnd();
                        if (talldetailEntity.isFlag()) {
                            // Example: page 3 returning 0 items gives loadNoData, while page 1
                            // returning 10 items gives loadData with that page only. Nothing here
                            // merges pages.
                            if (null != talldetailEntity.getData() && talldetailEntity.getData().size() > 0)
                                (mView).loadData(talldetailEntity);
                            else
                                mView.loadNoData();
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "gettemplate throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * No-argument list query returning ChaseShopEntity, with the usual three outcomes: data, no
     * data, or error.
     */
    @Override
    public void getchaseShop() {
        mRxManager.add(mModel.getchaseShop(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ChaseShopEntity>() {
                    @Override
                    public void call(ChaseShopEntity chaseShopEntity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getchaseShop:" + gson.toJson(chaseShopEntity));
                        mView.onRequestEnd();
                        if (chaseShopEntity.isFlag()) {
                            // The same null-then-size guard as the other list queries. A null list
                            // and an empty list both show the empty state.
                            if (null != chaseShopEntity.getData() && chaseShopEntity.getData().size() > 0)
                                (mView).loadData(chaseShopEntity);
                            else
                                mView.loadNoData();
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getchaseShop throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Sends the whole BatchImportEntity in one request. The result is one flag and one message for
     * the batch, and no per-item outcome is handled here.
     */
    @Override
    public void insertbatch(BatchImportEntity batchImportEntity) {
        // The batch object is passed to the model as received. Changing it after this call but
        // before the request runs on the IO thread is not guarded against here.
        mRxManager.add(mModel.insertbatch(context, batchImportEntity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity baseSimpleEntity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "insertbatch:" + gson.toJson(baseSimpleEntity));
                        mView.onRequestEnd();
                        // Same success/failure split as insertcon, written without braces. Any
                        // line added under either branch needs braces to stay inside it.
                        if (baseSimpleEntity.isFlag())
                            mView.loadData(baseSimpleEntity);
                        else
                            mView.onRequestError(baseSimpleEntity.getMsg());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "insertbatch throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Sends acitvityMakeId to mModel.makeUpdate and uses the flag-or-message rule for the reply.
     */
    @Override
    public void makeUpdate(String acitvityMakeId) {
        mRxManager.add(mModel.makeUpdate(context, acitvityMakeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity baseSimpleEntity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "makeUpdate:" + gson.toJson(baseSimpleEntity));
                        mView.onRequestEnd();
                        if (baseSimpleEntity.isFlag()) {
                            // On success, loadData receives a fixed text string, not the response
                            // entity. The view gets only that confirmation text and none of the
                            // returned fields.
                            mView.loadData("添加成功");
                        }else
                            mView.onRequestError(baseSimpleEntity.getMsg());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "makeUpdate throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Posts an AddCustomerEntity built by the caller. A true flag passes the reply entity to
     * loadData, and a false one shows getMsg() through onRequestError.
     */
    @Override
    public void insertCustomer(AddCustomerEntity addCustomerEntity) {
        mRxManager.add(mModel.insertCustomer(context, addCustomerEntity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity baseSimpleEntity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "insertCustomer:" + gson.toJson(baseSimpleEntity));
                        mView.onRequestEnd();
                        // The reply is passed on without reading any of its fields, so the view is
                        // responsible for anything it needs from the created record.
                        if (baseSimpleEntity.isFlag()) {
                            mView.loadData(baseSimpleEntity);
                        }else
                            mView.onRequestError(baseSimpleEntity.getMsg());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "insertCustomer throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            // The fixed text goes through the same onRequestError used for server
                            // messages, so the view shows both kinds of failure the same way.
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }
}
