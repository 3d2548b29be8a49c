/*
 * Turns each customer-module request into an endpoint address under ServerConfig.BASE and passes
 * it, with any body object, to one of the API objects that Networks.getInstance(context) returns.
 * The token, user id, user name, commercial code and shop id are read from PublicData when each
 * call is made, so they must be set before the calls that use them. Reads put their parameters in
 * the query string. Writes pass an entity and often log it as JSON with Gson first. Most methods
 * return the API's Observable as is and never subscribe to it, so subscribing and threading are up
 * to the caller.
 */
package com.elsavia.module.customer;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;
import android.net.Uri;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.InsertLableEntity;
import com.elsavia.module.bean.InsertPhotoEntity;
import com.elsavia.module.bean.InsertreportEntity;
import com.elsavia.module.bean.LableEntity;
import com.elsavia.module.bean.LableGroupEntity;
import com.elsavia.module.bean.ListCommRoleEntity;
import com.elsavia.module.bean.MyCommercialEntity;
import com.elsavia.module.bean.OffLineUseDetailEntity;
import com.elsavia.module.bean.PriceSchemeEntity;
import com.elsavia.module.bean.ProductDetailEntity;
import com.elsavia.module.bean.QRCodeEntity;
import com.elsavia.module.bean.RerciveEntity;
import com.elsavia.module.bean.ShareCardEntity;
import com.elsavia.module.bean.SkintypeEntity;
import com.elsavia.module.bean.SmsModelEntity;
import com.elsavia.module.bean.SmstypeEntity;
import com.elsavia.module.bean.UpdateCommiconEntity;
import com.elsavia.module.bean.UpdateadduserEntity;
import com.elsavia.module.bean.insertSmstypeEntity;
import com.elsavia.module.bean.requestbean.AddCustomerEntity;
import com.elsavia.module.bean.requestbean.BatchImportEntity;
import com.elsavia.module.bean.requestbean.CommClientEntity;
import com.elsavia.module.bean.requestbean.CommInPhotoEntity;
import com.elsavia.module.bean.requestbean.DevcouponEntity;
import com.elsavia.module.bean.requestbean.DeviceBinding;
import com.elsavia.module.bean.requestbean.FeedBackEntity;
import com.elsavia.module.bean.requestbean.FlowImgEntity;
import com.elsavia.module.bean.requestbean.FollowupEntity;
import com.elsavia.module.bean.requestbean.ResBingOrganEntity;
import com.elsavia.module.bean.requestbean.UpdateFindShopByPkEntity;
import com.elsavia.module.bean.responsebean.AddGrovedEntity;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.BingInstrumentEntity;
import com.elsavia.module.bean.responsebean.BingOrganEntity;
import com.elsavia.module.bean.responsebean.CategoryListEntity;
import com.elsavia.module.bean.responsebean.ClientdayEntity;
import com.elsavia.module.bean.responsebean.CommPhotoEntity;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.bean.responsebean.FindShopByPkEntity;
import com.elsavia.module.bean.responsebean.GetCommallEntity;
import com.elsavia.module.bean.responsebean.GetFeedbackListEntity;
import com.elsavia.module.bean.responsebean.GetFollowEntity;
import com.elsavia.module.bean.responsebean.GetPhotoEntity;
import com.elsavia.module.bean.responsebean.GetPigenholeEntity;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.module.bean.responsebean.GetReportEntity;
import com.elsavia.module.bean.responsebean.GetcrdetypeEntity;
import com.elsavia.module.bean.responsebean.GetdeviceCodekeyEntity;
import com.elsavia.module.bean.responsebean.LoginActivePageEntity;
import com.elsavia.module.bean.responsebean.MobanEntity;
import com.elsavia.module.bean.updateCommercialEntity;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Has no fields besides TAG, so each call's result depends only on its arguments and on the
 * PublicData values at the time of the call.
 */
