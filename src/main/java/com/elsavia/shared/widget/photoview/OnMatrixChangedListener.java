/*
 * Single-method callback interface that hands a RectF to onMatrixChanged.
 */
package com.elsavia.shared.widget.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {

    void onMatrixChanged(RectF rect);
}
