/*
 * Narrows the flings a GestureDetector reports down to mainly vertical ones at least MIN_DISTANCE
 * pixels long, and passes their direction to an OnFlingListener.
 */
package com.elsavia.shared.basic;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Reports vertical flings: a fling upwards calls onMoveUp, downwards onMoveDown.
 */
public class BaseGestureImpl extends GestureDetector.SimpleOnGestureListener {
    /** Shortest vertical travel, in pixels, that counts as a fling. */
    private static final int MIN_DISTANCE = 50;

    private final OnFlingListener mListener;

    public interface OnFlingListener {
        void onMoveUp();

        void onMoveDown();
    }

    public BaseGestureImpl(OnFlingListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Without both events there is no travel to measure, so the fling is left unhandled.
        if (e1 == null || e2 == null) {
            return false;
        }
        float dy = e2.getY() - e1.getY();
        // Short or mostly sideways moves return false, leaving them to other handlers. With dy -80
        // and dx 30 the fling passes; dy 40, or dy 60 with dx 90, is rejected.
        if (Math.abs(dy) < MIN_DISTANCE || Math.abs(dy) < Math.abs(e2.getX() - e1.getX())) {
            return false;
        }
        // Screen y grows downwards, so a negative dy is a move up.
        if (dy < 0) {
            mListener.onMoveUp();
        } else {
            mListener.onMoveDown();
        }
        return true;
    }
}
