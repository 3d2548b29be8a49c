// Stand-in for the Baidu location SDK (not served by any registry): a plain device stand-in, only the members this app calls.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * start() delivers one fix, {@link #position}, to every registered listener on the main thread,
 * unless stop() comes first. No positioning hardware or network is used.
 */
public class LocationClient {

    /** The fix every start() gets. Tests may replace it. Default: a point in central Guangzhou. */
    public static BDLocation position = new BDLocation(23.129163, 113.264435, "广东省", "广州市", "越秀区",
            "示例大道", "100号");

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Object> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        final BDLocation fix = position;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                started = false;
                for (Object l : new ArrayList<>(listeners)) {
                    if (l instanceof BDLocationListener) {
                        ((BDLocationListener) l).onReceiveLocation(fix);
                    } else {
                        ((BDAbstractLocationListener) l).onReceiveLocation(fix);
                    }
                }
            }
        });
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
