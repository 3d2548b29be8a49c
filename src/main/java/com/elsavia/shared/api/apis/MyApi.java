/*
 * Declares the Retrofit endpoints behind most screens (cart, store search, addresses, device
 * usage, income, orders, courses, appointments, reviews, passwords, attendance), and each one
 * returns an RxJava 1 Observable of a response bean. No method has a fixed path. Each takes its
 * address through @Url, so the caller builds it, query string included, and Retrofit resolves it
 * against the base URL of the instance that creates the proxy. Every POST carries a body and a
 * UTF-8 JSON Content-Type header, while GETs send no body. A call only builds the request, and it
 * runs when the Observable is subscribed.
 */
package com.elsavia.shared.api.apis;

import com.elsavia.module.bean.HometeacherBeanEntity;
import com.elsavia.module.bean.InsertAppointmentEntity;
import com.elsavia.module.bean.InsertcoustailEntity;
import com.elsavia.module.bean.Insertevauate;
import com.elsavia.module.bean.KnowledgeData;
import com.elsavia.module.bean.LecturerEntity;
import com.elsavia.module.bean.LogisticsEntity;
import com.elsavia.module.bean.MallDetailHelperEntity;
import com.elsavia.module.bean.MonthIncomeEntity;
import com.elsavia.module.bean.MsgActivityEntity;
import com.elsavia.module.bean.MsgNoticeCashRentEntity2;
import com.elsavia.module.bean.OffLineUseDetailEntity;
import com.elsavia.module.bean.OrderEntity;
import com.elsavia.module.bean.SearchAddress;
import com.elsavia.module.bean.SelectevauateEntity;
import com.elsavia.module.bean.SelectmakeEntity;
import com.elsavia.module.bean.SelgrovelistEntity;
import com.elsavia.module.bean.SettledEntity;
import com.elsavia.module.bean.ShopAllConsumeBean;
import com.elsavia.module.bean.ShopCrashRecordBean;
import com.elsavia.module.bean.ShopInstrumentRecordBean;
import com.elsavia.module.bean.ShopOrderEntity;
import com.elsavia.module.bean.ShopPreviewEntity;
import com.elsavia.module.bean.ShopRechargeRecordBean;
import com.elsavia.module.bean.ShopTugEntity;
import com.elsavia.module.bean.ToptenListEntity;
import com.elsavia.module.bean.UmcEntity;
import com.elsavia.module.bean.UpLoadDPZCEntity;
import com.elsavia.module.bean.UpdateaddressEntity;
import com.elsavia.module.bean.UpdateadduserEntity;
import com.elsavia.module.bean.WxPayOrderEntity;
import com.elsavia.module.bean.form.AddAttendanceClassForm;
import com.elsavia.module.bean.form.AddAttendanceDateForm;
import com.elsavia.module.bean.requestbean.ChangeAppointmentEntity;
import com.elsavia.module.bean.requestbean.CntListEntity;
import com.elsavia.module.bean.requestbean.GetCommentEntity;
import com.elsavia.module.bean.requestbean.GetSelectmakeEntity;
import com.elsavia.module.bean.requestbean.ResGetPwEntity;
import com.elsavia.module.bean.requestbean.ResRevisePwEntity;
import com.elsavia.module.bean.requestbean.WeekMakeEntity;
import com.elsavia.module.bean.responsebean.AssetsListEntity;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.BeautyListEntity;
import com.elsavia.module.bean.responsebean.CategoryEntity;
import com.elsavia.module.bean.responsebean.CategoryListEntity;
import com.elsavia.module.bean.responsebean.CicEntity;
import com.elsavia.module.bean.responsebean.CourseIntroduceEntity;
import com.elsavia.module.bean.responsebean.CoursecatalogEntity;
import com.elsavia.module.bean.responsebean.FindStoreFilterCEntity;
import com.elsavia.module.bean.responsebean.FindStoreFilterGEntity;
import com.elsavia.module.bean.responsebean.FindStoreOrderEntity;
import com.elsavia.module.bean.responsebean.GdEntity;
import com.elsavia.module.bean.responsebean.GetAddressEntity;
import com.elsavia.module.bean.responsebean.GetAreaStoreCountEntity;
import com.elsavia.module.bean.responsebean.GetBarndEntity;
import com.elsavia.module.bean.responsebean.GetCntEntity;
import com.elsavia.module.bean.responsebean.GetDayTeamIncomeEntity;
import com.elsavia.module.bean.responsebean.GetDayUserIncomeEntity;
import com.elsavia.module.bean.responsebean.GetDeviceUseDetail;
import com.elsavia.module.bean.responsebean.GetDeviceUseRanking;
import com.elsavia.module.bean.responsebean.GetFollowEntity;
import com.elsavia.module.bean.responsebean.GetIncomeEntity;
import com.elsavia.module.bean.responsebean.GetManyStoreGcnEntity;
import com.elsavia.module.bean.responsebean.GetProjectListEntity;
import com.elsavia.module.bean.responsebean.GetWeekMakeEntity;
import com.elsavia.module.bean.responsebean.GetappcoursetypeEntity;
import com.elsavia.module.bean.responsebean.GetdeviceCodekeyEntity;
import com.elsavia.module.bean.responsebean.GkEntity;
import com.elsavia.module.bean.responsebean.HomeEverydayBean;
import com.elsavia.module.bean.responsebean.HomeLessionEntity;
import com.elsavia.module.bean.responsebean.LoginActivePageEntity;
import com.elsavia.module.bean.responsebean.MobanEntity;
import com.elsavia.module.bean.responsebean.PrizeAdImgEntity;
import com.elsavia.module.bean.responsebean.TradeHistoryListEntity;
import com.elsavia.module.bean.responsebean.UserInfoEntity;
import com.elsavia.module.bean.responsebean.UserInfo_SEntity;
import com.elsavia.module.bean.responsebean.UserPropertyEntity;
import com.elsavia.module.bean.selectshopevauate;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

