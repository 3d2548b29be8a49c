// Stand-in for the RxTool utility library (com.vondear.rxtool), not served by any registry: only the members this app calls.
package com.vondear.rxtool;

import android.content.Context;
import android.content.SharedPreferences;

/** SharedPreferences helpers: plain values in one store, JSON cache strings in "JSON_CACHE". */
public class RxSPTool {

    private static final String DEFAULT_STORE = "RxSPTool";
    private static final String JSON_CACHE = "JSON_CACHE";

    /** The string stored under key, or "" when there is none. */
    public static String getContent(Context context, String key) {
        return context.getSharedPreferences(DEFAULT_STORE, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putJSONCache(Context context, String key, String content) {
        context.getSharedPreferences(JSON_CACHE, Context.MODE_PRIVATE).edit().putString(key, content).apply();
    }

    /** The cached JSON string under key, or null when there is none. */
    public static String readJSONCache(Context context, String key) {
        return context.getSharedPreferences(JSON_CACHE, Context.MODE_PRIVATE).getString(key, null);
    }

    /** Removes key from the named store, or every entry of the store when key is null. */
    public static void clearPreference(Context context, String name, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        if (key == null) {
            editor.clear();
        } else {
            editor.remove(key);
        }
        editor.apply();
    }
}
