/*
 * Builds the two network calls of the settlement flow: checking an invitation code and submitting
 * a shop registration. cic places the encoded code in the query string of the cic endpoint.
 * insercommrep copies every form field into an UpLoadDPZCEntity and turns uploaded file keys into
 * full image URLs before handing it to the API. Both return the Observable from the shared
 * Networks client as is.
 */
package com.elsavia.module.user.settled;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;
import android.net.Uri;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.SettledEntity;
import com.elsavia.module.bean.UpLoadDPZCEntity;
import com.elsavia.module.bean.responsebean.CicEntity;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class SettledModel implements SettledContract.Model {
    private static final String TAG = SettledModel.class.getCanonicalName();

    @Override
    public Observable<SettledEntity> insercommrep(Context context, String invitationCode, String commName,
                                                  String commAdd, String PersonName, String commPhone, String pwd,
                                                  HashMap<String, String> uploadN, String mProvince, String mCity,
                                                  String mDistrict, String storeSurare, String staffCount, String roomCount,
                                                  String userReferrer, String comPanyId, String comPanyName, String lat, String lng) {
        String endPoint = ServerConfig.BASE + "/appmycomm/insertCommrep";
        UpLoadDPZCEntity parems = new UpLoadDPZCEntity();
        parems.setCommAdd(commAdd);
        parems.setCommName(commName);
        parems.setCommPhone(commPhone);
        parems.setPersonName(PersonName);
        parems.setPwd(pwd);
        parems.setInvitationCode(invitationCode);
        parems.setProvinceName(mProvince);
        parems.setCityName(mCity);
        parems.setAreaName(mDistrict);
        parems.setStoreSurare(storeSurare);
        parems.setStaffCount(staffCount);
        parems.setRoomCount(roomCount);
        parems.setUserReferrer(userReferrer);
        parems.setComPanyId(comPanyId);
        parems.setComPanyName(comPanyName);
        parems.setLat(lat);
        parems.setLng(lng);
        // uploadN is read through the keys file0, file1, file2 and so on, and its size decides how
        // many are read. With four entries, file0 and file1 become upload0 and upload1, and file2
        // and file3 go into the indoor list. With zero entries, neither upload field is set. A
        // null map throws on size().
        if (uploadN.size() > 0) {
            parems.setUpload0(ServerConfig.OSS_URL + uploadN.get("file0"));
            LogUtil.w(TAG, "upload0:" + parems.getUpload0() + "  uploadN.size:" + uploadN.size());
        }
        if (uploadN.size() > 1) {
            parems.setUpload1(ServerConfig.OSS_URL + uploadN.get("file1"));
            LogUtil.w(TAG, "upload1:" + parems.getUpload1());
        }
        // Images from file2 onwards are the indoor photos
        List<String> IndoorArrays = new ArrayList<>();
        // Starts at 2 because the first two files already fill upload0 and upload1. With two or
        // fewer entries the body never runs, and an empty list is still set.
        for (int i = 2; i < uploadN.size(); i++) {
            IndoorArrays.add(ServerConfig.OSS_URL + uploadN.get("file" + i));
        }
        parems.setIndoorImgArray(IndoorArrays);
        MyLog.i(TAG, endPoint);
        return Networks.getInstance(context)
                .getMyApi()
                .insercommrep(endPoint, parems);
    }

    @Override
    public Observable<CicEntity> cic(Context context, String invitationCode) {
        // Uri.encode escapes characters that are unsafe in a query string, so a space or an
        // ampersand in the code cannot break the parameter. A plain numeric code passes through
        // unchanged.
        String endPoint = ServerConfig.BASE + "/appmycomm/cic?invitationCode=" + Uri.encode(invitationCode);
        LogUtil.i("cic", "cic:" + endPoint);
        return Networks.getInstance(context)
                .getMyApi()
                .cic(endPoint);
    }
}
