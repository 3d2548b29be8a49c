/*
 * Implements the assets Model by building each request URL from a ServerConfig base, a fixed path
 * and query values, many of them read from PublicData, then handing it to the matching method of
 * the API from the Networks singleton and returning that Observable. Most calls use getMyApi;
 * getFindShopByPk and getMyBindOrgan use getWrokApi, and selectOrder alone posts a JSON body.
 * maskToken is applied before several log lines so that tokenCode values are replaced in the
 * output.
 */
package com.elsavia.module.assets;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.MonthIncomeEntity;
import com.elsavia.module.bean.OrderEntity;
import com.elsavia.module.bean.responsebean.AssetsListEntity;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.FindShopByPkEntity;
import com.elsavia.module.bean.responsebean.GetDayTeamIncomeEntity;
import com.elsavia.module.bean.responsebean.GetDayUserIncomeEntity;
import com.elsavia.module.bean.responsebean.GetFollowEntity;
import com.elsavia.module.bean.responsebean.GetIncomeEntity;
import com.elsavia.module.bean.responsebean.MyBingOrganEntity;
import com.elsavia.module.bean.responsebean.UserInfoEntity;
import com.elsavia.module.bean.responsebean.UserInfo_SEntity;
import com.elsavia.module.bean.responsebean.UserPropertyEntity;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 *
 *  Model
 */

public class AssetsModel implements AssetsContract.Model {

    /**
     * MyLog calls use this fully qualified class name as their tag; other methods log through
     * LogUtil with their own tags or not at all.
     */
    private static final String TAG = AssetsModel.class.getCanonicalName();

    // Hides the session token in URLs written to the log
    private static String maskToken(String url) {
        // The regex matches from tokenCode= up to the next & or the end, and replaceAll masks
        // every match, so a?tokenCode=abc&x=1 logs as a?tokenCode=***&x=1.
        return url.replaceAll("tokenCode=[^&]*", "tokenCode=***");
    }

    @Override
    public Observable<AssetsListEntity> getmes(Context context) {
        String endPoint = ServerConfig.BASE_8080 + "/ayzk/appmsg/getmes?tokenCode=" + PublicData.getToken();
        // The logged text appends a second tokenCode pair to endPoint; since replaceAll covers all
        // matches, both copies are masked.
        MyLog.i(TAG, maskToken(endPoint + "?tokenCode="+ PublicData.getToken()));
        return Networks.getInstance(context)
                .getMyApi()
                .getmes(endPoint);
    }

    @Override
    public Observable<GetIncomeEntity> getIncome(Context context, String companyid) {
        String endPoint = ServerConfig.BASE_20 + "/service-pg/appCompratio/getIncome?companyId=" + companyid;
        // This URL carries no token, so it is logged without maskToken; the companyId pair appears
        // twice in the logged text.
        MyLog.i(TAG, endPoint + "?companyId=" + companyid);
        return Networks.getInstance(context)
                .getMyApi()
                .getIncome(endPoint);
    }

    @Override
    public Observable<GetDayTeamIncomeEntity> getTeamDayIncome(Context context, String companyId, int page, String day) {
        // Values are concatenated without URL encoding; for companyId 7, page 1 and day d the
        // query is companyId=7&page=1&day=d.
        String endPoint = ServerConfig.BASE_20 + "/service-pg/appmyteam/getcompanyprofitbyday?companyId=" + companyId + "&page=" + page + "&day=" + day;
        MyLog.i(TAG, "getTeamDayIncome=" + endPoint);
        return Networks.getInstance(context)
                .getMyApi()
                .getTeamDayIncome(endPoint);
    }

    @Override
    public Observable<GetDayUserIncomeEntity> getUserDayIncome(Context context, String userId, int page, String day) {
        String endPoint = ServerConfig.BASE_20 + "/service-pg/appmyteam/getprofitbyday?userId=" + userId + "&page=" + page + "&day=" + day;
        MyLog.i(TAG, "getUserDayIncome=" + endPoint);
        return Networks.getInstance(context)
                .getMyApi()
                .getUserDayIncome(endPoint);
    }

    @Override
    public Observable<MonthIncomeEntity> getMonthIncome(Context context, String companyid, String createDate) {
        String endPoint = ServerConfig.BASE_20 + "/service-pg/appCompratio/getMonthIncome?companyId=" + companyid + "&createDate=" + createDate;
        LogUtil.i("getMonthIncome", "getMonthIncome:" + endPoint + "?companyId=" + companyid + "&createDate=" + createDate);
        return Networks.getInstance(context)
                .getMyApi().getMonthIncome(endPoint);
    }

