// Stand-in for MPAndroidChart v3.0.x (not served by any registry): a small pie chart that draws for real, only the members this app calls.
package com.github.mikephil.charting.components;

/** The chart's description label. The stand-in chart has no description text, so it never draws one. */
public class Description {

    public void setEnabled(boolean enabled) {
    }
}
