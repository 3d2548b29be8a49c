/*
 * Declares HTTP endpoints as a Retrofit interface. Each method returns an RxJava 1 Observable of a
 * response bean. No base paths or query parameters live here. Callers build the whole URL, query
 * string included, and pass it as the first argument, which Retrofit resolves against its
 * configured base URL. GET methods send only that URL. POST methods also send a body that the
 * converter serializes, except insertFindKnow, whose prebuilt OkHttp RequestBody is sent as is. A
 * request goes out only when the returned Observable is subscribed, once per subscription.
 */
package com.elsavia.shared.api.apis;

import com.elsavia.module.bean.FindInformationHomeListEntity;
import com.elsavia.module.bean.FindInformationSeltypeEntity;
import com.elsavia.module.bean.FindKnowledgeHomeListEntity;
import com.elsavia.module.bean.FindKnowledgeSeltypeEntity;
import com.elsavia.module.bean.FindPrefectureInformationEntity;
import com.elsavia.module.bean.FindTalenterHomeListEntity;
import com.elsavia.module.bean.FindTalenterSearchEntity;
import com.elsavia.module.bean.FindTalenterSeltypeEntity;
import com.elsavia.module.bean.SettledEntity;
import com.elsavia.module.bean.UpLoadDPZCEntity;
import com.elsavia.module.bean.UpdateFindKnowledgeEntity;
import com.elsavia.module.bean.requestbean.AdvertisingListEntity;
import com.elsavia.module.bean.requestbean.LoginPostEntity;
import com.elsavia.module.bean.requestbean.RegisterOrganizeUser;
import com.elsavia.module.bean.requestbean.ReqHomeEverydayEntity;
import com.elsavia.module.bean.requestbean.ResTabTypeEntity;
import com.elsavia.module.bean.requestbean.ResUpGradeEntity;
import com.elsavia.module.bean.requestbean.ShoptypeEntity;
import com.elsavia.module.bean.requestbean.UpdateCommUserInfoEntity;
import com.elsavia.module.bean.requestbean.UsrCommerical;
import com.elsavia.module.bean.responsebean.BannerEntity;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentSecondEntity;
import com.elsavia.module.bean.responsebean.FindInstrumentThirdEntity;
import com.elsavia.module.bean.responsebean.FindInstumentFirstEntity;
import com.elsavia.module.bean.responsebean.FindStoreEntity;
import com.elsavia.module.bean.responsebean.FindStoreEntity2;
import com.elsavia.module.bean.responsebean.HomeBeautyBean;
import com.elsavia.module.bean.responsebean.HomeEverydayBean;
import com.elsavia.module.bean.responsebean.HomeEverydayBean2;
import com.elsavia.module.bean.responsebean.HomeLessionEntity;
import com.elsavia.module.bean.responsebean.HomeNewsBean;
import com.elsavia.module.bean.responsebean.HomeTabTypeEntity;
import com.elsavia.module.bean.responsebean.LoginEntity;
import com.elsavia.module.bean.responsebean.MsgDetailEntity;
import com.elsavia.module.bean.responsebean.OrderStoredataEntity;
import com.elsavia.module.bean.responsebean.PrefectureHomeToolsEntity;
import com.elsavia.module.bean.responsebean.RoleListEntity;
import com.elsavia.module.bean.responsebean.StorePreviewDetailEntity;
import com.elsavia.module.bean.responsebean.UpGradeEntity;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface HomeApi {
    //获取首页banner
    @GET
    Observable<BannerEntity> getBanner(@Url String path);

    //获取首页banner2
    @GET
    Observable<FindInstumentFirstEntity> getBanner2(@Url String path);

    //获取首页banner3
    @GET
    Observable<HomeBeautyBean> getBeautyList(@Url String path);

    //获取首页滚动新闻
    @GET
    Observable<HomeNewsBean> getNews(@Url String path);

    //获取验证码
    @GET
    Observable<BaseEntity> getCode(@Url String path);

    //获取人才列表
    @GET
    Observable<FindTalenterHomeListEntity> getFindTalenterHomeList(@Url String path);

    //获取商家筛选列表字段
    @GET
    Observable<FindTalenterSeltypeEntity> getFindTalenterSeltype(@Url String path);

    //搜索商家
    @GET
    Observable<FindTalenterSearchEntity> getFindTalenterSearch(@Url String path);

    //获取课程列表
    @GET
    Observable<FindInformationHomeListEntity> getFindInformationHomeList(@Url String path);

    //获取课程搜索字段
    @GET
    Observable<FindInformationSeltypeEntity> getFindInformationSeltype(@Url String path);

    //添加你的技艺
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST
    Observable<UpdateFindKnowledgeEntity> insertFindKnow(@Url String path, @Body RequestBody params);


    //条件查询技艺信息列表
    @GET
    Observable<FindKnowledgeHomeListEntity> getFindKnowledgeHomeList(@Url String path);

    //获取技艺查询筛选字段
    @GET
    Observable<FindKnowledgeSeltypeEntity> getFindKnowledgeSeltype(@Url String path);

    //查询用户角色身份信息
    @GET
    Observable<RoleListEntity> getRoleList(@Url String path);

    //注册平台
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST
    Observable<SettledEntity> register(@Url String path, @Body UpLoadDPZCEntity params);

    //注册经营用户
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST
    Observable<SettledEntity> registerOrganizeUser(@Url String path, @Body RegisterOrganizeUser params);


    //消息列表
    @GET
    Observable<MsgDetailEntity> getMsgDetail(@Url String path);

    //注册课程专家
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST
    Observable<SettledEntity> registerProfessionUser(@Url String path, @Body UsrCommerical params);

    //登录平台接口
    @GET
    Observable<LoginEntity> login(@Url String path);

    //登录
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST
    Observable<LoginEntity> loginPost(@Url String path, @Body LoginPostEntity params);

    //获取订单的五种类型
    @GET
    Observable<OrderStoredataEntity> getOrderStoredata(@Url String path);

    //商家查询接口   商城的banner
    @GET
    Observable<FindInstrumentEntity> getFindInstrumentData(@Url String path);

    //查询商家入驻店铺详情
    @GET
    Observable<StorePreviewDetailEntity> getStoreDetail(@Url String path);

    //广告栏列表查询接口   商城的banner
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST
    Observable<FindInstrumentEntity> advertisinglistPost(@Url String path, @Body AdvertisingListEntity params);

    //获取二级品类列表   首页tab
    @GET
    Observable<FindInstrumentSecondEntity> getSecond(@Url String path);

    //获取三级品类列表   首页tab
    @GET
    Observable<FindInstrumentThirdEntity> getThird(@Url String path);

    //查询当前城市推荐商圈列表
    @GET
    Observable<FindStoreEntity2> getCurrentCommendStore(@Url String path);

    //根据条件查询商圈列表
    @GET
    Observable<FindStoreEntity> getCurrentCityStore(@Url String path);

    //根据品类获取经营用户列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST
    Observable<FindInstrumentThirdEntity> getShoptypePost(@Url String path, @Body ShoptypeEntity params);

    //首页 tab
    @GET
    Observable<HomeTabTypeEntity> getTabType(@Url String path);

    //获取首页信息位置列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST
    Observable<HomeTabTypeEntity> postTabType(@Url String path, @Body ResTabTypeEntity params);

    //首页每日好物 home_everyday_goods
    @GET
    Observable<HomeEverydayBean> getEverydayGoods(@Url String path);

    //获取首页商品列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST
    Observable<HomeEverydayBean2> postEverydayGoods(@Url String path, @Body ReqHomeEverydayEntity params);

    //请求首页的课程
    @GET
    Observable<HomeLessionEntity> getLession(@Url String path);

    /**
     * 未认证用户，购买商品，每月下单后请求接口获取是否弹框
     **/
    @GET
    Observable<PrefectureHomeToolsEntity> getGk(@Url String path);

    //请求首页的告示
    @GET
    Observable<String> getKeyData(@Url String path);

    //点击告示后获取告示详情
    @GET
    Observable<FindPrefectureInformationEntity> gc(@Url String path);

    //修改用户姓名、头像、身份证、个签
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST
    Observable<BaseEntity> updateCommUserInfoPost(@Url String path, @Body UpdateCommUserInfoEntity params);

    //版本更新
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST
    Observable<UpGradeEntity> postUpgrade(@Url String path, @Body ResUpGradeEntity params);

}
