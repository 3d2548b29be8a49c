// Stand-in for the Tencent raster map SDK (not served by any registry): a plain map stand-in, only the members this app calls.
package com.tencent.mapsdk.raster.model;

/**
 * A circle of a radius in metres kept by the map. Every change asks the map view to redraw.
 */
public class Circle {

    private static final double EARTH_RADIUS_M = 6371008.8;

    private LatLng center;
    private double radius;
    private final int fillColor;
    private final int strokeColor;
    private final float strokeWidth;
    private final Runnable onChange;

    /** Made by the stand-in TencentMap.addCircle; onChange redraws the map view. */
    public Circle(CircleOptions options, Runnable onChange) {
        this.center = options.center;
        this.radius = options.radius;
        this.fillColor = options.fillColor;
        this.strokeColor = options.strokeColor;
        this.strokeWidth = options.strokeWidth;
        this.onChange = onChange;
    }

    public void setCenter(LatLng center) {
        this.center = center;
        onChange.run();
    }

    public void setRadius(double radius) {
        this.radius = radius;
        onChange.run();
    }

    /** True when the point lies within the radius of the centre (great-circle distance). */
    public boolean contains(LatLng point) {
        double dLat = Math.toRadians(point.getLatitude() - center.getLatitude());
        double dLng = Math.toRadians(point.getLongitude() - center.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(center.getLatitude())) * Math.cos(Math.toRadians(point.getLatitude()))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) <= radius;
    }

    // Read by the stand-in map view when drawing.

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}
