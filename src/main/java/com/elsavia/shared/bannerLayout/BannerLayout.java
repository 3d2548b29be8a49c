package com.elsavia.shared.bannerLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The banner area of the discover page. The page only binds it and puts no slides into it, so it
 * is a plain container for the views its layout gives it.
 */
public class BannerLayout extends FrameLayout {
    public BannerLayout(Context context) {
        super(context);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
