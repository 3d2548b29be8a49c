package com.elsavia.shared.widget.guidview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * For a view at the top right: the decoration hangs below it, offset pixels lower, with their
 * right edges in line.
 */
public class RightTopStyle extends GuideStyle {

    public RightTopStyle(View decoView, int offset) {
        super(decoView, offset);
    }

    @Override
    public FrameLayout.LayoutParams place(ViewInfo info, int guideWidth) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = Math.max(0, info.offsetX + info.width - measuredWidth());
        lp.topMargin = info.offsetY + info.height + offset;
        return lp;
    }
}
