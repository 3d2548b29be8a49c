/*
 * Model methods each return an rx Observable for one request, while presenter methods are void and
 * report through the view's loadData or loadNoData. Both view methods take Object, so one view
 * receives every result type and must tell them apart by runtime class. Some presenter signatures
 * drop arguments the model needs, so implementations supply those themselves.
 */
package com.elsavia.module.contract.home;

import android.content.Context;

import com.elsavia.module.bean.FindInformationHomeListEntity;
import com.elsavia.module.bean.FindInformationSeltypeEntity;
import com.elsavia.module.bean.responsebean.HomeBeautyBean;
import com.elsavia.module.bean.responsebean.HomeNewsBean;
import com.elsavia.module.bean.responsebean.MsgDetailEntity;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;
import com.elsavia.shared.mvpframe.BaseView;

import rx.Observable;

public interface FindInformationContract {
    interface Model extends BaseModel {
        Observable<HomeNewsBean> getNews(Context context);

        Observable<FindInformationSeltypeEntity> getFindInformationSeltype(Context context);

        Observable<FindInformationHomeListEntity> getFindInformationHomeList(Context context, String id, int page);

        Observable<HomeBeautyBean> getBeautyList(Context context, String type, int page);

        Observable<MsgDetailEntity> getMsgDetail(Context context, String msgId);
    }

    interface View extends BaseView {

        void loadData(Object data);

        void loadNoData(Object data);


    }

    abstract class Presenter extends BasePresenter<FindInformationContract.Model, FindInformationContract.View> {

        public abstract void getNews(Context context);
        /**
         * Takes no Context, although the model's matching call needs one, so the implementation
         * must obtain it elsewhere.
         */
        public abstract void getFindInformationSeltype();
        public abstract void getFindInformationHomeList(String id, int page);
        /**
         * Lacks the type string that the model's getBeautyList requires, so the implementation
         * chooses it.
         */
        public abstract void getBeautyList(Context context, int page);
        public abstract void getMsgDetail(Context context, String msgId);
    }
}
