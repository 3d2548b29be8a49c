/*
 * Collects many back-end calls into one MVP contract: order counts, appointments, teacher lists,
 * store search and shop records, address search, categories, attendance forms and device-use
 * statistics. Each of the thirty Model methods returns an rx Observable of a response entity. The
 * abstract Presenter has a void method of the same name for each, and none of them takes a
 * Context, so a Presenter implementation must provide it when calling the Model. The View adds no
 * methods of its own to BaseLoadAllView.
 */
package com.elsavia.module.contract.common;

import android.content.Context;

import com.elsavia.module.bean.HometeacherBeanEntity;
import com.elsavia.module.bean.InsertAppointmentEntity;
import com.elsavia.module.bean.SearchAddress;
import com.elsavia.module.bean.SelectmakeEntity;
import com.elsavia.module.bean.SelgrovelistEntity;
import com.elsavia.module.bean.ShopAllConsumeBean;
import com.elsavia.module.bean.ShopCrashRecordBean;
import com.elsavia.module.bean.ShopInstrumentRecordBean;
import com.elsavia.module.bean.ShopPreviewEntity;
import com.elsavia.module.bean.ShopRechargeRecordBean;
import com.elsavia.module.bean.ToptenListEntity;
import com.elsavia.module.bean.UmcEntity;
import com.elsavia.module.bean.form.AddAttendanceClassForm;
import com.elsavia.module.bean.form.AddAttendanceDateForm;
import com.elsavia.module.bean.requestbean.ChangeAppointmentEntity;
import com.elsavia.module.bean.requestbean.CntListEntity;
import com.elsavia.module.bean.requestbean.GetSelectmakeEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.CategoryEntity;
import com.elsavia.module.bean.responsebean.CategoryListEntity;
import com.elsavia.module.bean.responsebean.FindStoreFilterCEntity;
import com.elsavia.module.bean.responsebean.FindStoreFilterGEntity;
import com.elsavia.module.bean.responsebean.FindStoreOrderEntity;
import com.elsavia.module.bean.responsebean.GdEntity;
import com.elsavia.module.bean.responsebean.GetAreaStoreCountEntity;
import com.elsavia.module.bean.responsebean.GetCntEntity;
import com.elsavia.module.bean.responsebean.GetDeviceUseDetail;
import com.elsavia.module.bean.responsebean.GetDeviceUseRanking;
import com.elsavia.module.bean.responsebean.GetManyStoreGcnEntity;
import com.elsavia.module.bean.responsebean.GetWeekMakeEntity;
import com.elsavia.module.bean.responsebean.GkEntity;
import com.elsavia.shared.mvpframe.BaseLoadAllView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

public interface CommomContract {
    interface Model extends BaseModel {

        /**
         * The body type comes from the responsebean package and the result type from requestbean;
         * the signature, not the package, decides which one is sent.
         */
        Observable<CntListEntity> getordercnt(Context mContext, GetCntEntity body);

        Observable<GdEntity> commgd(Context context, String sign);

        Observable<GkEntity> commgk(Context context, String key, String zuzhiid);

        Observable<GetWeekMakeEntity> getweekmake(Context context);

        /**
         * Paging values are Strings while yaoqrs is an int.
         */
        Observable<HometeacherBeanEntity> getTeacherList(Context mContext, String pageno, String pagesize, String yuyueshijian, int yaoqrs);

        Observable<SelectmakeEntity> selectmake(Context context, GetSelectmakeEntity body);

        /**
         * insertmake, affirmmake, getMyWelfareCard, changeCategory, addCategory and both
         * attendance calls all reply with BaseSimpleEntity rather than a dedicated result type.
         */
        Observable<BaseSimpleEntity> insertmake(Context context, InsertAppointmentEntity body);

        Observable<BaseSimpleEntity> affirmmake(Context mContext, ChangeAppointmentEntity body);

        /**
         * The Presenter counterpart names its int appid; only the implementation connects that
         * value to timetype.
         */
        Observable<ToptenListEntity> usbi(Context context, int timetype);

        Observable<UmcEntity> umc(Context context);

        Observable<GetManyStoreGcnEntity> getManyStoreGcn(Context mContext, String taskid, String page, String storedataid, String yuyueshijian);

        /**
         * The only Model call here without a Context; it takes just the token.
         */
        Observable<BaseSimpleEntity> getMyWelfareCard(String token);

        Observable<FindStoreFilterGEntity> getQueryGFindStoreFilter(Context mContext);

        Observable<FindStoreFilterCEntity> getQueryInfoByprovince(Context mContext, String province, String city);

