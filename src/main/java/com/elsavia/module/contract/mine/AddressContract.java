/*
 * Declares one contract for delivery addresses, shopping-cart changes, goods details, orders,
 * payment orders, evaluations and logistics queries. The Presenter holds the operations a screen
 * triggers, and each has a Model method of the same name that returns an rx Observable of a
 * response entity. Every Model method takes a Context first, but only some Presenter methods do,
 * so the rest need a Context from elsewhere before they reach the Model. The View extends
 * BaseLoadDataView and adds two callbacks.
 */
package com.elsavia.module.contract.mine;

import android.content.Context;

import com.elsavia.module.bean.InsertcoustailEntity;
import com.elsavia.module.bean.Insertevauate;
import com.elsavia.module.bean.InsertshoporderEntity;
import com.elsavia.module.bean.LocationListEntity;
import com.elsavia.module.bean.LogisticsEntity;
import com.elsavia.module.bean.MallDetailHelperEntity;
import com.elsavia.module.bean.OrderEntity;
import com.elsavia.module.bean.SelectevauateEntity;
import com.elsavia.module.bean.ShopOrderEntity;
import com.elsavia.module.bean.ShopTugEntity;
import com.elsavia.module.bean.WxPayOrderEntity;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.GoodsSelectSingleEntity;
import com.elsavia.module.bean.responsebean.HomeEverydayBean;
import com.elsavia.module.bean.selectshopevauate;
import com.elsavia.module.bean.updateaddress;
import com.elsavia.shared.mvpframe.BaseLoadDataView;
import com.elsavia.shared.mvpframe.BaseModel;
import com.elsavia.shared.mvpframe.BasePresenter;

import rx.Observable;

public interface AddressContract {

    interface View extends BaseLoadDataView {
        /**
         * This receives a list position, not an id. Presenter.delLocation takes both, but its
         * Model counterpart takes only the id.
         */
        void del(int position);

        void up();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * getLocation, the address add, update and delete calls, shopTug, selectOrder and
         * cancelOrder take no Context here, though their Model versions all do.
         */
        public abstract void getLocation();

        public abstract void addLocation(String trueName, String phone, String address,
                                         String area, String areaNum);

        /**
         * Model.delLocation takes only the id, so position stays on the presenter side, matching
         * the int that View.del receives.
         */
        public abstract void delLocation(String id, int position);

        public abstract void updateLocation(String id, String trueName, String phone,
                                            String address, String area, String areaNum);

        /**
         * This takes just an id, unlike the full set of fields in updateLocation. Its Model call
         * returns the same BaseEntity type.
         */
        public abstract void updateOtherLocation(String id);

        /**
         * addShoppingCar and addShoppingCar2 take the same bean type, while addShoppingCar1 takes
         * a MallDetailHelperEntity. The Model parameters for all three are named goodsId but
         * receive the whole object.
         */
        public abstract void addShoppingCar(Context context, HomeEverydayBean.DataBean.DataArrayBean item);

        public abstract void addShoppingCar1(Context context, MallDetailHelperEntity item);

        public abstract void addShoppingCar2(Context context, HomeEverydayBean.DataBean.DataArrayBean item);

        public abstract void shopTug(String menu);

        public abstract void shoporder(Context context, String goodsId);

        public abstract void getSelectsingle(Context context, String goodsId);

        public abstract void insertcoustail(Context context, InsertcoustailEntity entity);

        /**
         * orderTake, updateaddress, cancelOrder and shoppayorder all take an OrderEntity.DataBean,
         * a nested type of OrderEntity, which is the type that Model.selectOrder returns.
         */
        public abstract void orderTake(Context context, OrderEntity.DataBean item);

        public abstract void selectOrder();

        /**
         * Model.selectevauate takes the same int pageIndex after its Context, so the caller
         * chooses which page is requested.
         */
        public abstract void selectevauate(Context context, String goodsId, String shopOrderNo, int pageIndex);

        public abstract void selectshopevauate(Context context, String goodsId);

