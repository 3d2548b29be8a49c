/*
 * Sends the requests for adding a bank card through
 * Networks.getInstance(context).getBankCardApi(). getCode issues a GET to a send endpoint with the
 * phone number in the query. insert posts the card details in an AddCardEntity body together with
 * the session token. Each method logs its URL through MyLog with the class name as tag.
 */
package com.elsavia.module.model.mine;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.requestbean.AddCardEntity;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.contract.mine.AddCardContract;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.PublicData;

import java.util.HashMap;

import rx.Observable;

public class AddCardModel implements AddCardContract.Model {

    private static final String TAG = AddCardModel.class.getSimpleName();

    @Override
    public Observable<BaseEntity> getCode(Context context, String phoneText) {
        // The phone text is appended to the query as given.
        String endPoint = ServerConfig.BASE + "/service-appapi/appMnsTest/send?phone=" + phoneText;
        MyLog.i(TAG, endPoint);
        return Networks.getInstance(context ).getBankCardApi().getCode(endPoint);
    }

    @Override
    public Observable<BaseSimpleEntity> insert(Context context, String bankType, String bankName, String bankCode, String bankPhone, String callBank) {
        String endPoint = ServerConfig.BASE + "/service-appapi/appuserbank/insert";
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("tokenCode", PublicData.getToken());
        properties.put("bankType", bankType);
        properties.put("bankName", bankName);
        properties.put("bankCode", bankCode);
        properties.put("bankPhone", bankPhone);
        properties.put("callBank", callBank);
        MyLog.i(TAG, endPoint);
        // The body holds the five caller values plus PublicData.getToken(), read when insert runs,
        // so the token in force at call time is what gets sent as tokenCode.
        AddCardEntity entity = new AddCardEntity();
        entity.setBankCode(bankCode);
        entity.setBankName(bankName);
        entity.setBankPhone(bankPhone);
        entity.setBankType(bankType);
        entity.setCallBank(callBank);
        entity.setTokenCode(PublicData.getToken());
        return Networks.getInstance(context).getBankCardApi().insert(endPoint, entity);

    }
}