        /**
         * Page number and page size are passed as Strings, not ints, as they are in
         * getAreaStoreCount.
         */
        Observable<FindStoreOrderEntity> getFindStoreOrder(Context mContext, String loginpageno, String loginpagesize, String zuzhiid, String keyword);

        Observable<GetAreaStoreCountEntity> getAreaStoreCount(Context mContext, String area_code, String city_code, String pageno, String pagesize, String zuzhiid);

        Observable<ShopPreviewEntity> getShopPreview(Context context, String id);

        /**
         * This call and the three after it share the shape (pageno, zuzhiid) and differ only in
         * the record entity they emit.
         */
        Observable<ShopAllConsumeBean> getShopAllConsume(Context context, String pageno, String zuzhiid);

        Observable<ShopCrashRecordBean> getShopCrashRecord(Context context, String pageno, String zuzhiid);

        Observable<ShopRechargeRecordBean> getShopRechargeRecord(Context context, String pageno, String zuzhiid);

        Observable<ShopInstrumentRecordBean> getShopInstrumentRecord(Context context, String pageno, String zuzhiid);

        Observable<SearchAddress> getSearchAddress(Context context, String keyword, String region);

        /**
         * getCategory reads by appid, while changeCategory and addCategory each send a whole
         * CategoryEntity.
         */
        Observable<CategoryListEntity> getCategory(Context context,String appid);
        Observable<BaseSimpleEntity> changeCategory(Context context,CategoryEntity changeCategory);

        Observable<BaseSimpleEntity> addCategory(Context context,CategoryEntity addCategory);

        Observable<BaseSimpleEntity> addAttendanceClass(Context context, AddAttendanceClassForm addAttendanceClassForm);

        Observable<BaseSimpleEntity> addAttendanceDate(Context context,AddAttendanceDateForm addAttendanceDateForm);

        /**
         * Ranking and detail take the same zuzhiid and int type pair and differ only in the result
         * entity.
         */
        Observable<GetDeviceUseRanking> getdeviceuseranking(Context context, String zuzhiid, int type);

        Observable<GetDeviceUseDetail> getdeviceusedetail(Context context, String zuzhiid, int type);


        /**
         * Takes nothing but the Context.
         */
        Observable<SelgrovelistEntity> selgrovelist(Context context);
    }

    interface View extends BaseLoadAllView {

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void commgd(String sign);

        public abstract void commgk(String key, String zuzhiid);

        public abstract void getweekmake();

        public abstract void getdeviceuseranking(String zuzhiid, int type);
        public abstract void getdeviceusedetail(String zuzhiid, int type);
        /**
         * yuanquanid has no Model parameter of the same name, and the Model's yuyueshijian has no
         * Presenter parameter, so the implementation decides how these map.
         */
        public abstract void getTeacherList(String yuanquanid, String pageno, String pagesize, int yaoqrs);

        public abstract void selectmake(GetSelectmakeEntity body);

        public abstract void insertmake(InsertAppointmentEntity body);

        public abstract void affirmmake(ChangeAppointmentEntity body);

        public abstract void usbi(int appid);

        public abstract void umc();

        public abstract void getordercnt(GetCntEntity body);

        public abstract void getManyStoreGcn(String taskid, String page, String storedataid, String yuyueshijian);

        public abstract void getMyWelfareCard(String token);

        public abstract void getQueryGFindStoreFilter();

        /**
         * Named mCode and areaId here but province and city on the Model; the implementation fixes
         * the order in which they are passed.
         */
        public abstract void getQueryInfoByprovince(String mCode, String areaId);

        public abstract void getFindStoreOrder(String loginpageno, String loginpagesize, String zuzhiid, String keyword);

        public abstract void getAreaStoreCount(String area_code, String city_code, String pageno, String pagesize, String zuzhiid);

        public abstract void getShopPreview(String id);

        public abstract void getShopAllConsume(String pageno, String zuzhiid);

        public abstract void getShopCrashRecord(String pageno, String zuzhiid);

        public abstract void getShopRechargeRecord(String pageno, String zuzhiid);

        public abstract void getShopInstrumentRecord(String pageno, String zuzhiid);

        public abstract void getSearchAddress(String keyword, String region);

        public abstract void getCategory(String appId);

        public abstract void changeCategory(CategoryEntity changeCategories);

        public abstract void addCategory(CategoryEntity changeCategories);

        public abstract void addAttendanceClass(AddAttendanceClassForm addAttendanceClassForm);

        public abstract void addAttendanceDate(AddAttendanceDateForm addAttendanceDateForm);

        public abstract void selgrovelist();
    }


}
