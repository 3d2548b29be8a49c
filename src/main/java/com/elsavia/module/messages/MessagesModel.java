/*
 * Builds the request URL for each message call from ServerConfig.BASE, an endpoint path and the
 * current PublicData token. It then hands the URL to the matching method of the message API from
 * Networks and returns that method's Observable.
 */
package com.elsavia.module.messages;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.module.bean.MsgActivityEntity;
import com.elsavia.module.bean.MsgBackProfitEntity;
import com.elsavia.module.bean.MsgNoticeCashRentEntity;
import com.elsavia.module.bean.MsgNoticeCashRentEntity2;
import com.elsavia.module.bean.responsebean.UpdateIsReadEntity;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.PublicData;

import rx.Observable;

/**
 * 消息板块，Model
 */

public class MessagesModel implements MessagesContract.Model {

    @Override
    public Observable<MsgNoticeCashRentEntity> getmes(Context context) {
        String api = ServerConfig.BASE + "/service-appapi/appmsg/getmes?tokenCode=" + PublicData.getToken();
        return Networks.getInstance(context).getMessageApi().getmes(api);
    }

    @Override
    public Observable<MsgNoticeCashRentEntity2> getmes2(Context context) {
        // Same URL as getmes; only the API method, and therefore the entity the response is read
        // into, differs.
        String api = ServerConfig.BASE + "/service-appapi/appmsg/getmes?tokenCode=" + PublicData.getToken();
        return Networks.getInstance(context).getMessageApi().getmes2(api);
    }

    @Override
    public Observable<MsgActivityEntity> getmeslist(Context context) {
        // typeState is fixed at 2 for every call to this list.
        String api = ServerConfig.BASE + "/service-appapi/appfront/getmeslist?tokenCode="
                + PublicData.getToken() + "&typeState=2";
        return Networks.getInstance(context).getMessageApi().getmeslist(api);
    }

    @Override
    public Observable<MsgBackProfitEntity> getlist(Context context, int status) {
        // The status argument becomes the page parameter, so getlist(context, 0) produces a URL
        // ending in "&page=0".
        String api = ServerConfig.BASE + "/service-appapi/apprembs/getlist?tokenCode="
                + PublicData.getToken() + "&page=" + status;
        return Networks.getInstance(context).getMessageApi().getlist(api);
    }

    @Override
    public Observable<UpdateIsReadEntity> updateIsRead(Context context, String newsId) {
        // newsId is appended as given after the token and is the only value that varies between
        // calls.
        String api = ServerConfig.BASE + "/service-appapi/appmsg/updateIsRead?tokenCode="
                + PublicData.getToken() + "&newsId=" + newsId;
        return Networks.getInstance(context).getMessageApi().updateIsRead(api);
    }
}
