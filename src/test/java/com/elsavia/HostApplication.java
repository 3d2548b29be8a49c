package com.elsavia;

/**
 * The app's own MyApplication as Robolectric hosts it: Robolectric gives the app no native library
 * directory, which a device always has and Fresco's SoLoader reads, so this names one first.
 */
public class HostApplication extends MyApplication {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getApplicationInfo().dataDir;
        super.onCreate();
    }
}
