/*
 * Bridges view requests to model calls and routes every reply back to the view. Each public method
 * takes one RxJava 1 Observable from the inherited mModel, runs it on an io thread, delivers its
 * result on the Android main thread and hands the Subscription to mRxManager. Most success
 * handlers log the reply as JSON, close the loading state with onRequestEnd, and then choose among
 * loadData, loadNoData and onRequestError from the reply's success flag and data list. Most error
 * handlers close the loading state and route NoNetworkException apart from every other throwable.
 * No field is written here and no state carries from one call to the next, so the methods can be
 * called in any order, but a few handlers cast mView to a specific activity.
 */
package com.elsavia.module.common;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.HometeacherBeanEntity;
import com.elsavia.module.bean.InsertAppointmentEntity;
import com.elsavia.module.bean.SearchAddress;
import com.elsavia.module.bean.SelectmakeEntity;
import com.elsavia.module.bean.SelgrovelistEntity;
import com.elsavia.module.bean.ShopAllConsumeBean;
import com.elsavia.module.bean.ShopCrashRecordBean;
import com.elsavia.module.bean.ShopInstrumentRecordBean;
import com.elsavia.module.bean.ShopPreviewEntity;
import com.elsavia.module.bean.ShopRechargeRecordBean;
import com.elsavia.module.bean.ToptenListEntity;
import com.elsavia.module.bean.UmcEntity;
import com.elsavia.module.bean.form.AddAttendanceClassForm;
import com.elsavia.module.bean.form.AddAttendanceDateForm;
import com.elsavia.module.bean.requestbean.ChangeAppointmentEntity;
import com.elsavia.module.bean.requestbean.CntListEntity;
import com.elsavia.module.bean.requestbean.GetSelectmakeEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.CategoryEntity;
import com.elsavia.module.bean.responsebean.CategoryListEntity;
import com.elsavia.module.bean.responsebean.FindStoreFilterCEntity;
import com.elsavia.module.bean.responsebean.FindStoreFilterGEntity;
import com.elsavia.module.bean.responsebean.FindStoreOrderEntity;
import com.elsavia.module.bean.responsebean.GdEntity;
import com.elsavia.module.bean.responsebean.GetAreaStoreCountEntity;
import com.elsavia.module.bean.responsebean.GetCntEntity;
import com.elsavia.module.bean.responsebean.GetDeviceUseDetail;
import com.elsavia.module.bean.responsebean.GetDeviceUseRanking;
import com.elsavia.module.bean.responsebean.GetManyStoreGcnEntity;
import com.elsavia.module.bean.responsebean.GetWeekMakeEntity;
import com.elsavia.module.bean.responsebean.GkEntity;
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.module.newwork.comm.AddAttendanceClassSystemActivity;
import com.elsavia.module.newwork.comm.AttendanceDateActivity;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.ToastUtil;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements every request the contract declares. It relies only on the inherited mModel, mView,
 * context and mRxManager, and defines no fields of its own apart from the log tag.
 */
public class CommomPresenter extends CommomContract.Presenter {
    /**
     * Log tag built from the simple class name. MyLog prefixes the warning lines written by most
     * handlers below with it.
     */
    private static final String TAG = CommomPresenter.class.getSimpleName();

