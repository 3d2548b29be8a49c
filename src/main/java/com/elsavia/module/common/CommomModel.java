/*
 * Builds request URLs for the app's backend and hands them to the shared network API, so that each
 * call returns an rx Observable for the matching response bean. Every method joins
 * ServerConfig.BASE (ServerConfig.MAP_API for the address search) with a fixed path, then adds
 * query parameters or passes a request object. The request then goes to the API object fetched
 * from Networks.getInstance. The class keeps no state of its own; values tied to the current user
 * or shop come from PublicData when each call runs. Calls are independent of one another and need
 * no set order.
 */
package com.elsavia.module.common;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;
import android.net.Uri;

import com.elsavia.MyApplication;
import android.util.Log;

import cn.jmessage.support.google.gson.Gson;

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
import com.elsavia.module.bean.requestbean.WeekMakeEntity;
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
import com.elsavia.module.contract.common.CommomContract;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;

import rx.Observable;

/**
 * Implements the model side of CommomContract, holding only a constant tag, so one instance can be
 * shared freely and each call fetches the Networks instance afresh from its Context.
 */
public class CommomModel implements CommomContract.Model {

    /**
     * Tag for LogUtil output; the shop record methods further down log through android.util.Log
     * with their own method names as tags instead.
     */
    private static final String TAG = CommomModel.class.getSimpleName();

    @Override
    public Observable<GetDeviceUseRanking> getdeviceuseranking(Context context, String ordercompanyId, int page) {
        // Parameters are joined without encoding, so ordercompanyId "12" with page 3 gives BASE +
        // "/service-appapi/appequipmentsdesc/getdeviceuseranking?ordercompanyId=12&page=3", and a
        // null id becomes the literal text "null" in the URL.
        String url = ServerConfig.BASE + "/service-appapi/appequipmentsdesc/getdeviceuseranking" + "?ordercompanyId=" + ordercompanyId+"&page="+page;
        LogUtil.i(TAG, url);
        return Networks.getInstance(context).getMyApi().getdeviceuseranking(url);
    }

    @Override
    public Observable<GetDeviceUseDetail> getdeviceusedetail(Context context, String deviceCode, int page) {
        // Same pattern as the ranking request; the device code is appended as given, and the int
        // page is written in decimal.
        String url = ServerConfig.BASE + "/service-appapi/appmyuse/getdeviceusedetail" + "?deviceCode=" + deviceCode+"&page="+page;
        LogUtil.i(TAG, url);
        return Networks.getInstance(context).getMyApi().getdeviceusedetail(url);
    }

    @Override
    public Observable<BaseSimpleEntity> insertmake(Context context, InsertAppointmentEntity entity) {
        String url = ServerConfig.BASE + "/service-appapi/appclientmake/insertmake";
        // The Gson instance exists only to render the entity as JSON for the log line; the entity
        // object itself is what goes to the API method.
        Gson gson=new Gson();
        LogUtil.i(TAG, url+" gson:"+gson.toJson(entity));
        return Networks.getInstance(context).getMyApi().insertmake(url, entity);
    }

    @Override
    public Observable<SelectmakeEntity> selectmake(Context context, GetSelectmakeEntity entity) {
        String url = ServerConfig.BASE + "/service-appapi/appclientmake/selectmake";
        Gson gson = new Gson();
        // Unlike insertmake, only the request body is logged here, not the URL.
        LogUtil.i(TAG, "selectmake:" + gson.toJson(entity));
        return Networks.getInstance(context).getMyApi().selectmake(url, entity);
    }

    @Override
    public Observable<BaseSimpleEntity> affirmmake(Context context, ChangeAppointmentEntity entity) {
        String url = ServerConfig.BASE + "/service-appapi/appclientmake/affirmmake";
        Gson gson=new Gson();
        LogUtil.i(TAG, url+" gson:"+gson.toJson(entity));
        return Networks.getInstance(context).getMyApi().affirmmake(url, entity);
    }

