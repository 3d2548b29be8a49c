/*
 * Sends the once-card screen's server requests through the model and turns each reply into
 * callbacks on the view. Each public method builds an RxJava 1 chain from one mModel call and
 * passes the resulting subscription to mRxManager. It uses the inherited mModel, mView, mRxManager
 * and context members. The model call is subscribed on the io scheduler, while the start hook, the
 * results and the errors are all handled on the Android main thread, so every mView call happens
 * there. Each success and failure handler logs, calls onRequestEnd, and then routes the outcome to
 * the view, mostly through loadData, loadNoData, onRequestError or onInternetError.
 */
package com.elsavia.module.oncecard;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.IntrasnRecordEntity;
import com.elsavia.module.bean.OnceCardListEntity;
import com.elsavia.module.bean.WxPayEntity;
import com.elsavia.module.bean.ex.commProject;
import com.elsavia.module.bean.requestbean.CardTransferOrderEntity;
import com.elsavia.module.bean.requestbean.CommProject;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.CrdeProjectEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.module.bean.responsebean.GetReloadBalanceEntity;
import com.elsavia.module.bean.responsebean.GetWelfareCardSuccess;
import com.elsavia.module.bean.responsebean.GetcardtransferEntity;
import com.elsavia.module.bean.responsebean.GetcompanyProjectEntity;
import com.elsavia.module.bean.responsebean.GetcrdeorderBIEntity;
import com.elsavia.module.bean.responsebean.GetcrdeorderEntity;
import com.elsavia.module.bean.responsebean.GetcrdetypeEntity;
import com.elsavia.module.bean.responsebean.UseRecordEntity;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.ToastUtil;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * One method per server request, each repeating the same subscribe, log, end, dispatch pattern. A
 * change to threading or error handling therefore has to be copied into every method for the
 * screens to behave alike. The methods differ mainly in the model call and in the test that
 * separates loadData from loadNoData or onRequestError.
 */
public class OnceCardPresenter extends OnceCardContract.Presenter {

    /**
     * Tag for every MyLog and LogUtil call below, taken from the simple class name. Each message
     * is prefixed with its own label, such as "getCrdeProject:", which is what tells requests
     * apart in the log.
     */
    private static final String TAG = OnceCardPresenter.class.getSimpleName();