public class CustomerModel implements CustomerContract.Model {
    /**
     * Log tag built from the simple class name, so entries written through MyLog with it read
     * CustomerModel.
     */
    private final static String TAG = CustomerModel.class.getSimpleName();
    @Override
    public Observable<BaseSimpleEntity> insertCustomer(Context context, AddCustomerEntity addDetailTypeEntity) {
        // The entity goes as the request body. The tokenCode and clientMarried text appear only in
        // the log line, not in the address that is sent.
        String url = ServerConfig.BASE + "/service-appapi/appcommClient/insert";
        MyLog.i(TAG, url+"?tokenCode="+PublicData.getToken()+" clientMarried:"+addDetailTypeEntity.getClientMarried());
        return Networks.getInstance(context).getWrokApi().insertCustomer(url,addDetailTypeEntity);
    }
    @Override
    public Observable<CustomerFileListEntity> getCustomer(Context context,String userId,String commercialcode,
                                                          String grade,String clientParam,int page,String labelId) {


        // Only clientParam is passed through Uri.encode, so free text such as a name with a space,
        // "Li Na", goes out as Li%20Na. The other values are appended as they are and must already
        // be URL-safe. The label id is sent under the key lableId.
        String url = ServerConfig.BASE + "/service-appapi/appcommClient/getClient";
        url = url + "?commercialCode="+commercialcode+"&grade="+grade
                +"&userId="+userId+"&clientParam="+Uri.encode(clientParam) +"&page="+page+"&lableId="+labelId;
        Map<String,String> map = new HashMap<>();
        MyLog.i(TAG,url);

        return Networks.getInstance(context).getWrokApi().getCustomer(url);
    }

    @Override
    public Observable<BaseSimpleEntity> updateCustomer(Context context, AddCustomerEntity entity) {
        // Uses the same body type and the same API method, insertCustomer, as the insert call. The
        // path alone (update rather than insert) tells the two operations apart.
        String url = ServerConfig.BASE + "/service-appapi/appcommClient/update";
        MyLog.i(TAG, url+"?tokenCode="+PublicData.getToken()+" clientMarried:"+entity.getClientMarried());
        return Networks.getInstance(context).getWrokApi().insertCustomer(url, entity);
    }

    @Override
    public Observable<ClientdayEntity> getClientday(Context context) {
        // Token and commercial code both travel in the query. The log line adds its own text after
        // the URL, so it is not the exact address requested.
        String url = ServerConfig.BASE + "/service-appapi/appcommClient/getClientday?tokenCode="
                +PublicData.getToken()+"&commercialCode="+PublicData.getCommercialCode();
        MyLog.i(TAG, url+"?commercialCode="+PublicData.getCommercialCode());
        return Networks.getInstance(context).getWrokApi().getClientday(url);
    }

    @Override
    public Observable<LableGroupEntity> insertLable(Context context, String labelName) {
        // The session supplies the adding user's id and name and the commercial code, so the
        // caller gives only the label name. The response type is LableGroupEntity, not the plain
        // status type most writes here return.
        String url = ServerConfig.BASE + "/service-appapi/applablegroup/insert";
        InsertLableEntity insertLableEntity = new InsertLableEntity();
        insertLableEntity.setAddUserid(PublicData.getUserId());
        insertLableEntity.setAddUsername(PublicData.getUserName());
        insertLableEntity.setCommercialCode(PublicData.getCommercialCode());
        insertLableEntity.setLableName(labelName);
        return Networks.getInstance(context).getWrokApi().insertLable(url,insertLableEntity);
    }

    @Override
    public Observable<BaseSimpleEntity> updateLable(Context context, String labelName, String lableId) {
        // Unlike insertLable, everything goes in the query string. Only the label name is encoded,
        // so lableId must already be URL-safe.
        String url = ServerConfig.BASE + "/service-appapi/applablegroup/update?tokenCode="+PublicData.getToken()
                +"&commercialCode="+PublicData.getCommercialCode()+"&lableName="+Uri.encode(labelName)+"&lableId="+lableId;
        MyLog.i(TAG, url+"?tokenCode="+PublicData.getToken());

        return Networks.getInstance(context).getWrokApi().updateLable(url);
    }

    @Override
    public Observable<BaseSimpleEntity> updateBatch(Context context, CommClientEntity entity) {

        // Sent to the updatebatch path, which covers several clients in one request.
        String url = ServerConfig.BASE + "/service-appapi/appcommClient/updatebatch";

        // The entity is serialised here into a JSON RequestBody instead of being handed over as an
        // object, so the bytes sent match the logged JSON text.
        Gson gson = new Gson();
        String json = gson.toJson(entity);
        // The media type declares UTF-8, so non-ASCII names in the entity keep their characters on
        // the wire.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        MyLog.i(TAG,  url+"?body="+json);
        return Networks.getInstance(context).getWrokApi().updateBatch(url,body);
    }

    @Override
    public Observable<BaseSimpleEntity> getLable(Context context) {
        return null;
    }


