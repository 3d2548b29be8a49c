/*
 * Callback receiving a scale factor and the x/y focus point of that scaling.
 */
package com.elsavia.shared.widget.photoview;

public interface OnScaleChangedListener {

    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
