package com.elsavia.longteng.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The store behind the session data in PublicData: text values kept in the app's preferences
 * across restarts. A missing key reads as "".
 */
public class BackstageProperty {
    private static final BackstageProperty INSTANCE = new BackstageProperty("BackstageProperty");
    private final String name;

    public static BackstageProperty Creat() {
        return INSTANCE;
    }

    BackstageProperty(String name) {
        this.name = name;
    }

    SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getValueStrPreferences(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public void setValuePreferences(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
