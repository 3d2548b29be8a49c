/*
 * Single-method callback that receives the ImageView for an outside-photo tap.
 */
package com.elsavia.shared.widget.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {

    void onOutsidePhotoTap(ImageView imageView);
}
