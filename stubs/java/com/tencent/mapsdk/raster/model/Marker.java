// Stand-in for the Tencent raster map SDK (not served by any registry): a plain map stand-in, only the members this app calls.
package com.tencent.mapsdk.raster.model;

/**
 * A marker kept by the map. Every change asks the map view to redraw.
 */
public class Marker {

    private LatLng position;
    private String title;
    private float rotation;
    private boolean infoWindowShown;
    private final float anchorU;
    private final float anchorV;
    private final BitmapDescriptor icon;
    private final boolean draggable;
    private final Runnable onChange;

    /** Made by the stand-in TencentMap.addMarker; onChange redraws the map view. */
    public Marker(MarkerOptions options, Runnable onChange) {
        this.position = options.position;
        this.title = options.title;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.icon = options.icon;
        this.draggable = options.draggable;
        this.onChange = onChange;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        onChange.run();
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        onChange.run();
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        onChange.run();
    }

    // Read by the stand-in map view when drawing and dragging.

    public float getRotation() {
        return rotation;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
