/*
 * Shopping-cart presenter: each public method passes its arguments to mModel, takes back an
 * Observable, and wires it into the same pipeline, whose subscription is handed to mRxManager. The
 * model work is subscribed on the io scheduler, while the start callback and every result or error
 * reach mView on the Android main thread. Each request is bracketed by onRequestStart and
 * onRequestEnd. A response then goes to loadData or loadNoData according to its flag, tagged with
 * one of the string constants so the view can route it. Failures also end the request and are
 * split into a no-network case and a generic error; mModel, mView, mRxManager and context are
 * inherited from the contract base class.
 */
package com.elsavia.module.shoppingcard;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.requestbean.ResYourLoveEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.GoodsSelectSingleEntity;
import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity;
import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity2;
import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity3;
import com.elsavia.module.bean.responsebean.YourLoveGoodEntity;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Holds no state of its own beyond the constants; each call builds a fresh pipeline, so calling a
 * method again while an earlier request is running adds a second subscription rather than
 * replacing the first.
 */
public class ShoppingCardPresenter extends ShoppingCardContract.Presenter {
    /**
     * Log tag, the simple class name, used by both loggers in this class.
     */
    private static final String TAG = ShoppingCardPresenter.class.getSimpleName();

    /**
     * Tag passed with every getBuyGoods and getBuyGoods2 result; the two deliver different entity
     * classes under this one tag, so the view must also check the entity type.
     */
    public static final String GET_BUY_GOODS = "get_buy_goods";
    /**
     * Shared by addShoppingCar, addShoppingCar2 and addShoppingCar3, all of which deliver a
     * BaseSimpleEntity.
     */
    public static final String ADD_SHOPPING_CAR = "add_shopping_car";
    /**
     * Used only by removeShoppingCar, so this tag alone identifies a removal result.
     */
    public static final String REMOVE_SHOPPING_CAR = "remove_shopping_car";
    /**
     * Shared by getYourLove, postYourLove, getSelectsingle and getSelectsingleWeb; the first two
     * deliver YourLoveGoodEntity and the last two GoodsSelectSingleEntity, so the tag alone does
     * not say which request answered.
     */
    public static final String TYPE_YOUR_LOVE = "type_your_love";

