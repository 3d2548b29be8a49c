/*
 * Builds the getkey request URL from the server base, the current token and the device key, then
 * hands it to the shared API client and returns that client's observable unsubscribed.
 */
package com.elsavia.module.scan.offline;
import com.elsavia.shared.api.network.ServerConfig;

import android.content.Context;

import com.elsavia.longteng.utils.MyLog;
import com.elsavia.module.bean.OffLineUseDetailEntity;
import com.elsavia.shared.api.network.Networks;
import com.elsavia.shared.util.PublicData;

import rx.Observable;

public class UseDetailModel implements UseDetailContract.Model {

   private static final String TAG = UseDetailModel.class.getCanonicalName();

    @Override
    public Observable<OffLineUseDetailEntity> getkey(Context context, String deviceCodekey) {
        // Both values are concatenated into the query string exactly as given, so the device key
        // must already be safe to place in a URL.
        String path=ServerConfig.BASE + "/appkeyopen/getkey?tokenCode="+ PublicData.getToken()
                +"&deviceCodekey="+deviceCodekey;
        MyLog.i(TAG, "getkey deviceCodekey="+deviceCodekey);
        return Networks.getInstance(context).getMyApi().getkey(path);
    }
}
