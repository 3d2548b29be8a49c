// Stand-in for the Google flexbox-layout library (com.google.android.flexbox), not served by any registry: only the members this app calls.
package com.google.android.flexbox;

/** Alignment of the items along a line. Only start alignment is used by this app. */
public final class JustifyContent {
    public static final int FLEX_START = 0;

    private JustifyContent() {
    }
}
