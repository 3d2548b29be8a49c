/*
 * Answers NetworkMonitor.isConnected by asking the system ConnectivityManager for the device's
 * active network each time it is called. It holds only the application context taken from the
 * constructor argument, so no Activity is retained.
 */
package com.elsavia.shared.api.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network monitor backed by {@link ConnectivityManager}.
 */
public class LiveNetworkMonitor implements NetworkMonitor {

    private final Context applicationContext;

    public LiveNetworkMonitor(Context context) {
        if (context == null) {
            throw new NullPointerException("the context is null in LiveNetWorkMonitor !");
        }
        this.applicationContext = context.getApplicationContext();
    }

    @Override
    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as connected, and no active network at all
        // gives false.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
