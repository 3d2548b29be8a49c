/*
 * Bridges the registration screen's view and model, with one method per request: verification
 * code, merchant registration, role list, app user registration, user info, upgrade check and key
 * data. Each method takes the model's Observable, runs the request on the io scheduler and
 * observes on the Android main thread, then calls mView.onRequestEnd before handing data to
 * mView.loadData with a request code or reporting an error. The codes are 0 for getCode, 1 for
 * both register and registerAppUser, 2 for the role list, 3 for user info, 5 for key data and 10
 * for the upgrade check. All subscriptions are added to mRxManager, and mModel and mView come from
 * RegisterContract.Presenter.
 */
package com.elsavia.module.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.SettledEntity;
import com.elsavia.module.bean.requestbean.RegisterOrganizeUser;
import com.elsavia.module.bean.requestbean.ResUpGradeEntity;
import com.elsavia.module.bean.requestbean.UsrCommerical;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.RoleListEntity;
import com.elsavia.module.bean.responsebean.UpGradeEntity;
import com.elsavia.module.bean.responsebean.UserInfo_SEntity;
import com.elsavia.module.contract.RegisterContract;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RegisterPresenter extends RegisterContract.Presenter {
    /**
     * Log tag taken from the simple class name, so log lines read RegisterPresenter.
     */
    private static final String TAG = RegisterPresenter.class.getSimpleName();

    /**
     * Asks the model to send a code to the given phone number and passes the BaseEntity on with
     * request code 0 when its flag is set.
     */
    @Override
    public void getCode(Context context, String phone) {
        mRxManager.add(mModel.getCode(context, phone).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity response) {
                        Gson gson = new Gson();
                        LogUtil.i(TAG, "getCode:" + gson.toJson(response));
                        mView.onRequestEnd();
                        // Flag false means the server refused, and the server's message is shown;
                        // flag true passes the whole response, not just its data, to loadData.
                        if(response.isFlag())
                            mView.loadData(response, 0);
                        else
                            mView.onRequestError(response.getMsg());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.i(TAG, "getCode throwable:" + throwable.toString());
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
     * Registers a merchant; all nineteen arguments, including the picture map and coordinates as
     * strings, are forwarded to the model unchanged in the same order.
     */
    @Override
    public void register(Context context, String key, String comName, String comAddress,
                         String comLinkman, String comPhone, String comPwd,
                         HashMap<String, String> map_pic,
                         String comPro, String comCity, String comCounty, String isChain,
                         String staffNum, String roomNum,
                         String userReferrer, String aoId, String aoName, String lat, String lng) {
        // As in the other methods, the io scheduler set first is where the model's request runs,
        // and the later main-thread subscribeOn only affects the doOnSubscribe action.
        mRxManager.add(mModel.register(context, key, comName, comAddress,
                comLinkman, comPhone, comPwd, map_pic, comPro, comCity, comCounty, isChain, staffNum, roomNum
                , userReferrer, aoId, aoName, lat, lng).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SettledEntity>() {
                               @Override
                               public void call(SettledEntity response) {
                                   Gson gson = new Gson();
                                   // Logs through MyLog rather than LogUtil, under the label
                                   // insercommrep, so these lines are found under that label and
                                   // not under the method name.
                                   MyLog.w(TAG, "insercommrep:" + gson.toJson(response));
                                   mView.onRequestEnd();
                                   // Success needs all three: flag set, data non-null and at least
                                   // one element. A response with flag true but an empty data list
                                   // goes to onRequestError with the server's message, even though
                                   // the server reported success.
                                   if (response.isFlag() && response.getData() != null && response.getData().size() > 0)
                                       mView.loadData(response, 1);
                                   else
                                       mView.onRequestError(response.getMsg());
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   // Failures of this request are logged through MyLog under the
                                   // same insercommrep label as its successes.
                                   MyLog.w(TAG, "insercommrep throwable:" + throwable.toString());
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
     * Requests roles filtered by role id, role name, organize id and organize name, and passes the
     * RoleListEntity on with request code 2.
     */
    @Override
    public void getRoleList(Context context, String role_id, String role_name, String organizeId, String organizeName) {
        mRxManager.add(mModel.getRoleList(context, role_id, role_name, organizeId, organizeName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RoleListEntity>() {
                               @Override
                               public void call(RoleListEntity response) {
                                   Gson gson = new Gson();
                                   LogUtil.i(TAG, "getRoleList:" + gson.toJson(response));
                                   mView.onRequestEnd();
                                   // Only the flag is checked; an empty or null role list with
                                   // flag true still reaches loadData.
                                   if(response.isFlag())
                                       mView.loadData(response, 2);
                                   else
                                       mView.onRequestError(response.getMsg());
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   LogUtil.i(TAG, "getRoleList throwable:" + throwable.toString());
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
     * Registers an app user from the organize user and commercial records and reports success with
     * request code 1, the same code register uses, so the view must use other context to tell the
     * two apart.
     */
    @Override
    public void registerAppUser(Context context, RegisterOrganizeUser registerOrganizeUser, UsrCommerical usrCommerical) {
        mRxManager.add(mModel.registerAppUser(context, registerOrganizeUser, usrCommerical)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SettledEntity>() {
                               @Override
                               public void call(SettledEntity response) {
                                   Gson gson = new Gson();
                                   LogUtil.i(TAG, "registerAppUser:" + gson.toJson(response));
                                   mView.onRequestEnd();
                                   // Unlike register, only the flag is checked here, so success
                                   // does not require any element in the data list.
                                   if (response.isFlag())
                                       mView.loadData(response, 1);
                                   else
                                       mView.onRequestError(response.getMsg());
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   LogUtil.i(TAG, "registerAppUser throwable:" + throwable.toString());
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
     * Same request as in LoginPresenter, using the context field, but the result goes to the view
     * with request code 3 instead of 2.
     */
    @Override
    public void queryInfoByToken() {
        mRxManager.add(mModel.queryInfoByToken(context).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserInfo_SEntity>() {
                    @Override
                    public void call(UserInfo_SEntity response) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "queryInfoByToken:" + gson.toJson(response));
                        mView.onRequestEnd();
                        // When the response or its data is null, nothing beyond onRequestEnd
                        // reaches the view.
                        if (response!=null&&response.getData() != null)
                            mView.loadData(response, 3);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "queryInfoByToken throwable:" + throwable.toString());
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
     * Sends the upgrade check built in ResUpGradeEntity and passes the UpGradeEntity on with
     * request code 10.
     */
    @Override
    public void postUpgrade(Context context, ResUpGradeEntity mResUpGradeEntity) {
        mRxManager.add(mModel.postUpgrade(context, mResUpGradeEntity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UpGradeEntity>() {
                               @Override
                               public void call(UpGradeEntity response) {
                                   Gson gson = new Gson();
                                   LogUtil.i(TAG, "postUpgrade:" + gson.toJson(response));
                                   mView.onRequestEnd();
                                   // Null response or null data ends silently after onRequestEnd,
                                   // with no error shown.
                                   if (response!=null && response.getData()!=null)
                                       mView.loadData(response, 10);
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   mView.onRequestEnd();
                                   LogUtil.i(TAG, "postUpgrade throwable:" + throwable.toString());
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
     * Fetches key data as a String and delivers it with request code 5, not the 0 LoginPresenter
     * uses for the same call.
     */
    @Override
    public void getKeyData(Context context, boolean isLoading, String type, String communityNumber) {
        mRxManager.add(mModel.getKeyData(context, isLoading,type,communityNumber).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    // This subscription action does nothing, so no onRequestStart is sent for this
                    // request, yet onRequestEnd is still called on both success and error.
                    @Override
                    public void call() {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String response) {
                        Gson gson = new Gson();
                        LogUtil.i(TAG, "getKeyData:" + gson.toJson(response));
                        mView.onRequestEnd();
                        // Null or empty text gets a fixed error message; any other text goes to
                        // loadData unchanged.
                        if (!TextUtils.isEmpty(response))
                            mView.loadData(response, 5);
                        else
                            mView.onRequestError("网路错误");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        // This error path writes no log line, unlike the other handlers, so key
                        // data failures here reach the view only through its callbacks.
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