//****************************************************************
//* *                       地址定义
//****************************************************************
public interface MyApi {

    //购物车添加
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> addShoppingCar(@Url String url, @Body HomeEverydayBean.DataBean.DataArrayBean responsebean);

    /**
     * Same shape as addShoppingCar, but the body is a mall detail bean. The converter on the
     * Retrofit instance turns the bean into JSON, so its field names become the request's keys.
     * Which server action runs depends only on the url argument.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> addShoppingCar1(@Url String url, @Body MallDetailHelperEntity responsebean);

    /**
     * Its parameter and return types are identical to addShoppingCar, so the two differ only in
     * name and send the same request for the same arguments; the endpoint hit is whatever url the
     * caller passes. Bodies in this interface mix typed beans with raw okhttp3 RequestBody
     * arguments (updatelookcnt, shoporder, selectOrder and others). A RequestBody skips the
     * converter and goes out as the caller built it, so the caller must produce the JSON itself.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> addShoppingCar2(@Url String url, @Body HomeEverydayBean.DataBean.DataArrayBean responsebean);

    //获取版块列表
    @GET
    Observable<CategoryListEntity> getCategory(@Url String url);

    //新建版块
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> addCategory(@Url String url, @Body CategoryEntity requestbean);

    //附近搜索店铺
    @GET
    Observable<FindStoreFilterCEntity> getQueryInfoByprovince(@Url String url);

    //附近搜索店铺
    @GET
    Observable<FindStoreFilterGEntity> getQueryGFindStoreFilter(@Url String url);

    //获取地址列表
    @GET
    Observable<GetAddressEntity> getAddress(@Url String url);

    //添加修改地址
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> updateaddress(@Url String url,@Body UpdateaddressEntity requestbean);

    //获取无线网详情
    @GET
    Observable<GetdeviceCodekeyEntity> getdevicecode(@Url String url);

    //获取年度设备使用报告
    @GET
    Observable<GetDeviceUseDetail> getdeviceusedetail(@Url String url);

    //上报使用量
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> updatelookcnt(@Url String url,@Body RequestBody requestbean);

    //获取店铺奖励
    @GET
    Observable<ShopTugEntity> shopTug(@Url String url);

    //获取店铺奖励详情
    @GET
    Observable<ShopPreviewEntity> getShopPreview(@Url String url);

    //获取日用户收益
    @GET
    Observable<GetDayUserIncomeEntity> getUserDayIncome(@Url String url);

    //获取日团队收益
    @GET
    Observable<GetDayTeamIncomeEntity> getTeamDayIncome(@Url String url);

    //获取店铺订单列表
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<ShopOrderEntity> shoporder(@Url String url, @Body RequestBody responsebean);

    //店铺订单 回调（备用）
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<WxPayOrderEntity> shoppayorder(@Url String url,@Body OrderEntity.DataBean dataBean);

    //获取课程
    @GET
    Observable<HomeLessionEntity> getLession(@Url String url);

    //获取老师列表
    @GET
    Observable<HometeacherBeanEntity> getTeacherList(@Url String url);

    //获取背景图
    @GET
    Observable<PrizeAdImgEntity> getPrizeAdImg(@Url String url);

    //单个设备使用报告
    @GET
    Observable<OffLineUseDetailEntity> getkey(@Url String url);

    //单个设备使用报告图表
    @GET
    Observable<GetDeviceUseRanking> getdeviceuseranking(@Url String url);

    //获取个人信息
    @GET
    Observable<UserInfoEntity> getUserInfo(@Url String url);
    //个人属性
    @GET
    Observable<UserPropertyEntity> getProperty(@Url String url);

    //获取生日海报模板列表
    @GET
    Observable<MobanEntity> getpicturelist(@Url String url);

    //信源素材
    @GET
    Observable<MsgActivityEntity> getmeslist(@Url String url);

    //购买设备素材
    @GET
    Observable<AssetsListEntity> getmes(@Url String url);

    //获取店铺订单列表
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<OrderEntity> selectOrder(@Url String url,@Body RequestBody responsebean);

    //取消订单
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> cancelOrder(@Url String url,@Body OrderEntity.DataBean body);

    //活动素材
    @GET
    Observable<MsgNoticeCashRentEntity2> getmes2(@Url String url);
    //用户礼品
    @GET
    Observable<SelgrovelistEntity> selgrovelist(@Url String url);

    //上报分享素材评论数
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> updateimglookcnt(@Url String url, @Body RequestBody requestbean);

    //会员邀约
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> insertmake(@Url String url, @Body InsertAppointmentEntity requestbean);

    //获取列表微信昵称，头像等信息
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<CntListEntity> getordercnt(@Url String url, @Body GetCntEntity requestbean);

    //查询登录页面活动信息
    @GET
    Observable<LoginActivePageEntity> getLoginActivePage(@Url String url);

    //查询隐私协议以及用户协议图片
    @GET
    Observable<CicEntity> cic(@Url String url);

    //查询隐私协议以及用户协议文本
    @GET
    Observable<GdEntity> commgd(@Url String url);

    //查询隐私协议以及用户协议文本
    @GET
    Observable<GkEntity> commgk(@Url String url);

    //用户发展活跃前10个人
    @GET
    Observable<ToptenListEntity> usbi(@Url String url);

    //课程目录 通用
    @GET
    Observable<CoursecatalogEntity> getcourselog(@Url String url);

    //课程介绍 通用
    @GET
    Observable<CourseIntroduceEntity> getcourse(@Url String url);

    //获取课程类型
    @GET
    Observable<GetappcoursetypeEntity> gettype(@Url String url);

    //获取新闻图标
    @GET
    Observable<KnowledgeData> getvideType(@Url String url);

    //获取品牌联名
    @GET
    Observable<GetBarndEntity> getbarnd(@Url String url);

    //服务协议
    @GET
    Observable<UmcEntity> umc(@Url String url);

    //新版讲师信息
    @GET
    Observable<LecturerEntity> getlecturer(@Url String url);

    //订单添加课程订单备注信息
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> affirmmake(@Url String url, @Body ChangeAppointmentEntity requestbean);

    //课程预约之周一到周天
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<GetWeekMakeEntity> getweekmake(@Url String url, @Body WeekMakeEntity requestbean);

    //门店课程报表页面
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<SettledEntity> insercommrep(@Url String url, @Body UpLoadDPZCEntity requestbean);

    //门店课程查询页面
    @GET
    Observable<GetProjectListEntity> gettemplatelist(@Url String url);

    //上报取消预约原因
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> insertcoustail(@Url String url, @Body InsertcoustailEntity requestbean);

    //评价页面回显
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<SelectevauateEntity> selectevauate(@Url String url, @Body GetCommentEntity requestbean);
    //提交评价页面
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> insertevauate(@Url String url, @Body Insertevauate requestbean);

    //门店评价列表
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<selectshopevauate> selectshopevauate(@Url String url, @Body RequestBody requestbean);

    //课程预约记录
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<SelectmakeEntity> selectmake(@Url String url, @Body GetSelectmakeEntity requestbean);

    //更新用户信息
    @GET
    Observable<BaseEntity> updateUserInfo(@Url String url);

    //创建二维码
    @GET
    Observable<BaseEntity> createUserCode(@Url String url);

    //二维码添加新用户
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> updateadduser(@Url String url, @Body UpdateadduserEntity requestbean);

    //修改密码获取验证码
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> postRevisePw(@Url String url, @Body ResRevisePwEntity responsebean);

    //忘记密码获取验证码
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST
    Observable<BaseSimpleEntity> postGetPw(@Url String url, @Body ResGetPwEntity responsebean);

    //个人中心出行确认页面添加注册时间
    @GET
    Observable<UserInfo_SEntity> queryInfoByToken(@Url String url);

    //溯源详情
    @GET
    Observable<LogisticsEntity> getQueryLogisticsInfo(@Url String url);

    //获取区域搜索信息
    @GET
    Observable<SearchAddress> getSearchAddress(@Url String url);

    //获取区域搜索集结等信息
    @GET
    Observable<GetAreaStoreCountEntity> getAreaStoreCount(@Url String url);

    //获取区域搜索集结列表
    @GET
    Observable<FindStoreOrderEntity> getFindStoreOrder(@Url String url);

    //请求我的集结信息列表
    @GET
    Observable<GetIncomeEntity> getIncome(@Url String url);

    //本月收益
    @GET
    Observable<MonthIncomeEntity> getMonthIncome(@Url String url);

    //根据订单跟踪结果列表
    @GET
    Observable<GetFollowEntity> getFollow(@Url String url);

    //获取企业信息
    @GET
    Observable<GetManyStoreGcnEntity> getManyStoreGcn(@Url String url);

    //根据周期获取交易记录
    @GET
    Observable<TradeHistoryListEntity> getTradeListData(@Url String url);

    //预约单练习老师
    @GET
    Observable<BeautyListEntity> getBeautyList(@Url String url);


    //店铺消费汇总
    @GET
    Observable<ShopAllConsumeBean> getShopAllConsume(@Url String url);


    //店铺充值记录
    @GET
    Observable<ShopRechargeRecordBean> getShopRechargeRecord(@Url String url);

    //店铺提现记录
    @GET
    Observable<ShopCrashRecordBean> getShopCrashRecord(@Url String url);

    //店铺设备记录
    @GET
    Observable<ShopInstrumentRecordBean> getShopInstrumentRecord(@Url String url);

    //添加考勤考核班级
    @POST
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseSimpleEntity> addAttendanceClass(@Url String url, @Body AddAttendanceClassForm form);

    //创建考核日期
    @POST
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseSimpleEntity> addAttendanceDate(@Url String url, @Body AddAttendanceDateForm form);

}
