/*
 * Connects the address, order, payment, review, cart, product and logistics screens to the model:
 * each view request becomes one asynchronous model call, and the reply is turned into view
 * callbacks. Every method builds the same chain. The model's Observable is subscribed on the io
 * scheduler, and the loading indicator starts on the main thread when subscription begins. Replies
 * and errors come back on the main thread. The success action logs the reply as JSON, ends the
 * loading state, then picks a view callback from the reply's flag and, for list replies, whether
 * data is present. The model, view, context and subscription manager are inherited fields shared
 * by all methods, so mModel and mView must be set before any method is called.
 */
package com.elsavia.module.presenter.mine;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.InsertcoustailEntity;
import com.elsavia.module.bean.Insertevauate;
import com.elsavia.module.bean.InsertshoporderEntity;
import com.elsavia.module.bean.LocationListEntity;
import com.elsavia.module.bean.LogisticsEntity;
import com.elsavia.module.bean.MallDetailHelperEntity;
import com.elsavia.module.bean.OrderEntity;
import com.elsavia.module.bean.SelectevauateEntity;
import com.elsavia.module.bean.ShopOrderEntity;
import com.elsavia.module.bean.ShopTugEntity;
import com.elsavia.module.bean.WxPayOrderEntity;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.GoodsSelectSingleEntity;
import com.elsavia.module.bean.responsebean.HomeEverydayBean;
import com.elsavia.module.bean.selectshopevauate;
import com.elsavia.module.bean.updateaddress;
import com.elsavia.module.contract.mine.AddressContract;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddressPresenter extends AddressContract.Presenter {
    /**
     * Log tag for every MyLog and LogUtil call below. It is taken from the runtime simple class
     * name, so renaming the class changes the tag.
     */
    private static final String TAG = AddressPresenter.class.getSimpleName();

    /**
     * Loads the saved address list and uses the inherited context field, since this method takes
     * no Context. A reply is treated as usable only when flag is true and the data list is
     * non-null with at least one entry. For example, flag true with an empty list still ends in
     * loadNoData, so the view shows its empty state instead of an empty list.
     */
    @Override
    public void getLocation() {
        // The first subscribeOn puts the model's source work on the io scheduler. The later
        // subscribeOn(mainThread) only governs the part of the chain between the two, which is why
        // the doOnSubscribe action runs on the main thread and can touch the view. observeOn then
        // moves both result actions to the main thread. The resulting Subscription is handed to
        // mRxManager and is not kept in this class.
        mRxManager.add(mModel.getLocation(context).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // Runs once per subscription, before any network work begins. It pairs with the
                // onRequestEnd call that both the success and the error action make before
                // branching, so the loading state is closed whichever way the request finishes.
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LocationListEntity>() {
                    // Receives each emitted reply on the main thread because of observeOn, so it
                    // can call the view directly.
                    @Override
                    public void call(LocationListEntity bean) {
                        // A new Gson instance is built on every reply only to log it; it has no
                        // effect on what the view receives.
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getLocation:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        // All three conditions must hold, checked left to right, so getData() is
                        // never sized when it is null. A reply with flag false but a full list
                        // still goes to loadNoData.
                        if (bean.isFlag() && bean.getData() != null && bean.getData().size() > 0) {
                            mView.loadData(bean);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    // Receives any Throwable raised by the model's observable, also on the main
                    // thread, so the view can be updated here without switching threads.
                    @Override
                    public void call(Throwable throwable) {
                        // Ends the loading state before the failure is classified, so the
                        // indicator closes even when the request fails.
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getLocation throwable:" + throwable.toString());
                        // Only NoNetworkException gets the dedicated offline callback. Any other
                        // Throwable, whatever its cause, ends in the same fixed generic message,
                        // so the view cannot tell those causes apart.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Creates a new address from five form values, passed to the model in the same order they
     * arrive. On a true flag it calls up() with no data, which leaves the view to refresh itself.
     * On a false flag it calls loadNoData instead of onRequestError, so the server's message is
     * not shown for a rejected add.
     */
    @Override
    public void addLocation(String detaddress, String gonsignee, String phone, String region, String state) {
        // Uses the inherited context field, because this method receives no Context of its own.
        mRxManager.add(mModel.addLocation(context, detaddress, gonsignee, phone, region, state).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity bean) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "addLocation:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        if (bean.isFlag()) {
                            mView.up();
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "addLocation throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Deletes one address by id. On success it hands the caller's list position back through del,
     * so the view can remove that row without reloading. For example, a caller that passes
     * position 2 gets del(2) back whatever the reply contains, because the position is never read
     * from the reply.
     */
    @Override
    public void delLocation(String addressid, int position) {
        mRxManager.add(mModel.delLocation(context, addressid).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity bean) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "delLocation:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        if (bean.isFlag()) {
                            // position is the method parameter captured by the anonymous action,
                            // so it must stay effectively final inside this method.
                            mView.del(position);
                        } else {
                            // Unlike addLocation and updateLocation, a rejected delete shows the
                            // server's own message through onRequestError.
                            mView.onRequestError(bean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "delLocation throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Sends only an address id, with no form fields. On success it calls up() just as addLocation
     * and updateLocation do, so the view gets the same callback for all three and cannot tell from
     * it which one succeeded. A rejected call shows the server's message.
     */
    @Override
    public void updateOtherLocation(String addressid) {
        mRxManager.add(mModel.updateOtherLocation(context, addressid).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity bean) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "updateOtherLocation:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        if (bean.isFlag()) {
                            mView.up();
                        } else {
                            mView.onRequestError(bean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "updateOtherLocation throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Edits an existing address: the id selects the record, and the other five values follow
     * addLocation's parameter order. Success calls up(), and a false flag calls loadNoData without
     * showing the server message, matching addLocation.
     */
    @Override
    public void updateLocation(String addressid, String detaddress, String gonsignee, String phone, String region, String state) {
        mRxManager.add(mModel.updateLocation(context, addressid, detaddress, gonsignee, phone, region, state).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity bean) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "updateLocation:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        if (bean.isFlag()) {
                            mView.up();
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "updateLocation throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Places an order from a prepared InsertshoporderEntity and expects a WxPayOrderEntity reply,
     * which goes to loadData on a true flag. The context parameter shadows the inherited context
     * field, so the model receives the caller's Context here, not the shared one.
     */
    @Override
    public void insertshoporder(Context context, InsertshoporderEntity entity) {
        mRxManager.add(mModel.insertshoporder(context, entity).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WxPayOrderEntity>() {
                    @Override
                    public void call(WxPayOrderEntity bean) {
                        Gson gson = new Gson();
                        // Logs through LogUtil rather than MyLog. Both loggers are used in this
                        // class with the same TAG, so a log search should cover both.
                        LogUtil.w(TAG, "insertshoporder:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        if (bean.isFlag()) {
                            mView.loadData(bean);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "insertshoporder throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Same request entity and reply type as insertshoporder, but sent through the model's
     * insertshoporderWeb call, with two differences. A rejected order also reports the server's
     * message, and a non-network failure shows a fixed message different from the one used
     * everywhere else in this class.
     */
    @Override
    public void insertshoporderWeb(Context context, InsertshoporderEntity entity) {
        mRxManager.add(mModel.insertshoporderWeb(context, entity).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WxPayOrderEntity>() {
                    @Override
                    public void call(WxPayOrderEntity bean) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "insertshoporder:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        if (bean.isFlag()) {
                            mView.loadData(bean);
                        } else {
                            // On a false flag this branch makes two view calls in sequence:
                            // loadNoData first, then the server's message through onRequestError.
                            // The view therefore switches to its empty state before the message
                            // appears.
                            mView.loadNoData();
                            if (bean != null) {
                                mView.onRequestError(bean.getMsg());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "insertshoporder throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("下单出错了");
                        }
                    }
                }));
    }

    /**
     * Loads the order list with the inherited context field, using the same non-empty rule as
     * getLocation. Only flag true plus a non-null, non-empty data list reaches loadData, which
     * receives the whole OrderEntity, not a single entry.
     */
    @Override
    public void selectOrder() {
        mRxManager.add(mModel.selectOrder(context).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<OrderEntity>() {
                    @Override
                    public void call(OrderEntity bean) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "selectOrder:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        if (bean.isFlag() && bean.getData() != null && bean.getData().size() > 0) {
                            mView.loadData(bean);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "selectOrder throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Cancels the given order. On success the view receives the same OrderEntity.DataBean it
     * passed in, not anything parsed from the reply, so it can update or drop that entry locally.
     * A rejected cancel shows the server's message through onRequestError.
     */
    @Override
    public void cancelOrder(OrderEntity.DataBean orderBean) {
        mRxManager.add(mModel.cancelOrder(context, orderBean).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity bean) {  //撤销 订单
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "cancelOrder:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        if (bean.isFlag() ) {
                            // orderBean is the captured method parameter; the BaseSimpleEntity
                            // reply is used only for its flag and message.
                            mView.loadData(orderBean);
                        } else {
                            mView.onRequestError(bean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "cancelOrder throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }


    /**
     * Fetches one order by its id, using the caller's Context, which shadows the inherited field.
     * Only the flag is checked: a true flag passes the whole ShopOrderEntity to loadData even if
     * its contents are empty, unlike the list queries that also test the data.
     */
    @Override
    public void shoporder(Context context, String shopOrderId) {
        mRxManager.add(mModel.shoporder(context, shopOrderId).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ShopOrderEntity>() {
                    @Override
                    public void call(ShopOrderEntity bean) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "shoporder:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        if (bean.isFlag()) {
                            mView.loadData(bean);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "shoporder throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Sends the order together with an updateaddress.TakeAddressBean to the model. On success the
     * view receives only a String built from the reply message, not the order or the address
     * object. A false flag goes to loadNoData without the server message.
     */
    @Override
    public void updateaddress(Context context, OrderEntity.DataBean orderEntityBean, updateaddress.TakeAddressBean takeAddress) {
        mRxManager.add(mModel.updateaddress(context, orderEntityBean, takeAddress).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity bean) {  //修改提货地址
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "updateaddress:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        if (bean.isFlag()) {
                            // loadData receives a String here. How a null or blank message is
                            // handled is decided by CommonUtils.setEmptyStr before the view sees
                            // it.
                            mView.loadData(CommonUtils.setEmptyStr(bean.getMsg()));
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "updateaddress throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Requests payment for an existing OrderEntity.DataBean instead of creating a new order. It
     * reuses insertshoporder's WxPayOrderEntity reply type, so the view's loadData handling for
     * that type serves both paths. Inside the success action, the reply parameter named bean
     * shadows the method parameter of the same name, so the order object is not reachable there.
     */
    @Override
    public void shoppayorder(Context context, OrderEntity.DataBean bean) {
        mRxManager.add(mModel.shoppayorder(context, bean).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WxPayOrderEntity>() {
                    @Override
                    public void call(WxPayOrderEntity bean) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "Shoppayorder:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        if (bean.isFlag()) {
                            mView.loadData(bean);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "Shoppayorder throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Passes the given order to the model's orderTake call and, like cancelOrder, hands the
     * caller's own OrderEntity.DataBean back on success. Unlike cancelOrder, a false flag here
     * goes to loadNoData and the server's message is not shown.
     */
    @Override
    public void orderTake(Context context, OrderEntity.DataBean shopOrder) {
        mRxManager.add(mModel.orderTake(context, shopOrder).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity bean) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "orderTake:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        if (bean.isFlag()) {
                            // shopOrder is the captured method parameter; nothing from the reply
                            // except its flag reaches the view.
                            mView.loadData(shopOrder);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "orderTake throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Submits an Insertevauate. On success the whole BaseSimpleEntity reply reaches loadData; on
     * rejection its message goes to onRequestError. The log label used is orderinsertevauateTake,
     * which is the text to search for when tracing this call.
     */
    @Override
    public void insertevauate(Context context, Insertevauate insertevauate) {
        mRxManager.add(mModel.insertevauate(context, insertevauate).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity bean) {  //写评价 成功
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "orderinsertevauateTake:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        if (bean.isFlag()) {
                            mView.loadData(bean);
                        } else {
                            mView.onRequestError(bean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "orderinsertevauateTake throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Posts an InsertcoustailEntity. bean.getMsg() drives both outcomes: it becomes loadData's
     * String argument on a true flag and the error text on a false one.
     */
    @Override
    public void insertcoustail(Context context, InsertcoustailEntity entity) {
        mRxManager.add(mModel.insertcoustail(context, entity).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity bean) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "insertcoustail:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        if (bean.isFlag()) {
                            mView.loadData(bean.getMsg());
                        } else {
                            mView.onRequestError(bean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "insertcoustail throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Fetches evaluation data for one shopId into the lowercase reply class selectshopevauate. The
     * flag-plus-non-empty-list rule applies, so a reply whose data list is empty ends in
     * loadNoData even when flag is true.
     */
    @Override
    public void selectshopevauate(Context context, String shopId) {
        mRxManager.add(mModel.selectshopevauate(context, shopId).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<selectshopevauate>() {
                    @Override
                    public void call(selectshopevauate bean) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "selectshopevauate:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        if (bean.isFlag() && bean.getData() != null && bean.getData().size() > 0) {
                            mView.loadData(bean);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "selectshopevauate throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Requests one page of evaluations filtered by shopId and evaluateLabel, passing page to the
     * model unchanged with no range check. Every empty page ends in loadNoData, so a paging view
     * gets the same callback for an empty first page and for a page past the last result.
     */
    @Override
    public void selectevauate(Context context, String shopId, String evaluateLabel, int page) {
        mRxManager.add(mModel.selectevauate(context, shopId, evaluateLabel, page).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SelectevauateEntity>() {
                    @Override
                    public void call(SelectevauateEntity bean) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "selectevauate:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        if (bean.isFlag() && bean.getData() != null && bean.getData().size() > 0) {
                            mView.loadData(bean);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "selectevauate throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Fetches a ShopTugEntity list keyed by companyId. Like getLocation, it uses the inherited
     * context field and calls loadData only when flag is true and the data list is non-null and
     * non-empty.
     */
    @Override
    public void shopTug(String companyId) {
        mRxManager.add(mModel.shopTug(context, companyId).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ShopTugEntity>() {
                    @Override
                    public void call(ShopTugEntity bean) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "shopTug:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        if (bean.isFlag() && bean.getData() != null && bean.getData().size() > 0) {
                            mView.loadData(bean);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "shopTug throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }


    /**
     * Adds an item described by a MallDetailHelperEntity. On success only the reply message String
     * reaches loadData, while addShoppingCar2 and addShoppingCar pass the whole BaseSimpleEntity,
     * so the view's handler depends on which of the three was called.
     */
    @Override
    public void addShoppingCar1(Context context, MallDetailHelperEntity helperEntity1) {
        mRxManager.add(mModel.addShoppingCar1(context, helperEntity1).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity bean) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "addShoppingCar1:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        if (bean.isFlag()) {
                            mView.loadData(bean.getMsg());
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "addShoppingCar1 throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Takes the same HomeEverydayBean.DataBean.DataArrayBean type as addShoppingCar but goes
     * through the model's addShoppingCar2 call. A true flag passes the reply to loadData, and a
     * false flag goes to loadNoData.
     */
    @Override
    public void addShoppingCar2(Context context, HomeEverydayBean.DataBean.DataArrayBean helperEntity2) {
        mRxManager.add(mModel.addShoppingCar2(context, helperEntity2).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity bean) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "addShoppingCar2:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        if (bean.isFlag()) {
                            mView.loadData(bean);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "addShoppingCar2 throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }


    /**
     * loadData receives the reply whatever its flag, so accepted and rejected replies reach the
     * view through the same callback. Any decision based on the flag has to be made where loadData
     * handles a BaseSimpleEntity.
     */
    @Override
    public void addShoppingCar(Context context, HomeEverydayBean.DataBean.DataArrayBean dataBean) {
        mRxManager.add(mModel.addShoppingCar(context, dataBean).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity bean) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "addShoppingCar:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        if (bean.isFlag()) {
                            mView.loadData(bean);
                        } else {
                            mView.loadData(bean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "addShoppingCar throwable:" + throwable.toString());
                        // NoNetworkException goes to onInternetError, and every other failure goes
                        // to onRequestError with the generic message.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Removes a cart entry identified by both homeshopId and userId, passed to the model in that
     * order. On success the reply goes to loadData; on a false flag it goes to loadNoData without
     * the server message.
     */
    @Override
    public void removeShoppingCar(Context context, String homeshopId, String userId) {
        mRxManager.add(mModel.removeShoppingCar(context, homeshopId, userId).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                    @Override
                    public void call(BaseSimpleEntity bean) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "removeShoppingCar:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        if (bean.isFlag()) {
                            mView.loadData(bean);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "removeShoppingCar throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads one product's GoodsSelectSingleEntity by shopId. A true flag alone is enough for
     * loadData; the data inside is not checked here, so the view must handle a reply whose
     * contents are empty.
     */
    @Override
    public void getSelectsingle(Context context, String shopId) {
        mRxManager.add(mModel.getSelectsingle(context, shopId).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GoodsSelectSingleEntity>() {
                    @Override
                    public void call(GoodsSelectSingleEntity bean) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "removeShoppingCar:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        if (bean.isFlag()) {
                            mView.loadData(bean);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "removeShoppingCar throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Same reply type and branching as getSelectsingle, but through the model's getSelectsingleWeb
     * call. The view therefore handles both in its GoodsSelectSingleEntity path and cannot tell
     * from the callback which source answered.
     */
    @Override
    public void getSelectsingleWeb(Context context, String shopId) {
        mRxManager.add(mModel.getSelectsingleWeb(context, shopId).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GoodsSelectSingleEntity>() {
                    @Override
                    public void call(GoodsSelectSingleEntity bean) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "removeShoppingCar:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        if (bean.isFlag()) {
                            mView.loadData(bean);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "removeShoppingCar throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Queries logistics information for one shopOrderId. Here data is a single object rather than
     * a list, so the success test replaces the size check with the object's own isSuccess flag.
     */
    @Override
    public void getQueryLogisticsInfo(Context context, String shopOrderId) {
        mRxManager.add(mModel.getQueryLogisticsInfo(context, shopOrderId).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LogisticsEntity>() {
                    @Override
                    public void call(LogisticsEntity bean) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getQueryLogisticsInfo:" + gson.toJson(bean));
                        mView.onRequestEnd();
                        // Both the outer and the inner flag must be true. For example, flag true
                        // with data.isSuccess() false gives loadNoData, as does a null data
                        // object.
                        if (bean.isFlag() && bean.getData() != null && bean.getData().isSuccess()) {
                            mView.loadData(bean);
                        } else {
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getQueryLogisticsInfo throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }
}
