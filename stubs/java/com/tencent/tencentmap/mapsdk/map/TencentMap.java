// Stand-in for the Tencent raster map SDK (not served by any registry): a plain map stand-in, only the members this app calls.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.CircleOptions;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's state: centre, zoom level and the overlays in the order they were added. The
 * {@link MapView} draws it. Satellite and traffic layers do not exist in the stand-in.
 */
public class TencentMap {

    public interface OnMarkerDraggedListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    final List<Marker> markers = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    LatLng center = new LatLng(0, 0);
    int zoom = 10;
    OnMarkerDraggedListener markerDraggedListener;

    private final Runnable redraw;

    TencentMap(final MapView view) {
        redraw = new Runnable() {
            @Override
            public void run() {
                view.invalidate();
            }
        };
    }

    public void setZoom(int zoom) {
        this.zoom = Math.max(3, Math.min(19, zoom));
        redraw.run();
    }

    public void setCenter(LatLng center) {
        this.center = center;
        redraw.run();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, redraw);
        markers.add(marker);
        redraw.run();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, redraw);
        circles.add(circle);
        redraw.run();
        return circle;
    }

    public void clearAllOverlays() {
        markers.clear();
        circles.clear();
        redraw.run();
    }

    public void setSatelliteEnabled(boolean enabled) {
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public void setOnMarkerDraggedListener(OnMarkerDraggedListener listener) {
        this.markerDraggedListener = listener;
    }
}
