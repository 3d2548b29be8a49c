/*
 * Listener receiving the new and old scroll offsets of an ObservableScrollView.
 */
package com.elsavia.shared.callback;

import com.elsavia.shared.widget.ObservableScrollView;

public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