    @Override
    public Observable<LableEntity> getlablenumber(Context context) {
        // Label counts are scoped by the session's token and commercial code read from PublicData.
        String url = ServerConfig.BASE + "/service-appapi/applablegroup/getlablenumber?tokenCode=" + PublicData.getToken() + "&commercialCode=" + PublicData.getCommercialCode();
        MyLog.i(TAG, url + "?tokenCode=" + PublicData.getToken() + "&commercialCode=" + PublicData.getCommercialCode());
        return Networks.getInstance(context).getWrokApi().getlablenumber(url);
    }
    @Override
    public Observable<BaseEntity> followup(Context context, String projectId, String allRecord, String clientId, String clientName, int accessoryCount, long plantDate) {
        // Builds a follow-up record. The adding user, user name and commercial code come from
        // PublicData. The project name is looked up from projectId through CommonUtils, and the
        // remaining fields come straight from the arguments.
        String url = ServerConfig.BASE + "/service-appapi/appcommAll/insert";

        FollowupEntity followupEntity = new FollowupEntity();
        followupEntity.setAddUserid(PublicData.getUserId());
        followupEntity.setCommercialCode(PublicData.getCommercialCode());
        followupEntity.setUserName(PublicData.getUserName());
        followupEntity.setProjectId(projectId);
        followupEntity.setProjectName(CommonUtils.getProjectName(projectId));
        followupEntity.setAllRecord(allRecord);
        followupEntity.setClientId(clientId);
        followupEntity.setClientName(clientName);
        followupEntity.setAccessoryCount(accessoryCount);
        // For every other projectId, setAllDate is never called, so plantDate is dropped and
        // allDate keeps whatever FollowupEntity holds by default.
        if("1005".equals(projectId)){// only project 1005 carries a planned date
            followupEntity.setAllDate(plantDate);
        }

        // The Gson conversion serves only the log line; the API receives the FollowupEntity object
        // itself.
        Gson gson = new Gson();
        LogUtil.i("followup", "endPoint:"+url+" entity:"+gson.toJson(followupEntity));

        return Networks.getInstance(context).getWrokApi().followup(url,followupEntity);
    }

    @Override
    public Observable<GetCommallEntity> getCommall(Context context, String clientId, String projectId) {
        // Token and clientId are always present in the query.
        String url = ServerConfig.BASE + "/service-appapi/appcommAll/getCommall?tokenCode=" + PublicData.getToken() + "&clientId=" + clientId;
        // projectId is optional. When CommonUtils.isEmpty reports it empty, the parameter is left
        // out and the query holds only token and clientId. Otherwise, for example with projectId
        // 7, the query ends with &projectId=7.
        if(!CommonUtils.isEmpty(projectId)){
            url = url + "&projectId=" + projectId;
        }
        MyLog.i(TAG, url + "?tokenCode=" + PublicData.getToken() + "&clientId=" + clientId);
        return Networks.getInstance(context).getWrokApi().getCommall(url);
    }

    @Override
    public Observable<SmsModelEntity> getsmscnt(Context context) {
        // Asks for SMS template counts for the session's commercial code.
        String url = ServerConfig.BASE + "/service-appapi/appsmsTemplate/getsmscnt?tokenCode=" + PublicData.getToken() + "&commercialCode=" + PublicData.getCommercialCode();
        MyLog.i(TAG, url + "?tokenCode=" + PublicData.getToken());
        return Networks.getInstance(context).getWrokApi().getsmscnt(url);
    }

    @Override
    public Observable<SmstypeEntity> getsmstype(Context context, String typeId) {
        // typeId is appended without encoding, next to the session token and commercial code.
        String url = ServerConfig.BASE + "/service-appapi/appsmsTemplate/getsmstype?tokenCode=" + PublicData.getToken() + "&commercialCode=" + PublicData.getCommercialCode() + "&typeId=" + typeId;
        MyLog.i(TAG, url + "?tokenCode=" + PublicData.getToken());
        return Networks.getInstance(context).getWrokApi().getsmstype(url);
    }

    @Override
    public Observable<BaseSimpleEntity> insertSmstype(Context context, String des) {
        // The body carries only the session user id, the commercial code and the description text,
        // and no type id is set on it.
        String url = ServerConfig.BASE + "/service-appapi/appsmsTemplate/insert";
        MyLog.i(TAG, url + "?tokenCode=" + PublicData.getToken());
        insertSmstypeEntity smstypeEntity = new insertSmstypeEntity();
        smstypeEntity.setAddUserid(PublicData.getUserId());
        smstypeEntity.setCommercialCode(PublicData.getCommercialCode());
        smstypeEntity.setSmsDesc(des);
        return Networks.getInstance(context).getWrokApi().insertSmstype(url, smstypeEntity);
    }
    @Override
    public Observable<BaseSimpleEntity> insertbatch(Context context, BatchImportEntity addCustomerEntity) {
        // Passes the batch entity through as is and, unlike most writes in this class, logs
        // nothing.
        String url = ServerConfig.BASE + "/service-appapi/appcommClient/insertbatch";
        return Networks.getInstance(context).getWrokApi().insertbatch(url,addCustomerEntity);
    }

