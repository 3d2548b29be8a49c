/*
 * Home-screen presenter: each method asks mModel for one kind of home content and routes the
 * outcome to mView. Every method builds the model's Observable, runs it on the io scheduler,
 * delivers results on the Android main thread and registers the subscription with mRxManager.
 * Success handlers log the reply as JSON, call onRequestEnd, then pick loadData, loadNoData or
 * onRequestError from the reply's flag and data. Failure handlers call onRequestEnd, then map
 * NoNetworkException to onInternetError and any other throwable to one fixed message. The methods
 * share only the inherited mModel, mView and mRxManager, so each request's result reaches the view
 * on its own.
 */
package com.elsavia.module.presenter.home;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.MsgActivityEntity;
import com.elsavia.module.bean.MsgNoticeCashRentEntity2;
import com.elsavia.module.bean.VersionEntity;
import com.elsavia.module.bean.requestbean.ReqHomeEverydayEntity;
import com.elsavia.module.bean.responsebean.BannerEntity;
import com.elsavia.module.bean.responsebean.HomeBeautyBean;
import com.elsavia.module.bean.responsebean.HomeEverydayBean;
import com.elsavia.module.bean.responsebean.HomeEverydayBean2;
import com.elsavia.module.bean.responsebean.HomeLessionEntity;
import com.elsavia.module.bean.responsebean.HomeNewsBean;
import com.elsavia.module.bean.responsebean.PrizeAdImgEntity;
import com.elsavia.module.bean.responsebean.UserInfoEntity;
import com.elsavia.module.discover.HomeContract;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Each public method overrides a HomeContract.Presenter method, and none of them stores anything
 * on this object, so calling a method again simply starts another independent subscription.
 */
public class HomePresenter extends HomeContract.Presenter {

    private static final String TAG = HomePresenter.class.getSimpleName();

