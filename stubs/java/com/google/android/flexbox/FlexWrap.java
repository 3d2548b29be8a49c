// Stand-in for the Google flexbox-layout library (com.google.android.flexbox), not served by any registry: only the members this app calls.
package com.google.android.flexbox;

/** Whether items go on to a new line when the current one is full. */
public final class FlexWrap {
    public static final int NOWRAP = 0;
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
