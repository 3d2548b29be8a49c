/*
 * Implements the discover Model by building request addresses on ServerConfig.BASE_1 and handing
 * them to the shared Networks API instance, which returns the Observable the presenter subscribes
 * to. Read calls add their filters as a query string; update calls post a small JSON body. The
 * class keeps no state besides its logging tag.
 */
package com.elsavia.module.discover;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;
import android.net.Uri;

import com.elsavia.module.bean.KnowledgeData;
import com.elsavia.module.bean.LecturerEntity;
import com.elsavia.module.bean.responsebean.BaseSimpleEntity;
import com.elsavia.module.bean.responsebean.BeautyListEntity;
import com.elsavia.module.bean.responsebean.CourseIntroduceEntity;
import com.elsavia.module.bean.responsebean.CoursecatalogEntity;
import com.elsavia.module.bean.responsebean.GetBarndEntity;
import com.elsavia.module.bean.responsebean.GetappcoursetypeEntity;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.LogUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class DiscoverModel implements DiscoverContract.Model {

    /**
     * The canonical class name serves as the log tag for the request addresses.
     */
    private static final String TAG = DiscoverModel.class.getCanonicalName();

    @Override
    public Observable<LecturerEntity> getlecturer(Context context) {
        String endPoint = ServerConfig.BASE_1 + "/service-appapi/applecturer/getlecturer";
        LogUtil.i(TAG, "endPoint:" + endPoint);
        return Networks.getInstance(context).getMyApi().getlecturer(endPoint);
    }

    @Override
    public Observable<CourseIntroduceEntity> getcourse(Context context, String lecturerId, String courseTitle, String typeId) {
        String endPoint = ServerConfig.BASE_1 + "/service-appapi/appcourseintroduce/getcourse";
        // The title goes through Uri.encode so spaces and non-ASCII text survive in the query,
        // while lecturerId is appended as given. A typeId of "-1" means no type filter and is sent
        // empty: lecturerId "7", title "a b" and typeId "-1" give
        // "?lecturerId=7&courseTitle=a%20b&typeId=".
        endPoint+="?lecturerId="+lecturerId+"&courseTitle="+Uri.encode(courseTitle)+"&typeId="+("-1".equals(typeId)?"":typeId);
        LogUtil.i(TAG, "endPoint:" + endPoint);
        return Networks.getInstance(context).getMyApi().getcourse(endPoint);
    }

    @Override
    public Observable<CoursecatalogEntity> getcourse(Context context, String courseId) {
        String endPoint = ServerConfig.BASE_1 + "/service-appapi/appcoursecatalog/getcourse";
        endPoint+="?courseId="+courseId;
        LogUtil.i(TAG, "endPoint:" + endPoint);
        // Uses the same path name as the other getcourse but a catalog endpoint and the API's
        // getcourselog method, which returns the catalog entity.
        return Networks.getInstance(context).getMyApi().getcourselog(endPoint);
    }

    @Override
    public Observable<GetappcoursetypeEntity> gettype(Context context) {
        String endPoint = ServerConfig.BASE_1 + "/service-appapi/appcoursetype/gettype";
        LogUtil.i(TAG, "endPoint:" + endPoint);
        return Networks.getInstance(context).getMyApi().gettype(endPoint);
    }

    @Override
    public Observable<BaseSimpleEntity> updatecourse(Context context, String type,String courseId) {
        String endPoint = ServerConfig.BASE_1 + "/service-appapi/appcourseintroduce/updatecourse";

        // type becomes the key of the field set to "1". For example, courseId "42" with type "x"
        // gives {"courseId":"42","x": "1"}.
        String bodyStr = "{\"courseId\":\"" + courseId + "\",\""+type+"\": \"1\"" + "}";
        LogUtil.i("updatecourse", " updatecourse body: " + bodyStr);
        // Sent as UTF-8 JSON and posted through the API's updateimglookcnt method with this
        // endpoint; the response is read as a BaseSimpleEntity.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyStr);
        return Networks.getInstance(context).getMyApi().updateimglookcnt(endPoint, body);

    }

    @Override
    public Observable<GetBarndEntity> getbarnd(Context context, String barndName) {
        String endPoint = ServerConfig.BASE_1 + "/service-appapi/appbarnd/getbarnd";
        // The brand name is encoded the same way as the titles; this call writes no log line.
        endPoint+="?barndName="+Uri.encode(barndName);
        return Networks.getInstance(context).getMyApi().getbarnd(endPoint);
    }

    @Override
    public Observable<KnowledgeData> getvideType(Context context, String barndMargessId) {
        String endPoint = ServerConfig.BASE_1 + "/service-appapi/appvideoType/videType";
        endPoint+="?barndMargessId="+barndMargessId;
        return Networks.getInstance(context).getMyApi().getvideType(endPoint);
    }

    @Override
    public Observable<BaseSimpleEntity> updatelookcnt(Context context, String homeBookId) {
        String endPoint = ServerConfig.BASE_1 + "/service-appapi/apphomebook/updatelookcnt";
        // The body carries only the id; homeBookId "5" gives {"homeBookId":"5"}.
        String bodyStr = "{\"homeBookId\":\"" + homeBookId  + "\"" + "}";
        LogUtil.i("body", "body: " + bodyStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyStr);
        return Networks.getInstance(context).getMyApi().updatelookcnt(endPoint, body);
    }

    @Override
    public Observable<BaseSimpleEntity> updateimglookcnt(Context context, String bookImgId) {
        String endPoint = ServerConfig.BASE_1 + "/service-appapi/apphomebook/updateimglookcnt";
        // Same shape as updatelookcnt, but keyed bookImgId and sent to the image view-count
        // endpoint.
        String bodyStr = "{\"bookImgId\":\"" + bookImgId  + "\"" + "}";
        LogUtil.i("body", "body: " + bodyStr);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyStr);
        return Networks.getInstance(context).getMyApi().updateimglookcnt(endPoint, body);
    }

    @Override
    public Observable<BeautyListEntity> getBeautyList(Context context, String title, int page) {
        String endPoint = ServerConfig.BASE_1 + "/service-appapi/appnubl/gnlg";
        // page is appended as a decimal int; title "ab" and page 2 give "?courseTitle=ab&page=2".
        endPoint+="?courseTitle="+Uri.encode(title)+"&page="+page;
        LogUtil.i(TAG, "endPoint:" + endPoint);
        return Networks.getInstance(context).getMyApi().getBeautyList(endPoint);
    }
}