    @Override
    public Observable<SelgrovelistEntity> selgrovelist(Context context) {
        // The commercial code is read from PublicData when the call runs, so the result follows
        // whichever shop is stored at that moment.
        String url = ServerConfig.BASE + "/service-appapi/appcommgroved/selgrovelist" + "?commercialCode=" + PublicData.getCommercialCode();
        return Networks.getInstance(context).getMyApi().selgrovelist(url);
    }

    @Override
    public Observable<GetWeekMakeEntity> getweekmake(Context context) {
        String url = ServerConfig.BASE + "/service-appapi/appclientmake/getweekmake";
        // The request body is built here instead of coming from the caller; only the stored
        // commercial code is supplied from session data.
        WeekMakeEntity weekMakeEntity=new WeekMakeEntity();
        weekMakeEntity.setCommercialCode(PublicData.getCommercialCode());
        weekMakeEntity.setConsumeCode("");
        return Networks.getInstance(context).getMyApi().getweekmake(url,weekMakeEntity);
    }

    @Override
    public Observable<CntListEntity> getordercnt(Context context, GetCntEntity entity) {
        String url= ServerConfig.BASE + "/service-appapi/appclientmake/getordercnt";
        // Logs URL and JSON body together before the request object is sent.
        Gson gson=new Gson();
        LogUtil.i(TAG, url+" gson:"+gson.toJson(entity));
        return Networks.getInstance(context).getMyApi().getordercnt(url,entity);
    }

    @Override
    public Observable<GetAreaStoreCountEntity> getAreaStoreCount(Context context, String provinceName, String cityName, String areaName, String grade, String page) {
        // All five arguments are strings joined in this fixed order; for example "A", "B", "C",
        // "1", "2" yields
        // "...getareastorecount?provinceName=A&cityName=B&areaName=C&grade=1&page=2".
        String url = ServerConfig.BASE + "/service-appapi/appmycomm/getareastorecount" + "?provinceName=" + provinceName + "&cityName=" + cityName + "&areaName=" + areaName + "&grade=" + grade + "&page=" + page;
        LogUtil.i(TAG, "getAreaStoreCount:" + url);
        return Networks.getInstance(context).getMyApi().getAreaStoreCount(url);
    }

    @Override
    public Observable<GetManyStoreGcnEntity> getManyStoreGcn(Context context, String provinceName, String cityName, String areaName, String page) {
        // Same area filter as getAreaStoreCount but without grade, and the URL is not logged.
        String url = ServerConfig.BASE + "/service-appapi/appmycomm/gcn" + "?provinceName=" + provinceName + "&cityName=" + cityName + "&areaName=" + areaName + "&page=" + page;
        return Networks.getInstance(context).getMyApi().getManyStoreGcn(url);
    }
    @Override
    public Observable<ToptenListEntity> usbi(Context context, int type) {
        // The default URL is the usbi path keyed by the stored company id, used for any type other
        // than 0.
        String url= ServerConfig.BASE + "/service-appapi/appmyuse/usbi"                +"?companyId="+ PublicData.getCompanyId();
        // Type 0 replaces the whole URL with the ucbi path, keyed by the authorization team id
        // instead of the company id.
        if(type==0){
            url=ServerConfig.BASE + "/appmyuse/ucbi"+"?companyId="+PublicData.getAuthorizationTeamid();
        }
        return Networks.getInstance(context).getMyApi().usbi(url);
    }

    @Override
    public Observable<GkEntity> commgk(Context context, String keyName, String companyId) {
        // keyName and companyId are appended without escaping.
        String url = ServerConfig.BASE + "/service-appapi/appci/gk" + "?keyName="+keyName+"&companyId=" + companyId;
        LogUtil.i(TAG, " commgk:" + url);
        return Networks.getInstance(context).getMyApi().commgk(url);
    }

    @Override
    public Observable<GdEntity> commgd(Context context, String courseId) {
        String url = ServerConfig.BASE + "/service-appapi/appcl/gd" + "?courseId=" + courseId;
        LogUtil.i(TAG, " commgd:" + url);
        return Networks.getInstance(context).getMyApi().commgd(url);
    }

    @Override
    public Observable<ShopPreviewEntity> getShopPreview(Context context, String commercialCode) {
        // The log label reads "commgd" although this is the shop preview request.
        String url = ServerConfig.BASE + "/service-appapi/appmycomm/gcl" + "?commercialCode=" + commercialCode;
        LogUtil.i(TAG, " commgd:" + url);
        return Networks.getInstance(context).getMyApi().getShopPreview(url);
    }

