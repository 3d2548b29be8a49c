/*
 * Declares the contract for the work screen as three nested types. The View adds nothing to
 * BaseLoadDataView. Each Model method takes a Context and returns an rx Observable of a response
 * entity. The abstract Presenter is typed on that Model and View, and each of its methods mirrors
 * a Model method of the same name with the Context dropped and a void return, so results never
 * come back to the caller as a return value.
 */
package com.elsavia.module.work;

import android.content.Context;

import com.elsavia.module.bean.RecordEntity;
import com.elsavia.module.bean.TalldetailEntity;
import com.elsavia.module.bean.TemplateEntity;
import com.elsavia.module.bean.WrokPageEntity;
import com.elsavia.module.bean.requestbean.AddCustomerEntity;
import com.elsavia.module.bean.requestbean.BatchImportEntity;
import com.elsavia.module.bean.responsebean.BargainEntity;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.ChaseShopEntity;
import com.elsavia.module.bean.responsebean.CommTookeenEntity;
import com.elsavia.shared.mvpframe.BaseLoadDataView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

public interface WrokContract {


    interface View extends BaseLoadDataView{

    }


    interface Model extends BaseModel {

         Observable<WrokPageEntity> getFightGroup(Context context);

        /**
         * In WrokModel, pt true posts to insertcon and false to insertBargainer, with the same
         * body either way; url becomes the share path.
         */
        Observable<BaseSimpleEntity> insertcon(Context context,String title, String originalPrice, String minimumPrice, String joinNumber, String markNeed, String content, String url, long openDate, long overDate, boolean pt,String projectContent);

        /**
         * WrokModel maps these shared parameter names onto a different request bean, for example
         * title to the tookeen name and originalPrice to the mark money.
         */
        Observable<BaseSimpleEntity> insertconHB(Context context,String title, String originalPrice, String minimumPrice, String joinNumber, String markNeed, String content, String url, long openDate, long overDate);

        Observable<BaseSimpleEntity> insertconQG(Context context,String title, String originalPrice, String minimumPrice, String joinNumber, String markNeed, String content, String url, long openDate, long overDate);

        /**
         * In WrokModel, type 0 and type 3 each pick their own endpoint, and every other value,
         * such as 1, falls back to the bargain endpoint.
         */
        Observable<BaseEntity> advanceEnd(Context context,String activityItmeId,int type);

        /**
         * For type 3, WrokModel sends the id under a different query parameter name than for every
         * other type.
         */
        Observable<RecordEntity> listHasYuyue(Context context, String activityId,int type);

        Observable<BargainEntity> getBargain(Context context);

        Observable<CommTookeenEntity> getCommTookeen(Context context);

        Observable<TemplateEntity> gettemplate(Context context, String templateType);

        /**
         * WrokModel URL-encodes makeParam before adding it to the query; page is sent as a plain
         * number.
         */
        Observable<TalldetailEntity> getalldetail(Context context,String makeParam, int page);

        Observable<ChaseShopEntity> getchaseShop(Context context);

        Observable<BaseSimpleEntity> insertbatch(Context context, BatchImportEntity batchimportentity);

        Observable<BaseSimpleEntity> makeUpdate(Context context,String acitvityMakeId);

        Observable<BaseSimpleEntity> insertCustomer(Context context, AddCustomerEntity addcustomerentity);
    }

    /**
     * Parameters match the Model one-for-one minus the Context, so changing a Model signature
     * means changing the matching method here as well.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getFightGroup();

        public abstract void insertcon(String title, String originalPrice, String minimumPrice, String joinNumber, String markNeed, String content, String url, long openDate, long overDate, boolean pt,String projectContent);

        public abstract void insertconHB(String title, String originalPrice, String minimumPrice, String joinNumber, String markNeed, String content, String url, long openDate, long overDate);

        public abstract void insertconQG(String title, String originalPrice, String minimumPrice, String joinNumber, String markNeed, String content, String url, long openDate, long overDate);

        public abstract void advanceEnd(String activityItmeId,int type);

        public abstract void listHasYuyue(String activityId,int type);

        public abstract void getBargain();

        public abstract void getCommTookeen();

        public abstract void gettemplate(String templateType);

        public abstract void getalldetail(String makeParam, int page);

        public abstract void getchaseShop();

        public abstract void insertbatch(BatchImportEntity batchimportentity);

        public abstract void makeUpdate(String acitvityMakeId);

        public abstract void insertCustomer(AddCustomerEntity addcustomerentity);
    }
}
