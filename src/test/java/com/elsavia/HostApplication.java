package com.elsavia;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own MyApplication as Robolectric hosts it: Robolectric gives the app no native library
 * directory, which a device always has and Fresco's SoLoader reads, so this names one first. It also
 * keeps the screens that are open, which a test ends with it (AppTest): Robolectric destroys none.
 */
public class HostApplication extends MyApplication {
    static final List<Activity> OPEN = new ArrayList<>();

    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getApplicationInfo().dataDir;
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                OPEN.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                OPEN.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
    }
}
