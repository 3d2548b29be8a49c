/*
 * Tints the image with a black SRC_ATOP filter at alpha 60 whenever the drawable state says
 * pressed and mClick is on, and clears any colour filter otherwise.
 */
package com.elsavia.shared.widget.imageviewall;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

/**
 * A RatioImageView that darkens while pressed; setClick(false) turns that off for pictures that
 * are not buttons.
 */
public class NiceImageView extends RatioImageView {
    private boolean mClick = true;

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClick(boolean click) {
        mClick = click;
        // refreshDrawableState re-runs drawableStateChanged, so turning clicks off removes a tint
        // that is already showing.
        refreshDrawableState();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (mClick && isPressed()) {
            setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
    }
}
