// Stand-in for the XG (Tencent) push SDK (not served by any registry): a plain push service stand-in, only the members this app calls.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * No push server is reached: account binding succeeds on the main thread with a fixed stand-in
 * device token, and tags are accepted. No pushes ever arrive.
 */
public class XGPushManager {

    private static final String DEVICE_TOKEN = "stand-in-device-token";

    private XGPushManager() {
    }

    public static void bindAccount(Context context, String account) {
    }

    public static void bindAccount(Context context, String account, final XGIOperateCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(DEVICE_TOKEN, 0);
            }
        });
    }

    public static void setTag(Context context, String tag) {
    }
}
