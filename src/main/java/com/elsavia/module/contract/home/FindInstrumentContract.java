/*
 * Pairs a model of rx Observable requests with an abstract presenter whose void methods mirror
 * them and take the same arguments. Results return to the view as untyped Object through loadData,
 * or through loadNoData. Page size and page number travel as strings while find is an int, so
 * callers format paging values before calling.
 */
package com.elsavia.module.contract.home;

import android.content.Context;

import com.elsavia.module.bean.requestbean.AdvertisingListEntity;
import com.elsavia.module.bean.requestbean.ResTabTypeEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentSecondEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentThirdEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.module.bean.responsebean.HomeTabTypeEntity;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;
import com.elsavia.shared.mvpframe.BaseView;

import java.util.List;

import rx.Observable;

public interface FindInstrumentContract {

    interface Model extends BaseModel {
        Observable<FindInstrumentEntity> getFindInstrumentData(Context context, String typeId);
        Observable<FindInstumentFirstEntity> getBanner(Context context, String typeId);


        Observable<FindInstrumentSecondEntity> getSecond(Context context, String typename);
        /**
         * Both this and getFindInstrumentData yield FindInstrumentEntity, so the view cannot tell
         * their results apart by class alone.
         */
        Observable<FindInstrumentEntity> advertisinglistPost(Context context, AdvertisingListEntity requestBean);
        /**
         * typeidlist is sent in a single request together with the area and paging strings.
         */
        Observable<FindInstrumentThirdEntity> getShoptypePost(Context context, String pagesize, String pagenum, String areaid, List<String> typeidlist);
        Observable<FindInstrumentThirdEntity> getThird(Context context, String pagesize, String pagenum, int find, String typename);
        /**
         * Takes a prepared ResTabTypeEntity request object rather than loose fields, so callers
         * fill it before posting.
         */
        Observable<HomeTabTypeEntity> postTabType(Context context, ResTabTypeEntity tabTypeEntity);
    }

    interface View extends BaseView {

        /**
         * Shared by every request type, so implementations check the argument's class to know
         * which result arrived.
         */
        void loadData(Object data);

        void loadNoData(Object data);


    }

    abstract class Presenter extends BasePresenter<FindInstrumentContract.Model, FindInstrumentContract.View> {

        public abstract void getFindInstrumentData(Context context,String shoptype);

        public abstract void getBanner(Context context,  String typeId);


        public abstract void getSecond(Context context, String typename);
        public abstract void advertisinglistPost(Context context, AdvertisingListEntity typename);
        public abstract void getShoptypePost(Context context, String pagesize, String pagenum, String areaid, List<String> typeidlist);
        public abstract void getThird(Context context, String pagesize, String pagenum, int find, String title);

        public abstract void postTabType(Context context, ResTabTypeEntity tabTypeEntity);
    }
}
