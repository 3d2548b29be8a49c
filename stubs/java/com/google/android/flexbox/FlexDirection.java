// Stand-in for the Google flexbox-layout library (com.google.android.flexbox), not served by any registry: only the members this app calls.
package com.google.android.flexbox;

/** Main axis of the items. Only left-to-right rows are used by this app. */
public final class FlexDirection {
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
