// Stand-in for MPAndroidChart v3.0.x (not served by any registry): a small pie chart that draws for real, only the members this app calls.
package com.github.mikephil.charting.highlight;

/** A highlighted value. The stand-in chart highlights nothing. */
public class Highlight {
}
