/*
 * Builds request URLs on ServerConfig.BASE for settings-related endpoints, such as share info,
 * feedback, version check, coupons, device bindings, course updates and the beauty list. Each
 * method passes its URL to an API interface from Networks.getInstance(context) and returns the
 * resulting Observable to the caller. The token and user id are read from PublicData at call time,
 * so they reflect whatever is stored there when each method runs. Most calls go through
 * getSettiingApi; getstartdata uses getAutoLoginApi, while updatecourse and getBeautyList use
 * getMyApi. No method depends on another having been called first.
 */
package com.elsavia.module.setting;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.InstrumentListEntity;
import com.elsavia.module.bean.MycouponEntity;
import com.elsavia.module.bean.UndeviceBinding;
import com.elsavia.module.bean.VersionEntity;
import com.elsavia.module.bean.normalbean.CouponSend;
import com.elsavia.module.bean.requestbean.DeviceBinding;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.BeautyListEntity;
import com.elsavia.module.bean.responsebean.CouponTypeEntity;
import com.elsavia.module.bean.responsebean.CouponVoucherTypeEntity;
import com.elsavia.module.bean.responsebean.DiscfronttypeEntity;
import com.elsavia.module.bean.responsebean.GetStartDataEntity;
import com.elsavia.module.bean.responsebean.GetshareinfoEntity;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class SettingModel implements SettingContract.Model  {

    /**
     * The class's canonical name, used as the log tag in every method that logs.
     */
    private static final String TAG=SettingModel.class.getCanonicalName();


    @Override
    public Observable<GetshareinfoEntity> getshareinfo(Context context) {
        String baseUrl=ServerConfig.BASE + "/service-appapi/appsharenrb/getshareinfo?tokenCode=";
        // The token is appended only after baseUrl is built, so the logged baseUrl never contains
        // it.
        String url=baseUrl+ PublicData.getToken();
        MyLog.i(TAG,baseUrl);
        return Networks.getInstance(context).getSettiingApi().getshareinfo(url);
    }


    /**
     * @param descigbe  发表内容
     */
    @Override
    public Observable<BaseEntity> feedback(Context context, String descigbe,   HashMap<String, String> pictureStrs) {
        String url=ServerConfig.BASE + "/service-appapi/appfault/feedback";
        HashMap<String, Object>params=new HashMap<>();
        // The token and the text travel in the same map that is sent as the request parameters.
        params.put("tokenCode", PublicData.getToken());
        params.put("descigbe", descigbe);

        //加入图片
        Set<Map.Entry<String, String>> entryseSet=pictureStrs.entrySet();
        // Picture entries are merged into the same map, and put replaces existing keys, so a
        // picture key named "tokenCode" or "descigbe" would overwrite those values. For example,
        // {"img1": "a"} yields a map with three keys.
        for( Map.Entry<String, String> entry:entryseSet){
            LogUtil.w(TAG, entry.getKey()+":"+entry.getValue());
            params.put(entry.getKey(), entry.getValue());
        }

        MyLog.i(TAG,url);
        return Networks.getInstance(context).getSettiingApi().feedback(url,params);
    }
    /**
     * 获取版本号
     */
    @Override
    public Observable<VersionEntity> check(Context context) {
        String url=ServerConfig.BASE + "/service-appapi/appversion/check?versionType=android";
        MyLog.i(TAG,url);
        // The token is passed to check as its own argument rather than in the URL; the API
        // interface decides how it is sent.
        return Networks.getInstance(context).getSettiingApi().check(url,PublicData.getToken());
    }


    @Override
    public Observable<CouponTypeEntity> selectcouponbrand(Context context) {
        String url=ServerConfig.BASE + "/service-appapi/appbrandtype/getbrandtype";
        HashMap<String, Object>params=new HashMap<>();
        return Networks.getInstance(context).getSettiingApi().selectcouponbrand(url);
    }

    @Override
    public Observable<DiscfronttypeEntity> getDiscFronttype(Context context) {
        String url=ServerConfig.BASE + "/service-appapi/appfront/fronttype";
        return Networks.getInstance(context).getSettiingApi().getDiscFronttype(url);
    }

    @Override
    public Observable<CouponVoucherTypeEntity> selectcoupon(Context context, String brandTypeid) {
        // brandTypeid is concatenated as given, so a null id becomes the text "null" in the query.
        String url=ServerConfig.BASE + "/service-appapi/appcoupon/selectcoupon?brandTypeid="+brandTypeid;
        return Networks.getInstance(context).getSettiingApi().selectcoupon(url);
    }

    @Override
    public Observable<MycouponEntity> mycoupon(Context context, String userId) {
        String url=ServerConfig.BASE + "/service-appapi/appcoupon/selectstateSend?userId="+userId;
        LogUtil.i(TAG, "endPoint:"+url);
        return Networks.getInstance(context).getSettiingApi().mycoupon(url);
    }

    @Override
    public Observable<BaseSimpleEntity> sendCoupon(Context context, CouponSend data, int beautyPosition) {
        String url=ServerConfig.BASE + "/service-appapi/appcoupon/sendCoupon";

        // Gson serializes the whole CouponSend object, and the JSON is sent as a UTF-8
        // application/json body.
        Gson gson=new Gson();
        String json=gson.toJson(data);
        LogUtil.i(TAG, gson.toJson(data));
        RequestBody body =RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return Networks.getInstance(context).getSettiingApi().sendCoupon(url, body);
    }

    @Override
    public Observable<GetStartDataEntity> getstartdata(Context context) {
        String url=ServerConfig.BASE + "/service-appapi/appstartpage/getstartdata";
        // The start-page data is fetched through the auto-login API rather than the settings API.
        return Networks.getInstance(context).getAutoLoginApi().getstartdata(url);
    }

    @Override
    public Observable<BaseSimpleEntity> cancelbindingcard(Context context, DeviceBinding data) {
        String url=ServerConfig.BASE + "/service-appapi/appbinding/cancelbindingcard";
        // The binding object is passed as is; the API interface decides how it is serialized.
        return Networks.getInstance(context).getSettiingApi().cancelbindingcard(url,data);
    }

    @Override
    public Observable<BaseSimpleEntity> turnbindingcard(Context context, UndeviceBinding data) {
        String url=ServerConfig.BASE + "/service-appapi/appbinding/turnbindingcard";
        return Networks.getInstance(context).getSettiingApi().turnbindingcard(url,data);
    }

    @Override
    public Observable<InstrumentListEntity> selectbindingcode(Context context, int page,String code) {
        // The user id comes from PublicData. For example, page 2 and code "A1" end the URL with
        // "&page=2&deviceCode=A1".
        String url=ServerConfig.BASE + "/service-appapi/appbinding/selectbindingcode?userId="+PublicData.getUserId()+"&page="+page+"&deviceCode="+code;
        LogUtil.i(TAG,"endPoint:"+url);
        return Networks.getInstance(context).getSettiingApi().selectbindingcode(url);
    }

    @Override
    public Observable<BaseSimpleEntity> updatecourse(Context context, String type, String courseId) {
        String url=ServerConfig.BASE + "/service-appapi/appcourseintroduce/updatecourse";
        // The JSON is built by hand, and type becomes a field name set to "1". For example, type
        // "lookcnt" with courseId "7" gives {"courseId":"7","lookcnt": "1"}.
        String bodyJson="{\"courseId\":\""+courseId+"\",\""+type+"\": \"1\"}";
        LogUtil.i("updatecourse", " updatecourse body: "+ bodyJson);
        RequestBody  body =RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyJson);
        // The request is sent through getMyApi's updateimglookcnt method.
        return Networks.getInstance(context).getMyApi().updateimglookcnt(url,body);
    }

    @Override
    public Observable<BeautyListEntity> getBeautyList(Context context, String courseType, int page) {
        // courseType is sent under the query name courseTitle, alongside the page number.
        String url=ServerConfig.BASE + "/service-appapi/appnubl/gnlg?courseTitle="+courseType+"&page="+page;
        LogUtil.i(TAG, "endPoint:"+url);
        return Networks.getInstance(context).getMyApi().getBeautyList(url);
    }
}