    /**
     * Loads banner data and decides on the flag alone, never on the payload: a false flag becomes
     * an error carrying the server's message rather than an empty state.
     */
    @Override
    public void getBanner(Context context) {
        // The order of the scheduler calls matters. The first subscribeOn(io) keeps the model's
        // request off the main thread. The later subscribeOn(mainThread) makes the subscription,
        // and so the doOnSubscribe action, happen on the main thread. observeOn(mainThread) then
        // brings replies and errors back there for the view calls.
        mRxManager.add(mModel.getBanner(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Tells the view a request is starting, on the main thread. Every method
                        // that signals a start passes an empty string here.
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BannerEntity>() {
                    @Override
                    public void call(BannerEntity entity) {
                        // Gson only turns the reply into text for the log line; the branch below
                        // reads the entity's getters directly.
                        Gson gson = new Gson();
                        LogUtil.i(TAG, "getBanner:" + gson.toJson(entity));

                        // On every success and failure path, onRequestEnd runs before any branch,
                        // so the view leaves its loading state before it shows data, an empty
                        // state or an error.
                        mView.onRequestEnd();

                        //判断返回的flag是否正确，true表示正确
                        if (entity.isFlag()) {
                            // A true flag hands the whole entity to loadData. A false flag passes
                            // entity.getMsg() to onRequestError, so the user sees the server's own
                            // message.
                            mView.loadData(entity);
                        } else {
                            mView.onRequestError(entity.getMsg());

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.i(TAG, "getBanner throwable:" + throwable.toString());

                        // Only NoNetworkException gets the separate onInternetError callback. Any
                        // other throwable collapses into the same fixed message, and the throwable
                        // itself is only written to the log.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Requests one page of the beauty list. The page is forwarded unchanged, and the model's
     * second argument is always an empty string, so callers cannot set it.
     */
    @Override
    public void getBeautyList(Context context, int page) {
        mRxManager.add(mModel.getBeautyList(context, "", page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeBeautyBean>() {
                    @Override
                    public void call(HomeBeautyBean entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getBeautyList:" + gson.toJson(entity));

                        mView.onRequestEnd();

                        // Anything short of a true flag with at least one item counts as no data.
                        // Flag false with 3 items gives loadNoData, and so does flag true with an
                        // empty list (size 0). A null list ends the check before size() is called.
                        // No branch here reports entity.getMsg().
                        if (!entity.isFlag() || entity.getData() == null || entity.getData().size() <= 0) {
                            mView.loadNoData(entity);
                        } else {
                            mView.loadData(entity);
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
                }));
    }

    /**
     * Loads home news under the same no-data rule as getBeautyList: only a true flag with a
     * non-null, non-empty list reaches loadData.
     */
    @Override
    public void getNews(Context context) {
        mRxManager.add(mModel.getNews(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeNewsBean>() {
                    @Override
                    public void call(HomeNewsBean entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getNews:" + gson.toJson(entity));

                        mView.onRequestEnd();

                        //判断返回的flag是否正确，true表示正确
                        if (!entity.isFlag() || entity.getData() == null || entity.getData().size() <= 0) {
                            mView.loadNoData(entity);
                        } else {
                            mView.loadData(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getNews throwable:" + throwable.toString());

                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Fetches a VersionEntity and, like getBanner, decides on the flag alone. True hands the
     * entity to loadData; false reports the server message through onRequestError.
     */
    @Override
    public void check(Context context) {
        mRxManager.add(mModel.check(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<VersionEntity>() {
                    @Override
                    public void call(VersionEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "check:" + gson.toJson(entity));

                        mView.onRequestEnd();

                        //判断返回的flag是否正确，true表示正确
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
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads the everyday goods list. A reply with a false flag or an empty list is shown as an
     * empty state through loadNoData, never as an error.
     */
    @Override
    public void getEverydayGoods(Context context) {
        mRxManager.add(mModel.getEverydayGoods(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeEverydayBean>() {
                    @Override
                    public void call(HomeEverydayBean entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getEverydayGoods:" + gson.toJson(entity));

                        mView.onRequestEnd();

                        //判断返回的flag是否正确，true表示正确
                        if (!entity.isFlag() || entity.getData() == null || entity.getData().size() <= 0) {
                            mView.loadNoData(entity);
                        } else {
                            mView.loadData(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getEverydayGoods throwable:" + throwable.toString());

                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Sends reqEntity to the model as given and handles the HomeEverydayBean2 reply with the same
     * empty-list rule as getEverydayGoods. The view therefore receives a different entity type for
     * the posted request.
     */
    @Override
    public void postEverydayGoods(Context context, ReqHomeEverydayEntity reqEntity) {
        mRxManager.add(mModel.postEverydayGoods(context, reqEntity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeEverydayBean2>() {
                    @Override
                    public void call(HomeEverydayBean2 entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "postEverydayGoods:" + gson.toJson(entity));

                        mView.onRequestEnd();

                        //判断返回的flag是否正确，true表示正确
                        if (!entity.isFlag() || entity.getData() == null || entity.getData().size() <= 0) {
                            mView.loadNoData(entity);
                        } else {
                            mView.loadData(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "postEverydayGoods throwable:" + throwable.toString());

                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Takes no argument and passes the inherited context field to the model instead of a Context
     * supplied by the caller.
     */
    @Override
    public void getUserInfo() {
        mRxManager.add(mModel.getUserInfo(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserInfoEntity>() {
                    @Override
                    public void call(UserInfoEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "getUserInfo:" + gson.toJson(entity));

                        mView.onRequestEnd();

                        //判断返回的数据是否为空
                        if (entity == null || entity.getData() == null || entity.getData().size() <= 0) {
                            mView.loadNoData(entity);
                        } else {
                            mView.loadData(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getUserInfo throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads lesson data and treats the reply as usable whenever the entity is non-null and its
     * flag is true.
     */
    @Override
    public void getLession(Context context) {
        mRxManager.add(mModel.getLession(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeLessionEntity>() {
                    @Override
                    public void call(HomeLessionEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "getLession:" + gson.toJson(entity));

                        mView.onRequestEnd();

                        //判断返回的flag是否正确，true表示正确
                        if (entity == null || !entity.isFlag()) {
                            // The data inside the entity is not inspected, so a true flag with
                            // null or empty content still goes to loadData.
                            mView.loadNoData(entity);
                        } else {
                            mView.loadData(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getLession throwable:" + throwable.toString());

                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));

    }


    /**
     * Fetches a MsgNoticeCashRentEntity2 without signalling a start. onRequestEnd still runs on
     * every path, so the view must accept an end without a matching start.
     */
    @Override
    public void getmes2(Context context) {
        mRxManager.add(mModel.getmes2(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // This start hook does nothing, so the view gets no onRequestStart for this
                    // request. The same holds for getmeslist, getmeslist1 and getPrizeAdImg.
                    @Override
                    public void call() {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MsgNoticeCashRentEntity2>() {
                    @Override
                    public void call(MsgNoticeCashRentEntity2 entity) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "getmes:" + gson.toJson(entity));

                        mView.onRequestEnd();

                        //判断返回的flag是否正确，true表示正确
                        if (entity.isFlag() && entity.getData() != null) {
                            // Only a true flag with non-null data reaches the view. Any other
                            // reply is dropped without loadNoData or an error, leaving only the
                            // onRequestEnd call above.
                            mView.loadData(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getmes throwable:" + throwable.toString());

                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));

    }

    /**
     * Loads a MsgActivityEntity list with no start signal. It applies the same rule as the other
     * list methods (true flag, non-empty list) before calling the one-argument loadData.
     */
    @Override
    public void getmeslist(Context context) {
        mRxManager.add(mModel.getmeslist(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MsgActivityEntity>() {
                    @Override
                    public void call(MsgActivityEntity entity) {
                        Gson gson = new Gson();
                        // The log label getmes is shared with getmes2 and getmeslist1, so these
                        // log lines alone do not show which of the three ran.
                        LogUtil.w(TAG, "getmes:" + gson.toJson(entity));

                        mView.onRequestEnd();

                        //判断返回的flag是否正确，true表示正确
                        if (!entity.isFlag() || entity.getData() == null || entity.getData().size() <= 0) {
                            mView.loadNoData(entity);
                        } else {
                            mView.loadData(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getmes throwable:" + throwable.toString());

                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));

    }

    /**
     * Has the same request shape, entity type and empty-list rule as getmeslist, but goes through
     * mModel.getmeslist1.
     */
    @Override
    public void getmeslist1(Context context) {
        mRxManager.add(mModel.getmeslist1(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MsgActivityEntity>() {
                    @Override
                    public void call(MsgActivityEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "getmes:" + gson.toJson(entity));

                        mView.onRequestEnd();

                        //判断返回的flag是否正确，true表示正确
                        if (!entity.isFlag() || entity.getData() == null || entity.getData().size() <= 0) {
                            mView.loadNoData(entity);
                        } else {
                            // Both this method and getmeslist deliver a MsgActivityEntity. This
                            // two-argument loadData with 1 is the only thing in the view call that
                            // tells this result apart.
                            mView.loadData(entity, 1);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getmes throwable:" + throwable.toString());

                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));

    }

    /**
     * Fetches the prize ad image with no start signal.
     */
    @Override
    public void getPrizeAdImg(Context context) {
        mRxManager.add(mModel.getPrizeAdImg(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PrizeAdImgEntity>() {
                    @Override
                    public void call(PrizeAdImgEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "getPrizeAdImg:" + gson.toJson(entity));

                        mView.onRequestEnd();

                        if (entity.isFlag() && entity.getData() != null) {
                            // A true flag with non-null data goes to loadData and anything else to
                            // loadNoData, so a false flag never reaches onRequestError here.
                            mView.loadData(entity);
                        } else {
                            mView.loadNoData(entity);

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getPrizeAdImg throwable:" + throwable.toString());

                        if (throwable instanceof NoNetworkException) {
                            // Network failures still get onInternetError even though this request
                            // signalled no start; every other throwable gets the fixed message.
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }
}
