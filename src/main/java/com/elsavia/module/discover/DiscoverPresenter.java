/*
 * Connects the discover screens' view to their model: each public method starts one model request
 * and turns its outcome into view callbacks. Every request uses the same pipeline and is
 * registered with the inherited mRxManager: the source is subscribed on an io thread, and results
 * are observed on the main thread, where the success and error actions run. Fetching methods show
 * a loading state when subscribed and end it on both outcomes. They then choose loadData,
 * loadNoData, onInternetError or onRequestError. The counter and course-update methods skip the
 * loading start and mostly only log, so they can run without changing the screen.
 */
package com.elsavia.module.discover;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.KnowledgeData;
import com.elsavia.module.bean.LecturerEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.BeautyListEntity;
import com.elsavia.module.bean.responsebean.CourseIntroduceEntity;
import com.elsavia.module.bean.responsebean.CoursecatalogEntity;
import com.elsavia.module.bean.responsebean.GetBarndEntity;
import com.elsavia.module.bean.responsebean.GetappcoursetypeEntity;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DiscoverPresenter extends DiscoverContract.Presenter {
    /**
     * Log tag built from the class's simple name, so every warning below is prefixed with it.
     */
    private static final String TAG = DiscoverPresenter.class.getSimpleName();

    /**
     * Loads the brand data for barndName. The first subscribeOn moves the model call onto an io
     * thread. The later subscribeOn(mainThread) makes the subscription, and so doOnSubscribe's
     * onRequestStart, happen on the main thread, where view calls belong. Success depends only on
     * isFlag(): unlike the list requests below, a true flag goes to loadData even when the payload
     * holds nothing.
     */
    @Override
    public void getbarnd(String barndName) {
        mRxManager.add(mModel.getbarnd(context, barndName).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetBarndEntity>() {
                    @Override
                    public void call(GetBarndEntity entity) {
                        // A new Gson turns the whole entity into JSON only for the warning log; it
                        // does not change what the view receives.
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getbarnd:" + gson.toJson(entity));
                        // onRequestEnd runs before the branch, so the loading state is cleared
                        // whether data or the empty state follows.
                        mView.onRequestEnd();
                        if (entity.isFlag()) {
                            mView.loadData(entity);
                        } else {
                            mView.loadNoData();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getbarnd throwable:" + throwable.toString());
                        // NoNetworkException is split out so the view can show its connection
                        // error; any other throwable gets onRequestError with one fixed message.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                })

        );
    }

    /**
     * Requests the KnowledgeData for barndMargessId, with the same threading, loading callbacks
     * and flag-only check as getbarnd.
     */
    @Override
    public void getvideType(String barndMargessId) {
        mRxManager.add(mModel.getvideType(context, barndMargessId).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<KnowledgeData>() {
                    @Override
                    public void call(KnowledgeData entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getvideType:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        if (entity.isFlag()) {
                            mView.loadData(entity);
                        } else {
                            mView.loadNoData();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getvideType throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                })

        );
    }

    /**
     * Counter update for homeBookId that runs in the background: there is no doOnSubscribe, so no
     * loading indicator starts. The successful response is only logged and never passed to the
     * view.
     */
    @Override
    public void updatelookcnt(String homeBookId) {
        mRxManager.add(mModel.updatelookcnt(context, homeBookId).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "updatelookcnt:" + gson.toJson(entity));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Besides logging, the error path still calls onRequestEnd on the view.
                        mView.onRequestEnd();
                        MyLog.w(TAG, "updatelookcnt throwable:" + throwable.toString());
                    }
                })

        );
    }

    /**
     * Same background pattern as updatelookcnt, for the image identified by bookImgId.
     */
    @Override
    public void updateimglookcnt(String bookImgId) {
        mRxManager.add(mModel.updateimglookcnt(context, bookImgId).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "updateimglookcnt:" + gson.toJson(entity));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "updateimglookcnt throwable:" + throwable.toString());
                    }
                })

        );
    }

    /**
     * Loads the lecturer list. Here and in the other list requests below, loadData is reached only
     * when the flag is true and getData() is non-null with at least one item. A true flag with a
     * list of size 0 goes to loadNoData instead.
     */
    @Override
    public void getlecturer() {
        mRxManager.add(mModel.getlecturer(context).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LecturerEntity>() {
                    @Override
                    public void call(LecturerEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getlecturer:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // The null check comes before size(), so a missing data field does not
                        // throw inside the success action.
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            mView.loadData(entity);
                        } else {
                            mView.loadNoData();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getlecturer throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                })

        );
    }

    /**
     * Searches courses by lecturerId, courseTitle and typeId, all passed to the model unchanged.
     * Results arrive as a CourseIntroduceEntity and go through the non-empty list check.
     */
    @Override
    public void getcourse(String lecturerId, String courseTitle, String typeId) {
        mRxManager.add(mModel.getcourse(context, lecturerId, courseTitle, typeId).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CourseIntroduceEntity>() {
                    @Override
                    public void call(CourseIntroduceEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getcourse:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            mView.loadData(entity);
                        } else {
                            mView.loadNoData();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getcourse throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                })

        );
    }

    /**
     * Overload keyed by a single courseId that yields a CoursecatalogEntity. Its log lines use the
     * label getcourselog, which tells them apart from the three-argument getcourse.
     */
    @Override
    public void getcourse(String courseId) {
        mRxManager.add(mModel.getcourse(context, courseId).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CoursecatalogEntity>() {
                    @Override
                    public void call(CoursecatalogEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getcourselog:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            mView.loadData(entity);
                        } else {
                            mView.loadNoData();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getcourselog throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                })

        );
    }

    /**
     * Loads the course type list with no arguments, using the same non-empty check before
     * loadData.
     */
    @Override
    public void gettype() {
        mRxManager.add(mModel.gettype(context).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetappcoursetypeEntity>() {
                    @Override
                    public void call(GetappcoursetypeEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "gettype:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            mView.loadData(entity);
                        } else {
                            mView.loadNoData();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "gettype throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                })

        );
    }

    /**
     * Unlike the other methods, this one uses the context passed by the caller, which shadows the
     * inherited one, and it logs through LogUtil. On a true flag it hands only the response
     * message string to loadData, so the view's loadData receives a String here. A false flag
     * produces no view callback at all.
     */
    @Override
    public void updatecourse(Context context, String type, String courseId) {
        mRxManager.add(mModel.updatecourse(context, type, courseId).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity entity) {
                        LogUtil.w("updatecourse", "updatecourse call:" + entity.getMsg());
                        if (entity.isFlag()) {
                            mView.loadData(entity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "updatecourse throwable:" + throwable.toString());
                    }
                })

        );
    }

    /**
     * Requests one page of results for courseTitle. page is forwarded to the model as given, so
     * the caller tracks which page comes next. An empty later page also reaches loadNoData rather
     * than loadData.
     */
    @Override
    public void getBeautyList(String courseTitle, int page) {
        mRxManager.add(mModel.getBeautyList(context, courseTitle, page).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BeautyListEntity>() {
                    @Override
                    public void call(BeautyListEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getBeautyList:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            mView.loadData(entity);
                        } else {
                            mView.loadNoData();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getBeautyList throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                })

        );
    }
}
