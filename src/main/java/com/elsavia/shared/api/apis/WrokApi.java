/*
 * Declares the Retrofit endpoints for the work-area screens, with one method per server action,
 * and each returns an RxJava Observable. Every method receives its full address through @Url, so
 * parameters for GET calls must already be encoded in the URL string by the caller. POST methods
 * send their body as JSON through the Gson converter, which the explicit Content-Type header
 * matches. Many write calls return only the BaseSimpleEntity or BaseEntity status envelope, so
 * callers learn nothing beyond success or failure. The adapter is created with
 * RxJavaCallAdapterFactory.create(), so no request is sent until an Observable is subscribed, and
 * each new subscription sends the request again.
 */
package com.elsavia.shared.api.apis;

import com.elsavia.module.bean.InsertApppurchaseEntity;
import com.elsavia.module.bean.InsertLableEntity;
import com.elsavia.module.bean.InsertTokerEntity;
import com.elsavia.module.bean.InsertconEntity;
import com.elsavia.module.bean.LableEntity;
import com.elsavia.module.bean.LableGroupEntity;
import com.elsavia.module.bean.ListCommRoleEntity;
import com.elsavia.module.bean.MyCommercialEntity;
import com.elsavia.module.bean.ProductDetailEntity;
import com.elsavia.module.bean.QRCodeEntity;
import com.elsavia.module.bean.RecordEntity;
import com.elsavia.module.bean.RerciveEntity;
import com.elsavia.module.bean.SmsModelEntity;
import com.elsavia.module.bean.SmstypeEntity;
import com.elsavia.module.bean.TalldetailEntity;
import com.elsavia.module.bean.TemplateEntity;
import com.elsavia.module.bean.UpdateCommiconEntity;
import com.elsavia.module.bean.WrokPageEntity;
import com.elsavia.module.bean.insertSmstypeEntity;
import com.elsavia.module.bean.requestbean.AddCustomerEntity;
import com.elsavia.module.bean.requestbean.BatchImportEntity;
import com.elsavia.module.bean.requestbean.CommInPhotoEntity;
import com.elsavia.module.bean.requestbean.FlowImgEntity;
import com.elsavia.module.bean.requestbean.FollowupEntity;
import com.elsavia.module.bean.requestbean.ResBingOrganEntity;
import com.elsavia.module.bean.requestbean.UpdateFindShopByPkEntity;
import com.elsavia.module.bean.responsebean.AddGrovedEntity;
import com.elsavia.module.bean.responsebean.BargainEntity;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.BingOrganEntity;
import com.elsavia.module.bean.responsebean.ChaseShopEntity;
import com.elsavia.module.bean.responsebean.ClientdayEntity;
import com.elsavia.module.bean.responsebean.CommPhotoEntity;
import com.elsavia.module.bean.responsebean.CommTookeenEntity;
import com.elsavia.module.bean.responsebean.CustomerFileListEntity;
import com.elsavia.module.bean.responsebean.FindShopByPkEntity;
import com.elsavia.module.bean.responsebean.GetCommallEntity;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.module.bean.responsebean.MyBingOrganEntity;
import com.elsavia.module.bean.updateCommercialEntity;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Obtained from Networks.getWrokApi(), which hands back a proxy backed by the shared OkHttp
 * client, so these calls carry the tokenCode header and fail with NoNetworkException when the
 * device is offline.
 */
public interface WrokApi {

    // 获取巨人团团单
    @GET
    Observable<WrokPageEntity> getFightGroup(@Url String url);

    // 根据拼团的id获取通过这个活动预约但并没有成团的分页数据
    @GET
    Observable<BargainEntity> getBargainEntity(@Url String url);

    // 查询预约记录的分页数据
    @GET
    Observable<RecordEntity> listHasYuyue(@Url String url);

    /**
     * The reply is only the BaseSimpleEntity status envelope, so whatever identifies the target
     * has to be inside the URL.
     */
    @GET
    Observable<BaseSimpleEntity> makeUpdate(@Url String url);

    @GET
    Observable<MyBingOrganEntity> getMyBindOrgan(@Url String url);

    /**
     * Gson serializes the RerciveEntity into the JSON body.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> receptioncard(@Url String url, @Body RerciveEntity rerciveEntity);

    @GET
    Observable<CustomerFileListEntity> getCustomer(@Url String url);

    @GET
    Observable<TalldetailEntity> getalldetail(@Url String url);

    /**
     * Returns BaseEntity rather than the BaseSimpleEntity that most write calls here return, so
     * the reply is handled by a different parser model.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseEntity> followup(@Url String url, @Body FollowupEntity followupEntity);

    @GET
    Observable<GetCommallEntity> getCommall(@Url String url);

    @GET
    Observable<ChaseShopEntity> getchaseShop(@Url String url);

    @GET
    Observable<ClientdayEntity> getClientday(@Url String url);

    @GET
    Observable<GetProjectListEntity> getProjectManageList(@Url String url);

    @GET
    Observable<AddGrovedEntity> getgrovelist(@Url String url);

    @GET
    Observable<ListCommRoleEntity> listCommRole(@Url String url);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> insertCustomer(@Url String url, @Body AddCustomerEntity addCustomerEntity);

    /**
     * Like followup, this returns BaseEntity, even though it is a GET call.
     */
    @GET
    Observable<BaseEntity> advanceEnd(@Url String url);

