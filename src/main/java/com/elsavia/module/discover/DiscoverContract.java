/*
 * Declares the MVP contract for the discover screen. The Model returns RxJava Observables of
 * network entities, and the Presenter exposes matching void actions that take no Context, except
 * updatecourse. The View adds nothing to BaseLoadDataView. A Presenter implementation is tied to
 * one Model and one View through BasePresenter and passes each Observable's result on to that
 * View.
 */
package com.elsavia.module.discover;

import android.content.Context;

import com.elsavia.module.bean.KnowledgeData;
import com.elsavia.module.bean.LecturerEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.BeautyListEntity;
import com.elsavia.module.bean.responsebean.CourseIntroduceEntity;
import com.elsavia.module.bean.responsebean.CoursecatalogEntity;
import com.elsavia.module.bean.responsebean.GetBarndEntity;
import com.elsavia.module.bean.responsebean.GetappcoursetypeEntity;
import com.elsavia.shared.mvpframe.BaseLoadDataView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

public interface DiscoverContract {
    /**
     * Empty, so the presenter can report results only through the methods inherited from
     * BaseLoadDataView.
     */
    interface View extends BaseLoadDataView {

    }
    abstract  class Presenter extends BasePresenter<Model, DiscoverContract.View>
    {
        public abstract void gettype();
        public abstract void getlecturer();
        /**
         * getcourse is overloaded. This three-argument form filters course introductions, while
         * the single-argument form looks up one course's catalog by id.
         */
        public abstract void getcourse(String lecturerId,String courseTitle,String typeId);
        public abstract void updatecourse(Context context ,String type,String courseId);
        public abstract void getcourse(String courseId);
        public abstract void getbarnd(String barndName);
        public abstract void getvideType(String barndMargessId);
        public abstract void updatelookcnt(String homeBookId);
        public abstract void updateimglookcnt(String bookImgId);
        public abstract void getBeautyList(String courseTitle,int page);

    }

    interface Model extends BaseModel {
        Observable<GetappcoursetypeEntity> gettype(Context context);
        Observable<LecturerEntity> getlecturer(Context context);
        /**
         * Returns the course-introduction list; DiscoverModel sends a typeId of "-1" as an empty
         * filter.
         */
        Observable<CourseIntroduceEntity> getcourse(Context context, String lecturerId,String courseTitle,String typeId);
        Observable<CoursecatalogEntity> getcourse( Context context,String courseId);
        /**
         * type names the JSON field that is set to "1" in the request body, next to courseId.
         */
        Observable<BaseSimpleEntity> updatecourse(Context context , String type, String courseId);
        Observable<GetBarndEntity> getbarnd( Context context,String barndName);
        Observable<KnowledgeData> getvideType(Context context, String barndMargessId);
        Observable<BaseSimpleEntity> updatelookcnt(Context context, String homeBookId);
        Observable<BaseSimpleEntity> updateimglookcnt(Context context, String bookImgId);
        Observable<BeautyListEntity> getBeautyList(Context context, String title, int page);
    }
}
