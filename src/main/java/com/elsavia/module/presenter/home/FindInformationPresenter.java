/*
 * Drives the information screen's requests. Each public method asks mModel for one observable,
 * runs the request on an IO thread and turns the outcome into calls on mView on the main thread.
 * Every call follows the same order: onRequestStart on subscription, then onRequestEnd, then one
 * of loadData, loadNoData, onInternetError or onRequestError. Each Subscription is handed to
 * mRxManager. mModel, mView, mRxManager and context are inherited fields that are dereferenced
 * here, so they must be set before any method runs.
 */
package com.elsavia.module.presenter.home;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.FindInformationHomeListEntity;
import com.elsavia.module.bean.FindInformationSeltypeEntity;
import com.elsavia.module.bean.responsebean.HomeBeautyBean;
import com.elsavia.module.bean.responsebean.HomeNewsBean;
import com.elsavia.module.bean.responsebean.MsgDetailEntity;
import com.elsavia.module.contract.home.FindInformationContract;
import com.elsavia.shared.api.network.NoNetworkException;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FindInformationPresenter extends FindInformationContract.Presenter {

  /**
   * Simple class name, used as the prefix of every log line written by this presenter.
   */
  private static final String TAG = FindInformationPresenter.class.getSimpleName();

  /**
   * Loads one page of the home list for typeId, using the inherited context field rather than a
   * parameter as getNews and the others do. Success needs at least one item, so a page past the
   * end that comes back with an empty list ends in loadNoData.
   */
  @Override
  public void getFindInformationHomeList(String typeId, int page) {
    mRxManager.add(mModel.getFindInformationHomeList(context, typeId, page)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(new Action0() {
          @Override
          public void call() {
            // Runs on the main thread because doOnSubscribe takes the scheduler of the nearest
            // subscribeOn after it, here mainThread; the io subscribeOn, being closest to the
            // source, still decides where the model's request runs.
            mView.onRequestStart("");
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<FindInformationHomeListEntity>() {
          // Called on the UI thread because of the observeOn(mainThread) above.
          @Override
          public void call(FindInformationHomeListEntity entity) {
            // A new Gson is built on each response only to serialise the whole entity for the
            // warning-level log.
            Gson gson = new Gson();
            LogUtil.w(TAG, "getFindInformationHomeList:" + gson.toJson(entity));
            // The loading state is closed before either load callback, so it ends whatever the
            // outcome.
            mView.onRequestEnd();
            // Example: data of size 3 goes to loadData; a null entity, null data or size 0 goes to
            // loadNoData, which may then receive null.
            if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
              mView.loadData(entity);
            } else {
              mView.loadNoData(entity);
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            mView.onRequestEnd();
            LogUtil.w(TAG, "getFindInformationHomeList throwable:" + throwable.toString());
            // A lost connection gets its own callback; any other error, such as a parsing failure,
            // is reported with one fixed message.
            if (throwable instanceof NoNetworkException) {
              mView.onInternetError();
            } else {
              mView.onRequestError("数据访问异常");
            }
          }
        }));
  }

  /**
   * Fetches the type choices with the inherited context. Unlike the home list, this success check
   * has no size test, so a non-null but empty data list still reaches loadData.
   */
  @Override
  public void getFindInformationSeltype() {
    mRxManager.add(mModel.getFindInformationSeltype(context)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(new Action0() {
          @Override
          public void call() {
            mView.onRequestStart("");
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<FindInformationSeltypeEntity>() {
          @Override
          public void call(FindInformationSeltypeEntity entity) {
            Gson gson = new Gson();
            LogUtil.w(TAG, "getFindInformationSeltype:" + gson.toJson(entity));
            mView.onRequestEnd();
            if (entity != null && entity.getData() != null) {
              mView.loadData(entity);
            } else {
              mView.loadNoData(entity);
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // Only NoNetworkException leads to a view callback here; any other error closes the
            // loading state and is logged, and nothing further reaches the view.
            mView.onRequestEnd();
            LogUtil.w(TAG, "getFindInformationSeltype throwable:" + throwable.toString());
            if (throwable instanceof NoNetworkException) {
              mView.onInternetError();
            }
          }
        }));
  }

  /**
   * Fetches news with the supplied context. Success needs isFlag() true and a non-empty data list,
   * so a flagged response with zero items still goes to loadNoData.
   */
  @Override
  public void getNews(Context context) {
    mRxManager.add(mModel.getNews(context).subscribeOn(Schedulers.io())
        .doOnSubscribe(new Action0() {
          @Override
          public void call() {
            mView.onRequestStart("");
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<HomeNewsBean>() {
          @Override
          public void call(HomeNewsBean entity) {
            Gson gson = new Gson();
            MyLog.w(TAG, "getNews:" + gson.toJson(entity));
            mView.onRequestEnd();
            // Example: flag true with 5 items goes to loadData; flag false with 5 items, or flag
            // true with none, goes to loadNoData.
            if (entity.isFlag() && entity.getData()!= null && entity.getData().size()>0){
              mView.loadData(entity);
            }else{
              mView.loadNoData(entity);
            }
          }
        },new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            mView.onRequestEnd();
            MyLog.w(TAG, "getNews throwable:" + throwable.toString());
            if (throwable instanceof NoNetworkException) {
              mView.onInternetError();
            } else {
              mView.onRequestError("数据访问异常");
            }
          }
        }));
  }

  /**
   * Requests one page of the beauty list, passing an empty string as the model's second argument
   * next to the page number. The result is judged the same way as in getNews.
   */
  @Override
  public void getBeautyList(Context context, int page) {
    mRxManager.add(mModel.getBeautyList(context,"",page).subscribeOn(Schedulers.io())
        .doOnSubscribe(new Action0() {
          @Override
          public void call() {
            mView.onRequestStart("");
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<HomeBeautyBean>() {
          @Override
          public void call(HomeBeautyBean entity) {
            Gson gson = new Gson();
            MyLog.w(TAG, "getBeautyList:" + gson.toJson(entity));
            mView.onRequestEnd();
            if (entity.isFlag() && entity.getData()!= null && entity.getData().size()>0){
              mView.loadData(entity);
            }else{
              mView.loadNoData(entity);
            }
          }
        },new Action1<Throwable>() {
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

  /**
   * Loads the detail for one blogId.
   */
  @Override
  public void getMsgDetail(Context context, String blogId) {
    mRxManager.add(mModel.getMsgDetail(context, blogId).subscribeOn(Schedulers.io())
        .doOnSubscribe(new Action0() {
          @Override
          public void call() {
            mView.onRequestStart("");
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<MsgDetailEntity>() {
          @Override
          public void call(MsgDetailEntity entity) {
            Gson gson = new Gson();
            MyLog.w(TAG, "getMsgDetail:" + gson.toJson(entity));
            mView.onRequestEnd();
            // Only isFlag() and a non-null data are checked here, with no size test, unlike the
            // list requests above.
            if (entity.isFlag() && entity.getData() != null ){
              mView.loadData(entity);
            }else{
              mView.loadNoData(entity);
            }
          }
        },new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // Errors follow the same split as getNews: a lost connection goes to onInternetError
            // and every other failure goes to onRequestError with the fixed message.
            mView.onRequestEnd();
            MyLog.w(TAG, "getMsgDetail throwable:" + throwable.toString());
            if (throwable instanceof NoNetworkException) {
              mView.onInternetError();
            } else {
              mView.onRequestError("数据访问异常");
            }
          }
        }));
  }
}
