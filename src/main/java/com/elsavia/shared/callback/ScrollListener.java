/*
 * Listener told of the new and old scroll offsets of a SwipeRefreshLayout.
 */
package com.elsavia.shared.callback;

import android.support.v4.widget.SwipeRefreshLayout;

public interface ScrollListener {
    void onScrollChanged(SwipeRefreshLayout scrollView, int x, int y, int oldx, int oldy);
}
