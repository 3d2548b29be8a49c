/*
 * Builds request URLs for card, project, transfer and banner endpoints under ServerConfig.BASE and
 * passes them to API interfaces obtained from Networks.getInstance(context), returning the
 * Observable each API call produces. Most GET queries read the session token and commercial code
 * from PublicData at call time, so they follow whatever session is current when the method runs.
 * Write-style calls pair a fixed path with an entity object or a JSON RequestBody. No state is
 * shared between calls apart from the logging TAG.
 */
package com.elsavia.module.oncecard;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;
import android.net.Uri;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.IntrasnRecordEntity;
import com.elsavia.module.bean.OnceCardListEntity;
import com.elsavia.module.bean.WxPayEntity;
import com.elsavia.module.bean.ex.commProject;
import com.elsavia.module.bean.requestbean.CardTransferOrderEntity;
import com.elsavia.module.bean.requestbean.CommProject;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.CrdeProjectEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.module.bean.responsebean.GetReloadBalanceEntity;
import com.elsavia.module.bean.responsebean.GetWelfareCardSuccess;
import com.elsavia.module.bean.responsebean.GetcardtransferEntity;
import com.elsavia.module.bean.responsebean.GetcompanyProjectEntity;
import com.elsavia.module.bean.responsebean.GetcrdeorderBIEntity;
import com.elsavia.module.bean.responsebean.GetcrdeorderEntity;
import com.elsavia.module.bean.responsebean.GetcrdetypeEntity;
import com.elsavia.module.bean.responsebean.UseRecordEntity;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class OnceCardModel implements OnceCardContract.Model {
    /**
     * Canonical class name used as the tag for the MyLog calls below; some methods log through
     * LogUtil with their own tags instead.
     */
    private static final String TAG = OnceCardModel.class.getCanonicalName();

    /**
     * 获取项目类型
     *
     * @param all 是否全部类型
     */
    @Override
    public Observable<CrdeProjectEntity> getCrdeProject(Context context, boolean all) {
        // The default URL targets getCrdeProject; when all is true it is rebuilt for
        // getAllCrdeProject with the same tokenCode and commercialCode, so all=false gives
        // .../getCrdeProject?tokenCode=<token>&commercialCode=<code>.
        String Url = ServerConfig.BASE + "/service-appapi/appcommProject/getCrdeProject?tokenCode=" + PublicData.getToken() + "&commercialCode=" + PublicData.getCommercialCode();
        if (all) {
            Url = ServerConfig.BASE + "/service-appapi/appcommProject/getAllCrdeProject?tokenCode=" + PublicData.getToken() + "&commercialCode=" + PublicData.getCommercialCode();
        }
        MyLog.i(TAG, Url);
        // Both variants go through the same API method because the full URL is passed in, so the
        // path chosen above alone decides which endpoint is hit.
        return Networks.getInstance(context).getOnceCardApi().getCrdeProject(Url);
    }

    /**
     * 获取机构项目类型
     */
    @Override
    public Observable<CrdeProjectEntity> getCrdeProjectOrgan(Context context, String orgId) {
        // Scoped by orgId instead of commercial code; the token is still sent.
        String Url = ServerConfig.BASE + "/service-appapi/appcommProject/getCrdeProjectOrgan?tokenCode=" + PublicData.getToken() + "&orgId=" + orgId;
        MyLog.i(TAG, "getCrdeProjectOrgan=" + Url);
        return Networks.getInstance(context).getOnceCardApi().getCrdeProject(Url);
    }

    /**
     * 获取项目类型
     *
     * @param brandsId 品牌id
     * @param all      是否全部类型
     */
    @Override
    public Observable<CrdeProjectEntity> getCrdeProject2(Context context, String brandsId, boolean all) {
        // Same all/default switch as getCrdeProject, with brandsId appended as a third query
        // parameter on both branches.
        String Url = ServerConfig.BASE + "/service-appapi/appcommProject/getCrdeProject?tokenCode=" + PublicData.getToken() + "&commercialCode=" + PublicData.getCommercialCode() + "&brandsId=" + brandsId;
        if (all) {
            Url = ServerConfig.BASE + "/service-appapi/appcommProject/getAllCrdeProject?tokenCode=" + PublicData.getToken() + "&commercialCode=" + PublicData.getCommercialCode() + "&brandsId=" + brandsId;
        }
        MyLog.i(TAG, "/appcommProject/getAllCrdeProject=" + Url);
        return Networks.getInstance(context).getOnceCardApi().getCrdeProject(Url);
    }


    /**
     * 获取卡类型
     */
    @Override
    public Observable<GetcrdetypeEntity> getcrdetype(Context context, String userId) {
        // No token is sent here; the card types are requested by userId only.
        String url = ServerConfig.BASE + "/service-appapi/appsyscrdetime/getcrdetype?userId=" + userId;
        MyLog.i(TAG, url);
        return Networks.getInstance(context).getOnceCardApi().getcrdetype(url);
    }


    /**
     * 验证卡类型
     */
    @Override
    public Observable<GetcrdetypeEntity> getcrdetypeScan(Context context, String userId, String cardType, String deviceName) {
        // Same getcrdetype path as getcrdetype(), but adds cardType and deviceName and goes
        // through the separate getcrdetypeScan API method.
        String url = ServerConfig.BASE + "/service-appapi/appsyscrdetime/getcrdetype?userId=" + userId + "&cardType=" + cardType + "&deviceName=" + deviceName;
        MyLog.i(TAG, url);
        return Networks.getInstance(context).getOnceCardApi().getcrdetypeScan(url);
    }

    @Override
    public Observable<UseRecordEntity> getUseRecord(Context context, String deviceName, String clientId, String userId, String cardType) {
        // Queries getcrdedetail for one user, device, client and card type; the values are
        // concatenated into the query exactly as given.
        String url = ServerConfig.BASE + "/service-appapi/appsyscrdetime/getcrdedetail?userId=" + userId + "&deviceName=" + deviceName + "&clientId=" + clientId + "&cardType=" + cardType;
        MyLog.i(TAG, url);
        return Networks.getInstance(context).getOnceCardApi().getUseRecord(url);
    }


    /**
     * 购买充值卡
     */
    @Override
    public Observable<WxPayEntity> cardpay(Context context, String money, String shopId, String clientId, String clientName, String clientPhone) {
        // Every purchase field, including money and the client's name and phone, travels in the
        // query string; the response is parsed as WxPayEntity.
        String url = ServerConfig.BASE + "/service-appapi/apppay/cardpay?tokenCode=" + PublicData.getToken() + "&money=" + money + "&shopId=" + shopId + "&clientId=" + clientId + "&clientName=" + clientName + "&clientPhone=" + clientPhone;
        MyLog.i(TAG, url);
        return Networks.getInstance(context).getOnceCardApi().cardpay(url);

    }

    /**
     * 获取充值卡余额
     */
    @Override
    public Observable<GetReloadBalanceEntity> getReloadBalance(Context context) {
        String url = ServerConfig.BASE + "/service-appapi/appsysnrblogin/getReloadBalance?tokenCode=" + PublicData.getToken();
        // Goes through getApplyCashApi rather than the once-card API and sends only the token.
        return Networks.getInstance(context).getApplyCashApi().getReloadBalance(url);
    }

    /**
     * 获取额度占比
     */
    @Override
    public Observable<GetcrdeorderBIEntity> getcrdeorderBI(Context context) {
        // Keyed by the session commercial code alone, with no token.
        String url=ServerConfig.BASE + "/service-appapi/appsyscrdetime/getcrdeorderBI?commercialCode="+PublicData.getCommercialCode();
        return Networks.getInstance(context).getApplyCashApi().getcrdeorderBI(url);

    }

    @Override
    public Observable<GetcompanyProjectEntity> getcompanyProject(Context context) {
        // Lists the company projects for the current commercial code.
        String url=ServerConfig.BASE + "/service-appapi/appcommProject/getcompanyProject?commercialCode="+PublicData.getCommercialCode();
        return Networks.getInstance(context).getApplyCashApi().getcompanyProject(url);
    }

    /**
     * 添加项目
     */
    @Override
    public Observable<BaseSimpleEntity> inserttatch(Context context, commProject commProject) {
        String url=ServerConfig.BASE + "/service-appapi/appcommProject/inserttatch";
        // Gson is used only to log the serialized entity; the object itself is handed to the API
        // call.
        Gson gson=new Gson();
        LogUtil.i("inserttatch","inserttatch:"+gson.toJson(commProject));
        return Networks.getInstance(context).getApplyCashApi().inserttatch(url,commProject);
    }

    @Override
    public Observable<BaseSimpleEntity> updateCard(Context context, CommProject commProject) {
        // Sends the request-bean CommProject, a different type from the commProject used by
        // inserttatch, to the update path.
        String url=ServerConfig.BASE + "/service-appapi/appcommProject/update";
        return Networks.getInstance(context).getApplyCashApi().updateCard(url,commProject);
    }

    @Override
    public Observable<GetcrdeorderEntity> getcrdeorder(Context context, String projectId) {
        // projectId narrows the order list for the current commercial code.
        String url=ServerConfig.BASE + "/service-appapi/appsyscrdetime/getcrdeorder?commercialCode="+PublicData.getCommercialCode()+"&projectId="+projectId;
        LogUtil.i("getcrdeorder","getcrdeorder:"+url+"?commercialCode="+PublicData.getCommercialCode()+"&projectId="+projectId);
        return Networks.getInstance(context).getApplyCashApi().getcrdeorder(url);
    }

    @Override
    public Observable<GetcrdeorderEntity> getcrdeorder1(Context context, String commercialCode, String userId,String cardcode) {
        // The query uses the session commercial code from PublicData together with userId, and
        // cardcode is sent under the name cardCode.
        String url=ServerConfig.BASE + "/service-appapi/appsyscrdetime/getordercrdedetail?commercialCode="+PublicData.getCommercialCode()+"&userId="+userId+"&cardCode="+cardcode;
        LogUtil.i("getordercrdedetail","getordercrdedetail:"+url);
        return Networks.getInstance(context).getApplyCashApi().getcrdeorder1(url);
    }

    @Override
    public Observable<GetcardtransferEntity> getcardtransfer(Context context, String userid, String userParam,String page) {
        // page drives paging, and userParam is percent-encoded with Uri.encode so spaces or
        // non-ASCII search text survive in the query.
        String url=ServerConfig.BASE + "/service-appapi/appcardtransfer/getcardtransfer?userId="+userid+"&page="+page+"&userParam="+Uri.encode(userParam);
        LogUtil.i("getcardtransfer","getcardtransfer:"+url);
        return Networks.getInstance(context).getApplyCashApi().getcardtransfer(url);
    }

    @Override
    public Observable<BaseSimpleEntity> updatecarddata(Context context, String cardOrderId) {
        String url=ServerConfig.BASE + "/service-appapi/appcardtransfer/updatecarddata";
        // Builds a one-field JSON body: cardOrderId "42" becomes {"cardOrderId":"42"}.
        Map<String, String> map = new HashMap<>();
        map.put("cardOrderId", String.valueOf(cardOrderId));
        String jsonStr = new Gson().toJson(map);
        // The JSON media type with UTF-8 charset tells the server to parse the body as JSON
        // instead of form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        LogUtil.i("getcardtransfer","getcardtransfer:"+url);
      return   Networks.getInstance(context).getApplyCashApi().updatecarddata(url,body);
    }

    @Override
    public Observable<BaseSimpleEntity> incarddata(Context context, CardTransferOrderEntity cardTransferOrderEntity) {
        String url=ServerConfig.BASE + "/service-appapi/appcardtransfer/incarddata";
        // As in inserttatch, Gson only produces the log text; the entity is passed to the API
        // unchanged.
        Gson gson=new Gson();
        LogUtil.i("incarddata","incarddata:"+gson.toJson(cardTransferOrderEntity));
        return    Networks.getInstance(context).getApplyCashApi().incarddata(url,cardTransferOrderEntity);
    }

    @Override
    public Observable<IntrasnRecordEntity> gettransfer(Context context, String userid, String userParam, String page) {
        // Equipment transfer records come from a separate service path through getSettiingApi,
        // with the same page parameter and Uri.encode treatment as getcardtransfer.
        String endPoint = ServerConfig.BASE + "/service-appapi/appequipmenttransfer/gettransfer?userId=" + userid+"&page="+page+"&userParam="+Uri.encode(userParam);
        LogUtil.i(TAG, "endPoint:" + endPoint);
        return Networks.getInstance(context).getSettiingApi().gettransfer(endPoint);
    }

    @Override
    public Observable<GetWelfareCardSuccess> getWelfareCard(Context context, OnceCardListEntity item) {
        // Posts the chosen OnceCardListEntity to insertcard and parses the reply as
        // GetWelfareCardSuccess.
        String url = ServerConfig.BASE + "/service-appapi/appsyscrdetime/insertcard";
        MyLog.i(TAG, url);
        return Networks.getInstance(context).getOnceCardApi().getWelfareCard(url, item);
    }

    @Override
    public Observable<FindInstumentFirstEntity> getbannerlist(Context context, String brandsId) {
        // Banners for one brand, fetched through the home API's getBanner2.
        String url = ServerConfig.BASE + "/service-appapi/appbrandsbanner/getbannerlist?brandsId=" + brandsId;
        LogUtil.i("endPoint", "appbrandsbanner/getbannerlist=" + url);
        return Networks.getInstance(context).getHomeApi().getBanner2(url);
    }

    /**
     * 获取机构轮播图
     */
    @Override
    public Observable<FindInstumentFirstEntity> getbannerlistOrgan(Context context, String orgId) {
        // Uses the same getBanner2 method as getbannerlist, so both return
        // FindInstumentFirstEntity and differ only in path and orgId.
        String url = ServerConfig.BASE + "/service-appapi/appbrandsbanner/getbannerlistOrgan?orgId=" + orgId;
        LogUtil.i("endPoint", "getbannerlistOrgan=" + url);
        return Networks.getInstance(context).getHomeApi().getBanner2(url);
    }
}
