/*
 * Clips its children to a rounded rectangle and then draws a one-dp outline along the same shape;
 * the radius is 4 dp and the outline starts light grey. The shape is rebuilt on every drawing pass
 * from the current size, so no size bookkeeping is needed.
 */
package com.elsavia.shared.widget.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout with rounded corners and an outline whose colour setStrokeColor changes.
 */
public class RCRelativeLayout extends RelativeLayout {
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClip = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 4 * density;
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(density);
        mStrokePaint.setColor(Color.LTGRAY);
        setWillNotDraw(false);
    }

    public void setStrokeColor(int color) {
        mStrokePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Insets the shape by half the stroke so the outline lies wholly inside the view: at
        // density 2 the stroke is 2 px and the rect runs from 1 to width-1.
        float half = mStrokePaint.getStrokeWidth() / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        mClip.reset();
        mClip.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClip);
        super.dispatchDraw(canvas);
        canvas.restore();
        // Drawn after restore so the outline itself is not clipped and sits over the children.
        canvas.drawRoundRect(mRect, mRadius, mRadius, mStrokePaint);
    }
}
