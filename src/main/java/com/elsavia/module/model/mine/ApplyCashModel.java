/*
 * Builds the withdrawal-related requests (point and balance queries, deposit and apply
 * submissions) and returns the Observables from Networks without subscribing. Most calls go
 * through getApplyCashApi, while the bank list uses getBankCardApi. The token is read from
 * PublicData on each call that sends it, and selectcmpapply takes its company id from
 * PublicData.getAuthorizationTeamid instead.
 */
package com.elsavia.module.model.mine;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.ProfitForwardEntity;
import com.elsavia.module.bean.insertMyDepositEntity;
import com.elsavia.module.bean.responsebean.ApplyCashEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.GetBankEntity;
import com.elsavia.module.bean.responsebean.GetReloadBalanceEntity;
import com.elsavia.module.bean.selectcmpapplyEntity;
import com.elsavia.module.contract.mine.ApplyCashContract;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.google.gson.Gson;

import rx.Observable;

/**
 * @Description: 申请提现
 */
public class ApplyCashModel implements ApplyCashContract.Model {
    /**
     * Canonical name, so these log lines carry the fully qualified class name, unlike the
     * simple-name tag in AddressModel.
     */
    private static final String TAG = ApplyCashModel.class.getCanonicalName();

    /**
     * The creatDate argument is sent under the query name createDate, next to the token.
     */
    @Override
    public Observable<ApplyCashEntity> getPoit(Context mContext, String creatDate) {
        String tokenCode = PublicData.getToken();
        String url = ServerConfig.BASE + "/service-appapi/appDeposit/getPoit?tokenCode=" + tokenCode + "&createDate=" + creatDate;
        MyLog.i(TAG, url);
        return Networks.getInstance(mContext)
                .getApplyCashApi()
                .getPoit(url);
    }

    @Override
    public Observable<GetBankEntity> getbank(Context mContext) {
        String tokenCode = PublicData.getToken();
        String url = ServerConfig.BASE + "/service-appapi/appuserbank/getbank?tokenCode=" + tokenCode;
        MyLog.i(TAG, url + "?tokenCode=" + PublicData.getToken());
        return Networks.getInstance(mContext).getBankCardApi().getbank(url);
    }

    /**
     * The amount and ids are passed as strings into insertMyDepositEntity along with the token,
     * and depositMoney is neither formatted nor validated here.
     */
    @Override
    public Observable<BaseSimpleEntity> insertMyDeposit(Context context, String depositMoney, String bankId, String bankName, String accountCode) {
        String url = ServerConfig.BASE + "/service-appapi/appDeposit/insertMyDeposit";
        insertMyDepositEntity entity = new insertMyDepositEntity();
        entity.setTokenCode(PublicData.getToken());
        entity.setDepositMoney(depositMoney);
        entity.setBankId(bankId);
        entity.setBankName(bankName);
        entity.setAccountCode(accountCode);
        return Networks.getInstance(context)
                .getApplyCashApi()
                .insertMyDeposit(url, entity);
    }

    @Override
    public Observable<GetReloadBalanceEntity> getReloadBalance(Context context) {
        String url = ServerConfig.BASE + "/service-appapi/appsysnrblogin/getReloadBalance?tokenCode=" + PublicData.getToken();
        return Networks.getInstance(context)
                .getApplyCashApi()
                .getReloadBalance(url);

    }

    /**
     * Posts the caller's ProfitForwardEntity unchanged with no token added; the Gson call only
     * builds the log text.
     */
    @Override
    public Observable<BaseSimpleEntity> inapply(Context context, ProfitForwardEntity entity) {
        String url = ServerConfig.BASE + "/service-appapi/appcmpapply/inapply";
        Gson gson = new Gson();
        LogUtil.i("inapply", "endPoint:" + url + " entity:" + gson.toJson(entity));
        return Networks.getInstance(context)
                .getApplyCashApi()
                .inapply(url, entity);
    }

    /**
     * month is inserted as given, and the company id comes from PublicData rather than from the
     * caller.
     */
    @Override
    public Observable<selectcmpapplyEntity> selectcmpapply(Context context, String month) {
        String url = ServerConfig.BASE + "/service-appapi/appcmpapply/selectcmpapply?companyId=" + PublicData.getAuthorizationTeamid() + "&month=" + month;
        LogUtil.i("selectcmpapply", "endPoint:");
        return Networks.getInstance(context)
                .getApplyCashApi()
                .selectcmpapply(url);
    }
}
