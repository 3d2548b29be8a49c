/*
 * Builds the request URLs for the team-member screen's two lists and hands them to the shared
 * Networks API clients, which return the Observables. Each argument is appended to the query as
 * given, so an empty string yields an empty parameter and a null one becomes the literal text
 * null.
 */
package com.elsavia.module.myteam;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.MyTeamDetailListEntity;
import com.elsavia.module.bean.responsebean.GetDeviceUseRanking;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;

import rx.Observable;

public class MyTeamUserModel implements MyTeamUserContract.Model {
    private static final String TAG = MyTeamUserModel.class.getCanonicalName();
    @Override
    public Observable<MyTeamDetailListEntity> getCommcompany(Context pContext, String companyId, String userId, String userRoleid, String provinceName, String cityName, int page) {
        // The token is read from PublicData when the URL is built, so the request carries whatever
        // token is current at that moment.
        String url = ServerConfig.BASE + "/appmycomm/getCommcompany?tokenCode=" + PublicData.getToken() + "&companyId=" + companyId+ "&userId=" + userId+ "&userRoleid=" + userRoleid+ "&provinceName=" + provinceName+ "&cityName=" + cityName+ "&page=" + page;
        // keep the token out of the log
        MyLog.i(TAG, url.replace("tokenCode=" + PublicData.getToken(), "tokenCode=***"));
        return Networks.getInstance(pContext).getMyTeamApi().getCommcompany(url);
    }

    @Override
    public Observable<GetDeviceUseRanking> getdeviceuseranking(Context pContext,String ordercompanyId,int page){
        // This URL carries no token and goes through getMyApi rather than getMyTeamApi.
        String url = ServerConfig.BASE + "/appequipmentsdesc/getdeviceuseranking?ordercompanyId=" +ordercompanyId + "&page=" + page;
        LogUtil.i(TAG, url);
        return Networks.getInstance(pContext).getMyApi().getdeviceuseranking(url);
    }
}
