/*
 * Shows a picture through a matrix made of two parts: mBaseMatrix fits the drawable into the view,
 * and mSuppMatrix holds the user's zoom and pan on top of it. The gesture callbacks change only
 * mSuppMatrix. apply() then multiplies the two, nudges the picture back over the view and hands
 * the result to the ImageView. A new drawable or a new view size rebuilds the fit and drops any
 * zoom, and touch handling tells the parent when to keep out of the gesture.
 */
package com.elsavia.shared.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView for looking at a picture: it fits the picture in the view, zooms with two fingers
 * (up to MAX_SCALE) or a double tap, pans a zoomed picture, and treats a single tap as a click.
 * While the picture is not zoomed, sideways swipes are left to the pager around it.
 */
public class PhotoView extends ImageView {
    /**
     * Largest zoom over the fitted size; pinching never goes below 1, which is the fitted size
     * itself.
     */
    private static final float MAX_SCALE = 3f;

    private final Matrix mBaseMatrix = new Matrix();
    /**
     * Zoom and pan relative to the fit; its x scale is what getScale reports, so 1 means unzoomed.
     */
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final float[] mValues = new float[9];
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        super(context);
        init();
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Calls super because this class's own setScaleType ignores every call; matrix mode is
        // what makes setImageMatrix take effect.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the resulting zoom to 1..MAX_SCALE and rescales the step to land exactly
                // on it: at zoom 2.5 a pinch factor of 1.5 would give 3.75, so the target is 3 and
                // the applied factor is 1.2.
                float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * factor));
                factor = target / getScale();
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() > 1f) {
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles about the tapped point: any zoom above 1 goes back to the fit, otherwise
                // it zooms to 2.
                float target = getScale() > 1f ? 1f : 2f;
                float factor = target / getScale();
                mSuppMatrix.postScale(factor, factor, e.getX(), e.getY());
                apply();
                return true;
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // The picture is always placed through the matrix.
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // Keeps the parent, such as a pager, from taking the gesture while zoomed or while two
            // fingers are down; at zoom 1 with one finger the parent may take a sideways swipe.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        }
        return true;
    }

    private float getScale() {
        mSuppMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    private void resetMatrix() {
        if (mSuppMatrix == null) {
            // Called from ImageView's own constructor, before this view is set up.
            return;
        }
        Drawable d = getDrawable();
        mSuppMatrix.reset();
        mBaseMatrix.reset();
        if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /** Draws base x zoom, keeping the zoomed picture over the view where it is big enough. */
    private void apply() {
        Drawable d = getDrawable();
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        if (d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mDrawMatrix.mapRect(rect);
            float dx = 0, dy = 0;
            // Narrower than the view, the picture is centred: a view 1000 wide with a picture 800
            // wide at left 50 moves by 50 to left 100. Wider than the view, any gap at an edge is
            // pulled shut, so a left edge at 30 moves by -30.
            if (rect.width() <= getWidth()) {
                dx = (getWidth() - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.height() <= getHeight()) {
                dy = (getHeight() - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
            // The correction goes into mSuppMatrix, not just the drawn matrix, so the next gesture
            // starts from the corrected position.
            mSuppMatrix.postTranslate(dx, dy);
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mSuppMatrix);
        }
        setImageMatrix(mDrawMatrix);
    }
}
