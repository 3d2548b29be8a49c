/*
 * Sends each customer-module request through mModel and reports the outcome to mView, with RxJava
 * 1 moving the model work onto the io scheduler and every callback back onto the Android main
 * thread. Nearly every method builds the same chain: onRequestStart("") runs when the subscription
 * starts (getProjectManageList leaves that hook empty), onRequestEnd closes the request, and then
 * the response flag, sometimes with a non-empty data check, chooses among loadData, loadNoData and
 * onRequestError. Thrown errors go to onInternetError when they are a NoNetworkException;
 * otherwise some methods show a fixed generic message and others only log. Each subscription is
 * handed to mRxManager. The methods use the inherited mModel, mView, context and mRxManager, so
 * these must be set before any method runs.
 */
package com.elsavia.module.customer;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.InsertPhotoEntity;
import com.elsavia.module.bean.InsertreportEntity;
import com.elsavia.module.bean.LableEntity;
import com.elsavia.module.bean.LableGroupEntity;
import com.elsavia.module.bean.ListCommRoleEntity;
import com.elsavia.module.bean.MyCommercialEntity;
import com.elsavia.module.bean.OffLineUseDetailEntity;
import com.elsavia.module.bean.PriceSchemeEntity;
import com.elsavia.module.bean.ProductDetailEntity;
import com.elsavia.module.bean.QRCodeEntity;
import com.elsavia.module.bean.RerciveEntity;
import com.elsavia.module.bean.ShareCardEntity;
import com.elsavia.module.bean.SkintypeEntity;
import com.elsavia.module.bean.SmsModelEntity;
import com.elsavia.module.bean.SmstypeEntity;
import com.elsavia.module.bean.UpdataCommPhotoEntity;
import com.elsavia.module.bean.UpdateadduserEntity;
import com.elsavia.module.bean.requestbean.AddCustomerEntity;
import com.elsavia.module.bean.requestbean.BatchImportEntity;
import com.elsavia.module.bean.requestbean.CommClientEntity;
import com.elsavia.module.bean.requestbean.CommInPhotoEntity;
import com.elsavia.module.bean.requestbean.DevcouponEntity;
import com.elsavia.module.bean.requestbean.DeviceBinding;
import com.elsavia.module.bean.requestbean.FeedBackEntity;
import com.elsavia.module.bean.requestbean.FlowImgEntity;
import com.elsavia.module.bean.requestbean.ResBingOrganEntity;
import com.elsavia.module.bean.requestbean.UpdateFindShopByPkEntity;
import com.elsavia.module.bean.responsebean.AddGrovedEntity;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.BingInstrumentEntity;
import com.elsavia.module.bean.responsebean.BingOrganEntity;
import com.elsavia.module.bean.responsebean.CategoryListEntity;
import com.elsavia.module.bean.responsebean.ClientdayEntity;
import com.elsavia.module.bean.responsebean.CommPhotoEntity;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.bean.responsebean.FindShopByPkEntity;
import com.elsavia.module.bean.responsebean.GetCommallEntity;
import com.elsavia.module.bean.responsebean.GetFeedbackListEntity;
import com.elsavia.module.bean.responsebean.GetFollowEntity;
import com.elsavia.module.bean.responsebean.GetPhotoEntity;
import com.elsavia.module.bean.responsebean.GetPigenholeEntity;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.module.bean.responsebean.GetReportEntity;
import com.elsavia.module.bean.responsebean.GetcrdetypeEntity;
import com.elsavia.module.bean.responsebean.GetdeviceCodekeyEntity;
import com.elsavia.module.bean.responsebean.LoginActivePageEntity;
import com.elsavia.module.bean.responsebean.MobanEntity;
import com.elsavia.module.bean.updateCommercialEntity;
import com.elsavia.module.newwork.comm.ChangeCommNameActivity;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Each method that issues a request starts one model call per invocation and keeps no state of its
 * own. Calling the same method twice starts two independent subscriptions, and their callbacks may
 * reach the view in either order. The anonymous callbacks capture only the method arguments they
 * use, such as heaPath, position or mClientID, and the view gets those values back later.
 */
public class CustomerPresenter extends CustomerContract.Presenter {

    /**
     * Tag for every log line in the class. getSimpleName gives the bare class name without the
     * package, so lines written through MyLog and through LogUtil both carry the same short tag.
     */
    private static final String TAG = CustomerPresenter.class.getSimpleName();

