/*
 * Deletes one saved bank card by sending its id and the current token as query parameters through
 * getBankCardApi.
 */
package com.elsavia.module.model.mine;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.contract.mine.BankCardManageContract;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.PublicData;

import rx.Observable;

/**
 * @Description: 银行卡管理
 */
public class BankCardManageModel implements BankCardManageContract.Model {
    private static final String TAG = BankCardManageModel.class.getSimpleName();

    @Override
    public Observable<BaseEntity> deleteBank(Context context, String userBankId) {
        String tokenCode = PublicData.getToken();
        // userBankId comes first and the token second in the query string, and both are inserted
        // as given.
        String url = ServerConfig.BASE + "/service-appapi/appuserbank/deletebank?userBankId=" + userBankId + "&&tokenCode=" + tokenCode;
        MyLog.i(TAG, url);
        return Networks.getInstance(context)
                .getBankCardApi()
                .deleteBank(url);
    }

}
