/*
 * Sends registration and account-setup requests: asking for a captcha by phone, registering a
 * store with its uploaded images, finding roles, registering an organisation or professional user,
 * and upgrading an organisation user. It also carries the same token lookup and key fetch as the
 * login model. Each method builds an address from ServerConfig.BASE, logs it, and returns the
 * Observable from the Networks API for the Context. Only register assembles its own body, turning
 * field values and a map of uploaded files into an UpLoadDPZCEntity. No state is held between
 * calls.
 */
package com.elsavia.module.model;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;
import android.net.Uri;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.SettledEntity;
import com.elsavia.module.bean.UpLoadDPZCEntity;
import com.elsavia.module.bean.requestbean.RegisterOrganizeUser;
import com.elsavia.module.bean.requestbean.ResUpGradeEntity;
import com.elsavia.module.bean.requestbean.UsrCommerical;
import com.elsavia.module.bean.responsebean.BaseEntity;
import com.elsavia.module.bean.responsebean.RoleListEntity;
import com.elsavia.module.bean.responsebean.UpGradeEntity;
import com.elsavia.module.bean.responsebean.UserInfo_SEntity;
import com.elsavia.module.contract.RegisterContract;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class RegisterModel implements RegisterContract.Model {
    private static final String TAG = RegisterModel.class.getSimpleName();

    @Override
    public Observable<BaseEntity> getCode(Context context, String phone) {
        // The phone number is appended as given, with no encoding.
        String endPoint = ServerConfig.BASE + "/service-pg/commUserLoginReg/sendCaptcha?phone=" + phone;

        LogUtil.i(TAG, "getCode endPoint:" + endPoint);
        return Networks.getInstance(context).getHomeApi().getCode(endPoint);
    }

    @Override
    public Observable<SettledEntity> register(Context context, String invitationCode, String commName, String commAdd, String PersonName, String commPhone, String pwd, HashMap<String, String> uploadN, String mProvince, String mCity, String mDistrict, String storeSurare, String staffCount, String roomCount, String userReferrer, String comPanyId, String comPanyName, String lat, String lng) {
        String endPoint = ServerConfig.BASE + "/appmycomm/insertCommrep";
        UpLoadDPZCEntity mUpLoadDPZCEntity = new UpLoadDPZCEntity();
        mUpLoadDPZCEntity.setCommAdd(commAdd);
        mUpLoadDPZCEntity.setCommName(commName);
        mUpLoadDPZCEntity.setCommPhone(commPhone);
        mUpLoadDPZCEntity.setPersonName(PersonName);
        mUpLoadDPZCEntity.setPwd(pwd);
        mUpLoadDPZCEntity.setInvitationCode(invitationCode);
        //选择的省市区
        mUpLoadDPZCEntity.setProvinceName(mProvince);
        mUpLoadDPZCEntity.setCityName(mCity);
        mUpLoadDPZCEntity.setAreaName(mDistrict);
        mUpLoadDPZCEntity.setStoreSurare(storeSurare);
        mUpLoadDPZCEntity.setStaffCount(staffCount);
        mUpLoadDPZCEntity.setRoomCount(roomCount);
        mUpLoadDPZCEntity.setUserReferrer(userReferrer);
        mUpLoadDPZCEntity.setComPanyId(comPanyId);
        mUpLoadDPZCEntity.setComPanyName(comPanyName);
        mUpLoadDPZCEntity.setLat(lat);
        mUpLoadDPZCEntity.setLng(lng);

        // uploadN must be non-null and is read as keys file0 to file(n-1), where n is its size.
        // Each value gets ServerConfig.OSS_URL put in front of it. With an empty map neither
        // upload0 nor upload1 is set.
        if (uploadN.size() > 0) {
            mUpLoadDPZCEntity.setUpload0(ServerConfig.OSS_URL + uploadN.get("file0"));
            LogUtil.w(TAG, "upload0:" + mUpLoadDPZCEntity.getUpload0() + "  uploadN.size:" + uploadN.size());
        }
        if (uploadN.size() > 1) {
            mUpLoadDPZCEntity.setUpload1(ServerConfig.OSS_URL + uploadN.get("file1"));
            LogUtil.w(TAG, "upload1:" + mUpLoadDPZCEntity.getUpload1());
        }
        //室内照片数组
        List<String> mIndoorImgArray = new ArrayList<>();
        // Entries from file2 onward form the indoor list. For a map of four entries, upload0 and
        // upload1 take file0 and file1, and the list holds file2 and file3. With two or fewer
        // entries the list stays empty but is still set. A missing key in that range yields the
        // OSS prefix followed by the text null, because string concatenation turns a null value
        // into "null".
        for (int i = 2; i < uploadN.size(); i++) {
            String imageUrl = ServerConfig.OSS_URL + uploadN.get("file" + i);
            mIndoorImgArray.add(imageUrl);
        }
        mUpLoadDPZCEntity.setIndoorImgArray(mIndoorImgArray);

        MyLog.i(TAG, endPoint);
        Gson mGson = new Gson();
        // 日志里不带密码
        mUpLoadDPZCEntity.setPwd(null);
        LogUtil.i("insercommrep","insercommrep:"+mGson.toJson(mUpLoadDPZCEntity));
        mUpLoadDPZCEntity.setPwd(pwd);
        return Networks.getInstance(context).getHomeApi().register(endPoint, mUpLoadDPZCEntity);
    }

    @Override
    public Observable<RoleListEntity> getRoleList(Context context, String roleType, String orgName, String roleNameStr, String currentPage) {
        // orgName and roleNameStr go through Uri.encode, so spaces or ampersands in them cannot
        // split the query. roleType and currentPage are appended as they are.
        String endPoint = ServerConfig.BASE + "/service-pg/roleManager/findRoleByParam?roleType=" + roleType + "&orgName=" + Uri.encode(orgName) + "&roleNameStr=" + Uri.encode(roleNameStr) + "&currentPage=" + currentPage;
        LogUtil.i(TAG, "getRoleList endPoint:" + endPoint);
        return Networks.getInstance(context).getHomeApi().getRoleList(endPoint);
    }

    @Override
    public Observable<SettledEntity> registerAppUser(Context context, RegisterOrganizeUser mRegisterOrganizeUser, UsrCommerical mUsrCommerical) {
        String endPoint = ServerConfig.BASE + "/service-pg/commUserLoginReg/registerAppUser";
        LogUtil.i(TAG, "registerOrganizeUser endPoint:" + endPoint);
        // Both registration kinds post to the same address. A non-null organisation body always
        // wins, and the professional body is sent only when the organisation body is null.
        if (mRegisterOrganizeUser != null) {
            LogUtil.i(TAG, "registerAppUser registerOrganizeUser:" + new Gson().toJson(mRegisterOrganizeUser));
            return Networks.getInstance(context).getHomeApi().registerOrganizeUser(endPoint, mRegisterOrganizeUser);
        } else {
            LogUtil.i(TAG, "registerAppUser UsrCommerical:" + new Gson().toJson(mUsrCommerical));
            return Networks.getInstance(context).getHomeApi().registerProfessionUser(endPoint, mUsrCommerical);
        }
    }

    @Override
    public Observable<UserInfo_SEntity> queryInfoByToken(Context context) {
        String endPoint = ServerConfig.BASE + "/service-pg/commUserLoginReg/queryInfoByToken?tokenCode=";
        LogUtil.i("endPoint", "endPoint=" + endPoint);
        // Same token lookup as the login model: the token follows tokenCode= and is absent from
        // the logged address.
        return Networks.getInstance(context).getMyApi().queryInfoByToken(endPoint + PublicData.getToken());
    }

    @Override
    public Observable<String> getKeyData(Context context, boolean isneedToast, String tag, String boolFlag) {
        String endPoint = ServerConfig.BASE + "/service-pg/commUserLoginReg/getkey";
        LogUtil.i(TAG, "getKeyData endPoint:" + endPoint);
        return Networks.getInstance(context).getHomeApi().getKeyData(endPoint);
    }

    @Override
    public Observable<UpGradeEntity> postUpgrade(Context mContext, ResUpGradeEntity body) {
        String endPoint = ServerConfig.BASE + "/service-pg/commUser/upgradeOrgUser";
        // The whole upgrade body is logged as JSON before the request is built.
        LogUtil.i("postUpgrade", "postUpgrade entity:" + new Gson().toJson(body));
        LogUtil.i("postUpgrade", "postUpgrade endPoint:" + endPoint);
        return Networks.getInstance(mContext).getHomeApi().postUpgrade(endPoint, body);
    }
}
