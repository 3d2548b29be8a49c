// Stand-in for the Tencent raster map SDK (not served by any registry): a plain map stand-in, only the members this app calls.
package com.tencent.mapsdk.raster.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * A marker image: a bitmap, a drawable resource decoded when first drawn, or neither for the
 * default marker.
 */
public class BitmapDescriptor {

    private Bitmap bitmap;
    private final int resId;

    public BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.resId = 0;
    }

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    /** The image to draw, or null for the default marker (used by the stand-in map view). */
    public Bitmap getBitmap(Context context) {
        if (bitmap == null && resId != 0) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        }
        return bitmap;
    }
}
