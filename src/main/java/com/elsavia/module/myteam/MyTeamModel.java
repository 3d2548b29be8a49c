/*
 * Builds GET URLs for the team endpoints by joining strings onto ServerConfig.BASE_1. It logs each
 * URL and returns the Observable from the team API that Networks provides. Query values are
 * appended without URL encoding. The session token goes into getCompany and getCommcompany, and
 * those URLs are logged with the token masked.
 */
package com.elsavia.module.myteam;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;
import android.text.TextUtils;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.IbcompanyEntity;
import com.elsavia.module.bean.MyTeamDetailListEntity;
import com.elsavia.module.bean.MyTeamListEntity;
import com.elsavia.module.bean.MyTeamUserEntity;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.PublicData;

import rx.Observable;

public class MyTeamModel implements MyTeamContract.Model {
    /**
     * The class's simple name, used as the log tag.
     */
    private static final String TAG = MyTeamModel.class.getSimpleName();

    @Override
    public Observable<MyTeamListEntity> getCompany(Context context, String companyId, int pageno, String provinceName,String cityName) {
        // The URL stays empty unless both names are null, or both are non-empty. A mix such as
        // provinceName "" with cityName null matches neither branch, so the empty string reaches
        // the API call.
        String url = "";
        if (provinceName == null && cityName == null) {
            url = ServerConfig.BASE_1 + "/service-appapi/appsysCompany/getcompany?tokenCode=" + PublicData.getToken() + "&companyId="
                    + companyId + "&page=" + pageno;
        }else if(!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)){
            url = ServerConfig.BASE_1 + "/service-appapi/appsysCompany/getcompany?tokenCode=" + PublicData.getToken() + "&companyId="
                    + companyId + "&page=" + pageno + "&provinceName=" + provinceName + "&cityName=" + cityName;
        }
        // mask the session token before logging
        MyLog.i(TAG, "appsysCompany=" + url.replaceFirst("tokenCode=[^&]*", "tokenCode=***"));
        // The masking regex replaces everything after "tokenCode=" up to the next '&'. For
        // example, "tokenCode=abc&companyId=7" is logged as "tokenCode=***&companyId=7".
        return Networks.getInstance(context).getMyTeamApi().getCompany(url);
    }

    @Override
    public Observable<IbcompanyEntity> getHeadCompany(String companyId, Context context) {
        // This request carries no token, so the full URL is logged without masking.
        String url = ServerConfig.BASE_1 + "/service-appapi/appsysCompany/ibcompany?companyId=" + companyId;
        MyLog.i(TAG, "getHeadCompany=" + url);
        return Networks.getInstance(context).getMyTeamApi().ibcompany(url);
    }

    @Override
    public Observable<MyTeamUserEntity> getCompanyUser(Context context,String companyId) {
        // The companyId parameter is used, while userId is always read from PublicData rather than
        // passed in.
        String url = ServerConfig.BASE_1 + "/service-appapi/appPxuser/companyuser?companyId=" + companyId
                +"&userId="+ PublicData.getUserId();
        MyLog.i(TAG, "getCompanyUser=" + url);
        return Networks.getInstance(context).getMyTeamApi().getCompanyUser(url);
    }

    @Override
    public Observable<MyTeamDetailListEntity> getCommcompany(Context context, String companyId, String userId, String roleId, int page) {
        // The role id is sent under the query name userRoleid, after userId, followed by the page
        // number as given.
        String url = ServerConfig.BASE_1 + "/service-appapi/appmycomm/getCommcompany?tokenCode=" + PublicData.getToken() + "&companyId=" + companyId
                +"&userId="+userId +"&userRoleid=" +roleId+"&page="+page;
        // mask the session token before logging
        MyLog.i(TAG, "getCommcompany=" + url.replaceFirst("tokenCode=[^&]*", "tokenCode=***"));
        return Networks.getInstance(context).getMyTeamApi().getCommcompany(url);
    }
}
