/*
 * Declares two banner list requests and one paged getThird request, each a model Observable
 * mirrored by a void presenter call that reports through loadData or loadNoData.
 */
package com.elsavia.module.contract.home;

import android.content.Context;

import com.elsavia.module.bean.responsebean.FindInstrumentThirdEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;
import com.elsavia.shared.mvpframe.BaseView;

import rx.Observable;

public interface PrefetureDetailContract {

    interface Model extends BaseModel {
        Observable<FindInstumentFirstEntity> getbannerlist(Context context, String typeId);
        /**
         * Same typeId argument and FindInstumentFirstEntity result as getbannerlist, so the view
         * cannot tell the two apart by class.
         */
        Observable<FindInstumentFirstEntity> getbannerlistOrgan(Context context, String typeId);



        /**
         * pagesize and pagenum are strings while find is an int, so callers convert paging numbers
         * to text first.
         */
        Observable<FindInstrumentThirdEntity> getThird(Context context,String pagesize,String pagenum,int find,String typename);
    }

    interface View extends BaseView {

        void loadData(Object data);

        void loadNoData(Object data);


    }

    abstract class Presenter extends BasePresenter<PrefetureDetailContract.Model, PrefetureDetailContract.View> {

        public abstract void getbannerlist(Context context, String typeId);
        public abstract void getbannerlistOrgan(Context context, String typeId);
        public abstract void getThird(Context context, String pagesize, String pagenum, int find, String title);
    }
}
