/*
 * Fling callback taking two MotionEvents and x/y velocities; its boolean result goes back to the
 * caller.
 */
package com.elsavia.shared.widget.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {


    /**
     *  Listener for fling event.
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
