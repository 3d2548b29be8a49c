// Stand-in for the JPush SDK (not served by any registry): a plain push service stand-in, only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/**
 * No push server is reached. Alias and tags are accepted; no pushes ever arrive.
 */
public class JPushInterface {

    private JPushInterface() {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }
}
