/*
 * Model of the profile contract: it builds the update address from the server base and hands the
 * request to the shared network client.
 */
package com.elsavia.module.user;

import android.content.Context;

import com.elsavia.module.bean.requestbean.UpdateCommUserInfoEntity;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.api.network.ServerConfig;
import com.elsavia.shared.util.LogUtil;
import com.google.gson.Gson;

import rx.Observable;

public class UserModel implements UserContract.Model {
    private static final String TAG = UserModel.class.getSimpleName();

    @Override
    public Observable<BaseEntity> updateCommUserInfoPost(Context context, UpdateCommUserInfoEntity entity) {
        String endPoint = ServerConfig.BASE + "/service-pg/commUser/updateCommUserInfo";
        // Logs the request body as JSON before sending, so the fields sent can be checked in the
        // log.
        LogUtil.i(TAG, "updateCommUserInfoPost body:" + new Gson().toJson(entity));
        return Networks.getInstance(context).getHomeApi().updateCommUserInfoPost(endPoint, entity);
    }
}