        /**
         * Pairs the existing order with a nested updateaddress.TakeAddressBean holding the address
         * to apply.
         */
        public abstract void updateaddress(Context context, OrderEntity.DataBean item, updateaddress.TakeAddressBean takeAddressBean);

        /**
         * insertshoporder, shoppayorder and insertshoporderWeb all resolve to WxPayOrderEntity in
         * the Model. So creating an order and paying an existing one produce the same response
         * type.
         */
        public abstract void insertshoporder(Context context, InsertshoporderEntity insertshoporderEntity);

        public abstract void cancelOrder(OrderEntity.DataBean item);

        public abstract void shoppayorder(Context context, OrderEntity.DataBean item);

        /**
         * The second argument is named specId here and spec in the Model. Both are Strings in the
         * same position.
         */
        public abstract void removeShoppingCar(Context context, String goodsId, String specId);

        public abstract void insertevauate(Context context, Insertevauate insertevauate);

        public abstract void getQueryLogisticsInfo(Context context, String shopOrderNo);

        /**
         * The Web variants have the same parameters and Model return types as getSelectsingle and
         * insertshoporder. They differ only in which Model method is reached.
         */
        public abstract void getSelectsingleWeb(Context context, String goodsId);

        public abstract void insertshoporderWeb(Context context, InsertshoporderEntity insertshoporderEntity);

    }

    interface Model extends BaseModel {
        /**
         * Location reads return LocationListEntity and the four location writes return BaseEntity.
         * The cart, order and evaluation writes return BaseSimpleEntity.
         */
        Observable<LocationListEntity> getLocation(Context context);

        Observable<BaseEntity> addLocation(Context context, String trueName, String phone, String address, String area, String areaNum);

        Observable<BaseEntity> delLocation(Context context, String id);

        Observable<BaseEntity> updateLocation(Context context, String id, String trueName, String phone, String address, String area, String areaNum);

        Observable<BaseEntity> updateOtherLocation(Context context, String id);

        Observable<BaseSimpleEntity> addShoppingCar(Context context, HomeEverydayBean.DataBean.DataArrayBean goodsId);

        Observable<BaseSimpleEntity> addShoppingCar1(Context context, MallDetailHelperEntity goodsId);

        Observable<BaseSimpleEntity> addShoppingCar2(Context context, HomeEverydayBean.DataBean.DataArrayBean goodsId);

        Observable<ShopTugEntity> shopTug(Context context, String menu);

        Observable<ShopOrderEntity> shoporder(Context context, String goodsId);

        Observable<GoodsSelectSingleEntity> getSelectsingle(Context context, String goodsId);

        Observable<BaseSimpleEntity> insertcoustail(Context context, InsertcoustailEntity entity);

        Observable<BaseSimpleEntity> orderTake(Context context, OrderEntity.DataBean item);

        Observable<OrderEntity> selectOrder(Context context);

        Observable<SelectevauateEntity> selectevauate(Context context, String goodsId, String shopOrderNo, int pageIndex);

        Observable<selectshopevauate> selectshopevauate(Context context, String goodsId);

        Observable<BaseSimpleEntity> updateaddress(Context context, OrderEntity.DataBean item, updateaddress.TakeAddressBean takeAddressBean);

        Observable<WxPayOrderEntity> insertshoporder(Context context, InsertshoporderEntity insertshoporderEntity);

        Observable<BaseSimpleEntity> cancelOrder(Context context, OrderEntity.DataBean item);

        Observable<WxPayOrderEntity> shoppayorder(Context context, OrderEntity.DataBean item);

        Observable<BaseSimpleEntity> removeShoppingCar(Context context, String goodsId, String spec);

        Observable<BaseSimpleEntity> insertevauate(Context context, Insertevauate insertevauate);

        Observable<LogisticsEntity> getQueryLogisticsInfo(Context context, String shopOrderNo);

        Observable<GoodsSelectSingleEntity> getSelectsingleWeb(Context context, String goodsId);

        Observable<WxPayOrderEntity> insertshoporderWeb(Context context, InsertshoporderEntity insertshoporderEntity);
    }
}
