// Stand-in for MPAndroidChart v3.0.x (not served by any registry): a small pie chart that draws for real, only the members this app calls.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Ready-made colour sets for data sets. */
public class ColorTemplate {

    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 235, 160), Color.rgb(255, 245, 150), Color.rgb(255, 210, 140),
            Color.rgb(140, 230, 245), Color.rgb(255, 150, 160)
    };
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(215, 80, 130), Color.rgb(250, 150, 10), Color.rgb(245, 200, 80),
            Color.rgb(105, 190, 150), Color.rgb(50, 140, 180)
    };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(190, 40, 50), Color.rgb(240, 100, 10), Color.rgb(250, 200, 0),
            Color.rgb(100, 150, 40), Color.rgb(20, 90, 160)
    };
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(205, 225, 225), Color.rgb(150, 200, 200), Color.rgb(110, 160, 170),
            Color.rgb(115, 135, 145), Color.rgb(40, 85, 105)
    };
    public static final int[] PASTEL_COLORS = {
            Color.rgb(65, 90, 150), Color.rgb(120, 80, 140), Color.rgb(180, 110, 130),
            Color.rgb(200, 150, 120), Color.rgb(160, 185, 140)
    };

    private ColorTemplate() {
    }

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