    @Override
    public Observable<HometeacherBeanEntity> getTeacherList(Context context, String dataId, String queryParam, String typeId, int page) {
        // Only queryParam goes through Uri.encode, so free text with spaces, "&" or non-ASCII
        // characters cannot split the query string; dataId and typeId are appended as given.
        String url = ServerConfig.BASE + "/service-appapi/apphomeTeacher/getdetail" + "?dataId=" + dataId + "&queryParam=" + Uri.encode(queryParam) + "&typeId=" + typeId + "&page=" + page;
        LogUtil.i(TAG, " getTeacherList:" + url);
        return Networks.getInstance(context).getMyApi().getTeacherList(url);
    }

    @Override
    public Observable<UmcEntity> umc(Context context) {
        // Takes no arguments besides the Context; the company id comes from PublicData.
        String url = ServerConfig.BASE + "/service-appapi/appmyuse/umc" + "?companyId=" + PublicData.getCompanyId();
        LogUtil.i(TAG, " umc:" + url);
        return Networks.getInstance(context).getMyApi().umc(url);
    }

    @Override
    public Observable<CategoryListEntity> getCategory(Context context, String commercialCode) {
        // Reads categories for the given shop through a query parameter, whereas adding and
        // changing send a CategoryEntity body.
        String url = ServerConfig.BASE + "/service-appapi/apppt/gp" + "?commercialCode=" + commercialCode;
        LogUtil.i(TAG, " getCategory:" + url);
        return Networks.getInstance(context).getMyApi().getCategory(url);
    }

    @Override
    public Observable<BaseSimpleEntity> addCategory(Context context, CategoryEntity entity) {
        // Creates a category from the posted entity; the entity's JSON is logged alongside the
        // URL.
        String url = ServerConfig.BASE + "/service-appapi/apppt/ir";
        Gson gson=new Gson();
        LogUtil.i(TAG, url+" gson:"+gson.toJson(entity));
        return Networks.getInstance(context).getMyApi().addCategory(url, entity);
    }
    @Override
    public Observable<BaseSimpleEntity> changeCategory(Context context, CategoryEntity entity) {
        String url = ServerConfig.BASE + "/service-appapi/apppt/up";
        Gson gson=new Gson();
        LogUtil.i(TAG, url+" gson:"+gson.toJson(entity));
        // Reuses the addCategory API method; only the URL decides whether the server creates or
        // updates, so the two paths must not be swapped.
        return Networks.getInstance(context).getMyApi().addCategory(url, entity);
    }
    @Override
    public Observable<ShopRechargeRecordBean> getShopRechargeRecord(Context context, String commercialCode, String dateTime) {
        // dateTime is passed as given with no formatting or encoding, so callers must supply the
        // form the server expects.
        String url= ServerConfig.BASE + "/service-appapi/app/myCommercialCount/gccz"+"?commercialCode="+commercialCode+"&dateTime="+dateTime;
        // Logs the inputs rather than the full URL, tagged with the method name.
        Log.d("getShopRechargeRecord","commercialCode="+commercialCode +"  dateTime="+ dateTime);
        return Networks.getInstance(context).getMyApi().getShopRechargeRecord(url);
    }

    @Override
    public Observable<ShopCrashRecordBean> getShopCrashRecord(Context context, String commercialCode, String dateTime) {
        // Same URL shape as the recharge record, differing only in the gcenb path.
        String url= ServerConfig.BASE + "/service-appapi/app/myCommercialCount/gcenb"+"?commercialCode="+commercialCode+"&dateTime="+dateTime;
        Log.d("getShopCrashRecord","commercialCode="+commercialCode +"  dateTime="+ dateTime);
        return Networks.getInstance(context).getMyApi().getShopCrashRecord(url);
    }

