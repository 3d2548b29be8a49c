package com.elsavia.longteng.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A second text store, kept apart from BackstageProperty so that it can be cleared as a whole.
 * A missing key reads as "".
 */
public class BackstageProperty2 {
    private static final String NAME = "BackstageProperty2";
    private static final BackstageProperty2 INSTANCE = new BackstageProperty2();

    public static BackstageProperty2 Creat() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getValueStrPreferences(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public void setValuePreferences(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public void clearPreferences(Context context) {
        prefs(context).edit().clear().apply();
    }
}