    @Override
    public Observable<BaseSimpleEntity> insertgroved(Context context, AddGrovedEntity.DataBean dataBean) {
        // The body is the DataBean of AddGrovedEntity, the same type that updateGroved sends, and
        // the path decides insert versus update.
        String url = ServerConfig.BASE + "/service-appapi/appcommgroved/insert";
        Gson gson = new Gson();
        LogUtil.w(TAG,"entity:"+gson.toJson(dataBean));
        return Networks.getInstance(context).getWrokApi().insertgroved(url,dataBean);
    }

    @Override
    public Observable<BaseSimpleEntity> updateGroved(Context context, AddGrovedEntity.DataBean dataBean) {
        // Same body type as insertgroved; only the path segment update differs.
        String url = ServerConfig.BASE + "/service-appapi/appcommgroved/update";
        Gson gson = new Gson();
        LogUtil.w(TAG, "entity:" + gson.toJson(dataBean));
        return Networks.getInstance(context).getWrokApi().updateGroved(url,dataBean);
    }

    @Override
    public Observable<ListCommRoleEntity> listCommRole(Context context) {
        // The address carries no query parameters, and the API object is given only the address.
        String url = ServerConfig.BASE + "/service-appapi/appCommRole/listCommRole";
        return Networks.getInstance(context).getWrokApi().listCommRole(url);
    }


    @Override
    public Observable<AddGrovedEntity> getgrovelist(Context context, String commercialCode, String paramName, int page) {
        // paramName is encoded, so a search term "a b" becomes a%20b, while page is appended as a
        // plain decimal number. The log line repeats paramName unencoded.
        String url = ServerConfig.BASE + "/service-appapi/appcommgroved/getgrovelist?commercialCode="
                + PublicData.getCommercialCode()+"&paramName="+Uri.encode(paramName)+"&page="+page;
        MyLog.i(TAG, url+"?tokenCode="+PublicData.getToken()+"&commercialCode="+PublicData.getCommercialCode()+"&paramName="+paramName+"&page="+page);
        return Networks.getInstance(context).getWrokApi().getgrovelist(url);
    }

    @Override
    public Observable<BaseSimpleEntity> delgrovelist(Context context, String commGroveId) {
        // The item to delete is named only by commGroveId in the query.
        String url = ServerConfig.BASE + "/service-appapi/appcommgroved/delete?commGroveId="+commGroveId;
        return Networks.getInstance(context).getWrokApi().delgrovelist(url);
    }

    @Override
    public Observable<BaseSimpleEntity> binding(Context context, QRCodeEntity entity) {
        // Sent through the API method named bangding. The entity is logged as JSON before it is
        // passed on.
        String url = ServerConfig.BASE + "/service-appapi/appattention/update";
        Gson gson = new Gson();
        LogUtil.i(TAG, "entity:" + gson.toJson(entity));
        return Networks.getInstance(context).getWrokApi().bangding(url,entity);
    }
    @Override
    public Observable<BingOrganEntity> postBindingOrgan(Context context, ResBingOrganEntity organEntity) {
        // Unlike most writes here, this one returns a BingOrganEntity rather than a plain status.
        // The body and the address are logged on separate lines.
        String url = ServerConfig.BASE + "/service-appapi/usrViewOrgController/registerOrg";
        Gson gson = new Gson();
        LogUtil.i(TAG, "postBindingOrgan:" + gson.toJson(organEntity));
        LogUtil.i(TAG, "postBindingOrgan:"+url);

        return Networks.getInstance(context).getWrokApi().postBangdingOrgan(url,organEntity);
    }
    @Override
    public Observable<OffLineUseDetailEntity> getkey(Context context, String deviceName, String deviceCodekey, String clientId, String payType) {
        // This call goes through getMyApi rather than getWrokApi. All five values, including
        // deviceName, are appended without encoding, so they are expected to be URL-safe already.
        String url = ServerConfig.BASE + "/service-appapi/appkeyopen/getkey?payType=" + payType + "&deviceCodekey=" + deviceCodekey + "&tokenCode="
                + PublicData.getToken() + "&clientId=" + clientId + "&deviceName=" + deviceName;
        MyLog.i(TAG,url);
        return Networks.getInstance(context).getMyApi().getkey(url);
    }

