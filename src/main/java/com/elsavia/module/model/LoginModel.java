/*
 * Wraps the login-related server calls. Each method joins ServerConfig.BASE with a fixed path,
 * logs the address, and hands it, with any request body, to an API interface from the Networks
 * instance for the given Context. It returns that Observable without subscribing to it. login
 * sends the password encrypted with a key the caller passes in, such as the string getKeyData
 * returns, so a key fetch comes before a login. No state is kept between calls.
 */
package com.elsavia.module.model;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.module.bean.requestbean.LoginPostEntity;
import com.elsavia.module.bean.requestbean.ResGetPwEntity;
import com.elsavia.module.bean.requestbean.ResRevisePwEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.LoginEntity;
import com.elsavia.module.bean.responsebean.UserInfo_SEntity;
import com.elsavia.module.contract.LoginContract;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.DESEncode;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;

import rx.Observable;

public class LoginModel implements LoginContract.Model {
    private static final String TAG = LoginModel.class.getSimpleName();

    @Override
    public Observable<String> getKeyData(Context context, boolean isneedToast, String tag, String boolFlag) {
        String endPoint = ServerConfig.BASE + "/service-pg/commUserLoginReg/getkey";
        LogUtil.i(TAG, "getKeyData endPoint:" + endPoint);
        return Networks.getInstance(context).getHomeApi().getKeyData(endPoint);
    }

    @Override
    public Observable<LoginEntity> login(Context context, String mobile, String pwd, String userType, String publicKey) {
        String endPoint = ServerConfig.BASE + "/service-pg/commUserLoginReg/login";
        LoginPostEntity mLoginPostEntity = new LoginPostEntity();
        mLoginPostEntity.setPhone(mobile);
        // 密码用服务端下发的公钥做 DES 加密
        mLoginPostEntity.setPwd(DESEncode.encode(publicKey, pwd));

        LogUtil.i(TAG, "login endPoint:" + endPoint);
        LogUtil.i(TAG, "login phone:" + mobile);

        return Networks.getInstance(context).getHomeApi().loginPost(endPoint, mLoginPostEntity);
    }

    @Override
    public Observable<UserInfo_SEntity> queryInfoByToken(Context context) {
        String endPoint = ServerConfig.BASE + "/service-pg/commUserLoginReg/queryInfoByToken?tokenCode=";
        LogUtil.i("endPoint", "endPoint=" + endPoint);
        // The token from PublicData is appended raw after tokenCode=, so the address logged above
        // ends at the '=' and never shows the token. This call goes through the my-API interface
        // rather than the home one.
        return Networks.getInstance(context).getMyApi().queryInfoByToken(endPoint + PublicData.getToken());
    }

    @Override
    public Observable<BaseSimpleEntity> postGetPw(Context mContext, ResGetPwEntity body) {
        // The reset and change-password bodies arrive already built by the caller and are posted
        // unchanged. Only the address is logged, never the body.
        String endPoint = ServerConfig.BASE + "/service-pg/commUserLoginReg/resetCommUserPwd";
        LogUtil.i(TAG, "postGetPw endPoint:" + endPoint);
        LogUtil.i(TAG, "postGetPw request");
        return Networks.getInstance(mContext).getMyApi().postGetPw(endPoint, body);
    }

    @Override
    public Observable<BaseSimpleEntity> postRevisePw(Context mContext, ResRevisePwEntity body) {
        String endPoint = ServerConfig.BASE + "/service-pg/commUserLoginReg/updateCommUserPwd";
        LogUtil.i(TAG, "postRevisePw endPoint:" + endPoint);
        LogUtil.i(TAG, "postRevisePw request");
        return Networks.getInstance(mContext).getMyApi().postRevisePw(endPoint, body);
    }
}