    /**
     * Asks for the records of commId. The response leads to one of three outcomes. loadData
     * receives the whole entity when the flag is true and the data list has at least one element.
     * loadNoData is called when the flag is false or the list is null or empty. A thrown error
     * goes to the error action, which splits on NoNetworkException.
     */
    @Override
    public void getPigeonhole(String commId) {
        // Under RxJava 1 the subscribeOn(io) closest to the source decides where the model's
        // Observable is subscribed. The later subscribeOn(mainThread) decides where the
        // doOnSubscribe hook runs, and observeOn(mainThread) moves both result callbacks to the
        // main thread so they can touch the UI. Without observeOn, the callbacks would run on an
        // io thread.
        mRxManager.add(mModel.getPigeonhole(context, commId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                             @Override
                             public void call() {
                                 // Runs on the main thread when the subscription is made and
                                 // before any network work begins, because the
                                 // subscribeOn(mainThread) that follows in the chain controls
                                 // where this hook executes.
                                 mView.onRequestStart("");
                             }
                         }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetPigenholeEntity>() {
                    @Override
                    public void call(GetPigenholeEntity mGetPigenholeEntity) {
                        // A new Gson is built for each response only to serialize the entity for
                        // the log, so the full response, data included, is written out before the
                        // view hears anything.
                        Gson g = new Gson();
                        MyLog.w(TAG, "getPigeonhole:" + g.toJson(mGetPigenholeEntity));
                        // onRequestEnd is called before the branch, so the view closes the request
                        // first. If loadData or loadNoData then throws, RxJava 1 sends that
                        // exception to the error action, which calls onRequestEnd a second time
                        // and shows the generic message.
                        mView.onRequestEnd();
                        // The && chain short-circuits from left to right, so getData is not read
                        // when the flag is false, and size is not called on a null list. Example:
                        // flag true with an empty list reaches loadNoData, the same result as flag
                        // false, so the view cannot tell the two apart.
                        if (mGetPigenholeEntity.isFlag() && mGetPigenholeEntity.getData() != null && mGetPigenholeEntity.getData().size() > 0) {
                            mView.loadData(mGetPigenholeEntity);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        // The request is ended before the cause is examined, so both branches
                        // below run with the request already closed.
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getClientday throwable:" + throwable.toString());
                        // Only NoNetworkException reaches onInternetError. Any other throwable
                        // gets the generic message, including a NullPointerException raised by the
                        // success action when the model emits a null entity.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Submits a customer built by the caller. Unlike the list queries, a false flag goes to
     * onRequestError with the server's own msg. A true flag passes the whole BaseSimpleEntity to
     * loadData without checking any data field.
     */
    @Override
    public void insertCustomer(AddCustomerEntity mAddCustomerEntity) {
        mRxManager.add(mModel.insertCustomer(context, mAddCustomerEntity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "insertCustomer:" + g.toJson(mBaseEntity));
                        mView.onRequestEnd();
                        // Only the flag decides the outcome, and msg is read only on failure. If
                        // the server leaves msg unset, onRequestError receives whatever getMsg
                        // returns for it.
                        if (mBaseEntity.isFlag()) {
                            mView.loadData(mBaseEntity);
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "insertCustomer throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Convenience overload that forwards its five arguments and fills lableId with an empty
     * string, so the model always receives an empty lableId from this path.
     */
    public void getCustomer(String userId, String orgId, String qy, String phone, int page  ) {
        getCustomer(userId, orgId, qy, phone, page, "");
    }

    /**
     * Reads orgId from PublicData.getCommercialCode and qy from PublicData.getGrade at call time,
     * so a later change to those stored values affects only later calls. Example: getCustomer(u,
     * p, 2) becomes getCustomer(u, commercialCode, grade, p, 2, "").
     */
    public void getCustomer(String userId, String phone, int page ) {
        getCustomer(userId, PublicData.getCommercialCode(), PublicData.getGrade(), phone ,page,"");
    }


    /**
     * The only getCustomer overload that reaches the model; both shorter overloads end here. page
     * is passed through unchanged and nothing here tracks the current page or merges results, so
     * paging belongs to the caller. An empty page yields loadNoData whether it is the first page
     * or a later one.
     */
    @Override
    public void getCustomer(String userId, String orgId, String qy, String phone, int page, String lableId) {
        mRxManager.add(mModel.getCustomer(context, userId, orgId, qy, phone ,page ,lableId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CustomerFileListEntity>() {
                    @Override
                    public void call(CustomerFileListEntity mCustomerFileListEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "getCustomer:" + g.toJson(mCustomerFileListEntity));
                        mView.onRequestEnd();
                        // The extra parentheses group the null and size checks without changing
                        // the logic. A true flag and a non-empty list are both required, and a
                        // null list is caught by the null test before size is called.
                        if (mCustomerFileListEntity.isFlag() && (mCustomerFileListEntity.getData() != null && mCustomerFileListEntity.getData().size() > 0)) {
                            mView.loadData(mCustomerFileListEntity);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getCustomer throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Same shape as insertCustomer but calls the model's update request. Both methods give
     * loadData a BaseSimpleEntity, so a view that calls both must know from its own state which
     * request finished.
     */
    @Override
    public void updateCustomer(AddCustomerEntity mAddCustomerEntity) {
        mRxManager.add(mModel.updateCustomer(context, mAddCustomerEntity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "updateCustomer:" + g.toJson(mBaseEntity));
                        mView.onRequestEnd();
                        if (mBaseEntity.isFlag() ) {
                            mView.loadData(mBaseEntity);
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "updateCustomer throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    @Override
    public void getLable() {

    }

    /**
     * Takes no arguments and passes only context to the model. A true flag with a non-empty list
     * goes to loadData; every other response goes to loadNoData.
     */
    @Override
    public void getClientday() {
        mRxManager.add(mModel.getClientday(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ClientdayEntity>() {
                    @Override
                    public void call(ClientdayEntity mClientdayEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "getClientday:" + g.toJson(mClientdayEntity));
                        mView.onRequestEnd();
                        if (mClientdayEntity.isFlag() && (mClientdayEntity.getData() != null && mClientdayEntity.getData().size() > 0)) {
                            mView.loadData(mClientdayEntity);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getClientday throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Creates a label from lableName. A false flag shows the server msg in an error toast and then
     * calls loadNoData, so the view gets a no-data signal rather than onRequestError, and the
     * toast is the only place the reason appears.
     */
    @Override
    public void insertLable(String lableName) {
        mRxManager.add(mModel.insertLable(context,lableName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LableGroupEntity>() {
                    @Override
                    public void call(LableGroupEntity mLableGroupEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "insertLable:" + g.toJson(mLableGroupEntity));
                        mView.onRequestEnd();
                        // The success check ignores data, so a flagged response whose group list
                        // is null or empty still reaches loadData, and the view must handle that
                        // case.
                        if (mLableGroupEntity.isFlag()) {
                            mView.loadData(mLableGroupEntity);
                        } else {
                            // The toast is raised before loadNoData and on the main thread, which
                            // the observeOn earlier in the chain guarantees.
                            ToastUtil.error(mLableGroupEntity.getMsg());
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "insertLable throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Renames label id to lableName. On success the view receives a fixed literal string instead
     * of the response, so no server field reaches it. On failure, like insertLable, it shows a
     * toast and then calls loadNoData.
     */
    @Override
    public void updateLable(String lableName, String id) {
        mRxManager.add(mModel.updateLable(context,lableName,id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "updateLable:" + g.toJson(mBaseEntity));
                        mView.onRequestEnd();
                        if (mBaseEntity.isFlag()) {
                            // The literal is the whole payload. A view that branches on the
                            // argument of loadData gets a String here, whereas insertLable hands
                            // it a LableGroupEntity.
                            mView.loadData("标签修改成功");
                        } else {
                            ToastUtil.error(mBaseEntity.getMsg());
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "updateLable throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Sends a CommClientEntity in one request. Success passes the server msg string to loadData.
     * Failure shows the msg in a toast and calls loadNoData, following the label methods rather
     * than the customer methods.
     */
    @Override
    public void updateBatch(CommClientEntity list) {
        mRxManager.add(mModel.updateBatch(context,list)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "updateBatch:" + g.toJson(mBaseEntity));
                        mView.onRequestEnd();
                        // The msg string itself is the success payload, so a view sharing this
                        // presenter with updateLable receives a String from both and cannot tell
                        // them apart by type.
                        if (mBaseEntity.isFlag()) {
                            mView.loadData(mBaseEntity.getMsg());
                        } else {
                            ToastUtil.error(mBaseEntity.getMsg());
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "updateBatch throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Takes no arguments. loadData gets the LableEntity only when the flag is true and the data
     * list is non-empty; otherwise loadNoData is called, as in getPigeonhole.
     */
    @Override
    public void getlablenumber() {
        mRxManager.add(mModel.getlablenumber(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LableEntity>() {
                    @Override
                    public void call(LableEntity mLableEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "getlablenumber:" + g.toJson(mLableEntity));
                        mView.onRequestEnd();
                        if (mLableEntity.isFlag() &&  mLableEntity.getData() != null &&   mLableEntity.getData().size() > 0) {
                            mView.loadData(mLableEntity);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getlablenumber throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Records a follow-up for clientId and projectId. titleText, recordText, count and followDate
     * reach the model unchanged, and the unit of the long followDate is left to the model. The
     * response is the generic BaseEntity rather than BaseSimpleEntity, and failure text comes from
     * the server msg.
     */
    @Override
    public void followup(String titleText, String recordText, String clientId, String projectId, int count, long followDate) {
        mRxManager.add(mModel.followup(context,titleText,recordText,clientId,projectId,count,followDate)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity mBaseEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "followup:" + g.toJson(mBaseEntity));
                        mView.onRequestEnd();
                        // The whole BaseEntity goes to loadData on success, so the view reads any
                        // returned fields itself; no data check is made here.
                        if (mBaseEntity.isFlag()) {
                            mView.loadData(mBaseEntity);
                        } else {
                           mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "followup throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Searches by commName and grade. A flagged response with an empty list goes to loadNoData,
     * the same as a refused one, so an empty search result and a server refusal look alike to the
     * view.
     */
    @Override
    public void getCommall(String commName, String grade) {
        mRxManager.add(mModel.getCommall(context,commName,grade)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetCommallEntity>() {
                    @Override
                    public void call(GetCommallEntity mGetCommallEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "getCommall:" + g.toJson(mGetCommallEntity));
                        mView.onRequestEnd();
                        if (mGetCommallEntity.isFlag() && mGetCommallEntity.getData() != null && mGetCommallEntity.getData().size() > 0) {
                            mView.loadData(mGetCommallEntity);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getCommall throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Takes no arguments and follows the list pattern: loadData with the SmsModelEntity when the
     * flag is true and the data list is non-empty, otherwise loadNoData.
     */
    @Override
    public void getsmscnt() {
        mRxManager.add(mModel.getsmscnt(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SmsModelEntity>() {
                    @Override
                    public void call(SmsModelEntity mSmsModelEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "getsmscnt:" + g.toJson(mSmsModelEntity));
                        mView.onRequestEnd();
                        if (mSmsModelEntity.isFlag() && mSmsModelEntity.getData() != null && mSmsModelEntity.getData().size() > 0) {
                            mView.loadData(mSmsModelEntity);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getsmscnt throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Fetches entries for type. The type string goes to the model unchanged and is not checked
     * here, so an unexpected value simply ends in whatever the server returns, most often the
     * loadNoData path.
     */
    @Override
    public void getsmstype(String type) {
        mRxManager.add(mModel.getsmstype(context,type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SmstypeEntity>() {
                    @Override
                    public void call(SmstypeEntity mSmstypeEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "getsmstype:" + g.toJson(mSmstypeEntity));
                        mView.onRequestEnd();
                        if (mSmstypeEntity.isFlag() && mSmstypeEntity.getData() != null && mSmstypeEntity.getData().size() > 0) {
                            mView.loadData(mSmstypeEntity);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getsmstype throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Saves smsDesc. On success the view gets a fixed literal string rather than the response, and
     * on failure the server msg goes through onRequestError, not a toast.
     */
    @Override
    public void insertSmstype(String smsDesc) {
        mRxManager.add(mModel.insertSmstype(context,smsDesc)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "insertSmstype:" + g.toJson(mBaseEntity));
                        mView.onRequestEnd();
                        if (mBaseEntity.isFlag()) {
                            mView.loadData("模板保存成功");
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "insertSmstype throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Imports a BatchImportEntity in one call. Success hands the server msg string to loadData,
     * failure hands it to onRequestError, and the success path does not inspect any data field.
     */
    @Override
    public void insertbatch(BatchImportEntity entity) {
        mRxManager.add(mModel.insertbatch(context,entity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "insertbatch:" + g.toJson(mBaseEntity));
                        mView.onRequestEnd();
                        if (mBaseEntity.isFlag()) {
                            mView.loadData(mBaseEntity.getMsg());
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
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
     * Sends a new AddGrovedEntity.DataBean. Success and failure both report the server msg, so the
     * view sees only a String on either path.
     */
    @Override
    public void insertgroved(AddGrovedEntity.DataBean mDataBean) {
        mRxManager.add(mModel.insertgroved(context,mDataBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "insertgroved:" + g.toJson(mBaseEntity));
                        mView.onRequestEnd();
                        if (mBaseEntity.isFlag()) {
                            mView.loadData(mBaseEntity.getMsg());
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "insertgroved throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Takes the same DataBean type as insertgroved and reports results the same way. A view that
     * issues both gets a msg string from each and must track for itself which request the reply
     * belongs to.
     */
    @Override
    public void updateGroved(AddGrovedEntity.DataBean mDataBean) {
        mRxManager.add(mModel.updateGroved(context,mDataBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "updateGroved:" + g.toJson(mBaseEntity));
                        mView.onRequestEnd();
                        if (mBaseEntity.isFlag()) {
                            mView.loadData(mBaseEntity.getMsg());
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "updateGroved throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Takes no arguments. A true flag with a non-empty data list goes to loadData with the
     * ListCommRoleEntity; anything else goes to loadNoData.
     */
    @Override
    public void listCommRole() {
        mRxManager.add(mModel.listCommRole(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ListCommRoleEntity>() {
                    @Override
                    public void call(ListCommRoleEntity mListCommRoleEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "listCommRole:" + g.toJson(mListCommRoleEntity));
                        mView.onRequestEnd();
                        if (mListCommRoleEntity.isFlag() && mListCommRoleEntity.getData() != null && mListCommRoleEntity.getData().size() > 0) {
                            mView.loadData(mListCommRoleEntity);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "listCommRole throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Lists records for orgid filtered by name on the given page, which the caller advances. The
     * response is an AddGrovedEntity, whose DataBean type is the one insertgroved and updateGroved
     * send back.
     */
    @Override
    public void getgrovelist(String orgid, String name, int page) {
        mRxManager.add(mModel.getgrovelist(context,orgid,name,page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AddGrovedEntity>() {
                    @Override
                    public void call(AddGrovedEntity mAddGrovedEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "getgrovelist:" + g.toJson(mAddGrovedEntity));
                        mView.onRequestEnd();
                        // An empty page gives loadNoData even with a true flag, so a view that
                        // pages must treat that callback as the end of the list instead of
                        // clearing what it already shows.
                        if (mAddGrovedEntity.isFlag() && mAddGrovedEntity.getData() != null && mAddGrovedEntity.getData().size() > 0) {
                            mView.loadData(mAddGrovedEntity);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getgrovelist throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Sends the scanned QRCodeEntity to the model. Success reports the server msg through loadData
     * and failure reports it through onRequestError, so the view never receives the entity itself.
     */
    @Override
    public void binding(QRCodeEntity mQRCodeEntity) {
        mRxManager.add(mModel.binding(context,mQRCodeEntity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "binding:" + g.toJson(mBaseEntity));
                        mView.onRequestEnd();
                        if (mBaseEntity.isFlag()) {
                            mView.loadData(mBaseEntity.getMsg());
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "binding throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Deletes the record with the given id. It reports the server msg like binding, and the id is
     * not echoed back, so a view that must remove a row has to remember which id it asked for.
     */
    @Override
    public void delgrovelist(String id) {
        mRxManager.add(mModel.delgrovelist(context, id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "delgrovelist:" + g.toJson(mBaseEntity));
                        mView.onRequestEnd();
                        if (mBaseEntity.isFlag()) {
                            mView.loadData(mBaseEntity.getMsg());
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "delgrovelist throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Sends depct, applyPerson, clientId and payCode unchanged. A true flag passes the whole
     * OffLineUseDetailEntity to loadData without a data check. This method logs through LogUtil,
     * while most of its neighbours use MyLog.
     */
    @Override
    public void getkey(String depct, String applyPerson, String clientId, String payCode) {
        mRxManager.add(mModel.getkey(context,depct,applyPerson,clientId,payCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<OffLineUseDetailEntity>() {
                    @Override
                    public void call(OffLineUseDetailEntity mOffLineUseDetailEntity) {
                        Gson g = new Gson();
                        LogUtil.w(TAG, "getkey:" + g.toJson(mOffLineUseDetailEntity));
                        mView.onRequestEnd();
                        if (mOffLineUseDetailEntity.isFlag()) {
                            mView.loadData(mOffLineUseDetailEntity);
                        } else {
                            mView.onRequestError(mOffLineUseDetailEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getkey throwable:" + throwable.toString());
                        // NoNetworkException gets its own callback, and any other throwable gets
                        // the generic message. In every method below with no else branch, any
                        // other throwable ends the loading state and is logged, and the view gets
                        // no error callback.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Sends an UpdateadduserEntity. The server msg goes to loadData on success and to
     * onRequestError on failure.
     */
    @Override
    public void updateadduser(UpdateadduserEntity entity) {
        mRxManager.add(mModel.updateadduser(context,entity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "updateadduser:" + g.toJson(mBaseEntity));
                        mView.onRequestEnd();
                        if (mBaseEntity.isFlag()) {
                            mView.loadData(mBaseEntity.getMsg());
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "updateadduser throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Sends the map of FlowImgEntity.DataBean keyed by String in a single request. The map's keys
     * and contents reach the model untouched, and success reports only the server msg.
     */
    @Override
    public void addFlowImg(HashMap<String, FlowImgEntity.DataBean> map) {
        mRxManager.add(mModel.addFlowImg(context, map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "addFlowImg:" + g.toJson(mBaseEntity));
                        mView.onRequestEnd();
                        if (mBaseEntity.isFlag()) {
                            mView.loadData(mBaseEntity.getMsg());
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "addFlowImg throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }

    /**
     * Takes no arguments. A true flag alone is enough to pass the whole MyCommercialEntity to
     * loadData, since no data field is checked, and a false flag reports the server msg.
     */
    @Override
    public void getCommDetail() {
        mRxManager.add(mModel.getCommDetail(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyCommercialEntity>() {
                    @Override
                    public void call(MyCommercialEntity mMyCommercialEntity) {
                        Gson gson = new Gson();
                        LogUtil.i(TAG, "getCommDetail:" + gson.toJson(mMyCommercialEntity));
                        mView.onRequestEnd();
                        if (mMyCommercialEntity.isFlag()) {
                            mView.loadData(mMyCommercialEntity);
                        } else {
                            mView.onRequestError(mMyCommercialEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.i(TAG, "getCommDetail throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }

    /**
     * Sends the edited record. It is the only write here whose success action writes no JSON log
     * line, so only errors leave a trace in the log.
     */
    @Override
    public void updateCommDetail(updateCommercialEntity.myCommercial mMyCommercialEntityBean) {
        mRxManager.add(mModel.updateCommDetail(context, mMyCommercialEntityBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        mView.onRequestEnd();
                        if (mBaseEntity.isFlag()) {
                            mView.loadData(mBaseEntity.getMsg());
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.i(TAG, "getCommDetail throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }

    /**
     * Fetches pictures for id and imgType. Only the flag is checked, so a flagged response with no
     * pictures still reaches loadData, and a false flag gives loadNoData rather than an error
     * message.
     */
    @Override
    public void getCommPitcher(String id,String imgType) {
        mRxManager.add(mModel.getCommPitcher(context,id,imgType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CommPhotoEntity>() {
                    @Override
                    public void call(CommPhotoEntity mCommPhotoEntity) {
                        Gson g = new Gson();
                        LogUtil.i(TAG, "getCommPitcher:" + g.toJson(mCommPhotoEntity));
                        mView.onRequestEnd();
                        if (mCommPhotoEntity.isFlag()) {
                            mView.loadData(mCommPhotoEntity);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.i(TAG, "getCommPitcher throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }

    /**
     * Updates the picture of id to heaPath. On success the view is sent a locally built object
     * rather than the response.
     */
    @Override
    public void updateicon(String id, String heaPath) {
        mRxManager.add(mModel.updateicon(context,id,heaPath)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        LogUtil.i(TAG, "updateicon:" + g.toJson(mBaseEntity));
                        mView.onRequestEnd();
                        if (mBaseEntity.isFlag()) {
                            // heaPath is the argument captured by this callback, so the view gets
                            // the new path without a second fetch. Type 0 marks this update;
                            // updateinicon uses 1 and insertinicon uses 2, and the view tells the
                            // three replies apart by that type.
                            UpdataCommPhotoEntity mUpdataCommPhotoEntity = new UpdataCommPhotoEntity();
                            mUpdataCommPhotoEntity.setPatch(heaPath);
                            mUpdataCommPhotoEntity.setType(0);
                            mView.loadData(mUpdataCommPhotoEntity);
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.i(TAG, "updateicon throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }

    /**
     * Replaces the picture at position with the one in mShopMengUrls. Example: a successful call
     * with position 3 gives loadData an UpdataCommPhotoEntity whose path is
     * mShopMengUrls.getPath(), whose position is 3 and whose type is 1.
     */
    @Override
    public void updateinicon(CommInPhotoEntity mShopMengUrls, int position) {
        mRxManager.add(mModel.updateinicon(context,mShopMengUrls,position)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        LogUtil.i(TAG, "updateinicon:" + g.toJson(mBaseEntity));
                        mView.onRequestEnd();
                        if (mBaseEntity.isFlag()) {
                            UpdataCommPhotoEntity mUpdataCommPhotoEntity = new UpdataCommPhotoEntity();
                            // getPath is read when the response arrives, not when the request is
                            // made, so the value reported is whatever the entity holds at that
                            // moment.
                            mUpdataCommPhotoEntity.setPatch(mShopMengUrls.getPath());
                            mUpdataCommPhotoEntity.setPosition(position);
                            mUpdataCommPhotoEntity.setType(1);
                            mView.loadData(mUpdataCommPhotoEntity);
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.i(TAG, "updateicon throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }

    /**
     * Adds the picture in mShopMengUrls. Success reports type 2 with its path. setPosition is not
     * called, so the position field keeps the value a new UpdataCommPhotoEntity starts with.
     */
    @Override
    public void insertinicon(CommInPhotoEntity mShopMengUrls) {
        mRxManager.add(mModel.insertinicon(context,mShopMengUrls)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        LogUtil.i(TAG, "insertinicon:" + g.toJson(mBaseEntity));
                        mView.onRequestEnd();
                        if (mBaseEntity.isFlag()) {
                            UpdataCommPhotoEntity mUpdataCommPhotoEntity = new UpdataCommPhotoEntity();
                            mUpdataCommPhotoEntity.setPatch(mShopMengUrls.getPath());
                            mUpdataCommPhotoEntity.setType(2);
                            mView.loadData(mUpdataCommPhotoEntity);
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.i(TAG, "insertinicon throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }

    /**
     * Deletes the picture of mComClientID at position. On success the view receives the position
     * argument, not the response, so it can drop that slot from its own list.
     */
    @Override
    public void deleteinicon(String mComClientID,int position) {
        mRxManager.add(mModel.deleteinicon(context,mComClientID,position)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        LogUtil.i(TAG, "deleteinicon:" + g.toJson(mBaseEntity));
                        mView.onRequestEnd();
                        if (mBaseEntity.isFlag()) {
                            mView.loadData(position);
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.i(TAG, "deleteinicon throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }

    /**
     * Takes no arguments. A true flag passes the whole FindShopByPkEntity to loadData. A false
     * flag reports the server msg, and any thrown error other than NoNetworkException shows the
     * generic message.
     */
    @Override
    public void getFindShopByPk() {
        mRxManager.add(mModel.getFindShopByPk(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindShopByPkEntity>() {
                    @Override
                    public void call(FindShopByPkEntity mFindShopByPkEntity) {
                        Gson g = new Gson();
                        LogUtil.i(TAG, "getFindShopByPk_Gson:" + g.toJson(mFindShopByPkEntity));
                        mView.onRequestEnd();
                        if (mFindShopByPkEntity.isFlag()) {
                            mView.loadData(mFindShopByPkEntity);
                        } else {
                            mView.onRequestError(mFindShopByPkEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.i(TAG, "getFindShopByPk_Gson throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Posts the edited record. This method and updateFindShopByPkPost_2 send the same request
     * through the same model call and differ only in how success reaches the view.
     */
    @Override
    public void updateFindShopByPkPost(UpdateFindShopByPkEntity mUpdateFindShopByPkEntity) {
        mRxManager.add(mModel.updateFindShopByPkPost(context, mUpdateFindShopByPkEntity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        LogUtil.i(TAG, "updateFindShopByPkPost_Gson:" + g.toJson(mBaseEntity));
                        // onRequestEnd runs before the success branch, so when the cast described
                        // below throws, the error action closes the request a second time.
                        mView.onRequestEnd();
                        // On success this casts mView to ChangeCommNameActivity and hands it the
                        // request entity; loadData is not called. This method may therefore only
                        // run while the view is that activity. With any other view the cast throws
                        // inside the success callback, and RxJava 1 passes that exception to the
                        // error handler below. Since it is not a NoNetworkException, the user sees
                        // the generic error message.
                        if (mBaseEntity.isFlag()) {
                                ((ChangeCommNameActivity) mView).setViewAndData(mUpdateFindShopByPkEntity);
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.i(TAG, "updateFindShopByPkPost throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Sends the same request as updateFindShopByPkPost but reports success through loadData, so
     * any view can use it. The int argument is not sent to the model or the view.
     */
    @Override
    public void updateFindShopByPkPost_2(UpdateFindShopByPkEntity mUpdateFindShopByPkEntity,int type) {
        mRxManager.add(mModel.updateFindShopByPkPost(context, mUpdateFindShopByPkEntity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        LogUtil.i(TAG, "updateFindShopByPkPost_Gson:" + g.toJson(mBaseEntity));
                        mView.onRequestEnd();
                        if (mBaseEntity.isFlag()) {
                            // The value is written onto the response object itself before it
                            // reaches the view, so the view reads the stamped 0 from the entity it
                            // receives.
                            mBaseEntity.setTypeTemp(0);
                            mView.loadData(mBaseEntity);
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.i(TAG, "updateFindShopByPkPost throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }

    /**
     * Sends both arguments to the model. On success the view receives mShareCardEntitys, the
     * argument the caller passed in, rather than anything from the response; the response only
     * decides between success and onRequestError.
     */
    @Override
    public void receptioncard(RerciveEntity mRerciveEntity, ShareCardEntity mShareCardEntitys) {
        mRxManager.add(mModel.receptioncard(context,mRerciveEntity,mShareCardEntitys)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        LogUtil.i(TAG, "receptioncard:" + g.toJson(mBaseEntity));
                        mView.onRequestEnd();
                        if (mBaseEntity.isFlag()) {
                            mView.loadData(mShareCardEntitys);
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.i(TAG, "receptioncard throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }

    /**
     * Sends the DeviceBinding. A true flag passes the whole BingInstrumentEntity to loadData
     * without a data check, and a false flag reports the server msg.
     */
    @Override
    public void bindingcard(DeviceBinding mDeviceBinding) {
        mRxManager.add(mModel.bindingcard(context,mDeviceBinding)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BingInstrumentEntity>() {
                    @Override
                    public void call(BingInstrumentEntity mBingInstrumentEntity) {
                        Gson g = new Gson();
                        LogUtil.i(TAG, "sendCoupon:" + g.toJson(mBingInstrumentEntity));
                        mView.onRequestEnd();
                        if (mBingInstrumentEntity.isFlag()) {
                            mView.loadData(mBingInstrumentEntity);
                        } else {
                            mView.onRequestError(mBingInstrumentEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "sendCoupon throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }
//----项目数据 - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    @Override
    public void getProjectManageList(int mPagingNO, String mType) {
        // Requests page mPagingNO of mType. mPagingNO is an int that goes to the model unchanged,
        // so the caller chooses where numbering starts and advances it.
        mRxManager.add(mModel.getProjectManageList(context,mPagingNO,mType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       // list paging shows no loading indicator
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetProjectListEntity>() {
                    @Override
                    public void call(GetProjectListEntity mGetProjectListEntity) {
                        Gson g = new Gson();
                        LogUtil.i(TAG, "getProjectManageList:" + g.toJson(mGetProjectListEntity));
                        // onRequestEnd is called here and in the error action although no
                        // onRequestStart came first, so the view's onRequestEnd must cope with a
                        // request it never saw start.
                        mView.onRequestEnd();
                        // Only the flag is checked, so a flagged response with an empty or null
                        // list still reaches loadData, and the view must handle an empty page.
                        // gettemplatelist returns the same entity type but requires a non-empty
                        // list.
                        if (mGetProjectListEntity.isFlag()) {
                            mView.loadData(mGetProjectListEntity);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getProjectManageList throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }

    /**
     * Fetches the detail for mId. A true flag passes the whole BaseSimpleEntity to loadData, so
     * the view reads whatever the response carries; a false flag reports the server msg.
     */
    @Override
    public void getProjectManageDetail(String mId) {
        mRxManager.add(mModel.getProjectManageDetail(context,mId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        LogUtil.i(TAG, "getProjectManageDetail:" + g.toJson(mBaseEntity));
                        mView.onRequestEnd();
                        if (mBaseEntity.isFlag()) {
                            mView.loadData(mBaseEntity);
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getProjectManageDetail throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }

    /**
     * Sends mProductDetailEntity to the model with isAdd choosing between adding and updating.
     * Success reports the server msg string.
     */
    @Override
    public void addOrUpdateProject(ProductDetailEntity mProductDetailEntity, boolean isAdd) {
        mRxManager.add(mModel.addOrUpdateProject(context,mProductDetailEntity,isAdd)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        LogUtil.i(TAG, "addOrUpdateProject:" + g.toJson(mBaseEntity));
                        mView.onRequestEnd();
                        if (mBaseEntity.isFlag()) {
                            mView.loadData(mBaseEntity.getMsg());
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "addOrUpdateProject throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }

    /**
     * Makes the same model call as addOrUpdateProject with the same arguments. On success the
     * payload is the literal "Ok" rather than the server msg, so the view gets the same string
     * every time.
     */
    @Override
    public void addOrUpdateProject2(ProductDetailEntity mProductDetailEntity, boolean isAdd) {
        mRxManager.add(mModel.addOrUpdateProject(context,mProductDetailEntity,isAdd)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        LogUtil.i(TAG, "addOrUpdateProject:" + g.toJson(mBaseEntity));
                        mView.onRequestEnd();
                        if (mBaseEntity.isFlag()) {
                            mView.loadData("Ok");
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "addOrUpdateProject throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }

    /**
     * Deletes the project mId and reports the server msg on both paths. The id is not echoed back,
     * so the view must remember which row it asked to remove.
     */
    @Override
    public void deleteProject(String mId) {
        mRxManager.add(mModel.deleteProject(context,mId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        LogUtil.i(TAG, "deleteProject:" + g.toJson(mBaseEntity));
                        mView.onRequestEnd();
                        if (mBaseEntity.isFlag()) {
                            mView.loadData(mBaseEntity.getMsg()) ;
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "deleteProject throwable:f" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }

    /**
     * Fetches follow-ups for the int client id. A true flag with a non-empty list passes the
     * entity. Every other response calls loadData with mClientID itself and never loadNoData.
     * Example: getFollow(42) with an empty list gives loadData(42).
     */
    @Override
    public void getFollow(int  mClientID ) {
        mRxManager.add(mModel.getFollow(context,mClientID)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetFollowEntity>() {
                    @Override
                    public void call(GetFollowEntity mGetFollowEntity) {
                        Gson g = new Gson();
                        LogUtil.w(TAG, "getFollow:" + g.toJson(mGetFollowEntity));
                        mView.onRequestEnd();
                        if (mGetFollowEntity.isFlag() && mGetFollowEntity.getData() != null && mGetFollowEntity.getData().size() > 0) {
                            mView.loadData(mGetFollowEntity);
                        } else {
                            // A false flag also lands here, so on this branch the view gets the id
                            // back whether the server refused or simply had no records.
                            mView.loadData(mClientID);
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getFollow throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }

    /**
     * Looks up mControlCode. Success needs a true flag and non-null data, with no size check since
     * data is not treated as a list. Either failure shows the server msg, so a true flag with null
     * data also reaches onRequestError.
     */
    @Override
    public void getdevicecode(String mControlCode) {
        mRxManager.add(mModel.getdevicecode(context,mControlCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetdeviceCodekeyEntity>() {
                    @Override
                    public void call(GetdeviceCodekeyEntity mGetdeviceCodekeyEntity) {
                        Gson g = new Gson();
                        LogUtil.w(TAG, "getdevicecode:" + g.toJson(mGetdeviceCodekeyEntity));
                        mView.onRequestEnd();
                        if (mGetdeviceCodekeyEntity.isFlag() && mGetdeviceCodekeyEntity.getData() != null ) {
                            mView.loadData(mGetdeviceCodekeyEntity);
                        } else {
                            mView.onRequestError(mGetdeviceCodekeyEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getFollow throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }

    /**
     * Sends the feedback entity. A true flag passes the whole BaseSimpleEntity to loadData, and a
     * false flag reports the server msg.
     */
    @Override
    public void feedback(FeedBackEntity  mFeedBackEntity) {
        mRxManager.add(mModel.feedback(context,mFeedBackEntity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        LogUtil.w(TAG, "FeedBackEntity:" + g.toJson(mBaseEntity));
                        mView.onRequestEnd();
                        if (mBaseEntity.isFlag()) {
                            mView.loadData(mBaseEntity);
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "FeedBackEntity throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }

    /**
     * Takes no arguments. A true flag with a non-empty list goes to loadData; any other response
     * goes to loadNoData.
     */
    @Override
    public void getfeedback() {
        mRxManager.add(mModel.getfeedback(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetFeedbackListEntity>() {
                    @Override
                    public void call(GetFeedbackListEntity mGetFeedbackListEntity) {
                        Gson g = new Gson();
                        LogUtil.w(TAG, "getfeedback:" + g.toJson(mGetFeedbackListEntity));
                        if (mGetFeedbackListEntity.isFlag() && mGetFeedbackListEntity.getData() != null && mGetFeedbackListEntity.getData().size() > 0) {
                            mView.loadData(mGetFeedbackListEntity);
                        } else {
                            mView.loadNoData();
                        }
                        // Unlike most methods, onRequestEnd comes after the branch. If loadData or
                        // loadNoData throws, this call is skipped and the error action ends the
                        // request instead, so onRequestEnd still runs once.
                        mView.onRequestEnd();
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getfeedback throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }
//---报告--------------------------------------------------------------------------------
    @Override
    public void insertreport(InsertreportEntity entity) {
        // Sends the report entity. A true flag gives loadData the server msg, a false flag gives
        // loadNoData with no message, and onRequestEnd runs last, as in getfeedback.
        mRxManager.add(mModel.insertreport(context,entity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        Gson g = new Gson();
                        LogUtil.w(TAG, "insertreport:" + g.toJson(mBaseEntity));
                        if (mBaseEntity.isFlag() ) {
                            mView.loadData(mBaseEntity.getMsg());
                        } else {
                            mView.loadNoData();
                        }
                        mView.onRequestEnd();
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "insertreport throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }

    /**
     * Fetches entries for device_code. A true flag with a non-empty list goes to loadData,
     * everything else to loadNoData, and the request is ended after the view is told.
     */
    @Override
    public void getskintype(String device_code) {
        mRxManager.add(mModel.getskintype(context,device_code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SkintypeEntity>() {
                    @Override
                    public void call(SkintypeEntity skintypeEntity) {
                        Gson g = new Gson();
                        LogUtil.w(TAG, "getskintype:" + g.toJson(skintypeEntity));
                        if (skintypeEntity.isFlag() && skintypeEntity.getData() != null && skintypeEntity.getData().size() > 0) {
                            mView.loadData(skintypeEntity);
                        } else {
                            mView.loadNoData();
                        }
                        mView.onRequestEnd();
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getskintype throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }

    /**
     * Fetches the report for id. It follows getskintype, with the result handed over as a
     * GetReportEntity.
     */
    @Override
    public void getreport(String id) {
        mRxManager.add(mModel.getreport(context,id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetReportEntity>() {
                    @Override
                    public void call(GetReportEntity skintypeEntity) {
                        Gson g = new Gson();
                        LogUtil.w(TAG, "getreport:" + g.toJson(skintypeEntity));
                        if (skintypeEntity.isFlag() && skintypeEntity.getData() != null && skintypeEntity.getData().size() > 0) {
                            mView.loadData(skintypeEntity);
                        } else {
                            mView.loadNoData();
                        }
                        mView.onRequestEnd();
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getreport throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }

    /**
     * Fetches the photos for id with the same non-empty-list rule as getreport, and passes the
     * GetPhotoEntity on success.
     */
    @Override
    public void getphoto(String id) {
        mRxManager.add(mModel.getphoto(context,id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetPhotoEntity>() {
                    @Override
                    public void call(GetPhotoEntity skintypeEntity) {
                        Gson g = new Gson();
                        LogUtil.w(TAG, "getphoto:" + g.toJson(skintypeEntity));
                        if (skintypeEntity.isFlag() && skintypeEntity.getData() != null && skintypeEntity.getData().size() > 0) {
                            mView.loadData(skintypeEntity);
                        } else {
                            mView.loadNoData();
                        }
                        mView.onRequestEnd();
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getphoto throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }



    /**
     * Sends insertPhotoEntity. A true flag passes the server msg and a false flag calls
     * loadNoData. Unlike its neighbours, any thrown error other than NoNetworkException shows the
     * generic message.
     */
    @Override
    public void insertphoto(InsertPhotoEntity insertPhotoEntity) {
        mRxManager.add(mModel.insertphoto(context,insertPhotoEntity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity baseEntity) {
                        Gson g = new Gson();
                        LogUtil.w(TAG, "insertphoto:" + g.toJson(baseEntity));
                        if (baseEntity.isFlag() ) {
                            mView.loadData(baseEntity.getMsg());
                        } else {
                            mView.loadNoData();
                        }
                        mView.onRequestEnd();
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "insertphoto throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Deletes the photo with the given id. Unlike insertphoto, success passes the whole
     * BaseSimpleEntity rather than its msg, so the view gets a different argument type from these
     * two calls.
     */
    @Override
    public void deletephoto(String id) {
        mRxManager.add(mModel.deletephoto(context,id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity baseEntity) {
                        Gson g = new Gson();
                        LogUtil.w(TAG, "deletephoto:" + g.toJson(baseEntity));
                        if (baseEntity.isFlag() ) {
                            mView.loadData(baseEntity);
                        } else {
                            mView.loadNoData();
                        }
                        mView.onRequestEnd();
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "deletephoto throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }

    /**
     * Fetches the pricing for mDeviceCode. A true flag with non-null data goes to loadData, and
     * every other response reports the server msg. Here onRequestEnd comes before the log line.
     */
    @Override
    public void getPriceScheme(String mDeviceCode) {
        mRxManager.add(mModel.getPriceScheme(context,mDeviceCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PriceSchemeEntity>() {
                    @Override
                    public void call(PriceSchemeEntity mBaseEntity) {
                        mView.onRequestEnd();
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "getPriceScheme:" + gson.toJson(mBaseEntity));
                        if (mBaseEntity.isFlag()  && mBaseEntity.getData() != null) {
                            mView.loadData(mBaseEntity);
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getPriceScheme throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }
//------------优惠券发放-----------------------------------------------------------


    @Override
    public void devcoupon(DevcouponEntity entity) {
        // Sends the DevcouponEntity. The server msg goes to loadData on success and to
        // onRequestError on failure, and onRequestEnd runs before the log line.
        mRxManager.add(mModel.devcoupon(context,entity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity mBaseEntity) {
                        mView.onRequestEnd();
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "devcoupon:" + gson.toJson(mBaseEntity));
                        if (mBaseEntity.isFlag() ) {
                            mView.loadData(mBaseEntity.getMsg());
                        } else {
                            mView.onRequestError(mBaseEntity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "devcoupon throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        }
                    }
                }));
    }

    /**
     * Fetches categories for organId. A true flag with a non-empty list goes to loadData, and any
     * other response goes to loadNoData.
     */
    @Override
    public void getCategory(String organId) {
        mRxManager.add(mModel.getCategory(context,organId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CategoryListEntity>() {
                    @Override
                    public void call(CategoryListEntity mCategoryListEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "CategoryListEntity:" + g.toJson(mCategoryListEntity));
                        mView.onRequestEnd();
                        if (mCategoryListEntity.isFlag() && mCategoryListEntity.getData() != null && mCategoryListEntity.getData().size() > 0) {
                            mView.loadData(mCategoryListEntity);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "CategoryListEntity throwable:" + throwable.toString());
                        // The NullPointerException branch also catches one thrown by the success
                        // action when the response is null. In that case the view gets only
                        // onRequestEnd, with no error or no-data callback.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else if(throwable instanceof NullPointerException ){
                            //空指针报错暂不处理
                        }
                    }
                }));
    }

    /**
     * Takes no arguments. On success it passes only the data list to loadData, not the MobanEntity
     * that wraps it, so the view receives the list directly.
     */
    @Override
    public void getpicturelist() {

        mRxManager.add(mModel.getpicturelist(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MobanEntity>() {
                    @Override
                    public void call(MobanEntity mMobanEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "CategoryListEntity:" + g.toJson(mMobanEntity));
                        mView.onRequestEnd();
                        if (mMobanEntity.isFlag() && mMobanEntity.getData() != null && mMobanEntity.getData().size() > 0) {
                            mView.loadData(mMobanEntity.getData());
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "CategoryListEntity throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else if(throwable instanceof NullPointerException ){
                            //空指针报错暂不处理
                        }
                    }
                }));
    }

    /**
     * Takes no arguments and returns GetProjectListEntity, the type getProjectManageList also
     * returns, but this method requires a non-empty list before calling loadData.
     */
    @Override
    public void gettemplatelist() {
        mRxManager.add(mModel.gettemplatelist(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetProjectListEntity>() {
                    @Override
                    public void call(GetProjectListEntity mGetProjectListEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "CategoryListEntity:" + g.toJson(mGetProjectListEntity));
                        mView.onRequestEnd();
                        if (mGetProjectListEntity.isFlag() && mGetProjectListEntity.getData() != null && mGetProjectListEntity.getData().size() > 0) {
                            mView.loadData(mGetProjectListEntity);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "CategoryListEntity throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else if(throwable instanceof NullPointerException ){
                            //空指针报错暂不处理
                        }
                    }
                }));
    }


    /**
     * Sends mExtraMsg, carType and mControlCode unchanged. A true flag with a non-empty list goes
     * to loadData, any other response to loadNoData, and thrown errors other than
     * NoNetworkException show the generic message.
     */
    @Override
    public void getcrdetypeScan(String mExtraMsg, String carType, String mControlCode) {
        mRxManager.add(mModel.getcrdetypeScan(context, mExtraMsg, carType, mControlCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");

                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetcrdetypeEntity>() {
                    @Override
                    public void call(GetcrdetypeEntity mGetcrdetypeEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "getcrdetype:" + g.toJson(mGetcrdetypeEntity));
                        mView.onRequestEnd();
                        if (mGetcrdetypeEntity.isFlag() && mGetcrdetypeEntity.getData() != null && mGetcrdetypeEntity.getData().size() > 0) {
                            mView.loadData(mGetcrdetypeEntity);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getcrdetype throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Sends mDeviceInfo. The response is passed to loadData without looking at its flag or data,
     * so the view must check isFlag on the entity itself.
     */
    @Override
    public void getLoginActivePage(String mDeviceInfo) {
        mRxManager.add(mModel.getLoginActivePage(context, mDeviceInfo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LoginActivePageEntity>() {
                    @Override
                    public void call(LoginActivePageEntity mLoginActivePageEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "getLoginActivePage:" + g.toJson(mLoginActivePageEntity));
                        mView.onRequestEnd();
                        // Because nothing is checked first, a refused response and an empty one
                        // both arrive here as ordinary data.
                        mView.loadData(mLoginActivePageEntity);
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getLoginActivePage throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Posts the binding entity. As in getLoginActivePage, the BingOrganEntity reaches loadData
     * without a flag check, so the view decides whether the binding succeeded.
     */
    @Override
    public void postBindingOrgan(ResBingOrganEntity mResBingOrganEntity) {
        mRxManager.add(mModel.postBindingOrgan(context, mResBingOrganEntity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                       mView.onRequestStart("");
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BingOrganEntity>() {
                    @Override
                    public void call(BingOrganEntity mBingOrganEntity) {
                        Gson g = new Gson();
                        MyLog.w(TAG, "postBindingOrgan:" + g.toJson(mBingOrganEntity));
                        mView.onRequestEnd();
                        mView.loadData(mBingOrganEntity);
                    }
                }, new Action1<Throwable>() {
                    //请求失败的情况，参数为抛出的异常，可以根据不同异常处理不同的操作。
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "postBindingOrgan throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

}
