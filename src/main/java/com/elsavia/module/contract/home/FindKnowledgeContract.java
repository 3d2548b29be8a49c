/*
 * Model methods return rx Observables for type lists, paged lists, banners and an update, and
 * presenter methods start them and report back through the view. The first three presenter calls
 * take no Context while the model calls all need one, so implementations must hold one themselves.
 */
package com.elsavia.module.contract.home;

import android.content.Context;

import com.elsavia.module.bean.FindKnowledgeHomeListEntity;
import com.elsavia.module.bean.FindKnowledgeSeltypeEntity;
import com.elsavia.module.bean.UpdateFindKnowledgeEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;
import com.elsavia.shared.mvpframe.BaseView;

import rx.Observable;

public interface FindKnowledgeContract {
    interface Model extends BaseModel {
        Observable<FindKnowledgeSeltypeEntity> getFindKnowledgeSeltype(Context context);

        Observable<FindKnowledgeHomeListEntity> getFindKnowledgeHomeList(Context context,String id, int page);
        /**
         * Returns the same entity type as getFindKnowledgeHomeList but is keyed by status and name
         * instead of id.
         */
        Observable<FindKnowledgeHomeListEntity> getFindKnowledgeHomeList2(Context context, String status, String name, int page);
        Observable<FindInstumentFirstEntity> getbannerlist(Context context, String typeId);
        Observable<FindInstumentFirstEntity> getbannerlistOrgan(Context context, String typeId);
        /**
         * Yields UpdateFindKnowledgeEntity, a type that no other call here returns.
         */
        Observable<UpdateFindKnowledgeEntity> updateFindKnowdata(Context context, String status, String id, String name, int page);

    }

    interface View extends BaseView {

        void loadData(Object data);
        /**
         * This overload carries the page number with the data, so the view can act on which page
         * arrived.
         */
        void loadData(Object data,int page);

        void loadNoData(Object data);


    }

    abstract class Presenter extends BasePresenter<FindKnowledgeContract.Model, FindKnowledgeContract.View> {
        public abstract void getFindKnowledgeSeltype();

        public abstract void getFindKnowledgeHomeList(String id, int page);
        public abstract void getFindKnowledgeHomeList2(String id,String name, int page);
        public abstract void getbannerlist(Context context, String typeId);
        public abstract void getbannerlistOrgan(Context context, String typeId);
        public abstract void updateFindKnowdata(Context context, String status, String id, String name, int page);
    }
}
