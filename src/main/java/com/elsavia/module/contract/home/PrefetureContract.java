/*
 * Declares a model of ten rx Observable requests and a presenter with one void call per request,
 * taking matching arguments; results reach the view only as Object through loadData or loadNoData.
 * Several calls come in plain and Org or Organ variants with identical parameters, and several
 * share return types, so the view must tell payloads apart by more than their class.
 */
package com.elsavia.module.contract.home;

import android.content.Context;

import com.elsavia.module.bean.FindPrefectureInformationEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentSecondEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentThirdEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.module.bean.responsebean.PrefectureHomeToolsEntity;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;
import com.elsavia.shared.mvpframe.BaseView;

import java.util.List;

import rx.Observable;

public interface PrefetureContract {

    interface Model extends BaseModel {
        Observable<FindPrefectureInformationEntity> gc(Context context, String id);
        /**
         * getBanner, getbannerlist and getbannerlistOrg all take a typeId and return
         * FindInstumentFirstEntity, so their results look the same to the view.
         */
        Observable<FindInstumentFirstEntity> getBanner(Context context, String typeId);
        Observable<FindInstumentFirstEntity> getbannerlist(Context context, String typeId);
        Observable<FindInstumentFirstEntity> getbannerlistOrg(Context context, String typeId);

        Observable<FindInstrumentSecondEntity> getSecond(Context context, String typename);
        /**
         * Paging values arrive as strings, not ints; getGkOrgan takes the same pair and returns
         * the same PrefectureHomeToolsEntity.
         */
        Observable<PrefectureHomeToolsEntity> getGk(Context context, String pagesize, String pagenum);
        Observable<PrefectureHomeToolsEntity> getGkOrgan(Context context, String pagesize, String pagenum);

        Observable<FindInstrumentThirdEntity> getShoptypePost(Context context, String pagesize, String pagenum, String areaid, List<String> typeidlist);
        Observable<FindInstrumentThirdEntity> getThird(Context context, String pagesize, String pagenum, int find, String typename);
        /**
         * Unlike getThird and getShoptypePost, this takes only a types string with no paging, yet
         * returns the same FindInstrumentThirdEntity.
         */
        Observable<FindInstrumentThirdEntity> getThird1(Context context, String types);
    }

    interface View extends BaseView {

        void loadData(Object data);
        void loadNoData(Object data);
    }

    abstract class Presenter extends BasePresenter<PrefetureContract.Model, PrefetureContract.View> {
        public abstract void gc(Context context, String id);
        public abstract void getBanner(Context context, String typeId);
        public abstract void getbannerlist(Context context, String typeId);
        public abstract void getbannerlistOrg(Context context, String typeId);

        public abstract void getSecond(Context context, String typename);
        public abstract void getGk(Context context, String pagesize, String pagenum);
        public abstract void getGkOrgan(Context context, String pagesize, String pagenum);

        public abstract void getShoptypePost(Context context, String pagesize, String pagenum, String areaid, List<String> typeidlist);
        public abstract void getThird(Context context, String pagesize, String pagenum, int find, String title);
        public abstract void getThird1(Context context, String types);
    }
}
