/*
 * Loads the data for a home screen through mModel and reports each outcome to mView. Each public
 * method asks mModel for one Observable, runs it on an IO thread and sends the result back on the
 * Android main thread. Every request follows the same order: onRequestStart when subscribed, then
 * onRequestEnd, then loadData if the response is non-null with its flag set, or loadNoData
 * otherwise. On error the request is ended, and a NoNetworkException becomes onInternetError.
 * mModel, mView and mRxManager are inherited and shared by all ten methods, so all three must be
 * non-null before any method is called.
 */
package com.elsavia.module.presenter.home;

import android.content.Context;

import com.elsavia.module.bean.FindPrefectureInformationEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentSecondEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentThirdEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.module.bean.responsebean.PrefectureHomeToolsEntity;
import com.elsavia.module.contract.home.PrefetureContract;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter side of PrefetureContract. The ten overridden methods share one subscription shape and
 * differ only in the model call they make, the entity type handed to the view, the log label and,
 * in getShoptypePost, an extra error branch.
 */
public class PrefeturePresenter extends PrefetureContract.Presenter {
    /**
     * The simple class name, used as the tag for every LogUtil.w call in this class.
     */
    private static final String TAG = PrefeturePresenter.class.getSimpleName();

    /**
     * Fetches FindInstrumentThirdEntity data keyed by typeId alone; getThird and getShoptypePost
     * deliver the same entity type but take more filters.
     */
    @Override
    public void getThird1(Context context,String typeId) {
        // The Subscription returned by subscribe at the end of this chain is what mRxManager.add
        // receives, so this request is registered alongside the presenter's other subscriptions.
        mRxManager.add(mModel.getThird1(context,typeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // In RxJava 1 the subscribeOn nearest the source decides where the source
                        // runs, so the request uses Schedulers.io(). The later
                        // subscribeOn(mainThread) decides where this doOnSubscribe action runs,
                        // which is the Android main thread, where view calls are allowed. Without
                        // that second subscribeOn, onRequestStart would run on whichever thread
                        // called getThird1.
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindInstrumentThirdEntity>() {
                               // Because of observeOn(mainThread) above, this success callback and
                               // the error callback both run on the main thread, so they can
                               // update the view directly.
                               @Override
                               public void call(FindInstrumentThirdEntity entity) {
                                   // A new Gson is built on every response only to turn the entity
                                   // into JSON for the log. Gson writes a null entity as "null",
                                   // so the logging step does not throw on a null response.
                                   Gson gson = new Gson();
                                   LogUtil.w(TAG, "getThird1:" + gson.toJson(entity));
                                   // onRequestEnd runs before the branch, so every response that
                                   // arrives closes the request opened by onRequestStart, whatever
                                   // its content.
                                   mView.onRequestEnd();
                                   // The null check comes first, so isFlag is never called on
                                   // null. A non-null entity with its flag false goes to
                                   // loadNoData, just as a null entity does.
                                   if (entity != null && entity.isFlag()) {
                                       mView.loadData(entity);
                                   } else {
                                    // The entity is passed on unchanged and may be null here, so
                                    // loadNoData implementations must accept a null argument.
                                    mView.loadNoData(entity);
                               }
                           }
                       }, new Action1<Throwable>() {
                           @Override
                           public void call(Throwable throwable) {
                               // The failure path also calls onRequestEnd first, so the start/end
                               // pairing holds whether the Observable succeeds or fails.
                               mView.onRequestEnd();
                               LogUtil.w(TAG, "getThird throwable:" + throwable.toString());
                               // Only NoNetworkException leads to a further view callback. Any
                               // other Throwable in this method is written to the log, and the
                               // view receives onRequestEnd alone.
                               if (throwable instanceof NoNetworkException) {
                                   mView.onInternetError();
                               }
                           }
                       }
                ));
    }