    /**
     * Loads card projects for the all flag. The view gets loadData only when the reply succeeds
     * and carries at least one row; any other reply gets loadNoData.
     */
    @Override
    public void getCrdeProject(boolean all) {
        // subscribe returns an RxJava Subscription, which goes straight to mRxManager. The
        // presenter keeps no other reference to it, so any later unsubscribing has to go through
        // mRxManager.
        mRxManager.add(mModel.getCrdeProject(context, all)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // In RxJava 1 the subscribeOn nearest the source, io here, decides where the
                    // model call runs. The later subscribeOn(mainThread) decides where this hook
                    // runs, so onRequestStart reaches the view on the main thread before the
                    // request is made.
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CrdeProjectEntity>() {
                               @Override
                               public void call(CrdeProjectEntity entity) {
                                   // A fresh Gson is built on every reply only to turn the entity
                                   // into JSON for the warning log. The entity itself is passed to
                                   // the view as received.
                                   Gson gson = new Gson();
                                   MyLog.w(TAG, "getCrdeProject:" + gson.toJson(entity));
                                   // Ending the request before the branch means onRequestEnd
                                   // always comes before loadData or loadNoData on the success
                                   // path.
                                   mView.onRequestEnd();
                                   // The && order lets getData() be checked for null before size()
                                   // is called. For example, flag true with three rows goes to
                                   // loadData, while flag true with an empty or null list goes to
                                   // loadNoData, as does flag false whatever the data holds.
                                   if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                                       mView.loadData(entity);
                                   } else {
                                       mView.loadNoData();
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   // The failure path also calls onRequestEnd first, so the view
                                   // gets it once on either path.
                                   mView.onRequestEnd();
                                   MyLog.w(TAG, "getCrdeProject throwable:" + throwable.toString());
                                   // Only NoNetworkException gets the separate offline callback.
                                   // Every other throwable, whatever its type, is reported through
                                   // onRequestError with the same fixed generic message, so the
                                   // real cause is only visible in the log line above.
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   } else {
                                       mView.onRequestError("数据访问异常");
                                   }
                               }
                           }


                )
        );
    }

    /**
     * Same flow and same row test as getCrdeProject, but the model also receives companyId. The
     * log lines here use the getCrdeProject label, so entries from the two methods can't be told
     * apart by text.
     */
    @Override
    public void getCrdeProject2(String companyId, boolean all) {
        // companyId and all go to the model unchanged. Null or empty values are not checked here.
        mRxManager.add(mModel.getCrdeProject2(context, companyId, all)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Start notification for this request, sent on the main thread by the same
                        // subscribeOn ordering as in getCrdeProject.
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CrdeProjectEntity>() {
                               @Override
                               public void call(CrdeProjectEntity entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG, "getCrdeProject:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // An empty list is shown as the empty state, not as an error,
                                   // so the view can't tell "no projects for this company" from a
                                   // reply whose flag is false.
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
                                   MyLog.w(TAG, "getCrdeProject throwable:" + throwable.toString());
                                   // Network loss is told apart from other failures only by the
                                   // exception type produced in the model layer.
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   } else {
                                       mView.onRequestError("数据访问异常");
                                   }
                               }
                           }


                )
        );
    }

    /**
     * Loads card projects for an organisation id. The request, the row test and the error handling
     * match getCrdeProject, but it logs under its own getCrdeProjectOrgan label.
     */
    @Override
    public void getCrdeProjectOrgan(String orgId) {
        // orgId is forwarded as given. An unknown id only shows up as whatever the server returns,
        // which here becomes loadData or loadNoData.
        mRxManager.add(mModel.getCrdeProjectOrgan(context, orgId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CrdeProjectEntity>() {
                               @Override
                               public void call(CrdeProjectEntity entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG, "getCrdeProjectOrgan:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // Success needs flag true plus a non-null, non-empty data list.
                                   // A successful reply with zero projects goes to loadNoData.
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
                                   MyLog.w(TAG, "getCrdeProjectOrgan throwable:" + throwable.toString());
                                   // The offline case is reported separately so the view can offer
                                   // a network message instead of the generic failure text.
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   } else {
                                       mView.onRequestError("数据访问异常");
                                   }
                               }
                           }


                )
        );
    }

    /**
     * Loads the card types for userId and shows them, or the empty state when none come back.
     */
    @Override
    public void getcrdetype(String userId) {
        // Only userId is sent besides context. Any paging or filtering is left to the model or the
        // server.
        mRxManager.add(mModel.getcrdetype(context, userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetcrdetypeEntity>() {
                               @Override
                               public void call(GetcrdetypeEntity entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG, "getcrdetype:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // Worked case: flag true with one card type calls loadData with
                                   // the whole entity. Flag true with no types, or flag false,
                                   // calls loadNoData, and the server's message is never shown.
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
                                   MyLog.w(TAG, "getcrdetype throwable:" + throwable.toString());
                                   // Failure handling is identical to the other list requests: the
                                   // offline callback, or the generic error text.
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   } else {
                                       mView.onRequestError("数据访问异常");
                                   }
                               }
                           }


                )
        );
    }

    /**
     * Loads usage records for a device, client, card type and user. The reply is handled with the
     * same row test as the other list requests.
     */
    @Override
    public void getUseRecord(String deviceName, String clientId, String cardType, String userId) {
        // The model receives userId before cardType, the reverse of this method's own parameter
        // order. Callers pass cardType third, and the swap happens only here.
        mRxManager.add(mModel.getUseRecord(context, deviceName, clientId, userId, cardType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UseRecordEntity>() {
                               @Override
                               public void call(UseRecordEntity entity) {
                                   Gson gson = new Gson();
                                   // The success and failure logs use the getcrdetype label, the
                                   // same as getcrdetype and getcrdetypeScan, so searching the log
                                   // by label mixes these requests.
                                   MyLog.w(TAG, "getcrdetype:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // An empty record list is treated as no data. The view sees
                                   // loadNoData both for a user with no usage and for a failed
                                   // reply.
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
                                   MyLog.w(TAG, "getcrdetype throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   } else {
                                       mView.onRequestError("数据访问异常");
                                   }
                               }
                           }


                )
        );
    }

    /**
     * Submits a card payment for the given amount, shop and client details and passes the returned
     * payment data to the view. The amount travels as a String and is not parsed or checked here.
     */
    @Override
    public void cardpay(String money, String shopId, String clientId, String clientName, String clientPhone) {
        mRxManager.add(mModel.cardpay(context, money, shopId, clientId, clientName, clientPhone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The start notification goes out before the payment request is made, on
                        // the main thread.
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WxPayEntity>() {
                               @Override
                               public void call(WxPayEntity entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG, "cardpay:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // There are three outcomes. Flag true with data goes to
                                   // loadData. Flag false with a message goes to a toast. Anything
                                   // else goes to loadNoData, which covers flag true with an empty
                                   // list and flag false with a null message.
                                   if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                                       mView.loadData(entity);
                                   } else if (!entity.isFlag() && entity.getMsg() != null) {
                                       // ToastUtil.error shows the server's text directly. In this
                                       // branch the view gets no loadData, loadNoData or
                                       // onRequestError, only the onRequestEnd called before the
                                       // branch.
                                       ToastUtil.error(entity.getMsg());
                                   } else {
                                       mView.loadNoData();
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   MyLog.w(TAG, "cardpay throwable:" + throwable.toString());
                                   // Transport failures are reported through the view, not through
                                   // a toast, unlike the server-side refusal above.
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   } else {
                                       mView.onRequestError("数据访问异常");
                                   }
                               }
                           }


                )
        );
    }

    /**
     * Fetches the balance and hands the whole entity to the view when the flag is set. Otherwise
     * it hands over the server's message as an error.
     */
    @Override
    public void getReloadBalance() {
        mRxManager.add(mModel.getReloadBalance(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // The subscribe hook is empty, so unlike the other requests the view gets no
                    // onRequestStart here. Both result paths below still call onRequestEnd.
                    @Override
                    public void call() {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetReloadBalanceEntity>() {
                               @Override
                               public void call(GetReloadBalanceEntity entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG, "getReloadBalance:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // The flag alone decides the outcome. Unlike the list requests,
                                   // the content of the reply is not inspected before loadData.
                                   if (entity.isFlag()) {
                                       mView.loadData(entity);
                                   } else {
                                       // The server's message is forwarded as is, so a failed
                                       // reply with no message gives onRequestError a null value.
                                       mView.onRequestError(entity.getMsg());
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   MyLog.w(TAG, "getReloadBalance throwable:" + throwable.toString());
                                   // Even without a start notification, failures still go through
                                   // the offline callback or the generic text.
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   } else {
                                       mView.onRequestError("数据访问异常");
                                   }
                               }
                           }


                )
        );
    }

    /**
     * Fetches card order summary data and decides only on the flag. A failure shows the server's
     * message instead of the empty state.
     */
    @Override
    public void getcrdeorderBI() {
        // No arguments beyond context are sent. Whatever identifies the user or shop is supplied
        // inside the model.
        mRxManager.add(mModel.getcrdeorderBI(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetcrdeorderBIEntity>() {
                               @Override
                               public void call(GetcrdeorderBIEntity entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG, "getcrdeorderBI:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // Worked case: flag true with no rows still calls loadData,
                                   // whereas getcrdeorder would call loadNoData for the same
                                   // reply.
                                   if (entity.isFlag()) {
                                       mView.loadData(entity);
                                   } else {
                                       // The server's own message is shown on failure, so its
                                       // wording comes from the backend, not from this class.
                                       mView.onRequestError(entity.getMsg());
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   MyLog.w(TAG, "getcrdeorderBI throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   } else {
                                       mView.onRequestError("数据访问异常");
                                   }
                               }
                           }


                )
        );
    }

    /**
     * Loads the company's projects, following the same list rule as getCrdeProject.
     */
    @Override
    public void getcompanyProject() {
        // Only context is passed, so this request takes no company id from the caller, unlike
        // getCrdeProject2.
        mRxManager.add(mModel.getcompanyProject(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetcompanyProjectEntity>() {
                               @Override
                               public void call(GetcompanyProjectEntity entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG, "getcompanyProject:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // A successful reply with an empty list is shown as the empty
                                   // state, not as an error.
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
                                   MyLog.w(TAG, "getcompanyProject throwable:" + throwable.toString());
                                   // Failures end the request and then go to the offline callback
                                   // or the generic error text.
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   } else {
                                       mView.onRequestError("数据访问异常");
                                   }
                               }
                           }


                )
        );
    }

    /**
     * Sends a commProject from the bean.ex package to the server. This is a different type from
     * the CommProject request bean that updateCard takes, even though the names differ only in
     * case.
     */
    @Override
    public void inserttatch(commProject commProject) {
        // The project object is handed to the model unchanged. Any field checks have to happen
        // before this call.
        mRxManager.add(mModel.inserttatch(context, commProject)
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
                               public void call(BaseSimpleEntity entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG, "inserttatch:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // On success the whole response entity goes to loadData. On
                                   // failure the server's message goes to onRequestError.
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
                                   MyLog.w(TAG, "inserttatch throwable:" + throwable.toString());
                                   // Transport failures are reported the same way as in every
                                   // other request here.
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   } else {
                                       mView.onRequestError("数据访问异常");
                                   }
                               }
                           }


                )
        );
    }

    /**
     * Sends an updated CommProject. On success the view receives only the reply's message string,
     * not the entity.
     */
    @Override
    public void updateCard(CommProject commProject) {
        // The request bean is passed as given. This presenter neither copies nor checks it.
        mRxManager.add(mModel.updateCard(context, commProject)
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
                               public void call(BaseSimpleEntity entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG, "updateCard:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // A successful update calls loadData with getMsg(), so the view
                                   // gets a String here and an entity object from most other
                                   // methods.
                                   if (entity.isFlag()) {
                                       mView.loadData(entity.getMsg());
                                   } else {
                                       // The same getMsg() value is used for failure, so the
                                       // success and failure paths differ only in which view
                                       // method receives the text.
                                       mView.onRequestError(entity.getMsg());
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   MyLog.w(TAG, "updateCard throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException) {
                                       // Network loss is kept apart from a rejected update:
                                       // onInternetError here, onRequestError with the server text
                                       // above.
                                       mView.onInternetError();
                                   } else {
                                       mView.onRequestError("数据访问异常");
                                   }
                               }
                           }


                )
        );
    }

    /**
     * Loads card orders for one project id and shows them, or the empty state when none are
     * returned.
     */
    @Override
    public void getcrdeorder(String projectId) {
        // projectId is forwarded unchanged, and a null id is not caught here.
        mRxManager.add(mModel.getcrdeorder(context, projectId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetcrdeorderEntity>() {
                               @Override
                               public void call(GetcrdeorderEntity entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG, "getcrdeorder:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // For example, a project with two orders gives loadData. A
                                   // project with none, or a reply whose flag is false, gives
                                   // loadNoData.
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
                                   MyLog.w(TAG, "getcrdeorder throwable:" + throwable.toString());
                                   // The offline callback or the generic error text, as in the
                                   // other list requests.
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   } else {
                                       mView.onRequestError("数据访问异常");
                                   }
                               }
                           }


                )
        );
    }

    /**
     * Loads card orders by commercial code, user and card code. It uses the same response type and
     * row test as getcrdeorder and only logs under its own label.
     */
    @Override
    public void getcrdeorder1(String commercialCode, String userId, String cardcode) {
        // The three identifiers keep their order from this method's parameters into the model
        // call.
        mRxManager.add(mModel.getcrdeorder1(context, commercialCode, userId, cardcode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetcrdeorderEntity>() {
                               @Override
                               public void call(GetcrdeorderEntity entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG, "getcrdeorder1:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // An empty order list counts as no data, the same as a failed
                                   // reply.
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
                                   MyLog.w(TAG, "getcrdeorder1 throwable:" + throwable.toString());
                                   // Failure handling does not depend on which of the three
                                   // identifiers was used.
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   } else {
                                       mView.onRequestError("数据访问异常");
                                   }
                               }
                           }


                )
        );
    }

    /**
     * Loads one page of card transfer records for a user, with page passed as a String. A page
     * whose list comes back empty is reported with loadNoData, the same as a failed reply.
     */
    @Override
    public void getcardtransfer(String userid, String userParam, String page) {
        // userParam and page are forwarded as given; neither is checked or converted here.
        mRxManager.add(mModel.getcardtransfer(context, userid, userParam, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetcardtransferEntity>() {
                               @Override
                               public void call(GetcardtransferEntity entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG, "getcardtransfer:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // Worked case: a page holding ten transfers calls loadData. The
                                   // next page coming back with zero rows calls loadNoData, which
                                   // is also what a failed reply produces.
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
                                   MyLog.w(TAG, "getcardtransfer throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException) {
                                       // Network loss on any page goes through onInternetError.
                                       mView.onInternetError();
                                   } else {
                                       mView.onRequestError("数据访问异常");
                                   }
                               }
                           }


                )
        );
    }

    /**
     * Updates card data for one card order id. On success the view gets only the reply's message
     * string.
     */
    @Override
    public void updatecarddata(String cardOrderId) {
        // cardOrderId is forwarded unchanged to the model.
        mRxManager.add(mModel.updatecarddata(context, cardOrderId)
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
                               public void call(BaseSimpleEntity entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG, "updatecarddata:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // Success and failure both pass getMsg(), to loadData and
                                   // onRequestError respectively.
                                   if (entity.isFlag()) {
                                       mView.loadData(entity.getMsg());
                                   } else {
                                       mView.onRequestError(entity.getMsg());
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   MyLog.w(TAG, "updatecarddata throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException) {
                                       // Transport failures use the shared offline and
                                       // generic-error handling.
                                       mView.onInternetError();
                                   } else {
                                       mView.onRequestError("数据访问异常");
                                   }
                               }
                           }


                )
        );
    }

    /**
     * Sends a card transfer order entity. On success the view gets only the reply's message
     * string.
     */
    @Override
    public void incarddata(CardTransferOrderEntity entity) {
        // The request entity is passed to the model as given.
        mRxManager.add(mModel.incarddata(context, entity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                               // Inside this handler, entity refers to the BaseSimpleEntity reply,
                               // which shadows the CardTransferOrderEntity parameter of the same
                               // name. Code added here that needs the request must use another
                               // name for it.
                               @Override
                               public void call(BaseSimpleEntity entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG, "incarddata:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // Success sends getMsg() to loadData, and failure sends the
                                   // same field to onRequestError.
                                   if (entity.isFlag()) {
                                       mView.loadData(entity.getMsg());
                                   } else {
                                       mView.onRequestError(entity.getMsg());
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   // This failure log uses the updatecarddata label, so failures
                                   // of incarddata and updatecarddata look the same in the log.
                                   MyLog.w(TAG, "updatecarddata throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   } else {
                                       mView.onRequestError("数据访问异常");
                                   }
                               }
                           }


                )
        );
    }

    /**
     * Loads one page of transfer records. The flag alone decides between loadData and loadNoData.
     */
    @Override
    public void gettransfer(String userid, String userParam, String page) {
        // The arguments match getcardtransfer's, but the model call differs and the reply is an
        // IntrasnRecordEntity.
        mRxManager.add(mModel.gettransfer(context, userid, userParam, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<IntrasnRecordEntity>() {
                               @Override
                               public void call(IntrasnRecordEntity entity) {
                                   Gson gson = new Gson();
                                   // Logs go through LogUtil here, not MyLog, under the same TAG.
                                   LogUtil.w(TAG, "gettransfer:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // Worked case: flag true with an empty page still calls
                                   // loadData, while flag false calls loadNoData and shows no
                                   // server message.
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
                                   LogUtil.w(TAG, "gettransfer throwable:" + throwable.toString());
                                   // Failures still separate network loss from every other error.
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   } else {
                                       mView.onRequestError("数据访问异常");
                                   }
                               }
                           }


                )
        );
    }

    /**
     * Requests a card for the given list item. The view gets the reply on success and the empty
     * state when the flag is false.
     */
    @Override
    public void getWelfareCard(Context context, OnceCardListEntity item) {
        // The Context argument shadows the presenter's context field, so the model receives the
        // caller's context, not the inherited one.
        mRxManager.add(mModel.getWelfareCard(context, item)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetWelfareCardSuccess>() {
                               @Override
                               public void call(GetWelfareCardSuccess entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG, "getWelfareCard:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // Only the flag is tested. The reply is passed whole to
                                   // loadData without checking any of its fields.
                                   if (entity.isFlag()) {
                                       mView.loadData(entity);
                                   } else {
                                       // A refusal shows the empty state; the server's message is
                                       // not shown.
                                       mView.loadNoData();
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   MyLog.w(TAG, "getWelfareCard throwable:" + throwable.toString());
                                   if (throwable instanceof NoNetworkException) {
                                       // Network loss and other errors are handled the same way as
                                       // in the other requests.
                                       mView.onInternetError();
                                   } else {
                                       mView.onRequestError("数据访问异常");
                                   }
                               }
                           }


                )
        );
    }

    /**
     * Loads card types for a user, card type and device name. Like getcrdetype it uses the list
     * rule and the getcrdetype log label.
     */
    @Override
    public void getcrdetypeScan(String userId, String cardType, String deviceName) {
        // The arguments keep this method's order when passed to the model, unlike getUseRecord.
        mRxManager.add(mModel.getcrdetypeScan(context, userId, cardType, deviceName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetcrdetypeEntity>() {
                               @Override
                               public void call(GetcrdetypeEntity entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG, "getcrdetype:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // A reply with no card types for the scanned device goes to
                                   // loadNoData, the same as a failed reply.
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
                                   MyLog.w(TAG, "getcrdetype throwable:" + throwable.toString());
                                   // The offline callback or the generic error text, as elsewhere.
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   } else {
                                       mView.onRequestError("数据访问异常");
                                   }
                               }
                           }


                )
        );
    }

    /**
     * Loads banner data for a brand id. Unlike the other requests, it checks the reply for null
     * before reading the flag.
     */
    @Override
    public void getbannerlist(Context context, String brandsId) {
        // The Context parameter shadows the presenter's context field and is what the model
        // receives.
        mRxManager.add(mModel.getbannerlist(context, brandsId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindInstumentFirstEntity>() {
                               @Override
                               public void call(FindInstumentFirstEntity entity) {
                                   Gson gson = new Gson();
                                   LogUtil.w(TAG, "getBanner:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // A null reply or a flag of false both lead to loadNoData. The
                                   // banner data is not checked for emptiness here.
                                   if (entity != null && entity.isFlag()) {
                                       mView.loadData(entity);
                                   } else {
                                       mView.loadNoData();
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   LogUtil.w(TAG, "getBanner throwable:" + throwable.toString());
                                   // Only network loss is reported to the view. Any other
                                   // throwable produces onRequestEnd and a log line, and the view
                                   // gets no error callback.
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   }
                               }
                           }


                )
        );
    }

    /**
     * Same as getbannerlist, but it loads banners for an organisation id and logs under the
     * getbannerlistOrgan label.
     */
    @Override
    public void getbannerlistOrgan(Context context, String ordId) {
        // The caller's Context parameter again shadows the field, and ordId is forwarded
        // unchanged.
        mRxManager.add(mModel.getbannerlistOrgan(context, ordId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindInstumentFirstEntity>() {
                               @Override
                               public void call(FindInstumentFirstEntity entity) {
                                   Gson gson = new Gson();
                                   LogUtil.w(TAG, "getbannerlistOrgan:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // A null reply or a false flag goes to loadNoData. Otherwise
                                   // the whole entity goes to loadData.
                                   if (entity != null && entity.isFlag()) {
                                       mView.loadData(entity);
                                   } else {
                                       mView.loadNoData();
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   LogUtil.w(TAG, "getbannerlistOrgan throwable:" + throwable.toString());
                                   // As in getbannerlist, non-network failures stay silent towards
                                   // the view apart from onRequestEnd.
                                   if (throwable instanceof NoNetworkException) {
                                       mView.onInternetError();
                                   }
                               }
                           }


                )
        );
    }
}