    /**
     * Asks for one page of the device-use ranking for ordercompanyId. A non-empty list goes to the
     * view as loadData type 0. A reply whose flag is false or whose list is missing or empty goes
     * to loadNoData rather than to an error, so the view shows an empty state. Only a thrown error
     * reaches onRequestError or onInternetError.
     */
    @Override
    public void getdeviceuseranking(String ordercompanyId, int page) {
        // The subscribeOn(io) closest to the model source decides where the request runs.
        // doOnSubscribe sits between the two subscribeOn calls, so it runs on the thread picked by
        // the later subscribeOn(mainThread). That keeps onRequestStart on the UI thread.
        // observeOn(mainThread) then delivers both callbacks there. If the second subscribeOn is
        // dropped, onRequestStart runs on whatever thread called this method.
        mRxManager.add(mModel.getdeviceuseranking(context, ordercompanyId, page).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // Opens the loading state before the request is sent. Both callbacks below call
                // onRequestEnd to close it, so one pair of start and end calls is kept per
                // request.
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetDeviceUseRanking>() {
                    @Override
                    public void call(GetDeviceUseRanking entity) {
                        // The Gson instance is built fresh for each reply only to turn the entity
                        // into text for the warning log. The branch below does not depend on it.
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getdeviceuseranking:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // Success needs all three tests: flag true, data non-null and at least one
                        // row. The null test comes before size(), so a missing list falls to
                        // loadNoData instead of throwing. For example, flag true with an empty
                        // list gives loadNoData, and flag false with five rows also gives
                        // loadNoData.
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            mView.loadData(entity, 0);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The loading state is closed first, so the indicator goes away whatever
                        // kind of throwable arrives.
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getdeviceuseranking throwable:" + throwable.toString());
                        // A NoNetworkException gets its own view callback. Every other throwable,
                        // such as a parse or server failure, is folded into the fixed message
                        // "数据访问异常", so the view never sees the throwable itself.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Asks for one page of usage detail for a single deviceCode. It follows the same flow and the
     * same success test as the ranking request: a flagged, non-empty list gives loadData type 0,
     * and anything else gives loadNoData.
     */
    @Override
    public void getdeviceusedetail(String deviceCode, int page) {
        // Same thread layout as the ranking request: the model call runs on io, while the loading
        // start and both callbacks run on the main thread.
        mRxManager.add(mModel.getdeviceusedetail(context, deviceCode, page).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetDeviceUseDetail>() {
                    @Override
                    public void call(GetDeviceUseDetail entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getdeviceusedetail:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // As with the ranking, a reply with flag true but zero rows counts as no
                        // data, not as an error.
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            mView.loadData(entity, 0);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getdeviceusedetail throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Submits an appointment built in InsertAppointmentEntity. On success it passes the server's
     * message string to loadData, not the entity, so the view's loadData must accept a String for
     * this request. A false flag shows that same message through onRequestError.
     */
    @Override
    public void insertmake(InsertAppointmentEntity entity) {
        mRxManager.add(mModel.insertmake(context, entity).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "insertmake:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // Only the flag is tested here, because the reply carries no list. A
                        // success with an empty message still goes to loadData.
                        if (entity.isFlag()) {
                            mView.loadData(entity.getMsg(), 0);
                        } else {
                            // The server's own text is shown as the error, in place of the fixed
                            // wording used for thrown errors.
                            mView.onRequestError(entity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "insertmake throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Queries appointments using the criteria in GetSelectmakeEntity. A flagged, non-empty data
     * list goes to loadData type 0; any other reply gives loadNoData.
     */
    @Override
    public void selectmake(GetSelectmakeEntity entity) {
        mRxManager.add(mModel.selectmake(context, entity).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SelectmakeEntity>() {
                    @Override
                    public void call(SelectmakeEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "selectmake:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // The same three-part test as the device requests: flag, non-null list and
                        // at least one row.
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            mView.loadData(entity, 0);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "selectmake throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Sends an appointment change held in ChangeAppointmentEntity. Unlike insertmake, it passes
     * the whole BaseSimpleEntity to loadData on success. A false flag sends the server message to
     * onRequestError.
     */
    @Override
    public void affirmmake(ChangeAppointmentEntity entity) {
        mRxManager.add(mModel.affirmmake(context, entity).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "affirmmake:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // The flag alone decides the outcome. The entity carries no list to check.
                        if (entity.isFlag()) {
                            mView.loadData(entity, 0);
                        } else {
                            mView.onRequestError(entity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "affirmmake throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads a list that needs no arguments beyond the context. A flagged, non-empty result goes to
     * loadData type 0; otherwise the view gets loadNoData.
     */
    @Override
    public void selgrovelist() {
        mRxManager.add(mModel.selgrovelist(context).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SelgrovelistEntity>() {
                    @Override
                    public void call(SelgrovelistEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "selgrovelist:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // An empty or unflagged reply is shown as no data, not as an error.
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            mView.loadData(entity, 0);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "selgrovelist throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads a week-based list with no arguments. It uses the same flagged, non-empty test and the
     * same loadData or loadNoData split as selgrovelist.
     */
    @Override
    public void getweekmake() {
        mRxManager.add(mModel.getweekmake(context).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetWeekMakeEntity>() {
                    @Override
                    public void call(GetWeekMakeEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getweekmake:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // With flag true but an empty list, the view receives loadNoData.
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            mView.loadData(entity, 0);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "selgrovelist throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Requests counts described by the GetCntEntity argument and receives a CntListEntity. Only
     * the flag and a non-null data value are tested; there is no size test, so an empty list still
     * reaches loadData type 0.
     */
    @Override
    public void getordercnt(GetCntEntity entity) {
        mRxManager.add(mModel.getordercnt(context, entity).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CntListEntity>() {
                    @Override
                    public void call(CntListEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getordercnt:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // There is no else branch. When the flag is false or the data is null, the
                        // view gets only onRequestEnd and neither loadNoData nor an error, so it
                        // keeps whatever it already shows.
                        if (entity.isFlag() && entity.getData() != null) {
                            mView.loadData(entity, 0);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Thrown errors are still routed like the other requests, even though an
                        // unsuccessful reply above is silent.
                        mView.onRequestEnd();
                        MyLog.w(TAG, "selgrovelist throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Asks for one page of per-area store counts, filtered by province, city, area and grade. The
     * page travels as a String. A flagged, non-empty list goes to loadData type 0; any other reply
     * falls to the empty state, sometimes with a toast first.
     */
    @Override
    public void getAreaStoreCount(String provinceName, String cityName, String areaName, String grade, String page) {
        // Same io and main-thread arrangement as the other requests, so the five string arguments
        // are read by the model call on the io side.
        mRxManager.add(mModel.getAreaStoreCount(context, provinceName, cityName, areaName, grade, page).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetAreaStoreCountEntity>() {
                    @Override
                    public void call(GetAreaStoreCountEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getAreaStoreCount:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            mView.loadData(entity, 0);
                        } else {
                            // A toast is raised only when the message is non-empty and contains
                            // "权限". The emptiness check runs first and cuts the contains call
                            // short. For example, such a message shows the toast and then the
                            // empty state; a blank message shows only the empty state.
                            if (!CommonUtils.isEmpty(entity.getMsg()) && entity.getMsg().contains("权限")) {
                                ToastUtil.error(entity.getMsg());
                            }
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getAreaStoreCount throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Asks for one page of per-store data for a province, city and area, with the page as a
     * String. A flagged, non-empty list goes to loadData type 0; anything else gives loadNoData,
     * with no toast.
     */
    @Override
    public void getManyStoreGcn(String provinceName, String cityName, String areaName, String page) {
        mRxManager.add(mModel.getManyStoreGcn(context, provinceName, cityName, areaName, page).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetManyStoreGcnEntity>() {
                    @Override
                    public void call(GetManyStoreGcnEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getManyStoreGcn:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // Unlike getAreaStoreCount, an empty reply shows no toast, whatever
                        // message it carries.
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            mView.loadData(entity, 0);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "selgrovelist throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads a ranked list chosen by the integer type argument, received as a ToptenListEntity.
     * Rows go to loadData type 0, and an empty or unflagged reply goes to loadNoData.
     */
    @Override
    public void usbi(int type) {
        mRxManager.add(mModel.usbi(context, type).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ToptenListEntity>() {
                    @Override
                    public void call(ToptenListEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "usbi:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // The type value is not checked here. The model call receives whatever
                        // number is given.
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            mView.loadData(entity, 0);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "usbi throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Looks up entries by keyName within companyId. A flagged, non-empty list goes to loadData
     * type 0; otherwise the view gets loadNoData.
     */
    @Override
    public void commgk(String keyName, String companyId) {
        mRxManager.add(mModel.commgk(context, keyName, companyId).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GkEntity>() {
                    @Override
                    public void call(GkEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "commgk:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // An unknown key with an empty result gives loadNoData, not an error.
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            mView.loadData(entity, 0);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "commgk throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads entries for one courseId. It follows the same flow and the same flagged, non-empty
     * test as commgk.
     */
    @Override
    public void commgd(String courseId) {
        mRxManager.add(mModel.commgd(context, courseId).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GdEntity>() {
                    @Override
                    public void call(GdEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "GdEntity:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // A non-empty, flagged list is required before loadData is called.
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            mView.loadData(entity, 0);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "GdEntity throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads a single preview object for commercialCode. Only the flag is tested, so on success the
     * whole entity goes to loadData type 0. A false flag sends the server message to
     * onRequestError rather than showing an empty state.
     */
    @Override
    public void getShopPreview(String commercialCode) {
        mRxManager.add(mModel.getShopPreview(context, commercialCode).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ShopPreviewEntity>() {
                    @Override
                    public void call(ShopPreviewEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getShopPreview:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // No list test applies, because the reply is a single object.
                        if (entity.isFlag()) {
                            mView.loadData(entity, 0);
                        } else {
                            mView.onRequestError(entity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getShopPreview throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Asks for one page of teachers, filtered by dataId, queryParam and typeId. A flagged,
     * non-empty list goes to loadData type 0. An empty page, such as the one after the last
     * result, goes to loadNoData.
     */
    @Override
    public void getTeacherList(String dataId, String queryParam, String typeId, int page) {
        mRxManager.add(mModel.getTeacherList(context, dataId, queryParam, typeId, page).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HometeacherBeanEntity>() {
                    @Override
                    public void call(HometeacherBeanEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getTeacherList:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // When paging, a page with zero rows lands here as no data rather than as
                        // an error.
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            mView.loadData(entity, 0);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getTeacherList throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Runs as a quiet background request. No loading state is opened, and on success only one
     * value taken from the reply reaches the view. Errors are logged but never shown.
     */
    @Override
    public void umc() {
        mRxManager.add(mModel.umc(context).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            // This start action is empty, so no loading indicator appears. onRequestEnd is still
            // called in both callbacks below, so the view must accept an end call without a
            // matching start.
            @Override
            public void call() {
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UmcEntity>() {
                    @Override
                    public void call(UmcEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "UmcEntity:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // On success the view receives getSumMuch() from the data object, not the
                        // entity. There is no else branch, so an unflagged reply or null data
                        // shows nothing beyond onRequestEnd.
                        if (entity.isFlag() && entity.getData() != null) {
                            mView.loadData(entity.getData().getSumMuch(), 0);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // No network check and no error callback here. Any throwable is only
                        // logged.
                        mView.onRequestEnd();
                        MyLog.w(TAG, "UmcEntity throwable:" + throwable.toString());
                    }
                }));
    }

    /**
     * Loads the category list for commercialCode. A flagged, non-empty list goes to loadData type
     * 0, and anything else goes to loadNoData.
     */
    @Override
    public void getCategory(String commercialCode) {
        mRxManager.add(mModel.getCategory(context, commercialCode).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CategoryListEntity>() {
                    @Override
                    public void call(CategoryListEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "CategoryListEntity:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // A shop with no categories gets the empty state, not an error.
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            mView.loadData(entity, 0);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "CategoryListEntity throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Creates a category from CategoryEntity. On a flagged reply the whole BaseSimpleEntity goes
     * to loadData type 0. A false flag sends the server message to onRequestError.
     */
    @Override
    public void addCategory(CategoryEntity entity) {
        mRxManager.add(mModel.addCategory(context, entity).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "addCategory:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // The flag alone decides success, as in the other create or update
                        // requests.
                        if (entity.isFlag()) {
                            mView.loadData(entity, 0);
                        } else {
                            mView.onRequestError(entity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "addCategory throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Updates a category from CategoryEntity. It follows the same flow and the same success and
     * failure routing as addCategory.
     */
    @Override
    public void changeCategory(CategoryEntity entity) {
        mRxManager.add(mModel.changeCategory(context, entity).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "changeCategory:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // The view receives the same BaseSimpleEntity shape on success here as it
                        // does from addCategory.
                        if (entity.isFlag()) {
                            mView.loadData(entity, 0);
                        } else {
                            mView.onRequestError(entity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "changeCategory throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads recharge records for commercialCode and dateTime. A flagged, non-empty list goes to
     * loadData type 0. Otherwise the view gets both loadNoData and onRequestError with the server
     * message.
     */
    @Override
    public void getShopRechargeRecord(String commercialCode, String dateTime) {
        mRxManager.add(mModel.getShopRechargeRecord(context, commercialCode, dateTime).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ShopRechargeRecordBean>() {
                    @Override
                    public void call(ShopRechargeRecordBean shopRechargeRecordBean) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getShopRechargeRecord:" + gson.toJson(shopRechargeRecordBean));
                        mView.onRequestEnd();
                        // The three-part success test is the same as in the list requests above.
                        if (shopRechargeRecordBean.isFlag() && shopRechargeRecordBean.getData() != null && shopRechargeRecordBean.getData().size() > 0) {
                            mView.loadData(shopRechargeRecordBean, 0);
                        } else {
                            // Both calls fire, in this order. For example, flag true with zero
                            // records shows the empty state and then raises the server message as
                            // an error, even though the request itself worked.
                            mView.loadNoData();
                            mView.onRequestError(shopRechargeRecordBean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getShopRechargeRecord throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads consumption records for commercialCode and dateTime. It follows the recharge-record
     * flow, including the double loadNoData and onRequestError on an empty or unflagged reply.
     */
    @Override
    public void getShopAllConsume(String commercialCode, String dateTime) {
        mRxManager.add(mModel.getShopAllConsume(context, commercialCode, dateTime).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ShopAllConsumeBean>() {
                    @Override
                    public void call(ShopAllConsumeBean shopAllConsumeBean) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getShopAllConsume:" + gson.toJson(shopAllConsumeBean));
                        mView.onRequestEnd();
                        if (shopAllConsumeBean.isFlag() && shopAllConsumeBean.getData() != null && shopAllConsumeBean.getData().size() > 0) {
                            mView.loadData(shopAllConsumeBean, 0);
                        } else {
                            // The empty state comes first, then the server message is shown as an
                            // error. Both happen even when the flag is true but the list is empty.
                            mView.loadNoData();
                            mView.onRequestError(shopAllConsumeBean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getShopAllConsume throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads the records received as ShopCrashRecordBean for commercialCode and dateTime. The
     * routing matches the other shop record requests.
     */
    @Override
    public void getShopCrashRecord(String commercialCode, String dateTime) {
        mRxManager.add(mModel.getShopCrashRecord(context, commercialCode, dateTime).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ShopCrashRecordBean>() {
                    @Override
                    public void call(ShopCrashRecordBean shopCrashRecordBean) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getShopCrashRecord:" + gson.toJson(shopCrashRecordBean));
                        mView.onRequestEnd();
                        if (shopCrashRecordBean.isFlag() && shopCrashRecordBean.getData() != null && shopCrashRecordBean.getData().size() > 0) {
                            mView.loadData(shopCrashRecordBean, 0);
                        } else {
                            // Same pair as the other shop record requests: loadNoData, then
                            // onRequestError carrying whatever message the server sent.
                            mView.loadNoData();
                            mView.onRequestError(shopCrashRecordBean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getShopCrashRecord throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads instrument records for commercialCode and dateTime. The success test and the double
     * failure handling match the other shop record requests.
     */
    @Override
    public void getShopInstrumentRecord(String commercialCode, String dateTime) {
        mRxManager.add(mModel.getShopInstrumentRecord(context, commercialCode, dateTime).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ShopInstrumentRecordBean>() {
                    @Override
                    public void call(ShopInstrumentRecordBean shopInstrumentRecordBean) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getShopInstrumentRecord:" + gson.toJson(shopInstrumentRecordBean));
                        mView.onRequestEnd();
                        if (shopInstrumentRecordBean.isFlag() && shopInstrumentRecordBean.getData() != null && shopInstrumentRecordBean.getData().size() > 0) {
                            mView.loadData(shopInstrumentRecordBean, 0);
                        } else {
                            // An empty result both clears the list and raises the server message.
                            mView.loadNoData();
                            mView.onRequestError(shopInstrumentRecordBean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getShopInstrumentRecord throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Searches addresses by keyword within region. This reply uses an integer status and a message
     * field rather than the flag and msg pair. A status of 0 with a non-empty list goes to
     * loadData type 0. Anything else shows the message as a toast and then loadNoData.
     */
    @Override
    public void getSearchAddress(String keyword, String region) {
        mRxManager.add(mModel.getSearchAddress(context, keyword, region).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SearchAddress>() {
                    @Override
                    public void call(SearchAddress searchAddress) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getSearchAddress:" + gson.toJson(searchAddress));
                        mView.onRequestEnd();
                        // Only status 0 counts as success. For example, status 0 with an empty
                        // list and any non-zero status both take the toast-and-empty path.
                        if (searchAddress.getStatus() == 0 && searchAddress.getData() != null && searchAddress.getData().size() > 0) {
                            mView.loadData(searchAddress, 0);
                        } else {
                            // The toast comes before the empty state and uses the reply's own
                            // message field.
                            ToastUtil.error(searchAddress.getMessage());
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "CategoryListEntity throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Submits the class form. It never calls loadData. On success it shows the server message as a
     * toast and notifies the activity directly. A null or unflagged reply shows the fixed toast
     * "添加失败".
     */
    @Override
    public void addAttendanceClass(AddAttendanceClassForm addAttendanceClassForm) {
        mRxManager.add(mModel.addAttendanceClass(context, addAttendanceClassForm).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity baseSimpleEntity) {
                        mView.onRequestEnd();
                        // A null reply is tested first and treated like a false flag, so it also
                        // gets the fixed failure toast.
                        if (baseSimpleEntity != null && baseSimpleEntity.isFlag()) {
                            // The activity is told of success through a cast. mView must be an
                            // AddAttendanceClassSystemActivity for this request, or the cast
                            // throws ClassCastException on the main thread.
                            ToastUtil.success(baseSimpleEntity.getMsg());
                            ((AddAttendanceClassSystemActivity) mView).setAddSuccess();
                            // The reply is logged only after the activity has been notified, and
                            // only on success.
                            LogUtil.d("addAttendanceClass", new Gson().toJson(baseSimpleEntity));
                        } else {
                            ToastUtil.error("添加失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "CategoryListEntity throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Submits the date form. It mirrors addAttendanceClass: a success toast and an activity
     * notification, or the fixed failure toast, with no loadData and no success log.
     */
    @Override
    public void addAttendanceDate(AddAttendanceDateForm addAttendanceDateForm) {
        mRxManager.add(mModel.addAttendanceDate(context, addAttendanceDateForm).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity baseSimpleEntity) {
                        mView.onRequestEnd();
                        // A null reply is tested before the flag and treated as a failure.
                        if (baseSimpleEntity != null && baseSimpleEntity.isFlag()) {
                            // The cast that follows needs mView to be an AttendanceDateActivity
                            // when this request is made. Any other view type throws
                            // ClassCastException.
                            ToastUtil.success(baseSimpleEntity.getMsg());
                            ((AttendanceDateActivity) mView).setAddSuccess();
                        } else {
                            ToastUtil.error("添加失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "CategoryListEntity throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * The model call takes only userId, with no context. On success the whole response goes to
     * the view as loadData type 0.
     */
    @Override
    public void getMyWelfareCard(String userId) {
        mRxManager.add(mModel.getMyWelfareCard(userId).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity baseSimpleEntity) {
                        mView.onRequestEnd();
                        // A null or unflagged reply shows only the fixed "添加失败" toast. Neither
                        // loadNoData nor onRequestError is called, so the view sees just
                        // onRequestEnd.
                        if (baseSimpleEntity != null && baseSimpleEntity.isFlag()) {
                            mView.loadData(baseSimpleEntity, 0);
                        } else {
                            ToastUtil.error("添加失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "CategoryListEntity throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads store filter options with no arguments. A non-null, flagged reply goes whole to
     * loadData type 0, whatever its data holds. Otherwise the fixed "添加失败" toast is shown.
     */
    @Override
    public void getQueryGFindStoreFilter() {
        mRxManager.add(mModel.getQueryGFindStoreFilter(context).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindStoreFilterGEntity>() {
                    @Override
                    public void call(FindStoreFilterGEntity mEntity) {
                        // Here onRequestEnd runs before the reply is logged, which is the reverse
                        // of most handlers. The view receives it before any branch either way.
                        mView.onRequestEnd();
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getQueryGFindStoreFilter:" + gson.toJson(mEntity));
                        // The null test comes before isFlag, so a null reply takes the toast path
                        // instead of throwing.
                        if (mEntity != null && mEntity.isFlag()) {
                            mView.loadData(mEntity, 0);
                        } else {
                            ToastUtil.error("添加失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getQueryGFindStoreFilter throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads filter options for provinceName and userId. A flagged reply goes to loadData with type
     * code 1, where most requests here pass 0, so the view receives a different second argument
     * for this reply. A null or unflagged reply gets the fixed toast.
     */
    @Override
    public void getQueryInfoByprovince(String provinceName, String userId) {
        mRxManager.add(mModel.getQueryInfoByprovince(context, provinceName, userId).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindStoreFilterCEntity>() {
                    @Override
                    public void call(FindStoreFilterCEntity mEntity) {
                        mView.onRequestEnd();
                        // No list test. Any non-null, flagged reply is passed on whole.
                        if (mEntity != null && mEntity.isFlag()) {
                            mView.loadData(mEntity, 1);
                        } else {
                            ToastUtil.error("添加失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "CategoryListEntity throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads a store ordering for provinceName, cityName, money and userId. A non-null, flagged
     * reply goes to loadData with type code 1. Anything else shows the fixed toast "失败" and gives
     * no other view callback beyond onRequestEnd.
     */
    @Override
    public void getFindStoreOrder(String provinceName, String cityName, String money, String userId) {
        mRxManager.add(mModel.getFindStoreOrder(context, provinceName, cityName, money, userId).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindStoreOrderEntity>() {
                    @Override
                    public void call(FindStoreOrderEntity mEntity) {
                        mView.onRequestEnd();
                        // As in getQueryInfoByprovince, the null test guards isFlag and there is
                        // no test on the data contents.
                        if (mEntity != null && mEntity.isFlag()) {
                            mView.loadData(mEntity, 1);
                        } else {
                            ToastUtil.error("失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "CategoryListEntity throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

}
