/*
 * Declares the home screen's MVP contract. Each Model method returns an Observable for one home
 * section or request, such as banners, courses, news, the beauty list, user info, a version check,
 * daily goods, prize ad images and message lists. The Presenter exposes a void method per request,
 * so its implementation subscribes and pushes results to the View. The View receives every result
 * as an untyped Object, optionally with a load type to tell results apart.
 */
package com.elsavia.module.discover;

import android.content.Context;

import com.elsavia.module.bean.MsgActivityEntity;
import com.elsavia.module.bean.MsgNoticeCashRentEntity2;
import com.elsavia.module.bean.VersionEntity;
import com.elsavia.module.bean.requestbean.ReqHomeEverydayEntity;
import com.elsavia.module.bean.responsebean.BannerEntity;
import com.elsavia.module.bean.responsebean.HomeBeautyBean;
import com.elsavia.module.bean.responsebean.HomeEverydayBean;
import com.elsavia.module.bean.responsebean.HomeEverydayBean2;
import com.elsavia.module.bean.responsebean.HomeLessionEntity;
import com.elsavia.module.bean.responsebean.HomeNewsBean;
import com.elsavia.module.bean.responsebean.PrizeAdImgEntity;
import com.elsavia.module.bean.responsebean.UserInfoEntity;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;
import com.elsavia.shared.mvpframe.BaseView;

import rx.Observable;

public interface HomeContract {
    interface View extends BaseView {
        /**
         * Results arrive as Object, so the View has to check or cast the type to know which
         * section a call belongs to.
         */
        void loadData(Object bean);

        void loadData(Object bean, int loadType);

        void loadNoData(Object bean);
    }

    interface Model extends BaseModel {
        Observable<BannerEntity> getBanner(Context context);

        Observable<HomeLessionEntity> getLession(Context context);

        Observable<HomeNewsBean> getNews(Context context);

        /**
         * The page is a String here, while the Presenter's getBeautyList takes only the type, so
         * the page value comes from the Presenter side.
         */
        Observable<HomeBeautyBean> getBeautyList(Context context, String page,int type);

        Observable<UserInfoEntity> getUserInfo(Context context);

        Observable<VersionEntity> check(Context context);

        Observable<HomeEverydayBean> getEverydayGoods(Context context);

        Observable<PrizeAdImgEntity> getPrizeAdImg(Context context);

        Observable<HomeEverydayBean2> postEverydayGoods(Context context, ReqHomeEverydayEntity request);

        Observable<MsgActivityEntity> getmeslist(Context context);

        Observable<MsgActivityEntity> getmeslist1(Context context);

        Observable<MsgNoticeCashRentEntity2> getmes2(Context context);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getBanner(Context context);

        public abstract void getLession(Context context);

        public abstract void getNews(Context context);

        public abstract void getBeautyList(Context context,int type);

        /**
         * Unlike the Model's getUserInfo, this takes no Context.
         */
        public abstract void getUserInfo();

        public abstract void check(Context context);

        public abstract void getEverydayGoods(Context context);

        public abstract void getPrizeAdImg(Context context);

        /**
         * Takes the same request entity type as the Model's postEverydayGoods, which answers with
         * HomeEverydayBean2 rather than the HomeEverydayBean of getEverydayGoods.
         */
        public abstract void postEverydayGoods(Context context, ReqHomeEverydayEntity request);

        public abstract void getmeslist(Context context);

        public abstract void getmeslist1(Context context);
        //获取消息提示
        public abstract void getmes2(Context context);

    }
}
