/*
 * Retrofit endpoints behind the settings area: version check, coupons, device-code binding,
 * unbinding and transfer, reports and drawings, feedback, skin type, share info, price schemes and
 * study material. Each method takes its address through @Url and returns an RxJava 1 Observable.
 * The JSON POSTs set a UTF-8 JSON Content-Type, while one feedback overload posts form fields
 * instead.
 */
package com.elsavia.shared.api.apis;

import com.elsavia.module.bean.InsertPhotoEntity;
import com.elsavia.module.bean.InsertreportEntity;
import com.elsavia.module.bean.InstrumentListEntity;
import com.elsavia.module.bean.IntrasnRecordEntity;
import com.elsavia.module.bean.MycouponEntity;
import com.elsavia.module.bean.PriceSchemeEntity;
import com.elsavia.module.bean.SkintypeEntity;
import com.elsavia.module.bean.UndeviceBinding;
import com.elsavia.module.bean.VersionEntity;
import com.elsavia.module.bean.requestbean.DevcouponEntity;
import com.elsavia.module.bean.requestbean.DeviceBinding;
import com.elsavia.module.bean.requestbean.FeedBackEntity;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.BingInstrumentEntity;
import com.elsavia.module.bean.responsebean.CouponTypeEntity;
import com.elsavia.module.bean.responsebean.CouponVoucherTypeEntity;
import com.elsavia.module.bean.responsebean.DiscfronttypeEntity;
import com.elsavia.module.bean.responsebean.GetFeedbackListEntity;
import com.elsavia.module.bean.responsebean.GetPhotoEntity;
import com.elsavia.module.bean.responsebean.GetPigenholeEntity;
import com.elsavia.module.bean.responsebean.GetReportEntity;
import com.elsavia.module.bean.responsebean.GetshareinfoEntity;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface SettiingApi {
    //获取版本信息
    @GET
    Observable<VersionEntity> check(@Url String url, @Query("tokenCode")String tokenCode);
    //优惠券获取
    @GET
    Observable<CouponTypeEntity> selectcouponbrand(@Url String url);
    //优惠券获取
    @GET
    Observable<CouponVoucherTypeEntity> selectcoupon(@Url String url);

    //优惠券获取
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> devcoupon(@Url String url, @Body DevcouponEntity requestbean);

    //卡券增减请求
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> sendCoupon(@Url String url, @Body RequestBody requestBody);

    //会员绑定设备码
    @GET
    Observable<InstrumentListEntity> selectbindingcode(@Url String url);

    //上传报告
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> insertreport(@Url String url, @Body InsertreportEntity requestbean);

    //获取图纸列表
    @GET
    Observable<GetReportEntity>  getreport(@Url String url);

    //上传图纸
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity>  insertphoto(@Url String url, @Body InsertPhotoEntity requestbean);

    //获取图纸
    @GET
    Observable<GetPhotoEntity>  getphoto(@Url String url);

    //删除图纸
    @GET
    Observable<BaseSimpleEntity>  deletephoto(@Url String url);
    //意见反馈
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> feedback(@Url String url, @Body FeedBackEntity requestbean);

    //获取反馈列表
    @GET
    Observable<GetFeedbackListEntity>  getfeedback(@Url String url);

    //我的优惠券
    @GET
    Observable<MycouponEntity> mycoupon(@Url String url);

    //我的福利卡
    @GET
    Observable<BaseSimpleEntity> getMyWelfareCard(@Url String url);

    //我的转让记录
    @GET
    Observable<IntrasnRecordEntity> gettransfer(@Url String url);

    //转让已经绑定的设备码
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> turnbindingcard(@Url String url, @Body UndeviceBinding requestbean);

    //获取肤质
    @GET
    Observable<SkintypeEntity>  getskintype(@Url String url);

    //绑定设备码
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BingInstrumentEntity> bindingcard(@Url String url, @Body DeviceBinding requestbean);

    //取消已经绑定的设备码
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> cancelbindingcard(@Url String url, @Body DeviceBinding requestbean);

    //获取分享码
    @GET
    Observable<GetshareinfoEntity> getshareinfo(@Url String url);

    //获取价格方案
    @GET
    Observable<PriceSchemeEntity> getPriceScheme(@Url String url);

    //意见反馈
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> feedback(@Url String url,@FieldMap HashMap<String, Object> map);

    //搜索项目类型
    @GET
    Observable<DiscfronttypeEntity> getDiscFronttype(@Url String url);

    //学习资料
    @GET
    Observable<GetPigenholeEntity> getPigeonhole(@Url String url);

}
