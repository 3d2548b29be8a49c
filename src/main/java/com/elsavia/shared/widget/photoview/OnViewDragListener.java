/*
 * Callback receiving horizontal and vertical drag distances as float deltas.
 */
package com.elsavia.shared.widget.photoview;

public interface OnViewDragListener {

    void onDrag(float dx, float dy);
}