    /**
     * Paged listing: brandsId, labelId, the int page and typeId are passed in that order to
     * mModel.getThird. The result reaches the same loadData(FindInstrumentThirdEntity) overload
     * that getThird1 uses.
     */
    @Override
    public void getThird(Context context, String brandsId,String labelId,int page,String typeId) {
        mRxManager.add(mModel.getThird(context,brandsId,labelId,page,typeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Same start signal as every other method here, with an empty string
                        // argument. Because of the scheduler order, it runs on the main thread.
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindInstrumentThirdEntity>() {
                               @Override
                               public void call(FindInstrumentThirdEntity entity) {
                                   Gson gson = new Gson();
                                   // The response is serialized in full into the warning log on
                                   // every success, so a large page of results produces a
                                   // correspondingly long log line.
                                   LogUtil.w(TAG, "getThird:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // For example, a response whose isFlag() returns true goes to
                                   // loadData, while a null response, or one whose flag is false,
                                   // goes to loadNoData.
                                   if (entity != null && entity.isFlag()) {
                                       mView.loadData(entity);
                                   } else {
                                       mView.loadNoData(entity);
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   LogUtil.w(TAG, "getThird throwable:" + throwable.toString());
                                   // A missing connection is reported through onInternetError
                                   // after onRequestEnd has already run. Other failures produce no
                                   // view callback beyond onRequestEnd.
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   }
                               }
                           }
                ));
    }

    /**
     * Banner request keyed by findInstrumentTypeId. The FindInstumentFirstEntity result uses the
     * loadData and loadNoData overloads shared with getbannerlist and getbannerlistOrg.
     */
    @Override
    public void getBanner(Context context,String findInstrumentTypeId) {
        mRxManager.add(mModel.getBanner(context,findInstrumentTypeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Start signal on the main thread, issued before the IO work on mModel's
                        // Observable begins.
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindInstumentFirstEntity>() {
                               @Override
                               public void call(FindInstumentFirstEntity entity) {
                                   Gson gson = new Gson();
                                   LogUtil.w(TAG, "getBanner:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // Same success rule as the other methods: the entity must be
                                   // non-null and flagged before it counts as data.
                                   if (entity != null && entity.isFlag()) {
                                       mView.loadData(entity);
                                   } else {
                                       mView.loadNoData(entity);
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   LogUtil.w(TAG, "getBanner throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   }
                               }
                           }
                ));
    }

    /**
     * Same banner flow keyed by brandsId through mModel.getbannerlist. It writes its log lines
     * under the "getBanner" label, so its entries and getBanner's look the same in the log.
     */
    @Override
    public void getbannerlist(Context context,String brandsId) {
        mRxManager.add(mModel.getbannerlist(context,brandsId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindInstumentFirstEntity>() {
                               @Override
                               public void call(FindInstumentFirstEntity entity) {
                                   Gson gson = new Gson();
                                   LogUtil.w(TAG, "getBanner:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // Routes the FindInstumentFirstEntity just as getBanner does,
                                   // so the view handles both results through one overload.
                                   if (entity != null && entity.isFlag()) {
                                       mView.loadData(entity);
                                   } else {
                                       mView.loadNoData(entity);
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   LogUtil.w(TAG, "getBanner throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   }
                               }
                           }
                ));
    }

    /**
     * Counterpart of getbannerlist keyed by orgId, with its own "getbannerlistOrg" log label.
     */
    @Override
    public void getbannerlistOrg(Context context,String orgId) {
        mRxManager.add(mModel.getbannerlistOrg(context,orgId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindInstumentFirstEntity>() {
                               @Override
                               public void call(FindInstumentFirstEntity entity) {
                                   Gson gson = new Gson();
                                   LogUtil.w(TAG, "getbannerlistOrg:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // A flagged, non-null banner entity goes to loadData; anything
                                   // else, including null, goes to loadNoData.
                                   if (entity != null && entity.isFlag()) {
                                       mView.loadData(entity);
                                   } else {
                                       mView.loadNoData(entity);
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   LogUtil.w(TAG, "getbannerlistOrg throwable:" + throwable.toString());
                                   // As in the other methods, a missing network is the only
                                   // failure given a dedicated callback.
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   }
                               }
                           }
                ));
    }


    /**
     * Fetches FindInstrumentSecondEntity for findInstrumentTypeId. It is the only method here that
     * delivers that entity type to the view.
     */
    @Override
    public void getSecond(Context context, String findInstrumentTypeId) {
        mRxManager.add(mModel.getSecond(context,findInstrumentTypeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindInstrumentSecondEntity>() {
                               @Override
                               public void call(FindInstrumentSecondEntity entity) {
                                   Gson gson = new Gson();
                                   LogUtil.w(TAG, "getSecond:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // The data/no-data split again depends on both the null check
                                   // and isFlag().
                                   if (entity != null && entity.isFlag()) {
                                       mView.loadData(entity);
                                   } else {
                                       mView.loadNoData(entity);
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   LogUtil.w(TAG, "getSecond throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   }
                               }
                           }
                ));
    }

    /**
     * Passes companyId to mModel.gc and sends the FindPrefectureInformationEntity to the view. Its
     * log lines use the "getSecond" label.
     */
    @Override
    public void gc(Context context, String companyId) {
        mRxManager.add(mModel.gc(context,companyId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindPrefectureInformationEntity>() {
                               @Override
                               public void call(FindPrefectureInformationEntity entity) {
                                   Gson gson = new Gson();
                                   LogUtil.w(TAG, "getSecond:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // Non-null with its flag set goes to
                                   // loadData(FindPrefectureInformationEntity); otherwise
                                   // loadNoData receives the entity or null.
                                   if (entity != null && entity.isFlag()) {
                                       mView.loadData(entity);
                                   } else {
                                       mView.loadNoData(entity);
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   LogUtil.w(TAG, "getSecond throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   }
                               }
                           }
                ));
    }

    /**
     * Passes brandId and keyName to mModel.getGk in that order. The PrefectureHomeToolsEntity
     * result goes to the same view overloads that getGkOrgan uses, and the log label is
     * "getSecond".
     */
    @Override
    public void getGk(Context context, String brandId,String keyName) {
        mRxManager.add(mModel.getGk(context,brandId,keyName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PrefectureHomeToolsEntity>() {
                               @Override
                               public void call(PrefectureHomeToolsEntity entity) {
                                   Gson gson = new Gson();
                                   LogUtil.w(TAG, "getSecond:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // Routing is identical to getGkOrgan, so the view cannot tell
                                   // from the callback alone which of the two made the request.
                                   if (entity != null && entity.isFlag()) {
                                       mView.loadData(entity);
                                   } else {
                                       mView.loadNoData(entity);
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   LogUtil.w(TAG, "getSecond throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   }
                               }
                           }
                ));
    }

    /**
     * Same tools request keyed by orgId instead of brandId, with keyName passed along as the
     * second argument.
     */
    @Override
    public void getGkOrgan(Context context, String orgId, String keyName) {
        mRxManager.add(mModel.getGkOrgan(context,orgId,keyName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PrefectureHomeToolsEntity>() {
                               @Override
                               public void call(PrefectureHomeToolsEntity entity) {
                                   Gson gson = new Gson();
                                   LogUtil.w(TAG, "getGkOrgan:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // Success routing for the organisation variant of the tools
                                   // request.
                                   if (entity != null && entity.isFlag()) {
                                       mView.loadData(entity);
                                   } else {
                                       mView.loadNoData(entity);
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   LogUtil.w(TAG, "getGkOrgan throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   }
                               }
                           }
                ));
    }

    /**
     * Filtered listing that also yields FindInstrumentThirdEntity. Here page is a String, unlike
     * the int page of getThird, and brandList is passed to the model exactly as the caller
     * supplied it.
     */
    @Override
    public void getShoptypePost(Context context, String typeId, String page, String labelId,List<String> brandList) {
        mRxManager.add(mModel.getShoptypePost(context,typeId,page,labelId,brandList)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindInstrumentThirdEntity>() {
                               @Override
                               public void call(FindInstrumentThirdEntity entity) {
                                   Gson gson = new Gson();
                                   // Logs the whole response under the "getShoptypePost" label
                                   // before the view is updated.
                                   LogUtil.w(TAG, "getShoptypePost:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // Same rule as the other methods: non-null with its flag set
                                   // counts as data, anything else as no data.
                                   if (entity != null && entity.isFlag()) {
                                       mView.loadData(entity);
                                   } else {
                                       mView.loadNoData(entity);
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   LogUtil.w(TAG, "getShoptypePost throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   } else {
                                       // This is the only method with a catch-all branch. Any
                                       // failure that is not a NoNetworkException calls
                                       // onRequestError with a fixed message, so every error path
                                       // here gives the view a second callback after onRequestEnd.
                                       mView.onRequestError("数据访问异常");
                                   }
                               }
                           }
                ));
    }


}
