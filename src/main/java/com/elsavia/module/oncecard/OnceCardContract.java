/*
 * Defines the card module's MVP contract. Model declares the backend calls, each returning an rx
 * Observable of a response entity, and Presenter declares one abstract method with the same name
 * for every Model call. View is BaseLoadDataView with nothing added, and OnceCardActivity receives
 * its results through callbacks such as loadData. Most Presenter methods take no Context, so the
 * Presenter implementation has to supply the Context the Model call needs; getWelfareCard,
 * getbannerlist and getbannerlistOrgan take it from the caller instead.
 */
package com.elsavia.module.oncecard;

import android.content.Context;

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
import com.elsavia.shared.mvpframe.BaseLoadDataView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

public interface OnceCardContract {
    interface Model extends BaseModel {
        //app商品管理查询接口
        Observable<CrdeProjectEntity> getCrdeProject(Context context, boolean isrefresh);

        /**
         * Returns the same CrdeProjectEntity as getCrdeProject, narrowed by a projectId.
         */
        Observable<CrdeProjectEntity> getCrdeProject2(Context context, String projectId, boolean isrefresh);

        /**
         * Takes a projectLabel and, unlike the other two getCrdeProject variants, no refresh flag.
         */
        Observable<CrdeProjectEntity> getCrdeProjectOrgan(Context context, String projectLabel);

        /**
         * Takes a begin and end time on top of the project id, whereas getcrdeorder below takes
         * only an id and returns the same GetcrdeorderEntity.
         */
        Observable<GetcrdeorderEntity> getcrdeorder1(Context context, String projectId, String beginTime, String endTime);

        //购买不含微信用户info
        Observable<BaseSimpleEntity> inserttatch(Context context, commProject project);

        /**
         * Returns the same BaseSimpleEntity as inserttatch, updateCard and updatecarddata.
         */
        Observable<BaseSimpleEntity> incarddata(Context context, CardTransferOrderEntity order);

        //查询优惠活动商品接口
        Observable<GetcompanyProjectEntity> getcompanyProject(Context context);

        Observable<GetcrdetypeEntity> getcrdetype(Context context, String key);

        //app微信支付
        Observable<WxPayEntity> cardpay(Context context, String cardNo, String orderId, String price, String attach, String spbillCreateIp);

        //app使用卡记录查询
        Observable<UseRecordEntity> getUseRecord(Context context, String orderByProperty, String orderByType, String orderByProperty12, String page);

        //领取福利卡
        Observable<GetWelfareCardSuccess> getWelfareCard(Context mContext, OnceCardListEntity carditem);

        //获取商品集
        Observable<FindInstumentFirstEntity> getbannerlist(Context mContext, String brandsId);

        /**
         * The scan variant of getcrdetype: besides the key it takes a code and a cardNo, and it
         * returns the same GetcrdetypeEntity.
         */
        Observable<GetcrdetypeEntity> getcrdetypeScan(Context mContext, String code, String key, String cardNo);

        Observable<FindInstumentFirstEntity> getbannerlistOrgan(Context mContext, String projectLabel);

        //更新老的商品卡号
        Observable<BaseSimpleEntity> updateCard(Context mContext, CommProject project);

        Observable<GetcardtransferEntity> getcardtransfer(Context mActivity, String SearchAccount, String SearchPhone, String SearchCard);

        Observable<BaseSimpleEntity> updatecarddata(Context mContext, String projectId);

        //卡卡转账
        Observable<IntrasnRecordEntity> gettransfer(Context mContext, String outorder, String inOrder, String price);

        /**
         * Takes only a Context, as getcompanyProject and getcrdeorderBI do.
         */
        Observable<GetReloadBalanceEntity> getReloadBalance(Context mContext);

        //查看卡记录
        Observable<GetcrdeorderBIEntity> getcrdeorderBI(Context mContext);

        Observable<GetcrdeorderEntity> getcrdeorder(Context mContext, String cardId);

    }

    /**
     * Adds no methods, so the screen is driven only by the BaseLoadDataView callbacks.
     */
    interface View extends BaseLoadDataView {

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getCrdeProject(boolean isrefresh);

        public abstract void getcrdeorder1(String cardId, String startDate, String endDate);

        /**
         * Takes the commProject class from the bean.ex package, while updateCard takes CommProject
         * from requestbean; the two type names differ only in case.
         */
        public abstract void inserttatch(commProject project);

        public abstract void incarddata(CardTransferOrderEntity orderEntity);

        public abstract void getcompanyProject();

        public abstract void getcrdetype(String projectId);

        public abstract void cardpay(String cardId, String projectId, String projectMoney, String onceTime, String projectCode);

        public abstract void getUseRecord(String projectId, String orderByType, String projectCode, String projectName);

        /**
         * Passes the whole list entry through, matching the Model call that takes the same
         * OnceCardListEntity.
         */
        public abstract void getWelfareCard(Context mContext, OnceCardListEntity carditem);

        public abstract void getbannerlist(Context mContext, String brandsId);


        public abstract void getbannerlistOrgan(Context mContext, String projectLabel);

        public abstract void getCrdeProjectOrgan(String projectLabel);

        public abstract void getCrdeProject2(String projectId, boolean isrefresh);

        public abstract void updateCard(CommProject project);

        public abstract void getcardtransfer(String cardId, String condition, String phone);

        public abstract void updatecarddata(String cardId);

        public abstract void gettransfer(String projectId, String cardId, String money);

        public abstract void getReloadBalance();

        public abstract void getcrdeorderBI();

        /**
         * Corresponds to the Model's getcrdeorder(Context, cardId), with the Context left to the
         * implementation.
         */
        public abstract void getcrdeorder(String cardId);

        public abstract void getcrdetypeScan(String projectLabel, String typeId, String id);
    }
}
