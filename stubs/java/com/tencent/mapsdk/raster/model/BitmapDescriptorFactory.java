// Stand-in for the Tencent raster map SDK (not served by any registry): a plain map stand-in, only the members this app calls.
package com.tencent.mapsdk.raster.model;

public class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }

    /** The map view draws a plain pin for a descriptor with no image. */
    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor((android.graphics.Bitmap) null);
    }
}