    @Override
    public Observable<BaseSimpleEntity> updateadduser(Context context, UpdateadduserEntity updateadduserEntity) {
        // Logs the address with the token added to the text only, then posts the
        // UpdateadduserEntity through getMyApi.
        String url = ServerConfig.BASE + "/service-appapi/appcommClient/updateadduser";
        MyLog.i(TAG, url+"?tokenCode="+PublicData.getToken());
        return Networks.getInstance(context).getMyApi().updateadduser(url,updateadduserEntity);
    }

    @Override
    public Observable<BaseSimpleEntity> addFlowImg(Context context, HashMap<String, FlowImgEntity.DataBean> maps) {
        // Flattens the map into a list of its values for the data field; the keys are only written
        // to the log.
        String url = ServerConfig.BASE + "/service-appapi/appupimg/insert";

        Set<Map.Entry<String,FlowImgEntity.DataBean>> entryseSet=maps.entrySet();
        FlowImgEntity flowImgEntity = new FlowImgEntity();
        List<FlowImgEntity.DataBean> dataBeans = new ArrayList<>();
        // List order follows the HashMap's iteration order, not insertion order. An empty map
        // yields an empty data list, and the same bean stored under two keys appears twice.
        for(Map.Entry<String,FlowImgEntity.DataBean> entry:entryseSet){
            LogUtil.w(TAG,entry.getKey()+":"+entry.getValue()+"");
            dataBeans.add(entry.getValue());
        }
        flowImgEntity.setData(dataBeans);
        Gson gson = new Gson();
        LogUtil.i("addFlowImg", "addFlowImg:" + gson.toJson(flowImgEntity));
        return Networks.getInstance(context).getWrokApi().addFlowImg(url,flowImgEntity);
    }





    @Override
    public Observable<MyCommercialEntity> getCommDetail(Context context) {
        // Asks for the details of the session's commercial code through the appmycomm/getdetail
        // path.
        String url = ServerConfig.BASE + "/service-appapi/appmycomm/getdetail?commercialCode=" + PublicData.getCommercialCode();
        LogUtil.i("getCommDetail", "getCommDetail:"+url);
        return Networks.getInstance(context).getWrokApi().getCommDetail(url);
    }

    @Override
    public Observable<FindShopByPkEntity> getFindShopByPk(Context context) {
        // This path sits under service-pg rather than service-appapi. Shop id and token both come
        // from PublicData.
        String url = ServerConfig.BASE + "/service-pg/orgShopExt/findShopByPk?shopId="+PublicData.getShopId()+"&tokenCode="+PublicData.getToken();
        LogUtil.i("getFindShopByPk", "getFindShopByPk:"+url);
        return Networks.getInstance(context).getWrokApi().getFindShopByPk(url);
    }

    @Override
    public Observable<BaseSimpleEntity> updateCommDetail(Context context, updateCommercialEntity.myCommercial properties) {
        // The body object is passed through as is; the Gson text is only for the log.
        String url = ServerConfig.BASE + "/service-appapi/appmycomm/update";
        Gson gson = new Gson();
        LogUtil.i("updateCommDetail", "updateCommDetail:"+gson.toJson(properties));

        return Networks.getInstance(context).getWrokApi().updateCommDetail(url,properties);
    }

    @Override
    public Observable<BaseSimpleEntity> updateFindShopByPkPost(Context context, UpdateFindShopByPkEntity properties) {
        // Posts to the service-pg updateOrgShop path, the write side of getFindShopByPk.
        String url = ServerConfig.BASE + "/service-pg/orgShopExt/updateOrgShop";
        Gson gson = new Gson();
        LogUtil.i("updateFindShopByPkPost", "updateFindShopByPkPost_entity:"+gson.toJson(properties));
        return Networks.getInstance(context).getWrokApi().updateFindShopByPkPost(url,properties);
    }

    @Override
    public Observable<BaseSimpleEntity> updateFindShopByPkPost_2(Context context, UpdateFindShopByPkEntity properties, int type) {
        // Builds the same address and makes the same API call as updateFindShopByPkPost.
        String url = ServerConfig.BASE + "/service-pg/orgShopExt/updateOrgShop";
        Gson gson = new Gson();
        LogUtil.i("updateFindShopByPkPost", "updateFindShopByPkPost_entity:"+gson.toJson(properties));
        return Networks.getInstance(context).getWrokApi().updateFindShopByPkPost(url,properties);
    }

    @Override
    public Observable<CommPhotoEntity> getCommPitcher(Context context, String dataId, String imgType) {
        // dataId and imgType are appended without encoding to select the images.
        String url = ServerConfig.BASE + "/service-appapi/appupimg/select";
        url = url + "?dataId=" + dataId + "&imgType=" + imgType;
        return Networks.getInstance(context).getWrokApi().getCommPitcher(url);
    }

