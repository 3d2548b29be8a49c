/*
 * Builds request URLs and bodies for the shipping-address, order, evaluation, shop and
 * shopping-cart calls and hands them to the API objects obtained from
 * Networks.getInstance(context). Each method joins ServerConfig.BASE with a /service-appapi path,
 * adds query parameters or a request body, usually logs what it built, and returns the resulting
 * Observable without subscribing to it. Calls that carry a token read it from PublicData at call
 * time, so the request uses whatever PublicData holds when the method runs. The only state is the
 * static log tag, so the methods can be called in any order.
 */
package com.elsavia.module.model.mine;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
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
import com.elsavia.module.bean.UpdateaddressEntity;
import com.elsavia.module.bean.WxPayOrderEntity;
import com.elsavia.module.bean.requestbean.AddAddrEntity;
import com.elsavia.module.bean.requestbean.GetCommentEntity;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.GoodsSelectSingleEntity;
import com.elsavia.module.bean.responsebean.HomeEverydayBean;
import com.elsavia.module.bean.selectshopevauate;
import com.elsavia.module.bean.updateaddress;
import com.elsavia.module.contract.mine.AddressContract;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * @Description: 收货地址
 */
public class AddressModel implements AddressContract.Model {
    /**
     * Simple class name used as the log tag by most methods; the two order-insert methods log
     * under a literal tag instead.
     */
    private static final String TAG = AddressModel.class.getSimpleName();

    /**
     * Sends the token and the caller's shopOrderId as query parameters through getMyApi; for
     * shopOrderId 8 the URL ends in ?tokenCode=<current token>&shopOrderId=8.
     */
    @Override
    public Observable<LogisticsEntity> getQueryLogisticsInfo(Context mContext, String shopOrderId) {
        String url = ServerConfig.BASE + "/service-appapi/appShopOrder/queryLogisticsInfo?tokenCode=" + PublicData.getToken() + "&shopOrderId=" + shopOrderId;
        MyLog.i(TAG, "queryLogisticsInfo:" + url);
        return Networks.getInstance(mContext)
                .getMyApi()
                .getQueryLogisticsInfo(url);
    }

    /**
     * The address list is requested with nothing but the token in the query string, through
     * getAddApi.
     */
    @Override
    public Observable<LocationListEntity> getLocation(Context mContext) {
        String tokenCode = PublicData.getToken();
        String url = ServerConfig.BASE + "/service-appapi/appcommLocation/listLocation?tokenCode=" + tokenCode;
        MyLog.i(TAG, "getLocation=" + url);

        return Networks.getInstance(mContext)
                .getAddApi()
                .getLocation(url);
    }

    /**
     * Unlike the delete and updateOtherLocation calls, which pass values in the query, this wraps
     * the token and the five address fields in an AddAddrEntity body. Gson serializes it only for
     * the log, and the entity object itself goes to addLocation.
     */
    @Override
    public Observable<BaseEntity> addLocation(Context mContext, String detaddress, String gonsignee, String phone, String region, String state) {

        String url = ServerConfig.BASE + "/service-appapi/appcommLocation/addLocation";
        String tokenCode = PublicData.getToken();
        AddAddrEntity addAddrEntity = new AddAddrEntity();
        addAddrEntity.setTokenCode(tokenCode);
        addAddrEntity.setDetaddress(detaddress);
        addAddrEntity.setGonsignee(gonsignee);
        addAddrEntity.setPhone(phone);
        addAddrEntity.setRegion(region);
        addAddrEntity.setState(state);
        MyLog.i(TAG, "addLocation=" + url);
        MyLog.i(TAG, "addLocation=" + new Gson().toJson(addAddrEntity));
        return Networks.getInstance(mContext)
                .getAddApi()
                .addLocation(url, addAddrEntity);
    }

    /**
     * Deletes by addressid, which is sent together with the token as query parameters exactly as
     * the caller passed it.
     */
    @Override
    public Observable<BaseEntity> delLocation(Context mContext, String addressid) {
        String url = ServerConfig.BASE + "/service-appapi/appcommLocation/delLocation?tokenCode=" + PublicData.getToken() + "&addressid=" + addressid;
        MyLog.i(TAG, url);
        return Networks.getInstance(mContext)
                .getAddApi()
                .delLocation(url);
    }

    /**
     * Same URL shape as delLocation but on the updateOtherLocation path; only the address id and
     * the token are sent.
     */
    @Override
    public Observable<BaseEntity> updateOtherLocation(Context mContext, String addressid) {
        String url = ServerConfig.BASE + "/service-appapi/appcommLocation/updateOtherLocation?tokenCode=" + PublicData.getToken() + "&addressid=" + addressid;
        MyLog.i(TAG, url);
        return Networks.getInstance(mContext)
                .getAddApi()
                .updateOtherLocation(url);
    }

