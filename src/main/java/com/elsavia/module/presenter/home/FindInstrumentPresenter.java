/*
 * Drives the instrument-finding screen. Each method passes its arguments to mModel, runs the
 * resulting request on an IO thread and reports back to mView on the main thread: onRequestStart
 * on subscription, onRequestEnd when a response or error arrives, then one outcome callback. Every
 * success check is a non-null entity with isFlag() true, and the data inside is not inspected, so
 * a flagged response with empty content still reaches loadData. A lost connection maps to
 * onInternetError, and any other failure maps to onRequestError with one fixed message. Each
 * Subscription is handed to the inherited mRxManager.
 */
package com.elsavia.module.presenter.home;

import android.content.Context;

import com.elsavia.module.bean.requestbean.AdvertisingListEntity;
import com.elsavia.module.bean.requestbean.ResTabTypeEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentSecondEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentThirdEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.module.bean.responsebean.HomeTabTypeEntity;
import com.elsavia.module.contract.home.FindInstrumentContract;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FindInstrumentPresenter extends FindInstrumentContract.Presenter {
  /**
   * Simple class name, used as the prefix of every log line written here.
   */
  private static final String TAG = FindInstrumentPresenter.class.getSimpleName();
  /**
   * Posts the tab-type request body unchanged and expects a HomeTabTypeEntity back.
   */
  @Override
  public void postTabType(Context context, ResTabTypeEntity mResTabTypeEntity) {
    mRxManager.add(mModel.postTabType(context, mResTabTypeEntity).subscribeOn(Schedulers.io())
        .doOnSubscribe(new Action0() {
    @Override public void call() {
           // Executes on the main thread because doOnSubscribe follows the nearest downstream
           // subscribeOn, here mainThread; the io subscribeOn placed first stays in effect for the
           // model's request.
           mView.onRequestStart("");
                  }
              })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<HomeTabTypeEntity>() {
          @Override public void call(HomeTabTypeEntity entity) {
                    // A new Gson is built on each response only to write the full entity to the
                    // warning log.
                    Gson gson = new Gson();
                    LogUtil.w(TAG, "postTabType:" + gson.toJson(entity));
                    // The loading state is closed before branching, so the view sees onRequestEnd
                    // ahead of either load callback.
                    mView.onRequestEnd();
                    // Example: a response with isFlag() false goes to loadNoData with that entity;
                    // a null response goes to loadNoData with null.
                    if (entity != null && entity.isFlag()) {
                      mView.loadData(entity);
                    } else {
                      mView.loadNoData(entity);
                    }
                  }
             }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
                    // Runs for any error from the model chain, including failures raised while
                    // building the request.
                    mView.onRequestEnd();
                    LogUtil.w(TAG, "postTabType throwable:" + throwable.toString());
                    if (throwable instanceof NoNetworkException) {
                      mView.onInternetError();
                    } else {
                      mView.onRequestError("数据访问异常");
                    }
                  }
                }));
  }




  /**
   * Requests the FindInstumentFirstEntity for one type id and hands it to the view under the
   * shared success rule.
   */
  @Override
  public void getBanner(Context context, String findInstrumentTypeId) {
    mRxManager.add(
        mModel.getBanner(context, findInstrumentTypeId).subscribeOn(Schedulers.io())
            .doOnSubscribe(new Action0() {
              @Override public void call() {
                mView.onRequestStart("");
              }
            })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<FindInstumentFirstEntity>() {
          @Override public void call(FindInstumentFirstEntity entity) {
            Gson gson = new Gson();
            LogUtil.w(TAG, "getBanner:" + gson.toJson(entity));
            mView.onRequestEnd();
            // The flag alone decides the outcome: a flagged entity whose content is empty still
            // goes to loadData.
            if (entity != null && entity.isFlag()) {
              mView.loadData(entity);
            } else {
              mView.loadNoData(entity);
            }
          }
           }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            mView.onRequestEnd();
            LogUtil.w(TAG, "getBanner throwable:" + throwable.toString());
            if (throwable instanceof NoNetworkException) {
              mView.onInternetError();
            } else {
              mView.onRequestError("数据访问异常");
            }
          }
        }));
  }

  /**
   * Requests the FindInstrumentSecondEntity for one type id. It uses the same start, end and
   * outcome order as getBanner.
   */
  @Override
  public void getSecond(Context context, String findInstrumentTypeId) {
    mRxManager.add(
        mModel.getSecond(context, findInstrumentTypeId).subscribeOn(Schedulers.io())
            .doOnSubscribe(new Action0() {
              @Override public void call() {
                mView.onRequestStart("");
              }
            })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<FindInstrumentSecondEntity>() {
          @Override public void call(FindInstrumentSecondEntity entity) {
            Gson gson = new Gson();
            LogUtil.w(TAG, "getSecond:" + gson.toJson(entity));
            mView.onRequestEnd();
            // A null entity reaches loadNoData, so the view's loadNoData must accept null.
            if(entity != null && entity.isFlag()){
              mView.loadData(entity);
            }else{
              mView.loadNoData(entity);
            }
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            mView.onRequestEnd();
            LogUtil.w(TAG, "getSecond throwable:" + throwable.toString());
            if (throwable instanceof NoNetworkException) {
              mView.onInternetError();
            } else {
              mView.onRequestError("数据访问异常");
            }
          }
        }));

  }

  /**
   * Passes the brand id, label id, page and type id straight to the model. Nothing is checked
   * here, so a page of 0, a negative page or null ids are forwarded unchanged.
   */
  @Override public void getThird(Context context, String brandsId, String labelId, int page,
      String typeId) {
    mRxManager.add(mModel.getThird(context, brandsId,labelId,page,typeId).subscribeOn(Schedulers.io())
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            mView.onRequestStart("");
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<FindInstrumentThirdEntity>() {
          @Override public void call(FindInstrumentThirdEntity entity) {
            Gson gson = new Gson();
            LogUtil.w(TAG, "getThird:" + gson.toJson(entity));
            mView.onRequestEnd();
            // The result is judged only by the flag, whatever page was requested. An empty page
            // with the flag set still goes to loadData, so the view has to detect an end of list
            // by itself.
            if (entity != null && entity.isFlag()){
              mView.loadData(entity);
            }else{
              mView.loadNoData(entity);
            }
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            mView.onRequestEnd();
            LogUtil.w(TAG, "getThird throwable:" + throwable.toString());
            if (throwable instanceof NoNetworkException) {
              mView.onInternetError();
            } else {
              mView.onRequestError("数据访问异常");
            }
          }
        }));
  }

  /**
   * Fetches the FindInstrumentEntity for one type id.
   */
  @Override
  public void getFindInstrumentData(Context context, String typeId) {
    mRxManager.add(
        mModel.getFindInstrumentData(context,typeId).subscribeOn(Schedulers.io())
            .doOnSubscribe(new Action0() {
              @Override public void call() {
                mView.onRequestStart("");
              }
            })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<FindInstrumentEntity>() {
          @Override public void call(FindInstrumentEntity entity) {
            Gson gson = new Gson();
            LogUtil.w(TAG, "getSecond:" + gson.toJson(entity));
            // onRequestEnd is called inside each branch instead of once before the check; the view
            // still always gets it before loadData or loadNoData.
            if(entity != null && entity.isFlag()){
              mView.onRequestEnd();
              mView.loadData(entity);
            }else{
              mView.onRequestEnd();
              mView.loadNoData(entity);
            }
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            // The loading state ends first here as well, so a failed request never leaves the view
            // in its loading state.
            mView.onRequestEnd();
            LogUtil.w(TAG, "getSecond throwable:" + throwable.toString());
            if (throwable instanceof NoNetworkException) {
              mView.onInternetError();
            } else {
              mView.onRequestError("数据访问异常");
            }
          }
        }));
  }

  /**
   * Unlike getThird, this takes page as a String and a list of brand ids, yet yields the same
   * FindInstrumentThirdEntity, so the view receives one entity type from both requests. The brand
   * list is passed on as given, whether empty or null.
   */
  @Override
  public void getShoptypePost(Context context, String typeId, String page, String labelId,
      List<String> brandList) {
    mRxManager.add(mModel.getShoptypePost(context, typeId, page,labelId,brandList).subscribeOn(Schedulers.io())
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            mView.onRequestStart("");
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<FindInstrumentThirdEntity>() {
          @Override public void call(FindInstrumentThirdEntity entity) {
            Gson gson = new Gson();
            LogUtil.w(TAG, "getShoptypePost:" + gson.toJson(entity));
            mView.onRequestEnd();
            // A non-null entity with the flag set counts as success, with no look at its content,
            // as in getThird.
            if (entity != null && entity.isFlag()){
              mView.loadData(entity);
            }else{
              mView.loadNoData(entity);
            }
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            mView.onRequestEnd();
            LogUtil.w(TAG, "getShoptypePost throwable:" + throwable.toString());
            if (throwable instanceof NoNetworkException) {
              mView.onInternetError();
            } else {
              mView.onRequestError("数据访问异常");
            }
          }
        }));
  }

  /**
   * Posts the advertising-list request unchanged and receives a FindInstrumentEntity, the same
   * type getFindInstrumentData returns.
   */
  @Override
  public void advertisinglistPost(Context context, AdvertisingListEntity advertisingListEntity) {
    mRxManager.add(mModel.advertisinglistPost(context, advertisingListEntity).subscribeOn(Schedulers.io())
        .doOnSubscribe(new Action0() {
          @Override public void call() {
            mView.onRequestStart("");
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<FindInstrumentEntity>() {
          @Override public void call(FindInstrumentEntity entity) {
            Gson gson = new Gson();
            LogUtil.w(TAG, "advertisinglistPost:" + gson.toJson(entity));
            mView.onRequestEnd();
            // Uses the same success rule as the other methods: a non-null entity with isFlag()
            // true goes to loadData, and anything else goes to loadNoData.
            if (entity != null && entity.isFlag()){
              mView.loadData(entity);
            }else{
              mView.loadNoData(entity);
            }
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            mView.onRequestEnd();
            LogUtil.w(TAG, "advertisinglistPost throwable:" + throwable.toString());
            // A lost connection is reported separately from other errors, which all share the
            // single fixed message passed to onRequestError.
            if (throwable instanceof NoNetworkException) {
              mView.onInternetError();
            } else {
              mView.onRequestError("数据访问异常");
            }
          }
        }));
  }
}
