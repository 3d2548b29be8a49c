/*
 * Runs the knowledge-screen requests through mModel and reports each outcome to mView. Every
 * method follows the same sequence: onRequestStart when the subscription begins, then on the main
 * thread onRequestEnd, followed by loadData or loadNoData on success, or onInternetError or
 * onRequestError on failure. Because onRequestEnd always comes first, the view can close its
 * loading state on every path. Each subscription is handed to mRxManager, and the methods share
 * only the inherited mModel, mView and context, which must be set before any call. The methods
 * differ in their request arguments and in what makes a response count as content.
 */
package com.elsavia.module.presenter.home;

import android.content.Context;

import com.elsavia.module.bean.FindKnowledgeHomeListEntity;
import com.elsavia.module.bean.FindKnowledgeSeltypeEntity;
import com.elsavia.module.bean.UpdateFindKnowledgeEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.module.contract.home.FindKnowledgeContract;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FindKnowledgePresenter extends FindKnowledgeContract.Presenter {
    /**
     * Log tag taken from the class's simple name, shared by every log line below.
     */
    private static final String TAG = FindKnowledgePresenter.class.getSimpleName();


    @Override
    public void getFindKnowledgeHomeList(String talented_type, int page) {
        // The first subscribeOn places the model's work on the IO scheduler. The later
        // subscribeOn(mainThread) decides where doOnSubscribe runs, so onRequestStart touches the
        // view on the main thread. observeOn then brings both callbacks back to the main thread.
        mRxManager.add(mModel.getFindKnowledgeHomeList(context,talented_type,page).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<FindKnowledgeHomeListEntity>() {
            @Override
            public void call(FindKnowledgeHomeListEntity data) {
                // A new Gson is built on each response only to log the whole entity as JSON, and
                // the log line is written before any view call.
                Gson gson = new Gson();
                LogUtil.w(TAG, "getFindKnowledgeHomeList:" + gson.toJson(data));
                mView.onRequestEnd();
                // Only a non-null response with a non-empty list counts as content. A null
                // response, a null list or a list of size 0 all go to loadNoData, which can
                // therefore receive null.
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    mView.loadData(data);
                } else {
                    mView.loadNoData(data);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                // The loading state is cleared before the error is classified. A
                // NoNetworkException gets its own callback, and every other failure gets
                // onRequestError with one fixed message.
                mView.onRequestEnd();
                LogUtil.w(TAG, "getFindKnowledgeHomeList throwable:" + error.toString());
                if (error instanceof NoNetworkException) {
                    mView.onInternetError();
                } else {
                    mView.onRequestError("数据访问异常");
                }
            }
        }));
    }

    @Override
    public void getFindKnowledgeHomeList2(String type, String companyId, int page) {
        // Same flow and content rule as getFindKnowledgeHomeList, except that the request also
        // carries companyId alongside type and page.
        mRxManager.add(mModel.getFindKnowledgeHomeList2(context,type,companyId,page).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<FindKnowledgeHomeListEntity>() {
            @Override
            public void call(FindKnowledgeHomeListEntity data) {
                Gson gson = new Gson();
                LogUtil.w(TAG, "getFindKnowledgeHomeList2:" + gson.toJson(data));
                mView.onRequestEnd();
                // As in the first list request, a list with 0 entries is treated like a missing
                // one and goes to loadNoData.
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    mView.loadData(data);
                } else {
                    mView.loadNoData(data);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                mView.onRequestEnd();
                LogUtil.w(TAG, "getFindKnowledgeHomeList2 throwable:" + error.toString());
                if (error instanceof NoNetworkException) {
                    mView.onInternetError();
                } else {
                    mView.onRequestError("数据访问异常");
                }
            }
        }));
    }

    @Override
    public void getFindKnowledgeSeltype() {
        // Takes no arguments and uses only the inherited context for the model call.
        mRxManager.add(mModel.getFindKnowledgeSeltype(context).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<FindKnowledgeSeltypeEntity>() {
            @Override
            public void call(FindKnowledgeSeltypeEntity data) {
                Gson gson = new Gson();
                LogUtil.w(TAG, "getFindKnowledgeSeltype:" + gson.toJson(data));
                mView.onRequestEnd();
                // Unlike the list requests, this check does not look at the size. An empty type
                // list still reaches loadData, and only a null response or a null list goes to
                // loadNoData.
                if (data != null && data.getData() != null) {
                    mView.loadData(data);
                } else {
                    mView.loadNoData(data);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                mView.onRequestEnd();
                LogUtil.w(TAG, "getFindKnowledgeSeltype throwable:" + error.toString());
                if (error instanceof NoNetworkException) {
                    mView.onInternetError();
                } else {
                    mView.onRequestError("数据访问异常");
                }
            }
        }));
    }

    @Override
    public void updateFindKnowdata(Context context, String courseId, String collectTime, String forwardTime, int type) {

        // The Context parameter shadows the inherited context field, so the caller's Context is
        // the one passed to the model here.
        mRxManager.add(mModel.updateFindKnowdata(context,courseId,collectTime,forwardTime,type).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<UpdateFindKnowledgeEntity>() {
            @Override
            public void call(UpdateFindKnowledgeEntity data) {
                Gson gson = new Gson();
                LogUtil.w(TAG, "updateFindKnowdata:" + gson.toJson(data));
                mView.onRequestEnd();
                // Success is read from the response flag rather than a list. The second argument
                // to loadData records which case applies: collectTime "1" gives 1, and any other
                // value, including null, gives 2 because "1".equals(null) is false. forwardTime
                // and type play no part in this choice.
                if (data != null && data.isFlag()) {
                    if("1".equals(collectTime)){
                        mView.loadData(data,1);
                    }else{
                        mView.loadData(data,2);
                    }
                } else {
                    // A null response or a cleared flag both end here, so loadNoData may receive
                    // null.
                    mView.loadNoData(data);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                mView.onRequestEnd();
                LogUtil.w(TAG, "updateFindKnowdata throwable:" + error.toString());
                if (error instanceof NoNetworkException) {
                    mView.onInternetError();
                } else {
                    mView.onRequestError("数据访问异常");
                }
            }
        }));
    }

    @Override
    public void getbannerlist(Context context, String brandsId) {
        // Banner data is requested by brandsId, using the Context passed in rather than the
        // inherited field.
        mRxManager.add(mModel.getbannerlist(context,brandsId).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<FindInstumentFirstEntity>() {
            @Override
            public void call(FindInstumentFirstEntity data) {
                Gson gson = new Gson();
                LogUtil.w(TAG, "getbannerlist:" + gson.toJson(data));
                mView.onRequestEnd();
                // A set flag is enough to count as content, whatever the payload holds.
                if (data != null && data.isFlag()) {
                    mView.loadData(data);
                } else {
                    mView.loadNoData(data);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                mView.onRequestEnd();
                LogUtil.w(TAG, "getbannerlist throwable:" + error.toString());
                if (error instanceof NoNetworkException) {
                    mView.onInternetError();
                } else {
                    mView.onRequestError("数据访问异常");
                }
            }
        }));
    }

    @Override
    public void getbannerlistOrgan(Context context, String orgId) {
        // Same flow as getbannerlist, but keyed by orgId and calling the model's organisation
        // variant. Both methods log under the same getbannerlist label.
        mRxManager.add(mModel.getbannerlistOrgan(context,orgId).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.onRequestStart("");
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<FindInstumentFirstEntity>() {
            @Override
            public void call(FindInstumentFirstEntity data) {
                Gson gson = new Gson();
                LogUtil.w(TAG, "getbannerlist:" + gson.toJson(data));
                mView.onRequestEnd();
                // Uses the same flag-only success test as the brand banners.
                if (data != null && data.isFlag()) {
                    mView.loadData(data);
                } else {
                    mView.loadNoData(data);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                mView.onRequestEnd();
                LogUtil.w(TAG, "getbannerlist throwable:" + error.toString());
                if (error instanceof NoNetworkException) {
                    mView.onInternetError();
                } else {
                    mView.onRequestError("数据访问异常");
                }
            }
        }));

    }

}
