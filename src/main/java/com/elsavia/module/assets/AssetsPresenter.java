/*
 * Connects the assets screen's view to its model. Each public method starts one asynchronous
 * request through mModel, passing the shared context and its own arguments, then turns the single
 * response or failure into calls on mView. Every method builds the same RxJava 1 chain: the
 * model's work is subscribed on the io scheduler, the doOnSubscribe hook and both callbacks run on
 * the Android main thread, and the resulting Subscription is handed to mRxManager. Most success
 * handlers log the response as JSON and end the loading state, then choose loadData, loadNoData or
 * an error call from the response's flag and data. Failure handlers end the loading state and
 * separate a missing network from every other error.
 */
package com.elsavia.module.assets;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.MonthIncomeEntity;
import com.elsavia.module.bean.OrderEntity;
import com.elsavia.module.bean.responsebean.AssetsListEntity;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.FindShopByPkEntity;
import com.elsavia.module.bean.responsebean.GetDayTeamIncomeEntity;
import com.elsavia.module.bean.responsebean.GetDayUserIncomeEntity;
import com.elsavia.module.bean.responsebean.GetFollowEntity;
import com.elsavia.module.bean.responsebean.GetIncomeEntity;
import com.elsavia.module.bean.responsebean.MyBingOrganEntity;
import com.elsavia.module.bean.responsebean.UserInfoEntity;
import com.elsavia.module.bean.responsebean.UserInfo_SEntity;
import com.elsavia.module.bean.responsebean.UserPropertyEntity;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AssetsPresenter extends AssetsContract.Presenter {

    /**
     * Log tag shared by the MyLog and LogUtil calls, built from the class's canonical name.
     */
    private static final String TAG = AssetsPresenter.class.getCanonicalName();

    /**
     * Requests the assets list. Its doOnSubscribe hook is empty, unlike those of the other
     * methods, so onRequestStart is never called here, yet onRequestEnd still runs on every
     * outcome.
     */
    @Override
    public void getmes() {

        // In RxJava 1 the subscribeOn nearest the source decides where mModel's request runs,
        // which here is io. The later subscribeOn(mainThread) only decides where the doOnSubscribe
        // hook above it runs, and observeOn(mainThread) brings results back to the UI thread so
        // mView can be touched.
        mRxManager.add(mModel.getmes(context).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<AssetsListEntity>() {
            @Override
            public void call(AssetsListEntity entity) {
                // A new Gson is built for each response only to turn the entity into the log text;
                // it has no effect on what reaches the view.
                Gson gson = new Gson();
                MyLog.i(TAG, "getmes:" + gson.toJson(entity));
                // onRequestEnd comes before the branch, so the loading state is cleared whether a
                // list, an empty list or a failed flag follows.
                mView.onRequestEnd();
                // There are three outcomes: a true flag with a non-empty list calls loadData with
                // the list; a true flag with an empty list makes no further view call; a false
                // flag or a null list calls onInternetError, the same call used when there is no
                // network. For example, flag true with data size 0 leaves onRequestEnd as the only
                // view call.
                if (entity.isFlag() && entity.getData() != null) {
                    if (entity.getData().size() > 0)
                        mView.loadData(entity.getData());
                }else{
                    mView.onInternetError();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mView.onRequestEnd();
                // NoNetworkException is reported as a network error. Any other failure is logged
                // and reported through onRequestError.
                if (throwable instanceof NoNetworkException) {
                    mView.onInternetError();
                } else {
                    mView.onRequestError("数据访问异常");
                }
                // This method logs the throwable after the view calls, while the other methods log
                // first; the order only changes when the log line appears.
                MyLog.i(TAG, "throwable==" + throwable.toString());
            }
        }));
    }

    /**
     * Fetches the income summary for the given company id. When the flag is true the whole
     * GetIncomeEntity goes to the view; a false flag ends loading with no further view call.
     */
    @Override
    public void getIncome(String companyid){
        mRxManager.add(mModel.getIncome(context,companyid).
                subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // This hook runs on the main thread because a subscribeOn(mainThread) comes after
                // it; the empty string is the message passed to onRequestStart.
                mView.onRequestStart("");
            }

        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetIncomeEntity>() {
                    @Override
                    public void call(GetIncomeEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getIncome:" +  gson.toJson(entity));
                        mView.onRequestEnd();
                        if(entity.isFlag()){
                            mView.loadData(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getIncome throwable:" + throwable.toString());
                        // Failure handling here matches the other methods: loading ends first and
                        // the throwable is logged. Only NoNetworkException maps to
                        // onInternetError, and any other failure gets the fixed generic message.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads one page of per-day team income for a company and date string; page and createDate go
     * to the model unchanged. The view gets the entity only when the flag is true and the data
     * list has at least one row. Any other response, including a successful but empty page, goes
     * to loadNoData.
     */
    @Override
    public void getTeamDayIncome(String companyid,int page,String createDate){
        mRxManager.add(mModel.getTeamDayIncome(context,companyid,page,createDate).
                subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }

        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetDayTeamIncomeEntity>() {
                    @Override
                    public void call(GetDayTeamIncomeEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getTeamDayIncome:" +  gson.toJson(entity));
                        mView.onRequestEnd();
                        // The null test on getData() comes before size() is read, so flag true
                        // with data null short-circuits to loadNoData without a
                        // NullPointerException.
                        if(entity.isFlag()&&entity.getData()!=null&&entity.getData().size()>0){
                            mView.loadData(entity);
                        }else{
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getTeamDayIncome throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Follows the same flow as getTeamDayIncome but for a month and with no page argument. A
     * flagged, non-empty MonthIncomeEntity goes to loadData and everything else goes to
     * loadNoData.
     */
    @Override
    public void getMonthIncome(String companyid,String createDate){
        mRxManager.add(mModel.getMonthIncome(context,companyid,createDate).
                subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }

        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MonthIncomeEntity>() {
                    @Override
                    public void call(MonthIncomeEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getMonthIncome:" +  gson.toJson(entity));
                        mView.onRequestEnd();
                        if(entity.isFlag()&&entity.getData()!=null&&entity.getData().size()>0){
                            mView.loadData(entity);
                        }else{
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getMonthIncome throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }



    /**
     * Asks the model to create a user code. With a true flag the view receives only getData() from
     * the BaseEntity, not the wrapper; a false flag goes to loadNoData.
     */
    @Override
    public void createUserCode(){
        mRxManager.add(mModel.createUserCode(context).
                subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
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
                        MyLog.w(TAG, "createUserCode:" +  gson.toJson(entity));
                        mView.onRequestEnd();
                        if(entity.isFlag()){
                            // The payload is passed on as returned; it is not checked for null or
                            // empty here.
                            mView.loadData(entity.getData());
                        }else{
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "createUserCode throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }


    /**
     * Loads the follow list for the given state, which is final so the success callback can
     * capture it. An empty or unsuccessful response does not call loadNoData; the int overload of
     * loadData receives the requested state instead.
     */
    @Override
    public void getFollow(final int state){
        mRxManager.add(mModel.getFollow(context,state).
                subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }

        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetFollowEntity>() {
                    @Override
                    public void call(GetFollowEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "getFollow:" +  gson.toJson(entity));
                        mView.onRequestEnd();
                        if(entity.isFlag()&&entity.getData()!=null&&entity.getData().size()>0){
                            mView.loadData(entity);
                        }else{
                           // For example, if getFollow(2) returns a false flag or an empty list,
                           // mView.loadData(2) is called, handing back the state that produced no
                           // rows.
                           mView.loadData(state);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getFollow throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Fetches user info. On success the response is logged and loading ends, and no loadData or
     * loadNoData call follows.
     */
    @Override
    public void getUserInfo(){
        mRxManager.add(mModel.getUserInfo(context).
                subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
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
                        LogUtil.w(TAG, "getUserInfo:" +  gson.toJson(entity));
                        // The entity is read only when building the log line above.
                        mView.onRequestEnd();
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
     * Queries user info for the current token. Success depends only on a non-null entity with
     * non-null data; the flag is not read.
     */
    @Override
    public void queryInfoByToken(){
        mRxManager.add(mModel.queryInfoByToken(context).
                subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }

        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserInfo_SEntity>() {
                    @Override
                    public void call(UserInfo_SEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "queryInfoByToken:" +  gson.toJson(entity));
                        mView.onRequestEnd();
                        // The entity is tested for null first, so a null response goes to
                        // loadNoData instead of throwing.
                        if(entity!=null&&entity.getData()!=null){
                            mView.loadData(entity);
                        }else{
                            mView.loadNoData();
                        }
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
                }));
    }

    /**
     * Fetches property data for a company and user id pair using the same null checks as
     * queryInfoByToken, not the flag. Non-null data goes to loadData and anything else goes to
     * loadNoData.
     */
    @Override
    public void getProperty(String companyId,String userId){
        mRxManager.add(mModel.getProperty(context,companyId,userId).
                subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }

        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserPropertyEntity>() {
                    @Override
                    public void call(UserPropertyEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.w(TAG, "getProperty:" +  gson.toJson(entity));
                        mView.onRequestEnd();
                        if(entity!=null&&entity.getData()!=null){
                            mView.loadData(entity);
                        }else{
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.w(TAG, "getProperty throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads per-day income for a single user, paged like getTeamDayIncome. A flagged response with
     * at least one row reaches loadData, and any other response, such as an empty page, reaches
     * loadNoData.
     */
    @Override
    public void getUserDayIncome(String userId,int page,String createDate){
        mRxManager.add(mModel.getUserDayIncome(context,userId,page,createDate).
                subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }

        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetDayUserIncomeEntity>() {
                    @Override
                    public void call(GetDayUserIncomeEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "getUserDayIncome:" +  gson.toJson(entity));
                        mView.onRequestEnd();
                        if(entity.isFlag()&&entity.getData()!=null&&entity.getData().size()>0){
                            mView.loadData(entity);
                        }else{
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        MyLog.w(TAG, "getUserDayIncome throwable:" + throwable.toString());
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }



    /**
     * Loads orders with no argument besides context. The same non-empty check used by the daily
     * income methods decides between loadData and loadNoData.
     */
    @Override
    public void selectOrder(){
        mRxManager.add(mModel.selectOrder(context).
                subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }

        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<OrderEntity>() {
                    @Override
                    public void call(OrderEntity entity) {
                        Gson gson = new Gson();
                        MyLog.w(TAG, "selectOrder:" +  gson.toJson(entity));
                        mView.onRequestEnd();
                        if(entity.isFlag()&&entity.getData()!=null&&entity.getData().size()>0){
                            mView.loadData(entity);
                        }else{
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
     * Fetches shop details. When the flag is false, the server's own message from getMsg() is
     * shown through onRequestError. A rejected response and a transport failure therefore both end
     * in onRequestError, but with different text.
     */
    @Override
    public void getFindShopByPk(){
        mRxManager.add(mModel.getFindShopByPk(context)
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FindShopByPkEntity>() {
                    @Override
                    public void call(FindShopByPkEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.i(TAG, "getFindShopByPk_Gson:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        if (entity.isFlag()) {
                            mView.loadData(entity);
                        }else{
                            // This is the only success handler here that turns a false flag into
                            // an error call carrying the response's message instead of the fixed
                            // text.
                            mView.onRequestError(entity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.i(TAG, "getFindShopByPk_Gson throwable:" + throwable.toString());
                        // Failures other than NoNetworkException are reported through
                        // onRequestError with the generic message.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }

    /**
     * Loads the organisation bound to the user. A true flag passes the entity to loadData and a
     * false flag goes to loadNoData; the entity's data is not checked.
     */
    @Override
    public void getMyBindOrgan(){
        mRxManager.add(mModel.getMyBindOrgan(context)
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.onRequestStart("");
                    }

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyBingOrganEntity>() {
                    @Override
                    public void call(MyBingOrganEntity entity) {
                        Gson gson = new Gson();
                        LogUtil.i(TAG, "getMyBindOrgan:" + gson.toJson(entity));
                        mView.onRequestEnd();
                        // Only the flag is tested, so a flagged response with null or empty data
                        // still reaches loadData.
                        if (entity.isFlag()) {
                            mView.loadData(entity);
                        }else{
                            mView.loadNoData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.onRequestEnd();
                        LogUtil.i(TAG, "getMyBindOrgan throwable:" + throwable.toString());
                        // As in getFindShopByPk, other failures are reported through
                        // onRequestError.
                        if (throwable instanceof NoNetworkException) {
                            mView.onInternetError();
                        } else {
                            mView.onRequestError("数据访问异常");
                        }
                    }
                }));
    }
}