    /**
     * Loads the buyable goods for uid as a ShoppingCarBuyGoodEntity; unlike the other requests it
     * takes no Context parameter and passes the inherited context field to the model.
     */
    @Override
    public void getBuyGoods(String uid) {
        // The first subscribeOn, nearest the source, decides that the model work runs on the io
        // scheduler; the later subscribeOn(mainThread) only governs where doOnSubscribe fires, so
        // reordering the two would change which thread each runs on.
        mRxManager.add(mModel.getBuyGoods(context, uid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the main thread because of the second subscribeOn, so the view
                        // can show its loading state before any io work starts.
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ShoppingCarBuyGoodEntity>() {
                               // Success path, delivered on the main thread by observeOn, so the
                               // view methods below may touch UI directly.
                               @Override
                               public void call(ShoppingCarBuyGoodEntity entity) {
                                   // A new Gson per response, used only to turn the entity into
                                   // JSON for the log line.
                                   Gson gson = new Gson();
                                   LogUtil.i(TAG, "getBuyGoods:" + gson.toJson(entity));
                                   // Ends the loading state before branching so it is cleared
                                   // whether the server flag is true or false.
                                   mView.onRequestEnd();
                                   // For example, a response with flag true reaches
                                   // loadData(entity, "get_buy_goods") and one with flag false
                                   // reaches loadNoData with the same tag; both branches receive
                                   // the whole entity.
                                   if(entity.isFlag()){
                                       mView.loadData(entity,GET_BUY_GOODS);
                                   }else{
                                       mView.loadNoData(entity,GET_BUY_GOODS);
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            // Error path, also on the main thread. onRequestEnd is called only
                            // here and in the success callback, so a stream that completes without
                            // emitting an item leaves it uncalled.
                            @Override
                            public void call(Throwable throwable) {
                                mView.onRequestEnd();
                                LogUtil.i(TAG, "getBuyGoods throwable:" + throwable.toString());
                                // A NoNetworkException gets its own view callback; every other
                                // Throwable falls through to onRequestError with a fixed message,
                                // and its details reach only the log.
                                if (throwable instanceof NoNetworkException) {
                                    mView.onInternetError();
                                } else {
                                    mView.onRequestError("数据访问异常");
                                }
                            }
                        }));
    }

    /**
     * Same flow as getBuyGoods but through mModel.getBuyGoods2, which yields a
     * ShoppingCarBuyGoodEntity3; the result still goes out under GET_BUY_GOODS and the log lines
     * still use the getBuyGoods label.
     */
    @Override
    public void getBuyGoods2(String uid) {
        mRxManager.add(mModel.getBuyGoods2(context, uid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Main-thread start callback, placed by the later subscribeOn exactly as
                        // in getBuyGoods.
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ShoppingCarBuyGoodEntity3>() {
                               @Override
                               public void call(ShoppingCarBuyGoodEntity3 entity) {
                                   Gson gson = new Gson();
                                   LogUtil.i(TAG, "getBuyGoods:" + gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // Branches on the flag as getBuyGoods does, but the view
                                   // receives a ShoppingCarBuyGoodEntity3 under the same tag.
                                   if(entity.isFlag()){
                                       mView.loadData(entity,GET_BUY_GOODS);
                                   }else{
                                       mView.loadNoData(entity,GET_BUY_GOODS);
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mView.onRequestEnd();
                                LogUtil.i(TAG, "getBuyGoods throwable:" + throwable.toString());
                                // Same split as elsewhere: no network versus any other failure,
                                // both after the loading state is cleared.
                                if (throwable instanceof NoNetworkException) {
                                    mView.onInternetError();
                                } else {
                                    mView.onRequestError("数据访问异常");
                                }
                            }
                        }));
    }

    /**
     * 添加购物车
     *
     * @param dataBean
     */
    @Override
    public void addShoppingCar(Context context, ShoppingCarBuyGoodEntity.DataBean dataBean) {
        // Sends one ShoppingCarBuyGoodEntity.DataBean to mModel.addShoppingCar; the context
        // parameter shadows the inherited field, so the caller's Context is the one passed on.
        mRxManager.add(mModel.addShoppingCar(context, dataBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the main thread, so the view's loading state starts before the
                        // add request goes out on io.
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                               @Override
                               public void call(BaseSimpleEntity entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG,"addShoppingCar:"+gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // The reply is a BaseSimpleEntity; flag true reports the add
                                   // through loadData with ADD_SHOPPING_CAR, false through
                                   // loadNoData with the same tag.
                                   if(entity.isFlag()){
                                       mView.loadData(entity,ADD_SHOPPING_CAR);
                                   }else{
                                       mView.loadNoData(entity,ADD_SHOPPING_CAR);
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mView.onRequestEnd();
                                MyLog.w(TAG,"addShoppingCar throwable:" + throwable.toString());
                                // Network loss and other errors are reported separately, but
                                // neither carries the DataBean, so the view must keep its own
                                // record of which item failed.
                                if (throwable instanceof NoNetworkException) {
                                    mView.onInternetError();
                                } else {
                                    mView.onRequestError("数据访问异常");
                                }
                            }
                        }));
    }
    /**
     * 删除购物车的商品
     *
     * @param shopcartId
     * @param cartTypeId
     * @param uid
     */
    @Override
    public void removeShoppingCar(Context context, String shopcartId, String cartTypeId, String uid) {
        // Removes the item identified by shopcartId and cartTypeId for uid; all three strings pass
        // to the model unchanged, with no null or empty check here.
        mRxManager.add(mModel.removeShoppingCar(context, shopcartId, cartTypeId,uid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Start callback on the main thread, as in the other pipelines.
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                               @Override
                               public void call(BaseSimpleEntity entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG,"removeShoppingCar:"+gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // REMOVE_SHOPPING_CAR belongs to this method alone, so the view
                                   // can treat either branch as the answer to the removal.
                                   if(entity.isFlag()){
                                       mView.loadData(entity,REMOVE_SHOPPING_CAR);
                                   }else{
                                       mView.loadNoData(entity,REMOVE_SHOPPING_CAR);
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mView.onRequestEnd();
                                MyLog.w(TAG,"removeShoppingCar throwable:" + throwable.toString());
                                // A NoNetworkException goes to onInternetError; any other failure
                                // goes to onRequestError with the fixed text.
                                if (throwable instanceof NoNetworkException) {
                                    mView.onInternetError();
                                } else {
                                    mView.onRequestError("数据访问异常");
                                }
                            }
                        }));
    }
    /**
     * 惊喜GET
     *
     */
    @Override
    public void getYourLove(Context context,String uid,int currentPage) {
        // Requests page currentPage of goods for uid; the page number is forwarded as given, with
        // no bounds or sign check, so a zero or negative value reaches the model unchanged.
        mRxManager.add(mModel.getYourLove(context, uid,currentPage)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the main thread before the page request starts on io.
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<YourLoveGoodEntity>() {
                               @Override
                               public void call(YourLoveGoodEntity entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG,"getYourLove:"+gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // Flag true sends the YourLoveGoodEntity to loadData with
                                   // TYPE_YOUR_LOVE, otherwise to loadNoData with the same tag.
                                   if(entity.isFlag()){
                                       mView.loadData(entity,TYPE_YOUR_LOVE);
                                   }else{
                                       mView.loadNoData(entity,TYPE_YOUR_LOVE);
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mView.onRequestEnd();
                                MyLog.w(TAG,"getYourLove throwable:" + throwable.toString());
                                // Same error split, with the loading state already cleared above.
                                if (throwable instanceof NoNetworkException) {
                                    mView.onInternetError();
                                } else {
                                    mView.onRequestError("数据访问异常");
                                }
                            }
                        }));
    }
    /**
     * 提交数据
     *
     */
    @Override
    public void postYourLove(Context context, ResYourLoveEntity resYourLoveEntity){
        // Posts a ResYourLoveEntity and expects a YourLoveGoodEntity back, so its response reaches
        // the view with the same type and tag as getYourLove and cannot be told apart from it in
        // the callback.
        mRxManager.add(mModel.postYourLove(context, resYourLoveEntity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<YourLoveGoodEntity>() {
                               @Override
                               public void call(YourLoveGoodEntity entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG,"postYourLove:"+gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // Branches on the returned flag only; nothing from the posted
                                   // request is passed to the view.
                                   if(entity.isFlag()){
                                       mView.loadData(entity,TYPE_YOUR_LOVE);
                                   }else{
                                       mView.loadNoData(entity,TYPE_YOUR_LOVE);
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mView.onRequestEnd();
                                MyLog.w(TAG,"postYourLove throwable:" + throwable.toString());
                                // Failure is reported the same way as for every other request
                                // here.
                                if (throwable instanceof NoNetworkException) {
                                    mView.onInternetError();
                                } else {
                                    mView.onRequestError("数据访问异常");
                                }
                            }
                        }));
    }

    @Override
    public void getSelectsingle(Context context, String skuid) {
        // Fetches a GoodsSelectSingleEntity for skuid and reports it under TYPE_YOUR_LOVE rather
        // than a tag of its own; its log lines use the getYourLove label.
        mRxManager.add(mModel.getSelectsingle(context, skuid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GoodsSelectSingleEntity>() {
                               @Override
                               public void call(GoodsSelectSingleEntity entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG,"getYourLove:"+gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // The view must check for GoodsSelectSingleEntity to tell this
                                   // result from the two request types sharing its tag.
                                   if(entity.isFlag()){
                                       mView.loadData(entity,TYPE_YOUR_LOVE);
                                   }else{
                                       mView.loadNoData(entity,TYPE_YOUR_LOVE);
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mView.onRequestEnd();
                                MyLog.w(TAG,"getYourLove throwable:" + throwable.toString());
                                // No-network and generic failures are split here as in the other
                                // methods.
                                if (throwable instanceof NoNetworkException) {
                                    mView.onInternetError();
                                } else {
                                    mView.onRequestError("数据访问异常");
                                }
                            }
                        }));
    }
    /**
     * 添加购物车
     *
     * @param dataBean
     */
    @Override
    public void addShoppingCar2(Context context, final ShoppingCarBuyGoodEntity2 dataBean) {
        // Add-to-cart variant that sends a whole ShoppingCarBuyGoodEntity2 to
        // mModel.addShoppingCar2; its result and tag match addShoppingCar's, so the view handles
        // all three add variants alike.
        mRxManager.add(mModel.addShoppingCar2(context, dataBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                               @Override
                               public void call(BaseSimpleEntity entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG,"addShoppingCar:"+gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // A true flag goes to loadData and a false one to loadNoData,
                                   // both tagged ADD_SHOPPING_CAR.
                                   if(entity.isFlag()){
                                       mView.loadData(entity,ADD_SHOPPING_CAR);
                                   }else{
                                       mView.loadNoData(entity,ADD_SHOPPING_CAR);
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mView.onRequestEnd();
                                MyLog.w(TAG,"addShoppingCar throwable:" + throwable.toString());
                                // Error handling is identical to addShoppingCar, including the
                                // shared log label.
                                if (throwable instanceof NoNetworkException) {
                                    mView.onInternetError();
                                } else {
                                    mView.onRequestError("数据访问异常");
                                }
                            }
                        }));
    }

    /**
     * 添加购物车
     *
     * @param dataBean
     */
    @Override
    public void addShoppingCar3(Context context, final ShoppingCarBuyGoodEntity3.DataBean dataBean) {
        // Add-to-cart variant taking the nested DataBean of ShoppingCarBuyGoodEntity3, the entity
        // type getBuyGoods2 delivers, and forwarding it to mModel.addShoppingCar3.
        mRxManager.add(mModel.addShoppingCar3(context, dataBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseSimpleEntity>() {
                               @Override
                               public void call(BaseSimpleEntity entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG,"addShoppingCar:"+gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // Reported under ADD_SHOPPING_CAR like the other two add
                                   // variants, so the view cannot tell from the tag which variant
                                   // answered.
                                   if(entity.isFlag()){
                                       mView.loadData(entity,ADD_SHOPPING_CAR);
                                   }else{
                                       mView.loadNoData(entity,ADD_SHOPPING_CAR);
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mView.onRequestEnd();
                                MyLog.w(TAG,"addShoppingCar throwable:" + throwable.toString());
                                // Same no-network versus generic error split as the other add
                                // methods.
                                if (throwable instanceof NoNetworkException) {
                                    mView.onInternetError();
                                } else {
                                    mView.onRequestError("数据访问异常");
                                }
                            }
                        }));
    }

    @Override
    public void getSelectsingleWeb(Context context, String skuid) {
        // Same request shape as getSelectsingle but through mModel.getSelectsingleWeb, with the
        // same entity type and TYPE_YOUR_LOVE tag, so the view sees no difference between the two
        // results.
        mRxManager.add(mModel.getSelectsingleWeb(context, skuid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GoodsSelectSingleEntity>() {
                               @Override
                               public void call(GoodsSelectSingleEntity entity) {
                                   Gson gson = new Gson();
                                   MyLog.w(TAG,"removeShoppingCar:"+gson.toJson(entity));
                                   mView.onRequestEnd();
                                   // Branches on the flag exactly like getSelectsingle; the log
                                   // lines above use the removeShoppingCar label.
                                   if(entity.isFlag()){
                                       mView.loadData(entity,TYPE_YOUR_LOVE);
                                   }else{
                                       mView.loadNoData(entity,TYPE_YOUR_LOVE);
                                   }
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mView.onRequestEnd();
                                MyLog.w(TAG,"removeShoppingCar throwable:" + throwable.toString());
                                // Failure handling matches every other pipeline: end loading, log,
                                // then the no-network or generic callback.
                                if (throwable instanceof NoNetworkException) {
                                    mView.onInternetError();
                                } else {
                                    mView.onRequestError("数据访问异常");
                                }
                            }
                        }));
    }
}
