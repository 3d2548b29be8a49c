// Stand-in for the Tencent raster map SDK (not served by any registry): a plain map stand-in, only the members this app calls.
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;

/**
 * A plain map: a light background with a grid, the circles and markers of its {@link TencentMap}
 * placed by Web Mercator projection around the centre, and a marker's title above it once its
 * info window is shown. A draggable marker follows the finger. No tiles are loaded.
 */
public class MapView extends FrameLayout {

    private static final double TILE_SIZE = 256;

    private final TencentMap map = new TencentMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Marker dragged;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public TencentMap getMap() {
        return map;
    }

    /**
     * Empty in this stub, so resuming does nothing; in the Tencent SDK the map view's lifecycle
     * calls resume and pause its map rendering, and onDestroy releases it, whereas here onDestroy
     * only drops a drag in progress.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        dragged = null;
    }

    private double worldSize() {
        return TILE_SIZE * Math.pow(2, map.zoom);
    }

    private double worldX(double lng) {
        return (lng + 180) / 360 * worldSize();
    }

    private double worldY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * worldSize();
    }

    private float screenX(LatLng p) {
        return (float) (worldX(p.getLongitude()) - worldX(map.center.getLongitude()) + getWidth() / 2.0);
    }

    private float screenY(LatLng p) {
        return (float) (worldY(p.getLatitude()) - worldY(map.center.getLatitude()) + getHeight() / 2.0);
    }

    private LatLng fromScreen(float x, float y) {
        double wx = x - getWidth() / 2.0 + worldX(map.center.getLongitude());
        double wy = y - getHeight() / 2.0 + worldY(map.center.getLatitude());
        double lng = wx / worldSize() * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / worldSize()))));
        return new LatLng(lat, lng);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xFFF2EFE9);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(0xFFD8D4CC);
        for (int x = 0; x < getWidth(); x += 64) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (int y = 0; y < getHeight(); y += 64) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        for (Circle c : map.circles) {
            if (c.getCenter() == null) {
                continue;
            }
            double metresPerPixel = 156543.03392 * Math.cos(Math.toRadians(c.getCenter().getLatitude()))
                    / Math.pow(2, map.zoom);
            float r = (float) (c.getRadius() / metresPerPixel);
            float cx = screenX(c.getCenter());
            float cy = screenY(c.getCenter());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(c.getFillColor());
            canvas.drawCircle(cx, cy, r, paint);
            if (c.getStrokeWidth() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(c.getStrokeWidth());
                paint.setColor(c.getStrokeColor());
                canvas.drawCircle(cx, cy, r, paint);
            }
        }
        for (Marker m : map.markers) {
            if (m.getPosition() == null) {
                continue;
            }
            float x = screenX(m.getPosition());
            float y = screenY(m.getPosition());
            Bitmap icon = m.getIcon() == null ? null : m.getIcon().getBitmap(getContext());
            float top;
            if (icon != null) {
                float left = x - m.getAnchorU() * icon.getWidth();
                top = y - m.getAnchorV() * icon.getHeight();
                canvas.save();
                canvas.rotate(m.getRotation(), x, y);
                canvas.drawBitmap(icon, left, top, null);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.RED);
                canvas.drawCircle(x, y - 12, 10, paint);
                top = y - 24;
            }
            if (m.isInfoWindowShown() && m.getTitle() != null) {
                float w = paint.measureText(m.getTitle());
                float h = paint.getTextSize();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                canvas.drawRect(x - w / 2 - 8, top - h - 16, x + w / 2 + 8, top - 4, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(m.getTitle(), x - w / 2, top - 12, paint);
            }
        }
    }

    /**
     * Only draggable markers within 48 pixels of the touch respond here; other touches fall
     * through to FrameLayout, so the map never pans or zooms by gesture in this stub, unlike the
     * Tencent SDK map view, which moves and zooms the map under the finger.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                for (int i = map.markers.size() - 1; i >= 0; i--) {
                    Marker m = map.markers.get(i);
                    if (m.isDraggable() && m.getPosition() != null
                            && Math.hypot(event.getX() - screenX(m.getPosition()),
                            event.getY() - screenY(m.getPosition())) < 48) {
                        dragged = m;
                        if (map.markerDraggedListener != null) {
                            map.markerDraggedListener.onMarkerDragStart(m);
                        }
                        return true;
                    }
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    dragged.setPosition(fromScreen(event.getX(), event.getY()));
                    if (map.markerDraggedListener != null) {
                        map.markerDraggedListener.onMarkerDrag(dragged);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged != null) {
                    Marker m = dragged;
                    dragged = null;
                    if (map.markerDraggedListener != null) {
                        map.markerDraggedListener.onMarkerDragEnd(m);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
