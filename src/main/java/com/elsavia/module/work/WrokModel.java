/*
 * Implements the work Model by turning each call into a server request. Each method joins
 * ServerConfig.BASE with an endpoint path and attaches the token from PublicData, either in the
 * query string or inside a request bean. It logs the target through MyLog and returns the
 * Observable from the WrokApi reached via Networks.getInstance(context). Nothing is kept between
 * calls: the token and commercial code are read from PublicData on each call.
 */
package com.elsavia.module.work;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;
import android.net.Uri;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.InsertApppurchaseEntity;
import com.elsavia.module.bean.InsertTokerEntity;
import com.elsavia.module.bean.InsertconEntity;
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
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.PublicData;
import com.google.gson.Gson;

import rx.Observable;

public class WrokModel implements WrokContract.Model {
    /**
     * Tag for every log line written by this class.
     */
    private static final String TAG = WrokModel.class.getCanonicalName();

    @Override
    public Observable<WrokPageEntity> getFightGroup(Context context) {
        // Only the token is sent, in the query string.
        String projectCotent = ServerConfig.BASE + "/appBargainContent/getFightGroup?tokenCode="+PublicData.getToken();
        MyLog.i(TAG, projectCotent + "?tokenCode=" +PublicData.getToken());
        return Networks.getInstance(context).getWrokApi().getFightGroup(projectCotent);
    }

    @Override
    public Observable<BaseSimpleEntity> insertcon(Context context, String title, String originalPrice, String minimumPrice, String joinNumber, String markNeed, String content, String url, long openDate, long overDate, boolean pt,String projectContent) {
        String projectCotent = ServerConfig.BASE + "/appBargainContent/insertcon";
        // pt false swaps to the insertBargainer path; the same InsertconEntity is posted to either
        // path.
        if(!pt){
            projectCotent = ServerConfig.BASE + "/appBargainContent/insertBargainer";
        }
        InsertconEntity insertconEntity = new InsertconEntity();
        insertconEntity.setTokenCode(PublicData.getToken());
        insertconEntity.setTitle(title);
        insertconEntity.setOriginalPrice(originalPrice);
        insertconEntity.setMinimumPrice(minimumPrice);
        insertconEntity.setJoinNumber(joinNumber);
        insertconEntity.setMarkNeed(markNeed);
        insertconEntity.setContent(content);
        insertconEntity.setOpenDate(openDate);
        insertconEntity.setOverDate(overDate);
        // The url argument is stored as the share path.
        insertconEntity.setSharePath(url);
        insertconEntity.setProjectContent(projectContent);
        // Gson renders the body only for the log line; the request itself goes through the WrokApi
        // call below.
        Gson gson = new Gson();
        MyLog.i(TAG, projectCotent + "?projectContent=" + gson.toJson(insertconEntity) );
        return Networks.getInstance(context).getWrokApi().insert(projectCotent,insertconEntity);
    }

    @Override
    public Observable<BaseSimpleEntity> insertconHB(Context context,String title, String originalPrice, String minimumPrice, String joinNumber, String markNeed, String content, String url, long openDate, long overDate) {
        String projectCotent = ServerConfig.BASE + "/appcommTookeen/insert";
        // Parameters are renamed onto the tookeen bean: title becomes the tookeen name,
        // originalPrice the mark money, joinNumber the use count, content the use rule and
        // markNeed the other field.
        InsertTokerEntity insertTokerEntity = new InsertTokerEntity();
        insertTokerEntity.setTokenCode(PublicData.getToken());
        insertTokerEntity.setTookeenName(title);
        insertTokerEntity.setMarkMoney(originalPrice);
        insertTokerEntity.setUseCount(joinNumber);
        insertTokerEntity.setUseRule(content);
        insertTokerEntity.setOther(markNeed);
        insertTokerEntity.setOpenDate(openDate);
        insertTokerEntity.setOverDate(overDate);
        insertTokerEntity.setShareUrl(url);
        MyLog.i(TAG, projectCotent + "?tokenCode=" + PublicData.getToken() + " openDate:"+openDate + " overDate:"+overDate);
        return Networks.getInstance(context).getWrokApi().insertToker(projectCotent,insertTokerEntity);
    }