    /**
     * Builds the same AddAddrEntity as addLocation, and the only body difference from an add is
     * that addressid is set to name the record being changed.
     */
    @Override
    public Observable<BaseEntity> updateLocation(Context mContext, String addressid, String detaddress, String gonsignee, String phone, String region, String state) {
        String url = ServerConfig.BASE + "/service-appapi/appcommLocation/updateLocation";
        String tokenCode = PublicData.getToken();
        AddAddrEntity addAddrEntity = new AddAddrEntity();
        addAddrEntity.setTokenCode(tokenCode);
        addAddrEntity.setDetaddress(detaddress);
        addAddrEntity.setGonsignee(gonsignee);
        addAddrEntity.setPhone(phone);
        addAddrEntity.setRegion(region);
        addAddrEntity.setState(state);
        addAddrEntity.setAddressid(addressid);
        MyLog.i(TAG, url);
        return Networks.getInstance(mContext)
                .getAddApi()
                .updateLocation(url, addAddrEntity);
    }

    /**
     * Posts the caller's order entity unchanged to insertshoporder and returns the
     * WxPayOrderEntity response; the Gson call only produces the log text.
     */
    @Override
    public Observable<WxPayOrderEntity> insertshoporder(Context mContext, InsertshoporderEntity entity) {

        String url = ServerConfig.BASE + "/service-appapi/appShopOrder/insertshoporder";
        Gson gson = new Gson();
        LogUtil.i("insertshoporder", "insertshoporder-entity:" + gson.toJson(entity));
        return Networks.getInstance(mContext)
                .getAddApi()
                .insertshoporder(url, entity);
    }

    /**
     * Same URL, API method and entity as insertshoporder, with only the log message differing, so
     * the two methods send identical requests.
     */
    @Override
    public Observable<WxPayOrderEntity> insertshoporderWeb(Context mContext, InsertshoporderEntity entity) {

        String url = ServerConfig.BASE + "/service-appapi/appShopOrder/insertshoporder";
        Gson gson = new Gson();
        LogUtil.i("insertshoporder", "insertshoporder:" + gson.toJson(entity));
        return Networks.getInstance(mContext)
                .getAddApi()
                .insertshoporder(url, entity);
    }

    @Override
    public Observable<OrderEntity> selectOrder(Context mContext) {
        String url = ServerConfig.BASE + "/service-appapi/appShopOrder/selectOrder";
        // The JSON body is assembled by hand rather than through Gson: userId 42 yields
        // {"userId":"42"}, always as a string value.
        String body = "{\"userId\":\"" + PublicData.getUserId() + "\"}";
        // OkHttp encodes the string with the charset named in this media type, so the body goes
        // out as UTF-8 JSON.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, body);
        return Networks.getInstance(mContext)
                .getMyApi()
                .selectOrder(url, requestBody);
    }

    /**
     * Passes the order bean straight to the API call with no token or extra fields added;
     * orderTake reuses this same API method.
     */
    @Override
    public Observable<BaseSimpleEntity> cancelOrder(Context mContext, OrderEntity.DataBean body) {
        String url = ServerConfig.BASE + "/service-appapi/appShopOrder/cancelOrder";
        return Networks.getInstance(mContext)
                .getMyApi()
                .cancelOrder(url, body);
    }

