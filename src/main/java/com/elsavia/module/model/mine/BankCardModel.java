/*
 * Fetches the bank cards tied to the current token through getBankCardApi; ApplyCashModel.getbank
 * builds the same request.
 */
package com.elsavia.module.model.mine;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.responsebean.GetBankEntity;
import com.elsavia.module.contract.mine.BankCardContract;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.PublicData;

import rx.Observable;

/**
 * @Description: 我的银行卡
 */
public class BankCardModel implements BankCardContract.Model {
    private static final String TAG = BankCardModel.class.getCanonicalName();

    @Override
    public Observable<GetBankEntity> getbank(Context mContext) {
        String tokenCode = PublicData.getToken();
        String url = ServerConfig.BASE + "/service-appapi/appuserbank/getbank?tokenCode=" + tokenCode;
        // The log shows only the path, without the tokenCode query that the actual request URL
        // carries.
        MyLog.i(TAG, ServerConfig.BASE + "/service-appapi/appuserbank/getbank");
        return Networks.getInstance(mContext).getBankCardApi().getbank(url);
    }
}
