/*
 * Gives a TextView a solid, rounded background. One GradientDrawable is created with the view and
 * reused, so each setBackgroungColor call recolours it, sets a corner radius of 4 dp (8 px at
 * density 2) and installs it as the background.
 */
package com.elsavia.shared.widget.imageviewall;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView on a background with rounded corners, whose colour setBackgroungColor changes.
 */
public class NiceTextview extends TextView {
    private final GradientDrawable mBackground = new GradientDrawable();

    public NiceTextview(Context context) {
        super(context);
    }

    public NiceTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackgroungColor(int color) {
        mBackground.setColor(color);
        mBackground.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(mBackground);
    }
}
