package com.elsavia.shared.widget.guidview;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Where a guide's decoration (an arrow and a hint, say) stands next to the highlighted view.
 * place() gets the highlighted area and returns the decoration's layout parameters on the guide.
 */
public abstract class GuideStyle {
    protected final View decoView;
    protected final int offset;

    public GuideStyle(View decoView, int offset) {
        this.decoView = decoView;
        this.offset = offset;
    }

    public View getDecoView() {
        return decoView;
    }

    /** The decoration's place for a highlight of info.width x info.height at info.offsetX/Y. */
    public abstract FrameLayout.LayoutParams place(ViewInfo info, int guideWidth);

    protected int measuredWidth() {
        decoView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return decoView.getMeasuredWidth();
    }

    protected int measuredHeight() {
        decoView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return decoView.getMeasuredHeight();
    }
}