    @Override
    public Observable<BaseSimpleEntity> updateicon(Context context, String commercialId, String imgPath) {
        // Posts to the service-pg updateicon path, unlike the service-appapi image calls around
        // it.
        String url = ServerConfig.BASE + "/service-pg/appmycomm/updateicon";
        UpdateCommiconEntity.myCommercial properties = new UpdateCommiconEntity.myCommercial();
        properties.setCommercialId(commercialId);
        // The icon is saved as a full address made by putting a fixed base in front of imgPath.
        // For example, imgPath a/b.png becomes that base followed by a/b.png, so imgPath must be
        // the relative path only.
        properties.setCommIcon("http://oss.example/"+imgPath);
        Gson gson = new Gson();
        LogUtil.i("updateicon", "updateicon:"+gson.toJson(properties));
        return Networks.getInstance(context).getWrokApi().updateicon(url, properties);
    }

    @Override
    public Observable<BaseSimpleEntity> updateinicon(Context context, CommInPhotoEntity commInPhotoEntity,int position) {
        // Posts to appupimg/update through the API method updateinicon.
        String url = ServerConfig.BASE + "/service-appapi/appupimg/update";
        Gson gson = new Gson();
        LogUtil.i("updateinicon", "updateinicon:" + gson.toJson(commInPhotoEntity));
        return Networks.getInstance(context).getWrokApi().updateinicon(url, commInPhotoEntity);
    }

    @Override
    public Observable<BaseSimpleEntity> insertinicon(Context context, CommInPhotoEntity commInPhotoEntity) {
        // Uses the same API method, updateinicon, as the update call. Only the onceinsert path
        // makes this an insert.
        String url = ServerConfig.BASE + "/service-appapi/appupimg/onceinsert";
        Gson gson = new Gson();
        LogUtil.i("insertinicon", "insertinicon:" + gson.toJson(commInPhotoEntity));
        return Networks.getInstance(context).getWrokApi().updateinicon(url, commInPhotoEntity);
    }

    @Override
    public Observable<BaseSimpleEntity> deleteinicon(Context context, String id, int position) {
        // The image is named by imgId in the query, and the request has no body.
        String url = ServerConfig.BASE + "/service-appapi/appupimg/delete";
        url = url + "?imgId=" + id;
        return Networks.getInstance(context).getWrokApi().deleteinicon(url);

    }

    @Override
    public Observable<BaseSimpleEntity> receptioncard(Context context, RerciveEntity entity, ShareCardEntity shareCardEntity) {
        // Only the RerciveEntity is logged and sent as the body.
        String url = ServerConfig.BASE + "/service-appapi/appcardtransfer/receptioncard";
        Gson gson = new Gson();
        LogUtil.i("receptioncard", "receptioncard:" + gson.toJson(entity));
        return Networks.getInstance(context).getWrokApi().receptioncard(url, entity);
    }

    @Override
    public Observable<BingInstrumentEntity> bindingcard(Context context, DeviceBinding devicesCode) {
        // Goes through getSettiingApi and returns a BingInstrumentEntity built from the
        // device-binding response.
        String url = ServerConfig.BASE + "/service-appapi/appbinding/bindingcard";
        Gson gson = new Gson();
        LogUtil.i("bindingcard", "bindingcard:" + gson.toJson(devicesCode));
        return Networks.getInstance(context).getSettiingApi().bindingcard(url, devicesCode);
    }

    @Override
    public Observable<GetProjectListEntity> getProjectManageList(Context context, int page, String projectType) {
        // projectType is sent under the key typeId, next to the session commercial code and the
        // page number.
        String url = ServerConfig.BASE + "/service-appapi/appproductdetail/getdetaillist?commercialCode=" + PublicData.getCommercialCode() + "&typeId=" + projectType + "&page=" + page;
        LogUtil.i("getProjectManageList", "getProjectManageList:"+url);
        return Networks.getInstance(context).getWrokApi().getProjectManageList(url);
    }

    @Override
    public Observable<BaseSimpleEntity> getProjectManageDetail(Context context, String detailId) {
        String url = ServerConfig.BASE + "/service-appapi/appbinding/bindingcard?id=" + detailId;
        Map<String,String> maps = new HashMap<>();

        return null;
    }