    @Override
    public Observable<BaseSimpleEntity> insertconQG(Context context,String title, String originalPrice, String minimumPrice, String joinNumber, String markNeed, String content, String url, long openDate, long overDate) {
        String projectCotent = ServerConfig.BASE + "/apppurchaseShop/save";
        InsertApppurchaseEntity insertApppurchaseEntity = new InsertApppurchaseEntity();
        insertApppurchaseEntity.setTokenCode(PublicData.getToken());
        insertApppurchaseEntity.setTitle(title);
        insertApppurchaseEntity.setOriginalPrice(originalPrice);
        insertApppurchaseEntity.setMinimumPrice(minimumPrice);
        insertApppurchaseEntity.setContent(content);
        insertApppurchaseEntity.setMarkNeed(markNeed);
        insertApppurchaseEntity.setOpenDate(openDate);
        insertApppurchaseEntity.setOverDate(overDate);
        insertApppurchaseEntity.setShareUrl(url);
        insertApppurchaseEntity.setJoinNumber(joinNumber);
        // Unlike insertcon, this body also carries the commercial code read from PublicData.
        insertApppurchaseEntity.setCommercialCode(PublicData.getCommercialCode());
        Gson gson = new Gson();
        MyLog.i(TAG, projectCotent + "?tokenCode=" + PublicData.getToken() + " gson:"+gson.toJson(insertApppurchaseEntity));
        return Networks.getInstance(context).getWrokApi().insertQG(projectCotent,insertApppurchaseEntity);
    }

    @Override
    public Observable<BaseEntity> advanceEnd(Context context, String activityItmeId,int type) {
        // The bargain URL is the default, with the id as acitvityItmeId. Type 0 switches to the
        // tookeen path with commTookeenId, and type 3 to the purchase-shop path with purchaseId.
        // For example, type 3 sends the id as purchaseId, while type 1 or 2 sends it to the
        // bargain path as acitvityItmeId.
        String projectCotent = ServerConfig.BASE + "/appBargainContent/advanceEnd?tokenCode=" + PublicData.getToken() + "&acitvityItmeId="+activityItmeId;
        if (type == 0) {
            projectCotent = ServerConfig.BASE + "/appcommTookeen/advanceEnd?tokenCode=" + PublicData.getToken() + "&commTookeenId="+activityItmeId;
        } else if (type == 3) {
            projectCotent = ServerConfig.BASE + "/apppurchaseShop/advanceEnd?tokenCode=" + PublicData.getToken() + "&purchaseId="+activityItmeId;
        }
        MyLog.i(TAG, projectCotent + "?tokenCode=" + PublicData.getToken());
        return Networks.getInstance(context).getWrokApi().advanceEnd(projectCotent);
    }

    @Override
    public Observable<RecordEntity> listHasYuyue(Context context, String activityId,int type) {
        String projectCotent = ServerConfig.BASE + "/appActivityMake/listHasYuyue?tokenCode=" + PublicData.getToken();
        // Both branches hit the same listHasAttendPerson path; type 3 passes the id as
        // acitvityItmeId and any other type passes it as activityId.
        if(type==3){
            projectCotent = ServerConfig.BASE + "/apppurchaseShopPayment/listHasAttendPerson?tokenCode=" + PublicData.getToken()+"&acitvityItmeId="+activityId;
        }else{
            projectCotent = ServerConfig.BASE + "/apppurchaseShopPayment/listHasAttendPerson?tokenCode=" + PublicData.getToken()+"&activityId="+activityId;
        }
        MyLog.i(TAG,projectCotent);
        return Networks.getInstance(context).getWrokApi().listHasYuyue(projectCotent);
    }

