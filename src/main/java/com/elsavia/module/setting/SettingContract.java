/*
 * Declares the MVP contract for settings-related server features: update checks, device binding
 * and unbinding, feedback, coupons, beauty lists, share info, course updates and start-page data.
 * The Model exposes each call as an rx Observable that takes a Context. The Presenter declares a
 * matching abstract method for each Model method, with the same name, and drops the Context
 * parameter in every one except updatecourse. The View adds nothing to BaseLoadMultipleView, so
 * results reach it only through what that base type declares. A concrete presenter is typed to
 * this Model and View through BasePresenter's generics.
 */
package com.elsavia.module.setting;

import android.content.Context;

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
import com.elsavia.shared.mvpframe.BaseLoadMultipleView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import java.util.HashMap;

import rx.Observable;

public interface SettingContract {

    /**
     * Every method takes a Context and returns an Observable of its response entity. Nothing here
     * fixes the threading or the moment a request is made; that is left to the implementation.
     */
    interface Model extends BaseModel {
        //检查更新
        Observable<VersionEntity> check(Context context);
        Observable<DiscfronttypeEntity> getDiscFronttype(Context context);
        //解绑设备
        Observable<BaseSimpleEntity> cancelbindingcard(Context context, DeviceBinding entity);
        //切碳
        Observable<BaseSimpleEntity> turnbindingcard(Context context, UndeviceBinding entity);
        //意见反馈
        Observable<BaseEntity> feedback(Context context, String json, HashMap<String, String> data);

        //获取切碳绑定信息条数
        Observable<InstrumentListEntity> selectbindingcode(Context context, int companyId,String code);
        //赠送优惠券
        Observable<BaseSimpleEntity> sendCoupon(Context context,CouponSend entity, int couponId);
        //获取优惠券品牌列表
        Observable<CouponTypeEntity> selectcouponbrand(Context context);
        //获取优惠券列表
        Observable<CouponVoucherTypeEntity> selectcoupon(Context context,String couponBrandId);
        //获取美容列表
        Observable<BeautyListEntity> getBeautyList(Context context, String orgName,int whetherSubmission);
        //获取分享参数
        Observable<GetshareinfoEntity> getshareinfo(Context context);
        //获取我的优惠券列表
        Observable<MycouponEntity> mycoupon(Context context,String couponType);

        //POST接口（用户更新课程Id和课程名称）
        Observable<BaseSimpleEntity> updatecourse(Context context, String currentCourseId, String currentCourseTitle);
        /**
         * 获取开始页面数据
         */
        Observable<GetStartDataEntity> getstartdata(Context context);


    }

    /**
     * Declares no methods of its own, so a settings screen needs nothing beyond
     * BaseLoadMultipleView.
     */
    interface View extends BaseLoadMultipleView{

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        //获取线上的version
        public abstract void check();
        public abstract void getDiscFronttype();
        //解绑设备
        public abstract void cancelbindingcard(DeviceBinding entity);
        //切碳
        public abstract void turnbindingcard(UndeviceBinding entity);
        //意见反馈
        public abstract void feedback(String json, HashMap<String, String> data);

        //获取切碳绑定信息条数
        public abstract void selectbindingcode(int companyId,String code);
        //赠送优惠券
        public abstract void sendCoupon(CouponSend entity, int couponId);
        //获取优惠券品牌列表
        public abstract void selectcouponbrand();
        //获取优惠券列表
        public abstract void selectcoupon(String couponBrandId);
        //获取美容列表
        public abstract void getBeautyList(String orgName,int whetherSubmission);
        //获取分享参数
        public abstract void getshareinfo();
        //获取我的优惠券列表
        public abstract void mycoupon(String couponType);

        //POST接口（用户更新课程Id和课程名称）
        public abstract void updatecourse(Context context, String currentCourseId, String currentCourseTitle);
        /**
         * 获取开始页面数据
         */
        public abstract void getstartdata();

    }
}