    @Override
    public Observable<BaseSimpleEntity> addOrUpdateProject(Context context, ProductDetailEntity properties, boolean update) {
        // The path starts as insertdetail and changes to updatedetail only when update is true.
        // For example, update false posts to insertdetail. The body and the API method stay the
        // same either way.
        String url = ServerConfig.BASE + "/service-appapi/appproductdetail/insertdetail";
        if (update)
            url = ServerConfig.BASE + "/service-appapi/appproductdetail/updatedetail";
        Gson gson = new Gson();
        // The chosen address is put into the log tag itself, so each log line shows which path was
        // used.
        LogUtil.i("addOrUpdateProject:"+url, "addOrUpdateProject:" + gson.toJson(properties));

        return Networks.getInstance(context).getWrokApi().addOrUpdateProject(url, properties);
    }

    @Override
    public Observable<BaseSimpleEntity> addOrUpdateProject2(Context context, ProductDetailEntity properties, boolean update) {
        // Chooses insertdetail or updatedetail from the update flag, just as addOrUpdateProject
        // does, and makes the same API call.
        String url = ServerConfig.BASE + "/service-appapi/appproductdetail/insertdetail";
        if (update)
            url = ServerConfig.BASE + "/service-appapi/appproductdetail/updatedetail";
        Gson gson = new Gson();
        LogUtil.i("addOrUpdateProject:"+url, "addOrUpdateProject:" + gson.toJson(properties));

        return Networks.getInstance(context).getWrokApi().addOrUpdateProject(url, properties);
    }

    @Override
    public Observable<BaseSimpleEntity> deleteProject(Context context, String id) {
        // Deletes the product detail named by detailId in the query.
        String url = ServerConfig.BASE + "/service-appapi/appproductdetail/deletedetail?detailId=" + id;
        Map<String,String> map = new HashMap<>();
        return Networks.getInstance(context).getWrokApi().deleteProject(url);
    }

    @Override
    public Observable<GetFollowEntity> getFollow(Context context, int state) {
        // The query holds only the session user id, sent through getMyApi.
        String url = ServerConfig.BASE + "/service-appapi/appwxcard/getwxcard?userId=" + PublicData.getUserId();
        return Networks.getInstance(context).getMyApi().getFollow(url);
    }

    @Override
    public Observable<GetdeviceCodekeyEntity> getdevicecode(Context context, String deviceCodekey) {
        // deviceCodekey is appended without encoding, and the address is logged before the call.
        String url = ServerConfig.BASE + "/service-appapi/appdev/getdevicecode?deviceCodekey=" + deviceCodekey;
        LogUtil.i(TAG, "getdevicecode:"+url);
        return Networks.getInstance(context).getMyApi().getdevicecode(url);
    }

    @Override
    public Observable<BaseSimpleEntity> feedback(Context context, FeedBackEntity backEntity) {
        // Sent through getSettiingApi with the feedback entity as the body.
        String url = ServerConfig.BASE + "/service-appapi/appfault/feedback";
        Gson gson = new Gson();
        LogUtil.i(TAG, "FeedBackEntity:" + gson.toJson(backEntity));
        return Networks.getInstance(context).getSettiingApi().feedback(url, backEntity);
    }

    @Override
    public Observable<GetFeedbackListEntity> getfeedback(Context context) {
        // Lists feedback for the session user id.
        String url = ServerConfig.BASE + "/service-appapi/appfault/getfeedback?userId=" + PublicData.getUserId();
        return Networks.getInstance(context).getSettiingApi().getfeedback(url);
    }

    @Override
    public Observable<BaseSimpleEntity> insertreport(Context context, InsertreportEntity entity) {
        // Posts the skin report entity through getSettiingApi after logging it.
        String url = ServerConfig.BASE + "/service-appapi/appskinreport/insertreport";
        Gson gson = new Gson();
        LogUtil.i(TAG, "insertreport:" + gson.toJson(entity));
        return Networks.getInstance(context).getSettiingApi().insertreport(url, entity);
    }

    @Override
    public Observable<SkintypeEntity> getskintype(Context context, String skinType) {
        // skinType is appended without encoding to pick the comparison data.
        String url = ServerConfig.BASE + "/service-appapi/appskincontrast/getskintype" + "?skinType=" + skinType;
        return Networks.getInstance(context).getSettiingApi().getskintype(url);
    }

    @Override
    public Observable<GetReportEntity> getreport(Context context, String clientId) {
        // Gets skin reports for one clientId.
        String url = ServerConfig.BASE + "/service-appapi/appskinreport/getreport" + "?clientId=" + clientId;
        return Networks.getInstance(context).getSettiingApi().getreport(url);
    }

    @Override
    public Observable<GetPhotoEntity> getphoto(Context context, String clientId) {
        // Gets skin photos for one clientId; the photo ids returned are what deletephoto takes.
        String url = ServerConfig.BASE + "/service-appapi/appskinphoto/getphoto" + "?clientId=" + clientId;
        return Networks.getInstance(context).getSettiingApi().getphoto(url);
    }