    @Override
    public Observable<BaseEntity> createUserCode(Context context) {
        // The current user id from PublicData is sent as scene_str; nothing from the caller goes
        // into this request.
        String endPoint = ServerConfig.BASE_20 + "/service-pg/appwxsign/createUserCode?scene_str=" + PublicData.getUserId();
        return Networks.getInstance(context)
                .getMyApi()
                .createUserCode(endPoint);
    }

    @Override
    public Observable<GetFollowEntity> getFollow(Context context, int state) {
        // The user id in the query is read from PublicData at call time.
        String endPoint = ServerConfig.BASE_20 + "/service-pg/appwxcard/getwxcard?userId=" + PublicData.getUserId();
        return Networks.getInstance(context)
                .getMyApi()
                .getFollow(endPoint);
    }

    @Override
    public Observable<UserInfoEntity> getUserInfo(Context context) {
        String endPoint = ServerConfig.BASE_20 + "/service-pg/appsysnrblogin/getUserInfo?tokenCode="+ PublicData.getToken();
        LogUtil.i("endPoint", "endPoint=" + maskToken(endPoint));
        return Networks.getInstance(context)
                .getMyApi()
                .getUserInfo(endPoint);
    }

    @Override
    public Observable<UserInfo_SEntity> queryInfoByToken(Context context) {
        String endPoint = ServerConfig.BASE_20 + "/service-pg/commUserLoginReg/queryInfoByToken?tokenCode="+ PublicData.getToken();
        LogUtil.i("endPoint", "endPoint=" + maskToken(endPoint));
        return Networks.getInstance(context)
                .getMyApi()
                .queryInfoByToken(endPoint);
    }

    @Override
    public Observable<UserPropertyEntity> getProperty(Context context, String authorizationTeamid, String userId) {
        // The token comes from PublicData and the two ids from the caller; maskToken hides only
        // the token value, so the ids stay readable in the log.
        String endPoint = ServerConfig.BASE_20 + "/service-appapi/appuserproperty/getproperty?tokenCode="+ PublicData.getToken() +
                "&authorizationTeamid=" + authorizationTeamid +
                "&userId=" + userId;
        LogUtil.i("endPoint", "getProperty=" + maskToken(endPoint));
        return Networks.getInstance(context)
                .getMyApi()
                .getProperty(endPoint);
    }

    @Override
    public Observable<OrderEntity> selectOrder(Context context) {
        String endPoint = ServerConfig.BASE_20 + "/service-appapi/appShopOrder/selectOrder";
        // Built by string concatenation, so a user id of 42 yields {"userId":"42"}; the id is
        // always sent as a JSON string.
        String jsondata = "{" +
                "\"userId\":" + "\"" + PublicData.getUserId() + "\"" +
                "}";
        // The body carries the application/json UTF-8 media type, and endPoint has no query string
        // for this call.
        RequestBody param = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsondata);
        return Networks.getInstance(context)
                .getMyApi()
                .selectOrder(endPoint, param);
    }

    @Override
    public Observable<FindShopByPkEntity> getFindShopByPk(Context context) {
        // Sent through getWrokApi, not getMyApi; the shop id and the token both come from
        // PublicData.
        String endPoint = ServerConfig.BASE_20 + "/service-pg/orgShopExt/findShopByPk?shopId=" + PublicData.getShopId() + "&tokenCode=" + PublicData.getToken();
        LogUtil.i("getFindShopByPk","getFindShopByPk:" + maskToken(endPoint));
        return Networks.getInstance(context)
                .getWrokApi()
                .getFindShopByPk(endPoint);
    }

    @Override
    public Observable<MyBingOrganEntity> getMyBindOrgan(Context context) {
        // Like getFindShopByPk this goes through getWrokApi; the user id and the token come from
        // PublicData.
        String endPoint = ServerConfig.BASE_20 + "/service-appapi/usrViewOrgController/getByUserId?userId=" + PublicData.getUserId() + "&tokenCode=" + PublicData.getToken();
        // Both log lines show the same masked URL, differing only in their label.
        LogUtil.i("getMyBindOrgan","getMyBindOrgan+getByUserId:" + maskToken(endPoint));
        LogUtil.i("getMyBindOrgan","getMyBindOrgan:" + maskToken(endPoint));
        return Networks.getInstance(context)
                .getWrokApi()
                .getMyBindOrgan(endPoint);
    }
}
