package com.elsavia.longteng.utils;

import android.content.Context;

/**
 * A second text store, kept apart from BackstageProperty so that it can be cleared as a whole.
 * A missing key reads as "".
 */
public class BackstageProperty2 extends BackstageProperty {
    private static final BackstageProperty2 INSTANCE = new BackstageProperty2();

    public static BackstageProperty2 Creat() {
        return INSTANCE;
    }

    private BackstageProperty2() {
        super("BackstageProperty2");
    }

    public void clearPreferences(Context context) {
        prefs(context).edit().clear().apply();
    }
}
