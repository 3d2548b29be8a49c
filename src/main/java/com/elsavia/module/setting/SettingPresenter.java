/*
 * Connects the settings screens to their data layer. Each public method asks the inherited mModel
 * for one request Observable, subscribes to it, adds the subscription to mRxManager, and turns the
 * reply into calls on the inherited mView. Most methods share one chain: the request runs on an io
 * thread, mView.onRequestStart fires on the main thread as the subscription starts, and the reply
 * or error is handled on the main thread, where onRequestEnd closes the loading state. A
 * successful reply (isFlag true) goes to mView.loadData with an integer code, and the same code is
 * reused across methods with different payload types. Failures split into NoNetworkException, sent
 * to onInternetError, and every other throwable, sent to onRequestError with a fixed Chinese
 * message.
 */
package com.elsavia.module.setting;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.InstrumentListEntity;
import com.elsavia.module.bean.MycouponEntity;
import com.elsavia.module.bean.UndeviceBinding;
import com.elsavia.module.bean.VersionEntity;
import com.elsavia.module.bean.normalbean.CouponSend;
import com.elsavia.module.bean.requestbean.DeviceBinding;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.BeautyListEntity;
import com.elsavia.module.bean.responsebean.CouponTypeEntity;
import com.elsavia.module.bean.responsebean.CouponVoucherTypeEntity;
import com.elsavia.module.bean.responsebean.DiscfronttypeEntity;
import com.elsavia.module.bean.responsebean.GetStartDataEntity;
import com.elsavia.module.bean.responsebean.GetshareinfoEntity;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SettingPresenter extends SettingContract.Presenter {

    /**
     * Log tag for every handler here except the success log in updatecourse, which uses a literal
     * tag instead.
     */
    private static final String TAG = SettingPresenter.class.getSimpleName();

    @Override
    public void getshareinfo() {
        // The request comes from mModel using the inherited context field, and the resulting
        // subscription is added to mRxManager.
        mRxManager.add(mModel.getshareinfo(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetshareinfoEntity>() {
                    @Override
                    public void call(GetshareinfoEntity entity) {
                        // A new Gson is built for each reply only to turn the entity into JSON
                        // text for the warning log. It has no effect on what the view receives.
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "getshareinfo:" + gson.toJson(entity));
                        // Runs before the isFlag branch so the loading state closes on both the
                        // success and the failure path.
                        mView.onRequestEnd();
                        // isFlag is the server's success marker. When it is false, the server's
                        // own message is shown instead of loading data.
                        if (entity.isFlag()) {
                            mView.loadData(entity, 0);
                        } else {
                            mView.onRequestError(entity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed stream never reaches onNext, so the loading state must also be
                        // closed here.
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getshareinfo throwable:" + throwable.toString());
                        // Only NoNetworkException gets the dedicated offline callback. Any other
                        // throwable, such as a parse or HTTP failure, falls through to the generic
                        // message.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Sends the text descigbe plus the extra key/value map through mModel.feedback. Here the reply
     * is a plain BaseEntity, handed to loadData with code 0 on success.
     */
    @Override
    public void feedback(String descigbe, HashMap<String, String> maps) {
        mRxManager.add(mModel.feedback(context, descigbe, maps)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "feedback:" + gson.toJson(entity));
                        mView.onRequestEnd();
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
                        LogUtil.w(TAG, "feedback throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Fetches version information. A successful VersionEntity goes to loadData with code 0, the
     * same code getshareinfo and feedback use, so a view that calls several of them has to tell
     * results apart by the payload's type.
     */
    @Override
    public void check() {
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
     * Loads the coupon brand list and passes it to loadData with code 0.
     */
    @Override
    public void selectcouponbrand() {
        mRxManager.add(mModel.selectcouponbrand(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CouponTypeEntity>() {
                    @Override
                    public void call(CouponTypeEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "selectcouponbrand:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // There is no else branch. When isFlag is false the view only receives
                        // onRequestEnd and no message.
                        if (entity.isFlag()) {
                            mView.loadData(entity, 0);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "selectcouponbrand throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads the disc front types. The success code is 1, and, as in selectcouponbrand, a false
     * isFlag only ends the loading state.
     */
    @Override
    public void getDiscFronttype() {
        mRxManager.add(mModel.getDiscFronttype(context)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DiscfronttypeEntity>() {
                    @Override
                    public void call(DiscfronttypeEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "getDiscFronttype:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        if (entity.isFlag()) {
                            mView.loadData(entity, 1);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getDiscFronttype throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads the coupon voucher types for brandTypeid. Success uses code 1, the same code as
     * getDiscFronttype, with a CouponVoucherTypeEntity payload instead.
     */
    @Override
    public void selectcoupon(String brandTypeid) {
        mRxManager.add(mModel.selectcoupon(context, brandTypeid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CouponVoucherTypeEntity>() {
                    @Override
                    public void call(CouponVoucherTypeEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "selectcoupon:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        if (entity.isFlag()) {
                            mView.loadData(entity, 1);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "selectcoupon throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads the coupons for userId. This is the only method where a false isFlag is turned into a
     * result instead of an error message.
     */
    @Override
    public void mycoupon(String userId) {
        mRxManager.add(mModel.mycoupon(context, userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MycouponEntity>() {
                    @Override
                    public void call(MycouponEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "mycoupon:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        if (entity.isFlag()) {
                            // Code 2 carries the MycouponEntity on success.
                            mView.loadData(entity, 2);
                        } else {
                            // Code 3 with an empty string as the payload, so the view handles an
                            // unsuccessful reply through loadData, not onRequestError.
                            mView.loadData("", 3);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "mycoupon throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * position goes both to mModel.sendCoupon and into the success handler. It is a parameter that
     * is never reassigned, so the anonymous Action1 can capture it.
     */
    @Override
    public void sendCoupon(CouponSend couponSend, int position) {
        mRxManager.add(mModel.sendCoupon(context, couponSend, position)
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
                        LogUtil.w(TAG, "sendCoupon:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        if (entity.isFlag()) {
                            // The success payload is the caller's position, not the entity. For
                            // example, sendCoupon(c, 4) ends with loadData(4, 0) when the server
                            // accepts it, which tells the view which row the sent coupon belongs
                            // to.
                            mView.loadData(position, 0);
                        } else {
                            mView.onRequestError(entity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "sendCoupon throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads start data with no doOnSubscribe, so no onRequestStart is raised. The extra
     * subscribeOn(mainThread) therefore has nothing of its own to place.
     */
    @Override
    public void getstartdata() {
        mRxManager.add(mModel.getstartdata(context)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetStartDataEntity>() {
                    @Override
                    public void call(GetStartDataEntity entity) {
                        Gson gson = new Gson();
                        // The success reply is logged at error level, unlike the warning level the
                        // other methods use.
                        LogUtil.e(TAG, "getstartdata:" + gson.toJson(entity));
                        // A false isFlag is ignored, and on success there is no onRequestEnd call,
                        // matching the missing start callback.
                        if (entity.isFlag()) {
                            mView.loadData(entity, 0);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error path calls onRequestEnd and logs at info level, but raises
                        // neither onInternetError nor onRequestError, so the view learns of a
                        // failure only through onRequestEnd.
                        mView.onRequestEnd();
                        LogUtil.i(TAG, "getstartdata==" + throwable.toString());
                    }
                }));
    }

    /**
     * Sends the DeviceBinding for cancellation. On success the view receives the server's message
     * string with code 1, not the entity.
     */
    @Override
    public void cancelbindingcard(DeviceBinding binding) {
        mRxManager.add(mModel.cancelbindingcard(context, binding)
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
                        LogUtil.w(TAG, "cancelbindingcard:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        if (entity.isFlag()) {
                            mView.loadData(entity.getMsg(), 1);
                        } else {
                            mView.onRequestError(entity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "cancelbindingcard throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Sends the UndeviceBinding. On success the server's message goes to loadData with code 0,
     * where cancelbindingcard uses code 1 for the same kind of payload.
     */
    @Override
    public void turnbindingcard(UndeviceBinding binding) {
        mRxManager.add(mModel.turnbindingcard(context, binding)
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
                        LogUtil.w(TAG, "turnbindingcard:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        if (entity.isFlag()) {
                            mView.loadData(entity.getMsg(), 0);
                        } else {
                            mView.onRequestError(entity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "turnbindingcard throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * The Context parameter shadows the inherited context field, so mModel.updatecourse receives
     * the caller's context. Like getstartdata, this chain has no doOnSubscribe and raises no
     * onRequestStart.
     */
    @Override
    public void updatecourse(Context context, String type, String courseId) {
        mRxManager.add(mModel.updatecourse(context, type, courseId)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity entity) {
                        LogUtil.w("updatecourse", "updatecourse call:" + entity.getMsg());
                        // The success path calls no onRequestEnd. Success delivers the server
                        // message with code 9, and a false isFlag shows that message as an error.
                        if (entity.isFlag()) {
                            mView.loadData(entity.getMsg(), 9);
                        } else {
                            mView.onRequestError(entity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error path does call onRequestEnd, then picks the offline or generic
                        // callback. It logs the throwable only after notifying the view.
                        mView.onRequestEnd();
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                        LogUtil.w(TAG, "updatecourse throwable:" + throwable.toString());
                    }
                }));
    }

    /**
     * Convenience overload that queries with an empty deviceCode.
     */
    public void selectbindingcode(int page) {
        selectbindingcode(page, "");
    }

    /**
     * Loads one page of bound instruments, filtered by deviceCode when it is non-empty in the
     * caller's sense. Both values go straight to mModel.selectbindingcode.
     */
    @Override
    public void selectbindingcode(int page, String deviceCode) {
        mRxManager.add(mModel.selectbindingcode(context, page, deviceCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<InstrumentListEntity>() {
                    @Override
                    public void call(InstrumentListEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "selectbindingcode:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        if (entity.isFlag()) {
                            mView.loadData(entity, 0);
                        } else {
                            // On a false isFlag the view gets onRequestError with an empty string
                            // rather than the server's msg.
                            mView.onRequestError("");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "selectbindingcode throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }


    /**
     * Loads one page of beauty course entries matching courseTitle. Logging here goes through
     * MyLog instead of LogUtil.
     */
    @Override
    public void getBeautyList(String courseTitle, int page) {
        mRxManager.add(mModel.getBeautyList(context, courseTitle, page)
                .subscribeOn(Schedulers.io())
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
                        // Success needs three checks, and a result that fails any of them is
                        // dropped with only onRequestEnd reaching the view. For example, a flagged
                        // reply whose data list has size 0 never reaches loadData. Otherwise the
                        // entity goes out with code 7.
                        if (entity.isFlag() && entity.getData() != null && entity.getData().size() > 0) {
                            mView.loadData(entity, 7);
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

}
