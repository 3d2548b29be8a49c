// Stand-in for the RxTool utility library (com.vondear.rxtool), not served by any registry: only the members this app calls.
package com.vondear.rxtool;

import android.content.Context;

public class RxBarTool {

    /** Height of the status bar in pixels, or 0 when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