    @Override
    public Observable<ShopInstrumentRecordBean> getShopInstrumentRecord(Context context, String commercialCode, String dateTime) {
        // Same pattern with the gcd path; the response is parsed as ShopInstrumentRecordBean.
        String url= ServerConfig.BASE + "/service-appapi/app/myCommercialCount/gcd"+"?commercialCode="+commercialCode+"&dateTime="+dateTime;
        Log.d("getShopInstrumentRecord","commercialCode="+commercialCode +"  dateTime="+dateTime);
        return Networks.getInstance(context).getMyApi().getShopInstrumentRecord(url);
    }

    @Override
    public Observable<ShopAllConsumeBean> getShopAllConsume(Context context, String commercialCode, String dateTime) {
        // The gcxh path gives the shop's overall consumption for the same commercialCode and
        // dateTime pair.
        String url= ServerConfig.BASE + "/service-appapi/app/myCommercialCount/gcxh"+"?commercialCode="+commercialCode+"&dateTime="+dateTime;
        Log.d("getShopAllConsume","commercialCode="+commercialCode +"  dateTime="+ dateTime);
        return Networks.getInstance(context).getMyApi().getShopAllConsume(url);
    }

    @Override
    public Observable<SearchAddress> getSearchAddress(Context context, String keyword, String region) {
        // Uses the map service base instead of BASE; the keyword is escaped with Uri.encode while
        // region is appended unescaped.
        String url= ServerConfig.MAP_API + "/ws/place/v1/suggestion"+"?keyword="+Uri.encode(keyword)+"&key="+"YOUR_QQ_MAP_KEY"+"&region="+region;
        return Networks.getInstance(context).getMyApi().getSearchAddress(url);
    }
    @Override
    public Observable<BaseSimpleEntity> addAttendanceClass(Context context, AddAttendanceClassForm addAttendanceClassForm) {
        // The form object is sent as the body without logging.
        String url= ServerConfig.BASE + "/service-appapi/appshiftss/ists";
        return Networks.getInstance(context).getMyApi().addAttendanceClass(url,addAttendanceClassForm);
    }

    @Override
    public Observable<BaseSimpleEntity> addAttendanceDate(Context context, AddAttendanceDateForm addAttendanceDateForm) {
        // Same as addAttendanceClass but posts the date form to the iswt path.
        String url= ServerConfig.BASE + "/service-appapi/appswt/iswt";
        return Networks.getInstance(context).getMyApi().addAttendanceDate(url,addAttendanceDateForm);
    }

    @Override
    public Observable<BaseSimpleEntity> getMyWelfareCard(String userId) {
        String url= ServerConfig.BASE + "/service-appapi/appcoupon/selectstateSend?userId=" + userId;
        // Has no Context parameter, so it takes the application instance for Networks and calls
        // through the settings API rather than getMyApi.
        return Networks.getInstance(MyApplication.getInstance()).getSettiingApi().getMyWelfareCard(url);
    }

    @Override
    public Observable<FindStoreFilterGEntity> getQueryGFindStoreFilter(Context context) {
        // A plain request with no parameters; the filter options come back from the server.
        String url= ServerConfig.BASE + "/service-appapi/appcommercialinfo/queryinfo";
        return Networks.getInstance(context).getMyApi().getQueryGFindStoreFilter(url);
    }

    @Override
    public Observable<FindStoreFilterCEntity> getQueryInfoByprovince(Context context, String provinceName, String userId) {
        // Province name and user id are appended unencoded, so a province name with non-ASCII text
        // is sent as is.
        String url= ServerConfig.BASE + "/service-appapi/appcommercialinfo/queryinfobyprovince"+"?provinceName="+provinceName+"&userId="+userId;
        return Networks.getInstance(context).getMyApi().getQueryInfoByprovince(url);
    }

    @Override
    public Observable<FindStoreOrderEntity> getFindStoreOrder(Context context, String provinceName, String cityName, String money, String userId) {
        // Four filters are joined in fixed order; money is a string, so a value such as "100" is
        // sent verbatim as "&money=100".
        String url= ServerConfig.BASE + "/service-appapi/appcommercialinfo/ordercitydata"+"?provinceName="+provinceName+"&cityName="+cityName+"&money="+money+"&userId="+userId;
        return Networks.getInstance(context).getMyApi().getFindStoreOrder(url);
    }
}
