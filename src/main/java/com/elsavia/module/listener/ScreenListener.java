/*
 * Registers one receiver for screen-on, screen-off and user-present broadcasts and forwards each
 * to the listener given to begin. begin also reports the current state once, read from
 * PowerManager.isInteractive(). unregisterListener must follow a begin, and the same receiver is
 * reused across calls.
 */
package com.elsavia.module.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * Tells a listener when the screen goes on or off and when the user unlocks it, from the system's
 * screen broadcasts. begin registers and reports the current state once; unregisterListener stops.
 */
public class ScreenListener {
    private Context mContext;
    private ScreenBroadcastReceiver mScreenReceiver;
    private ScreenStateListener mScreenStateListener;

    /**
     * The receiver is created once here, so begin and unregisterListener act on the same instance.
     */
    public ScreenListener(Context context) {
        mContext = context;
        mScreenReceiver = new ScreenBroadcastReceiver();
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    /**
     * Forwards to mScreenStateListener, which stays null until begin, so no broadcast can arrive
     * before begin has set it.
     */
    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                mScreenStateListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                mScreenStateListener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                mScreenStateListener.onUserPresent();
            }
        }
    }

    public void begin(ScreenStateListener listener) {
        mScreenStateListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Registered before the current state is read, so a change right after the read is still
        // delivered.
        mContext.registerReceiver(mScreenReceiver, filter);
        PowerManager manager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        // Reports the present state at once, so the listener need not wait for the next broadcast.
        if (manager.isInteractive()) {
            mScreenStateListener.onScreenOn();
        } else {
            mScreenStateListener.onScreenOff();
        }
    }

    public void unregisterListener() {
        // Android throws IllegalArgumentException for a receiver that is not registered, so call
        // this only once after each begin.
        mContext.unregisterReceiver(mScreenReceiver);
    }
}
