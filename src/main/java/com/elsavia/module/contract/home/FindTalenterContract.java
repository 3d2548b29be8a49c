/*
 * Ties a model of three rx Observable requests to a presenter with matching void calls and a view
 * that receives results as Object through loadData or loadNoData. No presenter call takes a
 * Context while every model call requires one, so implementations must keep their own.
 */
package com.elsavia.module.contract.home;

import android.content.Context;

import com.elsavia.module.bean.FindTalenterHomeListEntity;
import com.elsavia.module.bean.FindTalenterSearchEntity;
import com.elsavia.module.bean.FindTalenterSeltypeEntity;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;
import com.elsavia.shared.mvpframe.BaseView;

import rx.Observable;

public interface FindTalenterContract {
    interface Model extends BaseModel {
        Observable<FindTalenterSeltypeEntity> getFindTalenterSeltype(Context context);

        Observable<FindTalenterHomeListEntity> getFindTalenterHomeList(Context context, String id, int page);

        /**
         * Searches by a target string with paging and returns its own FindTalenterSearchEntity
         * type.
         */
        Observable<FindTalenterSearchEntity> getFindTalenterSearch(Context context, String target, int page);
    }

    interface View extends BaseView {

        void loadData(Object data);

        void loadNoData(Object data);


    }

    abstract class Presenter extends BasePresenter<FindTalenterContract.Model, FindTalenterContract.View> {
        public abstract  void getFindTalenterSeltype();

        public abstract void getFindTalenterHomeList(String id, int page);

        public abstract void getFindTalenterSearch(String target, int page);
    }
}
