/*
 * Builds the requests for the talent (teacher) pages: a paged list by talent type, the list of
 * types, and a paged name search. Each URL carries the current token from PublicData.getToken()
 * and is logged before it is passed to the home API from Networks.getInstance(context). The
 * Observable that call returns is handed back unchanged.
 */
package com.elsavia.module.model.home;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;
import android.net.Uri;

import com.elsavia.module.bean.FindTalenterHomeListEntity;
import com.elsavia.module.bean.FindTalenterSearchEntity;
import com.elsavia.module.bean.FindTalenterSeltypeEntity;
import com.elsavia.module.contract.home.FindTalenterContract;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;

import rx.Observable;

public class FindTalenterModel implements FindTalenterContract.Model {
    private static final String TAG = FindTalenterModel.class.getSimpleName();

    @Override
    public Observable<FindTalenterHomeListEntity> getFindTalenterHomeList(Context context,String talentedType,int page) {
        // The token goes last in the query, after the type and the page number.
        String endPoint = ServerConfig.BASE + "/service-appapi/apptalented/gethometeacherdetail?talentedType="+talentedType+"&page="+page+"&tokenCode="+PublicData.getToken();
        LogUtil.i(TAG,"endPoint:"+endPoint);
        return Networks.getInstance(context).getHomeApi().getFindTalenterHomeList(endPoint);
    }

    @Override
    public Observable<FindTalenterSeltypeEntity> getFindTalenterSeltype(Context context) {
        String endPonit = ServerConfig.BASE + "/service-appapi/apptalentedtype/seltype?tokenCode="+PublicData.getToken();
        LogUtil.i(TAG,"endPoint:"+endPonit);
        return Networks.getInstance(context).getHomeApi().getFindTalenterSeltype(endPonit);
    }

    @Override
    public Observable<FindTalenterSearchEntity> getFindTalenterSearch(Context context, String teacherName, int page) {
        // Uri.encode escapes the typed name, so "Ann Lee" is sent as Ann%20Lee and non-ASCII
        // letters as percent-encoded UTF-8. This path has no /service-appapi segment.
        String endPonit = ServerConfig.BASE + "/apptalented/searchhometeacher?tokenCode="+PublicData.getToken()+"&teacherName="+Uri.encode(teacherName)+"&page="+page;
        LogUtil.i(TAG,"endPoint:"+endPonit);
        return Networks.getInstance(context).getHomeApi().getFindTalenterSearch(endPonit);
    }
}
