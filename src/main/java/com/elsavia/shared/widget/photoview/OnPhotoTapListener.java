/*
 * Callback receiving the tapped ImageView plus x and y coordinates as floats.
 */
package com.elsavia.shared.widget.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}
