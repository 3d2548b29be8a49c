/*
 * Plain holder for a width, a height and an x/y offset, all mutable ints.
 */
package com.elsavia.shared.widget.guidview;

public class ViewInfo {
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
}
