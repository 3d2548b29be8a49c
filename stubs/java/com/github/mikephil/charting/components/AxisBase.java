// Stand-in for MPAndroidChart v3.0.x (not served by any registry): a small pie chart that draws for real, only the members this app calls.
package com.github.mikephil.charting.components;

/** Base of chart axes. The pie chart has none; it only types IAxisValueFormatter's argument. */
public abstract class AxisBase {
}