    @GET
    Observable<LableEntity> getlablenumber(@Url String url);

    @GET
    Observable<SmstypeEntity> getsmstype(@Url String url);

    /**
     * Posts back the nested DataBean of the getgrovelist response type, and updateGroved uses the
     * same type, so one object can be fetched, edited and then sent to either call.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> insertgroved(@Url String url, @Body AddGrovedEntity.DataBean dataBeanEntity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> updateGroved(@Url String url, @Body AddGrovedEntity.DataBean dataBeanEntity);

    /**
     * Deletes through a GET call, so the id of the entry being removed must be encoded in the URL.
     */
    @GET
    Observable<BaseSimpleEntity> delgrovelist(@Url String url);

    /**
     * Unlike most POST calls here, this one returns a LableGroupEntity instead of a bare status,
     * so the caller gets data back from the insert.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<LableGroupEntity> insertLable(@Url String url, @Body InsertLableEntity insertLableEntity);

    /**
     * Changes a label through a GET call with no body, so every new value must be placed in the
     * query string.
     */
    @GET
    Observable<BaseSimpleEntity> updateLable(@Url String url);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> insert(@Url String url, @Body InsertconEntity insertconEntity);

    @GET
    Observable<BaseSimpleEntity> deleteinicon(@Url String url);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> updateinicon(@Url String url, @Body CommInPhotoEntity commInPhotoEntity);

    @GET
    Observable<CommPhotoEntity> getCommPitcher(@Url String url);

    /**
     * The body type is UpdateCommiconEntity.myCommercial; it has the same simple name as the
     * updateCommercialEntity.myCommercial type used by updateCommDetail, but the two classes are
     * distinct and cannot be swapped.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> updateicon(@Url String url, @Body UpdateCommiconEntity.myCommercial commercial);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> insertQG(@Url String url, @Body InsertApppurchaseEntity apppurchaseEntity);

    /**
     * Returns a BingOrganEntity, not the MyBingOrganEntity that getMyBindOrgan returns, so the two
     * results are parsed into separate models.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BingOrganEntity> postBangdingOrgan(@Url String url,@Body ResBingOrganEntity resBingOrganEntity);

    /**
     * 模版管理
     */
    @GET
    Observable<TemplateEntity> gettemplate(@Url String url);
    /**
     * 短信模版管理
     */
    @GET
    Observable<SmsModelEntity> getsmscnt(@Url String url);

    @GET
    Observable<BaseSimpleEntity> deleteProject(@Url String url);

    /**
     * Returns MyCommercialEntity, while updateCommDetail expects
     * updateCommercialEntity.myCommercial, so the fetched data has to be copied into the other
     * type before it can be saved.
     */
    @GET
    Observable<MyCommercialEntity> getCommDetail(@Url String url);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> updateCommDetail(@Url String url, @Body updateCommercialEntity.myCommercial myCommercial);

    /**
     * Sends UpdateFindShopByPkEntity, which differs from the FindShopByPkEntity returned by
     * getFindShopByPk, so the caller must map the fields across.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> updateFindShopByPkPost(@Url String url, @Body UpdateFindShopByPkEntity shopByPkEntity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> insertSmstype(@Url String url,@Body insertSmstypeEntity insertSmstypeEntity);

    /**
     * 添加项目
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity>addOrUpdateProject(@Url String url, @Body ProductDetailEntity productDetailEntity);

    @GET
    Observable<CommTookeenEntity> getCommTookeen(@Url String url);

    @GET
    Observable<FindShopByPkEntity> getFindShopByPk(@Url String url);

    /**
     * 添加库存
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> updateBatch(@Url String url, @Body RequestBody requestBody);

    /**
     * Takes a typed BatchImportEntity that Gson serializes, unlike updateBatch, which passes a
     * prebuilt okhttp3 RequestBody straight through; there, Retrofit applies the annotated
     * Content-Type in place of the body's own media type.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> insertbatch(@Url String url, @Body BatchImportEntity batchImportEntity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity>bangding(@Url String url,@Body QRCodeEntity qrCodeEntity);

    /**
     * Gson serializes the InsertTokerEntity into the JSON body.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> insertToker(@Url String url, @Body InsertTokerEntity insertTokerEntity);

    /**
     * 添加流程图片
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity>addFlowImg(@Url String url,@Body FlowImgEntity flowImgEntity);
}
