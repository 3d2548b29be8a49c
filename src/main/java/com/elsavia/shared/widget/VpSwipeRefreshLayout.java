/*
 * Lets a SwipeRefreshLayout host horizontally scrolling children. It records where each gesture
 * starts, and once movement runs mostly sideways past the touch slop, it refuses interception for
 * the rest of that gesture, leaving it to the child.
 */
package com.elsavia.shared.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Pull-to-refresh that leaves sideways drags to the pagers and banners inside it.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mDraggingSideways;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mDraggingSideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is marked sideways, the flag holds until ACTION_UP or
                // ACTION_CANCEL, even if the finger later moves vertically.
                if (mDraggingSideways) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // Example with a slop of 24: a move of dx 30, dy 10 passes both tests and marks
                // the gesture sideways, while dx 30, dy 40 falls through to the refresh layout's
                // own logic.
                if (dx > mTouchSlop && dx > dy) {
                    mDraggingSideways = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDraggingSideways = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
