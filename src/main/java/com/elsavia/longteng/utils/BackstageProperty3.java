/*
 * Keeps whole numbers in a preferences file of its own, through one shared instance. apply updates
 * memory at once and writes to disk later, and clearing empties only this file, leaving the text
 * stores untouched.
 */
package com.elsavia.longteng.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A store of whole numbers, cleared as a whole. A missing key reads as 0.
 */
public class BackstageProperty3 {
    /**
     * The preferences file name: changing it leaves every number already saved out of reach.
     */
    private static final String NAME = "BackstageProperty3";
    private static final BackstageProperty3 INSTANCE = new BackstageProperty3();

    public static BackstageProperty3 Creat() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public int getValueIntPreferences(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public void setValuePreferences(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public void clearPreferences(Context context) {
        prefs(context).edit().clear().apply();
    }
}