    @Override
    public Observable<BaseSimpleEntity> insertphoto(Context context, InsertPhotoEntity entity) {
        // Posts the photo entity through getSettiingApi after logging it.
        String url = ServerConfig.BASE + "/service-appapi/appskinphoto/insertphoto";
        Gson gson = new Gson();
        LogUtil.i(TAG, "insertphoto:" + gson.toJson(entity));
        return Networks.getInstance(context).getSettiingApi().insertphoto(url, entity);
    }
    @Override
    public Observable<BaseSimpleEntity> deletephoto(Context context, String id) {
        // The photo is named by photoId in the query, and the request has no body.
        String url = ServerConfig.BASE + "/service-appapi/appskinphoto/deletephoto" + "?photoId=" + id;
        return  Networks.getInstance(context).getSettiingApi().deletephoto(url);
    }

    @Override
    public Observable<GetPigenholeEntity> getPigeonhole(Context context, String clientId) {
        // Gets the filing records for one clientId and logs the address.
        String url = ServerConfig.BASE + "/service-appapi/appcommPigeonhole/getPigeonhole?clientId="+clientId;
        LogUtil.i(TAG, "getPigeonhole:" + url);
        return Networks.getInstance(context).getSettiingApi().getPigeonhole(url);
    }

    @Override
    public Observable<PriceSchemeEntity> getPriceScheme(Context context, String deviceCodekey) {
        // Price schemes are looked up by deviceCodekey together with the session user id.
        String url = ServerConfig.BASE + "/service-appapi/appaccout/dr?deviceCodekey="+deviceCodekey+"&userId="+ PublicData.getUserId();
        LogUtil.i(TAG, "getPriceScheme:" + url);
        return Networks.getInstance(context).getSettiingApi().getPriceScheme(url);
    }

    @Override
    public Observable<BaseSimpleEntity> devcoupon(Context context, DevcouponEntity entity) {
        // Logs the coupon entity as JSON, then posts it through getSettiingApi.
        String url = ServerConfig.BASE + "/service-appapi/appdevicecoupon/devcoupon";
        Gson gson = new Gson();
        LogUtil.i(TAG, "devcoupon:" + gson.toJson(entity));
        return  Networks.getInstance(context).getSettiingApi().devcoupon(url,entity);
    }

    @Override
    public Observable<CategoryListEntity> getCategory(Context context, String commercialCode) {
        // Takes commercialCode from the argument rather than from PublicData.
        String url = ServerConfig.BASE + "/service-appapi/apppt/gp?commercialCode="+commercialCode;
        LogUtil.i(TAG, " getCategory:"+url);
        return Networks.getInstance(context).getMyApi().getCategory(url);
    }

    @Override
    public Observable<MobanEntity> getpicturelist(Context context) {
        // Gets the template picture list through getMyApi; the address has no query parameters.
        String url = ServerConfig.BASE + "/service-appapi/apptemplatepicture/getpicturelist";
        LogUtil.i(TAG, " getpicturelist:"+url);
        return Networks.getInstance(context).getMyApi().getpicturelist(url);
    }

    @Override
    public Observable<GetProjectListEntity> gettemplatelist(Context context) {
        // Returns a GetProjectListEntity, the same type as getProjectManageList, but from the
        // template product path.
        String url = ServerConfig.BASE + "/service-appapi/apptempproduct/gettemplatelist";
        LogUtil.i(TAG, " getpicturelist:"+url);
        return Networks.getInstance(context).getMyApi().gettemplatelist(url);
    }

    @Override
    public Observable<GetcrdetypeEntity> getcrdetypeScan(Context context, String userId, String cardType, String deviceName) {
        // All three values are appended without encoding and sent through getOnceCardApi.
        String url = ServerConfig.BASE + "/service-appapi/appsyscrdetime/getcrdetype?userId="+userId+"&cardType="+cardType+"&deviceName="+deviceName;
        MyLog.i(TAG, url);
        return Networks.getInstance(context).getOnceCardApi().getcrdetypeScan(url);
    }

    @Override
    public Observable<LoginActivePageEntity> getLoginActivePage(Context context, String url) {
        // The token is added with an ampersand, so the url passed in must already contain a query
        // string. For example, page?id=3 becomes page?id=3&tokenCode= followed by the session
        // token.
        url = url + "&tokenCode="+PublicData.getToken();
        MyLog.i(TAG, "LoginActivePage="+url);
        return Networks.getInstance(context).getMyApi().getLoginActivePage(url);
    }
}
