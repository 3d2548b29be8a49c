/*
 * Places a guide decoration to the right of the highlighted area, offset pixels past its right
 * edge and centred vertically on it.
 */
package com.elsavia.shared.widget.guidview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The decoration stands right of the view, offset pixels away, centred on it vertically.
 */
public class CenterRightStyle extends GuideStyle {

    public CenterRightStyle(View decoView, int offset) {
        super(decoView, offset);
    }

    @Override
    public FrameLayout.LayoutParams place(ViewInfo info, int guideWidth) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = info.offsetX + info.width + offset;
        // Clamped at 0: a 40px-tall view at y 10 with a 100px decoration gives 10+20-50 = -20, so
        // the margin becomes 0.
        lp.topMargin = Math.max(0, info.offsetY + info.height / 2 - measuredHeight() / 2);
        return lp;
    }
}