    @Override
    public Observable<ShopOrderEntity> shoporder(Context mContext, String shopOrderId) {
        String url = ServerConfig.BASE + "/service-appapi/appshoporderdelivery/shoporder";
        // Hand-built single-field JSON, e.g. shopOrderId 8 gives {"shopOrderId":"8"}, sent to the
        // appshoporderdelivery path rather than appShopOrder.
        String body = "{\"shopOrderId\":\"" + shopOrderId + "\"}";
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, body);
        LogUtil.i(TAG, "shoporder:" + url + " bodyStr:" + body);
        return Networks.getInstance(mContext)
                .getMyApi()
                .shoporder(url, requestBody);
    }

    /**
     * Copies the order's fields one by one into a flat UpdateaddressEntity and sets the new take
     * address, so the request carries the whole order record along with the address.
     * orderEntityBean must not be null, since its getters are called directly.
     */
    @Override
    public Observable<BaseSimpleEntity> updateaddress(Context mContext, OrderEntity.DataBean orderEntityBean, updateaddress.TakeAddressBean takeAddress) {
        String url = ServerConfig.BASE + "/service-appapi/appShopOrder/updateaddress";
        Gson gson = new Gson();
        UpdateaddressEntity entity = new UpdateaddressEntity();
        entity.setCommercialCode(orderEntityBean.getCommercialCode());
        // Concatenating with an empty string turns whatever getCreateDate returns into text, so a
        // value of 5 becomes "5".
        entity.setCreateDate("" + orderEntityBean.getCreateDate());
        entity.setIsSucceed(orderEntityBean.getIsSucceed());
        entity.setOrderCode(orderEntityBean.getOrderCode());
        entity.setOrderMoney(orderEntityBean.getOrderMoney());
        entity.setPayType(orderEntityBean.getPayType());
        entity.setRemark(orderEntityBean.getRemark());
        entity.setShopCompanyid(orderEntityBean.getShopCompanyid());
        entity.setShopCompanyname(orderEntityBean.getShopCompanyname());
        entity.setShopDesc(orderEntityBean.getShopDesc());
        entity.setShopId(orderEntityBean.getShopId());
        entity.setShopNumber(orderEntityBean.getShopNumber());
        entity.setShopOrderId(orderEntityBean.getShopOrderId());
        entity.setShopType(orderEntityBean.getShopType());
        // The new address is stored as a JSON string inside the entity, not as a nested object,
        // and Gson turns a null takeAddress into the text null.
        entity.setTakeAddress(gson.toJson(takeAddress));
        entity.setUserId(orderEntityBean.getUserId());
        entity.setUserName(orderEntityBean.getUserName());
        entity.setUserPhone(orderEntityBean.getUserPhone());
        LogUtil.i(TAG, "updateaddress:" + url + " bodyStr:" + gson.toJson(entity));
        return Networks.getInstance(mContext)
                .getMyApi()
                .updateaddress(url, entity);
    }

    /**
     * Posts the existing order bean as is to shoppayorder; the response type is the same
     * WxPayOrderEntity that insertshoporder returns.
     */
    @Override
    public Observable<WxPayOrderEntity> shoppayorder(Context mContext, OrderEntity.DataBean bodyBean) {
        String url = ServerConfig.BASE + "/service-appapi/appShopOrder/shoppayorder";
        Gson gson = new Gson();
        LogUtil.i(TAG, "shoppayorder:" + url + " bodyStr:" + gson.toJson(bodyBean));
        return Networks.getInstance(mContext)
                .getMyApi()
                .shoppayorder(url, bodyBean);
    }

    /**
     * Reaches the orderTake path through the cancelOrder API method, so it shares that method's
     * order-bean body and BaseSimpleEntity response, and only the URL tells the two requests
     * apart.
     */
    @Override
    public Observable<BaseSimpleEntity> orderTake(Context mContext, OrderEntity.DataBean body) {
        String url = ServerConfig.BASE + "/service-appapi/appShopOrder/orderTake";
        LogUtil.i(TAG, "endPoint:" + url);
        return Networks.getInstance(mContext)
                .getMyApi()
                .cancelOrder(url, body);
    }

    /**
     * Posts the evaluation entity unchanged, and Gson only builds the log text; insertcoustail
     * below follows the same pattern on the appcustailfrom path.
     */
    @Override
    public Observable<BaseSimpleEntity> insertevauate(Context mContext, Insertevauate entity) {
        String url = ServerConfig.BASE + "/service-appapi/appshopevaluate/insertevauate";
        Gson gson = new Gson();
        LogUtil.i(TAG, "insertevauate:" + url + " bodyStr:" + gson.toJson(entity));
        return Networks.getInstance(mContext)
                .getMyApi()
                .insertevauate(url, entity);
    }

    @Override
    public Observable<BaseSimpleEntity> insertcoustail(Context mContext, InsertcoustailEntity entity) {
        String url = ServerConfig.BASE + "/service-appapi/appcustailfrom/insertcoustail";
        Gson gson = new Gson();
        LogUtil.i(TAG, "insertcoustail:" + url + " bodyStr:" + gson.toJson(entity));
        return Networks.getInstance(mContext)
                .getMyApi()
                .insertcoustail(url, entity);
    }

    @Override
    public Observable<selectshopevauate> selectshopevauate(Context mContext, String shopId) {
        String url = ServerConfig.BASE + "/service-appapi/appshopevaluate/selectshopevauate";
        // Sends only shopId as a hand-built JSON string, unlike selectevauate, which sends a
        // GetCommentEntity holding a label and a page.
        String body = "{\"shopId\":\"" + shopId + "\"}";
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, body);
        LogUtil.i(TAG, "selectshopevauate:" + url + " bodyStr:" + body);
        return Networks.getInstance(mContext)
                .getMyApi()
                .selectshopevauate(url, requestBody);
    }

    @Override
    public Observable<SelectevauateEntity> selectevauate(Context mContext, String shopId, String evaluateLabel, int page) {
        String url = ServerConfig.BASE + "/service-appapi/appshopevaluate/selectevauate";
        GetCommentEntity bodyEntity = new GetCommentEntity();
        // A label equal to this fixed string is sent as an empty label and any other label goes
        // through unchanged; a null label does not equal it and is passed on as null.
        bodyEntity.setEvaluateLabel("\u5168\u90e8".equals(evaluateLabel) ? "" : evaluateLabel);
        // page is forwarded as given, with no bounds checked here.
        bodyEntity.setPage(page);
        bodyEntity.setShopId(shopId);
        Gson gson = new Gson();
        LogUtil.i(TAG, "selectevauate:" + url + " bodyStr:" + gson.toJson(bodyEntity));
        return Networks.getInstance(mContext)
                .getMyApi()
                .selectevauate(url, bodyEntity);
    }

    @Override
    public Observable<ShopTugEntity> shopTug(Context mContext, String companyId) {
        // The companyId argument is sent under the query name commercialCode, with no token.
        String url = ServerConfig.BASE + "/service-appapi/appshop/tug?commercialCode=" + companyId;
        LogUtil.i(TAG, "shopTug:" + url);
        return Networks.getInstance(mContext)
                .getMyApi()
                .shopTug(url);
    }

    /**
     * All three add-to-cart methods post to the same inshoppingcart URL and differ only in the
     * bean type and the API method they use; none of them adds the token.
     */
    @Override
    public Observable<BaseSimpleEntity> addShoppingCar1(Context mContext, MallDetailHelperEntity helperEntity1) {
        String url = ServerConfig.BASE + "/service-appapi/appmyshoppingcart/inshoppingcart";
        LogUtil.i(TAG, "addShoppingCar1:" + url);
        return Networks.getInstance(mContext)
                .getMyApi()
                .addShoppingCar1(url, helperEntity1);
    }

    @Override
    public Observable<BaseSimpleEntity> addShoppingCar2(Context mContext, HomeEverydayBean.DataBean.DataArrayBean helperEntity2) {
        String url = ServerConfig.BASE + "/service-appapi/appmyshoppingcart/inshoppingcart";
        LogUtil.i(TAG, "shopTug:" + url);
        return Networks.getInstance(mContext)
                .getMyApi()
                .addShoppingCar2(url, helperEntity2);
    }

    @Override
    public Observable<BaseSimpleEntity> addShoppingCar(Context mContext, HomeEverydayBean.DataBean.DataArrayBean arrayBean) {
        String url = ServerConfig.BASE + "/service-appapi/appmyshoppingcart/inshoppingcart";
        LogUtil.i(TAG, "addShoppingCar:" + url);
        return Networks.getInstance(mContext)
                .getMyApi()
                .addShoppingCar(url, arrayBean);
    }

    /**
     * Both ids come from the caller and go into the query string; unlike the address calls, no
     * token is added and getShoppingCarApi is used.
     */
    @Override
    public Observable<BaseSimpleEntity> removeShoppingCar(Context mContext, String homeshopId, String userId) {
        String url = ServerConfig.BASE + "/service-appapi/appmyshoppingcart/dlshoppingcart?homeshopId=" + homeshopId + "&userId=" + userId;
        LogUtil.i(TAG, "removeShoppingCar:" + url);
        return Networks.getInstance(mContext)
                .getShoppingCarApi()
                .removeShoppingCar(url);
    }

    @Override
    public Observable<GoodsSelectSingleEntity> getSelectsingle(Context mContext, String shopId) {
        String url = ServerConfig.BASE + "/service-appapi/appshop/selectsingle?shopId=" + shopId;
        LogUtil.i(TAG, "getSelectsingle:" + url);
        return Networks.getInstance(mContext)
                .getShoppingCarApi()
                .getSelectsingle(url);
    }

    /**
     * Uses the appshop/reward path but the same getSelectsingle API method and
     * GoodsSelectSingleEntity result as getSelectsingle, so both share one response type.
     */
    @Override
    public Observable<GoodsSelectSingleEntity> getSelectsingleWeb(Context mContext, String shopId) {
        String url = ServerConfig.BASE + "/service-appapi/appshop/reward?shopId=" + shopId;
        LogUtil.i(TAG, "reward:" + url);
        return Networks.getInstance(mContext)
                .getShoppingCarApi()
                .getSelectsingle(url);
    }

}