    @Override
    public Observable<BargainEntity> getBargain(Context context) {
        String projectCotent = ServerConfig.BASE + "/appBargainContent/getBargain?tokenCode="+PublicData.getToken();
        MyLog.i(TAG, projectCotent + "?tokenCode=" +PublicData.getToken());
        return Networks.getInstance(context).getWrokApi().getBargainEntity(projectCotent);
    }

    @Override
    public Observable<CommTookeenEntity> getCommTookeen(Context context) {
        String projectCotent = ServerConfig.BASE + "/appcommTookeen/getCommTookeen?tokenCode="+PublicData.getToken();
        MyLog.i(TAG, projectCotent + "?tokenCode=" +PublicData.getToken());
        return Networks.getInstance(context).getWrokApi().getCommTookeen(projectCotent);
    }

    @Override
    public Observable<TemplateEntity> gettemplate(Context context, String templateType) {
        // templateType is appended as given, unlike makeParam in getalldetail, which is encoded
        // first.
        String projectCotent = ServerConfig.BASE + "/appmarkTemplate/gettemplate?tokenCode="+PublicData.getToken()+"&templateType="+templateType;
        MyLog.i(TAG, projectCotent + "?tokenCode=" +PublicData.getToken());
        return Networks.getInstance(context).getWrokApi().gettemplate(projectCotent);
    }

    @Override
    public Observable<TalldetailEntity> getalldetail(Context context, String makeParam, int page) {
        // Uri.encode keeps characters such as & or = inside makeParam part of that one value; for
        // example "a&b" is sent as "a%26b". The page number is appended as decimal text.
        String projectCotent = ServerConfig.BASE + "/appactivityDetail/getalldetail?tokenCode="+PublicData.getToken()+"&commercialCode="+PublicData.getCommercialCode()+"&makeParam="+Uri.encode(makeParam)+"&page="+page;
        MyLog.i(TAG, projectCotent + "?tokenCode=" +PublicData.getToken());
        return Networks.getInstance(context).getWrokApi().getalldetail(projectCotent);
    }

    @Override
    public Observable<ChaseShopEntity> getchaseShop(Context context) {
        // The query carries both the token and the commercial code.
        String projectCotent = ServerConfig.BASE + "/apppurchaseShop/findAll?tokenCode="+PublicData.getToken()+"&commercialCode="+PublicData.getCommercialCode();
        MyLog.i(TAG, projectCotent + "?tokenCode=" +PublicData.getToken());
        return Networks.getInstance(context).getWrokApi().getchaseShop(projectCotent);
    }

    @Override
    public Observable<BaseSimpleEntity> insertbatch(Context context, BatchImportEntity batchimportentity) {
        // No token or log line is added here; the caller's BatchImportEntity is posted as given.
        String projectCotent = ServerConfig.BASE + "/appcommClient/insertbatch";
        return Networks.getInstance(context).getWrokApi().insertbatch(projectCotent,batchimportentity);
    }

    @Override
    public Observable<BaseSimpleEntity> makeUpdate(Context context, String acitvityMakeId) {
        // isAdd is fixed at 1 on every call.
        String projectCotent = ServerConfig.BASE + "/appActivityMake/update?tokenCode="+PublicData.getToken()+"&isAdd=1&acitvityMakeId="+acitvityMakeId;
        MyLog.i(TAG, projectCotent );
        return Networks.getInstance(context).getWrokApi().makeUpdate(projectCotent);
    }

    @Override
    public Observable<BaseSimpleEntity> insertCustomer(Context context, AddCustomerEntity addcustomerentity) {
        // This path has a service-appapi prefix that the other endpoints here lack. The token
        // appears only in the log line, and the body is the caller's AddCustomerEntity as given.
        String projectCotent = ServerConfig.BASE + "/service-appapi/appcommClient/insert";
        MyLog.i(TAG, projectCotent  + "?tokenCode="+PublicData.getToken()+" clientMarried:"+addcustomerentity.getClientMarried());
        return Networks.getInstance(context).getWrokApi().insertCustomer(projectCotent,addcustomerentity);
    }


}
