/*
 * Draws a translucent black layer over its whole area, then punches a fully transparent hole in
 * the shape of mLightType with a CLEAR-mode paint. setHighlight sets the hole from a ViewInfo,
 * replaces any previous decoration with the style's view placed by style.place, and redraws.
 */
package com.elsavia.shared.widget.guidview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One page of the first-run guide: the screen is dimmed except for a hole over the highlighted
 * view, in the shape of the LightType, with the style's decoration beside it.
 */
public class GuideView extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mHole = new RectF();
    private LightType mLightType = LightType.Rectangle;
    private int mAlpha = 150;

    public interface OnDismissListener {
        void dismiss();
    }

    public GuideView(Context context) {
        super(context);
        init();
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        // The software layer gives the CLEAR paint the view's own buffer to erase the dimming
        // from, so the hole shows whatever lies beneath the guide.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /** Highlights the area and lays the style's decoration beside it. */
    public void setHighlight(ViewInfo info, GuideStyle style, LightType type, int alpha) {
        mHole.set(info.offsetX, info.offsetY, info.offsetX + info.width, info.offsetY + info.height);
        // Null falls back to Rectangle, which the default branch in onDraw draws.
        mLightType = type == null ? LightType.Rectangle : type;
        mAlpha = alpha;
        removeAllViews();
        if (style != null && style.getDecoView() != null) {
            addView(style.getDecoView(), style.place(info, getWidth()));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.argb(mAlpha, 0, 0, 0));
        switch (mLightType) {
            case Circle:
                // A circle uses the larger side: a 100x60 area gets radius 50 around its centre,
                // so the circle covers the whole area.
                canvas.drawCircle(mHole.centerX(), mHole.centerY(), Math.max(mHole.width(), mHole.height()) / 2, mPaint);
                break;
            case Oval:
                canvas.drawOval(mHole, mPaint);
                break;
            default:
                canvas.drawRect(mHole, mPaint);
                break;
        }
    }
}
